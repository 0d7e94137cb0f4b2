/*
 * Collects static helpers that the app's screens call for Firebase logging and remote config,
 * device and language checks, image decoding and saving, file and JSON storage, sharing and store
 * links, and grouping templates into categories. The class keeps no state of its own. Shared state
 * lives in MyApplication: remote config, analytics, the preference manager, the blocked and
 * premium lists, and static flags such as screen and blockedWarningTimeup. Most helpers catch
 * their own errors and pass them to logException, so callers get a false, null, empty Optional or
 * default value instead of an exception. Saved designs pair a preview PNG with an edit file of the
 * same base name, and several helpers depend on that pairing.
 */
package com.evroza.postermaker.util;

import io.reactivex.rxjava3.disposables.Disposable;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.FileVO;
import com.evroza.postermaker.data.model.Screen;
import com.evroza.postermaker.data.model.TemplateCategory;
import com.evroza.postermaker.data.model.ffmpeg.VideoModuleDownloadDialog;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.data.service.FFMpegService;
import com.evroza.postermaker.ui.view.EditorActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.comparator.LastModifiedFileComparator;
import org.apache.commons.lang3.RandomUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Triple;

public class AppUtil {

    /**
     * Logs under the fixed tag "ContentValues", which the blocked-device and file helpers below
     * also use. Any failure inside logging is swallowed, so a logging call never interrupts the
     * caller.
     */
    public static void addFirebaseLog(String message) {
        try {
            addFirebaseLog("ContentValues", message );
        }catch ( Exception e){

        }
    }

    /**
     * Writes a Crashlytics breadcrumb only when the static MyApplication.ENABLE_FIREBASE_LOGGING
     * flag is on. The line is tag + " : " + message, for example "ContentValues : Read success".
     * These breadcrumbs are attached to later crash and non-fatal reports. Any exception from
     * Crashlytics is dropped.
     */
    public static void addFirebaseLog(String tag, String message) {
        try {
            if (MyApplication.ENABLE_FIREBASE_LOGGING) {
                FirebaseCrashlytics.getInstance().log( tag + " : " + message );
            }
        }catch ( Exception e){

        }

    }

