/*
 * Runs the app's home screen: it hosts a home or saved fragment in one container, switches between
 * them from the bottom navigation, and answers callbacks from the home fragment and the template,
 * purchase, tag and video-module dialogs. At creation it starts the server, remote-config and
 * sticker sync services and listens for two local broadcasts; home content is refreshed only after
 * both have reported and at least one reported changes. Every editor launch goes through
 * openEditorActivity, which can hold the launch, behind a loading view and a countdown, while an
 * interstitial ad is still loading. Each resume rechecks the language, premium badge, pending
 * draft, device-block and update state, and the first category display leads to either a
 * pending-draft prompt or the rating dialog.
 */
package com.evroza.postermaker.ui.view.Home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.AppErrors;
import com.evroza.postermaker.data.model.HomeMenuItem;
import com.evroza.postermaker.data.model.PurchaseDataToSend;
import com.evroza.postermaker.data.model.ffmpeg.VideoModuleDownloadDialog;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.data.service.RemoteDataSyncService;
import com.evroza.postermaker.data.service.ServerSyncService;
import com.evroza.postermaker.data.service.StickerSyncService;
import com.evroza.postermaker.databinding.ActivitySimpleHomeBinding;
import com.evroza.postermaker.ui.view.EditorActivity;
import com.evroza.postermaker.ui.view.common.AllTemplateListDialog;
import com.evroza.postermaker.ui.view.common.CreateNewDialog;
import com.evroza.postermaker.ui.view.common.PurchaseDialog;
import com.evroza.postermaker.ui.view.common.SingleTemplateListDialog;
import com.evroza.postermaker.ui.view.common.TagListDialog;
import com.evroza.postermaker.ui.view.common.TemplateDownloadDialog;
import com.evroza.postermaker.ui.view.common.TemplatePreviewDialog;
import com.evroza.postermaker.ui.view.help.HelpDialog;
import com.evroza.postermaker.ui.view.purchase.PurchasePlansDialog;
import com.evroza.postermaker.ui.view.settings.SettingsActivity;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.LocaleUtil;
import com.evroza.postermaker.util.MyAdUtil;
import com.evroza.postermaker.util.NewRatingDialog;
import com.evroza.postermaker.util.PreferenceManager;

import java.io.File;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Optional;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.bumptech.glide.Glide;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Triple;

/**
 * Callback hub for the home fragment and for the dialogs opened from it; template, draft,
 * saved-file and new-canvas callbacks all end in openEditorActivity, so its RAM check and ad wait
 * apply to every editor launch.
 */
