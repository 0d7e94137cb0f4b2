package com.evroza.postermaker.ui.view.Home;

/**
 * One entry of the remote "home_icon_categories" list (keys = field names): the category a
 * home icon opens, its optional display text, and its icon URL ("asset://..." for a bundled one).
 */
public class HomeIconCategory {
    private String category;
    private String display;
    private String icon;

    public String getCategory() {
        return category;
    }

    public String getDisplay() {
        return display;
    }

    public String getIcon() {
        return icon;
    }
}
