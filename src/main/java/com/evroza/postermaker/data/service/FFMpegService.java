/*
 * A bound and started Service that runs one FFmpeg command per request through an FFMpegInterface
 * created by reflection. It writes the output video to a Movies/Splendid Poster Maker location and
 * reports progress, remaining time and the final result as local broadcasts on BROADCAST_ACTION.
 * Clients bind through FFMpegBinder and call postRequest. A start command first creates the
 * notification channels and the ongoing progress notification, whose Cancel action comes back
 * through onStartCommand. The callbacks share bindCount, currentProgress and currentTime; while
 * any client is bound, notifications use the low-importance channels. When FFmpeg returns, the
 * completion callback broadcasts success, failed or cancelled and stops the service.
 */
package com.evroza.postermaker.data.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.ffmpeg.MyReturnCode;
import com.evroza.postermaker.ui.view.common.VideoSuccessActivity;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;

import com.google.android.play.core.splitinstall.SplitInstallHelper;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;

public class FFMpegService extends Service {
  public static final String BROADCAST_ACTION = "FFMPEGBroadcast";
  public static final String MESSAGE_TYPE = "type";
  public static final String MESSAGE_TYPE_PROGRESS = "progress";
  public static final String MESSAGE_TYPE_PROGRESS_TIME = "progress_time";
  public static final String MESSAGE_TYPE_RESULT = "result";
  public static final String MESSAGE_TYPE_SUCCESS = "success";
  public static final String MESSAGE_TYPE_FAILED = "failed";
  public static final String MESSAGE_TYPE_CANCELLED = "cancelled";
  public static final String PROGRESS_KEY = "progress";
  public static final String SESSIONID_KEY = "sessionid";
  public static final String RESULT_URI_KEY = "resultUri";
  public static final String NOTIFICATION_ID_KEY = "notificationId";
  public static final String NOTIFICATION_CHANNEL_VIDEO_HIGH = "video-high";
  public static final String NOTIFICATION_CHANNEL_VIDEO_LOW = "video-low";
  public static final String NOTIFICATION_CHANNEL_VIDEO_SUCCESS = "video-success";
  public static final String NOTIFICATION_CHANNEL_VIDEO_SUCCESS_LOW = "video-success-low";
  public static final String ACTION_CANCEL = "ACTION_CANCEL";
  public static final int ADD_JOB = 1;
  private static final String GROUP = "splendid.postermaker.designer.video-success";
  private static final String TAG = "FFMpegService";
  /**
   * Returned by every onBind so clients can reach this instance through getService.
   */
  private final IBinder binder = new FFMpegBinder();
  /**
   * Built in onStartCommand and reused by postProgress, which rewrites its text and bar and
   * reposts it under id 1. Progress notifications therefore depend on a start command having run
   * before the job.
   */
  NotificationCompat.Builder notificationBuilder;
  private FFMpegInterface ffMpegInterface;
  /**
   * Last whole percentage from the time callback. The statistics callback reposts it next to the
   * new remaining time, and a Cancel at exactly 100 with no bound client stops the service instead
   * of cancelling.
   */
  private int currentProgress = 0;
  /**
   * Remaining time as formatted by toTimer; empty until the first statistics update that yields a
   * non-negative value.
   */
  private String currentTime = "";
  /**
   * Raised by each onBind call and lowered by each onUnbind call. Any value above zero moves
   * progress and success notifications to the low-importance channels and low priority.
   */
  private int bindCount;

