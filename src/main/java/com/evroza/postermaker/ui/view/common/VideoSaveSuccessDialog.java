/*
 * Shows a full-screen screen after a video is saved. It loops the video with ExoPlayer, links to
 * an external viewer, offers a rating action and shows a five-entry share grid. showDialog passes
 * the video URI and an ad flag as arguments. onCreate reads those arguments and a remote flag.
 * Together the two flags decide in onCreateDialog whether the back key is intercepted to show an
 * ad before dismissing. The player is created in onCreateView, paused in onPause with the play
 * button shown again, and released in onDestroyView. When the dialog is dismissed, a host that
 * implements VideoSaveSuccessListener is told through onClose.
 */
package com.evroza.postermaker.ui.view.common;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.HomeMenuItem;
import com.evroza.postermaker.ui.view.EditorActivity;
import com.evroza.postermaker.ui.view.Home.HomeMenuAdapter;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.MyAdUtil;
import com.evroza.postermaker.util.NewRatingDialog;
import com.evroza.postermaker.util.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class VideoSaveSuccessDialog extends DialogFragment implements HomeMenuAdapter.HomeMenuListener {

    private static final String TAG = "VideoSaveSuccess";

    /**
     * Holds the saved video's URI string. It is used for playback, for the view intent and as the
     * share stream.
     */
    String imageUrl;

    boolean ignoreTextChange;
    int height, width;
    private static final String IMAGE_URL_KEY = "key_image";

    private static final String SHOW_AD_KEY = "show_ad";

    /**
     * Defaults to true when the argument is missing.
     */
    private boolean showAd;

    /**
     * Read from a remote boolean, and stays false if the lookup throws. Both this and showAd must
     * be true for the back-key ad.
     */
    boolean showBackAd;

    MyAdUtil myAdUtil;

    /**
     * Removes any fragment already under the tag "fragment_save_success" before showing a new one.
     * Returns false for a null manager or an IllegalStateException, such as when the manager's
     * state is already saved, and true otherwise.
     */
    public static boolean showDialog(FragmentManager fragmentManager, String imageUrl, boolean showAd) {
        if (fragmentManager == null) return false;
        try {
            Fragment previousDialog = fragmentManager.findFragmentByTag("fragment_save_success");
            if (previousDialog != null) {
                fragmentManager.beginTransaction().remove(previousDialog).commit();
            }
            VideoSaveSuccessDialog dialog = new VideoSaveSuccessDialog();
            Bundle args = new Bundle();
            args.putString(IMAGE_URL_KEY, imageUrl);
            args.putBoolean(SHOW_AD_KEY, showAd);
            dialog.setArguments(args);
            dialog.show(fragmentManager, "fragment_save_success");
            return true;
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
        return false;
    }

    /**
     * Set only when the attaching context implements the interface; otherwise it stays null and
     * onDismiss skips it.
     */
    private VideoSaveSuccessListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof VideoSaveSuccessListener) {
            listener = (VideoSaveSuccessListener) context;
        }
    }

    ExoPlayer player;

    View playButton;
    PlayerView playerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        // The arguments bundle must exist, so the dialog has to be created through showDialog.
        imageUrl = getArguments().getString(IMAGE_URL_KEY);
        showAd = getArguments().getBoolean(SHOW_AD_KEY, true);
        try {
            showBackAd = AppUtil.getRemoteBooleanValue(getContext(), "show_save_back_ad_v2");
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        try {
            if (showAd && showBackAd) {
                myAdUtil = ((MyApplication) getContext().getApplicationContext()).getMyAdUtil();
                // Back key shows an ad first and closes the dialog afterwards
                dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
                    // Both the DOWN and the UP events of the back key are consumed, but the ad is
                    // requested only on UP, so one press triggers it once. If myAdUtil is null,
                    // the press is consumed and the dialog stays open.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            if (getContext() != null && event.getAction() == KeyEvent.ACTION_UP) {
                                if (myAdUtil != null) {
                                    myAdUtil.showAd(() -> {
                                        try {
                                            // The ad's completion callback dismisses only while
                                            // the fragment is still attached.
                                            if (getContext() != null) {
                                                dismiss();
                                            }
                                        } catch (Exception e) {}
                                    }, getActivity(), true);
                                }
                            }
                        } catch (Exception e) {
                            AppUtil.logException(e);
                        }
                        return true;
                    } else {
                        return false;
                    }
                });
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            PreferenceManager prefManager = new PreferenceManager(getContext());
            View v = inflater.inflate(R.layout.fragment_video_save_success, container, false);
            RecyclerView menuRecycler = (RecyclerView) v.findViewById(R.id.shareMenuRecycler);
            playButton = v.findViewById(R.id.videoPreviewPlay);
            // Restarts playback after onPause made this button visible, then hides the button.
            playButton.setOnClickListener(view -> {
                try {
                    if (player != null) {
                        player.prepare();
                        player.play();
                    }
                    playButton.setVisibility(View.GONE);
                } catch (Exception e) {
                    AppUtil.logException(e);
                }

            });
            v.findViewById(R.id.view).setOnClickListener(view -> {

                // Opens the video in an external app and grants it read access to the URI. A toast
                // is shown when no app handles the intent.
                Intent intent = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(Uri.parse(imageUrl), "video/*")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException anf) {
                    Toast.makeText(getContext(), getString(R.string.app_not_installed), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {}
            });


            ImageView rateIcon = (ImageView) v.findViewById(R.id.rateIcon);
            // The rate icon is shown only when canShowRating allows it.
            rateIcon.setVisibility(NewRatingDialog.canShowRating(getContext()) ? View.VISIBLE : View.GONE);
            rateIcon.setOnClickListener(view -> {
                NewRatingDialog.showDialogForced(getChildFragmentManager(), getContext());
            });

            playerView = (PlayerView) v.findViewById(R.id.video_player_view);
            player = new ExoPlayer.Builder(getContext()).build();
            player.addListener(new Player.Listener() {
                @Override
                public void onPlayerError(PlaybackException error) {
                    Log.e("Video", "ERROR: " + error.getMessage());
                    try {
                        // Two shapes of decoder-init failure are detected. One is an
                        // IllegalArgumentException cause with "Decoder init failed" in the
                        // top-level message. The other is a DecoderInitializationException cause
                        // with that text in the cause's own message. Either one swaps the player
                        // view for the error text; other errors are only logged.
                        if (error.getCause() instanceof IllegalArgumentException && error.getMessage() != null && error.getMessage().contains("Decoder init failed")) {
                            v.findViewById(R.id.videoErrorMessage).setVisibility(View.VISIBLE);
                            playerView.setVisibility(View.GONE);
                        } else if (error.getCause() != null && error.getCause() instanceof MediaCodecRenderer.DecoderInitializationException && error.getCause().getMessage() != null && error.getCause().getMessage().contains("Decoder init failed")) {
                            v.findViewById(R.id.videoErrorMessage).setVisibility(View.VISIBLE);
                            playerView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        AppUtil.logException(e);
                    }
                }
            });
            playerView.setPlayer(player);
            // Repeat-one mode loops the single video until it is paused.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);

            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(imageUrl));
            player.setMediaItem(mediaItem);
            player.prepare();
            player.play();

            // Each entry's third value is matched in onMenuSelected. "share" matches no case, so
            // it leaves the intent without a target package.
            List<HomeMenuItem> menuItemList = new ArrayList<>();
            menuItemList.add(new HomeMenuItem(getContext().getResources().getDrawable(R.drawable.ic_email_white_24dp), getString(R.string.email), "email"));
            menuItemList.add(new HomeMenuItem("file:///android_asset/assets/social/social (30).png", "Twitter", "twitter"));
            menuItemList.add(new HomeMenuItem("file:///android_asset/assets/social/social (8).png", "Whatsapp", "whatsapp"));
            menuItemList.add(new HomeMenuItem("file:///android_asset/assets/social/social (34).png", "Instagram", "instagram"));
            menuItemList.add(new HomeMenuItem(getContext().getResources().getDrawable(R.drawable.ic_share_white_24px), getString(R.string.homeMenuShare), "share"));
            // Five grid columns fit all five entries on one row.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
            menuRecycler.setLayoutManager(layoutManager);
            // The dialog itself is passed as the HomeMenuListener.
            HomeMenuAdapter adapter = new HomeMenuAdapter(getContext(), menuItemList, "share", this);
            menuRecycler.setAdapter(adapter);

            // The on-screen back button dismisses directly and never shows an ad, unlike the back
            // key.
            v.findViewById(R.id.backButton).setOnClickListener(view -> {
                try {
                    dismiss();
                } catch (Exception e) {}
            });

            return v;
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        // Any exception during setup is logged and the dialog gets no view.
        return null;
    }

    @Override
    public void onDestroyView() {
        try {
            if (player != null) {
                // Releasing here pairs with the player built in onCreateView, which builds a new
                // one each time the view is created.
                player.release();
                AppUtil.callGC();
            }
        } catch (Exception e) {
            Log.e("Video", "Exception on destroy", e);
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            // In VideoSuccessActivity this finishes the activity.
            listener.onClose();
        }
    }

    @Override
    public void onMenuSelected(HomeMenuItem homeMenuItem) {
        // The intent shares the video as a stream with type video/mp4; some cases below override
        // the type or set a package.
        Intent shareIntent = ShareCompat.IntentBuilder.from(getActivity())
                .setType("video/mp4")
                .setStream(Uri.parse(imageUrl))
                .getIntent();
        String value = homeMenuItem.getValue();
        String packageName = null;
        // For example, "whatsapp" targets com.whatsapp. "email" switches the type to
        // message/rfc822 without a package. Any other value leaves the intent as built.
        switch (value) {
            case "email":
                shareIntent.setType("message/rfc822");
                break;
            case "whatsapp":
                packageName = "com.whatsapp";
                break;
            case "instagram":
                packageName = "com.instagram.android";
                break;
            case "twitter":
                packageName = "com.twitter.android";
                break;
        }
        if (packageName != null) {
            shareIntent.setPackage(packageName);
        }
        try {
            if (getActivity() != null) {
                // The intent is started from the activity with SHARE_INTENT_REQUEST_CODE, so the
                // result goes to the activity rather than to this fragment.
                getActivity().startActivityForResult(shareIntent, EditorActivity.SHARE_INTENT_REQUEST_CODE);
            }
        } catch (Exception ane) {
            Toast.makeText(getContext(), getString(R.string.app_not_installed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing keeps the player prepared. The visible play button lets the user resume, because
        // onResume does not restart playback.
        if (player != null) {
            pausePlayer();
            if (playButton != null) {
                playButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window width is set to MATCH_PARENT on every resume.
        WindowManager.LayoutParams windowParams = getDialog().getWindow().getAttributes();
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(windowParams);
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    /**
     * Clearing playWhenReady pauses without resetting the position; exceptions are logged.
     */
    private void pausePlayer() {
        try {
            player.setPlayWhenReady(false);
            int playbackState = player.getPlaybackState();
        } catch (Exception e) {
            Log.e(TAG, "Pause error", e);
        }
    }

    private void startPlayer() {
        try {
            player.setPlayWhenReady(true);
            int playbackState = player.getPlaybackState();
        } catch (Exception e) {
            Log.e(TAG, "Pause error", e);
        }
    }

    /**
     * Used by the host to react when the dialog is dismissed.
     */
    public interface VideoSaveSuccessListener {
        void onClose();
    }

}
