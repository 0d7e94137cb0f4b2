/*
 * Drives the home screen's single vertical list: five fixed rows (banner, premium warning, static
 * menus and promotions, upcoming events, saved designs) followed by one row per template category.
 * Callers hand data in through the setters. After that, the position decides the view type, the
 * type decides which holder layout is inflated, and binding passes the holder and the stored lists
 * to HomeHelper. The two listeners given to the constructor are passed through to HomeHelper, so
 * rows can reach the host for navigation, the fragment manager and the shared ad view.
 */
package com.evroza.postermaker.ui.view.common;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.AdConfig;
import com.evroza.postermaker.data.model.EventItem;
import com.evroza.postermaker.data.model.FileVO;
import com.evroza.postermaker.data.model.TemplateCategory;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.ui.view.Home.HomeHelper;
import com.evroza.postermaker.ui.view.Home.HomeMenuAdapter;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;
import com.evroza.postermaker.util.PromotionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeMainAdapter extends RecyclerView.Adapter {

    /**
     * View type ids double as row positions for the fixed rows. TEMPLATES_SECTION is both the type
     * of every category row and, being 5, the position of the first one.
     */
    public static final int BANNER_SECTION = 0;
    /**
     * Count of fixed rows before the category rows. getItemCount starts from it before any
     * categories arrive, and setCategoryData adds the category count to it.
     */
    public static final int TOTAL_SECTION_EXCEPT_TEMPLATES = 5;
    public static final int PREMIUM_WARNING_SECTION = 1;
    public static final int STATIC_SECTION_SECTION = 2;
    public static final int UPCOMING_EVENTS_SECTION = 3;
    public static final int SAVED_DESIGN_SECTION = 4;
    public static final int TEMPLATES_SECTION = 5;

    /**
     * Each index equals its section constant, so getItemViewType returns the position itself for
     * positions 0 to 4.
     */
    public static final int BANNER_INDEX = BANNER_SECTION;
    public static final int PREMIUM_WARNING_INDEX = PREMIUM_WARNING_SECTION;
    public static final int STATIC_SECTION_INDEX = STATIC_SECTION_SECTION;
    public static final int UPCOMING_EVENTS_INDEX = UPCOMING_EVENTS_SECTION;
    public static final int SAVED_DESIGN_INDEX = SAVED_DESIGN_SECTION;

    private static final String TAG = "HomeMainAdapter";
    PreferenceManager preferenceManager;
    Context context;
    HomeMenuAdapter.HomeMenuListener homeMenuListener;
    HomeMainAdapterListener mainListener;
    /**
     * List order is the iteration order of the map given to setCategoryData, and row 5 + i shows
     * element i.
     */
    private List<TemplateCategory> categoryData;
    private List<AdConfig> adConfigs;
    /**
     * Starts at 5 so the fixed rows show even before any categories are set.
     */
    private int totalCount = TOTAL_SECTION_EXCEPT_TEMPLATES;
    private List<EventItem> upcomingEvents;
    private List<FileVO> savedFiles;

    public HomeMainAdapter(PreferenceManager preferenceManager, Context context, HomeMenuAdapter.HomeMenuListener homeMenuListener, HomeMainAdapterListener mainListener) {
        this.preferenceManager = preferenceManager;
        this.context = context;
        this.homeMenuListener = homeMenuListener;
        this.mainListener = mainListener;
    }

    /**
     * Reports 0 until setCategoryData has been called.
     */
    public int getCategoryDataSize() {
        return categoryData != null ? categoryData.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {

            Log.d(TAG, "onBindViewHolder: " + position);

            switch (holder.getItemViewType()) {
                case BANNER_SECTION:
                    HomeHelper.showBanner(((BannerHolder) holder), preferenceManager, context, mainListener);
                    break;
                case PREMIUM_WARNING_SECTION:
                    HomeHelper.showPremiumWarning(((PremiumWarningHolder) holder), preferenceManager, context);
                    break;
                case STATIC_SECTION_SECTION:
                    StaticSectionHolder staticSectionHolder = ((StaticSectionHolder) holder);
                    HomeHelper.createStaticHomeMenus(staticSectionHolder.homeMenuList, context, preferenceManager, homeMenuListener);
                    // Promotions are requested only while a network is available. Offline, both
                    // promotion containers are left as they are.
                    if (AppUtil.isNetworkAvailable(context)) {
                        // Both promotion slots use the same "home" placement, and each looks up
                        // its own inner promotionLayout view.
                        PromotionUtil.showPromotion(context, mainListener.getHomeFragmentManager(), staticSectionHolder.promotionContainer.findViewById(R.id.promotionLayout), "home");
                        PromotionUtil.showPromotion(context, mainListener.getHomeFragmentManager(), staticSectionHolder.promotionContainer2.findViewById(R.id.promotionLayout), "home");
                    }
                    HomeHelper.createCategoriesList(context, staticSectionHolder.sectionCategoriesList, mainListener);
                    HomeHelper.createHomeAd(staticSectionHolder, context, preferenceManager, mainListener.getHomeAdView());
                    break;
                case UPCOMING_EVENTS_SECTION:
                    UpcomingEventsSectionHolder upcomingEventsSectionHolder = ((UpcomingEventsSectionHolder) holder);
                    HomeHelper.showUpcomingEvents(context, upcomingEvents, upcomingEventsSectionHolder, mainListener);
                    break;
                case SAVED_DESIGN_SECTION:
                    SavedDesignsHolder savedDesignsHolder = ((SavedDesignsHolder) holder);
                    HomeHelper.displaySavedFiles(context, savedFiles, savedDesignsHolder, mainListener, homeMenuListener);
                    break;
                case TEMPLATES_SECTION:
                    TemplateListHolder templateListHolder = ((TemplateListHolder) holder);
                    // Category rows start right after the five fixed sections, so position 7 maps
                    // to category index 2.
                    int listPosition = position - TEMPLATES_SECTION;
                    // Skips binding when the position falls outside the current category list, for
                    // example if totalCount and categoryData disagree; that row is left unfilled.
                    if (categoryData != null && !categoryData.isEmpty() && listPosition > -1 && listPosition < categoryData.size()) {
                        // True only for the final category. With 3 categories, listPosition 2 (row
                        // 7) passes true and rows 5 and 6 pass false.
                        boolean lastPosition = (listPosition == categoryData.size() - 1);
                        HomeHelper.displayTemplates(context, templateListHolder, categoryData.get(listPosition), listPosition, lastPosition, adConfigs, mainListener, homeMenuListener);
                    }
                    break;
            }

            Log.d(TAG, "onBindViewHolder: End " + position);
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case BANNER_INDEX:
                return BANNER_SECTION;
            case PREMIUM_WARNING_INDEX:
                return PREMIUM_WARNING_SECTION;
            case STATIC_SECTION_INDEX:
                return STATIC_SECTION_SECTION;
            case UPCOMING_EVENTS_INDEX:
                return UPCOMING_EVENTS_SECTION;
            case SAVED_DESIGN_INDEX:
                return SAVED_DESIGN_SECTION;
            default:
                return TEMPLATES_SECTION;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type inflates its own layout without attaching it to the parent, because
        // RecyclerView adds the view itself.
        switch (viewType) {
            case BANNER_SECTION:
                return new BannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_banner_sections_item, parent, false));
            case PREMIUM_WARNING_SECTION:
                return new PremiumWarningHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.premium_warning_item, parent, false));
            case STATIC_SECTION_SECTION:
                return new StaticSectionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_static_sections_item, parent, false));
            case UPCOMING_EVENTS_SECTION:
                return new UpcomingEventsSectionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.upcoming_events_sections_item, parent, false));
            case SAVED_DESIGN_SECTION:
                return new SavedDesignsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.saved_section_item, parent, false));
            case TEMPLATES_SECTION:
                return new TemplateListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_templates_section_item, parent, false));
        }

        return null;
    }

    /**
     * Copies the map's values into a list, so row order follows the map's iteration order, and
     * sets the total to 5 plus the category count; with 3 categories the list has 8 rows. A null
     * map throws here. Only the data changes, so refreshing the list is left to the caller.
     */
    public void setCategoryData(Map<String, TemplateCategory> categoryData) {
        this.categoryData = new ArrayList<>(categoryData.values());
        totalCount = TOTAL_SECTION_EXCEPT_TEMPLATES + categoryData.size();
    }

    @Override
    public int getItemCount() {
        return totalCount;
    }

    /**
     * Stored and handed to HomeHelper.displayTemplates with each category row; nothing else here
     * reads it.
     */
    public void setAdConfigs(List<AdConfig> adConfigs) {
        this.adConfigs = adConfigs;
    }

    /**
     * Read only when the saved-designs row is bound, so a new list shows once that row is bound
     * again.
     */
    public void setSavedFiles(List<FileVO> savedFiles) {
        this.savedFiles = savedFiles;
    }

    /**
     * Read only when the upcoming-events row is bound, so a new list shows once that row is bound
     * again.
     */
    public void setUpcomingEvents(List<EventItem> upcomingEvents) {
        this.upcomingEvents = upcomingEvents;
    }

    /**
     * Banner views are looked up once per inflated row and filled by HomeHelper.showBanner.
     */
    public static class BannerHolder extends RecyclerView.ViewHolder {
        public ImageView bannerImage;
        public TextView bannerText;

        public BannerHolder(View itemView) {
            super(itemView);
            bannerImage = itemView.findViewById(R.id.bannerImage);
            bannerText = itemView.findViewById(R.id.bannerText);
        }
    }

    /**
     * Subscription notice views that HomeHelper.showPremiumWarning shows, hides or wires on each
     * bind.
     */
    public static class PremiumWarningHolder extends RecyclerView.ViewHolder {
        public View subscriptionIssueDismissButton;
        public View subscriptionIssueButton;
        public CardView subscriptionIssue;

        public PremiumWarningHolder(View itemView) {
            super(itemView);
            subscriptionIssue = itemView.findViewById(R.id.subscriptionIssue);
            subscriptionIssueButton = itemView.findViewById(R.id.subscriptionIssueButton);
            subscriptionIssueDismissButton = itemView.findViewById(R.id.subscriptionIssueDismissButton);
        }
    }

    /**
     * The package-private lists and promotion containers are used only by onBindViewHolder in this
     * class. The public views are the ones reachable from HomeHelper, which lives in another
     * package, for example through createHomeAd.
     */
    public static class StaticSectionHolder extends RecyclerView.ViewHolder {
        RecyclerView homeMenuList;
        public LinearLayout banner_container;
        RecyclerView sectionCategoriesList;
        View promotionContainer;
        View promotionContainer2;
        public View adLayout;

        public StaticSectionHolder(View itemView) {
            super(itemView);
            homeMenuList = itemView.findViewById(R.id.homeMenuList);
            sectionCategoriesList = itemView.findViewById(R.id.sectionCategoriesList);
            promotionContainer = itemView.findViewById(R.id.promotionContainer);
            promotionContainer2 = itemView.findViewById(R.id.promotionContainer2);
            adLayout = itemView.findViewById(R.id.adLayout);
            banner_container = itemView.findViewById(R.id.banner_container);
        }
    }

    /**
     * Views for the upcoming events row, filled by HomeHelper.showUpcomingEvents from the stored
     * event list.
     */
    public static class UpcomingEventsSectionHolder extends RecyclerView.ViewHolder {
        public RecyclerView upcomingEventsList;
        public View upcomingEventsMore;
        public View upcomingEventsListHeading;

        public UpcomingEventsSectionHolder(View itemView) {
            super(itemView);
            upcomingEventsList = itemView.findViewById(R.id.upcomingEventsList);
            upcomingEventsMore = itemView.findViewById(R.id.upcomingEventsMore);
            upcomingEventsListHeading = itemView.findViewById(R.id.upcomingEventsListHeading);
        }
    }

    /**
     * Views for the saved designs row, filled by HomeHelper.displaySavedFiles from the stored file
     * list.
     */
    public static class SavedDesignsHolder extends RecyclerView.ViewHolder {
        public View savedDesignsHeading;
        public RecyclerView savedDesignsRecycler;
        public View savedDesignsMore;
        public View savedDesignsMoreButton;

        public SavedDesignsHolder(View itemView) {
            super(itemView);
            savedDesignsMore = itemView.findViewById(R.id.savedDesignsMore);
            savedDesignsMoreButton = itemView.findViewById(R.id.savedDesignsMoreButton);
            savedDesignsRecycler = itemView.findViewById(R.id.savedDesignsRecycler);
            savedDesignsHeading = itemView.findViewById(R.id.savedDesignsHeading);
        }
    }

    /**
     * Views a category row exposes to HomeHelper.displayTemplates. All are looked up once, when
     * the row layout is inflated, and reused when the holder is recycled for another category.
     */
    public static class TemplateListHolder extends RecyclerView.ViewHolder {
        public TextView categoryTitle;
        public View templateMore;
        public RecyclerView templatesRecycler;
        public View templateMoreButton;
        public View bottomMore;
        public View search;
        public View bottomMoreButton;
        public View searchButton;
        public View promotionContainer;

        public TemplateListHolder(View itemView) {
            super(itemView);
            categoryTitle = itemView.findViewById(R.id.categoryTitle);
            templateMore = itemView.findViewById(R.id.templateMore);
            templateMoreButton = itemView.findViewById(R.id.templateMoreButton);
            templatesRecycler = itemView.findViewById(R.id.templatesRecycler);
            bottomMore = itemView.findViewById(R.id.bottomMore);
            bottomMoreButton = itemView.findViewById(R.id.bottomMoreButton);
            search = itemView.findViewById(R.id.search);
            searchButton = itemView.findViewById(R.id.searchButton);
            promotionContainer = itemView.findViewById(R.id.promotionContainer);
        }
    }

    /**
     * Callbacks the rows use to reach the host. getHomeFragmentManager and getHomeAdView are
     * called while the static row is bound, so the host must be able to answer them by then.
     */
    public interface HomeMainAdapterListener {
        void loadSavedDesignsAgain();

        void onShowPurchase();

        void onShowTagList();

        void onShowSingleCategory(String categoryName);

        void onShowPreview(OnlineTemplate onlineTemplate, String source, int templateNumber);

        FragmentManager getHomeFragmentManager();

        AdView getHomeAdView();
    }
}
