/*
 * Wraps one private SharedPreferences file with typed getters and setters, each bound to one fixed
 * key, plus a prefixed key family for template category versions. Every write goes through
 * apply(), which updates the in-memory values at once and saves to disk in the background, so a
 * read right after a write sees the new value. The two counters read, add one and write back in a
 * single call, the set methods copy sets in and out, and dates travel as ISO text parsed on read.
 */
package com.evroza.postermaker.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's settings and sync state, kept in one SharedPreferences file. Unset values read as
 * false, "" and 0; dates as null. isPremium is the one premium flag: only BillingManager sets it,
 * from the purchases the store reports.
 */
public class PreferenceManager {

    /**
     * Opened once per instance; Android caches SharedPreferences by file name, so all instances in
     * the process share the same in-memory values.
     */
    private final SharedPreferences prefs;

    public PreferenceManager(Context context) {
        // MODE_PRIVATE limits the file to this app; renaming "postermaker_prefs" would leave every
        // stored value behind in the old file.
        prefs = context.getSharedPreferences("postermaker_prefs", Context.MODE_PRIVATE);
    }

    /**
     * True until the first run has recorded its first version (StartupTask).
     */
    public boolean isFirstTime() {
        // Any nonzero first version ends the first run; storing 0 would make this true again.
        return getFirstVersion() == 0;
    }

    /**
     * Generic flag access by key; it shares the file's key space with the named methods, so
     * passing "isPremium" reads the same value as isPremium().
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void setBooleanValue(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Default false, so a fresh install or cleared data counts as not premium until true is
     * written.
     */
    public boolean isPremium() {
        return prefs.getBoolean("isPremium", false);
    }

    public void setPremium(boolean value) {
        prefs.edit().putBoolean("isPremium", value).apply();
    }

    public boolean isOneTimePremium() {
        return prefs.getBoolean("isOneTimePremium", false);
    }

    public void setOneTimePremium(boolean value) {
        prefs.edit().putBoolean("isOneTimePremium", value).apply();
    }

    public boolean everPurchased() {
        return prefs.getBoolean("everPurchased", false);
    }

    public void setEverPurchased(boolean value) {
        prefs.edit().putBoolean("everPurchased", value).apply();
    }

    public boolean shownPurchaseWarning() {
        return prefs.getBoolean("shownPurchaseWarning", false);
    }

    public void setShownPurchaseWarning(boolean value) {
        prefs.edit().putBoolean("shownPurchaseWarning", value).apply();
    }

    public boolean triedPremium() {
        return prefs.getBoolean("triedPremium", false);
    }

    public void setTriedPremium(boolean value) {
        prefs.edit().putBoolean("triedPremium", value).apply();
    }

    /**
     * Independent of deviceBlockDate: setting the flag records no date, so code that needs both
     * must write both.
     */
    public boolean isDeviceBlocked() {
        return prefs.getBoolean("isDeviceBlocked", false);
    }

    public void setDeviceBlocked(boolean value) {
        prefs.edit().putBoolean("isDeviceBlocked", value).apply();
    }

    public boolean isDevicePropCompleted() {
        return prefs.getBoolean("isDevicePropCompleted", false);
    }

    public void setDevicePropCompleted(boolean value) {
        prefs.edit().putBoolean("isDevicePropCompleted", value).apply();
    }

    public boolean notificationScheduled() {
        return prefs.getBoolean("notificationScheduled", false);
    }

    public void setNotificationScheduled(boolean value) {
        prefs.edit().putBoolean("notificationScheduled", value).apply();
    }

    public boolean isIndianUser() {
        return prefs.getBoolean("isIndianUser", false);
    }

    public void setIndianUser(boolean value) {
        prefs.edit().putBoolean("isIndianUser", value).apply();
    }

    public boolean finishedSetupOnCountry() {
        return prefs.getBoolean("finishedSetupOnCountry", false);
    }

    public void setFinishedSetupOnCountry(boolean value) {
        prefs.edit().putBoolean("finishedSetupOnCountry", value).apply();
    }

    /**
     * Once true, NewRatingDialog.canShowRating returns false, and every showing path in
     * NewRatingDialog checks it first, so the dialog is not offered again.
     */
    public boolean getRated() {
        return prefs.getBoolean("rated", false);
    }

    public void setRated(boolean value) {
        prefs.edit().putBoolean("rated", value).apply();
    }

    public boolean notifDialogRejected() {
        return prefs.getBoolean("notifDialogRejected", false);
    }

