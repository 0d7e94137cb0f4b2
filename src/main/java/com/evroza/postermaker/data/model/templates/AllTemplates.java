package com.evroza.postermaker.data.model.templates;

import java.io.Serializable;
import java.util.List;

/**
 * A list of templates wrapped so that it can be passed as one Serializable argument.
 */
public class AllTemplates implements Serializable {
    private List<OnlineTemplate> onlineTemplates;

    public List<OnlineTemplate> getOnlineTemplates() {
        return onlineTemplates;
    }

    public void setOnlineTemplates(List<OnlineTemplate> onlineTemplates) {
        this.onlineTemplates = onlineTemplates;
    }
}
