/*
 * Runs an ffmpeg command through FFMpegService and shows its progress in a non-cancelable,
 * full-width dialog. showDialog passes session id, command and duration as arguments; onCreateView
 * registers a local receiver for "FFMPEGBroadcast" and binds the service, also starting it when
 * background running is allowed, unless it is already running or cannot start. Once bound, the
 * connection posts the command, and the service reports back by broadcast: progress moves the bar,
 * a remaining time restarts a countdown, and success, failure or cancellation close the dialog.
 * The listener is the parent fragment; onDestroy unregisters the receiver, unbinds and cancels the
 * timer.
 */
package com.evroza.postermaker.ui.view.common;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.service.FFMpegService;
import com.evroza.postermaker.databinding.FfmpegProcessDialogBinding;
import com.evroza.postermaker.util.AppUtil;

import java.time.LocalDateTime;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFMPEGProcessDialog extends DialogFragment {

    private static final String TAG = "FFMPEGProcessDialog";
    int currentStage = 0;

    FfmpegProcessDialogBinding binding;
    LocalDateTime startTime;
    /**
     * Latest broadcast values: progressTime is the last "progress_time" value in milliseconds,
     * progress the last value given to the progress bar.
     */
    private long progressTime, progress;


    // Estimates the remaining milliseconds from an ffmpeg progress line using its time and speed values
    public long getRemainingTime(String line, long totalMillis) {

        // Expects a time such as "time=00:01:23.45". Splitting on ':', '|' and '.' gives 00, 01,
        // 23, 45, so elapsed = 60000 + 23000 + 45 = 83045. Returns 0 when the line has no "speed" or
        // no such time.
        Pattern timePattern = Pattern.compile("time=([\\d\\w:]{8}[\\w.][\\d]+)");
        if (line.contains("speed")) {

            Matcher timeMatcher = timePattern.matcher(line);
            if (timeMatcher.find()) {
                String timeString = String.valueOf(timeMatcher.group(1));

                String[] tokens = timeString.split("[:|.]");

                long elapsed = TimeUnit.HOURS.toMillis(Long.parseLong(tokens[0])) + TimeUnit.MINUTES.toMillis(Long.parseLong(tokens[1])) + TimeUnit.SECONDS.toMillis(Long.parseLong(tokens[2])) + Math.round(Long.parseLong(tokens[3]));

                // The speed comes from text like "speed=2.00x": the substring stops before the
                // first 'x' and the part after '=' is the factor. With totalMillis 120000 and
                // elapsed 83045, (120000 - 83045) / 2.00 = 18477.5, rounded to 18478.
                String speedString = line.substring(line.indexOf("speed=") + 1, line.indexOf("x"));
                String speed = speedString.split("=")[1];

                return Math.round((Math.round(totalMillis) - elapsed) / Float.valueOf(speed));
            }
        }
        return 0;


    }


    /**
     * Implemented by the parent fragment: onFileSaved gets the result URI and notification id from
     * a success broadcast; processAlreadyRunning and showAnyError are called from onCreateView
     * when the service is not started for this dialog.
     */
    public interface FFMPEGListener {
        void onFileSaved(String uri, int notificationId);

        void processAlreadyRunning();

        void showAnyError();
    }

    /**
     * Replaces any earlier dialog under the same tag; only IllegalStateException from showing
     * after state save is caught and logged.
     */
    public static void showDialog(
            final FragmentManager fragmentManager
            ,

            String sessionId,
            String command,
            long duration


    ) {


        try {
            Fragment prev = fragmentManager.findFragmentByTag("fragment_ffmpeg_process");
            if (prev != null) {
                FragmentTransaction ft_ = fragmentManager.beginTransaction();
                ft_.remove(prev).commit();
            }

            FFMPEGProcessDialog dialog = new FFMPEGProcessDialog();
            dialog.setCancelable(false);

            Bundle data = new Bundle();
            data.putString("sessionId", sessionId);
            data.putString("command", command);
            data.putLong("duration", duration);
            dialog.setArguments(data);
            dialog.show(fragmentManager, "fragment_ffmpeg_process");
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);


        }
    }

    String sessionId, command;
    long duration;
    private FFMpegService.FFMpegBinder binder;
    private BroadcastReceiver ffmpegBroadcastReceiver;
    FFMPEGListener ffmpegListener;
    private boolean bound;

    /**
     * dismissAllowingStateLoss is used because broadcasts and clicks can arrive after the activity
     * has saved its state; anything still thrown is logged.
     */
    private void dismissWithCheck() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Dispatches on the "type" extra, compared ignoring case; types not listed are ignored.
     */
    private void handleBroadcastMessage(Intent intent) {
        String sessionId = intent.getStringExtra("sessionid");
        String type = intent.getStringExtra("type");
        long progress = intent.getLongExtra("progress", 0);
        String resultUri = intent.getStringExtra("resultUri");
        int notificationId = intent.getIntExtra("notificationId", 0);

        if ("progress".equalsIgnoreCase(type)) {
            this.progress = progress;
            binding.downloadprogrestext.setVisibility(View.VISIBLE);
            binding.downloadprogess.setProgress((int) progress);
        } else if ("progress_time".equalsIgnoreCase(type)) {
            binding.downloadprogrestext.setVisibility(View.VISIBLE);
            this.progressTime = progress;
            setTimer(progress);
        } else if ("success".equalsIgnoreCase(type)) {
            // The listener receives the result URI before the dialog closes.
            ffmpegListener.onFileSaved(resultUri, notificationId);
            dismissWithCheck();


        } else if ("failed".equalsIgnoreCase(type)) {
            Toast.makeText(getContext(), getString(R.string.video_save_failed), Toast.LENGTH_SHORT).show();
            dismissWithCheck();
        } else if ("cancelled".equalsIgnoreCase(type)) {
            dismissWithCheck();
        }


    }


    /**
     * Formats milliseconds as MM:SS, or HH:MM:SS from one hour up. For 3725000 ms: hours 1,
     * minutes 62 - 60 = 2, seconds 3725 - 3720 = 5, giving "01:02:05"; 65000 ms gives "01:05".
     */
    private String toTimer(long milliSeconds) {
        long hours = TimeUnit.MILLISECONDS.toHours(milliSeconds);

        long minutes = TimeUnit.MILLISECONDS.toMinutes(milliSeconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds));
        long seconds = TimeUnit.MILLISECONDS.toSeconds(milliSeconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds));

        if (hours != 0 && hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);


    }


    private CountDownTimer countDownTimer;

    /**
     * Cancels any earlier countdown so only one writes the text, then ticks every second showing
     * the time left; finishing does nothing.
     */
    private void setTimer(long timeRemaining) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(timeRemaining, 1000) {

            @Override
            public void onTick(long l) {
                binding.downloadprogrestext.setText(getString(R.string.time_remaining) + ":" + toTimer(l));
            }

            @Override
            public void onFinish() {


            }
        };
        countDownTimer.start();

    }


    /**
     * On connect, keeps the binder, marks the service bound and posts the command and duration
     * with an empty session id; the service then drives the dialog through broadcasts.
     */
    private ServiceConnection mConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className, IBinder service) {
            binder = (FFMpegService.FFMpegBinder) service;

            bound = true;

            FFMpegService mService = binder.getService(); //Get instance of your service!
            mService.postRequest("", command, duration);

        }

        // Called when the connection to the service is lost; clearing binder and bound makes the
        // cancel button and onDestroy skip the service.
        public void onServiceDisconnected(ComponentName arg0) {
            Log.d(TAG, "Service Disconnected");
            binder = null;
            bound = false;

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId = getArguments().getString("sessionId");
        command = getArguments().getString("command");
        duration = getArguments().getLong("duration");
        // The listener is taken only from the parent fragment and stays null otherwise.
        if (getParentFragment() instanceof FFMPEGListener)
            ffmpegListener = (FFMPEGListener) getParentFragment();
        else
            ffmpegListener = null;


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        binding = FfmpegProcessDialogBinding.inflate(inflater, container, false);


        binding.minimize.setOnClickListener((View v) -> {
            Toast.makeText(getContext(), getString(R.string.minimize_message), Toast.LENGTH_SHORT).show();
            dismissWithCheck();

        });
        // Minimize closes only the dialog; it is shown only when AppUtil allows ffmpeg to run in
        // the background, the same case in which the service is started and not just bound.
        binding.minimize.setVisibility(AppUtil.canFFMPEGRunInBackground(getContext()) ? View.VISIBLE : View.GONE);

        // Cancel asks a bound service to stop its process, then closes the dialog whether or not
        // that worked.
        binding.downloadcancel.setOnClickListener((View v) -> {

            try {

                if (binder != null) {
                    if (bound) {
                        FFMpegService mService = binder.getService(); //Get instance of your service!
                        mService.cancelProcess("");
                    }
                }
            } catch (Exception exception) {
                AppUtil.logException(exception);
            }

            dismissWithCheck();

        });


        ffmpegBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    handleBroadcastMessage(intent);
                } catch (Exception e) {
                    AppUtil.logException(e);
                }
            }
        };
        // The receiver is registered before the service is bound, so broadcasts sent right after
        // the command is posted are caught; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(ffmpegBroadcastReceiver, new IntentFilter("FFMPEGBroadcast"));
        Intent pipIntent = new Intent(getContext(),
                FFMpegService.class);
        pipIntent.putExtra("sessionId", sessionId);
        pipIntent.putExtra("command", command);
        pipIntent.putExtra("duration", duration);
        try {
            // When AppUtil reports the service as running, processAlreadyRunning is called and the
            // dialog closes; when the service may not start, showAnyError is called instead.
            if (getContext() != null && !AppUtil.isMyServiceRunning(getContext())) {
                if (AppUtil.canStartService(getContext())) {

                    if (AppUtil.canFFMPEGRunInBackground(getContext())) {
                        getContext().startService(pipIntent);
                    }
                    // BIND_AUTO_CREATE creates the service if needed; onServiceConnected then
                    // posts the command.
                    getContext().bindService(pipIntent, mConnection, Context.BIND_AUTO_CREATE);
                } else {
                    ffmpegListener.showAnyError();
                    dismissWithCheck();


                }
            } else {
                ffmpegListener.processAlreadyRunning();
                dismissWithCheck();
            }

        } catch (Exception e) {
            AppUtil.logException(e);
        }


        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (getContext() != null)
                if (ffmpegBroadcastReceiver != null) {
                    LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(ffmpegBroadcastReceiver);

                }
            // Unbinds only when the connection was made; the receiver and the timer are released
            // as well, so no callback writes to the destroyed view.
            if (bound)
                if (mConnection != null)
                    getContext().unbindService(mConnection);


            if (countDownTimer != null)
                countDownTimer.cancel();
        } catch (Exception e) {
            AppUtil.logException(e);
        }


    }

    @Override
    public void onResume() {

        super.onResume();
        // Stretches the dialog window to full width on every resume.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);

    }

}
