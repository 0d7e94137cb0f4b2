/*
 * Intro slide that lists the selectable app languages in a vertical RecyclerView and supplies
 * colours for the slide's background and buttons.
 */
package com.evroza.postermaker.ui.view.Intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;

import agency.tango.materialintroscreen.SlideFragment;

public class LanguageFragment extends SlideFragment {

    public LanguageFragment() {

    }

    @Override
    public int backgroundColor() {
        // Returns a colour resource id, not a resolved colour value.
        return R.color.introSlideBg;
    }

    @Override
    public int buttonsColor() {
        return R.color.colorAccent;
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_language,container,false);
        RecyclerView languageList = view.findViewById(R.id.languageList);
        // Building the adapter can already store a default language and update the locale
        // resources before the slide is shown.
        LanguageSelectReyclerAdapter languageReyclerAdapter = new LanguageSelectReyclerAdapter(getContext());
        languageList.setAdapter(languageReyclerAdapter);
        languageList.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }
}
