package com.evroza.postermaker.data.model;

/**
 * An entry of the server's top banner list (JSON keys = field names), shown over the home: its
 * title, and an action whose tap opens the target, "premium" (the purchase dialog) or a category.
 */
public class TopPromo {
    private String title;
    private String action;
    private String target;

    public String getTitle() {
        return title;
    }

    public String getAction() {
        return action;
    }

    public String getTarget() {
        return target;
    }
}
