/*
 * Lists saved designs from one folder in a two-column staggered grid and routes taps to the
 * editor, the PDF viewer or the image viewer. One of three static starters puts the type and
 * folder extras, creating the folder first; onCreate reads them. initialize rebuilds the file list
 * and adapter on every resume and after each delete or duplicate. Edit mode shows only png files
 * and opens them for editing, while gallery mode also shows pdf files. With an empty folder, the
 * add button opens a new design, first offering the split-installed video module when a true flag
 * is confirmed and that module is missing.
 */
package com.evroza.postermaker.ui.view.Image;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.FileVO;
import com.evroza.postermaker.data.model.ffmpeg.VideoModuleDownloadDialog;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.ui.view.EditorActivity;
import com.evroza.postermaker.ui.view.common.CreateNewDialog;
import com.evroza.postermaker.ui.view.common.PDFViewActivity;
import com.evroza.postermaker.ui.view.common.RatingFragment;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.LocaleUtil;
import com.evroza.postermaker.util.PreferenceManager;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import org.apache.commons.lang3.StringUtils;

public class ImageListActivity extends AppCompatActivity implements ImageListAdapter.ImageListClickListener, EasyPermissions.PermissionCallbacks, CreateNewDialog.CreateNewListener, VideoModuleDownloadDialog.VideoModuleDownloadListener {
    /**
     * Request code for the storage permission; a grant with this code reloads the list.
     */
    private static final int RC_STORAGE_DATA_URI = 100;
    PreferenceManager prefs;
    String type; //   gallery,edit
    /**
     * Set on the first back press, so the rating prompt is offered at most once per activity
     * instance.
     */
    private boolean ratingDisplayed;
    RecyclerView recyclerView;
    /**
     * The list the current adapter shows; onClick indexes into it, so it must be the same list
     * that adapter was built from.
     */
    private List<FileVO> files;
    String folderName;
    boolean afterDownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleUtil.updateResource(this);
        setContentView(R.layout.activity_image_list);
        MyApplication app = (MyApplication) getApplication();
        prefs = app.getPreferenceManager();
        // Firebase is initialized here only if the application still lacks either analytics or
        // remote config.
        if (app.getFirebaseAnalytics() == null || app.getFirebaseRemoteConfig() == null) {
            app.initFirebase();
        }

