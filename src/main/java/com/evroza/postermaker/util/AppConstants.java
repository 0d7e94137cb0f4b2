/*
 * Holds the app's shared string constants and two builders of default lookup tables. Most fields
 * are string keys, and getFirebaseConfigDefaults pairs them with fallback values: String, Boolean
 * or Integer, many of the strings being JSON text that a reader must parse. getStickerPath maps
 * sticker group names to directories under the bundled assets. Both methods build a new HashMap on
 * each call, so no state passes through them. The mutable state that any class can change lies in
 * the non-final static fields premiumCost, SKIP_MEMORY_CACHE and blockedCountries. No call order
 * is needed.
 */
package com.evroza.postermaker.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is static, so the class is only ever used through its name; the key constants mean
 * nothing on their own and get their values in getFirebaseConfigDefaults.
 */
public class AppConstants {

    public static final String USER_INDIAN = "Indian";

    /**
     * These are compile-time constants, so the compiler copies their values into every class that
     * reads them; after changing one, rebuild those classes as well as this one.
     */
    public static final String GOOGLE_INTER_AD = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    public static final String INTER_AD = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    /**
     * Private and read only here, where it becomes the default for REMOTE_HOME_RECTANGLE_AD_ID; a
     * value set for that remote key replaces it at run time.
     */
    private static final String GOOGLE_HOME_RECTANGLE_AD = "YOUR_ADMOB_RECTANGLE_AD_UNIT_ID";
    private static final String HOME_ADMOB_NATIVE_LARGE_AD = "";
    /**
     * Prefix for files bundled in the app's assets. PRO_IMAGE_PATH appends to it, but the sticker
     * paths and several JSON defaults spell the same prefix out literally, so changing this
     * constant does not change them.
     */
    public static final String ASSET_URL_PREFIX = "file:///android_asset/";

    /**
     * Placement names are matched as exact strings, so mixed styles such as HomeTemplatesNew
     * beside snake_case names must stay exactly as written.
     */
    public static final String PRO_AD_PLACEMENT_HOME = "home";
    public static final String PRO_AD_PLACEMENT_HOME2 = "home2";
    public static final String PRO_AD_PLACEMENT_TEMPLATES = "templates";
    public static final String PRO_AD_PLACEMENT_ALL_TEMPLATES = "all_templates";
    public static final String PRO_AD_PLACEMENT_STICKERS = "stickers";
    public static final String PRO_AD_PLACEMENT_HOME_TEMPLATES_NEW = "HomeTemplatesNew";
    public static final String PRO_AD_PLACEMENT_FRAME_PACKAGE = "frame_package";
    public static final String PRO_AD_PLACEMENT_BG_PACKAGE = "bg_package";
    public static final String PRO_AD_PLACEMENT_CROP_PACKAGE = "crop_package";
    public static final String PRO_AD_PLACEMENT_STICKER_PACKAGE = "sticker_package";
    /**
     * Ends with an underscore and is a prefix, not a whole placement; joining it with a name such
     * as sale gives home_sale.
     */
    public static final String PRO_AD_PLACEMENT_REDESIGN_HOME_PREFIX = "home_";

