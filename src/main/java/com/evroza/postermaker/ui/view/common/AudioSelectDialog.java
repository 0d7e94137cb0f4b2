/*
 * Shows a full-screen dialog where the user picks an audio track from a server-provided list or
 * from files in the app's local audio folder, previews tracks, and sends the chosen path to a
 * parent WebViewFragment. On view creation, getAudioFiles runs on an IO thread and its result
 * reaches initData on the main thread, which builds one adapter per list. Both adapters share the
 * single MediaPlayer mp. Each adapter's currentPlayingItem marks the playing row, with -1 meaning
 * none, and the play handlers clear the other list's marker so at most one row shows as playing.
 * Uploading opens the system content picker and copies the picked file into the local folder
 * before selecting it, and mp lives from onCreate until onDestroyView.
 */
package com.evroza.postermaker.ui.view.common;

import io.reactivex.rxjava3.disposables.Disposable;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.AudioItem;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.LocaleUtil;
import com.evroza.postermaker.util.PreferenceManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.apache.commons.io.FileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

public class AudioSelectDialog extends DialogFragment implements AudioDownloadDialog.AudioDownloadListener {
    /**
     * Request code passed to startActivityForResult by handleAudioUpload and matched in
     * onActivityResult to recognise the picker's result.
     */
    public static final int RC_CHOOSE_AUDIO = 700;
    private static final String SAVE_PATH_KEY = "save_path";
    private static final String COMMAND_KEY = "command";
    ExoPlayer player;
    /**
     * Single preview player shared by both lists. It is created in onCreate and set to null after
     * release in onDestroyView.
     */
    MediaPlayer mp;
    Context context;
    /**
     * Adapter for the server list; its currentPlayingItem is read and cleared by the local list's
     * handlers and by stopAllMusic.
     */
    AudioItemAdapter audioItemAdapter;
    AudioItemAdapter myAudioItemAdapter;
    String command;
    PlayerView playerView;
    RecyclerView audioListRecycler;
    RecyclerView myAudioListRecycler;
    View audioLabel;
    View myAudioLabel;
    TextView status;
    String savePath;
    /**
     * Pending list load from onCreateView, disposed in onDestroyView so initData is not called on
     * destroyed views.
     */
    Disposable subscription;
    private boolean startVideo = false;
    private Long executionId;

    /**
     * Removes any fragment already registered under the tag before showing a new one. An
     * IllegalStateException, such as one raised when showing after the manager has saved its
     * state, is logged instead of thrown.
     */
    public static void showDialog(FragmentManager fragmentManager, DialogInterface onDismissListener) {

        try {
            Fragment prev = fragmentManager.findFragmentByTag("fragment_audio_select");
            if (prev != null) {
                fragmentManager.beginTransaction().remove(prev).commit();
            }
            AudioSelectDialog dialog = new AudioSelectDialog();
            dialog.show(fragmentManager, "fragment_audio_select");
        } catch (IllegalStateException ex) {
            Log.e("IllegalStateException", "Exception", ex);
        }
    }

    /**
     * Runs on the IO scheduler and pairs the server items (first) with the local files (second).
     * Local files are listed without recursion and with no extension filter, and each becomes an
     * item whose url is its absolute path and that is marked offline. Any exception is logged and
     * yields an empty Optional, so the subscriber leaves both lists unfilled.
     */
    private Optional<Pair<List<AudioItem>, List<AudioItem>>> getAudioFiles(Context context) {

        try {

            List<AudioItem> audioFiles = AppServerDataHandler.getInstance(context).getAudioData();
            File myAudioFolder = AppUtil.getMyAudioFolder(context);
            if (!myAudioFolder.exists()) {
                myAudioFolder.mkdirs();
            }
            List<AudioItem> myMusicFiles = FileUtils.listFiles(myAudioFolder, null, false)
                    .stream().map(x -> {
                        AudioItem item = new AudioItem();
                        item.setUrl(x.getAbsolutePath());
                        item.setOffline(true);
                        return item;
                    }).collect(Collectors.toList());
            return Optional.of(new Pair<>(audioFiles, myMusicFiles));
        } catch (Exception e) {

            AppUtil.logException(e);
            return Optional.empty();
        }
    }