    /**
     * Asks the media scanner to index the file at path so that gallery apps can list it. The
     * callback only logs the scanned path and the content URI it received. The application context
     * is used so that the pending scan does not keep the caller's activity referenced. saveImage
     * and saveImageNew call this after writing a public image.
     */
    public static void addImageToGallery(final String path, Context context) {
        try {
            MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Log.i("ExternalStorage", "Scanned " + path + ":");
                    Log.i("ExternalStorage", "-> uri=" + uri);
                }
            });
        } catch (Exception e) {
            logException( e );
        }
    }

    /**
     * Only requests a collection from the runtime. The image helpers call it before decoding a
     * bitmap, after writing one, and after catching an OutOfMemoryError.
     */
    public static void callGC() {
        try {
            Runtime.getRuntime().gc();
        }catch ( Exception e ) {
            logException( e );
        }
    }

    /**
     * True only on API 26 (Oreo) or later and only when the remote flag "ffmpeg_background" is on.
     * A remote config failure counts as false through getRemoteBooleanValue.
     */
    public static boolean canFFMPEGRunInBackground(Context context) {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && getRemoteBooleanValue(context,"ffmpeg_background");
    }

    public static boolean canStartService(Context mContext) {
        // Reads only the first entry of getRunningAppProcesses. The result is true when that
        // entry's importance value is at most IMPORTANCE_FOREGROUND, where lower numbers mean more
        // important. A null list gives false.
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        if (l != null && l.get( 0 ).importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only when "videogenerate" is in the set from getSplitInstallManager().getInstalledModules().
     * Otherwise it shows the download dialog when online or a toast when offline, and returns
     * false.
     */
    public static boolean checkAndInstallVideoModule(MyApplication application, Context context, FragmentManager fragment, OnlineTemplate template) {
        // The module name is matched exactly and case-sensitively against the names the split
        // install manager reports, and the manager is asked again on every call.
        if (!application.getSplitInstallManager().getInstalledModules().contains("videogenerate")) {
            if (isNetworkAvailable( context )) {
                VideoModuleDownloadDialog.showDialog( fragment, template );
            }else {
                Toast.makeText( context, R.string.no_internet_connection, Toast.LENGTH_SHORT ).show();
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Decides whether this device counts as blocked and stores the answer in PreferenceManager.
     * The remote flag "device_blocked" blocks the device outright. Otherwise each entry of
     * app.getBlockedDevices() is tested, ignoring case, as a substring of Build.MODEL,
     * Build.DEVICE or Build.HARDWARE. For a blocked device the method also works out whether the
     * warning period has run out and sets analytics user properties. An exception stops the
     * remaining steps and is logged.
     */
    public static void checkForBlockedDevices(Context context) {
        try {
            Log.d( "ContentValues", "checkForBlockedDevices: " );
            MyApplication app = ((MyApplication) context.getApplicationContext());
            PreferenceManager manager = app.getPreferenceManager();
            boolean isDeviceBlocked = AppUtil.getRemoteBooleanValue( context, "device_blocked" );
            if (!isDeviceBlocked) {
                Log.d( "ContentValues", "checkForBlockedDevices: 1.1::" + Build.MODEL );
                // A null or empty list leaves the device unblocked unless the remote flag already
                // blocked it.
                if (!(app.getBlockedDevices() == null || app.getBlockedDevices().isEmpty())) {
                    addFirebaseLog( "ContentValues", "checkForBlockedDevices: Blocked devices:" + app.getBlockedDevices() );
                    // For example, an entry "sm-j2" matches a Build.MODEL of "SM-J200G", because
                    // containsIgnoreCase looks for the entry anywhere inside the build value.
                    isDeviceBlocked = app.getBlockedDevices().stream().anyMatch( s -> StringUtils.containsIgnoreCase( Build.MODEL, s )
                            || StringUtils.containsIgnoreCase( Build.DEVICE, s )
                            || StringUtils.containsIgnoreCase( Build.HARDWARE, s ) );
                }

            }
            Log.d( "ContentValues", "checkForBlockedDevices: IsDeviceBlocked:" + isDeviceBlocked );
            addFirebaseLog( "ContentValues", "checkForBlockedDevices: IsDeviceBlocked:" + Build.MODEL + "::" + isDeviceBlocked + "::isPRO::" + manager.isPremium() );
            // The date is set only on the change from unblocked to blocked, because
            // manager.isDeviceBlocked() still holds the previous run's value until
            // setDeviceBlocked below. Later runs keep the first date, so the warning countdown is
            // not restarted on every launch.
            if (isDeviceBlocked && !manager.isDeviceBlocked()) {
                manager.setDeviceBlockDate( LocalDate.now() );
            }
            if (isDeviceBlocked) {
                long blocked_warning_days = getRemoteLongValue( context, "blocked_warning_days" );
                long daysDiff = 0;
                // daysDiff stays 0, which makes the warning already over, when
                // blocked_warning_days is 0 or negative or when no block date is stored.
                if (blocked_warning_days > 0 && manager.deviceBlockDate() != null) {
                    LocalDate deviceBlockDate = manager.deviceBlockDate();
                    // For example, 7 warning days and a block date 3 days ago give 7 - 3 = 4
                    // remaining days, so blockedWarningTimeup becomes false. After 7 or more days
                    // the difference is 0 or below and the flag becomes true.
                    daysDiff = blocked_warning_days - ChronoUnit.DAYS.between( deviceBlockDate, LocalDate.now() );
                }
                // the warning period is over once no remaining days are left
                MyApplication.blockedWarningTimeup = daysDiff <= 0;
            }
            // This must stay after the date check above. Storing the new value earlier would make
            // manager.isDeviceBlocked() already true, and the block date would never be set.
            manager.setDeviceBlocked( isDeviceBlocked );
            if (isDeviceBlocked) {
                app.getFirebaseAnalytics().setUserProperty( "blocked_user", "blocked_user" );
            }
            // Runs after the plain blocked property, so for a premium user "premium_blocked_user"
            // overwrites "blocked_user" under the same property name.
            if (isDeviceBlocked && manager.isPremium()) {
                app.getFirebaseAnalytics().setUserProperty( "blocked_user", "premium_blocked_user" );
            }
        } catch (Exception e) {
            logException( e );
        }
    }

    /**
     * Delete results are not checked. The edit file is only deleted when its path passes
     * StringUtils.isNotEmpty.
     */
    public static void deleteSavedFile(FileVO fileVO) {
        try {
            // FileUtils.getFile only builds the File object. Deleting a file that does not exist
            // returns false without throwing, so a missing preview or edit file is not an error
            // here.
            File previewFile = FileUtils.getFile( fileVO.getAbsolutePath() );
            if (StringUtils.isNotEmpty( fileVO.getEditFileAbsolutePath() )) {
                File originalFile = FileUtils.getFile( fileVO.getEditFileAbsolutePath() );
                originalFile.delete();
            }
            previewFile.delete();
        } catch (Exception e) {
            logException( e );
        }
    }

    /**
     * dismiss() can throw once the fragment's state has been saved. The fallback
     * dismissAllowingStateLoss still closes the dialog in that case, and only a failure of that
     * second call is logged.
     */
    public static void dismissDialog(DialogFragment dialog) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            try {
                dialog.dismissAllowingStateLoss();
            } catch (Exception ex) {
                logException( ex );
            }
        }
    }

    /**
     * Accepts null and an already disposed Disposable and does nothing for either, so teardown
     * code may call it more than once on the same subscription.
     */
    public static void disposeSubscription(Disposable subscription) {
        try {
            if (subscription != null && !subscription.isDisposed()) {
                subscription.dispose();
            }
        } catch (Exception e) {
            logException( e );
        }
    }

    /**
     * Copies a saved design's preview and its edit file under a new timestamped name. Each copy
     * goes into the folder its source came from.
     */
    public static void duplicateSavedFile(FileVO fileVO) {
        try {
            // "HH" is the 24-hour clock in this pattern. The edit copy uses the same base name
            // without ".png", which is how getListOfFilesFromFolder pairs a preview with its edit
            // file.
            final String sdcardImageName = "poster_" + (String) DateFormat.format( "yyyy-MM-dd-HHmmss", new Date() );
            File sdcardFile = FileUtils.getFile( fileVO.getAbsolutePath() );
            File sdcardImage = new File( sdcardFile.getParent(), sdcardImageName + ".png" );
            // The new name is unique only to the second. Two duplicates made within the same
            // second get the same name, and copyFile overwrites the earlier copy.
            sdcardImage.createNewFile();
            FileUtils.copyFile( sdcardFile, sdcardImage );
            // The preview copy is already made at this point, so a failure while copying the edit
            // file leaves a new preview without its edit file. That exception is caught and logged
            // below.
            File editFile = FileUtils.getFile( fileVO.getEditFileAbsolutePath() );
            File editImage = new File( editFile.getParent(), sdcardImageName );
            editImage.createNewFile();
            FileUtils.copyFile( editFile, editImage );
        } catch (Exception e) {
            logException( e );
        }
    }

    /**
     * Video is enabled unless the remote flag hide_video_for_ram is on and the stored device RAM
     * is below hide_video_for_ram_limit. For example, a limit of 3000 and a stored value of 2048
     * give false, while equal values give true. Any exception gives false.
     */
    public static boolean enableVideo(Context context, PreferenceManager manager) {
        try {
            boolean hide_video_for_ram = getRemoteBooleanValue( context, "hide_video_for_ram" );
            if (hide_video_for_ram) {
                // getRemoteLongValue returns 0 when the lookup fails, and with a limit of 0 every
                // non-negative stored RAM value passes.
                long ram_limit = getRemoteLongValue( context, "hide_video_for_ram_limit" );
                long device_ram = manager.getDeviceRam();
                return device_ram >= ram_limit;
            }
        } catch (Exception e) {
            logException( e );
            return false;
        }
        return true;
    }

    public static void externalUrl(final String externalURL, Context context) {
        try {
            Intent myIntent = new Intent( Intent.ACTION_VIEW, Uri.parse( externalURL ) );
            context.startActivity( myIntent );
        } catch (Exception ignored) {

        }
    }

    /**
     * A timestamp to the second, 14 digits, is followed by the value of RandomUtils.nextInt(1, 300). The
     * extension is appended directly, so it must carry its own dot, such as ".png".
     */
    public static String generateName(String prefix, String extension) {
        LocalDateTime ldt = LocalDateTime.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern( "yyyyMMddHHmmss" );
        String formattedString = ldt.format( formatter );
        formattedString = formattedString + RandomUtils.nextInt( 1, 300 );
        if (StringUtils.isNotEmpty( prefix )) {
            formattedString = prefix + formattedString;
        }
        if (StringUtils.isNotEmpty( extension )) {
            formattedString = formattedString + extension;
        }
        return formattedString;
    }

    /**
     * Returns a random (version 4) UUID in its 36-character hyphenated form.
     */
    public static String generateUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Maps a network country code to the content languages it unlocks beyond English. Some cases
     * also admit the device language lang, and only when the conditions of that case hold.
     * Countries without a case get every SUPPORTED_LANGUAGES entry, while the listed empty cases
     * add nothing.
     */
    private static Set<String> getAllowedLangBasedOnCountry(Context mContext, String countryCode, String lang) {
        Set<String> allowedLang = new HashSet<>();
        // countryCode must not be null. getAllowedLanguages calls this only on the branch where
        // the network country is not empty.
        switch (countryCode.toLowerCase()) {
            case "us":
                // For "us", Spanish or French is added only when it is also the device language.
                // Any other device language adds nothing, so the user keeps English alone.
                if (lang.equalsIgnoreCase( "es" )) {
                    allowedLang.add( "es" );
                }
                if (lang.equalsIgnoreCase( "fr" )) {
                    allowedLang.add( "fr" );
                }
                break;
            // "my" has no break and falls into the empty cases below, so it yields at most "id".
            case "my":
                // A device language of "in" maps to "id", because Java's legacy locale code for
                // Indonesian is "in".
                if (lang.equalsIgnoreCase( "in" )) {
                    allowedLang.add( "id" );
                }
            case "za":
            case "ph":
            case "au":
            case "sg":
                break;
            // India and Pakistan both unlock the same two languages, whatever the device language
            // is.
            case "in":
                allowedLang.add( "hi" );
                allowedLang.add( "mr" );
                break;
            case "pk":
                allowedLang.add( "hi" );
                allowedLang.add( "mr" );
                break;
            case "nl":
                allowedLang.add( "nl" );
                if (lang.equalsIgnoreCase( "pl" )) {
                    allowedLang.add( "pl" );
                }
                break;
            case "tr":
                allowedLang.add( "tr" );
                break;
            case "br":
                allowedLang.add( "pt" );
                // Brazil always gets "pt", plus the device language when SUPPORTED_LANGUAGES holds
                // it. For example, a device set to "es" gives {"pt", "es"} if "es" is supported,
                // and only {"pt"} otherwise.
                if (AppConstants.SUPPORTED_LANGUAGES.contains( lang )) {
                    allowedLang.add( lang );
                }
                break;
            case "id":
                allowedLang.add( "id" );
                if (AppConstants.SUPPORTED_LANGUAGES.contains( lang )) {
                    allowedLang.add( lang );
                }
                break;

            case "dz":
                allowedLang.add( "fr" );
                allowedLang.add( "ar" );
                break;
            case "ca":
                allowedLang.add( "fr" );
                break;
            case "mx":
                allowedLang.add( "es" );
                break;
            case "fr":
                allowedLang.add( "fr" );
                allowedLang.add( "es" );
                if (AppConstants.SUPPORTED_LANGUAGES.contains( lang )) {
                    allowedLang.add( lang );
                }
                break;
            case "it":
                allowedLang.add( "it" );
                if (AppConstants.SUPPORTED_LANGUAGES.contains( lang )) {
                    allowedLang.add( lang );
                }
                break;
            case "es":
                allowedLang.add( "es" );
                if (AppConstants.SUPPORTED_LANGUAGES.contains( lang )) {
                    allowedLang.add( lang );
                }
                break;
            // Great Britain unlocks five fixed languages, plus the device language when it is
            // supported.
            case "gb":
                allowedLang.add( "fr" );
                allowedLang.add( "es" );
                allowedLang.add( "it" );
                allowedLang.add( "pt" );
                allowedLang.add( "de" );
                if (AppConstants.SUPPORTED_LANGUAGES.contains( lang )) {
                    allowedLang.add( lang );
                }
                break;
            case "de":
                allowedLang.add( "de" );
                allowedLang.add( "pl" );
                if (AppConstants.SUPPORTED_LANGUAGES.contains( lang )) {
                    allowedLang.add( lang );
                }
                break;
            default:
                // Any country code without its own case, for example "jp", falls through to the
                // full supported set.
                allowedLang.addAll( AppConstants.SUPPORTED_LANGUAGES );
                break;
        }
        return allowedLang;
    }

    /**
     * Builds the set of content languages for this user, always including "en", and records the
     * country and the user type. Blocked countries, emulators and users already flagged as Indian
     * get only "en". Otherwise the set is computed once from the network country and cached in
     * PreferenceManager. When no network country is known, a separate wifi path runs again on
     * every call.
     */
    public static Set<String> getAllowedLanguages(Context mContext, PreferenceManager pm, MyApplication application) {
        String simCountry = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) mContext.getApplicationContext().getSystemService( Context.TELEPHONY_SERVICE );
            // getNetworkCountryIso gives the registered network's code, which is empty with no
            // network. The result drives both the topic subscription and the language choice
            // below.
            simCountry = telephonyManager.getNetworkCountryIso();
            if (StringUtils.isNotEmpty( simCountry )) {
                // When the country changes, the device leaves the previous country's FCM topic
                // before joining the new one, for example from "country-us" to "country-ca".
                if (StringUtils.isNotEmpty( pm.getLastCountry() ) && !StringUtils.equals( pm.getLastCountry(), simCountry )) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic( "country-" + pm.getLastCountry() );
                }
                FirebaseMessaging.getInstance().subscribeToTopic( "country-" + simCountry );
            }
        } catch (Exception e) {
            logException( e );
        }
        String countryBasedOnLocale = Locale.getDefault().getCountry();
        Log.d( "Language", "Country: " + countryBasedOnLocale );
        // Saved only after the topic check above has compared against the previous value. The
        // saved country falls back to the locale country when the network code is empty.
        pm.setLastCountry( StringUtils.isNotEmpty( simCountry ) ? simCountry : countryBasedOnLocale );
        Set<String> allowedLanguages = new HashSet<>();
        allowedLanguages.add( "en" );
        try {
            // Both codes are upper-cased before the lookup, so blockedCountries is matched in
            // upper case. pm.isIndianUser() makes the flag permanent: once it is set, later calls
            // stay on the English-only path even from another country.
            if (AppConstants.blockedCountries.contains( StringUtils.upperCase( countryBasedOnLocale ) ) || AppConstants.blockedCountries.contains( StringUtils.upperCase( simCountry ) ) || isEmulator() || pm.isIndianUser()) {
                Log.d( "Language", "Blocked Language" );
                pm.setIndianUser( true );
                // Emulators are labelled "Emulator" even when their country is also blocked,
                // because this test comes before the "Indian" label.
                if (AppUtil.isEmulator()) {
                    AppUtil.trackEvent( mContext, "Emulator", countryBasedOnLocale, simCountry );
                    application.getFirebaseAnalytics().setUserProperty( "UserType", "Emulator" );
                    pm.setUserType( "Emulator" );
                } else {
                    application.getFirebaseAnalytics().setUserProperty( "UserType", "Indian" );
                    pm.setUserType( "Indian" );
                }
            } else {
                // finishedSetupOnCountry is set only on the network branch below. Until a network
                // country has been seen, the no-network branch runs again on every call.
                if (!pm.finishedSetupOnCountry()) {
                    String Lang = Locale.getDefault().getLanguage().toLowerCase();
                    if (StringUtils.isEmpty( simCountry )) {
                        AppUtil.trackEvent( mContext, "NoNetwork", Lang, "" );
                        application.getFirebaseAnalytics().setUserProperty( "UserType", "wifi" );
                        pm.setUserType( "wifi" );
                        // The device language is added only if it is in SUPPORTED_LANGUAGES and
                        // the stored wifi locale either passes StringUtils.isEmpty or equals it. The
                        // accepted language then becomes the stored wifi locale, pinning later
                        // calls to it.
                        if (AppConstants.SUPPORTED_LANGUAGES.contains( Lang ) && (StringUtils.isEmpty( pm.getWifiLocale() ) || Lang.equalsIgnoreCase( pm.getWifiLocale() ))) {
                            allowedLanguages.add( Lang );
                            pm.setWifiLocale( Lang );
                        }
                        // The user's chosen app language, if one is stored, is always added to the
                        // set.
                        if (StringUtils.isNotEmpty( pm.getLanguage() )) {
                            allowedLanguages.add( pm.getLanguage() );
                        }
                    } else {
                        application.getFirebaseAnalytics().setUserProperty( "UserType", "Normal" );
                        pm.setUserType( "Normal" );
                        if (StringUtils.isNotEmpty( pm.getLanguage() )) {
                            allowedLanguages.add( pm.getLanguage() );
                        }
                        allowedLanguages.addAll( getAllowedLangBasedOnCountry( mContext, simCountry, Lang ) );
                        Log.d( "Language", allowedLanguages.toString() );
                        // The cached set includes "en" and pm.getLanguage() as well as the country
                        // languages, and later calls return it unchanged through the branch below.
                        pm.setAllowedLanguagesBasedOnCountry( allowedLanguages );
                        pm.setFinishedSetupOnCountry( true );
                    }
                } else {
                    // On the cached path, the country seen at setup time decides the languages. A
                    // later change of network country does not recompute them.
                    allowedLanguages.addAll( pm.allowedLanguagesBasedOnCountry() );
                }
                if (StringUtils.isEmpty( simCountry )) {
                    AppUtil.trackEvent( mContext, "Language_Not_Blocked", "Not Blocked", countryBasedOnLocale );
                }
            }

        } catch (Exception e) {
            logException( e );
        }
        return allowedLanguages;
    }

    /**
     * Returns this package's int versionCode, which is deprecated in favour of the long version
     * code, or 0 if the package lookup fails.
     */
    public static int getAppVersionCode(Context context) {
        try {
            PackageInfo pInfo = null;
            pInfo = context.getPackageManager().getPackageInfo( context.getPackageName(), 0 );
            return pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException exception) {
            return 0;
        }

    }

    /**
     * This is the same prefix getAssetUrl puts in front of asset names, without the trailing
     * slash.
     */
    public static String getAssetPath(Context context) {
        return "file:///android_asset";
    }

    public static String getAssetUrl(String asset) {
        return asset.startsWith( "asset://" ) ? "file:///android_asset/" + asset.replace( "asset://", "" ) : asset;
    }

    public static File getAudioDestFolder(Context context) {
        // The folder helpers like this one only build a path under filesDir. None of them creates
        // the directory, so callers must call mkdirs before writing into it.
        return FileUtils.getFile( context.getFilesDir(), "audio" );
    }

    public static File getBackgroundDestFolder(Context context) {
        return FileUtils.getFile( context.getFilesDir(), "background" );
    }

    /**
     * Uses the locale country when the network country fails StringUtils.isEmpty, and returns "" if the
     * lookup throws.
     */
    public static String getCountry(Context mContext) {
        String countryIsoCode = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) mContext.getApplicationContext().getSystemService( Context.TELEPHONY_SERVICE );
            countryIsoCode = telephonyManager.getNetworkCountryIso();
            if (StringUtils.isEmpty( countryIsoCode )) {
                // The locale country is upper case, for example "US", while network codes come
                // back in lower case. Callers comparing the result should ignore case.
                countryIsoCode = Locale.getDefault().getCountry();
            }

        } catch (Exception e) {
            logException( e );
        }
        return countryIsoCode;
    }

    public static String getCropLastPart(String url) {
        // For example, "a/b/crops/abc.png" gives "abc", and null gives "". A string without "/"
        // also gives "", because substringAfterLast finds no separator. Every ".png" in the last
        // segment is removed.
        url = url != null ? StringUtils.substringAfterLast( url, "/" ) : "";
        return StringUtils.replace( url, ".png", "" );
    }

    public static String getFileNameFromUrl(final String url) {
        // Backslashes become forward slashes first, so "dir\img\x.jpg" and "dir/img/x.jpg" both
        // give "x.jpg". split drops trailing empty parts, so "a/b/" gives "b". A query string
        // stays part of the returned name.
        String convertedSlashes = url.replaceAll( "\\\\", "/" );
        String[] urlParts = convertedSlashes.split( "/" );
        return urlParts[urlParts.length - 1];
    }

    public static String getFileProviderUrl(Context context, File imageFile) {
        // The file must lie in a folder declared in the FileProvider paths for this authority.
        // Otherwise getUriForFile throws IllegalArgumentException, which is not caught here.
        Uri imageUri = FileProvider.getUriForFile( context, context.getString( R.string.file_provider_authority_custom ), imageFile );
        return imageUri.toString();
    }

    public static File getFontZipDestFolder(Context context) {
        return FileUtils.getFile( context.getFilesDir(), "fontszip" );
    }

    /**
     * Returns the src value of the first <img> tag the pattern matches. Blank input, no match or
     * any error gives "". The pattern is compiled again on every call, and group 1 stops at the
     * first double quote.
     */
    public static String getImageUrlFromHtml(String html) {
        String imageUrl = "";
        try {
            if (StringUtils.isNotBlank( html )) {
                Pattern IMG_REGEX = Pattern.compile( "<img\\b(?=\\s)(?=(?:[^>=]|='[^']*'|=\\\"[^\\\"]*\\\"|=[^'\\\"][^\\s>]*)*?\\ssrc=['\\\"]([^\\\"]*)['\\\"]?)(?:[^>=]|='[^']*'|=\\\"[^\\\"]*\\\"|=[^'\\\"\\s]*)*\\\"\\s?\\/?>" );
                Matcher m = IMG_REGEX.matcher( html );
                if (m.find()) {
                    imageUrl = m.group( 1 );
                }
            }
        } catch (Exception e) {
            //ignore exception
        }
        return imageUrl;
    }

    /**
     * Lists the files directly in operationPath whose extensions are in fileExtArr, newest first,
     * as FileVO entries. Extensions are given without dots, and null lists every file. An entry
     * gets a content URI when the FileProvider accepts its file. With isEdit "edit", an entry is
     * also paired with the edit file of the same base name when that file exists. A missing path
     * or a non-directory gives an empty list.
     */
    public static List<FileVO> getListOfFilesFromFolder(Context context, String operationPath, String[] fileExtArr, String isEdit) {
        List<FileVO> fileVOList = new ArrayList<>();
        final File directory = new File( operationPath );
        if (directory.exists() && directory.isDirectory()) {
            Collection<File> fileList = FileUtils.listFiles( directory, fileExtArr, false );
            if (fileList != null) {
                // The result of listFiles is copied into an ArrayList so it can be sorted in
                // place. The List casts below depend on this copy.
                fileList = new ArrayList<>( fileList );
                // LASTMODIFIED_REVERSE puts the most recently modified file first.
                Collections.sort( (List<File>) fileList, LastModifiedFileComparator.LASTMODIFIED_REVERSE );
                for (final File listedFile : (List<File>) fileList) {
                    FileVO fileVO = new FileVO();
                    fileVO.setAbsolutePath( listedFile.getAbsolutePath() );
                    fileVO.setFileName( listedFile.getName() );
                    try {
                        // A file outside the provider's declared paths throws here. The entry is
                        // still added, only without an image URI.
                        final Uri imageUri = FileProvider.getUriForFile( context, context.getString( R.string.file_provider_authority_custom ), listedFile );
                        fileVO.setImageUri( imageUri );
                    } catch (Exception e) {
                        //ignore
                    }
                    if (isEdit.equalsIgnoreCase( "edit" )) {
                        String fileName = fileVO.getFileName();
                        if (fileName != null) {
                            // Every ".png" is removed from the name, so "poster_1.png" is paired
                            // with edit/poster_1. duplicateSavedFile creates edit copies under
                            // this same naming.
                            if (fileName.contains( ".png" )) {
                                fileName = fileName.replace( ".png", "" );
                            }
                        }
                        File editFile = FileUtils.getFile( context.getFilesDir(), "edit", fileName );
                        if (editFile.exists()) {
                            fileVO.setEditFileAbsolutePath( editFile.getAbsolutePath() );
                            fileVO.setEditFilePath( editFile.getAbsolutePath() );
                        }
                    }
                    fileVOList.add( fileVO );
                }
            }
        }
        return fileVOList;
    }

    public static MyAdUtil getMyAdUtil(Context context) {
        // Like most helpers here, this requires the application context to be MyApplication, and
        // the cast throws otherwise.
        return ((MyApplication) context.getApplicationContext()).getMyAdUtil();
    }

    public static File getMyAudioFolder(Context context) {
        return FileUtils.getFile( context.getFilesDir(), "myaudio" );
    }

    public static File getMyFontDestFolder(Context context) {
        return FileUtils.getFile( context.getFilesDir(), "myfonts" );
    }

    /**
     * A non-null list is returned as the same instance, so changes to the result also change the
     * caller's list. null gives a new, empty, mutable list.
     */
    public static <T> List<T> getNullSafeList(List<T> lst) {
        if (lst == null) {
            return new ArrayList<>();
        }
        return lst;
    }

    /**
     * Uses 1024-based units with no decimals and DecimalFormat's default half-even rounding. For
     * example, 1536 bytes is 1.5 KB and shows "2KB". Exactly 1,048,576 bytes is 1.0 MB, which is
     * not above 1, so it shows "1024KB". 3,145,728 bytes shows "3MB".
     */
    public static String getReadableSize(long size) {
        double sizeInKb = (double) size / 1024;
        double sizeInMb = sizeInKb / 1024;
        DecimalFormat df = new DecimalFormat( "0" );
        if (sizeInMb > 1) {
            return df.format( sizeInMb ).concat( "MB" );
        }
        return df.format( sizeInKb ).concat( "KB" );
    }

    /**
     * Returns the value Remote Config holds for key, which for an unknown key is the library
     * default of false. Any failure also gives false, for example a context whose application is
     * not MyApplication.
     */
    public static boolean getRemoteBooleanValue(Context context, String key) {
        try {
            MyApplication application = ((MyApplication) context.getApplicationContext());
            return application.getFirebaseRemoteConfig().getBoolean( key );
        } catch (Exception e) {
            logException( e );
            return false;
        }
    }

    /**
     * An unknown key or a failure gives 0, and callers such as enableVideo and
     * checkForBlockedDevices treat 0 as "no limit set".
     */
    public static long getRemoteLongValue(Context context, String key) {
        try {
            MyApplication application = ((MyApplication) context.getApplicationContext());
            return application.getFirebaseRemoteConfig().getLong( key );
        } catch (Exception e) {
            logException( e );
            return 0;
        }
    }

    /**
     * An unknown key or a failure gives an empty string, never null.
     */
    public static String getRemoteStringValue(Context context, String key) {
        try {
            MyApplication application = ((MyApplication) context.getApplicationContext());
            return application.getFirebaseRemoteConfig().getString( key );
        } catch (Exception e) {
            logException( e );
            return "";
        }
    }

    public static File getRemoveBgDestFolder(Context context) {
        return FileUtils.getFile( context.getFilesDir(), "removebg" );
    }

    /**
     * Scales the bitmap so its longer side is at most maxSize, keeping the aspect ratio. If it
     * already fits, the same instance is returned. For example, 4000x3000 with maxSize 1000 gives
     * the float ratio 1.3333334, so the width becomes 1000 and the height (int)(1000 / 1.3333334)
     * = 749. A 3000x4000 portrait gives a height of 1000 and a width of 750. Square images take
     * the height branch.
     */
    public static Bitmap getResizedBitmap(Bitmap image, int maxSize, int rotate) {
        int width = image.getWidth();
        width = image.getWidth();
        int height = image.getHeight();
        height = image.getHeight();
        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            if (width > maxSize) {
                width = maxSize;
                height = (int) (width / bitmapRatio);
            } else {
                return image;
            }
        } else {
            if (height > maxSize) {
                height = maxSize;
                width = (int) (height * bitmapRatio);
            } else {
                return image;
            }
        }
        image = Bitmap.createScaledBitmap( image, width, height, true );
        return image;
    }

    public static Intent getScreenIntent(Context context, String screenName) {
        boolean isFromMain = StringUtils.isNotEmpty( MyApplication.screen );
        Screen screenInfo = getScreenInfo( context, screenName );
        return getScreenIntent( context, screenInfo, isFromMain );
    }

    public static Screen getScreenInfo(Context context, String screenName) {
        return null;
    }

    public static Intent getScreenIntent(Context context, Screen screen) {
        return getScreenIntent( context, screen, false );
    }


    public static Intent getScreenIntent(Context context, Screen screen, boolean isFromMain) {
        if (screen == null) {
            return null;
        }

        if (screen.getScreenName().equalsIgnoreCase( "design" )) {
            Intent editor = new Intent( context, EditorActivity.class );
            context.startActivity( editor );
        }
        return null;
    }

    /**
     * For an http or https URL whose file name already exists in filesDir/slide, returns a
     * FileProvider URI for that local copy. Any other path, including null, is returned unchanged.
     */
    public static String getSlideLocalPath(Context context, String imagePath) {
        if (imagePath != null && imagePath.startsWith( "http" )) {
            final File localFile = FileUtils.getFile( context.getFilesDir(), "slide", getFileNameFromUrl( imagePath ) );
            if (localFile.exists()) {
                return getFileProviderUrl( context, localFile );
            }
        }
        return imagePath;
    }

    public static File getStickerDestFolder(Context context) {
        return FileUtils.getFile( context.getFilesDir(), "sticker" );
    }

    public static File getTemplateDestFolder(Context context) {
        return FileUtils.getFile( context.getFilesDir(), "template" );
    }

    public static String getTemplateLastPart(String url) {
        // For example, "t/x/summer_sale.json" gives "summer_sale". isPremiumTemplate and
        // isPremiumTemplateEver compare this key against the application's premium list.
        url = url != null ? StringUtils.substringAfterLast( url, "/" ) : "";
        return StringUtils.replace( url, ".json", "" );
    }

    /**
     * Prefers the string resource named by titleId, looked up by exact name through getIdentifier.
     * It then falls back to displayTitle and finally to "". A titleId with no matching resource
     * still falls through to displayTitle.
     */
    public static String getTitleFromId(Context context, String titleId, String displayTitle) {
        if (StringUtils.isNotEmpty( titleId )) {
            int id = context.getResources().getIdentifier( titleId, "string", context.getPackageName() );
            if (id != 0) {
                return context.getText( id ).toString();
            }
            if (StringUtils.isNotEmpty( displayTitle )) {
                return displayTitle;
            }
        } else if (StringUtils.isNotEmpty( displayTitle )) {
            return displayTitle;
        }
        return "";
    }

    public static File getVideoPreviewDestFolder(Context context) {
        return FileUtils.getFile( context.getFilesDir(), "videopreview" );
    }

    /**
     * null is ignored, and an exception from setVisibility is logged rather than thrown.
     * showProgressBar is the matching call that makes the bar visible.
     */
    public static void hideProgressBar(ProgressBar progressBar) {
        if (progressBar != null) {
            try {
                progressBar.setVisibility( View.GONE );
            } catch (Exception e) {
                logException( e );
            }
        }
    }

    public static void hideView(View view) {
        if (view != null) {
            try {
                view.setVisibility( View.GONE );
            } catch (Exception e) {
                logException( e );
            }
        }
    }

    /**
     * Decodes the picked image and works out an EXIF rotation when the remote flag
     * adjust_image_orientation is on. It then passes the bitmap to imageResize(Context, Bitmap,
     * int), which writes it under filesDir/ImageUploads. Exceptions and OutOfMemoryError are
     * logged and give an empty Optional, so the declared IOException never leaves this method.
     */
    public static Optional<String> imageResize(Context context, Uri uri) throws IOException {
        try {
            AppUtil.callGC();
            final InputStream imageStream = context.getContentResolver().openInputStream( uri );
            final Bitmap selectedImage;
            try {
                // decodeStream returns null for data it cannot decode. That null then fails inside
                // getResizedBitmap and ends up as an empty Optional through the catch below. The
                // finally block closes the stream whether or not decoding succeeds.
                selectedImage = BitmapFactory.decodeStream( imageStream );
            } finally {
                imageStream.close();
            }
            boolean adjustOrientation = AppUtil.getRemoteBooleanValue( context, "adjust_image_orientation" );
            int rotate = 0;
            if (adjustOrientation) {
                ExifInterface exif = new ExifInterface( uri.getPath() );
                // EXIF orientation 6, 3 and 8 are the plain 90, 180 and 270 degree clockwise
                // rotations. The default 1 and the mirrored values leave rotate at 0.
                int orientation = exif.getAttributeInt( ExifInterface.TAG_ORIENTATION, 1 );
                if (orientation == 6) {
                    rotate = 90;
                } else if (orientation == 3) {
                    rotate = 180;
                } else if (orientation == 8) {
                    rotate = 270;
                }
            }
            return Optional.of( imageResize( context, selectedImage, rotate ) );
        } catch (Exception e) {
            AppUtil.logException( e );
        } catch (OutOfMemoryError er) {
            AppUtil.logException( er );
            AppUtil.callGC();
        }
        return Optional.empty();
    }

    /**
     * Follows the same steps as imageResize(Context, Uri) but returns a Triple of the saved path,
     * the final width and the final height. The same flag decides the EXIF rotation, and the same
     * errors give an empty Optional.
     */
    public static Optional<Triple> imageResizeWithExtraDetails(Context context, Uri uri) throws IOException {
        try {
            AppUtil.callGC();
            final InputStream imageStream = context.getContentResolver().openInputStream( uri );
            final Bitmap selectedImage = BitmapFactory.decodeStream( imageStream );
            imageStream.close();
            boolean adjustOrientation = AppUtil.getRemoteBooleanValue( context, "adjust_image_orientation" );
            int rotate = 0;
            if (adjustOrientation) {
                ExifInterface exif = new ExifInterface( uri.getPath() );
                int orientation = exif.getAttributeInt( ExifInterface.TAG_ORIENTATION, 1 );
                if (orientation == 6) {
                    rotate = 90;
                } else if (orientation == 3) {
                    rotate = 180;
                } else if (orientation == 8) {
                    rotate = 270;
                }
            }
            return Optional.of( imageResizeWithExtraDetails( context, selectedImage, rotate ) );

        } catch (Exception e) {
            AppUtil.logException( e );
        } catch (OutOfMemoryError er) {
            AppUtil.logException( er );
            AppUtil.callGC();
        }
        return Optional.empty();
    }

    /**
     * Scales the bitmap so its longer side is at most 1000 pixels, rotates it if needed, and
     * writes it to a new temp file named imageupload_ plus a random number plus ".jpg" in
     * filesDir/ImageUploads. For example, a 4000x3000 bitmap with rotate 90 is scaled to 1000x749
     * and then rotated to 749x1000. Returns the absolute path of that file.
     */
    public static String imageResize(Context context, Bitmap image, int rotate) throws IOException {
        Bitmap resizedImage = getResizedBitmap( image, 1000, rotate );
        if (rotate != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate( rotate );
            // Rotation comes after scaling, so the matrix works on the smaller bitmap. Passing
            // filter true smooths the rotated pixels.
            resizedImage = Bitmap.createBitmap( resizedImage, 0, 0, resizedImage.getWidth(), resizedImage.getHeight(), matrix, true );
        }
        final File folder = FileUtils.getFile( context.getFilesDir(), "ImageUploads" );
        // The folder must exist before createTempFile, which throws if its directory is missing.
        folder.mkdirs();
        String filePath = File.createTempFile( "imageupload_", ".jpg", folder ).getAbsolutePath();
        FileOutputStream out = new FileOutputStream( filePath );
        resizedImage.compress( Bitmap.CompressFormat.PNG, 100, out );
        out.flush();
        out.close();
        AppUtil.callGC();
        return filePath;
    }

    /**
     * Writes the image the same way as imageResize(Context, Bitmap, int).
     */
    public static Triple imageResizeWithExtraDetails(Context context, Bitmap image, int rotate) throws IOException {
        Bitmap resizedImage = getResizedBitmap( image, 1000, rotate );
        if (rotate != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate( rotate );
            resizedImage = Bitmap.createBitmap( resizedImage, 0, 0, resizedImage.getWidth(), resizedImage.getHeight(), matrix, true );
        }
        final File folder = FileUtils.getFile( context.getFilesDir(), "ImageUploads" );
        folder.mkdirs();
        String filePath = File.createTempFile( "imageupload_", ".jpg", folder ).getAbsolutePath();
        FileOutputStream out = new FileOutputStream( filePath );
        resizedImage.compress( Bitmap.CompressFormat.PNG, 100, out );
        out.flush();
        out.close();
        AppUtil.callGC();
        // path together with the final width and height
        return Triple.of( filePath, resizedImage.getWidth(), resizedImage.getHeight() );
    }

    public static boolean interceptUrls(Context context, String url) {
        boolean IsUrlHandled = false;
        if (StringUtils.isEmpty( url )) {
            return false;
        }
        if (url.startsWith( "screen://" )) {
            String screenUrl = url.replaceFirst( "screen://", "" );
            Intent screen = AppUtil.getScreenIntent( context, screenUrl );
            IsUrlHandled = true;
        } else if (url.startsWith( "external://" )) {
            String externalScreenUrl = url.replaceFirst( "external://", "" );
            externalUrl( externalScreenUrl, context );
            IsUrlHandled = true;
        }
        return IsUrlHandled;
    }

    /**
     * Adds two blank lines and the Play Store listing for this package, with a referrer parameter
     * that marks the share as coming from the app. shareText then opens the system share chooser.
     */
    public static void invokeShare(String url, Context context) {
        String packageName = context.getPackageName();
        String appPlayStoreLink = "https://play.google.com/store/apps/details?id=" + packageName + "&referrer=utm_source%3Dfromapp";

        String shareUrl = url + "\n\n" + appPlayStoreLink;
        shareText( shareUrl, context );
    }

    public static boolean isAssetUrl(String url) {
        return StringUtils.startsWith( url, "asset://" ) || StringUtils.startsWith( url, "file:///android_asset" );
    }

    /**
     * Treats the device as an emulator when any build property looks like one: a generic or
     * unknown fingerprint, an SDK or emulator model name, a known emulator manufacturer string, or
     * a generic brand together with a generic device. getAllowedLanguages treats emulators like a
     * blocked country.
     */
    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith( "generic" )
                || Build.FINGERPRINT.startsWith( "unknown" )
                || Build.MODEL.contains( "google_sdk" )
                || Build.MODEL.contains( "Emulator" )
                || Build.MODEL.contains( "Android SDK built for x86" )
                || Build.MANUFACTURER.contains( "Genymotion" )
                || (Build.BRAND.startsWith( "generic" ) && Build.DEVICE.startsWith( "generic" ))
                || "google_sdk".equals( Build.PRODUCT );
    }

    public static boolean isMyServiceRunning(Context context) {

        ActivityManager manager = (ActivityManager) context.getSystemService( Context.ACTIVITY_SERVICE );
        // Since API 26, getRunningServices returns only the caller's own services. That is enough
        // here, because FFMpegService belongs to this app.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices( Integer.MAX_VALUE )) {
            if (FFMpegService.class.getName().equals( service.service.getClassName() )) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when an active network is connected. If the check itself throws, the method answers
     * true rather than false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService( Context.CONNECTIVITY_SERVICE );
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            logException( e );
        }
        return true;
    }

    /**
     * A template counts as locked when three conditions all hold. It is marked "Y" or its URL key
     * is in the application's premium list, the user is not premium, and the remote flag
     * enable_pro is on. For example, the key "summer_sale" in the list, a free user and enable_pro
     * on give true. With enable_pro off, every template is unlocked.
     */
    public static boolean isPremiumTemplate(Context mContext, OnlineTemplate template) {
        MyApplication application = (MyApplication) mContext.getApplicationContext();
        PreferenceManager pm = application.getPreferenceManager();
        List<String> premiumTemplates = application.getPremiumTemplates();
        String tempLastPart = AppUtil.getTemplateLastPart( template.getTemplateUrl() );
        return ("Y".equalsIgnoreCase( template.getPremium() ) || premiumTemplates.contains( tempLastPart ))
                && !pm.isPremium()
                && AppUtil.getRemoteBooleanValue( mContext, "enable_pro" );
    }

    /**
     * Uses the same test as isPremiumTemplate without the user's premium status, so a premium user
     * still gets true for premium content.
     */
    public static boolean isPremiumTemplateEver(Context mContext, OnlineTemplate template) {
        MyApplication application = (MyApplication) mContext.getApplicationContext();
        List<String> premiumTemplates = application.getPremiumTemplates();
        String tempLastPart = AppUtil.getTemplateLastPart( template.getTemplateUrl() );
        return ("Y".equalsIgnoreCase( template.getPremium() ) || premiumTemplates.contains( tempLastPart ))
                && AppUtil.getRemoteBooleanValue( mContext, "enable_pro" );
    }

    public static void logDebugMessage(Class<?> aClass, String message) {
        logDebugMessage( null, aClass, message );
    }

    /**
     * Writes to logcat under the tag "LOG", prefixed with the class name. Only the message goes on
     * to Crashlytics through addFirebaseLog.
     */
    public static void logDebugMessage(Context context, Class<?> aClass, String message) {
        Log.d( "LOG", aClass.getName() + " : " + message );
        addFirebaseLog( message );
    }

    /**
     * Every caught error in this class ends up here. Crashlytics records it as a non-fatal event,
     * and any error from Crashlytics itself is swallowed, so logging never throws.
     */
    public static void logException(Throwable e) {
        try {
            FirebaseCrashlytics.getInstance().recordException( e );
        } catch (Exception ignored) {

        }
    }

    /**
     * Cuts str into times pieces of length str.length() / times, or one more where a piece would
     * end inside a surrogate pair, with the last piece taking the remainder. For example, 2501
     * characters with times 2 gives 1250 and 1251. times must be at
     * least 1, which writeStringToFile ensures by calling it only above 1000 characters.
     */
    private static String[] splitString(String str, int times) {
        String[] strArr = new String[times];
        // The integer division happens before the value is stored as a double, so splitSize has no
        // fraction: 2501 / 2 gives 1250.0.
        double splitSize = str.length() / times;
        int start = 0;
        for (int i = 1; i <= times; i++) {
            // The last piece runs to the end of the string. It picks up the division remainder,
            // minus one character if the previous cut was moved right.
            if (i == times) {
                strArr[i - 1] = str.substring( start, str.length() );
            } else {
                int end = ((int) splitSize) * i;
                // If a cut would fall between the two chars of a surrogate pair, it moves one char
                // to the right. The pair then stays in one piece, so each piece encodes to valid
                // UTF-8 on its own.
                if (Character.isHighSurrogate( str.charAt( end - 1 ) )) {
                    end++;
                }
                strArr[i - 1] = str.substring( start, end );
                start = end;
            }
        }
        return strArr;
    }

    /**
     * Opens the store app's listing through the market scheme and falls back to the web listing
     * when no app handles it. The event is tracked before startActivity, so it is recorded even
     * when the launch fails.
     */
    public static void rate(Context context) {
        final String appPackageName = context.getPackageName();
        try {
            Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + appPackageName ) );
            trackEvent( context, "Rating", "Rated", "From HTML" );
            context.startActivity( intent );
        } catch (android.content.ActivityNotFoundException e) {
            Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse( "https://play.google.com/store/apps/details?id=" + appPackageName ) );
            trackEvent( context, "Rating", "Rated", "From HTML" );
            context.startActivity( intent );
        }
    }

    /**
     * The user is marked as rated before the launch, so the flag stays set even when no store app
     * exists. In that case a toast appears and no web fallback is tried. Other errors are ignored
     * silently.
     */
    public static void rateNow(Context context, String parent) {
        try {
            ((MyApplication) context.getApplicationContext()).getPreferenceManager().setRated( true );
            String packageName = context.getPackageName();

            context.startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + packageName ) ) );
            AppUtil.trackEvent( context, "Rating", "Rated", parent );
        } catch (android.content.ActivityNotFoundException anfe) {
            Toast.makeText( context, context.getString( R.string.app_not_installed ), Toast.LENGTH_SHORT ).show();
        } catch (Exception ignore) {

        }
    }

    /**
     * Reads a text file from a fixed app folder on shared external storage, creating the folder if
     * it is missing. Returns null when the file does not exist or reading fails. The Crashlytics
     * breadcrumbs record whether the file was found.
     */
    public static String readFile(Context context, String fileName, String folderName) {
        AppUtil.addFirebaseLog("File Name: " + fileName + "folderName: " + folderName);
        File folder = new File(Environment.getExternalStorageDirectory().toString() + "/Poster Maker/" + folderName);
        folder.mkdirs();
        File file = new File(folder, fileName);
        String data = null;
        try {
            if(file.exists()) {
                AppUtil.addFirebaseLog("File present");
                data = FileUtils.readFileToString( file, "UTF-8" );
            } else {
                AppUtil.addFirebaseLog("No file");
            }
            AppUtil.addFirebaseLog("Read success");
        } catch (Exception e) {
            Log.e("ContentValues", "saveFile: " , e);
            AppUtil.logException(e);
        }
        return data;
    }

    /**
     * Custom mode reads 1024 chars at a time through FileReader, which decodes with the platform
     * default charset, UTF-8 on Android. The other mode uses FileUtils with UTF-8 given
     * explicitly. Any error gives an empty Optional, and an empty file gives an Optional of "".
     */
    public static Optional<String> readFileToString(File file, boolean customRead) {
        String content = null;
        try {
            if (customRead) {
                char[] buffer = new char[1024];
                StringBuilder builder = new StringBuilder();

                try (Reader reader = new FileReader( file )) {

                    int chars = 0;
                    // read returns -1 at the end of the file. The > 0 test stops the loop there,
                    // and try-with-resources closes the reader afterwards.
                    while ((chars = reader.read( buffer, 0, 1024 )) > 0) {
                        builder.append( buffer, 0, chars );
                    }
                }
                content = builder.toString();
            } else {
                content = FileUtils.readFileToString( file, "UTF-8" );
            }
        } catch (Exception e) {
            AppUtil.logException(e);
            return Optional.empty();
        }
        return Optional.ofNullable( content );
    }

    /**
     * Deserializes one Java object from the private file named key, as written by writeObject. Any
     * failure gives null, including a missing file or a stored class that no longer matches.
     * Callers therefore cannot tell a stored null from an error.
     */
    public static Object readObject(Context context, String key) {
        Object value = null;
        try (FileInputStream fileOutputStream = context.openFileInput( key );) {
            try (ObjectInputStream objectOutputStream = new ObjectInputStream( fileOutputStream )) {
                Log.d( "IO", "Reading key from FIle" + key );
                Log.d( "IO", "FileInputStream created:" + fileOutputStream );
                Log.d( "IO", "ObjectInputStream created:" + objectOutputStream );
                value = objectOutputStream.readObject();
            }
        } catch (Exception e2) {
            //ignore
        }
        return value;
    }

    /**
     * Reads the file named folderName under "workingdata". A null context, a missing file, content
     * failing StringUtils.isNotEmpty, or any exception all give an empty Optional.
     */
    public static <T> Optional<T> readObjectJSON(Context context, String folderName, Type type) {
        try {
            if (context == null) {
                return Optional.empty();
            }
            final File dataFile = FileUtils.getFile( context.getFilesDir(), "workingdata", folderName );
            if (dataFile.exists()) {
                Optional<String> fileData = AppUtil.readFileToString( dataFile, true );
                if (fileData.isPresent() && StringUtils.isNotEmpty( fileData.get() )) {
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    // Gson builds the object from type, so a generic list needs a full
                    // parameterized Type, such as one from a TypeToken. A JSON literal null gives
                    // an empty Optional through ofNullable.
                    T object = gson.fromJson( fileData.get(), type );
                    return Optional.ofNullable( object );
                }
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        return Optional.empty();
    }

    /**
     * Performs the same lookup as the typed version but returns the raw text. writeObjectJSON
     * stores String objects as they are, so this reads them back unchanged.
     */
    public static Optional<String> readObjectJSON(Context context, String folderName) {
        try {
            if (context == null) {
                return Optional.empty();
            }
            final File dataFile = FileUtils.getFile( context.getFilesDir(), "workingdata", folderName );
            if (dataFile.exists()) {
                Optional<String> fileData = AppUtil.readFileToString( dataFile, true );
                if (fileData.isPresent() && StringUtils.isNotEmpty( fileData.get() )) {
                    return fileData;
                }
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        return Optional.empty();
    }

    /**
     * Both modes decode UTF-8. Custom mode closes the stream through its reader, while
     * IOUtils.toString leaves the stream open for the caller to close.
     */
    public static Optional<String> readFileToString(InputStream inputStream, boolean customRead) {
        String content = null;
        try {
            if (customRead) {
                char[] buffer = new char[1024];
                StringBuilder builder = new StringBuilder();

                try (Reader reader = new InputStreamReader( inputStream, StandardCharsets.UTF_8 )) {

                    int chars = 0;
                    while ((chars = reader.read( buffer, 0, 1024 )) > 0) {
                        builder.append( buffer, 0, chars );
                    }
                }
                content = builder.toString();
            } else {
                content = IOUtils.toString( inputStream, "UTF-8" );
            }
        } catch (Exception e) {
            AppUtil.logException(e);
            return Optional.empty();
        }
        return Optional.ofNullable( content );
    }

    /**
     * Resolves a string resource by its exact name. An empty name or a name with no resource gives
     * "" rather than null.
     */
    public static String getTitleFromId(Context context, String titleId) {
        if (StringUtils.isNotEmpty( titleId )) {
            int id = context.getResources().getIdentifier( titleId, "string", context.getPackageName() );
            if (id != 0) {
                return context.getText( id ).toString();
            }
        }
        return "";
    }

    /**
     * Decodes Base64 data with the default flags and writes the bytes to a fixed app folder on
     * shared external storage, creating the parent folders first. An existing file is overwritten.
     * Any exception, for example bad padding in the input, gives false.
     */
    public static boolean saveDataUri(Context context, String data, String fileName, String folderName) {
        try {
            AppUtil.addFirebaseLog("File Name: " + fileName + "folderName: " + folderName);
            final byte[] decoded = Base64.decode(data, 0);
            File file = FileUtils.getFile(Environment.getExternalStorageDirectory(), "Poster Maker", folderName, fileName);
            file.getParentFile().mkdirs();
            if (!file.exists()) {
                boolean created = file.createNewFile();
            }
            FileUtils.writeByteArrayToFile(file, decoded);
            return true;
        } catch (Exception e) {
            Log.e("ContentValues", "saveImage: ", e);
            AppUtil.logException(e);
        }
        return false;
    }

    /**
     * Writes data as UTF-8 to filesDir/folderName/fileName, replacing any earlier content. When
     * folderName is "edit", in any case, the file is also copied to filesDir/draft/draft.json. A
     * failed draft copy is logged but still returns true, because the main write has already
     * succeeded. An OutOfMemoryError or a failed main write gives false.
     */
    public static boolean saveFile(Context context, String fileName, String folderName, String data) {
        final File folder = FileUtils.getFile(context.getFilesDir(), folderName);
        folder.mkdirs();
        final File file = new File(folder, fileName);
        try {
            if (!file.exists()) {
                boolean created = file.createNewFile();
            }
            FileUtils.writeStringToFile(file, data, "UTF-8");
            try {
                if (!folderName.equalsIgnoreCase("draft")
                        && "edit".equalsIgnoreCase(folderName)) {
                    final File draftFile = FileUtils.getFile(context.getFilesDir(), "draft", "draft.json");
                    draftFile.getParentFile().mkdirs();
                    if (!draftFile.exists()) {
                        boolean created = draftFile.createNewFile();
                    }
                    FileUtils.copyFile(file, draftFile);
                }
                return true;
            } catch (Exception e2) {
                Log.e("ContentValues", "saveFile: ", e2);
                AppUtil.logException(e2);
                return true;
            }
        } catch (OutOfMemoryError er2) {
            Log.e("ContentValues", "saveFile: ", er2);
            AppUtil.logException(er2);
            return false;
        } catch (Exception e2) {
            Log.e("ContentValues", "saveFile: ", e2);
            AppUtil.logException(e2);
        }
        return false;
    }

    /**
     * Decodes Base64 image data. For "edit" or "draft" it writes to filesDir/<folderName>/image,
     * and for any other folderName to an app folder under the public Pictures directory. Non-edit
     * saves are then passed to the media scanner, and "edit" saves are also copied to
     * filesDir/draft/image/draft.png. Returns true once the main file is written, even if the
     * draft copy fails.
     */
    public static boolean saveImage(Context context, String fileName, String folderName, String data) {
        try {
            // Only "edit" names get ".png" appended, so "d42" becomes "d42.png". A "draft" name is
            // used as given.
            if (folderName.equalsIgnoreCase("edit") && !fileName.contains(".png")) {
                fileName = fileName + ".png";
            }
            File folder;
            final byte[] decoded = Base64.decode(data, 0);
            if (folderName.equalsIgnoreCase("edit") || folderName.equalsIgnoreCase("draft")) {
                folder = FileUtils.getFile(context.getFilesDir(), folderName, "image");
            } else {
                folder = FileUtils.getFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Splendid Poster Maker");
            }

            folder.mkdirs();
            File file = new File(folder, fileName);
            // An existing file, or an empty directory, at this path is deleted first. A non-empty
            // directory cannot be deleted, so the write below then fails and the method returns
            // false.
            if (file.exists()) {
                file.delete();
            }
            if (!file.exists()) {
                if (file.isDirectory()) {
                    if (file.delete()) {
                        file = FileUtils.getFile(folder, fileName);
                        FileUtils.touch(file);
                    }
                } else {
                    boolean created = file.createNewFile();
                }
            }
            // try-with-resources closes the stream even when write or flush throws. The decoded
            // bytes are written unchanged, so the format is whatever the caller encoded.
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(decoded);
                out.flush();
            }

            if (!folderName.equalsIgnoreCase("edit")) {
                AppUtil.addImageToGallery(file.getPath(), context);
                AppUtil.callGC();
            } else {
                try {
                    final File draftFile = FileUtils.getFile(context.getFilesDir(), "draft", "image", "draft.png");
                    draftFile.getParentFile().mkdirs();
                    if (!draftFile.exists()) {
                        boolean created = draftFile.createNewFile();
                    }
                    FileUtils.copyFile(file, draftFile);
                } catch (Exception e) {
                    AppUtil.logException(e);
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("ContentValues", "saveImage: ", e);
            AppUtil.logException(e);
        }
        return false;
    }

    /**
     * Writes decoded Base64 into folder/fileName, replacing any older file, with no gallery scan
     * and no draft copy. Returns true only after the bytes are written.
     */
    public static boolean saveImage(String fileName, File folder, String data) {
        try {
            final byte[] decoded = Base64.decode(data, 0);
            folder.mkdirs();
            File file = new File(folder, fileName);
            if (file.exists()) {
                file.delete();
            }
            boolean created = file.createNewFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(decoded);
                out.flush();
            }
            return true;
        } catch (OutOfMemoryError er2) {
            AppUtil.logException(er2);
        } catch (Exception e) {
            Log.e("ContentValues", "saveImage: ", e);
            AppUtil.logException(e);
        }
        return false;
    }

    /**
     * Saves decoded image bytes as a shared picture and returns its URI, or null on any failure.
     * On API 29 and later it inserts a MediaStore row and writes through the content resolver.
     * Earlier versions write into imgPath directly, scan the file and return a FileProvider URI.
     */
    public static Uri saveImageExternal(Context context, String fileName, File imgPath, String data) {
        Uri imageUri = null;
        try {
            final byte[] decoded = Base64.decode(data, 0);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                // image/jpeg is chosen only for names ending in "jpeg". Every other name is
                // labelled image/png.
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, fileName.endsWith("jpeg") ? "image/jpeg" : "image/png");
                // Only the last segment of imgPath is used. For example, a folder whose name is
                // "Posters" gives the relative path "Pictures/Posters" on shared storage.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + imgPath.getName());
                imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                try (final OutputStream fos = resolver.openOutputStream(imageUri)) {
                    fos.write(decoded);
                    fos.flush();
                } catch (Exception e) {
                    // A failed write removes the row that was just inserted, so no empty entry is
                    // left in the gallery. The exception is then rethrown to the outer handler,
                    // which logs it and returns null.
                    resolver.delete(imageUri, null, null);
                    imageUri = null;
                    throw e;
                }
            } else {
                imgPath.mkdirs();
                File file = new File(imgPath, fileName);
                if (file.exists()) {
                    file.delete();
                }
                boolean created = file.createNewFile();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(decoded);
                    out.flush();
                }
                MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, null);
                // This throws if imgPath is outside the provider's declared paths. The file stays
                // written, but imageUri is still null, so the method returns null.
                imageUri = Uri.parse(getFileProviderUrl(context, file));
            }
        } catch (OutOfMemoryError er2) {
            // On low memory the user also sees a short toast, and the method returns whatever
            // imageUri held at that point.
            Toast.makeText( context, "Can't save due to Low memory", Toast.LENGTH_SHORT ).show();
            AppUtil.logException(er2);
        } catch (Exception e) {
            Log.e("ContentValues", "saveImage: ", e);
            AppUtil.logException(e);
        }
        return imageUri;
    }


    /**
     * fileName names the public copy unchanged. designId, with ".png" added when missing, names
     * the private copy in edit/image, which is copied from the public file after it is written and
     * scanned.
     */
    public static boolean saveImageNew(Context context, String fileName, String designId, String data) {
        String fileNameWithExt = designId;
        if (!fileNameWithExt.contains( ".png" )) {
            fileNameWithExt = fileNameWithExt + ".png";
        }
        AppUtil.addFirebaseLog("File Name: " + fileNameWithExt);
        // Decoding happens before the try block, so malformed Base64 throws to the caller instead
        // of returning false.
        final byte[] decoded = Base64.decode(data, 0);

        final File editFolder = FileUtils.getFile(context.getFilesDir(), "edit", "image");
        final File folder = FileUtils.getFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Splendid Poster Maker");

        editFolder.mkdirs();
        folder.mkdirs();
        File sdCardImage = new File(folder, fileName);
        final File editImage = new File(editFolder, fileNameWithExt);

        //save to sd card

        try {
            if (sdCardImage.exists()) {
                sdCardImage.delete();
            }
            if (!sdCardImage.exists()) {
                if (sdCardImage.isDirectory()) {
                    AppUtil.addFirebaseLog("It is directory - " + sdCardImage.getAbsolutePath());
                    if (sdCardImage.delete()) {
                        AppUtil.addFirebaseLog("Deleting it - " + sdCardImage.getAbsolutePath());
                        sdCardImage = FileUtils.getFile(editFolder, fileName);
                        AppUtil.addFirebaseLog("After recreating , Is directory - " + sdCardImage.isDirectory() + " - " + sdCardImage.getAbsolutePath());
                        FileUtils.touch(sdCardImage);
                    }
                } else {
                    AppUtil.addFirebaseLog("Creating new file");
                    boolean status = sdCardImage.createNewFile();
                    AppUtil.addFirebaseLog("Create status" + status);
                }
            }
            try (FileOutputStream out = new FileOutputStream(sdCardImage)) {
                out.write(decoded);
                AppUtil.addFirebaseLog("Save success and proceed to flush");
                out.flush();
            }
            AppUtil.addFirebaseLog("Save success and completed all steps");
            // The gallery scan is requested before the private copy is made. If copyFile fails,
            // the public image is already saved and scanned, but the method returns false.
            AppUtil.addImageToGallery(sdCardImage.getPath(), context);
            FileUtils.copyFile(sdCardImage, editImage);
            return true;
        } catch (Exception e) {
            Log.e("ContentValues", "saveImage: ", e);
            AppUtil.logException(e);
        }

        return false;
    }

    /**
     * Writes the decoded Base64 result into folder/imageName, replacing any older file, with
     * Crashlytics breadcrumbs at each step. Returns false on a decode, write or memory failure.
     */
    public static boolean saveRemoveBg(File folder, String imageName, String responseImageBase64) {
        try {
            final byte[] decoded = Base64.decode(responseImageBase64, 0);
            folder.mkdirs();
            File sdCardImage = new File(folder, imageName);
            if (sdCardImage.exists()) {
                sdCardImage.delete();
            }
            if (!sdCardImage.exists()) {
                if (sdCardImage.isDirectory()) {
                    AppUtil.addFirebaseLog("It is directory - " + sdCardImage.getAbsolutePath());
                    if (sdCardImage.delete()) {
                        AppUtil.addFirebaseLog("Deleting it - " + sdCardImage.getAbsolutePath());
                        sdCardImage = FileUtils.getFile(folder, imageName);
                        AppUtil.addFirebaseLog("After recreating , Is directory - " + sdCardImage.isDirectory() + " - " + sdCardImage.getAbsolutePath());
                        FileUtils.touch(sdCardImage);
                    }
                } else {
                    AppUtil.addFirebaseLog("Creating new file");
                    boolean status = sdCardImage.createNewFile();
                    AppUtil.addFirebaseLog("Create status" + status);
                }
            }
            try (FileOutputStream out = new FileOutputStream(sdCardImage)) {
                out.write(decoded);
                AppUtil.addFirebaseLog("Save success and proceed to flush");
                out.flush();
            }
            AppUtil.addFirebaseLog("Save success and completed all steps");
            return true;
        } catch (OutOfMemoryError er2) {
            Log.e("ContentValues", "saveImage: ", er2);
            AppUtil.logException(er2);
        } catch (Exception e) {
            Log.e("ContentValues", "saveImage: ", e);
            AppUtil.logException(e);
        }
        return false;
    }

    /**
     * Copies the picked content into a new temp file in the cache "ImageUploads" folder and
     * returns a file URI for it. The extension is ".gif" when StringUtils.containsIgnoreCase holds for the MIME
     * type and "gif"; otherwise it is ".jpg". A failed MIME lookup is only logged.
     */
    public static Optional<Uri> saveSelectedFile(Context context, Uri fileUri) {
        final File folder = FileUtils.getFile(context.getCacheDir(), "ImageUploads");
        folder.mkdirs();
        try {
            boolean isGifImage = false;
            try {
                String mimeType = context.getContentResolver().getType(fileUri);
                isGifImage = StringUtils.containsIgnoreCase(mimeType, "gif");
            } catch (Exception e) {
                AppUtil.logException(e);
            }
            final InputStream stream = context.getContentResolver().openInputStream(fileUri);
            String extension = ".jpg";
            if (isGifImage) {
                extension = ".gif";
            }
            // createTempFile puts a random number between the prefix and the extension, so each
            // pick gets a new file. The cache folder is one the system may clear when storage runs
            // low.
            final File file = File.createTempFile("imgupload_temp", extension, folder);
            // copyInputStreamToFile closes the source stream once copying is done.
            FileUtils.copyInputStreamToFile(stream, file);
            return Optional.ofNullable(Uri.fromFile(file));
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        return Optional.empty();
    }

    /**
     * Unlike hideView and showView, this does not catch exceptions and only tolerates a null view.
     */
    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility( visibility );
        }
    }

    /**
     * The share text comes from the app_share_text resource. invokeShare adds the store link and
     * opens the chooser before the event is tracked.
     */
    public static void shareApp(Context context) {
        String shareTxt = context.getResources().getString( R.string.app_share_text );
        invokeShare( shareTxt, context );
        AppUtil.trackEvent( context, "Share", "Application Share", "Application Share" );
    }

    /**
     * Sends the message as plain text through the system chooser, with the app name as the subject
     * and a leading newline before the text. The full message is also sent as the analytics event
     * label.
     */
    public static void shareText(String message, Context context) {
        final Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("text/plain");
        email.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
        String subText = "\n" + message;
        email.putExtra(Intent.EXTRA_TEXT, subText);
        AppUtil.trackEvent(context, "Share", "Message Share", message);
        context.startActivity(Intent.createChooser(email, "Share to your friends"));
    }

    public static void showDebugToast(Context context, String message) {
    }

    public static void showMessage(Context context, String message) {
    }

    public static void showProgressBar(ProgressBar progressBar) {
        if (progressBar != null) {
            try {
                progressBar.setVisibility( View.VISIBLE );
            } catch (Exception e) {
                logException( e );
            }
        }
    }

    public static void showView(View view) {
        if (view != null) {
            try {
                view.setVisibility( View.VISIBLE );
            } catch (Exception e) {
                logException( e );
            }
        }
    }

    /**
     * Logs the same bundle twice: once as the standard select_content event and once as an event
     * named after category. category must therefore be a valid Analytics event name. action fills
     * the value, group_id and action keys alike. A null context does nothing, and any other
     * failure is logged.
     */
    public static void trackEvent(Context mContext, String category, String action, String label) {
        if (mContext == null) {
            return;
        }
        try {
            ((MyApplication) mContext.getApplicationContext()).getPreferenceManager();
            Bundle bundle = new Bundle();
            bundle.putString("value", action);
            bundle.putString("group_id", action);
            bundle.putString("label", label);
            bundle.putString("action", action);
            bundle.putString("category", category);
            ((MyApplication) mContext.getApplicationContext()).getFirebaseAnalytics().logEvent( "select_content", bundle );
            ((MyApplication) mContext.getApplicationContext()).getFirebaseAnalytics().logEvent( category, bundle );
        } catch (Exception e) {
            logException( e );
        }
    }

    /**
     * setCurrentScreen ties the screen title to the given activity. Firebase requires this call to
     * run on the main thread.
     */
    public static void trackScreen(Activity activity, String screenTitle) {
        try {
            ((MyApplication) activity.getApplicationContext()).getPreferenceManager();
            ((MyApplication) activity.getApplicationContext()).getFirebaseAnalytics().setCurrentScreen( activity, screenTitle, null );
        } catch (Exception e) {
            logException( e );
        }
    }

    /**
     * Uses the same store-then-web fallback as rate, tracked as an "Update" event with an empty
     * label. Each path tracks the event before it tries to launch.
     */
    public static void update(Context context) {
        final String appPackageName = context.getPackageName();
        try {
            Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + appPackageName ) );
            trackEvent( context, "Update", "Updated", "" );
            context.startActivity( intent );
        } catch (android.content.ActivityNotFoundException e) {
            Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse( "https://play.google.com/store/apps/details?id=" + appPackageName ) );
            trackEvent( context, "Update", "Updated", "" );
            context.startActivity( intent );
        } catch (Exception e) {
            logException( e );
        }
    }

    /**
     * Stores object with Java serialization in the private file key, replacing its contents. The
     * object, and everything it references, must be Serializable; otherwise the error is logged
     * and the write is abandoned. readObject reverses this. Despite the throws clause, every
     * exception is caught here.
     */
    public static void writeObject(Context context, String key, Object object) throws IOException {
        try (FileOutputStream fileOutputStream = context.openFileOutput( key, Context.MODE_PRIVATE );) {
            try (ObjectOutputStream objectOutputStream = new ObjectOutputStream( fileOutputStream )) {
                objectOutputStream.writeObject( object );
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            AppUtil.logException(e2);
        }
    }

    /**
     * Stores a String as it is and any other object as Gson JSON in
     * filesDir/workingdata/folderName, always through the chunked custom writer. readObjectJSON
     * reads both forms back. A null context does nothing.
     */
    public static void writeObjectJSON(Context context, String folderName, Object object) {

        if (context == null) {
            return;
        }
        try {
            final File dataFile = FileUtils.getFile(context.getFilesDir(), "workingdata", folderName);
            dataFile.getParentFile().mkdirs();
            if (object instanceof String) {
                String data = (String) object;
                writeStringToFile(dataFile, data, true);
            } else {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                String fileData = gson.toJson(object);
                writeStringToFile(dataFile, fileData, true);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * In custom mode, data over 1000 characters is written in pieces of about 1000 to 2000
     * characters, each turned into UTF-8 bytes separately. For example, 2500 characters gives
     * pieceCount 2 and two pieces of 1250. try-with-resources closes the stream whether writing
     * succeeds or throws.
     */
    public static void writeStringToFile(File dataFile, String data, boolean customWrite) throws IOException {
        if (customWrite) {
            Log.d( "ContentValues", "writeStringToFile: Custom Write" );
            try (FileOutputStream writer = FileUtils.openOutputStream( dataFile )) {
                Log.d( "ContentValues", "writeStringToFile: Data length-" + data.length() );
                if (data.length() > 1000) {
                    Log.d( "ContentValues", "writeStringToFile: Writing in split mode" );
                    // For example, 3999 characters give pieceCount 3 and three pieces of 1333.
                    // 1999 characters give pieceCount 1, so splitString returns the whole string
                    // as a single piece.
                    int pieceCount = data.length() / 1000;
                    String[] pieces = splitString( data, pieceCount );
                    for (String text : pieces) {
                        IOUtils.write( text.getBytes( StandardCharsets.UTF_8 ), writer );
                    }
                } else {
                    Log.d( "ContentValues", "writeStringToFile: Write Single" );
                    IOUtils.write( data.getBytes( StandardCharsets.UTF_8 ), writer );
                }
                Log.d( "ContentValues", "writeStringToFile: Write Complete" );
            }
        } else {
            Log
                    .d( "ContentValues", "writeStringToFile: Normal way" );
            // Normal mode lets FileUtils encode the whole string in one step and manage the stream
            // itself.
            FileUtils.writeStringToFile( dataFile, data, "UTF-8" );

        }
    }

    /**
     * Tries displayTitle first, then the resource for titleId, then the resource for
     * displayCategoryId, and finally subCategory, which is passed through StringUtils.capitalize when
     * StringUtils.isNotBlank holds.
     */
    public static String getTitleFromId( Context context,  String titleId,
                                        String displayCategoryId, String displayTitle, String subCategory) {
        if(StringUtils.isNotEmpty(displayTitle)){
            return displayTitle;
        }
        // getTitleFromId(context, id) returns "" for an empty or unknown name, and the isNotEmpty
        // test treats that as a miss and moves on.
        String title = getTitleFromId( context, titleId );
        if(StringUtils.isNotEmpty( title )){
            return title;
        }
        String catTitle = getTitleFromId( context, displayCategoryId );
        if(StringUtils.isNotEmpty( catTitle )){
            return catTitle;
        }
        if(StringUtils.isNotBlank( subCategory )){
            return StringUtils.capitalize( subCategory );
        }
        // A null, empty or blank subCategory is returned as it is, so the result can be null.
        return subCategory;
    }

    /**
     * Builds a map from category key to TemplateCategory, kept in the order of categoryVOList. It
     * fills each category's list from onlineTemplateList. "all" receives the whole list, and every
     * other category starts empty. A template joins a category when its category or any tag,
     * trimmed and lower-cased, equals that key. "featured" also takes templates flagged "Y", and
     * "featured" and "trending" receive their listed ids at the front. batchSize caps each list
     * while it is filled, and -1 means no cap.
     */
    public static Map<String, TemplateCategory> groupTemplates(Context context, List<OnlineTemplate> onlineTemplateList,
                                                               List<TemplateCategory> categoryVOList, int batchSize) {
        LocaleUtil.updateResource(context);
        Map<String, TemplateCategory> categoryMap = new LinkedHashMap<>();
        if (categoryVOList != null) {
            for (final TemplateCategory category : categoryVOList) {
                if(StringUtils.equals( category.getCategory(), "all" )){
                    category.setTemplates(onlineTemplateList);
                }else {
                    category.setTemplates( new ArrayList<OnlineTemplate>() );
                }
                // A category without display text takes the string resource named by
                // displayReference, or by its category when displayReference fails the check. If
                // no such resource exists, the id itself is passed through StringUtils.capitalize.
                if(StringUtils.isEmpty(category.getDisplay())){
                    String id = category.getDisplayReference();
                    if(!StringUtils.isNotEmpty( category.getDisplayReference() )){
                        id = category.getCategory();
                    }
                    int identifier = context.getResources().getIdentifier(id , "string", context.getPackageName());
                    if(identifier != 0){
                        category.setDisplay(context.getText(identifier) + "");
                    }else {
                        category.setDisplay(StringUtils.capitalize(id));
                    }
                }
                // Tags are compared after lower-casing, so only lower-case keys can receive tagged
                // templates.
                categoryMap.put(category.getCategory(), category);
            }
            boolean needToProcessFeaturedTemplates = categoryMap.containsKey("featured") && categoryMap.get("featured") != null;
            boolean needToProcessTrendingTemplates = categoryMap.containsKey("trending") && categoryMap.get("trending") != null;
            List<Integer> featuredTemplates = new ArrayList<>();
            // The ids go in first as keys with null values, so that the LinkedHashMap keeps the
            // configured order rather than the order templates arrive in. The loop fills the
            // values later. Ids with no matching template stay null and are filtered out at the
            // end. For example, ids [7, 3] with templates arriving as 3 and then 7 still give [7,
            // 3].
            Map<Integer,OnlineTemplate> aggregated = new LinkedHashMap<>();
            Map<Integer,OnlineTemplate> aggregatedTrending = new LinkedHashMap<>();
            if(needToProcessFeaturedTemplates){
                MyApplication appContext = ((MyApplication)context.getApplicationContext());
                if (appContext.getFeaturedTemplates() != null) {
                    featuredTemplates.addAll(appContext.getFeaturedTemplates());
                    featuredTemplates.stream().forEach(i -> {
                        aggregated.put(i, null);
                    });
                }
            }
            List<Integer> trendingTemplates = null;
            if(needToProcessTrendingTemplates){
                AppServerDataHandler handler = AppServerDataHandler.getInstance(context);
                // Trending ids come from AppServerDataHandler and keep their order in
                // aggregatedTrending in the same way. A null result leaves trending with only its
                // tagged templates.
                trendingTemplates = handler.getTrendingDirect();
                if(trendingTemplates != null){
                    trendingTemplates.stream().forEach(t -> aggregatedTrending.put(t, null));
                }
            }
            for (final OnlineTemplate templateData : onlineTemplateList) {
                if (templateData != null) {
                    if(needToProcessFeaturedTemplates){
                        if (StringUtils.equals("Y", templateData.getFeatured())) {
                            TemplateCategory featuredCategory = categoryMap.get( "featured" );
                            if(featuredCategory != null && featuredCategory.getTemplates() != null){
                                // With batchSize 10, an eleventh flagged template is skipped. With
                                // -1, every flagged template is added.
                                if(featuredCategory.getTemplates().size() < batchSize || batchSize == -1){
                                    featuredCategory.getTemplates().add( templateData );
                                }
                            }
                        }
                    }
                    if(needToProcessFeaturedTemplates) {
                        if (aggregated.containsKey((templateData.getTemplateId()))) {
                            aggregated.put((templateData.getTemplateId()), templateData);
                        }
                    }
                    if(needToProcessTrendingTemplates){
                        if (aggregatedTrending.containsKey((templateData.getTemplateId()))) {
                            aggregatedTrending.put((templateData.getTemplateId()), templateData);
                        }
                    }
                    String tagStringToSplit =  templateData.getCategory();
                    if(StringUtils.isNotEmpty( templateData.getTag() )){
                        tagStringToSplit += ","+templateData.getTag();
                    }
                    // For example, category "Sale" with tag " Food,summer" gives "sale", "food"
                    // and "summer", and the template is added to each of those categories that
                    // exists. StringUtils.split drops empty parts, and null input gives null,
                    // which the check below skips.
                    String[] categories = StringUtils.split(tagStringToSplit, ",");
                    if (categories != null && categories.length > 0) {
                        for (final String category : categories) {
                            String lowercaseAndTrimmedCategory = StringUtils.lowerCase(StringUtils.trim(category));
                            if (categoryMap.containsKey(lowercaseAndTrimmedCategory) && categoryMap.get(lowercaseAndTrimmedCategory) != null) {
                                List<OnlineTemplate> tempList = categoryMap.get(lowercaseAndTrimmedCategory).getTemplates();
                                if (tempList != null) {
                                    // The cap is checked on each add, so a category stops growing
                                    // once it holds batchSize templates from earlier in
                                    // onlineTemplateList.
                                    if(tempList.size() < batchSize || batchSize == -1) {
                                        tempList.add(templateData);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if(needToProcessFeaturedTemplates) {
                if (categoryMap.containsKey("featured")) {
                    final TemplateCategory featuredCategory = categoryMap.get("featured");
                    if (featuredCategory != null && featuredCategory.getTemplates() != null) {
                        // The ordered listed templates are placed before the ones already added by
                        // flag or tag. This happens after the cap, so the featured list can end up
                        // longer than batchSize.
                        if (featuredTemplates.size() > 0) {
                            featuredCategory.getTemplates().addAll(0,
                                    aggregated.values().stream().filter( Objects::nonNull ).collect(Collectors.toList())
                            );
                        }
                    }
                }
            }
            if(needToProcessTrendingTemplates) {
                if (categoryMap.containsKey("trending")) {
                    final TemplateCategory trendingCategory = categoryMap.get("trending");
                    if (trendingCategory != null && trendingCategory.getTemplates() != null) {
                        // Trending receives the same front insertion after the cap, and only when
                        // the handler returned at least one id.
                        if (trendingTemplates != null && trendingTemplates.size() > 0) {
                            trendingCategory.getTemplates().addAll(0,
                                    aggregatedTrending.values().stream().filter( Objects::nonNull ).collect(Collectors.toList())
                            );
                        }
                    }
                }
            }
        }
        return categoryMap;
    }

    /**
     * Builds a category map for recommendations. Every category starts empty, and each template
     * other than exludeTemplateId is placed in the categories its category and tags name. Each
     * list is then shuffled and cut to batchSize. There is no "all", featured or trending handling
     * here, and the cap is applied only after all templates are placed.
     */
    public static Map<String, TemplateCategory> groupTemplatesRecommended(Context context,
                                                                          List<OnlineTemplate> onlineTemplateList,
                                                                          List<TemplateCategory> categoryVOList, int batchSize , int exludeTemplateId) {

        Map<String, TemplateCategory> categoryMap = new LinkedHashMap<>();

            for (final TemplateCategory category : categoryVOList) {
                category.setTemplates( new ArrayList<OnlineTemplate>() );

                // Uses the same display-name fallback as groupTemplates: the displayReference
                // resource, then the category resource, then the capitalized id.
                if(StringUtils.isEmpty(category.getDisplay())){
                    String id = category.getDisplayReference();
                    if(!StringUtils.isNotEmpty( category.getDisplayReference() )){
                        id = category.getCategory();
                    }
                    int identifier = context.getResources().getIdentifier(id , "string", context.getPackageName());
                    if(identifier != 0){
                        category.setDisplay(context.getText(identifier) + "");
                    }else {
                        category.setDisplay(StringUtils.capitalize(id));
                    }
                }
                categoryMap.put(category.getCategory(), category);
            }

            onlineTemplateList.stream().forEach( templateData -> {
                if(exludeTemplateId > 0) {
                    if(templateData.getTemplateId() != exludeTemplateId) {
                        String tagStringToSplit =  templateData.getCategory();
                        if(StringUtils.isNotEmpty( templateData.getTag() )){
                            tagStringToSplit += ","+templateData.getTag();
                        }
                        String[] categories = StringUtils.split(tagStringToSplit, ",");
                        if (categories != null && categories.length > 0) {
                            for (final String category : categories) {
                                String lowercaseAndTrimmedCategory = StringUtils.lowerCase(StringUtils.trim(category));
                                if (categoryMap.containsKey(lowercaseAndTrimmedCategory) && categoryMap.get(lowercaseAndTrimmedCategory) != null) {
                                    List<OnlineTemplate> tempList = categoryMap.get(lowercaseAndTrimmedCategory).getTemplates();
                                    if (tempList != null) {
                                        tempList.add(templateData);
                                    }
                                }
                            }
                        }
                    }
                }

            } );
        // Each parallel task touches only its own category's list and otherwise just reads the
        // map. subList keeps a view of the shuffled list, so 25 templates with batchSize 10 leave
        // a random 10.
        categoryMap.keySet().parallelStream().forEach( categoryData -> {
            TemplateCategory category = categoryMap.get( categoryData );
            if(category != null && category.getTemplates() != null){
                // Collections.shuffle uses its own random source, so every call gives a new order.
                Collections.shuffle( category.getTemplates() );
                if(category.getTemplates().size() > batchSize){
                    category.setTemplates( category.getTemplates().subList( 0, batchSize ) );
                }
            }
        });
        return categoryMap;
    }
}
