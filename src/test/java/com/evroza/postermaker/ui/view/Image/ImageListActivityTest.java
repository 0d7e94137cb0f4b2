/*
 * Saves three downloads through the editor's bridge, then opens the gallery from the download
 * dialog and follows it into the image viewer and the PDF viewer. Each step is checked through
 * what the opened screen shares. The gallery's adapter list sets the positions used, with the
 * newest file first.
 */
package com.evroza.postermaker.ui.view.Image;

import static com.evroza.postermaker.TestApp.open;
import static com.evroza.postermaker.TestApp.settle;
import static com.evroza.postermaker.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.FileVO;
import com.evroza.postermaker.ui.view.common.EditorPage;
import com.evroza.postermaker.ui.view.common.PDFViewActivity;
import com.evroza.postermaker.ui.view.common.PdfRendererBasicFragment;
import com.evroza.postermaker.util.AppUtil;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The gallery of the editor's downloads, its image viewer and its PDF viewer. */
@RunWith(RobolectricTestRunner.class)
public class ImageListActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a data URI whose base64 body is on one line, since NO_WRAP leaves out the line
     * breaks.
     */
    private static String dataUri(String type, String content) {
        return "data:" + type + ";base64," + Base64.encodeToString(content.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Clicks the share item and takes the stream URI of the next started activity. This consumes
     * that started intent.
     */
    private static Uri sharedStream(Activity activity, int shareItem) {
        shadowOf(activity).clickMenuItem(shareItem);
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void galleryListsTheDownloadsAndOpensTheChosenOneInItsViewer() throws Exception {
        EditorPage editor = EditorPage.newDesign();
        for (String download : new String[]{dataUri("image/png", "first"), dataUri("image/png", "second"),
                dataUri("application/pdf", "%PDF-1.4\n%%EOF\n")}) {
            editor.run(() -> editor.bridge.saveDataUri(download));
            Thread.sleep(20);   // one after the other: the gallery lists the newest first
        }
        // The View button on the download dialog starts the gallery, and settle lets it come up.
        editor.dialog("fragment_download").getView().findViewById(R.id.viewDownload).performClick();
        settle();

        ImageListActivity gallery = open(ImageListActivity.class);
        RecyclerView list = gallery.findViewById(R.id.imageListRecycler);
        List<FileVO> files = ((ImageListAdapter) list.getAdapter()).images;
        assertEquals(3, files.size());
        // The PDF, saved last, is the newest, so the order is the PDF, then the second image, then
        // the first.
        assertTrue(files.get(0).getFileName().endsWith(".pdf"));

        // the second image: the viewer pages through the images only
        tap(list, 1);
        ImageViewerActivity viewer = open(ImageViewerActivity.class);
        assertEquals(files.get(1).getImageUri(), sharedStream(viewer, R.id.menu_share));

        // Position 0, the PDF, opens the PDF viewer rather than the image viewer.
        tap(list, 0);
        PDFViewActivity pdfViewer = open(PDFViewActivity.class);
        // Android's PdfRenderer is native and does not run under Robolectric: the page is not drawn
        Fragment pdf = pdfViewer.getSupportFragmentManager().findFragmentById(R.id.pdfViewHolder);
        assertTrue(pdf instanceof PdfRendererBasicFragment);
        // The fragment receives the file's absolute path as its "path" argument.
        assertEquals(files.get(0).getAbsolutePath(), pdf.getArguments().getString("path"));
        // Sharing from the PDF viewer uses the FileProvider URL of the file, not its path.
        assertEquals(Uri.parse(AppUtil.getFileProviderUrl(app, new File(files.get(0).getAbsolutePath()))),
                sharedStream(pdfViewer, R.id.action_share));
    }
}
