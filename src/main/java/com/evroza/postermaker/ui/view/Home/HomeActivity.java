/*
 * Drives the home screen, whose rows are shown by one vertical adapter: template categories, saved
 * designs, upcoming events, a pro banner and a premium warning. onCreate sets up app-level
 * services, starts the background syncs when a network is available, and registers two local
 * broadcast receivers that share completion flags. Those flags decide when loadOnRemoteSync
 * rechecks the home categories. The check runs off the main thread and compares serialized cached
 * data with remote config and stored versions. It then shows the cached map, reruns a loader that
 * rebuilds and re-caches it, or leaves the screen as it is. Each resume refreshes the premium
 * crown, saved designs and the premium warning, and looks for a pending draft; the draft prompt or
 * rating dialog waits until categories have been shown once.
 */
package com.evroza.postermaker.ui.view.Home;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.AdConfig;
import com.evroza.postermaker.data.model.AppErrors;
import com.evroza.postermaker.data.model.EventData;
import com.evroza.postermaker.data.model.EventItem;
import com.evroza.postermaker.data.model.FileVO;
import com.evroza.postermaker.data.model.HomeMenuItem;
import com.evroza.postermaker.data.model.PurchaseDataToSend;
import com.evroza.postermaker.data.model.TemplateCategory;
import com.evroza.postermaker.data.model.ffmpeg.VideoModuleDownloadDialog;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.data.service.RemoteDataSyncService;
import com.evroza.postermaker.data.service.ScheduleUtil;
import com.evroza.postermaker.data.service.ServerSyncService;
import com.evroza.postermaker.data.service.StickerSyncService;
import com.evroza.postermaker.ui.view.EditorActivity;
import com.evroza.postermaker.ui.view.Image.ImageListActivity;
import com.evroza.postermaker.ui.view.Image.ImageViewerActivity;
import com.evroza.postermaker.ui.view.common.AllTemplateListDialog;
import com.evroza.postermaker.ui.view.common.CreateNewDialog;
import com.evroza.postermaker.ui.view.common.HomeMainAdapter;
import com.evroza.postermaker.ui.view.common.PurchaseDialog;
import com.evroza.postermaker.ui.view.common.SingleTemplateListDialog;
import com.evroza.postermaker.ui.view.common.TagListDialog;
import com.evroza.postermaker.ui.view.common.TemplateDownloadDialog;
import com.evroza.postermaker.ui.view.common.TemplatePreviewDialog;
import com.evroza.postermaker.ui.view.help.HelpDialog;
import com.evroza.postermaker.ui.view.purchase.PurchaseDialogWithSlide;
import com.evroza.postermaker.ui.view.purchase.PurchasePlansDialog;
import com.evroza.postermaker.ui.view.settings.SettingsActivity;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.LocaleUtil;
import com.evroza.postermaker.util.MyAdUtil;
import com.evroza.postermaker.util.NewRatingDialog;
import com.evroza.postermaker.util.NotificationPermissionDialog;
import com.evroza.postermaker.util.PreferenceManager;

import com.google.android.gms.ads.AdView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.bumptech.glide.Glide;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Implements many listener interfaces so the adapter, fragments and dialogs call straight back
 * into this activity. It is also the LoaderCallbacks for both loaders, which onCreateLoader and
 * onLoadFinished tell apart by loader id.
 */
