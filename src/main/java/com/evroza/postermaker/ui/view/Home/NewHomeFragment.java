/*
 * Builds the home screen from static menu entries plus template categories that come from a local
 * cache or are rebuilt from the template server. initHomeTemplateCategories runs
 * checkFetchHomeTemplateCategories on an IO thread. Depending on its verdict it shows the cached
 * categories, does nothing, or starts fetchHomeTemplateCategoriesAsync. That fetch regroups the
 * downloaded templates, writes the cache entries the check reads on its next run, and then
 * displays them. The loaded* fields record what is on screen, so a repeat check with unchanged
 * data is skipped, and all loading, navigation and "categories shown" signals go through the
 * hosting NewHomeListener.
 */
package com.evroza.postermaker.ui.view.Home;

import io.reactivex.rxjava3.disposables.Disposable;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.HomeMenuItem;
import com.evroza.postermaker.data.model.TemplateCategory;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.databinding.FragmentSimpleHomeBinding;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Single;
import org.apache.commons.lang3.tuple.Pair;

public class NewHomeFragment extends Fragment implements HomeMenuAdapter.HomeMenuListener {

    /**
     * Set only when the host context implements NewHomeListener; every loading, navigation and
     * display callback in this fragment goes through it.
     */
    private NewHomeListener listener;
    /**
     * Set in onDestroy and checked first by both subscribers, so a result arriving after
     * destruction touches neither the listener nor the views.
     */
    private boolean isDestroyed;
    Disposable fetchHomeTemplateSub;
    private Disposable initHomeCategoriesSubscription;
    /**
     * Remote category string and template version that the current adapter was built from;
     * checkFetchHomeTemplateCategories returns ALREADY_DISPLAYED while both still match.
     */
    private String loadedTemplateCategories;
    private int loadedTemplateCategoryVersion;
    PreferenceManager preferenceManager;
    FragmentSimpleHomeBinding binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NewHomeListener) listener = (NewHomeListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSimpleHomeBinding.inflate(inflater, container, false);

        // When getContext() is null, everything that needs a context is skipped and only the
        // inflated, empty layout is returned.
        if (getContext() != null) {
            preferenceManager = ((MyApplication) getContext().getApplicationContext()).getPreferenceManager();
            HomeHelper.createStaticHomeMenus(binding.homeMenuList, getContext(), preferenceManager, this);
            initHomeTemplateCategories();

            // The button reruns the whole check, so a still-valid cache is redisplayed without a
            // network fetch unless it is already on screen.
            binding.refreshButton.setOnClickListener(view -> initHomeTemplateCategories());
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
        // Both subscriptions are disposed so background work still running no longer delivers
        // results to this fragment.
        AppUtil.disposeSubscription(initHomeCategoriesSubscription);
        AppUtil.disposeSubscription(fetchHomeTemplateSub);
    }

    @Override
    public void onMenuSelected(HomeMenuItem menuItem) {
        listener.onMenuSelected(menuItem);
    }

    private void initHomeTemplateCategories() {
        try {
            // The refresh panel is hidden at the start of every attempt; showRefresh is the only
            // place that makes it visible again.
            binding.refreshLayout.setVisibility(View.GONE);
            listener.showLoading();
            // defer makes the cache check run at subscription time on the IO scheduler rather than
            // on the main thread while the chain is built.
            initHomeCategoriesSubscription = Single.defer(() ->
                            Single.just(checkFetchHomeTemplateCategories(getContext())))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        Pair<HomeActivity.CheckTemplateResult, List<TemplateCategory>> pair = result;
                        try {
                            // Returning here also skips hideLoading, so for a destroyed fragment
                            // the loading state is left to the host.
                            if (isDestroyed) return;
                            listener.hideLoading();
                            // ALREADY_DISPLAYED and ERROR match neither branch, and neither does
                            // DISPLAY with a null list, so in those cases only the loading
                            // indicator is hidden.
                            if (pair.getKey() == HomeActivity.CheckTemplateResult.FETCH_AGAIN) {
                                fetchHomeTemplateCategoriesAsync();

                            } else if (pair.getKey() == HomeActivity.CheckTemplateResult.DISPLAY && pair.getValue() != null) {
                                displayCategoriesNew(pair.getValue());
                            }
                        } catch (Exception e) {
                            AppUtil.logException(e);
                        }
                    }, error -> {
                        listener.hideLoading();
                        AppUtil.logException(error);
                    });

        } catch (Exception e) {
            AppUtil.logException(e);
            listener.hideLoading();
        }
    }

    /**
     * Decides whether the cached categories can be shown, using the values
     * fetchHomeTemplateCategories stored on its last successful run. It returns FETCH_AGAIN when
     * the cache is missing or stale, ALREADY_DISPLAYED when the same data is already on screen,
     * DISPLAY with the non-empty categories otherwise, and ERROR if anything throws.
     */
    private Pair<HomeActivity.CheckTemplateResult, List<TemplateCategory>> checkFetchHomeTemplateCategories(Context context) {
        try {
            MyApplication application = (MyApplication) context.getApplicationContext();

            String newCategories = application.getFirebaseRemoteConfig().getString("home_template_categories_new");
            String featuredUris = application.getFirebaseRemoteConfig().getString("featured_templates_new");

            Object templateVersionObj = AppUtil.readObject(context, "homeCategoryDataTemplateVersionNew");
            // A missing stored version reads as 0, and the staleness test below treats 0 as no
            // cache.
            int templateVersion = templateVersionObj != null ? (int) templateVersionObj : 0;

            Object trendingVersionObj = AppUtil.readObject(context, "homeCategoryTrendingTemplateVersionNew");
            int trendingVersion = trendingVersionObj != null ? (int) trendingVersionObj : 0;

            String readCategory = (String) AppUtil.readObject(context, "homeCategoryDataTemplateCategoryNew");
            String categoryMetaData = (String) AppUtil.readObject(context, "homeCategoryMetaDataNew");
            String featuredMetaData = (String) AppUtil.readObject(context, "homeFeaturedMetaDataNew");

            PreferenceManager preferenceManager = application.getPreferenceManager();

            // Cached categories are only valid while versions, version category and remote metadata are unchanged
            if (readCategory == null ||
                    templateVersion == 0 ||
                    categoryMetaData == null ||
                    preferenceManager.getVersion(readCategory) > templateVersion ||
                    preferenceManager.getTrendingVersion() > trendingVersion ||
                    !StringUtils.equals(readCategory, preferenceManager.getVersionCategory()) ||
                    !StringUtils.equals(newCategories, categoryMetaData) ||
                    !StringUtils.equals(featuredUris, featuredMetaData)) {

                // Example: the cache was written at version 5 for the stored category; if the
                // preference manager now reports 6 for that category, 6 > 5 and a fetch follows,
                // while a reported 5 keeps the cache. Any change in the live remote category or
                // featured strings also forces a fetch.
                return Pair.of(HomeActivity.CheckTemplateResult.FETCH_AGAIN, null);
            }

            // This compares against in-memory fields, so it only short-circuits within one
            // fragment instance; a new instance always reaches DISPLAY or FETCH_AGAIN.
            if (StringUtils.equals(loadedTemplateCategories, newCategories) && loadedTemplateCategoryVersion == templateVersion) {
                return Pair.of(HomeActivity.CheckTemplateResult.ALREADY_DISPLAYED, null);
            }

            Map<String, TemplateCategory> homeCategoryMap = (Map<String, TemplateCategory>) AppUtil.readObject(getContext(), "homeCategoryDataNew");
            // The metadata can be present while the map is not, so a missing map also triggers a
            // full fetch.
            if (homeCategoryMap == null) {
                return Pair.of(HomeActivity.CheckTemplateResult.FETCH_AGAIN, null);
            }
            // Recorded before the list is returned, so the next check with unchanged data reports
            // ALREADY_DISPLAYED.
            this.loadedTemplateCategories = newCategories;
            this.loadedTemplateCategoryVersion = templateVersion;
            // Categories with a null or empty template list are dropped, the same filter
            // fetchHomeTemplateCategories applies.
            List<TemplateCategory> homeCategories = homeCategoryMap
                    .values().stream().filter(templateCategory -> templateCategory.getTemplates() != null && !templateCategory.getTemplates().isEmpty())
                    .collect(Collectors.toList());
            return Pair.of(HomeActivity.CheckTemplateResult.DISPLAY, homeCategories);
        } catch (Exception e) {
            AppUtil.logException(e);
            return Pair.of(HomeActivity.CheckTemplateResult.ERROR, null);
        }
    }

    /**
     * Downloads the templates through the server handler, groups them into the app's home
     * categories and persists the result under the keys checkFetchHomeTemplateCategories reads. It
     * is static and takes the context explicitly, so it uses no fragment state. Any exception is
     * logged and yields an empty Optional.
     */
    private static Optional<List<TemplateCategory>> fetchHomeTemplateCategories(Context context) {
        try {
            Log.d("Home", "Processing templates to show");
            List<OnlineTemplate> onlineTemplates = AppServerDataHandler.getInstance(context).getTemplateDataDirect();
            MyApplication application = (MyApplication) context.getApplicationContext();
            List<TemplateCategory> homeCategories = application.getHomeTemplateCategories();
            PreferenceManager preferenceManager = application.getPreferenceManager();
            Log.d("Home", "Processing for template version:" + preferenceManager.getVersion("all"));

            //Get Templates and split them by Categories.
            Map<String, TemplateCategory> homeCategoryMap = AppUtil.groupTemplates(context, onlineTemplates, homeCategories == null ? new ArrayList<>() : homeCategories, 11);
            AppUtil.writeObject(context, "homeCategoryDataNew", homeCategoryMap);
            // Stores the version for the current version category, which is itself stored two
            // lines below; the later check compares getVersion of that stored category against
            // this number.
            AppUtil.writeObject(context, "homeCategoryDataTemplateVersionNew", preferenceManager.getVersion(preferenceManager.getVersionCategory()));
            AppUtil.writeObject(context, "homeCategoryTrendingTemplateVersionNew", preferenceManager.getTrendingVersion());
            AppUtil.writeObject(context, "homeCategoryDataTemplateCategoryNew", preferenceManager.getVersionCategory());
            // The stored metadata must later equal the live remote strings for the cache to stay
            // valid.
            AppUtil.writeObject(context, "homeCategoryMetaDataNew", AppUtil.getRemoteStringValue(context, "home_template_categories_new"));
            AppUtil.writeObject(context, "homeFeaturedMetaDataNew", AppUtil.getRemoteStringValue(context, "featured_templates_new"));

            return Optional.of(homeCategoryMap.values().stream().filter(templateCategory ->
                    templateCategory.getTemplates() != null && !templateCategory.getTemplates().isEmpty()
            ).collect(Collectors.toList()));

        } catch (Exception e) {
            AppUtil.logException(e);
            return Optional.empty();
        }
    }

    /**
     * Runs the full fetch on the IO scheduler and displays the result on the main thread. An empty
     * result only hides the loading indicator and leaves whatever was shown before.
     */
    private void fetchHomeTemplateCategoriesAsync() {
        // Shown again because initHomeTemplateCategories has already hidden the indicator before
        // calling here.
        listener.showLoading();
        fetchHomeTemplateSub = Single.defer(() ->
                        Single.just(fetchHomeTemplateCategories(getContext())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    Optional<List<TemplateCategory>> optional = result;
                    try {
                        if (isDestroyed) return;
                        listener.hideLoading();
                        if (optional.isPresent()) {
                            // Recorded after a successful fetch so the next check can report
                            // ALREADY_DISPLAYED instead of rebuilding the adapter.
                            this.loadedTemplateCategories = AppUtil.getRemoteStringValue(getContext(), "home_template_categories_new");
                            this.loadedTemplateCategoryVersion = preferenceManager.getVersion(preferenceManager.getVersionCategory());
                            displayCategoriesNew(optional.get());
                        }
                    } catch (Exception e) {
                        AppUtil.logException(e);
                    }
                }, error -> {
                    listener.hideLoading();
                    AppUtil.logException(error);
                });

    }

    /**
     * Builds a new adapter on each call instead of updating the old one, then tells the host that
     * the categories are visible.
     */
    private void displayCategoriesNew(List<TemplateCategory> templateCategories) {
        try {
            NewHomeAdapter newHomeAdapter = new NewHomeAdapter(templateCategories, getContext(), listener);
            binding.templatesRecycler.setAdapter(newHomeAdapter);
            binding.templatesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            listener.displayedCategories();
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }


    /**
     * Callbacks the hosting context must implement; SavedFragment uses the same interface, and
     * NewHomeAdapter also receives it.
     */
    public interface NewHomeListener {
        void onMenuSelected(HomeMenuItem menuItem);

        FragmentManager getHomeFragmentManager();

        void onShowSingleCategory(String category);

        void onShowTagList();

        void onShowPreview(OnlineTemplate onlineTemplate, String transitionName, int position);

        void openSavedFile(String fileName, String absolutePath);

        void displayedCategories();

        void showLoading();

        void hideLoading();
    }

    /**
     * Lets the host rerun the check from outside; the call is ignored once the fragment is
     * destroyed.
     */
    public void doRefresh() {
        try {
            if(!isDestroyed)initHomeTemplateCategories();
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
    }

    /**
     * Shows the refresh panel, which the next initHomeTemplateCategories call hides again.
     */
    public void showRefresh() {
        try {
            if(!isDestroyed)binding.refreshLayout.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
    }
}