    /**
     * Source keys come in pairs: one names a JSON content document, the other a separate version
     * document. The defaults for this pair point at a templates document and a version document.
     */
    public static final String TEMPLATE_SOURCE = "templateSource";
    public static final String TEMPLATE_VERSION_SOURCE = "templateVersionSource";
    public static final String TRENDING_SOURCE = "trendingSource";
    public static final String TRENDING_VERSION_SOURCE = "trendingVersionSource";
    /**
     * Its default is one comma-separated string, in,br, not a list, so it has to be split on
     * commas to get its two country codes.
     */
    public static final String TRENDING_COUNTRIES = "trending_countries";
    public static final String REMOTE_TOP_BANNER_SOURCE = "topBannerSource";
    public static final String REMOTE_TOP_BANNER_VERSION_SOURCE = "topBannerVersionSource";
    public static final String REMOTE_AD_CONFIG_SOURCE = "adConfigSource";
    public static final String REMOTE_AD_CONFIG_VERSION_SOURCE = "adConfigVersionSource";
    /**
     * Suffixes such as _v2 and _v3 belong to the key text itself; changing them makes the app read
     * a different remote entry. The Java constant name carries no suffix.
     */
    public static final String REMOTE_AD_CONFIGS = "pro_ad_configs_v2";
    public static final String REMOTE_SHOW_AD_CONFIGS = "show_pro_ad_configs_v2";
    public static final String REMOTE_FORCE_LATEST_VERSION = "force_latest_version";
    public static final String REMOTE_DEVICE_BLOCKED = "device_blocked";
    public static final String REMOTE_DEVICE_BLOCKED_MODELS = "device_blocked_models";
    /**
     * Defaults to the Integer 7 alongside REMOTE_DEVICE_BLOCKED false and an empty JSON array for
     * the blocked models.
     */
    public static final String REMOTE_BLOCKED_WARNING_DAYS = "blocked_warning_days";
    public static final String REMOTE_LATEST_VERSION = "latest_version";
    public static final String REMOTE_PRO_BANNER_TEXT = "pro_banner_text";
    public static final String REMOTE_PRO_BANNER_TEXT_COLOR = "pro_banner_text_color";
    public static final String REMOTE_PRO_BANNER = "pro_banner";
    public static final String REMOTE_SHOW_NEW_PRO_PAGE = "show_new_pro_page";
    public static final String REMOTE_SHOW_OFFER_TOP_BANNER = "show_offer_top_banner";
    public static final String REMOTE_SHOW_OFFER_UNLOCK_INTRO = "show_offer_unlock_intro";
    public static final String REMOTE_SALE_PAGE_CONFIG = "sale_page_config_v3";
    /**
     * Four image and target pairs numbered 1 to 4; every one defaults to an empty string.
     */
    public static final String SLIDE_1_IMAGE = "slide1_image";
    public static final String SLIDE_1_TARGET = "slide1_target";
    public static final String SLIDE_2_IMAGE = "slide2_image";
    public static final String SLIDE_2_TARGET = "slide2_target";
    public static final String SLIDE_3_IMAGE = "slide3_image";
    public static final String SLIDE_3_TARGET = "slide3_target";
    public static final String SLIDE_4_IMAGE = "slide4_image";
    public static final String SLIDE_4_TARGET = "slide4_target";
    public static final String SLIDE_DIRECTORY = "slide";
    /**
     * Same text as SLIDE_DIRECTORY, so renaming that folder constant also renames this remote key.
     * Its default is an empty JSON array.
     */
    public static final String REMOTE_SLIDE = SLIDE_DIRECTORY;
    public static final String REMOTE_SHOW_RATING = "show_rating";
    public static final String REMOTE_FEEDBACK_EMAIL = "feedback_email";
    public static final String REMOTE_BLOCK_RATING_ON_WEEKEND = "block_rating_weekend";
    public static final String REMOTE_RATING_COUNT = "rating_count";
    public static final String REMOTE_ALLOW_RATING_FORCED = "allow_rating_forced";
    public static final String REMOTE_SHOW_RATING_DOWNLOAD = "show_rating_download";
    public static final String REMOTE_SHOW_RATING_BASED_ON_COUNT = "show_rating_count";
    public static final String REMOTE_SHOW_RATING_EDITOR_BACK = "show_rating_editor_back";
    /**
     * Defaults to the Integer 0.
     */
    public static final String REMOTE_CUSTOM_THRESHOLD = "custom_threshold";
    public static final String REMOTE_ENABLE_LOW_RAM_MESSAGE = "enable_low_ram_message";
    public static final String REMOTE_ENABLE_LOW_RAM_MESSAGE_2GB = "enable_low_ram_message_2gb";
    public static final String REMOTE_WEBVIEW_LOG = "webview_log";
    public static final String REMOTE_WEBVIEW_GC = "webview_gc";
    public static final String REMOTE_WEBVIEW_ENABLE_CACHE = "webview_enable_cache";
    public static final String REMOTE_ENABLE_FIREBASE_LOG = "enable_firebase_log";
    public static final String REMOTE_LOG_WEBVIEW_VERSION = "log_webview_version";
    public static final String REMOTE_RATING_MIN_CHECK = "rating_min_check";
    public static final String REMOTE_TEXT_EFFECT_PATH = "text_effect_path";
    public static final String REMOTE_TEXT_EFFECT_IMAGE_PATH = "text_effect_image_path";
    /**
     * Defaults to the Integer 180, stored unboxed as a plain int literal and autoboxed into the
     * map.
     */
    public static final String REMOTE_HOME_RATING_TIME = "home_rating_time";
    public static final String REMOTE_BG_REMOVE_URL = "remove_bg_url";
    public static final String REMOTE_BG_REMOVE_IMAGE_URL = "remove_bg_image_url";
    public static final String REMOTE_STICKER_PATH = "sticker_path";
    public static final String REMOTE_STICKER_VERSION_PATH = "sticker_version_path";
    public static final String REMOTE_BG_PATH = "bg_path";
    public static final String REMOTE_BG_VERSION_PATH = "bg_version_path";
    public static final String REMOTE_EVENT_PATH = "event_path";
    public static final String REMOTE_EVENT_VERSION_PATH = "event_version_path";
    public static final String REMOTE_AUDIO_PATH = "audio_path";
    public static final String REMOTE_CROP_PATH = "crop_path";
    public static final String REMOTE_CROP_VERSION_PATH = "crop_version_path";
    public static final String REMOTE_FRAME_PATH_NEW = "frame_path_new";
    public static final String REMOTE_FRAME_VERSION_PATH_NEW = "frame_version_path_new";
    public static final String REMOTE_FONT_PATH = "font_path_new";
    public static final String REMOTE_FONT_VERSION_PATH = "font_version_path_new";
    public static final String REMOTE_COMMON_VERSION_PATH = "common_version_path";
    public static final String REMOTE_TRANSLATION_PATH = "translation_path";
    public static final String REMOTE_TRANSLATION_VERSION_PATH = "translation_version_path";
    /**
     * Its default is a JSON array of slide objects whose slideType values match the PRO_SLIDE_TYPE
     * constants further down.
     */
    public static final String REMOTE_PRO_SLIDES = "pro_slides";
    public static final String REMOTE_SHOW_AD = "show_ad";
    public static final String REMOTE_BLOCK_AD_ON_LOW_RAM = "block_ad_on_low_ram";
    public static final String REMOTE_SHOW_GOOGLE_AD = "show_google_ad";
    public static final String REMOTE_INIT_GOOGLE_AD = "init_google_ad";
    /**
     * The _v4 suffix is part of the key; this one defaults to false, unlike most other ad
     * switches, which default to true.
     */
    public static final String REMOTE_SHOW_HOME_AD = "show_home_ad_v4";
    public static final String REMOTE_SHOW_INTER_AD = "show_inter_ad";
    public static final String REMOTE_HOME_AD_POSITION = "home_ad_position";
    public static final String REMOTE_SHOW_ADMOB_NATIVE_LARGE_AD = "show_admob_native_large_ad_new";
    public static final String REMOTE_SHOW_ADMOB_RECT_AD = "show_admob_rect_ad_new";
    public static final String REMOTE_HOME_LARGE_NATIVE_AD_ID = "home_large_native_ad_id";
    public static final String REMOTE_HOME_RECTANGLE_AD_ID = "home_rectangle_ad_id";
    /**
     * Defaults to the Integer 3; the neighbouring REMOTE_INTER_AD_TIME defaults to the Integer 50.
     */
    public static final String REMOTE_AD_COUNT = "ad_count";
    public static final String REMOTE_INTER_AD_TIME = "inter_ad_time";
    public static final String REMOTE_SHOW_SAVE_BACK_AD = "show_save_back_ad_v2";
    public static final String REMOTE_AD_ASK_CONSENT = "ad_ask_consent";
    public static final String REMOTE_SHOW_AD_WEBVIEW_FORCE_SHOW = "show_ad_webview_force_show";
    public static final String REMOTE_SHOW_AD_FRAME_PACK = "show_ad_frame_pack";
    public static final String REMOTE_SHOW_AD_FRAME_ITEM = "show_ad_frame_item";
    public static final String REMOTE_SHOW_AD_TEXT_ITEM = "show_ad_text_item";
    public static final String REMOTE_SHOW_AD_STICKER_PACK = "show_ad_sticker_pack";
    public static final String REMOTE_SHOW_AD_STICKER_ITEM = "show_ad_sticker_item";
    public static final String REMOTE_SHOW_AD_IMAGE_OK = "show_ad_image_ok";
    public static final String REMOTE_SHOW_REMOVE_BG = "show_remove_bg";
    public static final String REMOTE_ADJUST_IMAGE_ORIENTATION = "adjust_image_orientation";
    public static final String REMOTE_SHOW_RELATED = "show_related";
    public static final String REMOTE_ENABLE_PRO = "enable_pro";
    public static final String REMOTE_FFMPEG_BACKGROUND = "ffmpeg_background";
    public static final String REMOTE_USE_RECYCLER = "use_recycler";
    public static final String REMOTE_SUB_PREMIUM_POINTS = "sub_premium_points";
    /**
     * The default and recommended products both default to poster_monthly_plan, which is also the
     * first entry in the subscription products JSON array. The lifetime product is not in that
     * array.
     */
    public static final String REMOTE_SUB_DEFAULT_PRODUCT = "sub_default_product_v3";
    public static final String REMOTE_SUB_RECOMMENDED_PRODUCT = "sub_recommended_product_v3";
    public static final String REMOTE_SUB_LIFETIME_PRODUCT = "sub_lifetime_product_v3";
    public static final String REMOTE_SUB_SUBSCRIPTION_PRODUCTS = "sub_subscription_products_v3";
    public static final String REMOTE_SUB_IMAGE = "sub_image";
    public static final String REMOTE_SUB_RESET_PREMIUM = "sub_reset_premium";
    /**
     * Pairs with REMOTE_SEND_PURCHASE_DATA, which defaults to true. REMOTE_DATA_URL defaults to an
     * empty string and its switch REMOTE_SEND_DATA to false.
     */
    public static final String REMOTE_PURCHASE_DATA_URL = "purchase_data_url";
    public static final String REMOTE_DATA_URL = "data_url";
    public static final String REMOTE_SEND_PURCHASE_DATA = "send_purchase_data";
    public static final String REMOTE_SEND_DATA = "send_data";
    public static final String REMOTE_SUB_THEME = "sub_theme";
    public static final String REMOTE_SHOW_PENDING_WORK = "show_pending_work";
    public static final String REMOTE_SHOW_PRO_STARTUP = "show_pro_startup";
    public static final String REMOTE_SHOW_PRO_RETURN_USER = "show_pro_return_user";
    public static final String REMOTE_PRO_RETURN_USER_DAYS = "pro_return_user_days";
    public static final String REMOTE_SHOW_PENDING_WORK_ON_CRASH = "show_pending_work_on_crash";
    public static final String REMOTE_WAIT_AD_INIT = "wait_ad_init";
    /**
     * The trailing digit is part of the key name, as is the 2 in fetch_trending2.
     */
    public static final String REMOTE_BLOCK_HOME_REFRESH = "block_home_refresh3";
    public static final String REMOTE_FETCH_TRENDING = "fetch_trending2";
    public static final String REMOTE_SHOW_TOP_BANNER = "show_top_banner";