    public void setNotifDialogRejected(boolean value) {
        prefs.edit().putBoolean("notifDialogRejected", value).apply();
    }

    public boolean pendingWork() {
        return prefs.getBoolean("pendingWork", false);
    }

    public void setPendingWork(boolean value) {
        prefs.edit().putBoolean("pendingWork", value).apply();
    }

    public boolean webviewError() {
        return prefs.getBoolean("webviewError", false);
    }

    public void setWebviewError(boolean value) {
        prefs.edit().putBoolean("webviewError", value).apply();
    }

    public void setProfileFilled(boolean value) {
        prefs.edit().putBoolean("profileFilled", value).apply();
    }

    /**
     * Unset reads "", which LocaleUtil.updateResource treats as no choice and leaves the locale
     * alone; any other value is handed to new Locale, so it should be a language code.
     */
    public String getLanguage() {
        return prefs.getString("language", "");
    }

    /**
     * Under SharedPreferences rules a null value removes the key, so getLanguage then returns "".
     */
    public void setLanguage(String value) {
        prefs.edit().putString("language", value).apply();
    }

    public String getLanguageSubscribed() {
        return prefs.getString("languageSubscribed", "");
    }

    public void setLanguageSubscribed(String value) {
        prefs.edit().putString("languageSubscribed", value).apply();
    }

    public String getLastCountry() {
        return prefs.getString("lastCountry", "");
    }

    public void setLastCountry(String value) {
        prefs.edit().putString("lastCountry", value).apply();
    }

    public String getWifiLocale() {
        return prefs.getString("wifiLocale", "");
    }

    public void setWifiLocale(String value) {
        prefs.edit().putString("wifiLocale", value).apply();
    }

    public String getVersionCategory() {
        return prefs.getString("versionCategory", "");
    }

    public void setVersionCategory(String value) {
        prefs.edit().putString("versionCategory", value).apply();
    }

    public void setUserType(String value) {
        prefs.edit().putString("userType", value).apply();
    }

    public void setName(String value) {
        prefs.edit().putString("name", value).apply();
    }

    public String getBoard() {
        return prefs.getString("board", "");
    }

    public String getStd() {
        return prefs.getString("std", "");
    }

    public int getVersionCode() {
        return prefs.getInt("versionCode", 0);
    }

    public void setVersionCode(int value) {
        prefs.edit().putInt("versionCode", value).apply();
    }

    public int getVersionSubscribed() {
        return prefs.getInt("versionSubscribed", 0);
    }

    public void setVersionSubscribed(int value) {
        prefs.edit().putInt("versionSubscribed", value).apply();
    }

    public int getFirstVersion() {
        return prefs.getInt("firstVersion", 0);
    }

    public void setFirstVersion(int value) {
        prefs.edit().putInt("firstVersion", value).apply();
    }

    public int getDeviceRam() {
        return prefs.getInt("deviceRam", 0);
    }

    public void setDeviceRam(int value) {
        prefs.edit().putInt("deviceRam", value).apply();
    }

    /**
     * Starts at 0; NewRatingDialog.showRating reads it and stores one more on each automatic
     * prompt, so the first prompt checks 0.
     */
    public int getRateNowShowCount() {
        return prefs.getInt("rateNowShowCount", 0);
    }

    public void setRateNowShowCount(int value) {
        prefs.edit().putInt("rateNowShowCount", value).apply();
    }

    /**
     * Each getter and setter pair from here to the audio version holds the last stored version of
     * one content kind, 0 while none is stored.
     */
    public int getTopBannerVersion() {
        return prefs.getInt("topBannerVersion", 0);
    }

    public void setTopBannerVersion(int value) {
        prefs.edit().putInt("topBannerVersion", value).apply();
    }

    public int getAdConfigVersion() {
        return prefs.getInt("adConfigVersion", 0);
    }

    public void setAdConfigVersion(int value) {
        prefs.edit().putInt("adConfigVersion", value).apply();
    }

    public int getTrendingVersion() {
        return prefs.getInt("trendingVersion", 0);
    }

    public void setTrendingVersion(int value) {
        prefs.edit().putInt("trendingVersion", value).apply();
    }

    public int getEventVersion() {
        return prefs.getInt("eventVersion", 0);
    }

    public void setEventVersion(int value) {
        prefs.edit().putInt("eventVersion", value).apply();
    }

    public int getStickerVersion() {
        return prefs.getInt("stickerVersion", 0);
    }

    public void setStickerVersion(int value) {
        prefs.edit().putInt("stickerVersion", value).apply();
    }

