/*
 * Carries one template's data as plain fields, most of them Strings, with lists of fonts,
 * backgrounds and stickers, an AdConfig, and a nested templates list of the same type. Several
 * fields have two accessor pairs, for example getC/setC and getCategory/setCategory, that read and
 * write the same field, so a value set through one pair is seen through the other. A few getters
 * add defaults: the image and template URLs fall back to addresses built from id, and the
 * featured, offline and premium getters turn null into "N".
 */
package com.evroza.postermaker.data.model.templates;

import com.evroza.postermaker.data.model.AdConfig;

import java.io.Serializable;
import java.util.List;

public class OnlineTemplate implements Serializable {


    private String n;
    /**
     * The id is a primitive int, so it reads 0 when never set, and the URL getters give no
     * fallback for an id of 0 or below.
     */
    private int id;
    private String c;
    private String iurl;
    private String f;
    private String p;
    private String turl;
    private String nr;
    private List<String> fonts;
    private String co;
    private String lang;
    private AdConfig adConfig;
    private String s;
    private String tag;
    /**
     * Flags such as isVideo and onlyPremium are Strings, not booleans, so their meaning depends on
     * the text values callers compare against. Only liteVersion is a real boolean.
     */
    private String isVideo;
    private String o;
    private String offlineTemplateUrl;
    private boolean liteVersion;
    private List<String> backgrounds;
    private List<String> stickers;
    private String onlyPremium;
    private String videoPreviewUrl;
    private String videoTemplate;

    /**
     * Unlike the other fields this one is package-private, so classes in this package can reach it
     * directly. It holds further OnlineTemplate objects, so the structure can nest.
     */
    List<OnlineTemplate> templates;

    /**
     * Returns iurl whenever it is non-null, even if empty; only a null iurl triggers the fallback.
     * For example, a null iurl with id 42 gives an address ending in onlinetemplate42.webp, while
     * id 0 gives null, so callers must handle a missing image.
     */
    public String getImageUrl() {
        if (iurl != null)
            return iurl;
        else
            return id > 0 ? "http://templates.example/postermaker/img/onlinetemplate" + (id) + ".webp" : null;
    }

    /**
     * Follows the same rule as getImageUrl: a non-null turl wins. Otherwise id 42 yields an
     * address ending in onlinetemplate42.json, and an id of 0 or less yields null.
     */
    public String getTemplateUrl() {
        if (turl != null)
            return turl;
        else {
            return id > 0 ? "http://templates.example/postermaker/json/onlinetemplate" + id + ".json" : null;
        }
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public List<String> getBackgrounds() {
        return backgrounds;
    }

    public String getC() {
        return c;
    }

    public String getCategory() {
        return c;
    }

    public String getCategoryToOpen() {
        return co;
    }

    public String getCo() {
        return co;
    }

    public String getF() {
        return f;
    }

    /**
     * Returns "N" when f is null, whereas getF returns the raw null. getOffline and getPremium
     * apply the same default to o and p.
     */
    public String getFeatured() {
        return f == null ? "N" : f;
    }

    public List<String> getFonts() {
        return fonts;
    }

    public int getId() {
        return id;
    }

    public String getIsVideo() {
        return isVideo;
    }

    public String getIurl() {
        return iurl;
    }

    public String getLang() {
        return lang;
    }

    public String getN() {
        return n;
    }

    public String getName() {
        return n;
    }

    public String getNameRef() {
        return nr;
    }

    public String getNr() {
        return nr;
    }

    public String getO() {
        return o;
    }

    public String getOffline() {
        return o == null ? "N" : o;
    }

    public String getOfflineTemplateUrl() {
        return offlineTemplateUrl;
    }

    public String getOnlyPremium() {
        return onlyPremium;
    }

    public String getP() {
        return p;
    }

    public String getPremium() {
        return p == null ? "N" : p;
    }

    public String getS() {
        return s;
    }

    public String getSize() {
        return s;
    }

    public List<String> getStickers() {
        return stickers;
    }

    public String getTag() {
        return tag;
    }

    /**
     * getTemplateId and getId both return id, just as setTemplateId and setId both write it.
     */
    public int getTemplateId() {
        return id;
    }

    public List<OnlineTemplate> getTemplates() {
        return templates;
    }

    public String getTurl() {
        return turl;
    }

    public String getVideoPreviewUrl() {
        return videoPreviewUrl;
    }

    public String getVideoTemplate() {
        return videoTemplate;
    }

    public boolean isLiteVersion() {
        return liteVersion;
    }


    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public void setBackgrounds(List<String> backgrounds) {
        this.backgrounds = backgrounds;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setCategory(String c) {
        this.c = c;
    }

    public void setCategoryToOpen(String co) {
        this.co = co;
    }

    public void setCo(String co) {
        this.co = co;
    }

    public void setF(String f) {
        this.f = f;
    }

    public void setFeatured(String f) {
        this.f = f;
    }

    public void setFonts(List<String> fonts) {
        this.fonts = fonts;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Writes iurl, the same field setIurl writes, and setting it to null brings back the id-based
     * fallback in getImageUrl.
     */
    public void setImageUrl(String iurl) {
        this.iurl = iurl;
    }

    public void setIsVideo(String isVideo) {
        this.isVideo = isVideo;
    }

    public void setIurl(String iurl) {
        this.iurl = iurl;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLiteVersion(boolean liteVersion) {
        this.liteVersion = liteVersion;
    }

    public void setN(String n) {
        this.n = n;
    }

    public void setName(String n) {
        this.n = n;
    }

    public void setNameRef(String nr) {
        this.nr = nr;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public void setO(String o) {
        this.o = o;
    }

    public void setOffline(String o) {
        this.o = o;
    }

    public void setOfflineTemplateUrl(String offlineTemplateUrl) {
        this.offlineTemplateUrl = offlineTemplateUrl;
    }

    public void setOnlyPremium(String onlyPremium) {
        this.onlyPremium = onlyPremium;
    }

    public void setP(String p) {
        this.p = p;
    }

    public void setPremium(String p) {
        this.p = p;
    }

    public void setS(String s) {
        this.s = s;
    }

    public void setSize(String s) {
        this.s = s;
    }

    public void setStickers(List<String> stickers) {
        this.stickers = stickers;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }



    public void setTemplateId(int id) {
        this.id = id;
    }

    /**
     * Writes turl, the same field setTurl writes, and a null here makes getTemplateUrl build the
     * address from id again.
     */
    public void setTemplateUrl(String turl) {
        this.turl = turl;
    }


    public void setTemplates(List<OnlineTemplate> templates) {
        this.templates = templates;
    }

    public void setTurl(String turl) {
        this.turl = turl;
    }

    public void setVideoPreviewUrl(String videoPreviewUrl) {
        this.videoPreviewUrl = videoPreviewUrl;
    }

    public void setVideoTemplate(String videoTemplate) {
        this.videoTemplate = videoTemplate;
    }


}
