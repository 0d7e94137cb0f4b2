/*
 * Shows a feedback dialog that collects an email address and a message. It checks both fields, and
 * on success it records an analytics event and sends the text through
 * AppServerDataHandler.sendMail before closing. showRating replaces any dialog already under the
 * "fragment_feedback" tag, so only one is shown per fragment manager.
 */
package com.evroza.postermaker.ui.view.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;

import java.util.regex.Pattern;
import org.apache.commons.lang3.StringUtils;

public class FeedbackFragment extends DialogFragment {

	public static boolean isEmailValid(String email) {
		Pattern EMAIL_PATTERN = Pattern
				.compile(
						"^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$",
						Pattern.CASE_INSENSITIVE);
		return EMAIL_PATTERN.matcher(email).matches();
	}
	public static void showRating(Activity activity, Context context,
								  FragmentManager childFragmentManager) {
		Fragment frag = childFragmentManager
				.findFragmentByTag("fragment_feedback");
		if (frag != null) {
			// commitAllowingStateLoss lets the removal go through even after the host's state has
			// been saved, where commit would throw.
			childFragmentManager.beginTransaction().remove(frag)
					.commitAllowingStateLoss();
		}
		FeedbackFragment selectUsernameDialog = new FeedbackFragment();
		selectUsernameDialog.show(childFragmentManager,
				"fragment_feedback");
	}

	private boolean validateInput(EditText email, EditText feedback) {
		String emailStr = email.getText().toString();
		String feedbackstr = feedback.getText().toString();
		// The email is checked first, so when both fields are bad only the email error shows; the
		// message error appears after the email is fixed.
		if (StringUtils.isEmpty(emailStr)
				|| !isEmailValid(emailStr)) {
			email.setError(getString(R.string.feedbackInvalidEmail));
			return false;
		} else if(StringUtils.isEmpty(feedbackstr)) {
			feedback.setError(getString(R.string.feedbackInvalidMessage));
			return false;
		}
		return true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		final PreferenceManager preferenceManager = new PreferenceManager(getContext());
		View view = inflater.inflate(R.layout.fragment_feedback, container, false);
		Button sendNow = (Button) view.findViewById(R.id.sendNow);
		Button cancel = (Button) view.findViewById(R.id.cancel);

		final EditText email = (EditText) view.findViewById(R.id.email);
		final EditText feedback = (EditText) view.findViewById(R.id.feedback);

		AppUtil.trackEvent(getContext(), "Feedback", "Displayed", "");

		sendNow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				preferenceManager.setProfileFilled(true);
				// On invalid input the dialog stays open with the field error set. Only a valid
				// pair is sent, with the subject made from the app name plus " Feedback".
				if (validateInput(email, feedback)) {
					AppUtil.trackEvent(getContext(), "Feedback", "Submitted", "");
					AppServerDataHandler appSerHand = AppServerDataHandler.getInstance(getContext());
					appSerHand.sendMail(email.getText().toString(),
							MyApplication.appLevelSettings.getAppName() + " Feedback" ,
							feedback.getText().toString());
					dismiss();
				}
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		return view;
	}

}
