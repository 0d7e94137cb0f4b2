/*
 * Shows a list of template categories for one screen type, either freshly built or read from a
 * local cache. onCreateView may create a rectangle ad and starts initHomeTemplateCategories. That
 * method runs checkFetchHomeTemplateCategories on an io thread, which compares remote-config
 * category and featured strings and stored versions with cached copies. If the cache is stale,
 * fetchHomeTemplateCategoriesAsync regroups the downloaded templates, rewrites the cache entries
 * and displays the result; otherwise the cached map is displayed or the current list is left
 * alone. The loaded-category fields record what is on screen, isDestroyed stops callbacks from
 * touching a destroyed fragment, and the hosting context supplies loading and navigation
 * callbacks.
 */
package com.evroza.postermaker.ui.view.RedesignHome;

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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.AdConfig;
import com.evroza.postermaker.data.model.EventData;
import com.evroza.postermaker.data.model.EventItem;
import com.evroza.postermaker.data.model.HomeMenuItem;
import com.evroza.postermaker.data.model.TemplateCategory;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.databinding.FragmentRedesignHomeBinding;
import com.evroza.postermaker.ui.view.Home.HomeActivity;
import com.evroza.postermaker.ui.view.Home.HomeMenuAdapter;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.MyAdUtil;
import com.evroza.postermaker.util.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Type;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.schedulers.Schedulers;
import org.apache.commons.lang3.tuple.Pair;

public class RedesignHomeFragment extends Fragment implements HomeMenuAdapter.HomeMenuListener {

    private static final String TAG = "RedesignHomeFragment";
    /**
     * Besides selecting the screen, each type value becomes a suffix of every cache key and part
     * of the remote-config key built in getRemoteCategories.
     */
    public static final String TYPE_HOME = "home";
    public static final String TYPE_TEMPLATES = "templates";
    /**
     * Bundle key written by getInstance and read in onCreate.
     */
    private static final String TYPE_KEY = "type";
    FragmentRedesignHomeBinding binding;
    private String type;
    private RedesignHomeListener listener;
    /**
     * Set in onDestroy and checked by the async callbacks and public entry points before they
     * touch the listener or binding.
     */
    private boolean isDestroyed;
    private AdView adView;
    /**
     * Both subscriptions are disposed in onDestroy; each new request stores its Disposable here.
     */
    private Disposable initHomeCategoriesSubscription;
    Disposable fetchHomeTemplateSub;
    PreferenceManager preferenceManager;

    /**
     * Remote category JSON that is currently on screen; it is cleared in onDestroyView so a
     * rebuilt view does not count as already displayed.
     */
    private String loadedTemplateCategories;
    /**
     * Category version paired with loadedTemplateCategories; both must match for
     * ALREADY_DISPLAYED.
     */
    private int loadedTemplateCategoryVersion;
    /**
     * Ad config version at the last display, so a changed ad setup forces the adapter to be
     * rebuilt.
     */
    private int displayedAdConfigVersion;