  /**
   * Creates two progress channels (high and low importance) and two finished-video channels (high
   * and low). It runs on every non-cancel start, before anything is posted to them.
   */
  private void createNotificationChannel() {
    // Create the NotificationChannel, but only on API 26+ because
    // the NotificationChannel class is new and not in the support library
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationManager notificationManager = getSystemService(NotificationManager.class);

      notificationManager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_VIDEO_HIGH, "Video Process Notification", NotificationManager.IMPORTANCE_HIGH));
      notificationManager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_VIDEO_LOW, "Display Saved Video Background", NotificationManager.IMPORTANCE_LOW));
      notificationManager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_VIDEO_SUCCESS, "Display Saved Video", NotificationManager.IMPORTANCE_HIGH));
      notificationManager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_VIDEO_SUCCESS_LOW, "Display Saved Video Background", NotificationManager.IMPORTANCE_LOW));

    }
  }

  private void postProgress(int progress, String time) {
    // Uses the same AppUtil.canFFMPEGRunInBackground check that decides in onStartCommand whether
    // the first notification is shown at all.
    if (AppUtil.canFFMPEGRunInBackground(this)) {

      // The channel is picked again on each update from bindCount. For example, progress 42 with
      // time "01:05" shows the text "42% - 01:05".
      notificationBuilder.setContentText(progress + "% - " + time)
              .setChannelId(bindCount > 0 ? NOTIFICATION_CHANNEL_VIDEO_LOW : NOTIFICATION_CHANNEL_VIDEO_HIGH)
              .setProgress(100, progress, false)
              .build();
      // Reusing id 1 replaces the start notification instead of stacking new ones.
      NotificationManagerCompat.from(this).notify(1, notificationBuilder.build());
      Log.d(TAG, "showing next notification");
    }
  }

  

  /**
   * Used for progress, failure and cancel messages, which always carry notification id 0.
   */
  private void sendResultBroadcast(String sessionId, String result, long progress, String resultUri) {
    sendResultBroadcast(sessionId, result, progress, resultUri, 0);
  }

  /**
   * All messages share one action, so receivers tell them apart by MESSAGE_TYPE and SESSIONID_KEY.
   * PROGRESS_KEY holds a percentage for progress messages and remaining milliseconds for
   * progress_time messages.
   */
  private void sendResultBroadcast(String sessionId, String result, long progress, String resultUri, int notificationId) {
    Intent intent = new Intent();
    intent.putExtra(SESSIONID_KEY, sessionId);
    intent.putExtra(MESSAGE_TYPE, result);
    intent.putExtra(PROGRESS_KEY, progress);
    intent.putExtra(RESULT_URI_KEY, resultUri);
    intent.putExtra(NOTIFICATION_ID_KEY, notificationId);
    intent.setAction(BROADCAST_ACTION);
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
  }

  /**
   * Tapping the notification opens VideoSuccessActivity with the result URI in the "uri" extra.
   * Request code 0 with FLAG_UPDATE_CURRENT means a later success overwrites the extras of an
   * earlier pending intent.
   */
  private void showSuccessNotification(int notificationId, String resultUri) {
    Intent intent = new Intent(this, VideoSuccessActivity.class);
    intent.putExtra("uri", resultUri);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

    // Posted under the caller's id, apart from the progress notification at id 1, and grouped
    // under GROUP.
    Notification notification = new NotificationCompat.Builder(this, bindCount > 0 ? NOTIFICATION_CHANNEL_VIDEO_SUCCESS_LOW : NOTIFICATION_CHANNEL_VIDEO_SUCCESS)
            .setContentTitle(getString(R.string.video_ready))
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.ic_stat_name)
            .setContentText(getString(R.string.click_to_view))
            .setAutoCancel(true)
            .setPriority(bindCount > 0 ? NotificationCompat.PRIORITY_LOW : NotificationCompat.PRIORITY_HIGH)
            .setGroup(GROUP)
            .build();
    NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
    notificationManagerCompat.notify(notificationId, notification);

  }

  /**
   * Below O the progress notification was posted with notify, so it must be cancelled by hand.
   * From O on it was posted through startForeground and is tied to the service.
   */
  private void stopSelfAndDismissNotification() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
      NotificationManagerCompat.from(this).cancel(1);
    stopSelf();
  }

  /**
   * Splits milliseconds into hours, minutes and seconds and drops the hour field when it is zero.
   * For example, 3,725,000 ms is 1 h 2 min 5 s and gives "01:02:05", while 65,000 ms gives
   * "01:05".
   */
  private String toTimer(long milliSeconds) {
    long hours = TimeUnit.MILLISECONDS.toHours(milliSeconds);
    long minutes = TimeUnit.MILLISECONDS.toMinutes(milliSeconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds));
    long seconds = TimeUnit.MILLISECONDS.toSeconds(milliSeconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds));
    if (hours > 0) {
      return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
    } else {
      return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
  }

  /**
   * Cancels whatever job ffMpegInterface is running. The result then comes back through that job's
   * completion callback, which handles a cancel return code.
   */
  public void cancelProcess(String sessionId) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
      NotificationManagerCompat.from(this).cancel(1);
    if (ffMpegInterface != null)
      ffMpegInterface.cancelIfRunning();
  }

  /**
   * Parses the time= value and the speed factor from a statistics text and returns remaining
   * output milliseconds divided by speed. It returns 0 when nothing remains, and -1 when the text
   * has no "speed" or no matching time.
   */
  public long getRemainingTime(final String message, final long totalTime) {
    Pattern durationPattern;
    String regularExpression = "time=([\\d\\w:]{8}[\\w.][\\d]+)";
    durationPattern = Pattern.compile(regularExpression);
    if (message.contains("speed")) {
      Matcher videoDurationMatcher = durationPattern.matcher(message);
      if (videoDurationMatcher.find()) {
        String convertedTime = String.valueOf(videoDurationMatcher.group(1));
        // Splitting on ':', '.' or '|' turns "00:01:10.00" into hours 0, minutes 1, seconds 10 and
        // a last field 0, which sum to 70,000 in read. The last field is added as a raw
        // millisecond count.
        String[] nextSplit = convertedTime.split("[:|.]");
        long read = TimeUnit.HOURS.toMillis(Long
                .parseLong(nextSplit[0]));
        read += TimeUnit.MINUTES
                .toMillis(Long.parseLong(nextSplit[1]));
        read += TimeUnit.SECONDS
                .toMillis(Long.parseLong(nextSplit[2]));
        long value = Math.round(Long
                        .parseLong(nextSplit[3]));
        read += value;
        if (message.length() > 0) {
          String speedText;
          // Takes the text from one character past the start of "speed=" up to the first "x" in
          // the message, giving for example "peed=2.0". Splitting on "=" then leaves the factor
          // "2.0" at index 1.
          speedText = message.substring(message
                  .indexOf("speed=") + 1, message
                  .indexOf("x"));
          String[] split = speedText.split("=");
          // With totalTime 30,000 and read 10,000, the remaining 20,000 ms divided by speed 2.0
          // gives 10,000. If read passes totalTime the result is negative, and the caller skips it
          // as it does -1.
          long remainingTime = (Math.round(totalTime) - read);
          if (remainingTime != 0) {
            return Math
                    .round((float) remainingTime / Float.valueOf(split[1]));
          } else {
            return 0;
          }
        }

      }
    }
    return -1;
  }


  /**
   * Counting bindings lets notifications stay on the low channels while a client holds the
   * service.
   */
  @Override
  public IBinder onBind(Intent intent) {
    Log.d(TAG, "Bind Service");
    bindCount++;
    return binder;
  }


  @Override
  public void onCreate() {
    super.onCreate();


  }

  @Override
  public void onDestroy() {
    Log.d(TAG, "Destroy Service");


    super.onDestroy();
  }

  /**
   * A Cancel action either stops the service, when the job already reached 100% and no client is
   * bound, or cancels the running job. Any other non-null intent prepares the progress
   * notification. If AppUtil.canFFMPEGRunInBackground allows, it is shown with notify below O or
   * by going foreground from O on. START_NOT_STICKY keeps the system from restarting the service
   * with a null intent after it is killed.
   */
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {

    if (intent != null) {
      if (ACTION_CANCEL.equalsIgnoreCase(intent.getAction())) {
        Log.d(TAG, "Cancel Received");
        if (currentProgress == 100 && bindCount == 0) {
          stopSelfAndDismissNotification();
        } else {
          cancelProcess("");
        }
        return super.onStartCommand(intent, flags, startId);
      }
      createNotificationChannel();
      Intent cancelIntent = new Intent(this, FFMpegService.class);
      cancelIntent.setAction(ACTION_CANCEL);
      // Tapping Cancel sends ACTION_CANCEL back to onStartCommand of this same service.
      PendingIntent cancelPendingIntent = PendingIntent.getService(this, 1, cancelIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
      // The builder starts on the low channel; postProgress later picks the channel from
      // bindCount.
      notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_VIDEO_LOW)
              .setContentTitle(getString(R.string.processing_video))
              .addAction(R.drawable.ic_baseline_close_24, getString(R.string.cancel), cancelPendingIntent)
              .setOngoing(true)
              .setPriority(NotificationCompat.PRIORITY_LOW)
              .setSmallIcon(R.drawable.ic_stat_name);
      // Keeps each progress update from alerting again, on the high-importance channel too.
      notificationBuilder.setOnlyAlertOnce(true);

      // The first notification reads "Starting" with the bar at 0 of 100. It uses id 1, the id
      // that postProgress, cancelProcess and stopSelfAndDismissNotification also use.
      Notification notification = notificationBuilder
              .setContentText("Starting")
              .setProgress(100, 0, false).build();
      if (AppUtil.canFFMPEGRunInBackground(this)) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
          NotificationManagerCompat.from(this).notify(1, notificationBuilder.build());
          Log.d(TAG, "showing first notification");
        } else
          startForeground(1, notification);
      }
      return START_NOT_STICKY;
    }
    // A null intent gets the default return value of Service.
    return super.onStartCommand(intent, flags, startId);

  }

  /**
   * Calls super, which by default returns false, so onRebind is not requested.
   */
  @Override
  public boolean onUnbind(Intent intent) {
    Log.d(TAG, "UnBind Service");
    bindCount--;
    return super.onUnbind(intent);
  }


  /**
   * Called by bound clients on their own thread. Setup work runs there until executeAsync takes
   * over.
   */
  public void postRequest(String sessionId, String command, long videoDuration) {
    startFFMpeg(sessionId, command, videoDuration);
  }

  /**
   * Loads the native libraries, creates the engine by reflection, picks an output location,
   * rewrites the command and starts it asynchronously. It passes three callbacks: completion,
   * statistics and statistic time. Any Exception or Error during setup broadcasts failed and stops
   * the service.
   */
  public void startFFMpeg(String sessionId, String command, long videoDuration) {

    try {
      AppUtil.callGC();
      try {
        // Load failures are only logged, so execution continues to the engine lookup.
        SplitInstallHelper.loadLibrary(this, "avutil");
        SplitInstallHelper.loadLibrary(this, "swscale");
        SplitInstallHelper.loadLibrary(this, "swresample");
        SplitInstallHelper.loadLibrary(this, "avcodec");
        SplitInstallHelper.loadLibrary(this, "avformat");
        SplitInstallHelper.loadLibrary(this, "avfilter");
        SplitInstallHelper.loadLibrary(this, "avdevice");
      } catch (Exception | UnsatisfiedLinkError e) {
        AppUtil.logException(e);
      }
      try {
        // The named class needs a public no-argument constructor and must implement
        // FFMpegInterface. The reflection failures caught below are printed and leave
        // ffMpegInterface unchanged, while a failed cast reaches the outer catch.
        Class<?> c = Class.forName("com.evroza.postermaker.videogenerate.FFMpegEngine");

        Constructor<?> cons = c.getConstructor();
        Object object = cons.newInstance();
        ffMpegInterface = (FFMpegInterface) object;

      } catch (IllegalAccessException e) {
        e.printStackTrace();
      } catch (InstantiationException e) {
        e.printStackTrace();
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      } catch (NoSuchMethodException e) {
        e.printStackTrace();
      } catch (ClassNotFoundException e) {
        e.printStackTrace();
      }
      if (ffMpegInterface != null) {
        // The name comes from the current local date and time to the second, in the pattern
        // yyyyMMdd_HHmmss.
        String name = "video_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".mp4";
        File file1 = FileUtils.getFile(getCacheDir(), "video", name);
        file1.getParentFile().mkdirs();
        File videoFileName = null;
        Uri videoFileUri = null;
        String outputVideoFilePath;

        // From Q the output is a MediaStore entry under Movies/Splendid Poster Maker, and ffmpeg
        // gets the write parameter for its URI. insert may return null, which the success path
        // reports as failed. A failed or cancelled job deletes the entry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          ContentResolver resolver = getContentResolver();


          ContentValues contentValues = new ContentValues();
          contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
          contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
          contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/Splendid Poster Maker");
          videoFileUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);

          outputVideoFilePath = ffMpegInterface.getSafParameterForWrite(FFMpegService.this, videoFileUri);


        } else {
          File newDirectory = FileUtils.getFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Splendid Poster Maker");
          newDirectory.mkdirs();
          videoFileName = FileUtils.getFile(newDirectory, name);
          // The path is quoted because the folder name contains spaces.
          outputVideoFilePath = "'" + videoFileName.getAbsolutePath() + "'";
        }
        // Strips "ffmpeg " and replaces every video.mp4 and preview.mp4 with the output path. The
        // caller's command must therefore name its output with one of those placeholders.
        command = command.replace("ffmpeg ", "").replace("video.mp4", outputVideoFilePath).replace("preview.mp4", outputVideoFilePath);

        // Copies for the lambdas: below Q only the file is set, and from Q only the URI is set,
        // which may be null.
        File finalVideoFileName = videoFileName;
        Uri finalVideoFileUri = videoFileUri;
        ffMpegInterface.executeAsync(command,
                (returnCode, sessionState) -> {
                  try {
                    AppUtil.callGC();
                    if (MyReturnCode.isSuccess(returnCode)) {
                      Log.d(TAG, "FFMPEG Success");
                      int notificationId = new PreferenceManager(this).getNotificationId();
                      // Below Q the saved file is shared through a FileProvider URL from AppUtil;
                      // from Q the MediaStore URI is passed as it is.
                      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        if (finalVideoFileName != null) {
                          String uri = AppUtil.getFileProviderUrl(this, finalVideoFileName);

                          showSuccessNotification(notificationId, uri);
                          sendResultBroadcast(sessionId, MESSAGE_TYPE_SUCCESS, 0, uri, notificationId);
                        }
                      } else {
                        if (finalVideoFileUri != null) {
                          showSuccessNotification(notificationId, finalVideoFileUri.toString());
                          sendResultBroadcast(sessionId, MESSAGE_TYPE_SUCCESS, 0, finalVideoFileUri.toString(), notificationId);
                        } else {
                          sendResultBroadcast(sessionId, MESSAGE_TYPE_FAILED, 0, null);
                        }
                      }
                      stopSelfAndDismissNotification();

                    } else if (MyReturnCode.isCancel(returnCode)) {
                      //CANCEL
                      if (MyReturnCode.isCancel(returnCode)) {
                        if (finalVideoFileUri != null)
                          getContentResolver().delete(finalVideoFileUri, null, null);
                        sendResultBroadcast(sessionId, MESSAGE_TYPE_CANCELLED, 0, null);
                        stopSelfAndDismissNotification();
                      }
                    } else {
                      if (finalVideoFileUri != null)
                        getContentResolver().delete(finalVideoFileUri, null, null);
                      sendResultBroadcast(sessionId, MESSAGE_TYPE_FAILED, 0, null);
                      stopSelfAndDismissNotification();
                    }

                  } catch (Exception e) {
                    // Handle exception
                    Log.e(TAG, "Error", e);
                    AppUtil.logException(e);
                    // If sending the failed broadcast or stopping throws again, that second
                    // exception is dropped.
                    try {
                      sendResultBroadcast(sessionId, MESSAGE_TYPE_FAILED, 0, null);
                      stopSelfAndDismissNotification();
                    } catch (Exception e1) {
                      // still cant handle?
                    }
                  } catch (Error error) {
                    // Handle error
                    Log.e(TAG, "Error", error);
                    AppUtil.logException(error);
                    try {
                      sendResultBroadcast(sessionId, MESSAGE_TYPE_FAILED, 0, null);
                      stopSelfAndDismissNotification();
                    } catch (Exception e) {
                      // still cant handle?
                    }
                  }
                },
                statistics -> {
                  try {
                    // videoDuration is scaled by 1000 to milliseconds to match the parsed time.
                    // Negative results, including -1 for texts without speed, send nothing.
                    long remainingTime = getRemainingTime(statistics.toString(), videoDuration * 1000);
                    if (remainingTime >= 0) {
                      currentTime = toTimer(remainingTime);
                      Log.d("onProgress", "Remaining Time: " + remainingTime);
                      sendResultBroadcast(sessionId, MESSAGE_TYPE_PROGRESS_TIME, remainingTime, null);
                      // Reposts the last known percentage together with the new remaining time.
                      postProgress(currentProgress, currentTime);
                    }
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }, statisticTime -> {
                  // Percentage is statisticTime × 100 / (videoDuration × 1000), rounded half up to
                  // a whole number. For example, 15,000 ms into a 60 s video gives 1,500,000 /
                  // 60,000 = 25. The value is not clamped, and a videoDuration of 0 makes divide
                  // throw ArithmeticException.
                  BigDecimal totalValue = new BigDecimal(videoDuration * 1000);
                  BigDecimal currentValue = new BigDecimal(statisticTime);
                  BigDecimal denominator = new BigDecimal(100);
                  BigDecimal result = currentValue.multiply(denominator);
                  result = result.divide(totalValue, 0, BigDecimal.ROUND_HALF_UP);
                  currentProgress = result.intValue();

                  sendResultBroadcast(sessionId, MESSAGE_TYPE_PROGRESS, result.longValue(), null);
                  // Below M the notification is refreshed only by the statistics callback.
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    postProgress(currentProgress, currentTime);
                  Log.d(TAG, String.format("FFMPEG Statistics Time - %s, Percentage - %s", statisticTime, result));

                });


      } else {
        // Reached when no engine instance exists, so the job is reported as failed at once.
        try {
          sendResultBroadcast(sessionId, MESSAGE_TYPE_FAILED, 0, null);
          stopSelfAndDismissNotification();
        } catch (Exception e1) {
          // still cant handle?
        }
      }
    } catch (Exception e) {
      // Handle exception
      Log.e(TAG, "Error", e);
      AppUtil.logException(e);
      try {
        sendResultBroadcast(sessionId, MESSAGE_TYPE_FAILED, 0, null);
        stopSelfAndDismissNotification();
      } catch (Exception e1) {
        // still cant handle?
      }
    } catch (Error error) {
      // Handle error
      Log.e(TAG, "Error", error);
      AppUtil.logException(error);
      try {
        sendResultBroadcast(sessionId, MESSAGE_TYPE_FAILED, 0, null);
        stopSelfAndDismissNotification();
      } catch (Exception e) {
        // still cant handle?
      }
    }


  }

  /**
   * Handed to clients by onBind. getService returns this running instance so clients can call
   * postRequest and cancelProcess on it directly.
   */
  public class FFMpegBinder extends Binder {
    public FFMpegService getService() {
      return FFMpegService.this;
    }
  }
}
