/*
 * Serializable grouping of online templates under a category key, with an optional display name, a
 * display reference and two flags. Fields are package-private and stay null or false until a
 * constructor or setter fills them; setTemplates keeps the given list itself rather than a copy.
 */
package com.evroza.postermaker.data.model;

import com.evroza.postermaker.data.model.templates.OnlineTemplate;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes the templates list, so it only succeeds when that
 * list and each OnlineTemplate in it are serializable.
 */
public class TemplateCategory implements Serializable {
    boolean containsProAd;
    boolean isCategoryCard;
    String category;
    String display;
    String displayReference;
    List<OnlineTemplate> templates;

    public TemplateCategory() {
    }

    public TemplateCategory(String category) {
        this.category = category;
    }

    /**
     * Argument order is display first, then category: new TemplateCategory("Birthday", "bday")
     * sets display to Birthday and category to bday.
     */
    public TemplateCategory(String display, String category) {
        this.display = display;
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public String getDisplay() {
        return display;
    }

    public String getDisplayReference() {
        return displayReference;
    }

    public List<OnlineTemplate> getTemplates() {
        return templates;
    }

    public boolean isCategoryCard() {
        return isCategoryCard;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryCard(boolean categoryCard) {
        isCategoryCard = categoryCard;
    }

    public void setContainsProAd(boolean containsProAd) {
        this.containsProAd = containsProAd;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setDisplayReference(String displayReference) {
        this.displayReference = displayReference;
    }

    public void setTemplates(List<OnlineTemplate> templates) {
        this.templates = templates;
    }

    public boolean isContainsProAd() {
        return containsProAd;
    }
}
