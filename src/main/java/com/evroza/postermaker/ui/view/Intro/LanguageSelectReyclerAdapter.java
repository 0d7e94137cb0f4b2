/*
 * Backs a list of app languages. The constructor makes sure a language preference exists, then
 * builds the list from supported languages that are also allowed. Each row shows a language named
 * in that language and highlights the stored choice. Tapping a row saves it, refreshes locale
 * resources, records an analytics user property and rebinds all rows.
 */
package com.evroza.postermaker.ui.view.Intro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.util.AppConstants;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.LocaleUtil;
import com.evroza.postermaker.util.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class LanguageSelectReyclerAdapter extends RecyclerView.Adapter {


    List<String> displayLanguages;
    PreferenceManager preferenceManager;
    Context context;

    class BoardSelectHolder extends RecyclerView.ViewHolder {

        TextView boardName;
        ImageView boardselected;
        ConstraintLayout layout;

        public BoardSelectHolder(View itemView) {
            super(itemView);
            boardName = itemView.findViewById(R.id.board_name);
            boardselected = itemView.findViewById(R.id.boardselected);
            layout = itemView.findViewById(R.id.languageContainer);

        }
    }

    public LanguageSelectReyclerAdapter(Context context) {
        this.context = context;
        this.preferenceManager = new PreferenceManager(context);
        // With no stored language, the device language is used if supported, else "en", so a
        // language is stored before any row compares against it.
        if(preferenceManager.getLanguage() == null || preferenceManager.getLanguage().equalsIgnoreCase("")){
            String language = Locale.getDefault().getLanguage();
            if(!AppConstants.SUPPORTED_LANGUAGES.contains(language)){
                language = "en";
            }
            preferenceManager.setLanguage(language);
            LocaleUtil.updateResource(context);
        }
        MyApplication myApplication = (MyApplication) context.getApplicationContext();

        Set<String> languageSet = myApplication.allowedLanguages;
        // The application's cached set is preferred, and otherwise AppUtil derives one; a null set
        // leaves the list empty, giving zero rows.
        if(languageSet == null){
            languageSet = AppUtil.getAllowedLanguages(context, preferenceManager, myApplication);
        }
        displayLanguages = new ArrayList<>();
        if (languageSet != null) {
            // Iterating SUPPORTED_LANGUAGES rather than the set keeps that constant's order and
            // drops allowed codes that are not supported.
            for(String language: AppConstants.SUPPORTED_LANGUAGES)
                if(languageSet.contains(language))
                    displayLanguages.add(language);
        }
    }

    @Override
    public int getItemCount() {
        return displayLanguages != null ? displayLanguages.size() : 0;
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The adapter is raw, so this cast routes each bind to the typed overload below.
        onBindViewHolder((BoardSelectHolder)holder,position);
    }

    public void onBindViewHolder(@NonNull BoardSelectHolder holder, int pos) {




        String lang = displayLanguages.get(pos);
        Locale newLocale = new Locale(lang);
        // Each language is named in its own locale, e.g. "fr" gives "français", which capitalize
        // turns into "Français".
        String boardStr = newLocale.getDisplayLanguage(newLocale);


        holder.boardName.setText(StringUtils.capitalize(boardStr));

        // A case-insensitive match against the stored code decides which row is highlighted.
        if (preferenceManager.getLanguage().equalsIgnoreCase(displayLanguages.get(pos))) {
            holder.boardselected.setVisibility(View.VISIBLE);
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.language_select_bg));
            holder.boardName.setTextColor(context.getResources().getColor(R.color.white) );

        } else {
            holder.boardselected.setVisibility(View.GONE);
            holder.layout.setBackground(context.getResources().getDrawable(R.drawable.bottom_border));
            holder.boardName.setTextColor(context.getResources().getColor(R.color.black) );

        }

        holder.itemView.setOnClickListener( (v)->
                {
                    preferenceManager.setLanguage(lang);
                    LocaleUtil.updateResource(context);
                    ((MyApplication)context.getApplicationContext()).getFirebaseAnalytics().setUserProperty("selected_language",lang);
                    // A full refresh is needed because both the newly chosen row and the
                    // previously chosen row change appearance.
                    notifyDataSetChanged();
                }
        );

    }



    @NonNull
    @Override
    public BoardSelectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.board_select_item, parent, false);

        return new BoardSelectHolder(itemView);
    }
}
