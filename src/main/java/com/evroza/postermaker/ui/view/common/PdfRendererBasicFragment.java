/*
 * The renderer exists only between onStart and onStop. onStart opens the file read-only and shows
 * pageIndex, and onStop closes the page, the renderer and the descriptor. The previous/next
 * buttons move pageIndex through showPage, which clamps the index, replaces the open page and
 * repaints. onSaveInstanceState stores the index so onCreateView can read it back. A failure to
 * open is only logged and leaves the image empty.
 */
package com.evroza.postermaker.ui.view.common;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evroza.postermaker.databinding.FragmentPdfRendererBasicBinding;
import com.evroza.postermaker.util.AppUtil;

import java.io.File;
import java.io.IOException;

/**
 * Shows one page at a time of the local PDF at the "path" argument, rendered with Android's
 * PdfRenderer, with previous/next buttons (hidden for a single page). The page index survives
 * recreation.
 */
public class PdfRendererBasicFragment extends Fragment {

    private static final String ARG_PATH = "path";
    private static final String STATE_CURRENT_PAGE_INDEX = "current_page_index";

    private FragmentPdfRendererBasicBinding binding;
    private ParcelFileDescriptor fileDescriptor;
    private PdfRenderer pdfRenderer;
    private PdfRenderer.Page currentPage;
    private int pageIndex;

    public static PdfRendererBasicFragment newInstance(String path) {
        PdfRendererBasicFragment fragment = new PdfRendererBasicFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PATH, path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPdfRendererBasicBinding.inflate(inflater, container, false);
        pageIndex = savedInstanceState != null ? savedInstanceState.getInt(STATE_CURRENT_PAGE_INDEX, 0) : 0;
        // The buttons pass an index one step away, which may fall outside the document; showPage
        // clamps it.
        binding.previous.setOnClickListener(v -> showPage(pageIndex - 1));
        binding.next.setOnClickListener(v -> showPage(pageIndex + 1));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            openRenderer();
            // Runs only if opening succeeded. If openRenderer throws, pdfRenderer stays null, and
            // showPage, including later button presses, returns without doing anything.
            showPage(pageIndex);
        } catch (Exception | LinkageError e) {   // LinkageError: a host without the platform's PDF renderer
            AppUtil.logException(e);
        }
    }

    @Override
    public void onStop() {
        try {
            // A close failure is logged instead of thrown, so super.onStop still runs.
            closeRenderer();
        } catch (IOException e) {
            AppUtil.logException(e);
        }
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CURRENT_PAGE_INDEX, pageIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void openRenderer() throws IOException {
        // The path must be in the arguments, as newInstance puts it there. Without it this line
        // throws, and onStart logs the exception.
        File file = new File(getArguments().getString(ARG_PATH));
        fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        pdfRenderer = new PdfRenderer(fileDescriptor);
    }

    private void closeRenderer() throws IOException {
        // The page is closed before its renderer, and the renderer before its descriptor. Nulling
        // each field lets a second call, or showPage, see that nothing is open.
        if (currentPage != null) {
            currentPage.close();
            currentPage = null;
        }
        if (pdfRenderer != null) {
            pdfRenderer.close();
            pdfRenderer = null;
        }
        if (fileDescriptor != null) {
            fileDescriptor.close();
            fileDescriptor = null;
        }
    }

    /**
     * Renders the page at index (kept within the document) into the image at the page's size;
     * nothing when the document could not be opened.
     */
    private void showPage(int index) {
        // A renderer that failed to open counts as zero pages, so the method returns before
        // touching the views.
        int pageCount = pdfRenderer == null ? 0 : pdfRenderer.getPageCount();
        if (pageCount == 0) {
            return;
        }
        // For example, with 5 pages an index of 7 becomes 4 and -1 becomes 0.
        index = Math.max(0, Math.min(index, pageCount - 1));
        pageIndex = index;
        // PdfRenderer allows one open page at a time, so the previous page must be closed before
        // another is opened.
        if (currentPage != null) {
            currentPage.close();
        }
        currentPage = pdfRenderer.openPage(index);
        // The page's width and height are in points, so the page renders at one pixel per point.
        Bitmap bitmap = Bitmap.createBitmap(currentPage.getWidth(), currentPage.getHeight(), Bitmap.Config.ARGB_8888);
        // PDF pages have no background of their own: white, as on paper
        bitmap.eraseColor(Color.WHITE);
        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        binding.image.setImageBitmap(bitmap);
        binding.pageNavigationHolder.setVisibility(pageCount > 1 ? View.VISIBLE : View.GONE);
        binding.previous.setVisibility(pageCount > 1 ? View.VISIBLE : View.GONE);
        binding.next.setVisibility(pageCount > 1 ? View.VISIBLE : View.GONE);
        // For example, with 3 pages, on page 0 previous is disabled and next enabled; on page 2 it
        // is the reverse.
        binding.previous.setEnabled(index > 0);
        binding.next.setEnabled(index + 1 < pageCount);
    }
}
