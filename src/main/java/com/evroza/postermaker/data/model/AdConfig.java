package com.evroza.postermaker.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * One promotion slot, from the remote "pro_ad_configs_v2" list or the server's ad config file
 * (JSON keys = field names). interval holds the list positions the promotion goes at; lang and
 * country limit it to those users when set.
 */
public class AdConfig implements Serializable {
    private String placement;
    private String category;
    private String image;
    private String adName;
    private String target;
    private boolean fullWidth;
    private List<Integer> interval;
    private List<String> lang;
    private List<String> country;

    public String getPlacement() {
        return placement;
    }

    public String getCategory() {
        return category;
    }

    public String getImage() {
        return image;
    }

    public String getAdName() {
        return adName;
    }

    public String getTarget() {
        return target;
    }

    public boolean isFullWidth() {
        return fullWidth;
    }

    public List<Integer> getInterval() {
        return interval;
    }

    public List<String> getLang() {
        return lang;
    }

    public List<String> getCountry() {
        return country;
    }
}
