package com.evroza.postermaker.data.model;

import java.io.Serializable;

/**
 * Where a purchase or a premium template was opened from, sent with the purchase record.
 */
public class PurchaseDataToSend implements Serializable {
    private String screenName;
    private String section;
    private String purchaseType;
    private String templateName;
    private Integer templateId;
    private Integer position;
    private boolean fromSuggestions;

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isFromSuggestions() {
        return fromSuggestions;
    }

    public void setFromSuggestions(boolean fromSuggestions) {
        this.fromSuggestions = fromSuggestions;
    }
}
