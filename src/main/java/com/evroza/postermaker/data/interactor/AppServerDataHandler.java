package com.evroza.postermaker.data.interactor;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.api.ApiClient;
import com.evroza.postermaker.data.api.ApiInterface;
import com.evroza.postermaker.data.model.AdConfig;
import com.evroza.postermaker.data.model.AppErrors;
import com.evroza.postermaker.data.model.AudioItem;
import com.evroza.postermaker.data.model.EventData;
import com.evroza.postermaker.data.model.FileDownloadParam;
import com.evroza.postermaker.data.model.FontPackage;
import com.evroza.postermaker.data.model.PurchaseDataToSend;
import com.evroza.postermaker.data.model.TopPromo;
import com.evroza.postermaker.data.model.stickers.OnlineStickers;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.ui.view.Image.ui.imagechoose.DownloadBackgroundTaskListener;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.FileDownloadTask;
import com.evroza.postermaker.util.PreferenceManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.zip.GZIPInputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.apache.commons.lang3.StringUtils;

public class AppServerDataHandler {
    private static final String TAG = "AppServerDataHandler";
    /**
     * Static, so the cache is shared by every instance that getInstance creates; null means
     * getBgData has not built the list yet or saveBgData has cleared it.
     */
    private static List<OnlineStickers> storedOnlineBg;
    private static String storedTranslationsLanguage;
    private static List<OnlineStickers> storedOnlineFrames;
    private static List<OnlineStickers> storedOnlineCrop;
    private static List<OnlineStickers> storedOnlineStickers;
    /**
     * Raw text-effect JSON object as parsed by getTextEffectsData; it stays null while no
     * text-effect file exists, so each call retries the read.
     */
    private static Map<String, Object> storedTextEffectsData;
    private static List<FontPackage> storedFontsData;
    private static Map<String, String> storedTranslations;
    private static List<AudioItem> storedAudioItem;
    private static List<AdConfig> storedAdConfig;
    /**
     * Parsed once from the bundled template asset; unlike the download caches, no save method
     * clears it.
     */
    private static List<OnlineTemplate> offlineTemplates;
    private static List<OnlineTemplate> onlineTemplates;
    /**
     * Starts as the instance's own PreferenceManager; the sync and send methods swap in the
     * application's shared one before using it.
     */
    private PreferenceManager preferenceManager;
    /**
     * Created on demand by the entry-point methods; the public fetchXxxData methods only read it
     * and so depend on an earlier entry call.
     */
    private ApiInterface apiInterface;
    /**
     * Set to the template URL as soon as a template response succeeds, before the body is decoded,
     * so it is set even when decoding later fails.
     */
    public static String templateSourceLoaded;
    Context context;
    private static boolean templateFilteredBeforePremium = true;
    /**
     * Language in effect when templates were last saved, written after every successful template
     * save.
     */
    private static String templateFilteredLangauge;

    /**
     * Only stores the context and builds a PreferenceManager; no network client is made here.
     */
    public AppServerDataHandler(Context context) {
        this.context = context;
        preferenceManager = new PreferenceManager(context);
    }