    public static final String REMOTE_FETCH_EVENTS = "fetch_events";
    public static final String REMOTE_HIDE_VIDEO_FOR_RAM = "hide_video_for_ram";
    /**
     * Defaults to the Integer 2048, paired with REMOTE_HIDE_VIDEO_FOR_RAM true.
     */
    public static final String REMOTE_HIDE_VIDEO_FOR_RAM_LIMIT = "hide_video_for_ram_limit";
    public static final String REMOTE_CLOSE_ON_WEBVIEW_CRASH = "close_on_webview_crash";
    public static final String REMOTE_WAIT_EDITOR_FOR_AD = "wait_editor_for_ad";
    /**
     * Defaults to the Integer 4000, paired with REMOTE_WAIT_EDITOR_FOR_AD true.
     */
    public static final String REMOTE_WAIT_EDITOR_FOR_AD_TIME = "wait_editor_for_ad_time";
    public static final String REMOTE_SET_WEBVIEW_DIRECTORY = "webview_directory";
    public static final String REMOTE_IMAGE_SKIP_CACHE = "image_skip_cache";
    public static final String REMOTE_RUN_DIRECT_IN_SERVICE = "run_direct_service";



    // schedule remote config keys
    public static final String REMOTE_SCHEDULE_ENABLED = "schedule_enabled";
    /**
     * Its default is a JSON array of hour and minute objects, not a single time.
     */
    public static final String REMOTE_SCHEDULE_TIME = "schedule_time";


    public static final String REMOTE_SHOW_HELP_TOOLBAR = "show_help_toolbar";
    /**
     * Defaults to an empty string, and REMOTE_SHOW_HELP_TOOLBAR to false.
     */
    public static final String REMOTE_HELP_URL = "help_url";


    // home categories
    public static final String REMOTE_HOME_HOME_CATEGORIES = "home_home_categories";
    /**
     * Each home category key is home_, then a tab key, then _categories. For example, the tab key
     * eventdesigns in the REMOTE_TAB_ITEMS default matches home_eventdesigns_categories. Each
     * value is a JSON array of objects with a category and an optional display label.
     */
    public static final String REMOTE_HOME_POSTER_CATEGORIES = "home_poster_categories";
    public static final String REMOTE_HOME_EVENT_CATEGORIES = "home_eventdesigns_categories";
    public static final String REMOTE_HOME_SOCIAL_CATEGORIES = "home_socialmedia_categories";
    public static final String REMOTE_HOME_AD_CATEGORIES = "home_ad_categories";
    public static final String REMOTE_HOME_CARD_CATEGORIES = "home_card_categories";
    public static final String REMOTE_HOME_LOGO_CATEGORIES = "home_logo_categories";
    public static final String REMOTE_HOME_INVITATION_CATEGORIES = "home_invitation_categories";
    /**
     * Unlike the other home category keys, this one has no entry in getFirebaseConfigDefaults.
     */
    public static final String REMOTE_HOME_PLACEHOLDER_CATEGORIES = "home_placeholder_categories";
    public static final String REMOTE_HOME_TEMPLATES_CATEGORIES = "home_templates_categories";


    // templates categories
    public static final String REMOTE_TEMPLATE_CATEGORY = "template_categories_new";
    /**
     * Defaults to an empty JSON array, so no template is featured unless the remote value supplies
     * some.
     */
    public static final String REMOTE_FEATURED_TEMPLATES = "featured_templates_new";
    /**
     * Both premium lists are JSON arrays of template names that must match exactly, including
     * spaces and parentheses as in template (16). That name appears in both lists.
     */
    public static final String REMOTE_PREMIUM_TEXTEFFECTS = "premium_texteffects";
    public static final String REMOTE_PREMIUM_TEMPLATES = "premium_templates";
    /**
     * Its default lists eight tabs, each with a key, a displayRef and an image.
     * REMOTE_SHOW_HOME_TABS defaults to false.
     */
    public static final String REMOTE_TAB_ITEMS = "tab_items";
    public static final String REMOTE_SHOW_HOME_TABS = "show_home_tabs";

    // home categories home icons
    public static final String HOME_ICON_CATEGORY_REMOTE_KEY = "home_icon_categories";
    public static final String HOME_TEMPLATE_CATEGORY_REMOTE_KEY = "home_template_categories_new";

    /**
     * Holds only the base endpoint, with no trailing slash and no query parameters.
     */
    public static final String PIXABAY_SEARCH_URL = "https://pixabay.com/api";

    /**
     * These values match the slideType fields in the REMOTE_PRO_SLIDES default, except frame,
     * which no default slide uses. The default also has a removebg slide, whose value equals
     * FEATURE_REMOVE_BG instead.
     */
    public static final String PRO_SLIDE_TYPE_REPLACE = "replace";
    public static final String PRO_SLIDE_TYPE_RESIZE = "resize";
    public static final String PRO_SLIDE_TYPE_TRANSPARENT = "transparent";
    public static final String PRO_SLIDE_TYPE_COLOR = "color";
    public static final String PRO_SLIDE_TYPE_DEFAULT = "default";
    public static final String PRO_SLIDE_TYPE_PROFESSIONAL = "professional";
    public static final String PRO_SLIDE_TYPE_CROP = "crop";
    public static final String PRO_SLIDE_TYPE_FRAME = "frame";
    public static final String PRO_SLIDE_TYPE_IMAGE = "image";
    /**
     * Built by concatenation at compile time: the asset prefix followed by app_images/crown.png.
     */
    public static final String PRO_IMAGE_PATH = ASSET_URL_PREFIX + "app_images/crown.png";

    /**
     * Both values appear as category entries in the REMOTE_HOME_HOME_CATEGORIES default, written
     * there as literal text rather than through these constants.
     */
    public static final String CATEGORY_TRENDING = "trending";
    public static final String CATEGORY_UPCOMING_EVENTS = "upcomingevents";
    /**
     * The colon and :// prefixes mark what kind of target a string names. For example,
     * CATEGORY_PREFIX + "sale" gives category:sale, and FEATURE_PREFIX + FEATURE_FILTER gives
     * feature:filter.
     */
    public static final String CATEGORY_PREFIX = "category:";
    public static final String URL_PREFIX_EXTERNAL = "external://";
    public static final String URL_PREFIX_SCREEN = "screen://";
    public static final String FEATURE_FILTER = "filter";
    public static final String FEATURE_PREFIX = "feature:";
    /**
     * The three select types are distinct exact strings; uploadsticker is a prefix of
     * uploadstickerwithoutcrop, so a startsWith test would match both.
     */
    public static final String UPLOAD_STICKER_SELECT_TYPE = "uploadsticker";
    public static final String UPLOAD_STICKER_WO_CROP_SELECT_TYPE = "uploadstickerwithoutcrop";
    public static final String REPLACE_STICKER_SELECT_TYPE = "replacesticker";
    public static final String FEATURE_REMOVE_BG = "removebg";
    public static final String FEATURE_REMOVE_OBJECT = "removeobject";
    /**
     * Same text as PRO_SLIDE_TYPE_RESIZE, so a plain string comparison cannot tell the two apart.
     */
    public static final String FEATURE_RESIZE = "resize";

