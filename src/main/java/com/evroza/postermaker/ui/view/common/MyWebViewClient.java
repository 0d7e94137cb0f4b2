package com.evroza.postermaker.ui.view.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.print.pdf.PrintedPdfDocument;
import android.util.Log;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evroza.postermaker.R;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class MyWebViewClient extends WebViewClient {

    private static final String TAG = "MyWebViewClient";
    private WebResourceResponse webResourceResponse;
    Context context;
    WebView mWebView;

    public MyWebViewClient(Context context, WebView webView, WebviewClientHandler webviewClientHandler) {
        this.context = context;
        mWebView= webView;
        this.webviewClientHandler=webviewClientHandler;
    }

    /**
     * Sends the page currently in the given WebView to the system print service, named after the
     * app.
     */
    public void createWebPrintJob(WebView webView) {

        // Get a PrintManager instance
        PrintManager printManager = (PrintManager) context
                .getSystemService(Context.PRINT_SERVICE);

        // Get a print adapter instance
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();

// Create a print job with name and adapter instance
        String jobName = context.getString(R.string.app_name) + " Document";
        // The job is queued with default attributes, so the user's print dialog chooses paper,
        // color and margins.
        PrintJob printJob = printManager.print(
                jobName,
                printAdapter,
                new PrintAttributes.Builder().build()
        );

        // These attributes are used only for the PDF document built below, which is closed at once
        // and does not touch the queued job.
        PrintAttributes printAttrs = new PrintAttributes.Builder().
                setColorMode(PrintAttributes.COLOR_MODE_MONOCHROME).
                setMediaSize(PrintAttributes.MediaSize.NA_LETTER.asLandscape()).
                setResolution(new PrintAttributes.Resolution("zooey", Context.PRINT_SERVICE, 300, 300)).
                setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        PrintedPdfDocument document = new PrintedPdfDocument(context, printAttrs);
        document.close();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.d("", "onPageFinished: ");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log.d("", "onPageStarted: ");
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        Log.d(TAG, "On onRenderProcessGone");
        // Only a crash of the WebView this client was built for is handled here; any other WebView
        // goes to the else branch.
        if (view != null && mWebView !=null && view.equals(mWebView)) {
            try {
                Log.d(TAG, "onRenderProcessGone: " + detail.toString());
                AppUtil.logException(new Exception("Render Process gone exception"));
                if (context != null)
                    new PreferenceManager(context).setWebviewError(true);
                AppUtil.addFirebaseLog(TAG,"Webview crashed: ");
                if(webviewClientHandler!=null)
                    webviewClientHandler.onWebviewCrashed();
                return true;
            } catch (Exception e) {
                AppUtil.logException(e);
            }
            // Still returns true when logging or the handler throws, so a failure while reporting
            // cannot turn the crash into an app crash.
            return true;
        } else {
            // For other WebViews the result is false only if logging throws; otherwise it is
            // whatever the base class returns.
            try {
                AppUtil.logException(new Exception("Different Render Process gone exception"));
            }  catch (Exception e) {
                return false;
            }
        }
        return super.onRenderProcessGone(view, detail);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if(url.startsWith("storage://")) {
            try {
                url = url.replaceFirst("storage://", "");
                String[] splits = url.split("/");
                File localFile = FileUtils.getFile(context.getFilesDir(), splits[0], splits[1]);
                {
                    webResourceResponse = new WebResourceResponse("application/javascript", "UTF-8", FileUtils.openInputStream(localFile));
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A null response makes the WebView load the URL over its normal path.
                webResourceResponse = null;
            }
            return webResourceResponse;
        }

        String result = null;
        // Keys are substrings to look for in the URL; values are the script text to serve in place
        // of the network response.
        Map<String,String> jsMap = AppSpecificEncrypt.getEncryptValues();
        if(jsMap==null || jsMap.isEmpty()){

        }
        else{
            for(String keyUrl : jsMap.keySet()) {
                // Every key is checked, so when several keys occur in one URL the last match in
                // map iteration order wins.
                if (url.contains(keyUrl)){
                    result = jsMap.get(keyUrl);
                    // The script for this key is stored in two entries, and the second is appended
                    // to the first.
                    if(keyUrl.equalsIgnoreCase("analytics3.js"))
                        result+=jsMap.get("analytics3.js_2");
                }
            }
        }

        if(result!=null) {
            try {
                if(false) {
                    throw new IOException();
                }
                webResourceResponse = new WebResourceResponse("application/javascript", "UTF-8", IOUtils.toInputStream(result, "UTF-8"));
                return webResourceResponse;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Returns whatever the base class gives when no key matched.
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        // Any URL containing "printpage" prints the current page and is not loaded, because true
        // stops navigation.
        if (url.contains("printpage")) {

            createWebPrintJob(view);

            return true;
        }

        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Receives onWebviewCrashed after this client's own WebView loses its renderer; may be null.
     */
    WebviewClientHandler webviewClientHandler;
    public interface WebviewClientHandler{
        void onWebviewCrashed();
    }

}