    /**
     * Decides the next action in a fixed order: ERROR when the remote string is empty or anything
     * throws, FETCH_AGAIN when the cache is missing or outdated, ALREADY_DISPLAYED when the screen
     * already matches, otherwise DISPLAY with the cached categories. It runs on an io thread.
     */
    private Pair<HomeActivity.CheckTemplateResult, List<TemplateCategory>> checkFetchHomeTemplateCategories(Context context, String type) {
        try {
            Log.d(TAG, "checkFetchHomeTemplateCategories: ");
            MyApplication application = ((MyApplication) context.getApplicationContext());
            String remoteCategories = getRemoteCategories(context, type);

            if (StringUtils.isEmpty(remoteCategories))
                return Pair.of(HomeActivity.CheckTemplateResult.ERROR, null);

            String remoteFeatured = application.getFirebaseRemoteConfig().getString("featured_templates_new");

            // A stored version that is missing or fails to parse stays 0, and 0 always leads to
            // FETCH_AGAIN below.
            Optional<String> prevVersion = AppUtil.readObjectJSON(context, "redesignHomeCategoryVersion" + type);
            int prevVersionInt = 0;
            try {
                if (prevVersion.isPresent())
                    prevVersionInt = Integer.parseInt(prevVersion.get());
            } catch (Exception e) {
                AppUtil.logException(e);
            }

            Optional<String> prevTrendingVersion = AppUtil.readObjectJSON(context, "redesignHomeTrendingVersion" + type);
            int prevTrendingVersionInt = 0;
            try {
                if (prevTrendingVersion.isPresent())
                    prevTrendingVersionInt = Integer.parseInt(prevTrendingVersion.get());
            } catch (Exception e) {
                AppUtil.logException(e);
            }

            String prevTemplateCategories = AppUtil.readObjectJSON(context, "redesignHomeCategoryMetaData" + type).orElse(null);
            String prevFeatured = AppUtil.readObjectJSON(context, "redesignHomeFeaturedMetaData" + type).orElse(null);

            PreferenceManager preferenceManager = application.getPreferenceManager();

            Log.d(TAG, "checkFetchHomeTemplateCategories: Step 2");

            //If there are no cats or content changed
            if (prevVersionInt == 0 || prevTemplateCategories == null ||
                    preferenceManager.getVersion(preferenceManager.getVersionCategory()) > prevVersionInt ||
                    preferenceManager.getTrendingVersion() > prevTrendingVersionInt ||
                    !StringUtils.equals(remoteCategories, prevTemplateCategories) ||
                    !StringUtils.equals(remoteFeatured, prevFeatured))
                return Pair.of(HomeActivity.CheckTemplateResult.FETCH_AGAIN, null);


            Log.d(TAG, "checkFetchHomeTemplateCategories: Step 3");


            //If previous and now not changed and ads not changed
            if (StringUtils.equals(loadedTemplateCategories, remoteCategories) &&
                    this.loadedTemplateCategoryVersion == prevVersionInt &&
                    this.displayedAdConfigVersion == preferenceManager.getAdConfigVersion())
                return Pair.of(HomeActivity.CheckTemplateResult.ALREADY_DISPLAYED, null);

            //It means that we need to read the data afresh
            Type typeTemplatesCategories = new TypeToken<Map<String, TemplateCategory>>() {
            }.getType();

            // Reads the map that fetchHomeTemplateCategories writes under the same type-suffixed
            // key; a missing or unreadable entry leads to a rebuild.
            Optional<Map<String, TemplateCategory>> templateTypeElements = AppUtil.readObjectJSON(getContext(),
                    "redesignHomeCategoryData" + type, typeTemplatesCategories);

            Log.d(TAG, "checkFetchHomeTemplateCategories: Step 4");

            Map<String, TemplateCategory> categoryMap = templateTypeElements.orElse(null);
            if (categoryMap == null)
                return Pair.of(HomeActivity.CheckTemplateResult.FETCH_AGAIN, null);

            // Recorded here on the worker thread, before the main thread displays the list, so a
            // later check can report ALREADY_DISPLAYED.
            this.loadedTemplateCategories = remoteCategories;
            this.loadedTemplateCategoryVersion = prevVersionInt;

            // Upcoming events are recomputed on every load because they are filtered against
            // today's date, which the cached map cannot reflect.
            populateUpcomingEvents(context, preferenceManager, categoryMap);

            Log.d(TAG, "checkFetchHomeTemplateCategories: Step 5");

            // Unlike the fetch path, this keeps only categories that have templates, so an
            // upcoming-events category with no current events is dropped here.
            List<TemplateCategory> templateCategories = categoryMap.values().stream().filter(cat -> cat.getTemplates() != null && !cat.getTemplates().isEmpty()).collect(Collectors.toList());

            Log.d(TAG, "checkFetchHomeTemplateCategories: Step 6");

            return Pair.of(HomeActivity.CheckTemplateResult.DISPLAY, templateCategories);

        } catch (Exception e) {
            AppUtil.logException(e);
            return Pair.of(HomeActivity.CheckTemplateResult.ERROR, null);
        }
    }