    /**
     * Folder names used as single path segments. POSTER_MAKER_DIRECTORY and IMAGE_FOLDER contain
     * spaces, which must be kept when building paths from them.
     */
    public static final String SAVED_IMAGES_FOLDER = "download";
    public static final String SAVED_EDITS_FOLDER = "edit";
    public static final String DRAFT_FOLDER = "draft";
    public static final String POSTER_MAKER_DIRECTORY = "Poster Maker";
    public static final String IMAGE_FOLDER = "Creative Poster Maker";

    public static final String sendMail = "https://api.mailgun.net/v3/YOUR_MAILGUN_DOMAIN/messages";
    /**
     * Not final: any class may assign it, and the value lasts only for the life of the process. It
     * starts as an empty string.
     */
    public static String premiumCost = "";
    /**
     * A one-character flag compared as a string, not a boolean.
     */
    public static final String PREMIUM_FLAG = "Y";
    public static final String EMULATOR = "Emulator";
    /**
     * Ends with a slash, so appending a path that also starts with a slash gives a double slash.
     */
    public static final String apiEndPoint = "http://api.example/";
    /**
     * Not final and starts as true; it can be changed at run time. The remote key
     * REMOTE_IMAGE_SKIP_CACHE also defaults to true.
     */
    public static boolean SKIP_MEMORY_CACHE = true;

    public static final String UNSPLASH_SEARCH_URL = "https://api.unsplash.com/search/photos";

    /**
     * These camelCase keys have no entries in getFirebaseConfigDefaults, unlike the snake_case
     * REMOTE keys.
     */
    public static final String REDESIGN_HOME_CATEGORY_DATA = "redesignHomeCategoryData";
    public static final String REDESIGN_HOME_CATEGORY_META_DATA = "redesignHomeCategoryMetaData";
    public static final String REDESIGN_HOME_FEATURED_META_DATA = "redesignHomeFeaturedMetaData";
    public static final String REDESIGN_HOME_CATEGORY_VERSION = "redesignHomeCategoryVersion";
    public static final String REDESIGN_HOME_TRENDING_VERSION = "redesignHomeTrendingVersion";
    public static final String HOME_CATEGORY_DATA = "homeCategoryDataNew";
    public static final String HOME_CATEGORY_META_DATA = "homeCategoryMetaDataNew";
    public static final String HOME_FEATURED_META_DATA = "homeFeaturedMetaDataNew";
    public static final String HOME_CATEGORY_DATA_TEMPLATE_VERSION = "homeCategoryDataTemplateVersionNew";
    public static final String HOME_CATEGORY_DATA_TEMPLATE_VERSION_CAT = "homeCategoryDataTemplateCategoryNew";
    public static final String HOME_CATEGORY_TRENDING_TEMPLATE_VERSION = "homeCategoryTrendingTemplateVersionNew";

