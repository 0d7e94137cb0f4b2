/*
 * Shows a PDF file whose path arrives in the "url" intent extra, with menu actions to mail, share,
 * delete or describe it. onCreate shows a LoadingFragment; each onPostResume replaces it with a
 * PdfRendererBasicFragment for the same path. Sharing and mailing expose the file through
 * FileProvider under the app's custom authority.
 */
package com.evroza.postermaker.ui.view.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.evroza.postermaker.R;
import com.evroza.postermaker.util.AppUtil;

import java.io.File;

import org.apache.commons.io.FileUtils;

public class PDFViewActivity extends AppCompatActivity {

    String fileUrl;

    /**
     * The path is stored under the "url" key, which onCreate reads back.
     */
    public static void openPDFViewActivity(Context context, String fileUrl) {
        Intent intent = new Intent(context, PDFViewActivity.class);
        intent.putExtra("url", fileUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfview);
        setTitle("");
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        AppUtil.trackScreen(this, "PDF View");
        fileUrl = getIntent().getStringExtra("url");
        // A placeholder fills the holder until onPostResume puts the renderer in.
        getSupportFragmentManager().beginTransaction().replace(R.id.pdfViewHolder, LoadingFragment.newInstance()).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.pdfview, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        try {
            int id = item.getItemId();

            //noinspection SimplifiableIfStatement
            if (id == R.id.action_mail) {
                // Nothing is sent when FileUtils.getFile yields null or a missing file, but the item still
                // counts as handled.
                File file = FileUtils.getFile(fileUrl);
                if(file != null && file.exists()){
                    try {
                        ShareCompat.IntentBuilder.from(this)
                            .setType("message/rfc822")
                            .addEmailTo("")
                            .setSubject(getString(R.string.app_name))
                            .setText("")
                            .addStream(FileProvider.getUriForFile(this, getString(R.string.file_provider_authority_custom), file))
                            .setChooserTitle("Mail")
                            .startChooser();
                    } catch (Exception e){
                        Log.e("PDF", "onOptionsItemSelected: ",e );
                    }
                }
                // Always reports the item as handled, even when no file was found.
                return true;
            }
            if (id == R.id.action_share) {
                File file = FileUtils.getFile(fileUrl);
                // Nothing is sent when the path gives no existing file.
                if(file != null && file.exists()){
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // The FileProvider URI lets the receiving app read the file without storage
                    // permission on its path.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getString(R.string.file_provider_authority_custom), file));
                    shareIntent.setType("application/pdf");
                    startActivity(shareIntent);
                }
                return true;
            }
            if (id == R.id.action_delete) {
                if (fileUrl != null) {
                    try {
                        // delete() returns false on failure, and that result is not checked, so
                        // the activity still closes below.
                        FileUtils.getFile(fileUrl).delete();

                        // Closes the viewer once the file is gone, so the renderer is not shown
                        // again on resume.
                        finish();
                    } catch (Exception e){
                        Log.e("PDF View", "onOptionsItemSelected: ",e );
                    }
                }
                return true;
            }
            // This branch does not return, so it falls through to super.onOptionsItemSelected
            // after the dialog.
            if (id == R.id.action_info) {
                try {
                    // With a null path the File constructor throws, and the catch below only logs
                    // it.
                    File file = new File(fileUrl);
                    new androidx.appcompat.app.AlertDialog.Builder(this)
                        .setTitle("")
                        .setMessage("File Location: \n " + file.getAbsolutePath() + "\n \n File Size: "
                            + Formatter.formatShortFileSize(this, FileUtils.sizeOf(file)))
                        .create().show();
                } catch (Exception e) {
                    Log.e("PDF", "onOptionsItemSelected: ", e);
                }
            }
        }catch (Exception e){
            AppUtil.logException(e);
        }
        // Reached for the info item, unknown items, and any item whose handling threw.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs on every resume, so the renderer fragment is rebuilt each time the activity comes
        // back.
        if (fileUrl != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.pdfViewHolder, PdfRendererBasicFragment.newInstance(fileUrl)).commit();
        }
    }
}