    /**
     * Builds a new adapter each time with the shared adView and listener, and records the ad
     * config version that checkFetchHomeTemplateCategories compares against.
     */
    private void displayCategoriesNew(List<TemplateCategory> templateCategories) {
        try {
            Log.d(TAG, "displayCategoriesNew: ");

            List<AdConfig> adConfigList = AppServerDataHandler.getInstance(getContext()).getAdConfigData();
            this.displayedAdConfigVersion = preferenceManager.getAdConfigVersion();

            RedesignHomeAdapter adapter = new RedesignHomeAdapter(templateCategories, getContext(), adConfigList,
                    preferenceManager, type, adView, listener);
            binding.templatesRecycler.setAdapter(adapter);
            binding.templatesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            // Tells the host only after the adapter and layout manager are set.
            listener.displayedCategories();
            Log.d(TAG, "displayCategoriesNew: End");
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Rebuilds categories from scratch on an io thread. It parses the remote category JSON as a
     * list, groups the downloaded templates into a map, fills upcoming events, writes five cache
     * entries and returns the categories to show. It returns empty when the remote string is empty
     * or any step throws.
     */
    private static Optional<List<TemplateCategory>> fetchHomeTemplateCategories(Context context, String type) {
        try {
            Log.d(TAG, "Processing templates to show");
            List<OnlineTemplate> templateData = AppServerDataHandler.getInstance(context).getTemplateDataDirect();

            MyApplication application = ((MyApplication) context.getApplicationContext());
            String remoteCategories = getRemoteCategories(context, type);
            if (StringUtils.isNotEmpty(remoteCategories)) {
                Type typeTemplatesCategories = new TypeToken<List<TemplateCategory>>() {
                }.getType();
                List<TemplateCategory> templateCategories = new Gson().fromJson(remoteCategories, typeTemplatesCategories);

                PreferenceManager preferenceManager = application.getPreferenceManager();
                Log.d(TAG, "Processing for template version:" + preferenceManager.getVersion("all"));

                // A JSON value that parses to null is replaced by an empty list, so grouping still
                // receives a list.
                Map<String, TemplateCategory> categoryMap = AppUtil.groupTemplates(context, templateData, templateCategories == null ? new ArrayList<>() : templateCategories,
                        11);

                populateUpcomingEvents(context, preferenceManager, categoryMap);

                // These five keys must stay in step with the reads in
                // checkFetchHomeTemplateCategories. The stored versions are the baseline for later
                // staleness checks.
                AppUtil.writeObjectJSON(context, "redesignHomeCategoryData" + type, categoryMap);
                AppUtil.writeObjectJSON(context, "redesignHomeCategoryVersion" + type, preferenceManager.getVersion(preferenceManager.getVersionCategory()));
                AppUtil.writeObjectJSON(context, "redesignHomeTrendingVersion" + type, preferenceManager.getTrendingVersion());
                AppUtil.writeObjectJSON(context, "redesignHomeCategoryMetaData" + type, remoteCategories);
                AppUtil.writeObjectJSON(context, "redesignHomeFeaturedMetaData" + type, AppUtil.getRemoteStringValue(context, "featured_templates_new"));

                // The upcoming-events category is kept even when it has no templates; every other
                // category needs at least one template.
                List<TemplateCategory> selectedCategories = categoryMap.values().stream().filter(cat -> "upcomingevents".equalsIgnoreCase(cat.getCategory()) || (cat.getTemplates() != null && !cat.getTemplates().isEmpty())).collect(Collectors.toList());

                Log.d(TAG, "fetchHomeTemplateCategories: End");
                return Optional.of(selectedCategories);
            }
            return Optional.empty();
        } catch (Exception e) {
            AppUtil.logException(e);
            return Optional.empty();
        }
    }

    /**
     * defer delays the fetch until subscription, so it runs on the io scheduler and the result
     * arrives on the main thread. An empty result only hides the loading indicator and leaves the
     * current list in place.
     */
    private void fetchHomeTemplateCategoriesAsync() {
        Log.d(TAG, "fetchHomeTemplateCategoriesAsync: ");
        listener.showLoading();
        fetchHomeTemplateSub = (Single.defer(() -> Single.just(fetchHomeTemplateCategories(getContext(), type)))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(templateCategories -> {
                    try {
                        // Returns early after onDestroy so a late result does not touch the
                        // listener or binding.
                        if (isDestroyed)
                            return;

                        listener.hideLoading();
                        if (templateCategories.isPresent()) {
                            // Marks the fresh data as displayed using the same values the check
                            // compares, so an unchanged next refresh returns ALREADY_DISPLAYED.
                            this.loadedTemplateCategories = getRemoteCategories(getContext(), type);
                            this.loadedTemplateCategoryVersion = preferenceManager.getVersion(preferenceManager.getVersionCategory());
                            displayCategoriesNew(templateCategories.get());
                        }
                    } catch (Exception e) {
                        AppUtil.logException(e);
                    }
                }, throwable -> {
                    listener.hideLoading();
                    AppUtil.logException(throwable);
                });
    }

    /**
     * The type is passed in arguments rather than a field so it survives fragment recreation.
     */
    public static RedesignHomeFragment getInstance(String type) {
        RedesignHomeFragment homeFragment = new RedesignHomeFragment();

        Bundle args = new Bundle();
        args.putString(TYPE_KEY, type);
        homeFragment.setArguments(args);

        return homeFragment;
    }

    private static String getRemoteCategories(Context context, String type) {
        // Builds the key by substitution: type "home" gives "home_home_categories" and type
        // "templates" gives "home_templates_categories".
        return AppUtil.getRemoteStringValue(context, "home_placeholder_categories".replace("placeholder", type));
    }

    /**
     * Hides the refresh layout and runs the check off the main thread. Only FETCH_AGAIN and
     * DISPLAY change the screen; ERROR and ALREADY_DISPLAYED leave it as it is.
     */
    private void initHomeTemplateCategories() {
        try {
            Log.d(TAG, "initHomeTemplateCategories: ");
            listener.showLoading();

            binding.refreshLayout.setVisibility(View.GONE);
            // defer moves the whole check, including cache file reads, onto the io scheduler.
            initHomeCategoriesSubscription = (Single.defer(() -> Single.just(checkFetchHomeTemplateCategories(getContext(), type))))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        try {
                            if (isDestroyed)
                                return;

                            listener.hideLoading();
                            if (result.getKey() == HomeActivity.CheckTemplateResult.FETCH_AGAIN)
                                fetchHomeTemplateCategoriesAsync();
                            else if (result.getKey() == HomeActivity.CheckTemplateResult.DISPLAY) {
                                if (result.getValue() != null)
                                    displayCategoriesNew(result.getValue());
                            }
                        } catch (Exception e) {
                            AppUtil.logException(e);
                        }
                    }, throwable -> {
                        listener.hideLoading();
                        AppUtil.logException(throwable);
                    });
        } catch (Exception e) {
            AppUtil.logException(e);
            listener.hideLoading();
        }
    }

    //Populate upcomingEvents templates
    private static void populateUpcomingEvents(Context context, PreferenceManager preferenceManager, Map<String, TemplateCategory> categoryMap) {
        try {
            Log.d(TAG, "populateUpcomingEvents: ");
            // Acts only when the map has an "upcomingevents" category, and it changes that
            // category's templates in place.
            if (categoryMap.containsKey("upcomingevents")) {

                EventData eventData = AppServerDataHandler.getInstance(context).getEventData();
                Log.d(TAG, "populateUpcomingEvents: Read file end");
                if (eventData != null && eventData.getEvents() != null) {
                    String countryCode = AppUtil.getCountry(context);
                    String lang = preferenceManager.getLanguage();
                    LocalDate nowDate = LocalDate.now();

                    // Keeps events dated today or later whose country and language lists are null
                    // or contain the device values. It takes at most the first 20 in list order
                    // and turns each into a template that carries only a name and a category to
                    // open.
                    List<OnlineTemplate> templates = eventData.getEvents()
                            .stream()
                            .filter(eventItem -> !eventItem.getDate().isBefore(nowDate) &&
                                    (eventItem.getCountry() == null || eventItem.getCountry().contains(countryCode)) &&
                                    (eventItem.getLang() == null || eventItem.getLang().contains(lang)))
                            .limit(20)
                            .map(eventItem -> {
                                OnlineTemplate onlineTemplate = new OnlineTemplate();
                                onlineTemplate.setCategoryToOpen(eventItem.getCat());
                                onlineTemplate.setName(eventItem.getName());
                                return onlineTemplate;
                            })
                            .collect(Collectors.toList());

                    TemplateCategory templateCategory = categoryMap.get("upcomingevents");

                    // When no event qualifies, the category's existing templates are left
                    // unchanged.
                    if (!templates.isEmpty() && templateCategory != null)
                        templateCategory.setTemplates(templates);
                }
            }
            Log.d(TAG, "populateUpcomingEvents: end");
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Reruns the cache check; it does nothing once the fragment is destroyed.
     */
    public void doRefresh() {
        try {
            if (!isDestroyed)
                initHomeTemplateCategories();
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host implements the interface.
        if (context instanceof RedesignHomeListener)
            listener = (RedesignHomeListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing type argument falls back to TYPE_HOME. Without any arguments, type stays null.
        if (getArguments() != null)
            type = getArguments().getString(TYPE_KEY, TYPE_HOME);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        binding = FragmentRedesignHomeBinding.inflate(inflater, container, false);
        if (getContext() != null) {
            preferenceManager = ((MyApplication) getContext().getApplicationContext()).getPreferenceManager();

            // The ad view is created only when the network is available and both remote flags are
            // true; otherwise adView stays null when it is passed to the adapter.
            if (AppUtil.isNetworkAvailable(getContext()) && AppUtil.getRemoteBooleanValue(getContext(), "show_ad")
                    && AppUtil.getRemoteBooleanValue(getContext(), "show_home_ad_v4")) {
                this.adView = new AdView(getContext());
                this.adView.setAdUnitId(AppUtil.getRemoteStringValue(getContext(), "home_rectangle_ad_id"));
                this.adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                AdRequest request = new AdRequest.Builder()
                        .build();
                this.adView.loadAd(request);
            }

            // The first load runs as soon as the view is inflated, and the refresh button repeats
            // the same check.
            initHomeTemplateCategories();
            binding.refreshButton.setOnClickListener(v -> initHomeTemplateCategories());
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is set before disposal so any result already queued on the main thread returns
        // early.
        this.isDestroyed = true;
        AppUtil.disposeSubscription(initHomeCategoriesSubscription);
        AppUtil.disposeSubscription(fetchHomeTemplateSub);
    }

    @Override
    public void onDestroyView() {
        // The ad is destroyed with the view. Clearing loadedTemplateCategories makes the next view
        // load display its list instead of stopping at ALREADY_DISPLAYED with an empty recycler.
        MyAdUtil.destroyBannerAd(adView);
        this.adView = null;
        this.loadedTemplateCategories = null;
        super.onDestroyView();
    }

    @Override
    public void onMenuSelected(HomeMenuItem menuItem) {
        // Forwards menu choices from HomeMenuAdapter to the host.
        listener.onMenuSelected(menuItem);
    }

    /**
     * Shows the refresh layout that initHomeTemplateCategories hides.
     */
    public void showRefresh() {
        try {
            if (!isDestroyed)
                binding.refreshLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Implemented by the host activity and also handed to RedesignHomeAdapter, which uses it for
     * navigation from list items.
     */
    public interface RedesignHomeListener {
        void onMenuSelected(HomeMenuItem item);

        void displayedCategories();

        void onShowFeature(String title, String category);

        void onShowTagList();

        void showLoading();

        void hideLoading();

        void onShowPreview(OnlineTemplate template, String category, int position);

        FragmentManager getHomeFragmentManager();

        void showAllTemplates();

        void openSavedFile(String fileUrl, String fileName);

        void onShowEventList();

        void onShowSingleCategory(String key);
    }
}