public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, HomeMenuAdapter.HomeMenuListener, LoaderManager.LoaderCallbacks<Map<String, Object>>, HomeTemplateFragment.OnFragmentInteractionListener, TemplateDownloadDialog.TemplateDownloadListener, PurchaseDialog.PurchaseDialogListener, SingleTemplateListDialog.TemplateListListener, AllTemplateListDialog.TemplateListListener, TagListDialog.TagListListener, HomeMainAdapter.HomeMainAdapterListener, NotificationPermissionDialog.NotificationPermissionDialogListener, CreateNewDialog.CreateNewListener, VideoModuleDownloadDialog.VideoModuleDownloadListener {
    private static final String TAG = "HomeActivity";
    private static final int RC_STORAGE_DATA_URI = 100;
    /**
     * Loader ids. onCreateLoader and onLoadFinished branch on SAVED_LOADER and CATEGORY_LOADER, so
     * those two must stay distinct. A loader started with any other id would deliver an empty map.
     */
    private static final int CATEGORY_LOADER = 4;
    private static final int SAVED_LOADER = 2;
    private static final int DOWNLOAD_LOADER = 3;
    /**
     * Completion flags for the server and remote sync broadcasts. initServices sets all four to
     * false before the services start. Each receiver then reads the other receiver's flags, so
     * categories reload only after both syncs have reported and at least one of them reported
     * changes.
     */
    private boolean remoteSyncCompleted = true;
    private boolean remoteSyncCompletedWithoutError = true;
    private boolean serverSyncCompleted = true;
    private boolean serverSyncCompletedWithoutError = true;
    PreferenceManager preferenceManager;
    /**
     * Set by displayCategoriesNew. getPendingWorkAsync calls showRateNow on its own only after
     * this is true, so that prompt never appears over the loading view.
     */
    private boolean categoriesDisplayedOnce;
    /**
     * Keeps displayCategoriesNew from calling showRateNow more than once in this activity
     * instance. Later category refreshes skip the prompt.
     */
    private boolean rateNowCalled;
    BroadcastReceiver serverdataReceiver;
    BroadcastReceiver remoteSyncReceiver;
    private BroadcastReceiver billingBroadcastReceiver;
    private View loadingView;
    private MyAdUtil myAdUtil;
    private CountDownTimer countDownTimer;
    private AdView adView;

    private boolean fromNotification = false;
    /**
     * Filled from notification extras in onCreate, and only when the extra is present and
     * non-empty; otherwise both keep the empty string.
     */
    private String notificationCategory = "";
    private String needSyncVersion = "";
    private boolean isCountDownTimerRunning;
    /**
     * Formatted last-modified time of the draft file, set from getPendingWork. showRateNow reads
     * it and clears it, so the pending-work dialog shows once per lookup.
     */
    private String pendingWorkTime;

    /**
     * The category metadata string and data version currently on screen.
     * checkFetchHomeTemplateCategories compares them with the cached values and returns
     * ALREADY_DISPLAYED when both match.
     */
    private String loadedTemplateCategories;
    private int loadedTemplateCategoryVersion;
    Disposable initHomeCategoriesSubscription, pendingWorkSubscription;

    /**
     * Language captured in onCreate. onPostResume restarts the activity when the saved language no
     * longer matches.
     */
    private String loadedLanguage = "";

    private boolean notificationFullPageDisplayed;
    private boolean displayedNotifPermissionDialog;
    private ActivityResultLauncher requestPermissionLauncher;
    private ImageView proImage;

    private RecyclerView homeMainRecycler;
    /**
     * Rows are addressed by fixed positions here: 0 is refreshed on a pro banner change, 1 for the
     * premium warning, 3 for upcoming events, 4 for saved designs, and 5 through 104 for category
     * data.
     */
    private HomeMainAdapter homeMainAdapter;
    /**
     * Last "pro_banner" remote value shown. The remote sync receiver refreshes row 0 only when the
     * new value differs from this one.
     */
    private String loadedProBanner;
    /**
     * Ad config list handed to the adapter. initHomeTemplateCategories compares it by reference,
     * so any new list object triggers a promotion refresh even when its contents are equal.
     */
    private List<AdConfig> loadedAdConfigs;

    public static void startHomeActivity(Context mContext) {
        Intent intent = new Intent(mContext, HomeActivity.class);
        // Adds a showRating extra set to true before launching the home screen from any context.
        intent.putExtra("showRating", true);
        mContext.startActivity(intent);
    }

    /**
     * Deletes the files directly inside the "undo" folder of the given cache directory; subfolders
     * are not descended into, and a null extension filter matches every file. Returns true when
     * the folder is absent too. It returns false only when an exception is logged.
     */
    private boolean deleteAllCanvasState(File cacheDir) {
        try {
            File folder = FileUtils.getFile(cacheDir, "undo");
            if (folder.exists() && folder.isDirectory()) {
                FileUtils.listFiles(folder, null, false)
                        .stream()
                        .forEach(File::delete);
            }
            return true;
        } catch (Exception ex) {
            AppUtil.logException(ex);
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtil.addFirebaseLog(TAG, "onCreate: ");
        MyApplication app = (MyApplication) getApplicationContext();
        // Firebase is initialized lazily, when either handle is missing, and billing only when no
        // manager exists. Both must come before the preferences and remote values below are read.
        if (app.getFirebaseAnalytics() == null || app.getFirebaseRemoteConfig() == null) app.initFirebase();
        if (app.billingManager == null) app.initBillingManager();
        app.initAppLevelSettings();
        preferenceManager = app.getPreferenceManager();
        loadedLanguage = preferenceManager.getLanguage();
        // The locale is applied before setContentView, so the inflated layout and strings use the
        // chosen language.
        LocaleUtil.updateResource(this, preferenceManager);
        setContentView(R.layout.activity_home_new);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);
        AppUtil.callGC();
        loadingView = findViewById(R.id.loading_view);
        // The loading overlay stays up until hideLoading runs. That happens from
        // displayCategoriesNew, from the non-display branch of the category check, or when loading
        // fails.
        loadingView.setVisibility(View.VISIBLE);
        AppUtil.trackScreen(this, "Home Screen");
        proImage = findViewById(R.id.pro_image);

        homeMainRecycler = findViewById(R.id.homeMainRecycler);
        // The activity is passed three times, once for each listener role the adapter calls back
        // on.
        homeMainAdapter = new HomeMainAdapter(preferenceManager, this, this, this);
        homeMainRecycler.setLayoutManager(new LinearLayoutManager(this));
        homeMainRecycler.setAdapter(homeMainAdapter);

        // Notification extras count only when "fromNotification" is true. They are read before
        // initServices so later steps can use them.
        if (getIntent().getExtras() != null && getIntent().hasExtra("fromNotification") && getIntent().getBooleanExtra("fromNotification", false)) {
            fromNotification = true;
            if (getIntent().hasExtra("category") && StringUtils.isNotEmpty(getIntent().getStringExtra("category")))
                notificationCategory = getIntent().getStringExtra("category");
            if (getIntent().hasExtra("needSyncVersion") && StringUtils.isNotEmpty(getIntent().getStringExtra("needSyncVersion")))
                needSyncVersion = getIntent().getStringExtra("needSyncVersion");
        }
        initServices();
        initAd(app);
        // registerForActivityResult has to be called while the activity is being created, before
        // it starts. The callback only records whether notification permission was granted or
        // rejected.
        requestPermissionLauncher = registerForActivityResult(new RequestPermission(), isGranted -> {
            if (isGranted) AppUtil.trackEvent(this, "NotifRequest", "NotifRequestGranted", "");
            else AppUtil.trackEvent(this, "NotifRequest", "NotifRequestRejected", "");
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Runs on every resume, including the first one after onCreate.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        Log.d(TAG, "onPostResume: version:" + preferenceManager.getVersion("all"));
        // Restart the screen when the language changed meanwhile
        if (!loadedLanguage.equalsIgnoreCase(preferenceManager.getLanguage())) {
            // The same intent is reused, so notification extras survive the restart, and onCreate
            // applies the new locale again.
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
        if (preferenceManager != null && preferenceManager.isPremium()) {
            Glide.with(this).load("file:///android_asset/app_images/crown.png").into(proImage);
            proImage.setVisibility(View.VISIBLE);
        } else {
            proImage.setVisibility(View.GONE);
        }
        // Three refreshes on each resume: the pending-draft lookup runs in the background, and
        // saved designs and the premium warning row refresh on the UI side.
        getPendingWorkAsync();
        loadSavedDesigns();
        showPremiumWarningNew();
    }

    private void initServices() {
        AppUtil.addFirebaseLog(TAG, "initServices: Start");
        // The flags are reset before the services start, so a broadcast can only mark a sync as
        // complete after this point. Without a network no service is started here, and the flags
        // stay false until a broadcast arrives.
        remoteSyncCompleted = false;
        serverSyncCompleted = false;
        serverSyncCompletedWithoutError = false;
        remoteSyncCompletedWithoutError = false;
        if (AppUtil.isNetworkAvailable(this)) {
            ServerSyncService.startServerDataSync(this);
            RemoteDataSyncService.startServerDataSync(this);
            StickerSyncService.startStickerSync(this);
        }
        // Clears undo state on the io scheduler. The result and any error are ignored, so this
        // never blocks or fails the screen.
        deleteCanvasStateSubscription = Single.defer(() -> Single.just(deleteAllCanvasState(getCacheDir()))).subscribeOn(Schedulers.io()).subscribe(aBoolean -> {
        }, throwable -> {
        });

        // Handles server sync results only when "actualResponse" is true. A later broadcast that
        // reports a change reloads only if remote sync finished and this run had no error. A first
        // or "nochange" broadcast records completion and whether it brought a change. Example: a
        // server broadcast with nochange=true sets serverSyncCompletedWithoutError to false. If
        // remote sync already reported updated=true, the OR below still reloads.
        serverdataReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d("Home", "onReceive: ");
                if (intent.getBooleanExtra("actualResponse", false)) {
                    AppErrors appErrors = (AppErrors) intent.getSerializableExtra("error");
                    if (appErrors != null)
                        Log.e("Server Sync Failed", appErrors.toString());
                    boolean noChange = intent.getBooleanExtra("nochange", false);
                    Log.d(TAG, "onReceive: Server data no change" + noChange);
                    if (serverSyncCompleted && !noChange)  // If already server sync completed once
                    {
                        Log.d("Home", "Server sync already completed");
                        if (remoteSyncCompleted && appErrors == null)  // If remote sync already completed earlier
                        {
                            Log.d("Home", "Server sync already completed but no error this time");
                            // Remote flag "block_home_refresh3" suppresses every reload that the
                            // sync receivers would trigger.
                            if (!AppUtil.getRemoteBooleanValue(HomeActivity.this, "block_home_refresh3"))
                                loadOnRemoteSync();
                        }
                    } else  // Server sync completed for the first time or without change
                    {
                        serverSyncCompleted = true;
                        serverSyncCompletedWithoutError = appErrors == null && !noChange;
                        // Check if remote sync already completed
                        if (remoteSyncCompleted) {
                            Log.d(TAG, "Server sync completed and remote sync already completed");
                            if (serverSyncCompletedWithoutError || remoteSyncCompletedWithoutError) {
                                Log.d(TAG, "onReceive: Server sync and remote sync completed without error with change");
                                if (!AppUtil.getRemoteBooleanValue(HomeActivity.this, "block_home_refresh3"))
                                    loadOnRemoteSync();
                            }
                        } else
                            Log.d("Home", "Server sync completed but remote sync not yet completed");
                    }
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(serverdataReceiver, new IntentFilter("com.evroza.postermaker.data.service.action.SERVER_DATA_SYNC_BROADCAST_ACTION"));
        // Marks remote sync complete; it counts as a change only when "updated" is true and
        // "isError" is false. Example: updated=true and isError=false while server sync is still
        // running refreshes only the pro banner row. Categories wait for the server broadcast.
        remoteSyncReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d("", "onReceive: ");
                remoteSyncCompleted = true;
                boolean updated = intent.getBooleanExtra("updated", false);
                boolean dataError = intent.getBooleanExtra("isError", false);
                remoteSyncCompletedWithoutError = updated && !dataError;
                if (remoteSyncCompletedWithoutError && !AppUtil.getRemoteBooleanValue(HomeActivity.this, "block_home_refresh3"))
                    try {
                        String proBanner = AppUtil.getRemoteStringValue(HomeActivity.this, "pro_banner");
                        // Row 0 is refreshed only when the banner value actually changed. This
                        // avoids redrawing the top row on every sync.
                        if (!StringUtils.equals(loadedProBanner, proBanner)) {
                            loadedProBanner = proBanner;
                            if (homeMainAdapter != null) {
                                homeMainAdapter.notifyItemChanged(0);
                            }
                        }
                    } catch (Exception ex) {
                        AppUtil.logException(ex);
                    }
                if (serverSyncCompleted) {
                    Log.d("Home", "Remote sync completed and server sync completed");
                    if (remoteSyncCompletedWithoutError || serverSyncCompletedWithoutError) {
                        Log.d(TAG, "onReceive: Remote sync and server sync completed without error with change");
                        if (!AppUtil.getRemoteBooleanValue(HomeActivity.this, "block_home_refresh3"))
                            loadOnRemoteSync();
                    }
                } else {
                    Log.d("Home", "Remote sync completed but server sync not completed");
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(remoteSyncReceiver, new IntentFilter("com.evroza.postermaker.data.service.action.REMOTE_DATA_SYNC_BROADCAST_ACTION"));
        // Records the banner shown at start, so the first remote broadcast refreshes row 0 only
        // when the value moved.
        loadedProBanner = AppUtil.getRemoteStringValue(this, "pro_banner");
        // Called immediately so cached categories appear without waiting for either sync.
        loadOnRemoteSync();
    }

    /**
     * Restarts server sync only when a source was already loaded, differs case-insensitively from
     * the remote "templateSource" value, and no sync is running. A null loaded source never
     * triggers a restart. It always ends by rechecking the home categories.
     */
    private void loadOnRemoteSync() {
        AppUtil.addFirebaseLog(TAG, "loadOnRemoteSync: ");
        MyApplication myApplication = (MyApplication) getApplicationContext();
        if (AppServerDataHandler.templateSourceLoaded != null && !AppServerDataHandler.templateSourceLoaded.equalsIgnoreCase(myApplication.getFirebaseRemoteConfig().getString("templateSource")) && !MyApplication.isServerSyncRunning) {
            Log.d("Home", "Starting Server sync again due to different source");
            ServerSyncService.startServerDataSync(this);
        }
        initHomeTemplateCategories();
    }

    /**
     * initLoader on first use, restartLoader afterwards so a fresh load runs. forceLoad is needed
     * because an AsyncTaskLoader does not start loading by itself when initialized.
     */
    private void loadSavedDesigns() {
        LoaderManager loaderManager = getSupportLoaderManager();
        if (loaderManager.getLoader(SAVED_LOADER) == null)
            loaderManager.initLoader(SAVED_LOADER, null, this).forceLoad();
        else loaderManager.restartLoader(SAVED_LOADER, null, this).forceLoad();
    }

    private void initAd(MyApplication app) {
        myAdUtil = app.getMyAdUtil();
        // Ads initialize only when the remote "show_ad" flag is on, the user is not premium, the
        // device is not blocked, a network is available, and getDeviceRam reports more than 2500.
        // A failure is logged and leaves ads uninitialized.
        boolean lowRam = preferenceManager.getDeviceRam() <= 2500;
        if (AppUtil.getRemoteBooleanValue(this, "show_ad") && !preferenceManager.isPremium() && !preferenceManager.isDeviceBlocked() && !lowRam
                && AppUtil.isNetworkAvailable(this))
            try {
                myAdUtil.initializeAd();
            } catch (Exception ex) {
                AppUtil.logException(ex);
            }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        menu.findItem(R.id.action_settings).setVisible(true);
        // Help is shown only for the language codes "en" and "pt". Settings is always visible.
        if (preferenceManager != null && Arrays.asList(new String[]{"en", "pt"}).contains(preferenceManager.getLanguage()))
            menu.findItem(R.id.action_help).setVisible(true);
        else menu.findItem(R.id.action_help).setVisible(false);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the three receivers and disposes the four subscriptions. Any exception is
        // swallowed so super.onDestroy always runs.
        try {
            if (serverdataReceiver != null)
                LocalBroadcastManager.getInstance(this).unregisterReceiver(serverdataReceiver);
            if (remoteSyncReceiver != null)
                LocalBroadcastManager.getInstance(this).unregisterReceiver(remoteSyncReceiver);
            if (eventSyncReceiver != null)
                LocalBroadcastManager.getInstance(this).unregisterReceiver(eventSyncReceiver);

            AppUtil.disposeSubscription(initHomeCategoriesSubscription);
            AppUtil.disposeSubscription(pendingWorkSubscription);
            AppUtil.disposeSubscription(deleteCanvasStateSubscription);
            AppUtil.disposeSubscription(upcomingEventsSubscription);
        } catch (Exception ex) {
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Ask for confirmation before leaving the app on back key
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // Back opens an exit confirmation. Yes calls finishAffinity, which finishes this
            // activity and the ones below it in the task with the same affinity; No only dismisses
            // the dialog. Returning true consumes the key.
            new AlertDialog.Builder(this).setMessage(R.string.exitMessage).setCancelable(true).setPositiveButton(R.string.exitYes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    HomeActivity.this.finishAffinity();
                }
            }).setNegativeButton(R.string.exitNo, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {

                }
            }).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        } else if (id == R.id.action_help) {
            HelpDialog.showDialog(getSupportFragmentManager());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Whatever item is picked, the drawer closes and the selection is reported as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_camera) {

        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns null after logging if the fragment manager cannot be obtained, so callers must
     * handle null.
     */
    @Override
    public FragmentManager getHomeFragmentManager() {
        try {
            return getSupportFragmentManager();
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
        return null;
    }

    @Override
    public AdView getHomeAdView() {
        return adView;
    }

    @SuppressLint("StaticFieldLeak")
    @NonNull
    @Override
    public Loader<Map<String, Object>> onCreateLoader(int id, @Nullable Bundle args) {
        // Loads on a background thread and returns a map keyed by result type. Callers must use
        // forceLoad, as loadSavedDesigns and fetchHomeTemplateCategories do.
        return new AsyncTaskLoader<Map<String, Object>>(this) {

            @Override
            public Map<String, Object> loadInBackground() {
                Map<String, Object> result = new HashMap<>();
                if (id == SAVED_LOADER) {
                    File savedFolder = FileUtils.getFile(getFilesDir(), "edit", "image");
                    // Creates files/edit/image when missing, so the listing below always has a
                    // folder to scan and returns an empty list on first use.
                    savedFolder.mkdirs();
                    List<FileVO> images = AppUtil.getListOfFilesFromFolder(getContext(), savedFolder.getAbsolutePath(), new String[]{"png"}, "edit");
                    result.put("saved", images);
                } else if (id == CATEGORY_LOADER) {
                    Log.d("Home", "Processing templates to show");
                    List<OnlineTemplate> templates = AppServerDataHandler.getInstance(getContext()).getTemplateDataDirect();
                    List<TemplateCategory> categories = ((MyApplication) getApplicationContext()).getHomeTemplateCategories();
                    try {
                        Log.d("Home", "Processing for template version:" + (preferenceManager != null ? preferenceManager.getVersion("all") : ""));
                        // A null category list becomes an empty list, so grouping still runs on
                        // the templates alone.
                        Map<String, TemplateCategory> groupedTemplates = AppUtil.groupTemplates(getContext(), templates, categories == null ? new ArrayList<>() : categories, 11);
                        // These six cache entries are what checkFetchHomeTemplateCategories reads
                        // next time: the grouped map, the stored versions and version category,
                        // and the two remote metadata strings. The keys must match on both sides.
                        // If anything here throws, "categoryData" is left out, and onLoadFinished
                        // ignores the result.
                        AppUtil.writeObject(getContext(), "homeCategoryDataNew", groupedTemplates);
                        AppUtil.writeObject(getContext(), "homeCategoryDataTemplateVersionNew", preferenceManager.getVersion(preferenceManager.getVersionCategory()));
                        AppUtil.writeObject(getContext(), "homeCategoryTrendingTemplateVersionNew", preferenceManager.getTrendingVersion());
                        AppUtil.writeObject(getContext(), "homeCategoryDataTemplateCategoryNew", preferenceManager.getVersionCategory());
                        AppUtil.writeObject(getContext(), "homeCategoryMetaDataNew", AppUtil.getRemoteStringValue(getContext(), "home_template_categories_new"));
                        AppUtil.writeObject(getContext(), "homeFeaturedMetaDataNew", AppUtil.getRemoteStringValue(getContext(), "featured_templates_new"));
                        result.put("categoryData", groupedTemplates);
                    } catch (Exception e) {
                        Log.d("Home", "Error processing templates");
                        e.printStackTrace();
                    }
                }
                return result;
            }
        };
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Map<String, Object>> loader, Map<String, Object> data) {
        try {
            if (loader.getId() == SAVED_LOADER) {
                // Saved files go to adapter row 4. A missing entry is passed on as null.
                List<FileVO> savedFiles = (List<FileVO>) data.get("saved");
                displaySavedFilesNew(savedFiles);
            } else if (loader.getId() == CATEGORY_LOADER && data.containsKey("categoryData")) {
                Map<String, TemplateCategory> categoryData = (Map<String, TemplateCategory>) data.get("categoryData");
                // Records what is now shown so the next check can return ALREADY_DISPLAYED. The
                // version is read through a newly constructed PreferenceManager.
                loadedTemplateCategories = AppUtil.getRemoteStringValue(this, "home_template_categories_new");
                PreferenceManager loadedPreferences = new PreferenceManager(this);
                loadedTemplateCategoryVersion = loadedPreferences.getVersion(loadedPreferences.getVersionCategory());
                displayCategoriesNew(categoryData);
            }
        } catch (Exception ex) {
            // Any failure while showing loader results still removes the loading overlay.
            hideLoading();
        }
    }

    /**
     * Shows the downloads section only for a non-empty list. A tapped item opens the viewer at
     * that item's index in the list, with the path of the download folder under external storage.
     * Refreshing an item reloads saved designs.
     */
    private void displayDownloads(List<FileVO> downloadFiles) {
        View sectionDownloads = findViewById(R.id.sectionDownloads);
        if (downloadFiles != null && !downloadFiles.isEmpty()) {
            sectionDownloads.setVisibility(View.VISIBLE);
            File downloadsFolder = FileUtils.getFile(Environment.getExternalStorageDirectory().toString(), "Poster Maker", "download");
            SavedDesignsAdapter adapter = new SavedDesignsAdapter(downloadFiles, this, false, new SavedDesignsAdapter.SavedDesignListerner() {
                @Override
                public void onItemRefresh() {
                    loadSavedDesigns();
                }

                @Override
                public void onItemSelected(FileVO fileVO) {
                    ImageViewerActivity.startImageViewer(HomeActivity.this, downloadFiles.indexOf(fileVO), downloadsFolder.getAbsolutePath());
                }
            });
            RecyclerView downloadDesignsRecycler = findViewById(R.id.downloadDesignsRecycler);
            downloadDesignsRecycler.setAdapter(adapter);
            downloadDesignsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        } else {
            sectionDownloads.setVisibility(View.GONE);
        }
    }

    /**
     * Hands the list to the adapter and redraws only row 4.
     */
    private void displaySavedFilesNew(List<FileVO> savedFiles) {
        try {
            if (homeMainAdapter != null) {
                homeMainAdapter.setSavedFiles(savedFiles);
                homeMainAdapter.notifyItemChanged(4);
            }
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
    }

    /**
     * When remote "show_pro_ad_configs_v2" is on, ad configs go to the adapter first; a null list
     * becomes empty, and the reference is kept for later comparison. Rows 5 onward are then
     * redrawn, categoriesDisplayedOnce is set, loading hides, and the first call in this instance
     * may show the pending-work or rating prompt.
     */
    private void displayCategoriesNew(Map<String, TemplateCategory> categoryData) {
        try {
            if (homeMainAdapter != null) {
                if (AppUtil.getRemoteBooleanValue(this, "show_pro_ad_configs_v2")) {
                    MyApplication myApplication = (MyApplication) getApplicationContext();
                    homeMainAdapter.setAdConfigs(myApplication.getAdConfigs() != null ? myApplication.getAdConfigs() : new ArrayList<>());
                    loadedAdConfigs = myApplication.getAdConfigs();
                }
                homeMainAdapter.setCategoryData(categoryData);
                homeMainAdapter.notifyItemRangeChanged(5, 100);
            }
            categoriesDisplayedOnce = true;
            hideLoading();
            if (!rateNowCalled) showRateNow();
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
    }

    /**
     * Only ad configs are replaced, and only when the adapter already holds category data.
     * Otherwise there are no category rows to decorate yet.
     */
    private void displayCategoriesAgainForPromotion(List<AdConfig> adConfigs) {
        try {
            if (homeMainAdapter != null && homeMainAdapter.getCategoryDataSize() > 0) {
                homeMainAdapter.setAdConfigs(adConfigs);
                homeMainAdapter.notifyItemRangeChanged(5, 100);
            }
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
    }

    /**
     * Nothing is cleared here, so the adapter keeps showing the last delivered data.
     */
    @Override
    public void onLoaderReset(@NonNull Loader<Map<String, Object>> loader) {

    }

    @Override
    public void onCategorySelected(String category) {
        // The same category string is passed for both dialog arguments.
        SingleTemplateListDialog.showDialog(getSupportFragmentManager(), category, category);

    }

    @Override
    public void onModuleCancelled(OnlineTemplate template) {

    }

    @Override
    public void onMenuSelected(HomeMenuItem menuItem) {
        navigate(menuItem);
    }

    /**
     * Compares menu values case-insensitively. "create" opens the create dialog when video is
     * enabled, and otherwise goes straight to a new image editor. "saved" shows an ad first and
     * opens the gallery from its callback. "share" and "rate" also log an event. Any other value
     * does nothing.
     */
    public void navigate(HomeMenuItem menuItem) {
        if (menuItem.getValue().equalsIgnoreCase("create")) {
            if (AppUtil.enableVideo(this, preferenceManager))
                CreateNewDialog.showDialog(getSupportFragmentManager());
            else onNewConfirmSelected(false);
        } else if (menuItem.getValue().equalsIgnoreCase("saved")) {
            myAdUtil.showAd(() -> {
                ImageListActivity.startImageEditGallery(HomeActivity.this);
            }, this, true);
        } else if (menuItem.getValue().equalsIgnoreCase("share")) {
            AppUtil.shareApp(this);
            AppUtil.trackEvent(this, "Share", "Shared From Home", "");
        } else if (menuItem.getValue().equalsIgnoreCase("rate")) {
            AppUtil.rate(this);
            AppUtil.trackEvent(this, "Rating", "Clicked From Home", "");
        }

    }

    @Override
    public void installVideoModule(OnlineTemplate template) {
        showVideoModuleInstall(template);
    }

    @Override
    public void onContinueEditing() {
        openDraft();
    }

    @Override
    public void openDraft() {
        EditorActivity.openDraft(this);
    }

    @Override
    public void onBuySelected(String screen) {
        // The screen name is passed through so the plans dialog knows where the purchase began.
        PurchasePlansDialog.showDialog(getSupportFragmentManager(), screen);
    }

    @Override
    public void onShowPurchase() {
        // Fixed purchase data tagged "HomeBanner", with purchase type "DIRECT", for the slide
        // purchase dialog with the "default" plan set.
        PurchaseDataToSend dataToSend = new PurchaseDataToSend();
        dataToSend.setTemplateName("HomeBanner");
        dataToSend.setPurchaseType("DIRECT");
        dataToSend.setScreenName("HomeBanner");
        dataToSend.setSection("HomeBanner");
        PurchaseDialogWithSlide.showDialog(this, getSupportFragmentManager(), "default", dataToSend);
    }

    @Override
    public void onShowSingleCategory(String category) {
        SingleTemplateListDialog.showDialog(getSupportFragmentManager(), category, category);
    }

    @Override
    public void onShowPreview(OnlineTemplate displayTemplate, String section, int position) {
        try {
            PurchaseDataToSend dataToSend = new PurchaseDataToSend();
            dataToSend.setScreenName("Home");
            dataToSend.setFromSuggestions(false);
            dataToSend.setPosition(position);
            dataToSend.setSection(section);
            ((MyApplication) getApplicationContext()).getMyAdUtil().showAd(() -> TemplatePreviewDialog.showDialog(getSupportFragmentManager(), displayTemplate, dataToSend, true), this, true);
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
    }

    @Override
    public void afterPurchased() {

    }

    @Override
    public void showTemplates() {
    }

    @Override
    public void onShowTagList() {
        TagListDialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void showSingleCategory(String category, String image) {
        // The image argument is not used. Exceptions are swallowed, so a failed dialog shows
        // nothing.
        try {
            SingleTemplateListDialog.showDialog(getSupportFragmentManager(), category, category);
        } catch (Exception ex) {
        }
    }

    @Override
    public void showSingleCategory(String category, String image, boolean showAll) {
        // The showAll flag is dropped, and the two-argument version is used.
        showSingleCategory(category, image);
    }

    /**
     * A pending draft takes priority. Its dialog offers Yes, which opens the draft, and No, which
     * clears the pending flag. pendingWorkTime is nulled before showing, so the same draft is
     * offered once. With no draft, the rating dialog helper is called instead.
     */
    public void showRateNow() {
        try {
            rateNowCalled = true;
            if (StringUtils.isNotEmpty(pendingWorkTime)) {
                try {
                    AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
                    helpBuilder.setMessage(String.format(getString(R.string.show_pending_work), pendingWorkTime));
                    helpBuilder.setCancelable(true).setPositiveButton(R.string.exitYes, (dialog, id) -> EditorActivity.openDraft(this)).setNegativeButton(R.string.exitNo, (dialog, id) -> preferenceManager.setPendingWork(false));
                    pendingWorkTime = null;
                    helpBuilder.show();
                } catch (Exception ex) {
                    AppUtil.logException(ex);
                }
            } else
                NewRatingDialog.showDialogOnEditorBack(getSupportFragmentManager(), this);
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
    }

    /**
     * Keeps notification scheduling in step with remote "schedule_enabled". When the flag is true
     * and nothing is scheduled, notifications are scheduled; when it is false and they are
     * scheduled, they are cancelled; otherwise nothing changes.
     */
    private void checkScheduleNotifications() {
        Log.d(TAG, "checkScheduleNotifications: Start");
        boolean disable = AppUtil.getRemoteBooleanValue(this, "schedule_enabled");
        if (disable && !preferenceManager.notificationScheduled())
            new ScheduleUtil(this).scheduleNotifications();
        else if (!disable && preferenceManager.notificationScheduled())
            new ScheduleUtil(this).cancelNotifications();
        Log.d(TAG, "checkScheduleNotifications: End");
    }

    private void initHomeTemplateCategories() {
        try {
            // The cache check runs on the io scheduler and its result is handled on the main
            // thread. FETCH_AGAIN reruns the category loader, and DISPLAY with a map shows it.
            // Every other outcome, including DISPLAY with a null map, takes the else branch.
            initHomeCategoriesSubscription = Single.defer(() -> Single.just(checkFetchHomeTemplateCategories())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                try {
                    if (result.getKey() == CheckTemplateResult.FETCH_AGAIN)
                        fetchHomeTemplateCategories();
                    else if (result.getKey() == CheckTemplateResult.DISPLAY && result.getValue() != null)
                        displayCategoriesNew((Map<String, TemplateCategory>) result.getValue());
                    else {
                        if (AppUtil.getRemoteBooleanValue(this, "show_pro_ad_configs_v2")) {
                            MyApplication myApplication = (MyApplication) getApplicationContext();
                            // Reference comparison. Any new list object from the application
                            // triggers a promotion refresh, then the loading view is hidden.
                            if (myApplication.getAdConfigs() != loadedAdConfigs)
                                displayCategoriesAgainForPromotion(myApplication.getAdConfigs() != null ? myApplication.getAdConfigs() : new ArrayList<>());
                        }
                        Log.d(TAG, "Not displayed again_" + result.getKey());
                        hideLoading();
                    }
                } catch (Exception ex) {
                    AppUtil.logException(ex);
                }
            }, throwable -> {
                AppUtil.logException(throwable);
            });
        } catch (Exception ex) {
            AppUtil.logException(ex);
            hideLoading();
        }
    }

    /**
     * Same init-or-restart pattern as loadSavedDesigns, with forceLoad so the background grouping
     * actually runs.
     */
    private void fetchHomeTemplateCategories() {
        LoaderManager loaderManager = getSupportLoaderManager();
        if (loaderManager.getLoader(CATEGORY_LOADER) == null)
            loaderManager.initLoader(CATEGORY_LOADER, null, HomeActivity.this).forceLoad();
        else loaderManager.restartLoader(CATEGORY_LOADER, null, HomeActivity.this).forceLoad();
    }

    /**
     * Runs on a background thread. It returns FETCH_AGAIN when a cached item is missing, when the
     * cached version is 0, when the stored version category changed, when a preference version now
     * exceeds its cached one, or when either remote metadata string differs from the cache.
     * Otherwise it returns ALREADY_DISPLAYED or DISPLAY. Any exception gives ERROR.
     */
    private Pair checkFetchHomeTemplateCategories() {
        try {
            MyApplication myApplication = (MyApplication) getApplicationContext();
            String categories = myApplication.getFirebaseRemoteConfig().getString("home_template_categories_new");
            String trending = myApplication.getFirebaseRemoteConfig().getString("featured_templates_new");
            Object dataVersionObj = AppUtil.readObject(this, "homeCategoryDataTemplateVersionNew");
            // A missing cached version becomes 0, which forces FETCH_AGAIN below.
            int dataVersion = dataVersionObj != null ? (int) dataVersionObj : 0;
            Object trendingVersionObj = AppUtil.readObject(this, "homeCategoryTrendingTemplateVersionNew");
            int trendingVersion = trendingVersionObj != null ? (int) trendingVersionObj : 0;
            String dataVersionCategory = (String) AppUtil.readObject(this, "homeCategoryDataTemplateCategoryNew");
            String savedCategories = (String) AppUtil.readObject(this, "homeCategoryMetaDataNew");
            String savedTrending = (String) AppUtil.readObject(this, "homeFeaturedMetaDataNew");
            // The field is filled here when the check runs before onCreate has set it.
            if (preferenceManager == null) preferenceManager = myApplication.getPreferenceManager();
            // Example: cached data version 12 while getVersion for the cached category now returns
            // 13. That makes this condition true, so the loader rebuilds the cache.
            if (dataVersionCategory == null || dataVersion == 0 || savedCategories == null || preferenceManager.getVersion(dataVersionCategory) > dataVersion || preferenceManager.getTrendingVersion() > trendingVersion || !StringUtils.equals(dataVersionCategory, preferenceManager.getVersionCategory()) || !StringUtils.equals(categories, savedCategories) || !StringUtils.equals(trending, savedTrending))
                return Pair.of(CheckTemplateResult.FETCH_AGAIN, null);
            else {
                // Example: on-screen categories equal the remote string and the loaded version
                // equals a cached 12. The cached map is then not read again.
                if (StringUtils.equals(loadedTemplateCategories, categories) && loadedTemplateCategoryVersion == dataVersion)
                    return Pair.of(CheckTemplateResult.ALREADY_DISPLAYED, null);
                Map<String, TemplateCategory> categoryData = (Map<String, TemplateCategory>) AppUtil.readObject(this, "homeCategoryDataNew");
                if (categoryData == null) return Pair.of(CheckTemplateResult.FETCH_AGAIN, null);
                // The loaded markers are updated here on the background thread, before the map
                // reaches the UI, so a repeated check returns ALREADY_DISPLAYED.
                loadedTemplateCategories = categories;
                loadedTemplateCategoryVersion = dataVersion;
                return Pair.of(CheckTemplateResult.DISPLAY, categoryData);
            }
        } catch (Exception ex) {
            AppUtil.logException(ex);
            return Pair.of(CheckTemplateResult.ERROR, null);
        }
    }

    private void hideLoading() {
        Log.d(TAG, "hideLoading: ");
        try {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onNotifPermissionNextSelected() {

    }

    @Override
    public void onNewSelected() {
        // Builds a menu item whose value is "create" and reuses the create branch of navigate.
        navigate(new HomeMenuItem("", "create"));
    }

    @Override
    public void onNewConfirmSelected(boolean video) {
        // A video project needs the "videogenerate" split module. When it is not installed, the
        // install prompt is shown with a blank template, and onModuleInstalled opens the editor
        // afterwards. Image projects open directly.
        if (video) {
            try {
                if (!((MyApplication) getApplicationContext()).getSplitInstallManager().getInstalledModules().contains("videogenerate"))
                    showVideoModuleInstall(new OnlineTemplate());
                else {
                    EditorActivity.openNew(this, video);
                }
            } catch (Exception ex) {
                AppUtil.logException(ex);
            }
        } else {
            EditorActivity.openNew(this, video);
        }
    }

    @Override
    public void onTemplateSelected(OnlineTemplate displayTemplate) {
        EditorActivity.openEdit(this, "latest", displayTemplate.getTemplateUrl(), displayTemplate.isLiteVersion());
    }

    @Override
    public void onModuleInstalled(OnlineTemplate template) {
        // An empty or null template URL opens a new video project. A template with a nonzero id
        // that is not marked offline "Y" is downloaded first. Any other template opens in the
        // editor right away.
        if (StringUtils.isEmpty(template.getTemplateUrl())) {
            EditorActivity.openNew(this, true);
        } else {
            if (template.getTemplateId() != 0 && !"Y".equalsIgnoreCase(template.getOffline()))
                TemplateDownloadDialog.showDialog(getSupportFragmentManager(), template);
            else
                onTemplateSelected(template);
        }
    }

    @Override
    public void onTemplateDownloaded(OnlineTemplate displayTemplate) {
        Log.d(TAG, "onTemplateDownloaded: ");
        // Opens the editor with the offline URL that the download step provided, not the online
        // one.
        EditorActivity.openEdit(this, "latest", displayTemplate.getOfflineTemplateUrl(), displayTemplate.isLiteVersion());
    }

    @Override
    public void onPurchaseDialogClosed() {

    }

    private void showPremiumWarningNew() {
        try {
            // Redraws row 1 only for a user who is not premium now, has purchased before, and has
            // not yet seen the warning.
            if (homeMainAdapter != null && preferenceManager != null && !preferenceManager.isPremium() && preferenceManager.everPurchased() && !preferenceManager.shownPurchaseWarning())
                homeMainAdapter.notifyItemChanged(1);
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
    }

    @Override
    public void loadSavedDesignsAgain() {
        loadSavedDesigns();
    }

    /**
     * Unregistered in onDestroy when set.
     */
    BroadcastReceiver eventSyncReceiver;

    Disposable upcomingEventsSubscription, deleteCanvasStateSubscription;

    private void loadUpcomingEvents() {
        // Fetches events on the io scheduler. Only a present result updates the adapter and
        // redraws row 3; an empty Optional leaves the row unchanged.
        upcomingEventsSubscription = Single.defer(() -> (Single.just(fetchFewUpcomingEvents(this)))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(events -> {
            events.ifPresent(eventItems -> {
                if (homeMainAdapter != null) {
                    homeMainAdapter.setUpcomingEvents(eventItems);
                    homeMainAdapter.notifyItemChanged(3);
                }
            });
        });
    }

    /**
     * Keeps events whose country and language lists contain the user's values; a null list matches
     * everyone. It caps the list at 20 and appends a view-more item, so at most 21 items return.
     * No events, or any exception, gives an empty Optional.
     */
    private Optional<List<EventItem>> fetchFewUpcomingEvents(Context context) {
        try {
            AppUtil.addFirebaseLog(TAG, "fetchFewUpcomingEvents: ");
            String country = AppUtil.getCountry(context);
            String language = ((MyApplication) context.getApplicationContext()).getPreferenceManager().getLanguage();
            EventData eventData = AppServerDataHandler.getInstance(context).getEventData();
            if (eventData != null && eventData.getEvents() != null && !eventData.getEvents().isEmpty()) {
                List<EventItem> events = AppServerDataHandler.getInstance(context).getEventData().getEvents().stream().filter(item -> {
                    return (item.getCountry() == null || item.getCountry().contains(country)) && (item.getLang() == null || item.getLang().contains(language));
                }).limit(20).collect(Collectors.toList());
                EventItem viewAll = new EventItem();
                viewAll.setViewMore(true);
                events.add(viewAll);
                return Optional.of(events);
            }
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
        return Optional.empty();
    }

    ////////////////// PENDING WORK

    private void getPendingWorkAsync() {
        // Looks up the draft on the io scheduler. On the main thread it stores the time if
        // present. Once categories have been shown it calls showRateNow on every resume. Before
        // that, displayCategoriesNew makes the first call.
        pendingWorkSubscription = Single.defer(() -> Single.just(getPendingWork(this))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(workInfo -> {
            workInfo.ifPresent(v -> {
                pendingWorkTime = v;
            });
            if (categoriesDisplayedOnce) showRateNow();
        }, AppUtil::logException);
    }

    /**
     * Offers the draft when the pending flag is set, the draft file exists, and remote
     * "show_pending_work" is on. It is also offered after a recorded webview error when
     * "show_pending_work_on_crash" is on.
     */
    private Optional<String> getPendingWork(Context context) {
        try {
            File pendingFile = FileUtils.getFile(context.getFilesDir(), "draft", "draft.json");
            boolean showPendingWork = false;
            if (preferenceManager != null) {
                if (preferenceManager.pendingWork() && pendingFile.exists() && AppUtil.getRemoteBooleanValue(HomeActivity.this, "show_pending_work")) {
                    showPendingWork = true;
                } else if (preferenceManager.pendingWork() && preferenceManager.webviewError() && pendingFile.exists() && AppUtil.getRemoteBooleanValue(HomeActivity.this, "show_pending_work_on_crash")) {
                    showPendingWork = true;
                }
                // Both flags are cleared whether or not the prompt will show, so one pending state
                // is reported at most once.
                preferenceManager.setPendingWork(false);
                preferenceManager.setWebviewError(false);
                if (showPendingWork) {
                    // Uses the draft file's last-modified time in the device zone, formatted as
                    // abbreviated month, day, and 12-hour time with an AM/PM marker.
                    LocalDateTime time = LocalDateTime.ofInstant(Instant.ofEpochMilli(pendingFile.lastModified()), ZoneId.systemDefault());
                    String txt = time.format(DateTimeFormatter.ofPattern("MMM dd - hh:mm a"));
                    return Optional.of(txt);
                }
            }
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
        return Optional.empty();
    }

    private void showVideoModuleInstall(OnlineTemplate template) {
        // Download checks the network before opening the module download dialog, and shows a short
        // toast when offline. Cancel only closes the prompt.
        new AlertDialog.Builder(this).setTitle(R.string.enable_video).setMessage(R.string.enable_video_desc).setPositiveButton(R.string.download, (dialog, which) -> {
            try {
                if (AppUtil.isNetworkAvailable(HomeActivity.this)) {
                    VideoModuleDownloadDialog.showDialog(this.getSupportFragmentManager(), template);
                } else
                    Toast.makeText(HomeActivity.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            } catch (Exception ex) {
                AppUtil.logException(ex);
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        }).show();
    }

    /**
     * Outcomes of checkFetchHomeTemplateCategories. Only DISPLAY and FETCH_AGAIN change the
     * screen; ERROR and ALREADY_DISPLAYED share the fallback branch, which may refresh ad configs
     * and hides loading.
     */
    public enum CheckTemplateResult {DISPLAY, FETCH_AGAIN, ERROR, ALREADY_DISPLAYED}
}
