/*
 * An IntentService that, on its BILLING_SYNC action, either asks the application's shared
 * BillingManager for product details or initializes it, passing itself as the listener. With no
 * network it sends a local broadcast on BILLING_SYNC_BROADCAST_ACTION carrying
 * AppErrors.NO_INTERNET in the "error" extra and returns. The listener callbacks here are empty,
 * so this service sends no broadcast after the billing call.
 */
package com.evroza.postermaker.data.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.data.model.AppErrors;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.BillingManager;

public class BillingSyncService extends IntentService implements BillingManager.BillingInitializeListener {
  public static final String BILLING_SYNC_BROADCAST_ACTION = "com.example.generalappnew.data.service.action.BILLING_SYNC_BROADCAST_ACTION";
  private static final String BILLING_SYNC = "com.example.generalappnew.data.service.action.BILLING_SYNC";

  public BillingSyncService() {
    super("BillingSyncService");
  }

  private void handleBillingSync() {
    if (!AppUtil.isNetworkAvailable(this)) {
      Intent handleBroadcast = new Intent(BILLING_SYNC_BROADCAST_ACTION).putExtra("error", AppErrors.NO_INTERNET);
      LocalBroadcastManager.getInstance(this).sendBroadcast(handleBroadcast);
      //broadcast error
      return;
    }
    // The flag is cleared as soon as getProductDetails or initialize returns, so it covers only
    // those calls on the worker thread and not any listener callback that arrives later.
    MyApplication.isServerSyncRunning = true;
    BillingManager billingManager = ((MyApplication) getApplicationContext()).billingManager;
    if (billingManager.isReady()) {
      billingManager.getProductDetails(this);
    } else {
      billingManager.initialize(this);
    }
    MyApplication.isServerSyncRunning = false;
  }


  /**
   * The only way to trigger a sync, because onHandleIntent ignores every action other than the
   * private BILLING_SYNC.
   */
  public static void startBillingSync(Context context) {
    Intent intent = new Intent(context, BillingSyncService.class);
    intent.setAction(BILLING_SYNC);
    context.startService(intent);
  }

  @Override
  protected void onHandleIntent(@Nullable Intent intent) {
    if (intent != null) {
      final String action = intent.getAction();
      if (BILLING_SYNC.equals(action)) {
        handleBillingSync();
      }
    }
  }

  @Override
  public void onNoInternetConnection() {

  }

  @Override
  public void onBillingClientError() {

  }

  @Override
  public void onBillingInitCompleted() {

  }

  @Override
  public void onPurchaseFetchError() {

  }
}