        findViewById(R.id.back).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.imageListRecycler);
        // type must be present, because initialize and onClick call equalsIgnoreCase on it; every
        // static starter puts it.
        type = getIntent().getStringExtra("type");
        folderName = getIntent().getStringExtra("folderName");
        afterDownload = getIntent().getBooleanExtra("afterDownload", false);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_imagelist, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up files saved or changed while another screen was in
        // front.
        initialize();
    }

    private void initialize() {
        // Edit mode lists png files only, and gallery mode lists pdf and png. A new adapter and
        // layout manager are created on each call.
        files = AppUtil.getListOfFilesFromFolder(this, folderName, type.equalsIgnoreCase("edit") ? new String[]{"png"} : new String[]{"pdf", "png"}, type);
        ConstraintLayout noItems = findViewById(R.id.noItems);
        ImageButton add = findViewById(R.id.noListAdd);
        // A null or empty result shows the empty-state view with its add button instead of the
        // grid.
        if (files != null && files.size() > 0) {
            noItems.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            ImageListAdapter imageListAdapter = new ImageListAdapter(files, this, this, type);
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(imageListAdapter);
        } else {
            noItems.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            add.setOnClickListener(view -> {
                // When AppUtil allows video, CreateNewDialog is shown first; otherwise
                // onNewConfirmSelected(false) opens a new design right away.
                if (AppUtil.enableVideo(this, prefs)) {
                    CreateNewDialog.showDialog(getSupportFragmentManager());
                } else {
                    onNewConfirmSelected(false);
                }
            });
        }

    }

    @Override
    public void onClick(int position, FileVO fileVO) {
        // Edit mode reopens the design from its file name and edit file path.
        if (type.equalsIgnoreCase("edit")) {
            EditorActivity.openEdit(this, fileVO.getFileName(), fileVO.getEditFilePath());
        } else {
            // Example for the image index: with files [a.png, b.pdf, c.png] and a tap at position
            // 2, the first two files contain one image, so the viewer opens at index 1.
            if (fileVO.getFileName().endsWith(".pdf")) {
                PDFViewActivity.openPDFViewActivity(this, fileVO.getAbsolutePath());
            } else
                // the viewer pages through the images only: the position among them
                ImageViewerActivity.startImageViewer(this, (int) files.subList(0, position).stream().filter(f -> !f.getFileName().endsWith(".pdf")).count(), folderName);
        }
    }

    @Override
    public void onDelete(int position, FileVO fileOb) {
        try {
            File file = FileUtils.getFile(fileOb.getAbsolutePath());
            // The companion edit file is removed first, and only when its path is not empty. The
            // main file is deleted next, then the list is reloaded from disk.
            if (StringUtils.isNotEmpty(fileOb.getEditFileAbsolutePath())) {
                File editFile = FileUtils.getFile(fileOb.getEditFileAbsolutePath());
                editFile.delete();
            }
            file.delete();
            // Rebuilding from disk means the grid shows whatever files remain after the deletes.
            initialize();
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
    }

    @Override
    public void onUpload(int position, FileVO fileOb) {
        try {
            File file = FileUtils.getFile(fileOb.getAbsolutePath());
            File edtFile = FileUtils.getFile(fileOb.getEditFileAbsolutePath());
            // Sends both the edit file and the image file with a leading 0 and three empty
            // strings; the list is not reloaded afterwards, and any failure is only logged.
            AppServerDataHandler.getInstance(this).uploadPoster(0, edtFile, file, "", "", "");
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
    }

    @Override
    public void onDuplicate(int position, FileVO fileOb) {
        try {

            AppUtil.duplicateSavedFile(fileOb);
            // Reloading lets any file written by the duplication show up in the grid.
            initialize();
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }

    }

    @Override
    public void onContinueEditing() {
        EditorActivity.openDraft(this);
    }

    public static void startImageEditGallery(Context context) {

        Intent intent = new Intent(context, ImageListActivity.class);
        intent.putExtra("type", "edit");
        // Edit designs live in the app's private files directory under edit/image; mkdirs creates
        // the path when it is missing, so the listing has a folder to read.
        String path = FileUtils.getFile(context.getFilesDir(), "edit", "image").getAbsolutePath();
        FileUtils.getFile(path).mkdirs();
        intent.putExtra("folderName", path);
        context.startActivity(intent);
    }

    public static void startImageGallery(Context context) {

        Intent intent = new Intent(context, ImageListActivity.class);
        intent.putExtra("type", "gallery");
        // Gallery images are read from a named folder inside the public Pictures directory.
        String path = FileUtils.getFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Splendid Poster Maker").getAbsolutePath();
        FileUtils.getFile(path).mkdirs();

        intent.putExtra("folderName", path);
        context.startActivity(intent);
    }

    public static void startImageGalleryAfterDownload(Context context) {

        Intent intent = new Intent(context, ImageListActivity.class);
        intent.putExtra("type", "gallery");
        intent.putExtra("afterDownload", true);
        // This variant reads from a download folder at the external storage root and marks the
        // launch with afterDownload.
        String path = Environment.getExternalStorageDirectory().toString() + "/Poster Maker/download";
        FileUtils.getFile(path).mkdirs();
        intent.putExtra("folderName", path);
        context.startActivity(intent);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the storage request code triggers a reload; grants for other codes are ignored.
        switch (requestCode) {
            case RC_STORAGE_DATA_URI: {
                initialize();
                break;
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_folder) {
            // The folder path is opened as a URI with any MIME type, and the activity is started
            // only if some app resolves the intent, so no ActivityNotFoundException is raised.
            // Every menu item is reported as handled.
            Uri uri = Uri.parse(folderName);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            String mime = "*/*";
            intent.setDataAndType(uri, mime);
            if (intent.resolveActivityInfo(getPackageManager(), 0) != null) {
                startActivity(intent);
            }
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK: {

                    // The rating prompt is offered only on the first back press
                    if (!ratingDisplayed) {
                        ratingDisplayed = true;
                        // A true result means the rating prompt was shown, and it consumes the
                        // back press; otherwise the normal back handling runs.
                        if (RatingFragment.showRating(this, getSupportFragmentManager(), true))
                            return true;
                        else
                            return super.onKeyDown(keyCode, event);
                    } else {
                        return super.onKeyDown(keyCode, event);
                    }
                }
            }
        }
        // Other keys, and actions other than key down, return false and are left unhandled here.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onNewConfirmSelected(boolean afterDownload) {
        // The parameter, not the field of the same name, decides here. With true, the editor opens
        // only if the videogenerate split module is installed; otherwise the install prompt is
        // shown with a blank template.
        if (afterDownload) {
            try {
                SplitInstallManager manager = ((MyApplication) getApplicationContext()).getSplitInstallManager();
                if (manager.getInstalledModules().contains("videogenerate")) {
                    EditorActivity.openNew(this, afterDownload);
                } else {
                    showVideoModuleInstall(new OnlineTemplate());
                }
            } catch (Exception ex) {
                AppUtil.logException(ex);
            }
        } else
            EditorActivity.openNew(this, afterDownload);
    }

    private void showVideoModuleInstall(OnlineTemplate onlineTemplate) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.enable_video)
                .setMessage(R.string.enable_video_desc)
                .setPositiveButton(R.string.download, (dialog, which) -> {
                    try {
                        // The download dialog needs a network; without one, only a toast appears
                        // and the prompt closes.
                        if (AppUtil.isNetworkAvailable(this)) {
                            VideoModuleDownloadDialog.showDialog(getSupportFragmentManager(), onlineTemplate);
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


    @Override
    public void onModuleInstalled(OnlineTemplate templatesVO) {
        // The editor opens in the true mode only when the template URL is empty.
        if (StringUtils.isEmpty(templatesVO.getTemplateUrl())) {
            EditorActivity.openNew(this, true);
        }
    }

    @Override
    public void onModuleCancelled(OnlineTemplate templatesVO) {

    }
}
