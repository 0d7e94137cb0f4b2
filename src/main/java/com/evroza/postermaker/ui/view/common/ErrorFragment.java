/*
 * Shows a fixed error screen: newInstance puts an AppErrors value in the arguments under "error",
 * and onCreateView inflates the error layout and sets the generic errorOccured text.
 */
package com.evroza.postermaker.ui.view.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.AppErrors;

public class ErrorFragment extends Fragment {

    public static ErrorFragment newInstance(AppErrors appError) {
        ErrorFragment errorFragment = new ErrorFragment();
        Bundle args = new Bundle();
        args.putSerializable("error", appError);
        errorFragment.setArguments(args);
        return errorFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_error, container, false);
        TextView textView = view.findViewById(R.id.errorMessage);
        // The text is the same string whatever AppErrors value was passed.
        textView.setText(getString(R.string.errorOccured));
        return view;
    }
}
