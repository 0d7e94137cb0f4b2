/*
 * Full-screen, swipeable viewer for the PNG files of one folder, started through startImageViewer
 * with a position and a folder name as extras. onCreate loads the file list through AppUtil, hands
 * it to an ImageViewerAdapter and jumps the ViewPager to the requested page. The toolbar menu
 * shares, prints or deletes the file on the pager's current page, always reading it from the same
 * fileVOList the adapter shows, so indices line up. The first back press may show a rating dialog
 * instead of closing. The activity implements PageViewerInterface because the adapter casts its
 * Context to that interface.
 */
package com.evroza.postermaker.ui.view.Image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.FileVO;
import com.evroza.postermaker.ui.view.common.RatingFragment;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.LocaleUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import androidx.print.PrintHelper;
import org.apache.commons.io.FileUtils;

public class ImageViewerActivity extends AppCompatActivity implements ImageViewerAdapter.PageViewerInterface {

    private ImageViewerAdapter adapter;
    private ViewPager viewPager;

    private boolean isOnline;
    private boolean isFavorites;
    private List<String> fileStringList;
    private boolean ratingDisplayed;
    private List<FileVO> fileVOList;
    private MenuItem removeFavMenuItem;
    public MenuItem addFavMenuItem;


    /**
     * The extra keys "position" and "folder" must match the ones onCreate reads, or the viewer
     * opens page 0 of a null folder name.
     */
    public static void startImageViewer(Context context, int position, String folderName) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("folder", folderName);
        context.startActivity(intent);
    }


    /**
     * Writes the view's bitmap as a timestamped PNG into the public Downloads directory and
     * returns a file Uri for it. It returns null when the drawable is not a BitmapDrawable or when
     * an IOException is thrown; the quality value 90 has no effect on PNG, which is lossless.
     */
    public Uri getLocalBitmapUri(ImageView imageView) {
        Uri bmpUri = null;
        if (imageView.getDrawable() instanceof BitmapDrawable) {
            BitmapDrawable bmpDrawable = (BitmapDrawable) imageView.getDrawable();
            Bitmap bmp = bmpDrawable.getBitmap();

            try {
                file = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS), "share_image_" + System.currentTimeMillis() + ".png");
                // The result of mkdirs is not checked, so if the directory can't be created, the
                // FileOutputStream below throws and the catch returns null.
                file.getParentFile().mkdirs();
                FileOutputStream out = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.close();
                bmpUri = Uri.fromFile(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bmpUri;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Holds the last file written by getLocalBitmapUri; it is static, so every instance of this
     * activity shares it.
     */
    private static File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so any resource change it makes reaches the layout inflated
        // next.
        LocaleUtil.updateResource(this);

        setContentView(R.layout.activity_image_viewer);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        setTitle("");

        MyApplication myApplication = (MyApplication) this.getApplication();

        // Firebase is set up on demand when either the analytics or the remote-config instance is
        // still missing.
        if (myApplication.getFirebaseAnalytics() == null || myApplication.getFirebaseRemoteConfig() == null) {
            myApplication.initFirebase();
        }


        viewPager = findViewById(R.id.imageViewer);

        Intent intent = getIntent();
        // The default of 0 opens the first page when the extra is absent.
        int selectedIndex = intent.getIntExtra("position", 0);

        // Only files with the "png" extension are listed; the same list object is then indexed by
        // every menu action through viewPager.getCurrentItem().
        fileVOList = AppUtil.getListOfFilesFromFolder(this, intent.getStringExtra("folder"), new String[]{"png"}, "download");
        adapter = new ImageViewerAdapter(this, fileVOList);
        viewPager.setAdapter(adapter);
        // ViewPager clamps an out-of-range index into the valid range, so a stale position lands
        // on the nearest page.
        viewPager.setCurrentItem(selectedIndex);
    }

    @SuppressLint("WrongConstant")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_imageviewer, menu);

        return true;
    }


    /**
     * Back handling runs only on ACTION_DOWN. On the first back press, the rating fragment gets
     * one chance and the event is consumed if it shows; if it doesn't show, or on any later press,
     * default handling runs. Other keys return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean isKeyEventHandled = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!ratingDisplayed) {

                        ratingDisplayed = true;
                        isKeyEventHandled = RatingFragment.showRating(this, getSupportFragmentManager(), true);
                        if (!isKeyEventHandled) {
                            return super.onKeyDown(keyCode, event);
                        } else {
                            return isKeyEventHandled;
                        }
                    } else {
                        return super.onKeyDown(keyCode, event);
                    }
                }
                // Reached for back events that are not ACTION_DOWN, which then return false.
                break;
        }
        return isKeyEventHandled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.menu_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            int curPosition = viewPager.getCurrentItem();

            // Shares the current page's image Uri as image/png along with the app name text; the
            // request code 0 has no effect because onActivityResult only calls the superclass.
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileVOList.get(curPosition).getImageUri());
            shareIntent.putExtra(Intent.EXTRA_TEXT, this.getResources().getString(R.string.app_name) + "  https://play.google.com/store/apps/details?id=" + this.getPackageName());
            shareIntent.setType("image/png");
            startActivityForResult(shareIntent, 0);

        } else if (i == R.id.menu_print) {
            int curPosition = viewPager.getCurrentItem();
            FileVO fileVO = fileVOList.get(curPosition);
            PrintHelper printHelper = new PrintHelper(this);
            printHelper.setScaleMode(1);
            try {
                printHelper.printBitmap(fileVO.getFileName() + " print", fileVO.getImageUri(), () -> AppUtil.trackEvent(ImageViewerActivity.this, "Print",
                        "Print", "Print from toolbar"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        } else if (i == R.id.menu_delete) {

            // Deletes the current file and closes the viewer rather than refreshing the pager, so
            // the list never shows the deleted entry; the boolean from delete is ignored, and any
            // exception is logged while the activity stays open.
            try {
                int curPosition = viewPager.getCurrentItem();

                File file = FileUtils.getFile(fileVOList.get(curPosition).getAbsolutePath());
                file.delete();
                finish();
            } catch (Exception e) {
                AppUtil.logException(e);
            }
        }
        return true;
    }

    /**
     * Required by PageViewerInterface; this viewer has nothing to hide, so the body is empty.
     */
    @Override
    public void hideFavorites() {
    }

    /**
     * Shares the bitmap from the first imgDisplay view found through a chooser; nothing happens
     * when getLocalBitmapUri returns null.
     */
    public void onShareItem() {
        ImageView imageView = (ImageView) findViewById(R.id.imgDisplay);
        Uri bmpUri = getLocalBitmapUri(imageView);
        if (bmpUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            shareIntent.setType("image/*");
            startActivity(Intent.createChooser(shareIntent, "Share Image"));
        }
    }


}