    private void handleAudioUpload() {
        // Halts any preview before the picker covers the dialog.
        stopAllMusic();
        openFileIntent("audio/*", RC_CHOOSE_AUDIO);
    }

    private void initData(List<AudioItem> audioFiles, List<AudioItem> myFiles) {
        try {
            // The server label is always shown, while the local label is shown only when at least
            // one local file exists.
            audioLabel.setVisibility(View.VISIBLE);
            if (myFiles != null && !myFiles.isEmpty()) {
                myAudioLabel.setVisibility(View.VISIBLE);
            } else {
                myAudioLabel.setVisibility(View.GONE);
            }
            if (myFiles != null) {
                myAudioItemAdapter = new AudioItemAdapter(getContext(), myFiles, new AudioItemAdapter.AudioItemListener() {
                    @Override
                    public void onAudioSelected(int position, String audioUrl) {

                        // Delivers the path to the parent before closing; the same order is used
                        // for the server list.
                        AudioSelectDialog.this.audioSelected(audioUrl);
                        AudioSelectDialog.this.dismiss();
                    }

                    @Override
                    public void onAudioDownload(int position, String audioUrl) {

                    }

                    @Override
                    public void onAudioPlay(int position, String audioUrl) {

                        try {
                            mp.reset();
                            mp.setDataSource(audioUrl);
                            // Local entries are file paths, so the player is prepared
                            // synchronously on the main thread before start.
                            mp.prepare();
                            mp.start();
                            int currentPlayingItem = audioItemAdapter.currentPlayingItem;
                            int lastPlayingItem = myAudioItemAdapter.currentPlayingItem;
                            // If a server row was playing, its marker is cleared and both rows are
                            // redrawn. For example, with server row 3 playing and local row 1
                            // tapped, the server marker becomes -1 and the local marker becomes 1.
                            if (currentPlayingItem != -1) {
                                audioItemAdapter.currentPlayingItem = -1;
                                myAudioItemAdapter.currentPlayingItem = position;
                                audioItemAdapter.notifyItemChanged(currentPlayingItem);
                                myAudioItemAdapter.notifyItemChanged(position);
                            } else {
                                myAudioItemAdapter.currentPlayingItem = position;
                                // Within the local list, the previous row is redrawn only when it
                                // differs from the tapped one. For example, tapping row 5 while
                                // row 2 plays redraws rows 2 and 5, but tapping row 5 again
                                // redraws only row 5.
                                if (lastPlayingItem != -1 && lastPlayingItem != position) {
                                    myAudioItemAdapter.notifyItemChanged(lastPlayingItem);
                                }
                                myAudioItemAdapter.notifyItemChanged(position);
                            }
                        } catch (Exception e) {
                            Log.e("Audio", "Error wbiling playing", e);
                        }
                    }

                    @Override
                    public void onAudioPause(int position, String audioUrl) {

                        try {
                            // stop followed by reset returns the player to its idle state, so the
                            // next play can call setDataSource again.
                            mp.stop();
                            mp.reset();
                            myAudioItemAdapter.currentPlayingItem = -1;
                            myAudioItemAdapter.notifyItemChanged(position);
                        } catch (Exception e) {
                            Log.e("Audio", "Error wbiling pause", e);
                        }
                    }
                });
                myAudioListRecycler.setAdapter(myAudioItemAdapter);
                myAudioListRecycler.setLayoutManager(
                        new LinearLayoutManager(getContext()));
            }
            if (audioFiles != null) {
                audioItemAdapter = new AudioItemAdapter(getContext(), audioFiles, new AudioItemAdapter.AudioItemListener() {
                    @Override
                    public void onAudioSelected(int position, String audioUrl) {

                        AudioSelectDialog.this.audioSelected(audioUrl);
                        AudioSelectDialog.this.dismiss();
                    }

                    @Override
                    public void onAudioDownload(int position, String audioUrl) {

                        try {
                            // Stops this row's preview through the pause handler before opening
                            // the download dialog as a child fragment. When the download finishes,
                            // onAudioDownloaded refreshes this list.
                            onAudioPause(position, audioUrl);
                        } catch (Exception e) {
                            Log.e("Audio", "Error wbiling playing", e);
                        }
                        AudioDownloadDialog.showDialog(getChildFragmentManager(), audioUrl);
                    }

                    @Override
                    public void onAudioPlay(int position, String audioUrl) {

                        try {
                            mp.reset();
                            mp.setDataSource(audioUrl);
                            // Server entries are URLs, so preparation is asynchronous and playback
                            // starts from the prepared callback instead of blocking the main
                            // thread.
                            mp.setOnPreparedListener(MediaPlayer::start);
                            mp.prepareAsync();
                            int currentPlayingItem = audioItemAdapter.currentPlayingItem;
                            int lastPlayingItem = myAudioItemAdapter.currentPlayingItem;
                            // Mirrors the local list's logic: a playing local row is cleared and
                            // redrawn, otherwise the previous server row is redrawn when it
                            // differs from the tapped one.
                            if (lastPlayingItem != -1) {
                                myAudioItemAdapter.currentPlayingItem = -1;
                                audioItemAdapter.currentPlayingItem = position;
                                myAudioItemAdapter.notifyItemChanged(lastPlayingItem);
                                audioItemAdapter.notifyItemChanged(position);
                            } else {
                                audioItemAdapter.currentPlayingItem = position;
                                if (currentPlayingItem != -1 && currentPlayingItem != position) {
                                    audioItemAdapter.notifyItemChanged(currentPlayingItem);
                                }
                                audioItemAdapter.notifyItemChanged(position);
                            }
                        } catch (Exception e) {
                            Log.e("Audio", "Error wbiling playing", e);
                        }
                    }

                    @Override
                    public void onAudioPause(int position, String audioUrl) {

                        try {
                            mp.stop();
                            mp.reset();
                            audioItemAdapter.currentPlayingItem = -1;
                            audioItemAdapter.notifyItemChanged(position);
                        } catch (Exception e) {
                            Log.e("Audio", "Error wbiling pause", e);
                        }
                    }
                });
                audioListRecycler.setAdapter(audioItemAdapter);
                audioListRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    private void openFileIntent(String type, int requestCode) {

        try {
            // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream, which
            // the copy in onActivityResult needs.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(type);
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        AppUtil.showDebugToast(getContext(), "Activity Result for code-" + requestCode);
        // Other request codes and cancelled picks are ignored. A result without data closes the
        // dialog, while a result without a URI keeps it open.
        if (requestCode == RC_CHOOSE_AUDIO && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                try {
                    String name;
                    // The picked file's display name becomes the local file name, read from the
                    // first row of the content resolver query.
                    try (Cursor returnCursor =
                            getContext().getContentResolver().query(uri, null, null, null, null)) {

                        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        returnCursor.moveToFirst();
                        name = returnCursor.getString(nameIndex);
                    }
                    File myMusics = AppUtil.getMyAudioFolder(getContext());
                    myMusics.mkdirs();
                    AppUtil.addFirebaseLog("URI Authority" + uri.getAuthority());
                    // Copy the picked audio into the local audio folder
                    InputStream input = getContext().getContentResolver().openInputStream(uri);
                    // Reduces the display name to a file inside the local folder; any failure,
                    // including a rejected name, is logged and keeps the dialog open.
                    File inputFile = resolveInFolder(myMusics, name);
                    inputFile.createNewFile();
                    FileUtils.copyInputStreamToFile(input, inputFile);
                    // Selects the copied local file rather than the content URI.
                    audioSelected(inputFile.getAbsolutePath());
                    dismiss();
                } catch (Exception ex) {
                    AppUtil.logException(ex);
                }
            } else {
                dismiss();
            }
        }
    }

    /**
     * Keeps only the last path segment of name, so "a/b/song.mp3" becomes "song.mp3". It then
     * requires the canonical target to start with the folder's canonical path plus a separator.
     * For example, a name of ".." resolves to the folder's parent, fails that check and throws
     * IOException. The trailing separator also stops a sibling folder that shares the prefix from
     * matching.
     */
    private static File resolveInFolder(File folder, String name) throws IOException {
        File target = new File(folder, new File(name).getName());
        String base = folder.getCanonicalPath() + File.separator;
        if (!target.getCanonicalPath().startsWith(base)) {
            throw new IOException("Invalid file name: " + name);
        }
        return target;
    }

    @Override
    public void onAudioDownloaded() {
        // Redraws every server row so each row reflects the download.
        audioItemAdapter.notifyDataSetChanged();
    }

    private void audioSelected(String audioUrl) {

        // Only a WebViewFragment parent receives the selection; otherwise nothing is sent, though
        // callers still dismiss. Gson encodes the path as a quoted, escaped JSON string, which is
        // passed as the response for "video_audioselected".
        Fragment fragment = getParentFragment();
        if (fragment instanceof WebViewFragment) {
            WebViewFragment webViewFragment = (WebViewFragment) fragment;
            String response = new Gson().toJson(audioUrl);
            webViewFragment.callResponseHandler("video_audioselected", response);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleUtil.updateResource(getContext());
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // The player exists before onCreateView, so the list handlers can use it as soon as the
        // adapters are built.
        mp = new MediaPlayer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        new PreferenceManager(getContext());

        View v = inflater.inflate(R.layout.fragment_audio_select,
                container, false);
        // The back control only closes the dialog; nothing is selected.
        v.findViewById(R.id.back).setOnClickListener(b -> dismiss());
        audioListRecycler = (RecyclerView) v.findViewById(R.id.audioListRecycler);
        myAudioListRecycler = (RecyclerView) v.findViewById(R.id.myAudioListRecycler);
        audioLabel = v.findViewById(R.id.audioLabel);
        myAudioLabel = v.findViewById(R.id.myAudioLabel);
        // Load the server and local audio lists, then fill both lists
        subscription = Single.defer(() -> Single.just(getAudioFiles(getContext())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> r.ifPresent(pair -> initData(pair.first, pair.second)), AppUtil::logException);
        v.findViewById(R.id.upload).setOnClickListener(b -> handleAudioUpload());
        return v;
    }

    @Override
    public void onDestroyView() {

        try {
            // Disposing first stops a load that is still pending from filling views that are being
            // destroyed. The player is stopped only if it is playing, then released and set to
            // null. Exceptions are swallowed so super.onDestroyView still runs.
            AppUtil.disposeSubscription(subscription);
            if (mp != null) {
                if (mp.isPlaying()) {
                    mp.stop();
                }
                mp.release();
                mp = null;
            }
        } catch (Exception e) {
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the preview whenever the dialog leaves the foreground.
        stopAllMusic();
    }

    private void stopAllMusic() {

        try {
            // reset halts any preview. The local marker is checked first and only one marker is
            // cleared. If this runs before initData has built the adapters, the resulting
            // exception is logged.
            mp.reset();
            int currentPlayingItem = audioItemAdapter.currentPlayingItem;
            int lastPlayingItem = myAudioItemAdapter.currentPlayingItem;
            if (lastPlayingItem != -1) {
                myAudioItemAdapter.currentPlayingItem = -1;
                myAudioItemAdapter.notifyItemChanged(lastPlayingItem);
            } else if (currentPlayingItem != -1) {
                audioItemAdapter.currentPlayingItem = -1;
                audioItemAdapter.notifyItemChanged(currentPlayingItem);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Widens the dialog window to the full screen width once the window exists.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }
}
