/*
 * Declares the Retrofit HTTP calls the app makes: two report calls that carry all their data in
 * query parameters, a file upload, an image-and-mask form post, a background-removal post,
 * Unsplash and Pixabay image searches, a set of plain GET fetches for fonts, stickers, templates,
 * banners, events, audio, translations and text effects, and a mail send. Every method takes its
 * full address through @Url, so one interface serves several hosts and the caller picks each
 * endpoint. Each method returns an unexecuted Call that the caller must run with execute or
 * enqueue.
 */
package com.evroza.postermaker.data.api;

import com.evroza.postermaker.data.model.AudioItem;
import com.evroza.postermaker.data.model.EventData;
import com.evroza.postermaker.data.model.FontPackage;
import com.evroza.postermaker.data.model.pixabay.PixabayResult;
import com.evroza.postermaker.data.model.stickers.OnlineStickers;
import com.evroza.postermaker.data.model.unsplash.UnSplashResult;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiInterface {

    @Multipart
    @POST
    Call<String> uploadAttachment
            (
                    @Url String url,
                    @Query("id") int id,
                    @Part MultipartBody.Part file,
                    @Part MultipartBody.Part file2,
                    @Query("category") String category,
                    @Query("background") String bg,
                    @Query("sticker") String sticker
            );

    @POST
    Call<Void> sendData
            (
                    @Url String url,
                    @Query("apiKey") String apiKey,
                    @Query("appVersion") int appVersion,
                    @Query("osVersion") int osVersion,
                    @Query("device") String device,
                    @Query("isPremium") boolean isPremium,
                    @Query("minutesFromInstall") long minutesFromInstall,
                    @Query("templateId") Integer currentTemplateId,
                    @Query("templateName") String currentTemplateName,
                    @Query("screen") String screen,
                    @Query("position") Integer position,
                    @Query("section") String section,
                    @Query("language") String language,
                    @Query("country") String country,
                    @Query("fromDownload") boolean fromDownload,
                    @Query("fromNotification") boolean fromNotification,
                    @Query("fromSuggestion") boolean fromSuggestion,
                    @Query("trackId") String trackItId
            );

    /**
     * Same query-only shape as sendData, with null values omitted; plan, price and days are
     * strings, so a price like 4.99 is sent exactly as the caller formats it.
     */
    @POST
    Call<Void> sendPurchase
            (
                    @Url String url,
                    @Query("apiKey") String apiKey,
                    @Query("plan") String plan,
                    @Query("price") String price,
                    @Query("templateId") Integer currentTemplateId,
                    @Query("templateName") String currentTemplateName,
                    @Query("purchaseType") String purchaseType,
                    @Query("appVersion") int appVersion,
                    @Query("osVersion") int osVersion,
                    @Query("screen") String screen,
                    @Query("position") Integer position,
                    @Query("section") String section,
                    @Query("days") String days,
                    @Query("language") String language,
                    @Query("country") String country,
                    @Query("fromNotification") boolean fromNotification,
                    @Query("fromSuggestion") boolean fromSuggestion,
                    @Query("trackId") String trackItId
            );

    /**
     * Posts two Base64 strings as URL-encoded form fields input_image and mask_image, with the
     * token placed verbatim in the Authorization header, so any scheme prefix must already be part
     * of the string; the reply is read as a flat string-to-string map.
     */
    @FormUrlEncoded
    @POST
    Call<Map<String, String>> inPaint
            (
                    @Url String url,
                    @Header("Authorization") String token,
                    @Field("input_image") String imageBase64,
                    @Field("mask_image") String maskBase64
            );

    /**
     * The access key travels as the client_id query parameter rather than a header; page and
     * per_page let the caller step through results.
     */
    @GET
    Call<UnSplashResult> searchUnsplash
            (
                    @Url String url,
                    @Query("client_id") String clientId,
                    @Query("page") int page,
                    @Query("per_page") int perPage,
                    @Query("query") String queryStr
            );

    /**
     * Like searchUnsplash but the key goes in key and the search text in q; a null colors value
     * drops that filter from the URL.
     */
    @GET
    Call<PixabayResult> searchPixabay
            (
                    @Url String url,
                    @Query("key") String key,
                    @Query("page") int page,
                    @Query("per_page") int perPage,
                    @Query("q") String queryStr,
                    @Query("colors") String colors
            );

    /**
     * Takes a prebuilt RequestBody so the caller chooses its content type and encoding; unlike the
     * other POSTs, nothing is added to the URL here.
     */
    @POST
    Call<Map<String, String>> removeBg
            (
                    @Url String url,
                    @Body RequestBody body
            );

    /**
     * Version and content fetches come in pairs (fonts, stickers, online templates, text effects),
     * each a plain GET to a caller-given URL; the version calls return a bare integer or a
     * name-to-integer map.
     */
    @GET
    Call<Integer> getFontVersion
            (
                    @Url String url
            );

    @GET
    Call<List<FontPackage>> getFonts
            (
                    @Url String url
            );

    @GET
    Call<Integer> getStickerVersion
            (
                    @Url String url
            );

    @GET
    Call<List<OnlineStickers>> getStickers
            (
                    @Url String url
            );

    @GET
    Call<Map<String, Integer>> getOnlineTemplatesVersion
            (
                    @Url String url
            );

    /**
     * Declared as Object, so the result's shape is left to the configured converter and the caller
     * must inspect or cast it.
     */
    @GET
    Call<Object> getOnlineTemplates
            (
                    @Url String url
            );

    @GET
    Call<Object> getTopBannerData
            (
                    @Url String url
            );

    @GET
    Call<List<Integer>> getTrendingTemplates
            (
                    @Url String url
            );

    @GET
    Call<Map<String, Integer>> getCommonVersion
            (
                    @Url String url
            );

    @GET
    Call<EventData> getEvents
            (
                    @Url String url
            );

    @GET
    Call<List<AudioItem>> getAudio
            (
                    @Url String url
            );

    /**
     * ResponseBody is handed back raw, without any converter, and the caller must close it after
     * reading.
     */
    @GET
    Call<ResponseBody> getTranslation
            (
                    @Url String url
            );

    @GET
    Call<Integer> getTextEffectsVersion
            (
                    @Url String url
            );

    @GET
    Call<Object> getTextEffects
            (
                    @Url String url
            );

    /**
     * from, to, subject and message are sent as form fields.
     */
    @FormUrlEncoded
    @POST
    Call<Void> sendMail(
            @Url String url,
            @Header("Authorization") String apiKey,
            @Field("from") String from,
            @Field("to") String to,
            @Field("subject") String subject,
            @Field("text") String message);
}
