/*
 * An IntentService that fetches event data through AppServerDataHandler and reports the outcome
 * with a local broadcast on EVENT_SYNC_BROADCAST_ACTION. The broadcast is plain on success, has an
 * "error" extra on failure, and has "nochange" set to true when nothing changed. Each of the three
 * outcomes clears MyApplication.isEventSyncRunning before broadcasting. The fetch is wrapped in a
 * Single subscribed on the io scheduler, so onHandleIntent returns without waiting for it.
 */
package com.evroza.postermaker.data.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.AppErrors;
import com.evroza.postermaker.util.AppUtil;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class EventSyncService extends IntentService {
  public static final String EVENT_SYNC_BROADCAST_ACTION = "com.evroza.postermaker.data.service.action.EVENT_SYNC_BROADCAST_ACTION";
  private static final String EVENT_SYNC = "com.evroza.postermaker.data.service.action.EVENT_SYNC";
  /**
   * Holds the running fetch so both subscribe handlers can dispose it once the Single succeeds or
   * fails.
   */
  Disposable stickerSubscription;

  public EventSyncService() {
    super("EventSyncService");
  }

  private void handleStickerSync() {
    try {
      final AppServerDataHandler.AppDataNewCallback callback = new AppServerDataHandler.AppDataNewCallback() {
        @Override
        public void onFetchAppDataSuccess() {
          Intent handleBroadcast = new Intent(EVENT_SYNC_BROADCAST_ACTION);
          //broadcast sticker sync complete
          MyApplication.isEventSyncRunning = false;
          LocalBroadcastManager.getInstance(EventSyncService.this).sendBroadcast(handleBroadcast);
        }

        @Override
        public void onFetchAppDataFailed(AppErrors error) {
          Intent handleBroadcast = new Intent(EVENT_SYNC_BROADCAST_ACTION).putExtra("error", error);
          //broadcast sticker sync complete
          MyApplication.isEventSyncRunning = false;

          LocalBroadcastManager.getInstance(EventSyncService.this).sendBroadcast(handleBroadcast);

        }

        @Override
        public void onFetchAppDataNoChange() {
          Intent handleBroadcast = new Intent(EVENT_SYNC_BROADCAST_ACTION).putExtra("nochange", true);
          //broadcast sticker sync complete
          MyApplication.isEventSyncRunning = false;

          LocalBroadcastManager.getInstance(EventSyncService.this).sendBroadcast(handleBroadcast);
        }
      };
      // Because getEventData sits inside defer, it runs on the io thread at subscription time, not
      // on the service thread. Its return value only completes the Single, and the outcome reaches
      // listeners through the callback.
      stickerSubscription = Single.defer(() -> Single.just(AppServerDataHandler.getInstance(this)
              .getEventData(callback))).subscribeOn(Schedulers.io())
              .subscribe(response -> {
                        AppUtil.disposeSubscription(stickerSubscription);
                      }, throwable -> {
                        AppUtil.disposeSubscription(stickerSubscription);
                      }
              );
    } catch (Exception e) {
      // Only exceptions thrown while building or subscribing land here; errors raised during the
      // fetch go to the throwable handler above.
      AppUtil.logException(e);
    }
  }


  public static void startStickerSync(Context context) {
    try {
      // Nothing is started when AppUtil.canStartService refuses, and an exception from
      // startService is logged instead of thrown to the caller.
      if (AppUtil.canStartService(context)) {
        Intent intent = new Intent(context, EventSyncService.class);
        intent.setAction(EVENT_SYNC);
        context.startService(intent);
      }
    } catch (Exception e) {
      AppUtil.logException(e);
    }

  }

  @Override
  protected void onHandleIntent(@Nullable Intent intent) {
    if (intent != null) {
      final String action = intent.getAction();
      if (EVENT_SYNC.equals(action)) {
        handleStickerSync();
      }
    }
  }
}