    /**
     * Builds a new map on every call, so a caller may change the returned map without affecting
     * other callers. Values are Strings, Booleans or Integers, boxed as the literals are. A key
     * put twice would keep only its last value.
     */
    public static Map<String, Object> getFirebaseConfigDefaults() {
        final Map<String, Object> map = new HashMap<>();

        map.put(TEMPLATE_SOURCE, "http://content.example/postermaker/templates-v3.json");
        // List-shaped defaults are JSON text, not Java collections, and the quotes are escaped for
        // the Java literal. Malformed JSON here compiles without error and fails only when the
        // text is parsed.
        map.put(HOME_TEMPLATE_CATEGORY_REMOTE_KEY, "[{\"display\":\"\",\"category\":\"poster\"},{\"display\":\"\",\"category\":\"sale\"},{\"display\":\"\",\"category\":\"party\"},{\"display\":\"\",\"category\":\"event\"},{\"display\":\"\",\"category\":\"music\"},{\"display\":\"\",\"category\":\"motivation\"}]");
        map.put(HOME_ICON_CATEGORY_REMOTE_KEY, "[{\"category\":\"all\",\"icon\":\"asset://app_images/category/thumb1.jpg\"},{\"display\":\"\",\"category\":\"poster\",\"icon\":\"asset://app_images/category/poster1.jpg\"},{\"display\":\"\",\"category\":\"flyer\",\"icon\":\"asset://app_images/category/flyer.jpg\"},{\"display\":\"\",\"category\":\"invitation\",\"icon\":\"asset://app_images/category/invitation.jpg\"},{\"display\":\"\",\"category\":\"sale\",\"icon\":\"asset://app_images/category/thumb2.jpg\"},{\"display\":\"\",\"category\":\"party\",\"icon\":\"asset://app_images/category/thumb3.jpg\"},{\"display\":\"\",\"category\":\"event\",\"icon\":\"asset://app_images/category/thumb4.jpg\"},{\"display\":\"\",\"category\":\"music\",\"icon\":\"asset://app_images/category/thumb1.jpg\"},{\"display\":\"\",\"category\":\"motivation\",\"icon\":\"asset://app_images/category/thumb6.jpg\"}]");
        map.put(REMOTE_TEMPLATE_CATEGORY, "[{\"category\":\"featured\"},{\"category\":\"latest\"},{\"category\":\"poster\"},{\"category\":\"invitation\"},{\"category\":\"sale\"},{\"category\":\"party\"},{\"category\":\"event\"},{\"category\":\"music\"},{\"category\":\"motivation\"}]");
        map.put(TEMPLATE_VERSION_SOURCE, "http://content.example/postermaker/version-v3.json");

        // Entries are objects with a category and an optional display label. The tools entry also
        // sets isCategoryCard to true, and it is the only entry here with that field.
        map.put(REMOTE_HOME_HOME_CATEGORIES, "[{\"category\":\"tools\",\"isCategoryCard\":true},{\"category\":\"featured\"},{\"category\":\"trending\"},{\"category\":\"upcomingevents\"},{\"category\":\"poster\"},{\"category\":\"sale\"},{\"category\":\"instagram\",\"display\":\"Social Media\"},{\"category\":\"businesscard\",\"display\":\"Business Card\"},{\"category\":\"banner\",\"display\":\"Banner\"},{\"category\":\"food\",\"display\":\"Food\"},{\"category\":\"education\"},{\"category\":\"newyear\"},{\"category\":\"party\"},{\"category\":\"motivation\"},{\"category\":\"ads\",\"display\":\"Ad Designs\"},{\"category\":\"music\"},{\"category\":\"party\"},{\"category\":\"travel\"},{\"category\":\"broucher\",\"display\":\"Broucher\"},{\"category\":\"beauty\",\"display\":\"Beauty\"},{\"category\":\"menu\",\"display\":\"Menu\"},{\"category\":\"pricelist\",\"display\":\"Price List\"},{\"category\":\"service\",\"display\":\"Service\"},{\"category\":\"infographic\",\"display\":\"Infographics\"},{\"category\":\"flyer\"}]");
        // Order in the array is kept as written, because it is a string and not a map. Several
        // entries repeat the category with a different display label.
        map.put(REMOTE_HOME_POSTER_CATEGORIES, "[{\"category\":\"poster\"},{\"category\":\"flyer\"},{\"category\":\"banner\"},{\"category\":\"sale\"},{\"category\":\"video\"},{\"category\":\"food\",\"display\":\"Food\"},{\"category\":\"party\"},{\"category\":\"broucher\",\"display\":\"Brochure\"},{\"category\":\"beauty\",\"display\":\"Beauty\"},{\"category\":\"music\"},{\"category\":\"sports\"},{\"category\":\"travel\",\"display\":\"Travel\"},{\"category\":\"fitness\",\"display\":\"Fitness\"},{\"category\":\"realestate\",\"display\":\"Real Estate\"},{\"category\":\"car\",\"display\":\"Car\"},{\"category\":\"education\",\"display\":\"Education\"},{\"category\":\"shop\",\"display\":\"Shop\"},{\"category\":\"photography\",\"display\":\"Photography\"},{\"category\":\"menu\",\"display\":\"Menu\"},{\"category\":\"pricelist\",\"display\":\"Price List\"},{\"category\":\"label\",\"display\":\"Labels\"},{\"category\":\"letterhead\",\"display\":\"Letter Head\"},{\"category\":\"spa\",\"display\":\"Spa\"},{\"category\":\"certificates\",\"display\":\"Certificates\"},{\"category\":\"fashion\",\"display\":\"Fashion\"},{\"category\":\"service\",\"display\":\"Service\"},{\"category\":\"infographic\",\"display\":\"Infographics\"},{\"category\":\"jewelery\",\"display\":\"Jewelery\"},{\"category\":\"electronics\",\"display\":\"Electronics\"},{\"category\":\"summer\",\"display\":\"Summer Sale\"},{\"category\":\"pets\",\"display\":\"Pet / Animals\"},{\"category\":\"bookcover\",\"display\":\"Book Cover\"},{\"category\":\"grandopening\",\"display\":\"Grand Opening\"},{\"category\":\"coupon\",\"display\":\"Coupons\"},{\"category\":\"jobhiring\",\"display\":\"Job hiring\"},{\"category\":\"conference\",\"display\":\"Conference\"},{\"category\":\"business\",\"display\":\"Business\"},{\"category\":\"medical\",\"display\":\"Medical\"},{\"category\":\"dance\",\"display\":\"Dance\"},{\"category\":\"summer\",\"display\":\"Summer\"},{\"category\":\"technology\",\"display\":\"Technology\"},{\"category\":\"cosmetics\",\"display\":\"Cosmetics\"},{\"category\":\"spiritual\",\"display\":\"Spiritual\"},{\"category\":\"interior\",\"display\":\"interior\"},{\"category\":\"salon\",\"display\":\"salon\"}]");
        map.put(REMOTE_HOME_EVENT_CATEGORIES, "[{\"category\":\"upcomingevents\"},{\"category\":\"events\"},{\"category\":\"party\"},{\"category\":\"sale\"},{\"category\":\"blackfriday\",\"display\":\"Black Friday\"},{\"category\":\"calendar\"},{\"category\":\"music\",\"display\":\"Music\"},{\"category\":\"thanksgiving\"},{\"category\":\"cybermonday\",\"display\":\"Cyber Monday\"},{\"category\":\"newyear\",\"display\":\"New Year\"},{\"category\":\"christmas\"}]");
        // Social category names such as instagrampost and youtubethumbnail are matched as exact
        // lowercase strings.
        map.put(REMOTE_HOME_SOCIAL_CATEGORIES, "[{\"category\":\"instagrampost\",\"display\":\"Instagram Post\"},{\"category\":\"instagramstory\",\"display\":\"Instagram Story\"},{\"category\":\"instagramstory\",\"display\":\"Instagram Story\"},{\"category\":\"whatsapp\"},{\"category\":\"youtubethumbnail\",\"display\":\"YouTube Thumbnail\"},{\"category\":\"youtubecover\",\"display\":\"YouTube Cover\"},{\"category\":\"youtubeendcard\",\"display\":\"YouTube end card\"},{\"category\":\"facebookad\",\"display\":\"Facebook Ad\"},{\"category\":\"facebookpost\",\"display\":\"Facebook Post\"},{\"category\":\"facebookcover\",\"display\":\"Facebook Cover\"},{\"category\":\"twittercover\",\"display\":\"Twitter Cover\"},{\"category\":\"goodmorning\",\"display\":\"Good Morning\"},{\"category\":\"goodnight\",\"display\":\"Good Night\"},{\"category\":\"motivation\"},{\"category\":\"wishes\"},{\"category\":\"birthday\"},{\"category\":\"blog\"},{\"category\":\"spiritual\"},{\"category\":\"christianity\"}]");
        map.put(REMOTE_HOME_AD_CATEGORIES, "[{\"category\":\"ads\"},{\"category\":\"sale\"},{\"category\":\"blackfriday\",\"display\":\"Black Friday\"},{\"category\":\"menucard\",\"display\":\"Menu Card\"},{\"category\":\"pricelist\",\"display\":\"Price List\"},{\"category\":\"cybermonday\",\"display\":\"Cyber Monday\"},{\"category\":\"coupon\"},{\"category\":\"grandopening\",\"display\":\"Grand Opening\"},{\"category\":\"shop\",\"display\":\"Shop\"}]");
        map.put(REMOTE_HOME_LOGO_CATEGORIES, "[{\"category\":\"logo\"},{\"category\":\"yardsign\",\"display\":\"Yard Sign\"},{\"category\":\"label\"}]");
        map.put(REMOTE_HOME_CARD_CATEGORIES, "[{\"category\":\"businesscard\",\"display\":\"Business Card\"},{\"category\":\"idcard\",\"display\":\"ID Card\"},{\"category\":\"label\"},{\"category\":\"certificate\"}]");
        // Holds both invitation and invitationindia, which are separate categories with their own
        // entries.
        map.put(REMOTE_HOME_INVITATION_CATEGORIES, "[{\"category\":\"invitation\"},{\"category\":\"birthday\"},{\"category\":\"wedding\"},{\"category\":\"babyshower\",\"display\":\"Baby Shower\"},{\"category\":\"bridalshower\",\"display\":\"Bridal Shower\"},{\"category\":\"conference\"},{\"category\":\"grandopening\",\"display\":\"Grand Opening\"},{\"category\":\"invitationindia\",\"display\":\"Invitation\"},{\"category\":\"party\"}]");
        map.put(REMOTE_HOME_TEMPLATES_CATEGORIES, "[{\"category\":\"poster\"},{\"category\":\"featured\"},{\"category\":\"sale\"},{\"category\":\"instagram\",\"display\":\"Social Media\"},{\"category\":\"banner\",\"display\":\"Banner\"},{\"category\":\"businesscard\",\"display\":\"Business Card\"},{\"category\":\"motivation\"},{\"category\":\"food\",\"display\":\"Food\"},{\"category\":\"invitationindia\",\"display\":\"Invitation\"},{\"category\":\"party\"},{\"category\":\"invitation\"},{\"category\":\"ads\",\"display\":\"Ad Designs\"},{\"category\":\"broucher\",\"display\":\"Brochure\"},{\"category\":\"beauty\",\"display\":\"Beauty\"},{\"category\":\"music\"},{\"category\":\"sports\"},{\"category\":\"travel\",\"display\":\"Travel\"},{\"category\":\"fitness\",\"display\":\"Fitness\"},{\"category\":\"realestate\",\"display\":\"Real Estate\"},{\"category\":\"youtube\",\"display\":\"Youtube\"},{\"category\":\"car\",\"display\":\"Car\"},{\"category\":\"education\",\"display\":\"Education\"},{\"category\":\"events\",\"display\":\"Events\"},{\"category\":\"shop\",\"display\":\"Shop\"},{\"category\":\"blog\",\"display\":\"Blog\"},{\"category\":\"photography\",\"display\":\"Photography\"},{\"category\":\"menu\",\"display\":\"Menu\"},{\"category\":\"pricelist\",\"display\":\"Price List\"},{\"category\":\"label\",\"display\":\"Labels\"},{\"category\":\"letterhead\",\"display\":\"Letter Head\"},{\"category\":\"spa\",\"display\":\"Spa\"},{\"category\":\"certificates\",\"display\":\"Certificates\"},{\"category\":\"birthday\",\"display\":\"Birthday\"},{\"category\":\"goodmorning\",\"display\":\"Good Morning\"},{\"category\":\"fashion\",\"display\":\"Fashion\"},{\"category\":\"service\",\"display\":\"Service\"},{\"category\":\"infographic\",\"display\":\"Infographics\"},{\"category\":\"jewelery\",\"display\":\"Jewelery\"},{\"category\":\"electronics\",\"display\":\"Electronics\"},{\"category\":\"summer\",\"display\":\"Summer Sale\"},{\"category\":\"pets\",\"display\":\"Pet / Animals\"},{\"category\":\"bookcover\",\"display\":\"Book Cover\"},{\"category\":\"grandopening\",\"display\":\"Grand Opening\"},{\"category\":\"coupon\",\"display\":\"Coupons\"},{\"category\":\"jobhiring\",\"display\":\"Job hiring\"},{\"category\":\"conference\",\"display\":\"Conference\"},{\"category\":\"business\",\"display\":\"Business\"},{\"category\":\"medical\",\"display\":\"Medical\"},{\"category\":\"dance\",\"display\":\"Dance\"},{\"category\":\"goodnight\",\"display\":\"Good night\"},{\"category\":\"summer\",\"display\":\"Summer\"},{\"category\":\"technology\",\"display\":\"Technology\"},{\"category\":\"flyer\"},{\"category\":\"video\"},{\"category\":\"wedding\",\"display\":\"Wedding\"},{\"category\":\"cosmetics\",\"display\":\"Cosmetics\"},{\"category\":\"newyear\"},{\"category\":\"spiritual\",\"display\":\"Spiritual\"},{\"category\":\"interior\",\"display\":\"interior\"},{\"category\":\"salon\",\"display\":\"salon\"}]");

        // The "+" joins the fragments into one compile-time string. Each fragment but the last
        // ends with a comma, and the final one closes the array, so adding or removing a tab must
        // keep that punctuation. The last tab's image is a network address rather than an asset
        // path.
        map.put(REMOTE_TAB_ITEMS, "[{\"key\":\"home\",\"displayRef\":\"foryou\",\"image\":\"file:///android_asset/app_images/suggestion.png\"}," +
                "{\"key\":\"poster\",\"displayRef\":\"poster\",\"image\":\"file:///android_asset/app_images/posters.png\"}," +
                "{\"key\":\"socialmedia\",\"displayRef\":\"socialmedia\",\"image\":\"file:///android_asset/app_images/social.png\"}," +
                "{\"key\":\"ad\",\"displayRef\":\"ad\",\"image\":\"file:///android_asset/app_images/ads.png\"}," +
                "{\"key\":\"eventdesigns\",\"displayRef\":\"events\",\"image\":\"file:///android_asset/app_images/events.png\"}," +
                "{\"key\":\"logo\",\"displayRef\":\"logo\",\"image\":\"file:///android_asset/app_images/logo.png\"}," +
                "{\"key\":\"card\",\"displayRef\":\"card\",\"image\":\"file:///android_asset/app_images/card.png\"}," +
                "{\"key\":\"invitation\",\"displayRef\":\"invitation\",\"image\":\"https://content.example/postermaker/icons/invitation.png\"}]");
        map.put(REMOTE_SHOW_HOME_TABS, false);
        map.put(TRENDING_SOURCE, "http://content.example/postermaker/trendingcountry.json");
        map.put(TRENDING_VERSION_SOURCE, "http://content.example/postermaker/trendingversion.json");
        map.put(REMOTE_TOP_BANNER_SOURCE, "http://content.example/postermaker/topbanner.json");
        map.put(REMOTE_TOP_BANNER_VERSION_SOURCE, "http://content.example/postermaker/topbanner-version.json");
        map.put(REMOTE_AD_CONFIG_SOURCE, "http://content.example/postermaker/adconfig.json");
        map.put(REMOTE_AD_CONFIG_VERSION_SOURCE, "http://content.example/postermaker/adconfig-version.json");
        // The large native ad id defaults to an empty string, while the rectangle id takes the
        // private GOOGLE_HOME_RECTANGLE_AD value.
        map.put(REMOTE_HOME_LARGE_NATIVE_AD_ID, "");
        map.put(REMOTE_HOME_RECTANGLE_AD_ID, GOOGLE_HOME_RECTANGLE_AD);
        map.put(REMOTE_SHOW_REMOVE_BG, true);
        map.put(REMOTE_ADJUST_IMAGE_ORIENTATION, true);
        map.put(REMOTE_SHOW_RELATED, true);
        map.put(REMOTE_ENABLE_PRO, true);
        map.put(REMOTE_SUB_PREMIUM_POINTS, "");
        map.put(REMOTE_SUB_LIFETIME_PRODUCT, "poster_lifetime_access");
        map.put(REMOTE_SUB_RECOMMENDED_PRODUCT, "poster_monthly_plan");
        map.put(REMOTE_SUB_DEFAULT_PRODUCT, "poster_monthly_plan");
        // A JSON array of product ids inside a string, with spaces after the comma; it must be
        // parsed before use.
        map.put(REMOTE_SUB_SUBSCRIPTION_PRODUCTS, "[\"poster_monthly_plan\", \"yearly_subscription\"]");
        map.put(REMOTE_SUB_IMAGE, "");
        // Defaults to true, as does REMOTE_ENABLE_PRO above.
        map.put(REMOTE_SUB_RESET_PREMIUM, true);
        map.put(REMOTE_SUB_THEME, "new");
        map.put(REMOTE_PURCHASE_DATA_URL, "http://203.0.113.20/record-poster");
        map.put(REMOTE_DATA_URL, "");
        map.put(REMOTE_SEND_PURCHASE_DATA, true);
        map.put(REMOTE_SEND_DATA, false);
        map.put(REMOTE_SHOW_PENDING_WORK, true);
        map.put(REMOTE_SHOW_PENDING_WORK_ON_CRASH, true);
        map.put(REMOTE_FFMPEG_BACKGROUND, true);
        map.put(REMOTE_SET_WEBVIEW_DIRECTORY, true);
        map.put(REMOTE_USE_RECYCLER, true);
        map.put(REMOTE_WAIT_AD_INIT, true);
        map.put(REMOTE_FETCH_TRENDING, false);
        map.put(REMOTE_SHOW_TOP_BANNER, false);
        map.put(REMOTE_FETCH_EVENTS, true);
        map.put(REMOTE_HIDE_VIDEO_FOR_RAM, true);
        // The number is autoboxed to an Integer, so a reader that expects a long or a string gets
        // a different type from this map.
        map.put(REMOTE_HIDE_VIDEO_FOR_RAM_LIMIT, 2048);
        map.put(REMOTE_BLOCK_HOME_REFRESH, true);
        map.put(REMOTE_CLOSE_ON_WEBVIEW_CRASH, true);
        map.put(REMOTE_WAIT_EDITOR_FOR_AD, true);
        map.put(REMOTE_WAIT_EDITOR_FOR_AD_TIME, 4000);
        // Defaults to the Integer 0.
        map.put(REMOTE_CUSTOM_THRESHOLD, 0);
        map.put(REMOTE_ENABLE_LOW_RAM_MESSAGE, false);
        map.put(REMOTE_ENABLE_LOW_RAM_MESSAGE_2GB, true);
        // Defaults to the Integer 0, with force_latest_version false.
        map.put(REMOTE_LATEST_VERSION, 0);
        map.put(REMOTE_FORCE_LATEST_VERSION, false);
        map.put(REMOTE_DEVICE_BLOCKED, false);
        map.put(REMOTE_BLOCKED_WARNING_DAYS, 7);
        // An empty JSON array as text, not an empty Java list.
        map.put(REMOTE_DEVICE_BLOCKED_MODELS, "[]");
        map.put(REMOTE_RUN_DIRECT_IN_SERVICE, true);
        map.put(REMOTE_WEBVIEW_LOG, true);
        map.put(REMOTE_WEBVIEW_GC, true);
        map.put(REMOTE_WEBVIEW_ENABLE_CACHE, false);
        map.put(REMOTE_IMAGE_SKIP_CACHE, true);
        map.put(REMOTE_ENABLE_FIREBASE_LOG, true);
        map.put(REMOTE_LOG_WEBVIEW_VERSION, true);
        map.put(REMOTE_HELP_URL, "");
        map.put(REMOTE_SHOW_HELP_TOOLBAR, false);
        map.put(REMOTE_SCHEDULE_ENABLED, false);
        map.put(REMOTE_SHOW_PRO_STARTUP, true);
        map.put(REMOTE_SHOW_PRO_RETURN_USER, false);
        map.put(REMOTE_PRO_RETURN_USER_DAYS, 1);
        // Two entries: hour 10 with minute 30, and hour 19 with minute 30. REMOTE_SCHEDULE_ENABLED
        // is set to false above.
        map.put(REMOTE_SCHEDULE_TIME, "[{\"hour\":10, \"minute\": 30}, {\"hour\":19, \"minute\": 30}]");


        // The default string holds two comma-separated codes, in and br.
        map.put(TRENDING_COUNTRIES, "in,br");
        // The ad config list defaults to an empty JSON array, while its show switch defaults to
        // true.
        map.put(REMOTE_AD_CONFIGS, "[]");
        map.put(REMOTE_SHOW_AD_CONFIGS, true);
        map.put(REMOTE_PRO_BANNER, "");
        map.put(REMOTE_PRO_BANNER_TEXT, "");
        // A hex colour string with a leading # and six hex digits, given in lowercase.
        map.put(REMOTE_PRO_BANNER_TEXT_COLOR, "#ffffff");
        map.put(REMOTE_SHOW_NEW_PRO_PAGE, true);
        map.put(REMOTE_SHOW_OFFER_TOP_BANNER, false);
        map.put(REMOTE_SHOW_OFFER_UNLOCK_INTRO, false);
        map.put(REMOTE_SALE_PAGE_CONFIG, "");
        map.put(SLIDE_1_IMAGE, "");
        map.put(SLIDE_1_TARGET, "");
        map.put(SLIDE_2_IMAGE, "");
        map.put(SLIDE_2_TARGET, "");
        map.put(SLIDE_3_IMAGE, "");
        map.put(SLIDE_3_TARGET, "");
        map.put(SLIDE_4_IMAGE, "");
        map.put(SLIDE_4_TARGET, "");
        // Written through REMOTE_SLIDE, whose text is slide.
        map.put(REMOTE_SLIDE, "[]");
        map.put(REMOTE_SHOW_RATING, true);
        map.put(REMOTE_FEEDBACK_EMAIL, "feedback@mail.example");
        map.put(REMOTE_BLOCK_RATING_ON_WEEKEND, false);
        // Defaults to the Integer 5; REMOTE_RATING_MIN_CHECK below defaults to 3.
        map.put(REMOTE_RATING_COUNT, 5);
        map.put(REMOTE_ALLOW_RATING_FORCED, true);
        map.put(REMOTE_SHOW_RATING_DOWNLOAD, true);
        map.put(REMOTE_SHOW_RATING_BASED_ON_COUNT, false);
        map.put(REMOTE_SHOW_RATING_EDITOR_BACK, true);
        map.put(REMOTE_RATING_MIN_CHECK, 3);
        map.put(REMOTE_TEXT_EFFECT_PATH, "http://content.example/postermaker/texteffects-v3.json");
        map.put(REMOTE_TEXT_EFFECT_IMAGE_PATH, "http://content.example/postermaker/texteffectimages/");
        // Defaults to the Integer 180.
        map.put(REMOTE_HOME_RATING_TIME, 180);
        map.put(REMOTE_BG_REMOVE_URL, "http://203.0.113.10/api/rmbg/");
        map.put(REMOTE_BG_REMOVE_IMAGE_URL, "http://203.0.113.10");
        map.put(REMOTE_FEATURED_TEMPLATES, "[]");
        // Four text-effect names; entries must match template names exactly, so template (16),
        // with its space and parentheses, must keep them.
        map.put(REMOTE_PREMIUM_TEXTEFFECTS, "[\"newposter74\",\"template (16)\",\"newposter114\",\"newposter120\"]");
        // Eleven premium template names, mixing template (n) and newposterNN styles.
        map.put(REMOTE_PREMIUM_TEMPLATES, "[\"template (16)\",\"template (53)\",\"template (7)\",\"template (10)\",\"template (14)\",\"newposter103\",\"newposter44\",\"newposter92\",\"newposter71\",\"newposter94\",\"newposter87\"]");
        map.put(REMOTE_STICKER_PATH, "http://content.example/postermaker/stickers-v2.json");
        map.put(REMOTE_STICKER_VERSION_PATH, "http://content.example/postermaker/stickers_version.json");
        map.put(REMOTE_BG_PATH, "http://content.example/postermaker/bg.json");
        map.put(REMOTE_BG_VERSION_PATH, "http://content.example/postermaker/bg_version.json");
        map.put(REMOTE_CROP_PATH, "http://content.example/postermaker/crop.json");
        map.put(REMOTE_CROP_VERSION_PATH, "http://content.example/postermaker/crop_version.json");
        map.put(REMOTE_FRAME_PATH_NEW, "http://content.example/postermaker/frame_new.json");
        map.put(REMOTE_FRAME_VERSION_PATH_NEW, "http://content.example/postermaker/frame_version_new.json");
        map.put(REMOTE_AUDIO_PATH, "http://content.example/postermaker/audio.json");
        map.put(REMOTE_EVENT_PATH, "http://content.example/postermaker/event.json");
        map.put(REMOTE_EVENT_VERSION_PATH, "http://content.example/postermaker/event_version.json");
        // This default points at a .zip archive, not a JSON document like the other content
        // sources.
        map.put(REMOTE_TRANSLATION_PATH, "http://content.example/postermaker/translations.zip");
        map.put(REMOTE_TRANSLATION_VERSION_PATH, "http://content.example/postermaker/translations_version.json");
        map.put(REMOTE_COMMON_VERSION_PATH, "http://content.example/postermaker/common_version.json");
        // Nine slide objects, each with a titleReference, a contentReference, a bgColor hex
        // string, an imageUrl under the asset prefix and a slideType. The slide types are default,
        // image, removebg, replace, resize, transparent, color, professional and crop.
        map.put(REMOTE_PRO_SLIDES, "[{\"titleReference\":\"pro_slide_general_title\",\"contentReference\":\"pro_slide_general_content\",\"bgColor\":\"#FFFFFF\",\"imageUrl\":\"file:///android_asset/app_images/default.webp\",\"slideType\":\"default\"},{\"titleReference\":\"pro_slide_image_title\",\"contentReference\":\"pro_slide_image_content\",\"bgColor\":\"#FFFBE8\",\"imageUrl\":\"file:///android_asset/app_images/image.webp\",\"slideType\":\"image\"},{\"titleReference\":\"pro_slide_removebg_title\",\"contentReference\":\"pro_slide_removebg_content\",\"bgColor\":\"#FFDBCD\",\"imageUrl\":\"file:///android_asset/app_images/removebg.gif\",\"slideType\":\"removebg\"},{\"titleReference\":\"pro_slide_replace_title\",\"contentReference\":\"pro_slide_replace_content\",\"bgColor\":\"#FFDBCD\",\"imageUrl\":\"file:///android_asset/app_images/replace.webp\",\"slideType\":\"replace\"},{\"titleReference\":\"pro_slide_resize_title\",\"contentReference\":\"pro_slide_resize_content\",\"bgColor\":\"#FFF5DC\",\"imageUrl\":\"file:///android_asset/app_images/resize.webp\",\"slideType\":\"resize\"},{\"titleReference\":\"pro_slide_transparent_title\",\"contentReference\":\"pro_slide_transparent_content\",\"bgColor\":\"#FFDDDE\",\"imageUrl\":\"file:///android_asset/app_images/transparent.webp\",\"slideType\":\"transparent\"},{\"titleReference\":\"pro_slide_color_title\",\"contentReference\":\"pro_slide_color_content\",\"bgColor\":\"#FFF8CF\",\"imageUrl\":\"file:///android_asset/app_images/color.webp\",\"slideType\":\"color\"},{\"titleReference\":\"pro_slide_professional_title\",\"contentReference\":\"pro_slide_professional_content\",\"bgColor\":\"#FFFBE8\",\"imageUrl\":\"file:///android_asset/app_images/default.webp\",\"slideType\":\"professional\"},{\"titleReference\":\"pro_slide_crop_title\",\"contentReference\":\"pro_slide_crop_content\",\"bgColor\":\"#EFEFEF\",\"imageUrl\":\"file:///android_asset/app_images/crop.webp\",\"slideType\":\"crop\"}]");
        map.put(REMOTE_FONT_PATH, "http://content.example/postermaker/fonts.json");
        map.put(REMOTE_FONT_VERSION_PATH, "http://content.example/postermaker/fonts_version.json");
        // Most ad switches default to true. show_home_ad_v4, show_admob_rect_ad_new,
        // show_save_back_ad_v2 and ad_ask_consent default to false.
        map.put(REMOTE_SHOW_AD, true);
        map.put(REMOTE_BLOCK_AD_ON_LOW_RAM, true);
        map.put(REMOTE_SHOW_GOOGLE_AD, true);
        map.put(REMOTE_INIT_GOOGLE_AD, true);
        map.put(REMOTE_SHOW_HOME_AD, false);
        map.put(REMOTE_SHOW_INTER_AD, true);
        // Defaults to the Integer 5.
        map.put(REMOTE_HOME_AD_POSITION, 5);
        map.put(REMOTE_SHOW_ADMOB_NATIVE_LARGE_AD, true);
        map.put(REMOTE_SHOW_ADMOB_RECT_AD, false);
        map.put(REMOTE_AD_COUNT, 3);
        // Defaults to the Integer 50.
        map.put(REMOTE_INTER_AD_TIME, 50);
        map.put(REMOTE_SHOW_SAVE_BACK_AD, false);
        map.put(REMOTE_AD_ASK_CONSENT, false);
        map.put(REMOTE_SHOW_AD_WEBVIEW_FORCE_SHOW, true);
        map.put(REMOTE_SHOW_AD_FRAME_PACK, true);
        map.put(REMOTE_SHOW_AD_FRAME_ITEM, true);
        map.put(REMOTE_SHOW_AD_TEXT_ITEM, true);
        map.put(REMOTE_SHOW_AD_STICKER_PACK, true);
        map.put(REMOTE_SHOW_AD_STICKER_ITEM, true);
        map.put(REMOTE_SHOW_AD_IMAGE_OK, true);

        // Returns a fresh HashMap, so iteration order is not the insertion order above.
        return map;
    }