    /**
     * Runs five steps in a fixed order: top banner, ad config, trending, events, then templates.
     * Each of the first four has its own try block, so a failure there is only logged and the next
     * step still runs; the template step alone picks the final template callback. Returns false
     * only when there is no network or an exception escapes the template step; otherwise it
     * returns true even when the callback reported failure.
     */
    private boolean fetchOnlineTemplates(AppDataTemplateCallback callback, AppDataNewCallback appDataCallback) {
        Log.d("Sync", "Template Sync started");
        try {
            // With no network nothing is attempted, and the template callback gets NO_INTERNET.
            if (!AppUtil.isNetworkAvailable(context)) {
                callback.onFetchAppDataFailed(AppErrors.NO_INTERNET);
                return false;
            }
            //Check if new version of template is avaialable
            MyApplication applicationObj = ((MyApplication) context.getApplicationContext());
            // Switches to the application's PreferenceManager so the stored versions read and
            // written here are the shared ones.
            preferenceManager = applicationObj.getPreferenceManager();
            apiInterface = ApiClient.getClient().create(ApiInterface.class);
            final String templateSource = applicationObj.getFirebaseRemoteConfig().getString("templateSource");
            final String trendingSource = applicationObj.getFirebaseRemoteConfig().getString("trendingSource");
            // Any name other than "templates.json" (case ignored) has each ".json" in it removed
            // by replace, so "templates_v2.json" becomes "templates_v2".
            String templateSourceFileName = AppUtil.getFileNameFromUrl(templateSource);
            if (!(templateSourceFileName.equalsIgnoreCase("templates.json"))) {
                templateSourceFileName = templateSourceFileName.replace(".json", "");
            }
            //            FETCH TOP BANNER
            boolean topBannerUpdated = false;
            try {
                // The banner step runs only while the remote flag is on; its version URL answers
                // with a single integer, read through getStickerVersion.
                if (AppUtil.getRemoteBooleanValue(context, "show_top_banner")) {
                    String topBannerVersionSource = applicationObj.getFirebaseRemoteConfig().getString("topBannerVersionSource");
                    Response<Integer> response = apiInterface.getStickerVersion(topBannerVersionSource).execute();
                    if (response.isSuccessful()) {
                        Integer version = response.body();
                        // Fetches only when the server version is strictly greater: stored 3 and
                        // server 4 downloads, server 3 skips. A null body also skips.
                        if (version != null && version > preferenceManager.getTopBannerVersion()) {
                            topBannerUpdated = fetchTopBannerData(version);
                            if (topBannerUpdated) {
                                // The other callback hears about the banner straight away, before
                                // templates are checked, so it can fire even when the template
                                // step later fails.
                                appDataCallback.onFetchAppDataSuccess();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                AppUtil.logException(e);
            }
            //            FETCH AD CONFIGS
            boolean adConfigUpdated = false;
            try {
                // Same single-integer version rule as the banner step; a saved ad config only
                // matters later, where it can select onAdConfigUpdated.
                if (AppUtil.getRemoteBooleanValue(context, "show_pro_ad_configs_v2")) {
                    String adConfigVersionSource = applicationObj.getFirebaseRemoteConfig().getString("adConfigVersionSource");
                    Response<Integer> response = apiInterface.getStickerVersion(adConfigVersionSource).execute();
                    if (response.isSuccessful()) {
                        Integer version = response.body();
                        if (version != null && version > preferenceManager.getAdConfigVersion()) {
                            adConfigUpdated = fetchAdConfigData(version);
                            if (adConfigUpdated) {
                                Log.d(TAG, "fetchOnlineTemplates: adConfigUpdated fetched");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                AppUtil.logException(e);
            }
            //            FETCH TRENDING
            boolean trendingUpdated = false;
            try {
                if (AppUtil.getRemoteBooleanValue(context, "fetch_trending2")) {
                    String trendingVersionSource = applicationObj.getFirebaseRemoteConfig().getString("trendingVersionSource");
                    // The device country is used as a suffix only if it appears as a substring of
                    // the remote "trending_countries" string; otherwise the suffix stays empty.
                    String countryCode = AppUtil.getCountry(context);
                    String countrySuffix = "";
                    if (StringUtils.isNotEmpty(countryCode)) {
                        if (StringUtils.contains(AppUtil.getRemoteStringValue(context, "trending_countries"), countryCode)) {
                            countrySuffix = countryCode;
                        }
                    }
                    // Every "country" in the trending URL is replaced: ".../trending_country.json"
                    // with a listed "IN" becomes ".../trending_IN.json", and with an unlisted
                    // country it becomes ".../trending_.json".
                    String finalURl = trendingSource.replace("country", countrySuffix);
                    // The trending version comes as a map, and only its "all" key is looked at.
                    Response<Map<String, Integer>> response = apiInterface.getOnlineTemplatesVersion(trendingVersionSource).execute();
                    if (response.isSuccessful()) {
                        Map<String, Integer> versions = response.body();
                        if (versions != null) {
                            // A missing "all" key, a null value or a null body downloads trending
                            // without storing a version, so it downloads again on the next sync. A
                            // higher "all" value downloads and stores it. An equal or lower value
                            // skips.
                            if (versions.containsKey("all")) {
                                if (versions.get("all") == null) {
                                    trendingUpdated = fetchTrendingBasedOnVersion(finalURl, null, null, callback);
                                } else if (preferenceManager.getTrendingVersion() < versions.get("all")) {
                                    trendingUpdated = fetchTrendingBasedOnVersion(finalURl, "all", versions.get("all"), callback);
                                }
                            } else {
                                trendingUpdated = fetchTrendingBasedOnVersion(finalURl, null, null, callback);
                            }
                        } else {
                            trendingUpdated = fetchTrendingBasedOnVersion(finalURl, null, null, callback);
                        }
                    }
                }
            } catch (Exception e) {
                AppUtil.logException(e);
            }
            //          FETCH EVENT
            boolean eventUpdated = false;
            try {
                // Events are also synced by getEventData(callback), which reads the "event" key of
                // the common version map; both paths write to the same stored event version.
                if (AppUtil.getRemoteBooleanValue(context, "fetch_events")) {
                    Log.d(TAG, "fetchOnlineTemplates: Fetching events");
                    String eventVeritonUrl = applicationObj.getFirebaseRemoteConfig().getString("event_version_path");
                    Response<Integer> response = apiInterface.getStickerVersion(eventVeritonUrl).execute();
                    if (response != null && response.isSuccessful()) {
                        Integer version = response.body();
                        if (version != null && version > preferenceManager.getEventVersion()) {
                            String eventUrl = AppUtil.getRemoteStringValue(context, "event_path");
                            Response<EventData> eventResponse = apiInterface.getEvents(eventUrl).execute();
                            if (eventResponse.isSuccessful()) {
                                // The parsed EventData is turned back into JSON with Gson before
                                // saving, so the file holds Gson's form, which getEventData()
                                // parses back.
                                saveEventData(new Gson().toJson(eventResponse.body()));
                                preferenceManager.setEventVersion(version);
                                eventUpdated = true;
                                Log.d(TAG, "fetchOnlineTemplates: Fetching events completed");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                AppUtil.logException(e);
            }
            //         FETCH TEMPLATE
            final String templateVersionSource = applicationObj.getFirebaseRemoteConfig().getString("templateVersionSource");
            // Unlike the steps above, this request is not inside its own try block; an exception
            // here goes to the outer catch and the callback reports failure.
            Response<Map<String, Integer>> response = apiInterface.getOnlineTemplatesVersion(templateVersionSource).execute();
            if (response.isSuccessful()) {
                Map<String, Integer> versions = response.body();
                if (versions != null) {
                    if (versions.containsKey("all")) {
                        // Same version rule as trending: no "all" value means download without
                        // storing a version, and a higher value means download and store it.
                        if (versions.get("all") == null) {
                            fetchTemplatesBasedOnVersion(templateSource, null, null, callback);
                        } else if (preferenceManager.getVersion("all") < versions.get("all")) {
                            fetchTemplatesBasedOnVersion(templateSource, "all", versions.get("all"), callback);
                        } else {
                            if (!trendingUpdated && !eventUpdated) {
                                if (adConfigUpdated) {
                                    Log.d(TAG, "fetchOnlineTemplates: onAdConfigUpdated");
                                    callback.onAdConfigUpdated();
                                } else {
                                    callback.onFetchAppDataNoChange();
                                }
                            } else {
                                sendTemplateSyncBroadcast(callback, true);
                            }
                        }
                    } else {
                        fetchTemplatesBasedOnVersion(templateSource, null, null, callback);
                    }
                } else {
                    fetchTemplatesBasedOnVersion(templateSource, null, null, callback);
                }
            } else {
                // A failed template version request reports failure even when earlier steps saved
                // new data.
                sendTemplateSyncBroadcast(callback, false);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
            // Failure is reported here as well as through the false return value.
            sendTemplateSyncBroadcast(callback, false);
            return false;
        }
        return true;
    }

    /**
     * Downloads the template list and saves it as JSON text. A body that is a Map is expected to
     * hold, under "result", Base64 text of gzip-compressed JSON. Any other body is written back
     * out as JSON by Gson. The version is stored only when a value is passed. An IOException from
     * execute() goes up to fetchOnlineTemplates, whose catch reports failure.
     */
    private void fetchTemplatesBasedOnVersion(final String templateSource, String key, final Integer value, AppDataTemplateCallback callback) throws IOException {
        Call<Object> templateCall = apiInterface.getOnlineTemplates(templateSource);
        Log.d(TAG, "fetchTemplatesBasedOnVersion: Before execute");
        Response<Object> templateResponse = templateCall.execute();
        Log.d(TAG, "fetchTemplatesBasedOnVersion: After execute");
        if (templateResponse.isSuccessful()) {
            try {
                templateSourceLoaded = templateSource;
                // A "result" value that is not a String makes the cast throw, and the outer catch
                // reports failure.
                if (templateResponse.body() instanceof Map) {
                    Log.d(TAG, "fetchTemplatesBasedOnVersion: Before processing text");
                    String jsonResponse = (String) ((Map) templateResponse.body()).get("result");
                    byte[] compressedJson = Base64.decode(jsonResponse, android.util.Base64.DEFAULT);
                    // Both streams are closed by try-with-resources; the gzip stream inflates the
                    // decoded bytes back into JSON text.
                    try (GZIPInputStream bis = new GZIPInputStream(new ByteArrayInputStream(compressedJson)); ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
                        byte[] buffer = new byte[1024];
                        int len;
                        // Reads up to 1024 bytes at a time until read returns -1; the output
                        // stream grows to hold everything, so the payload size is only limited by
                        // memory.
                        while ((len = bis.read(buffer)) != -1) {
                            baos.write(buffer, 0, len);
                        }
                        // The inflated bytes are taken as UTF-8; a payload written in another
                        // charset would be garbled.
                        String decompressedJsonString = baos.toString("UTF-8");
                        Log.d(TAG, "fetchTemplatesBasedOnVersion: After processing text");
                        // Now you have the decompressed JSON as a string, you can parse it into your data structure
                        saveTemplateData(decompressedJsonString);
                        // The version is stored after the file is saved, so a failed save keeps
                        // the old version and the next sync tries again.
                        if (value != null) {
                            preferenceManager.setVersion(key, value);
                            preferenceManager.setVersionCategory(key);
                        }
                        Log.d("Sync", "Template version synced:" + value);
                        // Records the language these templates were saved under, next to the
                        // version.
                        templateFilteredLangauge = preferenceManager.getLanguage();
                        sendTemplateSyncBroadcast(callback, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        sendTemplateSyncBroadcast(callback, false);
                    }
                } else {
                    Log.d(TAG, "fetchTemplatesBasedOnVersion: Direct json");
                    // With no compressed wrapper, the parsed body is written back to JSON text
                    // before saving.
                    saveTemplateData(new Gson().toJson(templateResponse.body()));
                    if (value != null) {
                        preferenceManager.setVersion(key, value);
                        preferenceManager.setVersionCategory(key);
                    }
                    Log.d("Sync", "Template version synced:" + value);
                    templateFilteredLangauge = preferenceManager.getLanguage();
                    sendTemplateSyncBroadcast(callback, true);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                sendTemplateSyncBroadcast(callback, false);
            }
        } else {
            sendTemplateSyncBroadcast(callback, false);
        }
    }

    /**
     * Saves the trending list of integers as JSON. It stores the version only when one is given
     * and turns any exception into false, so fetchOnlineTemplates sees only true or false.
     */
    private boolean fetchTrendingBasedOnVersion(String finalURl, String key, final Integer value, AppDataTemplateCallback callback) throws IOException {
        try {
            Response<List<Integer>> response = apiInterface.getTrendingTemplates(finalURl).execute();
            if (response.isSuccessful()) {
                saveTrendingData(new Gson().toJson(response.body()));
                if (value != null) {
                    preferenceManager.setTrendingVersion(value);
                }
                Log.d("Sync", "Trending version synced:" + value);
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns a new instance on each call: the static caches are shared, but preferenceManager and
     * apiInterface belong to the instance.
     */
    public static AppServerDataHandler getInstance(Context context) {
        return new AppServerDataHandler(context);
    }


    public enum SYNC_RESULT {
        SUCCESS, ERROR, NO_CHANGE
    }

    /**
     * Calls the callback directly on the calling thread; failure is always reported as
     * AppErrors.OTHERS.
     */
    private void sendTemplateSyncBroadcast(AppDataTemplateCallback callback, boolean success) {
        if (success) {
            Log.d("Sync", "Sending Template success callback");
            callback.onFetchAppDataSuccess();
        } else {
            Log.d("Sync", "Sending Template Failed callback");
            callback.onFetchAppDataFailed(AppErrors.OTHERS);
        }
    }


    /**
     * Fetches the ad config through the same Retrofit call used for the top banner but at the
     * "adConfigSource" URL. It expects a Map with a Base64 gzip "result" and returns true only
     * after parsing, saving and storing the version. Any other body, or any exception, returns
     * false and leaves the stored version, so the next sync tries again.
     */
    public boolean fetchAdConfigData(int value) {
        try {
            AppUtil.addFirebaseLog(TAG, "fetchAdConfigData: ");
            final String adConfigSource = AppUtil.getRemoteStringValue(context, "adConfigSource");
            Response<Object> topBannerResponse = apiInterface.getTopBannerData(adConfigSource).execute();
            if (topBannerResponse.body() instanceof Map) {
                Log.d(TAG, "fetchTopBannerData: Before processing text");
                String jsonResponse = (String) ((Map) topBannerResponse.body()).get("result");
                byte[] compressedJson = Base64.decode(jsonResponse, android.util.Base64.DEFAULT);
                try (GZIPInputStream bis = new GZIPInputStream(new ByteArrayInputStream(compressedJson)); ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = bis.read(buffer)) != -1) {
                        baos.write(buffer, 0, len);
                    }
                    String decompressedJsonString = baos.toString("UTF-8");
                    Type listType = new TypeToken<List<AdConfig>>() {
                    }.getType();
                    // Parsed before saving so storedAdConfig already holds the new list;
                    // saveAdConfigData does not clear this cache. The nullSafe wrapper lets JSON
                    // nulls in date fields become null without reaching the adapter.
                    storedAdConfig = new GsonBuilder().registerTypeAdapter(LocalDate.class, new LocalDateAdapter().nullSafe()).create().fromJson(decompressedJsonString, listType);
                    saveAdConfigData(decompressedJsonString);
                    // Stored only after the save, so an exception while saving returns false and
                    // keeps the old version.
                    preferenceManager.setAdConfigVersion(value);
                    AppUtil.addFirebaseLog(TAG, "fetchAdConfigData: Fetched new data");
                    return true;
                }
            } else {
                Log.d(TAG, "fetchAdConfigData: Complete");
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        return false;
    }

    /**
     * Downloads audio metadata from the "audio_path" URL. Needs apiInterface from an earlier entry
     * call. An unsuccessful response or an exception leaves the stored audio version, so
     * getNeededData tries again on its next run.
     */
    public void fetchAudioData(int audioVersion) {
        try {
            AppUtil.addFirebaseLog(TAG, "fetchAudioData: ");
            final String audioPath = AppUtil.getRemoteStringValue(context, "audio_path");
            Call<List<AudioItem>> call = apiInterface.getAudio(audioPath);
            Response<List<AudioItem>> response = call.execute();
            if (response.isSuccessful()) {
                // The typed list is written back to JSON by Gson, so the file holds the fields
                // AudioItem knows, which getAudioData reads back.
                saveAudioData(new Gson().toJson(response.body()));
                preferenceManager.setAudioVersion(audioVersion);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Same download pattern for backgrounds from "bg_path"; saveBgData clears the static cache, so
     * the next getBgData rebuilds the list from the new file.
     */
    public void fetchBgData(int version) {
        try {
            AppUtil.addFirebaseLog(TAG, "fetchBgData: ");
            final String bgPath = AppUtil.getRemoteStringValue(context, "bg_path");
            Call<List<OnlineStickers>> call = apiInterface.getStickers(bgPath);
            Response<List<OnlineStickers>> response = call.execute();
            if (response.isSuccessful()) {
                saveBgData(new Gson().toJson(response.body()));
                preferenceManager.setBgVersion(version);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Crop shapes from "crop_path"; on success the built-in default crop list stops being used,
     * because getCropData then finds the file.
     */
    public void fetchCropData(int version) {
        try {
            AppUtil.addFirebaseLog(TAG, "fetchCropData: ");
            final String cropPath = AppUtil.getRemoteStringValue(context, "crop_path");
            Call<List<OnlineStickers>> call = apiInterface.getStickers(cropPath);
            Response<List<OnlineStickers>> response = call.execute();
            if (response.isSuccessful()) {
                saveCropData(new Gson().toJson(response.body()));
                preferenceManager.setCropVersion(version);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Fonts come from the "font_path_new" remote key; saving clears storedFontsData so getFontData
     * reads the new file.
     */
    public void fetchFontData(int version) {
        try {
            AppUtil.addFirebaseLog(TAG, "fetchFontData: ");
            final String fontPath = AppUtil.getRemoteStringValue(context, "font_path_new");
            Call<List<FontPackage>> call = apiInterface.getFonts(fontPath);
            Response<List<FontPackage>> response = call.execute();
            if (response.isSuccessful()) {
                saveFontData(new Gson().toJson(response.body()));
                preferenceManager.setFontVersion(version);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Frames come from "frame_path_new"; the version is stored only after saveFrameData returns.
     */
    public void fetchFrameData(int version) {
        try {
            AppUtil.addFirebaseLog(TAG, "fetchFrameData: ");
            final String framePath = AppUtil.getRemoteStringValue(context, "frame_path_new");
            Call<List<OnlineStickers>> call = apiInterface.getStickers(framePath);
            Response<List<OnlineStickers>> response = call.execute();
            if (response.isSuccessful()) {
                saveFrameData(new Gson().toJson(response.body()));
                preferenceManager.setFrameVersion(version);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Sticker packs from "sticker_path"; once saved, getStickerData stops using its built-in
     * default list.
     */
    public void fetchStickerData(int version) {
        try {
            AppUtil.addFirebaseLog(TAG, "fetchStickerData: ");
            final String stickerPath = AppUtil.getRemoteStringValue(context, "sticker_path");
            Call<List<OnlineStickers>> call = apiInterface.getStickers(stickerPath);
            Response<List<OnlineStickers>> response = call.execute();
            if (response.isSuccessful()) {
                saveStickerData(new Gson().toJson(response.body()));
                preferenceManager.setStickerVersion(version);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    public void fetchTextEffectData(int version) {
        try {
            AppUtil.addFirebaseLog(TAG, "fetchTextEffectData: ");
            final String textEffectPath = AppUtil.getRemoteStringValue(context, "text_effect_path");
            Call<Object> call = apiInterface.getTextEffects(textEffectPath);
            Response<Object> response = call.execute();
            if (response.isSuccessful()) {
                // The body is cast to Map, so a non-object response throws a ClassCastException,
                // which is logged, and the version stays unchanged.
                Map textEffects = (Map) (response.body());
                saveTextEffectData(new Gson().toJson(textEffects));
                preferenceManager.setTextEffectVersion(version);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Same compressed "result" handling as fetchAdConfigData, but the JSON is only saved, not
     * parsed; getTopBannerData parses the file on each call. Returns true only when the file and
     * version were both written.
     */
    public boolean fetchTopBannerData(int value) {
        try {
            AppUtil.addFirebaseLog(TAG, "fetchTopBannerData: ");
            final String topBannerSource = AppUtil.getRemoteStringValue(context, "topBannerSource");
            Response<Object> topBannerResponse = apiInterface.getTopBannerData(topBannerSource).execute();
            if (topBannerResponse.body() instanceof Map) {
                Log.d(TAG, "fetchTopBannerData: Before processing text");
                String jsonResponse = (String) ((Map) topBannerResponse.body()).get("result");
                byte[] compressedJson = Base64.decode(jsonResponse, android.util.Base64.DEFAULT);
                try (GZIPInputStream bis = new GZIPInputStream(new ByteArrayInputStream(compressedJson)); ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = bis.read(buffer)) != -1) {
                        baos.write(buffer, 0, len);
                    }
                    String decompressedJsonString = baos.toString("UTF-8");
                    saveTopBannerData(decompressedJsonString);
                    preferenceManager.setTopBannerVersion(value);
                    AppUtil.addFirebaseLog(TAG, "fetchTopBannerData: Fetched new data");
                    return true;
                }
            } else {
                Log.d(TAG, "fetchTopBannerData: Complete");
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        return false;
    }

    /**
     * Returns the static list when present; otherwise it parses the saved file and caches it. A
     * missing file or a parse error returns a new empty list without caching it, so the next call
     * tries the file again.
     */
    public List<AdConfig> getAdConfigData() {
        if (storedAdConfig != null) {
            return storedAdConfig;
        }
        ArrayList<AdConfig> adConfigs = new ArrayList<>();
        try {
            File adConfigFile = FileUtils.getFile(context.getFilesDir(), "data", "adconfig");
            if (adConfigFile.exists()) {
                String adConfigString = FileUtils.readFileToString(adConfigFile, "UTF-8");
                Type listType = new TypeToken<List<AdConfig>>() {
                }.getType();
                storedAdConfig = new GsonBuilder().registerTypeAdapter(LocalDate.class, new LocalDateAdapter().nullSafe()).create().fromJson(adConfigString, listType);
                return storedAdConfig;
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        return adConfigs;
    }

    /**
     * Public entry for the full template sync; it blocks the calling thread until every step has
     * run.
     */
    public boolean getAppData(AppDataTemplateCallback callback, AppDataNewCallback appDataCallback) {
        return fetchOnlineTemplates(callback, appDataCallback);
    }

    /**
     * A missing file parses as "[]", so an empty list is cached. An exception leaves the cache
     * null and returns null, and the next call tries again.
     */
    public List<AudioItem> getAudioData() {
        if (storedAudioItem == null) {
            try {
                File audioFile = FileUtils.getFile(context.getFilesDir(), "data", "audio");
                String audioString;
                if (audioFile.exists()) {
                    audioString = FileUtils.readFileToString(audioFile, "UTF-8");
                } else {
                    audioString = "[]";
                }
                Type audioListType = new TypeToken<List<AudioItem>>() {
                }.getType();
                storedAudioItem = new Gson().fromJson(audioString, audioListType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return storedAudioItem;
    }

    /**
     * Builds the background list: the saved file, or a two-entry built-in list when no file
     * exists, followed by one entry for each file in the bundled "assets/bg" folder. A file with 5
     * entries and 3 asset images gives 8 items. The asset entries are added again each time the
     * cache is rebuilt after saveBgData clears it.
     */
    public List<OnlineStickers> getBgData() {
        if (storedOnlineBg == null) {
            try {
                File bgFile = FileUtils.getFile(context.getFilesDir(), "data", "bg");
                String bgString;
                if (bgFile.exists()) {
                    bgString = FileUtils.readFileToString(bgFile, "UTF-8");
                } else {
                    bgString = "[{\"packageName\":\"upload\",\"thumbnail\":\"asset://app_images/upload.png\"},{\"packageName\":\"search\",\"thumbnail\":\"asset://app_images/search.png\",\"premium\":\"Y\"}]";
                }
                Type bgListType = new TypeToken<List<OnlineStickers>>() {
                }.getType();
                List<OnlineStickers> list = new Gson().fromJson(bgString, bgListType);
                if (list != null) {
                    String[] assetFiles = context.getAssets().list("assets/bg");
                    if (assetFiles != null) for (String assetFile : assetFiles) {
                        OnlineStickers onlineSticker = new OnlineStickers();
                        onlineSticker.setThumbnail("file:///android_asset/assets/bg/" + assetFile);
                        // Marked showDirectly because these thumbnails are local files inside the
                        // APK.
                        onlineSticker.setShowDirectly(true);
                        list.add(onlineSticker);
                    }
                }
                storedOnlineBg = list;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return storedOnlineBg;
    }

    /**
     * Uses the saved crop file when present, otherwise the built-in list of bundled shapes; a
     * parse exception leaves the cache null, so null is returned.
     */
    public List<OnlineStickers> getCropData() {
        if (storedOnlineCrop == null) {
            try {
                File cropFile = FileUtils.getFile(context.getFilesDir(), "data", "crop");
                String cropString;
                if (cropFile.exists()) cropString = FileUtils.readFileToString(cropFile, "UTF-8");
                else
                    cropString = "[{\"thumbnail\":\"file:///android_asset/assets/path/4.png\",\"preview\":\"file:///android_asset/app_images/croppreview/crop_thumb1.webp\",\"showDirectly\":true},{\"thumbnail\":\"file:///android_asset/assets/path/7.png\",\"preview\":\"file:///android_asset/app_images/croppreview/crop_thumb2.webp\",\"showDirectly\":true},{\"thumbnail\":\"file:///android_asset/assets/path/8.png\",\"preview\":\"file:///android_asset/app_images/croppreview/crop_thumb3.webp\",\"showDirectly\":true},{\"thumbnail\":\"file:///android_asset/assets/path/1.png\",\"preview\":\"file:///android_asset/app_images/croppreview/crop_thumb4.webp\",\"showDirectly\":true},{\"thumbnail\":\"file:///android_asset/assets/path/3.png\",\"preview\":\"file:///android_asset/app_images/croppreview/crop_thumb5.webp\",\"showDirectly\":true},{\"thumbnail\":\"file:///android_asset/assets/shapes/001-like.png\",\"preview\":\"file:///android_asset/app_images/croppreview/crop_thumb6.webp\",\"showDirectly\":true},{\"thumbnail\":\"file:///android_asset/assets/shapes/feathers.png\",\"preview\":\"file:///android_asset/app_images/croppreview/crop_thumb7.webp\",\"showDirectly\":true},{\"thumbnail\":\"file:///android_asset/assets/shapes/blendLeft.png\",\"preview\":\"file:///android_asset/app_images/croppreview/crop_thumb8.webp\",\"showDirectly\":true},{\"thumbnail\":\"file:///android_asset/assets/shapes/005-geometry.png\",\"preview\":\"file:///android_asset/app_images/croppreview/crop_thumb9.webp\",\"showDirectly\":true},{\"thumbnail\":\"file:///android_asset/assets/shapes/007-play-button.png\",\"preview\":\"file:///android_asset/app_images/croppreview/crop_thumb11.webp\",\"showDirectly\":true},{\"thumbnail\":\"file:///android_asset/assets/shapes/006-raindrop-close-up.png\",\"preview\":\"file:///android_asset/app_images/croppreview/crop_thumb10.webp\",\"showDirectly\":true},{\"thumbnail\":\"file:///android_asset/assets/shapes/shape (96).png\",\"preview\":\"file:///android_asset/app_images/croppreview/crop_thumb12.webp\",\"showDirectly\":true},{\"thumbnail\":\"file:///android_asset/assets/shapes/shape (82).png\",\"preview\":\"file:///android_asset/app_images/croppreview/crop_thumb13.webp\",\"showDirectly\":true},{\"thumbnail\":\"file:///android_asset/assets/shapes/shape (101).png\",\"preview\":\"file:///android_asset/app_images/croppreview/crop_thumb14.webp\",\"showDirectly\":true},{\"thumbnail\":\"file:///android_asset/assets/shapes/shape (75).png\",\"preview\":\"file:///android_asset/app_images/croppreview/crop_thumb16.webp\",\"showDirectly\":true},{\"thumbnail\":\"file:///android_asset/assets/shapes/shape (65).png\",\"preview\":\"file:///android_asset/app_images/croppreview/crop_thumb15.webp\",\"showDirectly\":true},{\"thumbnail\":\"file:///android_asset/assets/shapes/shape (77).png\",\"preview\":\"file:///android_asset/app_images/croppreview/crop_thumb17.webp\",\"showDirectly\":true},{\"thumbnail\":\"file:///android_asset/assets/stickers/others/others (63).png\",\"preview\":\"file:///android_asset/app_images/croppreview/crop_thumb18.webp\",\"showDirectly\":true},{\"thumbnail\":\"file:///android_asset/assets/stickers/others/others (64).png\",\"preview\":\"file:///android_asset/app_images/croppreview/crop_thumb19.webp\",\"showDirectly\":true},{\"thumbnail\":\"file:///android_asset/assets/stickers/others/others (60).png\",\"preview\":\"file:///android_asset/app_images/croppreview/crop_thumb20.webp\",\"showDirectly\":true},{\"thumbnail\":\"file:///android_asset/assets/stickers/others/others (1).png\",\"preview\":\"file:///android_asset/app_images/croppreview/crop_thumb21.webp\",\"showDirectly\":true},{\"thumbnail\":\"file:///android_asset/assets/stickers/others/others (67).png\",\"preview\":\"file:///android_asset/app_images/croppreview/crop_thumb22.webp\",\"showDirectly\":true},{\"thumbnail\":\"file:///android_asset/assets/stickers/others/others (50).png\",\"preview\":\"file:///android_asset/app_images/croppreview/crop_thumb23.webp\",\"showDirectly\":true},{\"thumbnail\":\"file:///android_asset/assets/stickers/ribbon/ribbon (1).png\",\"preview\":\"file:///android_asset/app_images/croppreview/crop_thumb24.webp\",\"showDirectly\":true},{\"thumbnail\":\"file:///android_asset/assets/stickers/ribbon/ribbon (25).png\",\"preview\":\"file:///android_asset/app_images/croppreview/crop_thumb25.webp\",\"showDirectly\":true},{\"thumbnail\":\"file:///android_asset/assets/stickers/ribbon/ribbon (46).png\",\"preview\":\"file:///android_asset/app_images/croppreview/crop_thumb26.webp\",\"showDirectly\":true}]";
                Type cropListType = new TypeToken<List<OnlineStickers>>() {
                }.getType();
                storedOnlineCrop = new Gson().fromJson(cropString, cropListType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return storedOnlineCrop;
    }

    /**
     * Checks the "event" key of the common version map; a missing key counts as 0. It returns true
     * only when new event data was saved. Otherwise it reports no change, or failure when the
     * network, either request or the map is missing.
     */
    public boolean getEventData(AppDataNewCallback appDataCallback) {
        try {
            AppUtil.addFirebaseLog(TAG, "getEventData: ");
            if (!AppUtil.isNetworkAvailable(context)) {
                appDataCallback.onFetchAppDataFailed(AppErrors.NO_INTERNET);
                return false;
            }
            MyApplication applicationObj = ((MyApplication) context.getApplicationContext());
            preferenceManager = applicationObj.getPreferenceManager();
            apiInterface = ApiClient.getClient().create(ApiInterface.class);
            //            FETCH COMMON
            String commonPath = AppUtil.getRemoteStringValue(context, "common_version_path");
            Response<Map<String, Integer>> commonResponse = apiInterface.getCommonVersion(commonPath).execute();
            if (commonResponse.isSuccessful()) {
                Map<String, Integer> commonMap = commonResponse.body();
                if (commonMap != null) {
                    // With a stored event version of 2, a server value of 3 triggers a download
                    // and 2 reports no change.
                    int value = commonMap.getOrDefault("event", 0);
                    if (value > preferenceManager.getEventVersion()) {
                        AppUtil.addFirebaseLog(TAG, "fetchEventData: ");
                        final String eventPath = AppUtil.getRemoteStringValue(context, "event_path");
                        Call<EventData> call = apiInterface.getEvents(eventPath);
                        Response<EventData> response = call.execute();
                        if (response.isSuccessful()) {
                            saveEventData(new Gson().toJson(response.body()));
                            preferenceManager.setEventVersion(value);
                            appDataCallback.onFetchAppDataSuccess();
                            return true;
                        }
                        // Reached only when the event download itself was unsuccessful; the stored
                        // version is left as it was.
                        appDataCallback.onFetchAppDataFailed(AppErrors.OTHERS);
                        AppUtil.addFirebaseLog(TAG, "fetchEventData: End");
                    } else {
                        appDataCallback.onFetchAppDataNoChange();
                    }
                } else {
                    appDataCallback.onFetchAppDataFailed(AppErrors.OTHERS);
                }
            } else {
                appDataCallback.onFetchAppDataFailed(AppErrors.OTHERS);
            }
            AppUtil.addFirebaseLog(TAG, "getNeededData: Completed");
        } catch (
                Exception e) {
            AppUtil.logException(e);
            appDataCallback.onFetchAppDataFailed(AppErrors.OTHERS);
        }
        return false;
    }

    /**
     * A missing font file caches an empty list; only an exception leaves the cache null.
     */
    public List<FontPackage> getFontData() {
        if (storedFontsData == null) {
            try {
                List<FontPackage> list = new ArrayList<>();
                File fontFile = FileUtils.getFile(context.getFilesDir(), "data", "fonts");
                if (fontFile.exists()) {
                    String fontString = FileUtils.readFileToString(fontFile, "UTF-8");
                    Type cropListType = new TypeToken<List<FontPackage>>() {
                    }.getType();
                    list = new Gson().fromJson(fontString, cropListType);
                }
                storedFontsData = list;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return storedFontsData;
    }

    /**
     * A missing frame file caches an empty list from "[]"; a parse error leaves null and the next
     * call tries again.
     */
    public List<OnlineStickers> getFrameData() {
        if (storedOnlineFrames == null) {
            try {
                File frameFile = FileUtils.getFile(context.getFilesDir(), "data", "frames");
                String frameString;
                if (frameFile.exists()) frameString = FileUtils.readFileToString(frameFile, "UTF-8");
                else frameString = "[]";
                Type frameListType = new TypeToken<List<OnlineStickers>>() {
                }.getType();
                storedOnlineFrames = new Gson().fromJson(frameString, frameListType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return storedOnlineFrames;
    }

    /**
     * Syncs the shared content kinds from a single common version map. Each kind is downloaded
     * only when its server number is higher than the stored one, and a missing key counts as 0, so
     * it is skipped. Each fetch catches its own exceptions, so one failure does not stop the rest.
     * The callback gets onFetchAppDataSuccess on every path, including no network and errors; the
     * return value is true only when the version map request succeeded.
     */
    public boolean getNeededData(AppDataNewCallback appDataCallback) {
        try {
            AppUtil.addFirebaseLog(TAG, "getNeededData: ");
            if (!AppUtil.isNetworkAvailable(context)) {
                // Success is reported even without a network, so a waiting caller carries on with
                // the data it already has.
                appDataCallback.onFetchAppDataSuccess();
                return false;
            }
            MyApplication applicationObj = ((MyApplication) context.getApplicationContext());
            preferenceManager = applicationObj.getPreferenceManager();
            apiInterface = ApiClient.getClient().create(ApiInterface.class);
            //           CHECK COMMON
            String commonPath = AppUtil.getRemoteStringValue(context, "common_version_path");
            Response<Map<String, Integer>> commonResponse = apiInterface.getCommonVersion(commonPath).execute();
            if (commonResponse.isSuccessful()) {
                Map<String, Integer> commonMap = commonResponse.body();
                if (commonMap != null) {
                    //            FETCH STICKERS
                    int stickerVersion = commonMap.getOrDefault("sticker", 0);
                    if (stickerVersion > preferenceManager.getStickerVersion()) {
                        fetchStickerData(stickerVersion);
                    }
                    //           FETCH TEXT EFFECT
                    int textEffectVersion = commonMap.getOrDefault("texteffect", 0);
                    if (textEffectVersion > preferenceManager.getTextEffectVersion()) {
                        fetchTextEffectData(textEffectVersion);
                    }
                    //           FETCH BG
                    int bgVersion = commonMap.getOrDefault("bg", 0);
                    if (bgVersion > preferenceManager.getBgVersion()) {
                        fetchBgData(bgVersion);
                    }
                    //           FETCH FRAMES
                    int frameVersion = commonMap.getOrDefault("frame", 0);
                    if (frameVersion > preferenceManager.getFrameVersion()) {
                        fetchFrameData(frameVersion);
                    }
                    //          FETCH CROPPER
                    int cropVersion = commonMap.getOrDefault("crop", 0);
                    if (cropVersion > preferenceManager.getCropVersion()) {
                        fetchCropData(cropVersion);
                    }
                    //           FETCH FONTS
                    int fontVersion = commonMap.getOrDefault("font", 0);
                    if (fontVersion > preferenceManager.getFontVersion()) {
                        fetchFontData(fontVersion);
                    }
                    //           FETCH AUDIO
                    int audioVersion = commonMap.getOrDefault("audio", 0);
                    if (audioVersion > preferenceManager.getAudioVersion()) {
                        fetchAudioData(audioVersion);
                    }
                }
                // Reached even when the map body is null, in which case nothing is downloaded.
                appDataCallback.onFetchAppDataSuccess();
                return true;
            }
            AppUtil.addFirebaseLog(TAG, "getNeededData: Completed");
        } catch (
                Exception e) {
            AppUtil.logException(e);
        }
        appDataCallback.onFetchAppDataSuccess();
        return false;
    }

    /**
     * Parses the bundled templateData.json once. A read or parse error caches an empty list, so
     * later calls do not retry.
     */
    public List<OnlineTemplate> getOfflineTemplateData() {
        if (offlineTemplates == null) {
            try (InputStream inputStream = context.getAssets().open("assets/templateData.json")) {
                String JSON = IOUtils.toString(inputStream, "UTF-8");
                Type type = new TypeToken<List<OnlineTemplate>>() {
                }.getType();
                offlineTemplates = new Gson().fromJson(JSON, type);
            } catch (Exception e) {
                e.printStackTrace();
                offlineTemplates = new ArrayList<>();
            }
        }
        return offlineTemplates;
    }

    /**
     * Uses the saved sticker file when present, otherwise the built-in pack list. Returns an empty
     * Optional only when parsing failed.
     */
    public Optional<List<OnlineStickers>> getStickerData() {
        if (storedOnlineStickers == null) {
            try {
                File stickerFile = FileUtils.getFile(context.getFilesDir(), "data", "stickers");
                String stickerString;
                if (stickerFile.exists()) stickerString = FileUtils.readFileToString(stickerFile, "UTF-8");
                else
                    stickerString = "[{\"packageName\":\"search\",\"thumbnail\":\"asset://app_images/search.webp\",\"premium\":\"Y\"},{\"packageName\":\"shapes\",\"thumbnail\":\"asset://app_images/shapes.webp\"},{\"packageName\":\"sale\",\"thumbnail\":\"asset://app_images/sale.webp\"},{\"packageName\":\"ribbon\",\"thumbnail\":\"asset://app_images/ribbon.webp\"},{\"packageName\":\"music\",\"thumbnail\":\"asset://app_images/music.webp\"},{\"packageName\":\"love\",\"thumbnail\":\"asset://app_images/love.webp\"},{\"packageName\":\"sports\",\"thumbnail\":\"asset://app_images/sports.webp\"},{\"packageName\":\"festival\",\"thumbnail\":\"asset://app_images/festival.webp\"},{\"packageName\":\"social\",\"thumbnail\":\"asset://app_images/social.webp\"},{\"packageName\":\"others\",\"thumbnail\":\"asset://app_images/more.webp\",\"displayReference\":\"more\"}]";
                Type stickerListType = new TypeToken<List<OnlineStickers>>() {
                }.getType();
                storedOnlineStickers = new Gson().fromJson(stickerString, stickerListType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (storedOnlineStickers != null) {
            return Optional.of(storedOnlineStickers);
        }
        return Optional.empty();
    }

    /**
     * Reads and filters the downloaded templates on each call, with no cache, using a fresh
     * PreferenceManager. Without a downloaded file, or on any exception including a bad parse, it
     * returns the bundled offline templates unfiltered.
     */
    public List<OnlineTemplate> getTemplateDataDirect() {
        Log.d(TAG, "getTemplateDataDirect: ");
        PreferenceManager preferenceManager = new PreferenceManager(context);
        List<OnlineTemplate> onlineTemplates = null;
        try {
            File templateFile = FileUtils.getFile(context.getFilesDir(), "data", "onlinetemplate");
            if (templateFile.exists()) {
                String templateString = FileUtils.readFileToString(templateFile, "UTF-8");
                Type apiModel = new TypeToken<List<OnlineTemplate>>() {
                }.getType();
                List<OnlineTemplate> onlineTemplateListFull = new Gson().fromJson(templateString, apiModel);
                // With language "en", not premium and video off, a template with an empty lang or
                // lang "EN" is kept, while one with onlyPremium "Y" or isVideo "y" is dropped.
                String language = preferenceManager.getLanguage();
                boolean isPremium = preferenceManager.isPremium();
                boolean enableVideo = AppUtil.enableVideo(context, preferenceManager);
                // Keeps a template only if three things hold: its lang passes StringUtils.isEmpty or equals the
                // user's language ignoring case; it is not premium-only, unless the user is
                // premium; and it is not a video, unless video is enabled.
                onlineTemplates = onlineTemplateListFull.stream()
                                                        .filter(element -> (StringUtils.isEmpty(element.getLang()) || language.equalsIgnoreCase(element.getLang())) && (isPremium || !("Y".equalsIgnoreCase(element.getOnlyPremium()))) && (enableVideo || !("Y".equalsIgnoreCase(element.getIsVideo()))))
                                                        .collect(Collectors.toList());
            } else {
                // The offline list is returned as it is, so the language, premium and video
                // filters above do not apply to it.
                List<OnlineTemplate> onlineTemplateListFull = getOfflineTemplateData();
                if (onlineTemplateListFull != null) {
                    onlineTemplates = onlineTemplateListFull;
                } else {
                    onlineTemplates = new ArrayList<>();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback is the same cached list as getOfflineTemplateData, which callers share.
            onlineTemplates = getOfflineTemplateData();
            if (onlineTemplates == null) {
                onlineTemplates = new ArrayList<>();
            }
        }
        Log.d(TAG, "getTemplateDataDirect: End");
        return onlineTemplates;
    }

    /**
     * Parses the text-effects file into a generic map; numbers in it come out as Gson's default
     * types. A missing file or a failed parse gives an empty Optional, and the read is retried
     * next call.
     */
    public Optional<Map<String, Object>> getTextEffectsData() {
        if (storedTextEffectsData == null) {
            try {
                Type type = new TypeToken<Map<String, Object>>() {
                }.getType();
                File textEffectFile = FileUtils.getFile(context.getFilesDir(), "data", "texteffects");
                if (textEffectFile.exists()) {
                    String textEffectString = FileUtils.readFileToString(textEffectFile, "UTF-8");
                    Type mapType = new TypeToken<Map<String, Object>>() {
                    }.getType();
                    storedTextEffectsData = new Gson().fromJson(textEffectString, mapType);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                AppUtil.logException(e);
            }
        }
        if (storedTextEffectsData != null) {
            return Optional.of(storedTextEffectsData);
        }
        return Optional.empty();
    }

    /**
     * No cache: the banner file is parsed on every call, so a save is seen at once. A missing file
     * or a parse error gives an empty list.
     */
    public List<TopPromo> getTopBannerData() {
        ArrayList<TopPromo> topPromos = new ArrayList<>();
        try {
            File topBannerFile = FileUtils.getFile(context.getFilesDir(), "data", "topbanner");
            if (topBannerFile.exists()) {
                String topBannerString = FileUtils.readFileToString(topBannerFile, "UTF-8");
                Type listType = new TypeToken<List<TopPromo>>() {
                }.getType();
                return new GsonBuilder().registerTypeAdapter(LocalDate.class, new LocalDateAdapter().nullSafe()).create().fromJson(topBannerString, listType);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        return topPromos;
    }

    /**
     * Trending template ids as saved by fetchTrendingBasedOnVersion; no cache, and an empty list
     * when the file is missing or unreadable.
     */
    public List<Integer> getTrendingDirect() {
        List<Integer> items = new ArrayList<>();
        try {
            File trendingFile = FileUtils.getFile(context.getFilesDir(), "data", "trending");
            if (trendingFile.exists()) {
                String trendingString = FileUtils.readFileToString(trendingFile, "UTF-8");
                Type listType = new TypeToken<List<Integer>>() {
                }.getType();
                items = new Gson().fromJson(trendingString, listType);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        return items;
    }

    /**
     * Sends the image path as a text/plain body to the remove-bg URL and returns the enqueued Call
     * so the caller can cancel it, or null when offline. On success, the "url" value from the
     * response is added to the "remove_bg_image_url" prefix and downloaded by FileDownloadTask
     * into the remove-bg folder, which reports to the same listener.
     */
    public Call<Map<String, String>> removeBg(DownloadBackgroundTaskListener appDataCallback, String imgPath) {
        if (!AppUtil.isNetworkAvailable(context)) {
            appDataCallback.displayMessage(AppErrors.NO_INTERNET.toString());
            return null;
        } else {
            apiInterface = ApiClient.getClient().create(ApiInterface.class);
            RequestBody fileUri = RequestBody.create(MediaType.parse("text/plain"), imgPath);
            Call<Map<String, String>> call = apiInterface.removeBg(AppUtil.getRemoteStringValue(context, "remove_bg_url"), fileUri);
            Log.d("RemoveBg", "Request Sent:");
            call.enqueue(new Callback<Map<String, String>>() {
                @Override
                public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
                    try {
                        Log.d("RemoveBg", "Response Received:" + response.code());
                        // A successful response with no body or no "url" entry throws inside this
                        // try and is reported as IO_ERROR.
                        if (response.isSuccessful()) {
                            Log.d("RemoveBg", "Response Received:" + response.body().get("url"));
                            FileDownloadTask fileDownloadTask = new FileDownloadTask(context, appDataCallback);
                            FileDownloadParam fileDownloadParam = new FileDownloadParam();
                            fileDownloadParam.setDownloadUrl(AppUtil.getRemoteStringValue(context, "remove_bg_image_url") + response.body().get("url"));
                            fileDownloadParam.setDestFolder(AppUtil.getRemoveBgDestFolder(context));
                            fileDownloadTask.execute(Collections.singletonList(fileDownloadParam));
                        } else {
                            appDataCallback.displayMessage(AppErrors.IO_ERROR.toString());
                        }
                    } catch (Exception e) {
                        appDataCallback.displayMessage(AppErrors.IO_ERROR.toString());
                    }
                }

                @Override
                public void onFailure(Call<Map<String, String>> call, Throwable t) {
                    // Network failures and cancellations both arrive here and show IO_ERROR.
                    Log.e("RemoveBg", "Response Error:", t);
                    appDataCallback.displayMessage(AppErrors.IO_ERROR.toString());
                }
            });
            return call;
        }
    }

    /**
     * Each save method writes under the "data" folder with the same name its getter reads.
     * Renaming either side makes the getter fall back to its default.
     * A save drops its getter's cached copy, so data synced while the app runs is read next time.
     */
    public void saveAdConfigData(String templateData) throws IOException {
        // This save does not clear storedAdConfig; fetchAdConfigData sets that cache itself just
        // before calling here.
        AppUtil.saveFile(context, "adconfig", "data", templateData);
    }

    public void saveAudioData(String audioData) throws IOException {
        AppUtil.saveFile(context, "audio", "data", audioData);
        storedAudioItem = null;
    }

    public void saveBgData(String bgData) throws IOException {
        AppUtil.saveFile(context, "bg", "data", bgData);
        storedOnlineBg = null;
    }

    public void saveCropData(String cropData) throws IOException {
        AppUtil.saveFile(context, "crop", "data", cropData);
        storedOnlineCrop = null;
    }

    public void saveEventData(String eventData) throws IOException {
        // There is no event cache to clear; getEventData() reads this file on each call.
        AppUtil.saveFile(context, "event", "data", eventData);
    }

    public void saveFontData(String fontData) throws IOException {
        AppUtil.saveFile(context, "fonts", "data", fontData);
        storedFontsData = null;
    }

    public void saveFrameData(String frameData) throws IOException {
        AppUtil.saveFile(context, "frames", "data", frameData);
        storedOnlineFrames = null;
    }

    public void saveStickerData(String stickerData) throws IOException {
        AppUtil.saveFile(context, "stickers", "data", stickerData);
        storedOnlineStickers = null;
    }

    public void saveTemplateData(String templateData) throws IOException {
        // No cache to clear here either, because getTemplateDataDirect reads this file on each
        // call.
        AppUtil.saveFile(context, "onlinetemplate", "data", templateData);
    }

    public void saveTextEffectData(String textEffectData) throws IOException {
        AppUtil.saveFile(context, "texteffects", "data", textEffectData);
        storedTextEffectsData = null;
    }

    public void saveTopBannerData(String topBannerData) throws IOException {
        // getTopBannerData reads this file on each call, so no cache needs clearing.
        AppUtil.saveFile(context, "topbanner", "data", topBannerData);
    }

    public void saveTrendingData(String trending) throws IOException {
        // getTrendingDirect has no cache, so the new list is seen on its next call.
        AppUtil.saveFile(context, "trending", "data", trending);
    }

    /**
     * Fire-and-forget analytics: it returns early when offline or when the "send_data" remote flag
     * is off. The callbacks only log, and any exception while building the request is logged and
     * dropped.
     */
    public void sendData(PurchaseDataToSend purchaseDataToSend, boolean premiumScreen) {
        try {
            if (!AppUtil.isNetworkAvailable(context)) {
                return;
            }
            if (!AppUtil.getRemoteBooleanValue(context, "send_data")) {
                return;
            }
            apiInterface = ApiClient.getClient().create(ApiInterface.class);
            String simCountry;
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // The network country code is used first. When StringUtils.isEmpty says it is unusable, the
                // device locale's country is used instead, and any exception sends an empty
                // string.
                simCountry = telephonyManager.getNetworkCountryIso();
                if (StringUtils.isEmpty(simCountry)) {
                    simCountry = Locale.getDefault().getCountry();
                }
            } catch (Exception e) {
                simCountry = "";
                AppUtil.logException(e);
            }
            MyApplication applicationObj = ((MyApplication) context.getApplicationContext());
            preferenceManager = applicationObj.getPreferenceManager();
            LocalDateTime now = LocalDateTime.now();
            // Whole minutes since the first install: 2 hours and 5 minutes gives 125.
            long timeDiff = preferenceManager.firstInstallTime().until(now, ChronoUnit.MINUTES);
            // Retrofit binds these arguments by position, so their order must follow the sendData
            // declaration in ApiInterface.
            apiInterface.sendData(AppUtil.getRemoteStringValue(context, "data_url"), "YOUR_DATA_API_KEY", MyApplication.appLevelSettings.getAppVersion(), Build.VERSION.SDK_INT, Build.MODEL, preferenceManager.isPremium(), timeDiff, purchaseDataToSend.getTemplateId(), purchaseDataToSend.getTemplateName(), purchaseDataToSend.getScreenName(), purchaseDataToSend.getPosition(), purchaseDataToSend.getSection(), preferenceManager.getLanguage(), simCountry, premiumScreen, applicationObj.isFromNotification, purchaseDataToSend.isFromSuggestions(), MyApplication.notificationTrackId).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    Log.d(TAG, "onResponse: ");
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Log.d(TAG, "onFailure: ");
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "sendMail: ", e);
        }
    }

    /**
     * Sends user feedback as an email through an HTTP mail API, with a block of device and premium
     * information placed before the user's message. Offline, it shows a toast and sends nothing.
     * Errors are only logged.
     */
    public void sendMail(String email, String name, String message) {
        try {
            if (!AppUtil.isNetworkAvailable(context)) {
                Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                return;
            }
            MyApplication applicationObj = ((MyApplication) context.getApplicationContext());
            preferenceManager = applicationObj.getPreferenceManager();
            String mailTo = AppUtil.getRemoteStringValue(context, "feedback_email");
            String api_key = "YOUR_MAILGUN_API_KEY";
            // The key becomes an HTTP Basic header for user "api"; NO_WRAP keeps the Base64 text
            // on one line so the header stays valid.
            String auth = "Basic " + Base64.encodeToString(("api:" + api_key).getBytes(), android.util.Base64.NO_WRAP);
            apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // Premium users get a "Premium - " prefix and users who only tried premium get
            // "Customer - ", so the name "Guest" becomes "Premium - Guest" or "Customer - Guest".
            if (preferenceManager.isPremium()) {
                name = "Premium - " + name;
            } else if (preferenceManager.triedPremium()) {
                name = "Customer - " + name;
            }
            String newMessage = "Phone Info: " + "\n\n App Version: " + MyApplication.appLevelSettings.getAppVersion() + "\n Model: " + Build.MODEL + "\n API Level: " + Build.VERSION.SDK_INT + "\n Display: " + Build.DISPLAY + "\n Device: " + Build.BRAND + "\n isPremium: " + preferenceManager.isPremium() + "\n triedPremium: " + preferenceManager.triedPremium() + "\n";
            // This local PreferenceManager hides the field for the rest of the method; it is only
            // used to read board and class.
            PreferenceManager preferenceManager = new PreferenceManager(context);
            // Both lines are added only when board and class are both non-empty.
            if (StringUtils.isNoneEmpty(preferenceManager.getBoard(), preferenceManager.getStd())) {
                newMessage += "\nClass: " + preferenceManager.getStd() + "\nBoard: " + preferenceManager.getBoard();
            }
            newMessage = newMessage + message;
            apiInterface.sendMail("https://api.mailgun.net/v3/YOUR_MAILGUN_DOMAIN/messages", auth, email, mailTo, name, newMessage).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    Log.d(TAG, "onResponse: ");
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Log.d(TAG, "onFailure: ");
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "sendMail: ", e);
        }
    }

    /**
     * Same gating and country lookup as sendData, but behind the "send_purchase_data" flag and
     * with the install-age minutes sent as a string.
     */
    public void sendPosterSale(PurchaseDataToSend purchaseDataToSend, String screen, String position) {
        try {
            if (!AppUtil.isNetworkAvailable(context)) {
                return;
            }
            if (!AppUtil.getRemoteBooleanValue(context, "send_purchase_data")) {
                return;
            }
            apiInterface = ApiClient.getClient().create(ApiInterface.class);
            String simCountry;
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                simCountry = telephonyManager.getNetworkCountryIso();
                if (StringUtils.isEmpty(simCountry)) {
                    simCountry = Locale.getDefault().getCountry();
                }
            } catch (Exception e) {
                simCountry = "";
                AppUtil.logException(e);
            }
            MyApplication applicationObj = ((MyApplication) context.getApplicationContext());
            preferenceManager = applicationObj.getPreferenceManager();
            LocalDateTime now = LocalDateTime.now();
            long timeDiff = preferenceManager.firstInstallTime().until(now, ChronoUnit.MINUTES);
            // Positional arguments again: their order must follow the sendPurchase declaration in
            // ApiInterface.
            apiInterface.sendPurchase(AppUtil.getRemoteStringValue(context, "purchase_data_url"), "YOUR_DATA_API_KEY", screen, position, purchaseDataToSend.getTemplateId(), purchaseDataToSend.getTemplateName(), purchaseDataToSend.getPurchaseType(), MyApplication.appLevelSettings.getAppVersion(), Build.VERSION.SDK_INT, purchaseDataToSend.getScreenName(), purchaseDataToSend.getPosition(), purchaseDataToSend.getSection(), String.valueOf(timeDiff), preferenceManager.getLanguage(), simCountry, applicationObj.isFromNotification, purchaseDataToSend.isFromSuggestions(), MyApplication.notificationTrackId).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    Log.d(TAG, "onResponse: ");
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Log.d(TAG, "onFailure: ");
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "sendMail: ", e);
        }
    }

    /**
     * Uploads a template JSON file and its image as multipart parts named "template" and "image"
     * to the URL in the posterurl string resource. There is no network check, and the result is
     * shown only as a toast.
     */
    public void uploadPoster(int userId, File jsonFile, File imgFile, String posterId, String posterName, String tags) {
        MultipartBody.Part templateJson = MultipartBody.Part.createFormData("template", jsonFile.getName(), RequestBody.create(MediaType.parse("*/*"), jsonFile));
        MultipartBody.Part posterJpeg = MultipartBody.Part.createFormData("image", imgFile.getName(), RequestBody.create(MediaType.parse("*/*"), imgFile));
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.uploadAttachment(context.getString(R.string.posterurl), userId, templateJson, posterJpeg, posterId, posterName, tags).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(context, "Success with ID:" + response.body(), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // The error body is read as text and shown as is; a failure while reading
                        // it is only printed.
                        String error = response.errorBody().string();
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * No cache: the event file is parsed on each call. A missing file parses "{}" into an
     * EventData with default fields, and a parse error returns the empty instance made first.
     */
    public EventData getEventData() {
        EventData offlineTemplates = new EventData();
        try {
            File eventFile = FileUtils.getFile(context.getFilesDir(), "data", "event");
            String eventString;
            if (eventFile.exists()) {
                eventString = FileUtils.readFileToString(eventFile, "UTF-8");
            } else {
                eventString = "{}";
            }
            Type type = new TypeToken<EventData>() {
            }.getType();
            offlineTemplates = new Gson().fromJson(eventString, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return offlineTemplates;
    }

    /**
     * Writes and reads LocalDate in its ISO year-month-day text form; null values are handled by
     * the nullSafe wrapper added where it is registered.
     */
    private static final class LocalDateAdapter extends TypeAdapter<LocalDate> {
        @Override
        public void write(JsonWriter jsonWriter, LocalDate localDate) throws IOException {
            jsonWriter.value(localDate.toString());
        }

        @Override
        public LocalDate read(JsonReader jsonReader) throws IOException {
            return LocalDate.parse(jsonReader.nextString());
        }
    }

    public interface AppDataCallback {
        void onFetchAppDataFailed(AppErrors error);

        void onFetchAppDataSuccess();
    }

    /**
     * Used by getNeededData, getEventData(callback) and the banner step of the template sync;
     * getNeededData reports success even when nothing was fetched.
     */
    public interface AppDataNewCallback {
        void onFetchAppDataFailed(AppErrors error);

        void onFetchAppDataNoChange();

        void onFetchAppDataSuccess();
    }

    /**
     * Gets exactly one outcome per template sync. onAdConfigUpdated fires only when templates,
     * trending and events are all unchanged and a new ad config was saved.
     */
    public interface AppDataTemplateCallback {
        void onAdConfigUpdated();

        void onFetchAppDataFailed(AppErrors error);

        void onFetchAppDataNoChange();

        void onFetchAppDataSuccess();
    }
}
