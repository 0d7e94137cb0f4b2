/*
 * Shows a full-screen dialog that sorts saved offline templates and fetched online templates into
 * category pages of a tabbed ViewPager. The static helpers replace any dialog under the same tag
 * and may pass one category name. onCreate loads both template lists and reads that name.
 * onCreateView merges the lists, resolves the name against the application's category list, and
 * uses getTemplatesByCategory to build the ordered pages. Category lists and ad configs come from
 * MyApplication, with null treated as empty.
 */
package com.evroza.postermaker.ui.view.common;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.AdConfig;
import com.evroza.postermaker.data.model.TemplateCategory;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment that groups templates into per-category pages; a requested category is either
 * preselected among all tabs or shown alone.
 */
public class TemplateListDialog extends DialogFragment {

    /**
     * Filled in onCreate and read in onCreateView, so both lists are loaded before any view is
     * built.
     */
    List<OnlineTemplate> offlineTemplates;
    List<OnlineTemplate> onlineTemplates;
    /**
     * Stays null when the dialog is opened without arguments, which the emptiness check in
     * onCreateView treats like no category.
     */
    String category;
    Context context;

    /**
     * Removes any dialog already under "fragment_template" so only one is shown. An
     * IllegalStateException, such as one from showing after the host saved its state, is logged
     * rather than thrown.
     */
    public static void showDialog(FragmentManager fragmentManager) {
        try {
            Fragment prev = fragmentManager
                    .findFragmentByTag("fragment_template");
            if (prev != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(prev);
                ft.commit();
            }
            TemplateListDialog f = new TemplateListDialog();
            f.show(fragmentManager, "fragment_template");
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    /**
     * Same replace-then-show steps as showDialog, but stores the category name in the arguments
     * for onCreate to read.
     */
    public static void showCategoryDialog(FragmentManager fragmentManager, String category) {
        try {
            Fragment prev = fragmentManager
                    .findFragmentByTag("fragment_template");
            if (prev != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(prev);
                ft.commit();
            }
            TemplateListDialog f = new TemplateListDialog();
            Bundle args = new Bundle();
            args.putString("category", category);
            f.setArguments(args);
            f.show(fragmentManager, "fragment_template");
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 keeps the normal frame while the platform full-screen theme removes the title
        // bar.
        setStyle(0, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        offlineTemplates = AppServerDataHandler.getInstance(getContext()).getOfflineTemplateData();
        onlineTemplates = AppServerDataHandler.getInstance(getContext()).getTemplateDataDirect();
        if (getArguments() != null) {
            category = getArguments().getString("category", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        new PreferenceManager(getContext());
        View view = inflater.inflate(R.layout.fragment_template_list_dialog, container, false);

        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabs);

        // Offline templates come first, so they lead every category page they belong to.
        List<OnlineTemplate> appTemplates = new ArrayList<>();
        appTemplates.addAll(offlineTemplates);
        appTemplates.addAll(onlineTemplates);

        getContext().getResources().getStringArray(R.array.template_category_list);
        List<TemplateCategory> categories = ((MyApplication)getContext().getApplicationContext()).getTemplateCategories();
        if (categories == null) {
            categories = new ArrayList<>();
        }

        // Stays -1 when no category was given or the name is unknown; otherwise it is the tab
        // position, taken from the same category order the map keeps.
        int selectedIndex = -1;
        TemplateCategory selectedCategory = new TemplateCategory();
        // For a known category, selectedCategory stays without a name, so every category still
        // gets a page and the tab at selectedIndex is preselected.
        if (StringUtils.isNotEmpty(category)) {
            for (TemplateCategory item: categories) {
                if (StringUtils.equals(item.getCategory(), category)) {
                    selectedIndex = categories.indexOf(item);
                    break;
                }
            }
            // Unknown category: show it alone without tabs
            if (selectedIndex == -1) {
                selectedCategory.setCategory(category);
                tabLayout.setVisibility(View.GONE);
            }
        }

        // The map is a LinkedHashMap, so values() gives pages in category-list order.
        Map<String, TemplateCategory> map = getTemplatesByCategory(appTemplates, selectedCategory);


        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getContext(), getChildFragmentManager(), new ArrayList<>(map.values()));
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        viewPager.setAdapter(sectionsPagerAdapter);
        viewPager.setCurrentItem(selectedIndex);
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-applied on each resume so the dialog window spans the full screen width.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Builds one entry per category name, keyed by that name, and fills each entry's template list
     * from appTemplates. The category objects from getTemplateCategories are given new lists here,
     * so their earlier templates are replaced.
     */
    private Map<String, TemplateCategory> getTemplatesByCategory(List<OnlineTemplate> appTemplates,
                                                                 TemplateCategory selectedCategory) {
        Log.d("TemplateDialog", "TemplateDialog - getTemplatesByCategory");

        MyApplication application = ((MyApplication)getContext().getApplicationContext());
        List<TemplateCategory> categories = application.getTemplateCategories() != null ?
                application.getTemplateCategories() :
                new ArrayList<>();
        List<AdConfig> adConfigs = application.getAdConfigs() != null ?
                application.getAdConfigs() :
                new ArrayList<>();

        List<TemplateCategory> list = categories;
        // A named selectedCategory limits the result to that one page, giving the single-page case
        // in onCreateView.
        if (StringUtils.isNotEmpty(selectedCategory.getCategory())) {
            list = Arrays.asList(selectedCategory);
        }

        Map<String, TemplateCategory> map = new LinkedHashMap<>();
        for (TemplateCategory category : list) {
            if (StringUtils.equals(category.getCategory(), "all")) {
                // "all" holds every template, sharing appTemplates, and "latest" a copy of the
                // online ones. Every other category starts empty and is filled by the loop below.
                category.setTemplates(appTemplates);
            } else if (StringUtils.equals(category.getCategory(), "latest")) {
                category.setTemplates(new ArrayList<>(onlineTemplates));
            } else {
                category.setTemplates(new ArrayList<>());
            }
            // A repeated name overwrites the earlier object but keeps the key's first position in
            // the map.
            map.put(category.getCategory(), category);
        }

        for (OnlineTemplate template : appTemplates) {
            // A template is featured if its flag is "Y" or the last part of its URL is in the
            // application's featured list. It is added only when a "featured" category exists, and
            // without a duplicate check.
            if (StringUtils.equals("Y", template.getFeatured()) ||
                    (application.getFeaturedTemplates() != null && application.getFeaturedTemplates().contains(AppUtil.getTemplateLastPart(template.getTemplateUrl())))) {
                TemplateCategory category = map.get("featured");
                if (category != null) {
                    category.getTemplates().add(template);
                }
            }

            // Splits a comma-separated field and trims and lowercases each part. For example, "
            // Birthday, Sale" gives "birthday" and "sale", which match only lowercase category
            // keys.
            String[] appTemplateCategories = StringUtils.split(template.getCategory(), ",");
            if (appTemplateCategories != null && appTemplateCategories.length > 0) {
                for (String appTemplateCategory : appTemplateCategories) {
                    appTemplateCategory = StringUtils.lowerCase(
                            StringUtils.trim(appTemplateCategory));
                    if (map.containsKey(appTemplateCategory) && map.get(appTemplateCategory) != null) {
                        List<OnlineTemplate> templates = map.get(appTemplateCategory).getTemplates();
                        // The contains check stops a template from being added twice when a name
                        // repeats. It also skips templates already in the "all" list, which holds
                        // every template.
                        if (templates != null && !templates.contains(template)) {
                            templates.add(template);
                        }
                    }
                }
            }
        }

        //Find pro category and set the pro label.
        for (AdConfig adConfig : adConfigs) {
            // Only categories present in the map are flagged. A category with no ad config keeps
            // its current pro flag, since nothing here resets it.
            if (map.containsKey(adConfig.getCategory())) {
                TemplateCategory category = map.get(adConfig.getCategory());
                category.setContainsProAd(true);
            }
        }

        return map;
    }
}