    /**
     * Nineteen lowercase two-letter language codes. Arrays.asList returns a fixed-size list: set
     * works, but add and remove throw UnsupportedOperationException.
     */
    public static final List<String> SUPPORTED_LANGUAGES = Arrays.asList("en", "es", "fr", "pt", "de", "it", "ar", "nl", "hi", "id", "ko", "mr", "fa", "pl", "ro", "ru", "th", "tr", "vi");

    /**
     * Not final, so it can be replaced as a whole. The list from Arrays.asList has a fixed size,
     * so adding a country throws; a new list must be assigned instead. The one entry is an
     * uppercase two-letter code.
     */
    public static List<String> blockedCountries = Arrays.asList("BD");

    /**
     * Builds a new map of nine sticker group names on each call; looking up a name that is not
     * among them returns null. Iteration order over the groups is not the order written here.
     */
    public static Map<String, String> getStickerPath() {
        final Map<String, String> map = new HashMap<>();
        // shapes and social sit directly under the assets folder, while the other groups sit under
        // assets/stickers.
        map.put("shapes", "file:///android_asset/assets/shapes");
        map.put("sale", "file:///android_asset/assets/stickers/sale");
        map.put("ribbon", "file:///android_asset/assets/stickers/ribbon");
        map.put("music", "file:///android_asset/assets/stickers/music");
        map.put("love", "file:///android_asset/assets/stickers/love");
        map.put("sports", "file:///android_asset/assets/stickers/sports");
        map.put("festival", "file:///android_asset/assets/stickers/festival");
        map.put("social", "file:///android_asset/assets/social");
        map.put("others", "file:///android_asset/assets/stickers/others");
        // The caller owns the returned map; changing it has no effect on later calls.
        return map;
    }


}