public class NewHomeActivity extends AppCompatActivity implements NewHomeFragment.NewHomeListener,
    HomeTemplateFragment.OnFragmentInteractionListener,
    TemplateDownloadDialog.TemplateDownloadListener,
    PurchaseDialog.PurchaseDialogListener,
    SingleTemplateListDialog.TemplateListListener,
    AllTemplateListDialog.TemplateListListener,
    TagListDialog.TagListListener,
    CreateNewDialog.CreateNewListener,
    VideoModuleDownloadDialog.VideoModuleDownloadListener, DeviceBlockedDialog.DeviceBlockedDialogListener {

  private static final String TAG = "NewHomeActivity";

  NewHomeFragment homeFragment;
  Disposable pendingWorkSubscription;
  Disposable deleteCanvasStateSubscription;

  BroadcastReceiver serverdataReceiver;
  BroadcastReceiver remoteSyncReceiver;
  /**
   * Start as true but initServices sets all four to false; each receiver marks its own sync
   * complete, and only whichever broadcast arrives second can call handleRefresh.
   */
  private boolean remoteSyncCompleted = true, remoteSyncCompletedWithoutError = true;
  private boolean serverSyncCompleted = true, serverSyncCompletedWithoutError = true;

  /**
   * One-shot latch for a waiting editor launch: set when the wait starts and cleared by the first
   * proceedToEditor call, so the timer's tick and finish callbacks can't both start the editor.
   */
  private boolean canProceedToEditor;
  private CountDownTimer editorWaitTimer;
  /**
   * Records a refresh that could not be delivered because home wasn't visible or the activity was
   * paused; onResume hands it to showRefresh.
   */
  private boolean needsRefresh = false;
  /**
   * Set in onPause/onResume and onStop/onStart; these gate refresh delivery, the block, update and
   * close dialogs, and finishAffinity.
   */
  private boolean isActivityPaused;
  private boolean isActivityStopped;
  private boolean updateDialogDisplayed;
  private boolean blockedDialogDisplayed;
  private boolean rateNowCalled;
  private boolean categoriesDisplayedOnce; //to make sure categories initialized before showing rate now
  /**
   * Formatted last-modified time of the draft, set by getPendingWorkAsync and set back to null by
   * showRateNow once it builds the prompt.
   */
  private String pendingWorkTime;
  /**
   * Language active when the activity was built; onResume restarts the activity if the stored
   * language no longer matches.
   */
  private String loadedLanguage = "";

  ActivitySimpleHomeBinding binding;
  private MyAdUtil myAdUtil;
  PreferenceManager preferenceManager;

  /**
   * Either "home" or "saved"; bottom navigation uses it to skip reloading the tab already shown,
   * and the back key uses it to decide between switching tabs and asking to exit.
   */
  private String currentNavLoaded = "home";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Firebase and billing are set up here only if the application has not already done it, so
    // this activity can be the first to need them.
    MyApplication app = (MyApplication) getApplicationContext();
    if (app.getFirebaseAnalytics() == null || app.getFirebaseRemoteConfig() == null) {
      app.initFirebase();
    }

    if (app.billingManager == null) {
      app.initBillingManager();
    }

    app.initAppLevelSettings();

    preferenceManager = app.getPreferenceManager();
    loadedLanguage = preferenceManager.getLanguage();
    // Runs before the layout is inflated, so any resource change it makes applies to the views
    // created next.
    LocaleUtil.updateResource(this, preferenceManager);

    binding = ActivitySimpleHomeBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    AppUtil.callGC();

    // Initial tab matches the starting value of currentNavLoaded, so a first tap on the home item
    // reloads nothing.
    homeFragment = new NewHomeFragment();
    getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.fragmentContainer, homeFragment)
        .commit();

    initServices();

    initAd(app);

    // A tab is replaced only when it differs from the one shown; switching to saved nulls
    // homeFragment so handleRefresh and showRefresh skip refreshing a fragment no longer on
    // screen.
    binding.appBar.bottomNavigationView.setOnItemSelectedListener(item -> {

      if (item.getItemId() == R.id.homePageBottom) {
        //HOME FRAGMENT
        if (!"home".equalsIgnoreCase(currentNavLoaded)) {
          currentNavLoaded = "home";
          homeFragment = new NewHomeFragment();
          getSupportFragmentManager()
              .beginTransaction()
              .replace(R.id.fragmentContainer, homeFragment)
              .commit();
        }
      } else if (item.getItemId() == R.id.savedPageBottom) {

        //Saved Fragment
        if (!"saved".equalsIgnoreCase(currentNavLoaded)) {
          currentNavLoaded = "saved";
          homeFragment = null;
          SavedFragment savedFragment = new SavedFragment();
          getSupportFragmentManager()
              .beginTransaction()
              .replace(R.id.fragmentContainer, savedFragment)
              .commit();
        }
      }
      return true;
    });

    // Result ignored here; the call only puts up the low-RAM dialog when the device fails the
    // check.
    canWorkInApp();
  }

  //check if the device can work in the app, shows the low ram dialog if not
  private boolean canWorkInApp() {
    try {
      MyApplication app = (MyApplication) getApplicationContext();
      Log.d(TAG, "canWorkInApp: Start");
      Triple details = app.canWorkInApp();
      Log.d(TAG, "canWorkInApp: End");

      // Only the left element of the triple is read, cast to Boolean; if the check throws, the
      // method falls through to true, so an error in the check never stops the user.
      if (!(Boolean) details.getLeft()) {
        LowRamDialog.showDialog(getSupportFragmentManager());
        return false;
      } else {
        return true;
      }
    } catch (Exception e) {
      AppUtil.logException(e);
    }
    return true;
  }

  private void initAd(MyApplication app) {
    myAdUtil = app.getMyAdUtil();
    // A reported RAM value of 2500 or less counts as low RAM; for example 2048 skips ad setup
    // entirely, while 3000 goes on to the remaining conditions.
    int ram = preferenceManager.getDeviceRam();
    boolean isLowRam = false;
    if (ram <= 2500) {
      isLowRam = true;
    }
    // Ads start only when remote config allows them, the user is neither premium nor blocked, RAM
    // isn't low and a network is present; any one failing leaves the ad helper uninitialised here.
    if (AppUtil.getRemoteBooleanValue(this, "show_ad")
        && !preferenceManager.isPremium()
        && !preferenceManager.isDeviceBlocked()
        && !isLowRam
        && AppUtil.isNetworkAvailable(this)) {
      try {
        myAdUtil.initializeAd();
      } catch (Exception e) {
        AppUtil.logException(e);
      }
    }
  }

  private void initServices() {
    AppUtil.addFirebaseLog(TAG, "initServices: Start");
    // Reset before the services start so that neither receiver treats the other sync as done from
    // an earlier state.
    remoteSyncCompleted = false;
    serverSyncCompleted = false;
    serverSyncCompletedWithoutError = false;
    remoteSyncCompletedWithoutError = false;
    if (AppUtil.isNetworkAvailable(this)) {
      ServerSyncService.startServerDataSync(this);
      RemoteDataSyncService.startServerDataSync(this);
      StickerSyncService.startStickerSync(this);
    }

    // Clears the undo cache on an IO thread; the outcome and any error are ignored, and the
    // subscription is kept only so onDestroy can dispose it.
    deleteCanvasStateSubscription = Single.defer(() -> {
      return Single.just(deleteAllCanvasState(getCacheDir()));
    }).subscribeOn(Schedulers.io())
        .subscribe(o -> {

        }, error -> {

        });

    serverdataReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        Log.d("Home", "onReceive: ");
        // Broadcasts without actualResponse set are ignored and leave serverSyncCompleted
        // unchanged.
        if (intent.getBooleanExtra("actualResponse", false)) {
          AppErrors error = (AppErrors) intent.getSerializableExtra("error");
          if (error != null) {
            Log.e("Server Sync Failed", error.toString());
          }
          boolean noChange = intent.getBooleanExtra("nochange", false);
          Log.d(TAG, "onReceive: Server data no change" + noChange);
          serverSyncCompleted = true;
          // Counts as a useful sync only when there was no error and data changed; for example
          // error null with nochange false gives true, while nochange true gives false even
          // without an error.
          serverSyncCompletedWithoutError = error == null && !noChange;
          Log.d(TAG, "onReceive: Server sync completed without error:" + serverSyncCompletedWithoutError);
          if (remoteSyncCompleted) {
            Log.d(TAG, "Server sync completed and remote sync already completed");

            // Refresh if either sync brought changes; e.g. server changed data while remote
            // reported no update still refreshes, but two unchanged syncs do nothing.
            if (serverSyncCompletedWithoutError || remoteSyncCompletedWithoutError) {
              Log.d(TAG, "onReceive: Server sync and remote sync completed without error with change");
              handleRefresh();
            }
          } else {
            Log.d("Home", "Server sync completed but remote sync not yet completed");
          }
        }
      }
    };
    LocalBroadcastManager.getInstance(this).registerReceiver(serverdataReceiver,
        new IntentFilter("com.evroza.postermaker.data.service.action.SERVER_DATA_SYNC_BROADCAST_ACTION"));

    // Remote-sync receiver; unlike the server one it acts on every broadcast with this action.
    remoteSyncReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        Log.d("", "onReceive: ");
        remoteSyncCompleted = true;

        boolean isUpdated = intent.getBooleanExtra("updated", false);
        boolean isError = intent.getBooleanExtra("isError", false);
        // Only an update without error counts; isUpdated true with isError true gives false.
        remoteSyncCompletedWithoutError = isUpdated && !isError;

        // The block and update checks read values an update may have changed, so they rerun as
        // soon as new remote data lands instead of waiting for the next resume.
        if (isUpdated) {
          checkDeviceBlocked();
          checkUpdate();
        }

        Log.d(TAG, "onReceive: Remote Sync completed without error:" + remoteSyncCompletedWithoutError);

        if (serverSyncCompleted) {
          Log.d("Home", "Remote sync completed and server sync completed");

          if (remoteSyncCompletedWithoutError || serverSyncCompletedWithoutError) {
            Log.d(TAG, "onReceive: Remote sync and server sync completed without error with change");
            handleRefresh();
          }
        } else {
          Log.d("Home", "Remote sync completed but server sync not completed");
        }
      }
    };
    LocalBroadcastManager.getInstance(this).registerReceiver(remoteSyncReceiver,
        new IntentFilter("com.evroza.postermaker.data.service.action.REMOTE_DATA_SYNC_BROADCAST_ACTION"));
  }

  /**
   * Shows the device-blocked dialog at most once per activity instance, never to premium users and
   * not while the activity is stopped; failures are only logged.
   */
  private void checkDeviceBlocked() {

    try {
      if (!isActivityStopped
          && !blockedDialogDisplayed
          && !preferenceManager.isPremium()
          && preferenceManager.isDeviceBlocked()) {
        DeviceBlockedDialog.showDialog(getSupportFragmentManager());
        blockedDialogDisplayed = true;
      }
    } catch (Exception e) {
      AppUtil.logException(e);
    }
  }

  /**
   * Compares the installed versionCode with the remote latest_version; a remote value of 0 or less
   * skips the prompt, and e.g. remote 42 against installed 40 shows it unless the device is
   * blocked.
   */
  private void checkUpdate() {
    try {
      if (!isActivityStopped && !updateDialogDisplayed) {
        PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        int currentAppVersion = pInfo.versionCode;
        long remoteVersion = AppUtil.getRemoteLongValue(this, "latest_version");
        if (remoteVersion > 0 && remoteVersion > currentAppVersion) {
          if (!preferenceManager.isDeviceBlocked()) {
            UpdateDialog.showDialog(getSupportFragmentManager());
            // Marked as done only when the dialog was shown, so it appears at most once per
            // activity instance while later checks can still show it.
            updateDialogDisplayed = true;
          }
        }
      }
    } catch (Exception e) {
      AppUtil.logException(e);
    }
  }

  /**
   * Deletes only the files directly inside the cache's undo directory, not subdirectories; returns
   * true also when the directory is missing and false only if listing or deleting throws.
   */
  private boolean deleteAllCanvasState(File cacheDir) {
    try {
      File undoDir = FileUtils.getFile(cacheDir, "undo");
      if (undoDir.exists() && undoDir.isDirectory()) {
        FileUtils.listFiles(undoDir, null, false)
            .stream().forEach(File::delete);
      }
      return true;
    } catch (Exception e) {
      AppUtil.logException(e);
    }
    return false;
  }

  //returns the draft's last modified time when the pending work should be offered
  private Optional<String> getPendingWork(Context context) {
    try {
      File draftFile = FileUtils.getFile(context.getFilesDir(), new String[]{"draft", "draft.json"});
      if (preferenceManager != null) {
        // Two ways to offer the draft: the normal pending-work flag with a draft file and the
        // show_pending_work switch, or the same plus a recorded webview error with the separate
        // show_pending_work_on_crash switch.
        boolean showPendingWork =
            (preferenceManager.pendingWork()
                && draftFile.exists()
                && AppUtil.getRemoteBooleanValue(this, "show_pending_work"))
                || (preferenceManager.pendingWork()
                && preferenceManager.webviewError()
                && draftFile.exists()
                && AppUtil.getRemoteBooleanValue(this, "show_pending_work_on_crash"));
        // Both flags are cleared before the result is used, so one stored flag leads to at most
        // one offer even if the user ignores it.
        preferenceManager.setPendingWork(false);
        preferenceManager.setWebviewError(false);
        if (showPendingWork) {
          // Returns the draft file's modification time in the device time zone, formatted as
          // month, day, 12-hour time and AM/PM marker, ready for the prompt text.
          return Optional.of(LocalDateTime.ofInstant(Instant.ofEpochMilli(draftFile.lastModified()),
              ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("MMM dd - hh:mm a")));
        }
      }
    } catch (Exception e) {
      AppUtil.logException(e);
    }
    return Optional.empty();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.home, menu);
    menu.findItem(R.id.action_settings).setVisible(true);
    // Help is offered only when the stored language is "en" or "pt"; a null preference manager
    // also hides it.
    if (preferenceManager != null &&
        Arrays.asList("en", "pt").contains(preferenceManager.getLanguage())) {
      menu.findItem(R.id.action_help).setVisible(true);
    } else {
      menu.findItem(R.id.action_help).setVisible(false);
    }
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle action bar item clicks here.
    int id = item.getItemId();
    if (id == R.id.action_settings) {
      startActivity(new Intent(this, SettingsActivity.class));
    } else if (id == R.id.action_help) {
      HelpDialog.showDialog(getSupportFragmentManager());
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is consumed on key down: on the saved tab it selects the home item, which runs the
    // bottom-navigation listener to swap fragments; otherwise it asks before closing every
    // activity in the task.
    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
      try {
        if ("saved".equalsIgnoreCase(currentNavLoaded)) {
          binding.appBar.bottomNavigationView.setSelectedItemId(R.id.homePageBottom);
        } else {
          new AlertDialog.Builder(this)
              .setMessage(R.string.exitMessage)
              .setCancelable(true)
              .setPositiveButton(R.string.exitYes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  try {
                    finishAffinity();
                  } catch (Exception e) {
                    AppUtil.logException(e);
                  }
                }
              })
              .setNegativeButton(R.string.exitNo, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
              })
              .show();
        }
      } catch (Exception e) {
        AppUtil.logException(e);
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onTemplateSelected(OnlineTemplate template) {
    // Online templates open from their remote URL, while onTemplateDownloaded below opens the
    // offline copy; both use the "latest" source.
    openEditorActivity(EditorActivity.getOpenEditIntent(this, "latest", template.getTemplateUrl(), template.isLiteVersion()));
  }

  @Override
  public void installVideoModule(OnlineTemplate template) {
    showVideoModuleInstall(template);
  }

  @Override
  public void onTemplateDownloaded(OnlineTemplate template) {
    Log.d(TAG, "onTemplateDownloaded: ");
    openEditorActivity(EditorActivity.getOpenEditIntent(this, "latest", template.getOfflineTemplateUrl(), template.isLiteVersion()));
  }

  @Override
  public void showTemplates() {
  }

  @Override
  public void onPurchaseDialogClosed() {
  }

  @Override
  public void afterPurchased() {
  }

  /**
   * Null intents are ignored and devices failing the RAM check never reach the editor; when
   * wait_editor_for_ad is on and an interstitial is still loading, the list dialogs close, the
   * loading view shows and a countdown waits, otherwise the editor starts at once.
   */
  private void openEditorActivity(final Intent intent) {
    if (intent == null) {
      return;
    }

    try {
      if (!canWorkInApp()) {
        return;
      }

      if (AppUtil.getRemoteBooleanValue(this, "wait_editor_for_ad")
          && myAdUtil != null
          && myAdUtil.isInterAdLoading) {
        SingleTemplateListDialog.closeSingleTemplateListDialog(getSupportFragmentManager());
        AllTemplateListDialog.closeAllTemplateListDialog(getSupportFragmentManager());
        showLoading();
        canProceedToEditor = true;

        // Polls the ad each second for up to the remote wait time; e.g. with 5000 ms, an ad done
        // at about 2.3 s is noticed on the next tick, while one still loading at 5 s is abandoned
        // by onFinish, and the latch makes either path start the editor once.
        editorWaitTimer =
            new CountDownTimer(AppUtil.getRemoteLongValue(this, "wait_editor_for_ad_time"), 1000) {
              @Override
              public void onTick(long millisUntilFinished) {
                Log.d(TAG, "onTick: Waiting for ad, Loading:" + myAdUtil.isInterAdLoading);
                if (!myAdUtil.isInterAdLoading) {
                  proceedToEditor(intent);
                }
              }

              @Override
              public void onFinish() {
                Log.d(TAG, "onFinish: Loading:" + myAdUtil.isInterAdLoading);
                AppUtil.addFirebaseLog(TAG, "Ad not loaded after timer");
                proceedToEditor(intent);
              }
            }.start();
        return;
      }
      Log.d(TAG, "openEditorActivity: Ad Loaded and ready");
      startActivity(intent);
    } catch (Exception e) {
      AppUtil.logException(e);
      // The latch is set before the fallback call because proceedToEditor does nothing without it,
      // so a failure while waiting still opens the editor.
      canProceedToEditor = true;
      proceedToEditor(intent);
    }
  }

  /**
   * Starts the editor only while the latch is set; the timer is cancelled and the latch cleared
   * before starting, so a later tick or onFinish becomes a no-op.
   */
  private void proceedToEditor(Intent intent) {
    try {
      Log.d(TAG, "proceedToEditor: ");
      if (canProceedToEditor) {
        if (editorWaitTimer != null) {
          editorWaitTimer.cancel();
        }

        canProceedToEditor = false;
        hideLoading();
        startActivity(intent);
      } else {
        Log.d(TAG, "proceedToEditor: Can't proceed to editor");
      }
    } catch (Exception e) {
      AppUtil.logException(e);
    }
  }

  @Override
  public void onModuleInstalled(OnlineTemplate updatedTemplate) {
    // An empty or null template URL opens a new video canvas; an online template with a non-zero
    // id that isn't marked offline "Y" is downloaded first; anything else opens directly.
    if (StringUtils.isEmpty(updatedTemplate.getTemplateUrl())) {
      openEditorActivity(EditorActivity.getOpenNewIntent(this, true));
    } else if (updatedTemplate.getTemplateId() != 0 && !"Y".equalsIgnoreCase(updatedTemplate.getOffline())) {
      TemplateDownloadDialog.showDialog(
          getSupportFragmentManager(),
          updatedTemplate
      );
    } else {
      onTemplateSelected(updatedTemplate);
    }
  }

  @Override
  public void onModuleCancelled(OnlineTemplate template) {

  }

  @Override
  public void openDraft() {
    openEditorActivity(EditorActivity.openDraftIntent(this));
  }

  @Override
  public void openSavedFile(String source, String fileUrl) {
    openEditorActivity(EditorActivity.getOpenEditIntent(this, source, fileUrl, false));
  }

  @Override
  public void onShowSingleCategory(String category) {
    SingleTemplateListDialog.showDialog(
        getSupportFragmentManager(),
        category,
        category
    );
  }

  @Override
  public void showLoading() {
    try {
      binding.appBar.loadingView.setVisibility(View.VISIBLE);
    } catch (Exception e) {
      AppUtil.logException(e);
    }
  }

  @Override
  public void hideLoading() {
    try {
      binding.appBar.loadingView.setVisibility(View.GONE);
    } catch (Exception e) {
      AppUtil.logException(e);
    }
  }

  @Override
  public void onMenuSelected(HomeMenuItem item) {
    navigate(item);
  }

  /**
   * The first category display shows the pending-draft or rating prompt once; after that
   * getPendingWorkAsync calls showRateNow on each resume, since categoriesDisplayedOnce stays set.
   */
  @Override
  public void displayedCategories() {
    categoriesDisplayedOnce = true;
    if (!rateNowCalled) {
      showRateNow();
    }
  }

  @Override
  public void onCategorySelected(String categoryId) {
    SingleTemplateListDialog.showDialog(
        getSupportFragmentManager(),
        categoryId,
        categoryId
    );
  }

  @Override
  public void onShowTagList() {
    TagListDialog.showDialog(getSupportFragmentManager());
  }

  @Override
  public void onShowPreview(OnlineTemplate template, String section, int position) {
    try {

      // Screen details handed to the preview dialog, recording where in the home screen the
      // template was picked.
      PurchaseDataToSend screenInfo = new PurchaseDataToSend();
      screenInfo.setScreenName("Home");
      screenInfo.setFromSuggestions(false);
      screenInfo.setPosition(position);
      screenInfo.setSection(section);

      MyApplication app = (MyApplication) getApplicationContext();
      // The preview opens from the ad helper's callback, so it appears only after showAd hands
      // control back.
      app.getMyAdUtil().showAd(() -> TemplatePreviewDialog.showDialog(
          getSupportFragmentManager(),
          template,
          screenInfo, true
      ), this, true);

    } catch (Exception e) {
      AppUtil.logException(e);
    }
  }

  @Override
  public void onBuySelected(String source) {
    PurchasePlansDialog.showDialog(getSupportFragmentManager(), source);
  }

  @Override
  public void onNewConfirmSelected(boolean video) {
    //check if the device can work in the app
    if (!canWorkInApp()) {
      return;
    }

    MyApplication app;
    // Video canvases need the split module named videogenerate; without it the user is asked to
    // install it, and a blank template is passed so onModuleInstalled later opens a new video
    // canvas.
    if (video) {
      try {
        app = (MyApplication) getApplicationContext();
        if (app.getSplitInstallManager()
            .getInstalledModules()
            .contains("videogenerate")) {
          myAdUtil.showAd(() -> openEditorActivity(EditorActivity.getOpenNewIntent(this, video)), this, true);
        } else {
          showVideoModuleInstall(new OnlineTemplate());
        }
      } catch (Exception e) {
        AppUtil.logException(e);
      }
    } else {
      myAdUtil.showAd(() -> openEditorActivity(EditorActivity.getOpenNewIntent(this, video)), this, true);
    }
  }

  @Override
  public void onNewSelected() {
    navigate(new HomeMenuItem("", "create"));
  }

  /**
   * showSearchData is not used; the call goes to the two-argument version, which reuses the
   * category as the dialog's title argument only through its own parameters.
   */
  @Override
  public void showSingleCategory(String category, String title, boolean showSearchData) {
    showSingleCategory(category, title);
  }

  @Override
  public FragmentManager getHomeFragmentManager() {
    return getSupportFragmentManager();
  }

  //navigate to respective section
  public void navigate(HomeMenuItem item) {
    if (item.getValue().equalsIgnoreCase("create")) {
      if (AppUtil.enableVideo(this, preferenceManager)) {
        CreateNewDialog.showDialog(getSupportFragmentManager());
      } else {
        onNewConfirmSelected(false);
      }
    } else if (item.getValue().equalsIgnoreCase("saved")) {
      myAdUtil.showAd(() -> {
        binding.appBar.bottomNavigationView.setSelectedItemId(R.id.savedPageBottom);
      }, this, true);
    } else if (item.getValue().equalsIgnoreCase("share")) {
      AppUtil.shareApp(this);
      AppUtil.trackEvent(this, "Share", "Shared From Home", "");
    } else if (item.getValue().equalsIgnoreCase("rate")) {
      AppUtil.rate(this);
      AppUtil.trackEvent(this, "Rating", "Clicked From Home", "");
    }
  }

  /**
   * Marks a refresh as due and delivers it now only when the home tab is shown and the activity
   * isn't paused; the block_home_refresh3 switch chooses between refreshing at once and letting
   * the fragment offer a refresh. Otherwise needsRefresh stays set for onResume.
   */
  public void handleRefresh() {
    try {
      needsRefresh = true;
      //check if home view is selected
      if (homeFragment != null && "home".equalsIgnoreCase(currentNavLoaded) && !isActivityPaused) {
        Log.d(TAG, "handleRefresh: Not paused");
        if (!AppUtil.getRemoteBooleanValue(this, "block_home_refresh3")) {
          needsRefresh = false;
          homeFragment.doRefresh();
        } else {
          needsRefresh = false;
          homeFragment.showRefresh();
        }
      }
    } catch (Exception e) {
      AppUtil.logException(e);
    }
  }

  /**
   * Delivery path used on resume; it does not check the current tab, but on the saved tab
   * homeFragment is null, so the flag stays set until home is shown again and resumed.
   */
  public void showRefresh() {
    try {
      if (homeFragment != null && !isActivityPaused) {
        needsRefresh = false;
        homeFragment.showRefresh();
      }
    } catch (Exception e) {
      AppUtil.logException(e);
    }
  }

  @Override
  public void onContinueEditing() {
    myAdUtil.showAd(() -> {
      openDraft();
    }, this, true);
  }

  @Override
  public void onCloseApp() {
    try {
      // Skipped while stopped, so the close request only ends the app while it is on screen.
      if (!isActivityStopped) {
        finishAffinity();
      }
    } catch (Exception e) {
      AppUtil.logException(e);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    isActivityPaused = false;
    try {
      // A language changed elsewhere, for example in settings, restarts this activity with its
      // original intent; returning here skips the remaining checks for the instance being
      // finished.
      if (!loadedLanguage.equalsIgnoreCase(preferenceManager.getLanguage())) {
        //refresh activity to load new language
        Intent intent = getIntent();
        finish();
        startActivity(intent);
        return;
      }

      if (preferenceManager != null && preferenceManager.isPremium()) {
        Glide.with(this)
            .load("file:///android_asset/app_images/crown.png")
            .into(binding.appBar.proImage);
        binding.appBar.proImage.setVisibility(View.VISIBLE);
      } else {
        binding.appBar.proImage.setVisibility(View.GONE);
      }

      // Runs on every resume, so each return to home can look for a newly saved draft.
      getPendingWorkAsync();

      if (needsRefresh) {
        Log.d(TAG, "onResume: Needs Refresh");
        showRefresh();
      }
      checkDeviceBlocked();
      checkUpdate();
    } catch (Exception e) {
      AppUtil.logException(e);
    }
  }

  /**
   * Checks for the draft on an IO thread and handles the result on the main thread;
   * pendingWorkTime is only set here, never cleared, and showRateNow runs only once categories
   * have been shown.
   */
  private void getPendingWorkAsync() {
    pendingWorkSubscription = Single.defer(() -> {
          return Single.just(getPendingWork(this));
        }
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(time -> {
              time.ifPresent(t -> {
                pendingWorkTime = t;

              });
              if (categoriesDisplayedOnce) {
                showRateNow();
              }
            },
            error -> {
              AppUtil.logException(error);
            });
  }

  @Override
  protected void onPause() {
    super.onPause();
    isActivityPaused = true;
  }

  @Override
  protected void onStart() {
    super.onStart();
    isActivityStopped = false;
  }

  @Override
  protected void onStop() {
    super.onStop();
    Log.d(TAG, "onStop: ");
    isActivityStopped = true;
  }

  @Override
  protected void onDestroy() {

    try {
      // The timer is cancelled first so a pending tick or onFinish can't start the editor from a
      // destroyed activity.
      if (editorWaitTimer != null) {
        editorWaitTimer.cancel();
      }

      if (serverdataReceiver != null) {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(serverdataReceiver);
      }

      if (remoteSyncReceiver != null) {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(remoteSyncReceiver);
      }

      // Exceptions during cleanup are swallowed so super.onDestroy always runs.
      AppUtil.disposeSubscription(pendingWorkSubscription);

      AppUtil.disposeSubscription(deleteCanvasStateSubscription);
    } catch (Exception e) {

    }

    super.onDestroy();
  }

  @Override
  public void showSingleCategory(String category, String title) {
    try {
      SingleTemplateListDialog.showDialog(getSupportFragmentManager(), category, title);
    } catch (Exception e) {

    }
  }

  @Override
  public void removedDeviceBlock() {
  }

  /**
   * Asks before downloading the video module and checks for a network first; the template is
   * passed through so onModuleInstalled can continue with it once the module is in place.
   */
  private void showVideoModuleInstall(OnlineTemplate updatedTemplate) {
    new AlertDialog.Builder(this)
        .setTitle(R.string.enable_video)
        .setMessage(R.string.enable_video_desc)
        .setPositiveButton(R.string.download, (dialog, which) -> {
          try {
            if (AppUtil.isNetworkAvailable(this)) {
              VideoModuleDownloadDialog.showDialog(getSupportFragmentManager(), updatedTemplate);
            } else {
              Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
          } catch (Exception e) {
            AppUtil.logException(e);
          }
        })
        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {

          }
        })
        .show();
  }

  /**
   * Marks the prompt as done, then offers a pending draft if one is known and otherwise shows the
   * rating dialog; the draft time is cleared before the dialog appears, so the same draft is
   * offered only once, and Yes opens it through openEditorActivity.
   */
  public void showRateNow() {
    try {
      rateNowCalled = true;
      if (StringUtils.isNotEmpty(pendingWorkTime)) {
        try {
          AlertDialog.Builder dialog = new AlertDialog.Builder(this)
              .setMessage(String.format(getString(R.string.show_pending_work), pendingWorkTime))
              .setCancelable(true)
              .setPositiveButton(R.string.exitYes, (dialogInterface, id) -> {
                openEditorActivity(EditorActivity.openDraftIntent(this));
              })
              .setNegativeButton(R.string.exitNo, (dialogInterface, id) -> {
                preferenceManager.setPendingWork(false);
              });
          pendingWorkTime = null;
          dialog.show();
        } catch (Exception e) {
          AppUtil.logException(e);
        }
      } else {
        NewRatingDialog.showDialogOnEditorBack(getSupportFragmentManager(), this);
      }
    } catch (Exception e) {
      AppUtil.logException(e);
    }
  }
}
