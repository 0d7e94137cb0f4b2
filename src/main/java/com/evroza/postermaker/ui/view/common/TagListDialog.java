/*
 * Shows a full-screen, searchable list of every distinct category and tag found across all
 * templates and reports the tapped one to the host activity. getUniqueCategories builds the list
 * on an IO thread; the result reaches the main thread, is stored in uniqueCategoryList, and
 * setData wraps it in a HomeMenuAdapter. The search box then replaces the adapter's menuList with
 * a filtered copy of uniqueCategoryList on each text change. The host activity must implement
 * TagListListener, which onAttach checks by casting.
 */
package com.evroza.postermaker.ui.view.common;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.HomeMenuItem;
import com.evroza.postermaker.ui.view.Home.HomeMenuAdapter;
import com.evroza.postermaker.util.AppUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class TagListDialog extends DialogFragment {

    /**
     * Implemented by the host activity; receives the value of the tapped menu item.
     */
    public interface TagListListener {
        void onCategorySelected(String category);
    }

    Disposable subscription;
    RecyclerView templatesRecycler;

    HomeMenuAdapter homeMenuAdapter;
    /**
     * The full, unfiltered list; search filters always start from it, so deleting query text
     * brings back items that were hidden.
     */
    List<HomeMenuItem> uniqueCategoryList;

    private TagListListener templateListListener;

    /**
     * Returns Optional.empty only when reading or processing the template data throws, so the
     * caller keeps whatever list it had. Example: category "Sale, Food" with tag "food" becomes
     * "Sale, Food,food", splits into "Sale", " Food", "food", trims to "Sale", "Food", "food",
     * sorts to "Food", "Sale", "food" (uppercase before lowercase), and distinct keeps all three
     * because matching is case-sensitive.
     */
    private Optional<List<HomeMenuItem>> getUniqueCategories() {
        try {
            // Categories and tags of all templates, split on commas, trimmed, sorted and de-duplicated
            List<HomeMenuItem> uniqueTemplateCategoryList = AppServerDataHandler.getInstance(getContext()).getTemplateDataDirect().parallelStream()
                    .map(t -> {
                        try {
                            String category = t.getCategory();
                            List<String> tokens = new ArrayList<>();
                            // A template with an empty category contributes no tokens at all, even
                            // when its tag is set.
                            if (StringUtils.isNotEmpty(category)) {
                                if (StringUtils.isNotEmpty(t.getTag())) {
                                    category = category + "," + t.getTag();
                                }
                                tokens = Arrays.asList(category.split(","));
                            }
                            return tokens;
                        } catch (Exception e) {
                            AppUtil.logException(e);
                        }
                        // A template whose processing throws contributes an empty list, so one bad
                        // template does not abort the whole stream.
                        return new ArrayList<String>();
                    })
                    .flatMap(Collection::stream)
                    .map(StringUtils::trim)
                    .filter((s) -> {
                        // After trimming, a blank token is already empty, so both checks drop
                        // whitespace-only and empty entries such as those from "a,,b".
                        return StringUtils.isNotEmpty(s) && StringUtils.isNotBlank(s);
                    })
                    .sorted()
                    .distinct()
                    .map(tag -> new HomeMenuItem(AppUtil.getTitleFromId(getContext(), tag, null, null, tag), tag))
                    .collect(Collectors.toList());
            return Optional.of(uniqueTemplateCategoryList);
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        return Optional.empty();
    }


    private void setData() {
        try {
            // Requires uniqueCategoryList and templatesRecycler to be set; it is only called from
            // the load callback after the list is stored.
            homeMenuAdapter = new HomeMenuAdapter(getContext(), uniqueCategoryList, "theme4", (menuItem) -> {
                templateListListener.onCategorySelected(menuItem.getValue());
            });
            templatesRecycler.setAdapter(homeMenuAdapter);
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        try {
            // Fails fast with a ClassCastException if the host activity does not implement the
            // listener, since tapping an item would otherwise have nowhere to report.
            templateListListener = (TagListListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement TemplateListListener");
        }
    }

    /**
     * Removes a previous instance with the same tag first so only one tag list is shown; any
     * exception while showing is logged, not thrown.
     */
    public static void showDialog(FragmentManager fragmentManager) {
        try {
            Fragment prev = fragmentManager.findFragmentByTag("fragment_tag_list");

            if (prev != null) {
                fragmentManager.beginTransaction().remove(prev).commit();
            }

            DialogFragment dialogFragment = new TagListDialog();
            dialogFragment.show(fragmentManager, "fragment_tag_list");
        } catch (Exception e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            View inflatedView = inflater.inflate(R.layout.fragment_tag_list, container, false);

            SearchView searchView = inflatedView.findViewById(R.id.searchBox);
            searchView.setActivated(false);
            searchView.setIconified(false);
            // Expands the search box straight away so the user can type without tapping the search
            // icon first.
            searchView.onActionViewExpanded();

            searchView.setSubmitButtonEnabled(false);
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    try {
                        // Typing before the categories have loaded does nothing, since
                        // uniqueCategoryList is still null.
                        if (uniqueCategoryList != null && newText != null) {
                            (homeMenuAdapter).menuList = (uniqueCategoryList.stream()
                                    .filter(item -> item != null &&
                                            StringUtils.containsIgnoreCase(item.getDisplayName(), newText))
                                    .collect(Collectors.toList()));
                            homeMenuAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        AppUtil.logException(e);
                    }
                    // Returning false leaves the SearchView's default handling of the text change
                    // in place.
                    return false;
                }
            });

            // The result is delivered on the main thread after onCreateView has returned, so
            // templatesRecycler, assigned further down, is set by the time setData runs.
            subscription = Single.defer(() -> {
                        return Single.just(getUniqueCategories());
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(uniqueTags -> {
                        uniqueTags.ifPresent((templates) -> {
                            uniqueCategoryList = templates;
                            setData();
                        });
                    }, e -> {
                        AppUtil.logException(e);
                    });

            templatesRecycler = inflatedView.findViewById(R.id.tagRecycler);
            // A vertical single-column list, unlike the grid used for sticker packages.
            templatesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

            inflatedView.findViewById(R.id.backButton).setOnClickListener(v -> {
                try {
                    dismiss();
                } catch (Exception e) {
                }
            });

            return inflatedView;
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        return null;
    }


    @Override
    public void onDestroy() {
        // Hands the category load's Disposable to AppUtil.disposeSubscription when the fragment is
        // destroyed.
        AppUtil.disposeSubscription(subscription);
        super.onDestroy();
    }
}