    public int getTextEffectVersion() {
        return prefs.getInt("textEffectVersion", 0);
    }

    public void setTextEffectVersion(int value) {
        prefs.edit().putInt("textEffectVersion", value).apply();
    }

    public int getBgVersion() {
        return prefs.getInt("bgVersion", 0);
    }

    public void setBgVersion(int value) {
        prefs.edit().putInt("bgVersion", value).apply();
    }

    public int getFrameVersion() {
        return prefs.getInt("frameVersion", 0);
    }

    public void setFrameVersion(int value) {
        prefs.edit().putInt("frameVersion", value).apply();
    }

    public int getCropVersion() {
        return prefs.getInt("cropVersion", 0);
    }

    public void setCropVersion(int value) {
        prefs.edit().putInt("cropVersion", value).apply();
    }

    public int getFontVersion() {
        return prefs.getInt("fontVersion", 0);
    }

    public void setFontVersion(int value) {
        prefs.edit().putInt("fontVersion", value).apply();
    }

    public int getAudioVersion() {
        return prefs.getInt("audioVersion", 0);
    }

    public void setAudioVersion(int value) {
        prefs.edit().putInt("audioVersion", value).apply();
    }

    /**
     * The stored version of a template category ("all"); 0 while none is stored.
     */
    public int getVersion(String key) {
        // The "version_" prefix keeps these apart from the fixed keys: getVersion("all") reads
        // "version_all", never "versionCode" or another named entry.
        return prefs.getInt("version_" + key, 0);
    }

    public void setVersion(String key, int value) {
        prefs.edit().putInt("version_" + key, value).apply();
    }

    /**
     * Each call returns the next number of a counter kept here, starting at 1.
     */
    public int getNextSequenceNumber() {
        // Unset reads 0, so the first call writes and returns 1; apply() updates memory before
        // returning, so the next call sees 1 and returns 2.
        int next = prefs.getInt("sequenceNumber", 0) + 1;
        prefs.edit().putInt("sequenceNumber", next).apply();
        return next;
    }

    /**
     * A new id for each call, starting at 2: id 1 is the video progress notification.
     */
    public int getNotificationId() {
        // The default is 1, not 0, which is what skips id 1: unset gives 1 + 1 = 2, then 3.
        int next = prefs.getInt("notificationId", 1) + 1;
        prefs.edit().putInt("notificationId", next).apply();
        return next;
    }

    public LocalDate deviceBlockDate() {
        String date = prefs.getString("deviceBlockDate", null);
        // Reads the yyyy-MM-dd text setDeviceBlockDate writes; a missing key gives null, and text
        // in any other form makes LocalDate.parse throw.
        return date == null ? null : LocalDate.parse(date);
    }

    public void setDeviceBlockDate(LocalDate date) {
        // date must not be null; calling toString() on it would throw.
        prefs.edit().putString("deviceBlockDate", date.toString()).apply();
    }

    public LocalDateTime firstInstallTime() {
        String time = prefs.getString("firstInstallTime", null);
        // Parses the ISO local date-time text setFirstInstallTime writes; no zone is stored, so it
        // reads back as the same wall-clock time.
        return time == null ? null : LocalDateTime.parse(time);
    }

    public void setFirstInstallTime(LocalDateTime time) {
        prefs.edit().putString("firstInstallTime", time.toString()).apply();
    }

    public void setLastProAskDate(LocalDate date) {
        prefs.edit().putString("lastProAskDate", date.toString()).apply();
    }

    public Set<String> allowedLanguagesBasedOnCountry() {
        // Returns a copy because the set SharedPreferences hands out must not be modified; the
        // caller may change the copy freely, and gets an empty set when unset.
        return new HashSet<>(prefs.getStringSet("allowedLanguagesBasedOnCountry", new HashSet<>()));
    }

    public void setAllowedLanguagesBasedOnCountry(Set<String> languages) {
        // Stores a copy so later edits to the caller's set do not alter the saved value.
        prefs.edit().putStringSet("allowedLanguagesBasedOnCountry", new HashSet<>(languages)).apply();
    }

    public void addInterestedCategory(String category) {
        // Copies before adding because the stored set must not be changed in place, and writing
        // back the same instance could be taken as no change and never saved. A category already
        // present leaves the set unchanged.
        Set<String> categories = new HashSet<>(prefs.getStringSet("interestedCategories", new HashSet<>()));
        categories.add(category);
        prefs.edit().putStringSet("interestedCategories", categories).apply();
    }
}
