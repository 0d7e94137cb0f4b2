/*
 * Downloads one font archive in a non-cancelable dialog and unpacks it into the app's private
 * "fonts" folder. showDialog passes the FontPackage through the arguments, onCreate builds the
 * FileDownloadTask with this dialog as its listener and picks the callback target, and
 * onCreateView starts the task. The task reports back through onTaskStart, displayProgress,
 * displayMessage and onTaskCompleted. Only a successful unzip leads to onFontDownloaded.
 */
package com.evroza.postermaker.ui.view.common;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.FileDownloadParam;
import com.evroza.postermaker.data.model.FontPackage;
import com.evroza.postermaker.ui.view.Image.ui.imagechoose.DownloadBackgroundTaskListener;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.FileDownloadTask;

import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.ZipFile;

import org.apache.commons.io.FileUtils;

public class FontDownloadDialog extends DialogFragment implements DownloadBackgroundTaskListener {

	FileDownloadTask fileDownloadTask;
	FontPackage fontPackage;
	/**
	 * Number of queued downloads, which is 1 when the package has a URL; it is the denominator of
	 * the "current/total" text.
	 */
	int totalFiles;
	ProgressBar progressBar;
	TextView progressText;
	FontDownloadListener templateDownloadListener;

	// Listener to notify the caller fragment/activity once the font is downloaded
	public interface FontDownloadListener {
		void onFontDownloaded();
	}

	@Override
	public void displayMessage(String msg) {
		// Runs only while the fragment is in the foreground; otherwise the message is dropped and
		// the dialog is left open.
		if(isResumed()) {
			Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
			dismiss();
		}
	}

	@Override
	public void displayProgress(int totalProgress) {
	}

	public static void showDialog(FragmentManager childFragmentManager, FontPackage fontPackage) {
		try {
			Fragment frag = childFragmentManager
					.findFragmentByTag("fragment_fontdownload");
			if (frag != null) {
				childFragmentManager.beginTransaction().remove(frag)
						.commit();
			}

			FontDownloadDialog fd = new FontDownloadDialog();
			// The dialog is not cancelable, so back or an outside tap can't close it; only the
			// cancel button or a task result dismisses it.
			fd.setCancelable(false);
			Bundle args = new Bundle();
			args.putSerializable("package",fontPackage);
			fd.setArguments(args);
			fd.show(childFragmentManager, "fragment_fontdownload");
		} catch(IllegalStateException ex){
			Log.e("IllegalStateException", "Exception", ex);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fileDownloadTask = new FileDownloadTask(getContext(), this);
		fontPackage = (FontPackage)getArguments().getSerializable("package");
		// A parent fragment that implements the listener is used first; otherwise the activity is
		// used.
		if(getParentFragment() instanceof FontDownloadListener) {
			templateDownloadListener = (FontDownloadListener) getParentFragment();
		}
		if(templateDownloadListener == null) {
			templateDownloadListener = (FontDownloadListener) getActivity();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.template_download_dialog, container, false);
		progressBar = (ProgressBar) view.findViewById(R.id.downloadprogess);
		progressText = (TextView) view.findViewById(R.id.downloadprogrestext);
		view.findViewById(R.id.downloadcancel).setOnClickListener((view1) -> {
            fileDownloadTask.cancel(true);
            dismiss();
        });
		List<FileDownloadParam> fileDownloadParamList = new ArrayList<>();
		if (fontPackage != null && fontPackage.getUrl() != null) {
			FileDownloadParam param = new FileDownloadParam();
			param.setDownloadUrl(fontPackage.getUrl());
			param.setDestFolder(AppUtil.getFontZipDestFolder(getContext()));
			fileDownloadParamList.add(param);
		}
		// With no package or no URL, nothing is queued, the task never starts, and totalFiles
		// stays 0.
		if (!fileDownloadParamList.isEmpty()) {
			totalFiles = fileDownloadParamList.size();
			fileDownloadTask.execute(fileDownloadParamList);
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Each time the dialog resumes, its window is stretched to the full screen width while the
		// layout's height is kept.
		WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		getDialog().getWindow().setAttributes(params);
	}

	@Override
	public void onTaskCompleted(List<FileDownloadParam> params) {
		// The task can finish after the dialog has been detached. Without a context there is
		// nowhere to unzip, so the result is ignored.
		if(getContext() ==null){
			return;
		}
		if(params!=null&&params.size()==1) {
			FileDownloadParam param = params.get(0);
			// Extract the downloaded archive into the app's fonts folder
			try (ZipFile zipFile = new ZipFile(param.getResultFile())) {
				// The archive is extracted into <files dir>/fonts. On an I/O error the listener is
				// not called, so no font is reported as downloaded.
				zipFile.extractAll(FileUtils.getFile(getContext().getFilesDir(), "fonts").getPath());
			} catch (java.io.IOException e) {
				AppUtil.logException(e);
				if (isResumed()) {
					dismiss();
				}
				return;
			}
			if (isResumed()) {
				dismiss();
			}
			if(templateDownloadListener!=null) {
				templateDownloadListener.onFontDownloaded();
			}
		}
	}

	@Override
	public void onTaskStart(Object params) {
		progressText.setText("0/"+totalFiles);
	}

	@Override
	public void displayProgress(int current, int totalProgress) {
		if(progressBar!=null){
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				// On API 24 and above the bar animates toward the new value.
				progressBar.setProgress(totalProgress, true);
			} else {
				progressBar.setProgress(totalProgress);
			}
		}
		if(progressText!=null){
			progressText.setText(current+"/"+totalFiles);
		}
	}
}
