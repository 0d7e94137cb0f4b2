/*
 * Tests the editor's image features, starting from the bridge calls a page would make and ending
 * with what the app hands back to the page. A new EditorPage is opened before each test, and the
 * synced TestApp's server answers the search, background-removal and inpainting requests. squareOn
 * and write build small test images in the app's files directory. pageImage reads the page call
 * for a handler, pulls out the image location and decodes it, so the results can be checked pixel
 * by pixel. footer reads the end item of a search list once loading has finished.
 */
package com.evroza.postermaker.ui.view.common;

import static com.evroza.postermaker.TestApp.await;
import static com.evroza.postermaker.TestApp.find;
import static com.evroza.postermaker.TestApp.row;
import static com.evroza.postermaker.TestApp.shown;
import static com.evroza.postermaker.TestApp.tap;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.evroza.postermaker.R;
import com.evroza.postermaker.TestApp;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Image search (Unsplash, Pixabay), an uploaded image through confirm and crop, background
 * removal and object removal, each from the page's bridge call to what the page gets back, with
 * the stand-in server doing the services' work.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageServicesTest {

    /**
     * synced() starts each test with the app's syncs done, so the editor opens straight away.
     */
    @Rule
    public final TestApp content = TestApp.synced();
    private EditorPage editor;

    @Before
    public void openEditor() {
        // Each test gets a new editor.
        editor = EditorPage.newDesign();
    }

    /** A size x size PNG of the background colour with a square of the square colour in its middle half. */
    private static byte[] squareOn(int size, int background, int square) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(background);
        // For size 40 the square covers 10..29 on both axes, so pixel (20,20) is square and (2,2)
        // is background.
        for (int y = size / 4; y < size * 3 / 4; y++) {
            for (int x = size / 4; x < size * 3 / 4; x++) {
                bitmap.setPixel(x, y, square);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so each pixel's colour comes back unchanged after decoding.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    private File write(String name, byte[] bytes) throws Exception {
        // Files go in the app's own files directory, and a file with the same name is overwritten.
        File file = new File(content.app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** The local image the page was handed under handler ({url: file URL, ...} or a path). */
    private Bitmap pageImage(String handler) {
        String call = editor.pageCall(handler);
        // The argument is the text between the first ", " and the last "); }" of the page call, so
        // it relies on the handler name coming first.
        String arg = call.substring(call.indexOf(", ") + 2, call.lastIndexOf("); }"));
        // An object argument carries the image in its url field; any other argument is parsed as a
        // JSON string that holds the location.
        String url = arg.startsWith("{") ? JsonParser.parseString(arg).getAsJsonObject().get("url").getAsString()
                : JsonParser.parseString(arg).getAsString();
        // A file: URL is turned into its path for decoding; a plain path is used as it is.
        return BitmapFactory.decodeFile(url.startsWith("file:") ? Uri.parse(url).getPath() : url);
    }

    private void search(Fragment dialog, String query) {
        ((SearchView) find(dialog, R.id.searchBox)).setQuery(query, true);
    }

    /** The footer of the search list: its message, or "more" when the "more" button shows. */
    private static String footer(RecyclerView list, int count) {
        // The wait covers the count, the footer being bound and its loading spinner being hidden,
        // so that the footer's state is final before it is read.
        await(() -> list.getAdapter().getItemCount() == count && list.findViewHolderForAdapterPosition(count - 1) != null
                && !list.findViewHolderForAdapterPosition(count - 1).itemView.findViewById(R.id.loading).isShown());
        View footer = list.findViewHolderForAdapterPosition(count - 1).itemView;
        TextView message = footer.findViewById(R.id.errorMessage);
        // The error message takes precedence over the more button; "" means neither is shown, so
        // no further page is offered.
        return message.isShown() ? message.getText().toString() : footer.findViewById(R.id.moreButton).isShown() ? "more" : "";
    }

    @Test
    public void unsplashSearchFindsByQueryAndHandsThePickToThePage() {
        editor.bridge.showBgSearch();
        UnsplashSearchDialog dialog = editor.dialog("fragment_image_search");
        RecyclerView list = find(dialog, R.id.imageListRecycler);
        search(dialog, "zebra");
        // A query with no results leaves only the footer item, which shows the no-results text.
        assertEquals(content.app.getString(R.string.no_results), footer(list, 1));
        search(dialog, "flower");
        // Three items are two results and the footer, which offers no more.
        assertEquals("", footer(list, 3));
        tap(list, 0);
        // Tapping the first result hands the page a background URL on the test server.
        assertThat(editor.pageCall("backgroundselected"), containsString(content.server.url("search/red-flower.png")));
    }

    @Test
    public void pixabaySearchFindsTransparentStickersForAPaidUser() throws Exception {
        // The purchase is recorded first so that the triggered purchase completes; the premium
        // flag is awaited before stickers are opened.
        BillingClient.recordPurchaseForTest("poster_lifetime_access");
        content.app.billingManager.triggerPurchase(editor.activity,
                new SkuDetails("{\"productId\":\"poster_lifetime_access\",\"type\":\"inapp\"}"), null);
        await(() -> content.app.getPreferenceManager().isPremium());
        editor.bridge.showStickers();
        StickerPackageListDialog packages = editor.dialog("fragment_sticker_package");
        // The first sticker package row opens the search dialog on the package dialog's own child
        // fragment manager.
        tap(find(packages, R.id.stickerPackageRecycler), 0);   // search
        PixabaySearchDialog dialog = shown(packages.getChildFragmentManager(), "fragment_sticker_search");
        RecyclerView list = find(dialog, R.id.imageListRecycler);
        search(dialog, "zebra");
        assertEquals(content.app.getString(R.string.no_results), footer(list, 1));
        // The search returns only transparent images, so of the "nature" results the sky image is
        // dropped.
        search(dialog, "nature");   // the sky is no sticker: not transparent
        assertEquals("", footer(list, 3));
        // The second result is picked, and the page gets its URL.
        tap(list, 1);
        assertThat(editor.pageCall("stickerselected"), containsString(content.server.url("search/green-leaf.png")));
    }

    @Test
    public void uploadedImageGoesThroughConfirmAndCropToThePage() throws Exception {
        find(editor.pickImage(), R.id.cropButton).performClick();
        CropDialog crop = editor.dialog("fragment_crop");
        RecyclerView ratios = find(crop, R.id.aspect_recycler);
        // The second ratio preview in the list is picked.
        row(ratios, 1).itemView.findViewById(R.id.aspect_ratio_preview).performClick();   // 1:1
        await(() -> ((ImageView) find(crop, R.id.crop_view)).getDrawable() != null);
        find(crop, R.id.ok).performClick();
        Bitmap cropped = pageImage(WebViewFragment.SELECT_UPLOAD_STICKER);
        assertEquals(100, cropped.getWidth());
        // Cropping the picked 200x100 image at 1:1 gives 100x100.
        assertEquals(100, cropped.getHeight());
    }

    @Test
    public void cropStartsOnceLowMemoryIsOver() throws Exception {
        find(editor.pickImage(), R.id.cropButton).performClick();
        CropDialog crop = editor.dialog("fragment_crop");
        await(() -> ((ImageView) find(crop, R.id.crop_view)).getDrawable() != null);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.lowMemory = true;
        // The shadow reports low memory, and the crop must not start while it does.
        shadowOf(editor.activity.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        find(crop, R.id.ok).performClick();
        // The OK button still showing means the crop dialog stayed open and nothing was sent.
        assertTrue(find(crop, R.id.ok).isShown());
        memory.lowMemory = false;
        find(crop, R.id.ok).performClick();
        // With no ratio chosen, the page gets an image that keeps the picked image's width of 200.
        assertEquals(200, pageImage(WebViewFragment.SELECT_UPLOAD_STICKER).getWidth());
    }

    @Test
    public void removeBackgroundClearsTheBackground() throws Exception {
        File image = write("sticker.jpg", squareOn(40, Color.WHITE, Color.RED));   // a PNG, named as uploads are
        // The image reaches removeBg as a file: URL.
        editor.bridge.removeBg(Uri.fromFile(image).toString());
        Bitmap result = pageImage("removebg");
        // The white border becomes fully transparent, while the red square is kept as it was.
        assertEquals(Color.TRANSPARENT, result.getPixel(2, 2));
        assertEquals(Color.RED, result.getPixel(20, 20));
    }

    @Test
    public void removeBackgroundOfADataUrlSendsItAsItIs() throws Exception {
        String image = Base64.encodeToString(squareOn(40, Color.WHITE, Color.RED), Base64.NO_WRAP);
        // The data URL is passed whole to removeBg.
        editor.bridge.removeBg("data:image/png;base64," + image);
        assertEquals(Color.TRANSPARENT, pageImage("removebg").getPixel(2, 2));
    }

    @Test
    public void removeBackgroundOfNoImageTellsThePageItFailed() {
        // The test expects this data URL's content to make the removal fail.
        editor.bridge.removeBg("data:image/png;base64,bm90IGFuIGltYWdl");
        // Waits until the page is told of the failure; a toast with the failure text is shown as
        // well.
        editor.pageCall("removebgfailed");
        assertEquals(content.app.getString(R.string.remove_bg_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void objectRemovalFillsTheMaskedObject() throws Exception {
        File image = write("photo.png", squareOn(40, Color.WHITE, Color.RED));
        // The mask is white over the middle square, the object to remove, and black elsewhere.
        File mask = write("mask.png", squareOn(40, Color.BLACK, Color.WHITE));
        // The photo is passed as a plain path and the mask as a file: URL, so both forms of input
        // are exercised.
        editor.bridge.inPaint(image.getAbsolutePath(), Uri.fromFile(mask).toString(), true, false);
        Bitmap result = pageImage("loadinpaint");
        assertEquals(Color.WHITE, result.getPixel(20, 20));
        // Both points are white: the masked red square is filled to match the white around it.
        assertEquals(Color.WHITE, result.getPixel(2, 2));
    }
}
