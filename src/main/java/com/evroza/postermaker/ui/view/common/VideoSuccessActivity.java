/*
 * Hosts VideoSaveSuccessDialog for a video URI passed as the "uri" extra, without the ad flag, and
 * finishes when the dialog closes or the extra is missing.
 */
package com.evroza.postermaker.ui.view.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evroza.postermaker.R;
import org.apache.commons.lang3.StringUtils;

public class VideoSuccessActivity extends AppCompatActivity implements VideoSaveSuccessDialog.VideoSaveSuccessListener {

    @Override
    public void onClose() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_success);
        String videoUri = getIntent().getStringExtra("uri");
        // A null or empty extra finishes at once, without showing the dialog.
        if (StringUtils.isNotEmpty(videoUri)) {
            VideoSaveSuccessDialog.showDialog(getSupportFragmentManager(), videoUri, false);
        } else {
            finish();
        }
    }
}
