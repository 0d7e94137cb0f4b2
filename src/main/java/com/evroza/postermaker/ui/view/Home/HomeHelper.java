/*
 * Static helpers that fill the sections of the home screen's list. Each takes a HomeMainAdapter
 * holder or a RecyclerView, plus context and listeners. From premium state, network, remote config
 * values and list contents it decides whether a section shows, then binds adapters, layout
 * managers and click handlers. Taps are not handled here: they go to HomeMainAdapterListener, to
 * HomeMenuListener, or to dialogs opened on the listener's fragment manager. Every method except
 * showBanner wraps its work in a try/catch that passes any exception to AppUtil.logException, so a
 * bad value leaves the section unbound rather than crashing the bind.
 */
package com.evroza.postermaker.ui.view.Home;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.AdConfig;
import com.evroza.postermaker.data.model.EventItem;
import com.evroza.postermaker.data.model.FileVO;
import com.evroza.postermaker.data.model.HomeMenuItem;
import com.evroza.postermaker.data.model.TemplateCategory;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.ui.view.EditorActivity;
import com.evroza.postermaker.ui.view.common.AllTemplateListDialog;
import com.evroza.postermaker.ui.view.common.HomeMainAdapter;
import com.evroza.postermaker.ui.view.common.SingleTemplateListDialog;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.NewRatingDialog;
import com.evroza.postermaker.util.PreferenceManager;
import com.evroza.postermaker.util.PromotionUtil;

import com.google.android.gms.ads.AdView;

import com.bumptech.glide.Glide;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HomeHelper {

    private static final String TAG = "HomeHelper";

    /**
     * Builds the icon strip from the remote string "home_icon_categories", a JSON array that Gson
     * maps onto HomeIconCategory objects. Each object becomes a HomeMenuItem holding icon, label
     * and category. If the value is missing, Gson returns null and the for-each throws; malformed
     * JSON throws in fromJson. Either way the catch logs it and no new adapter is set.
     */
    public static void createCategoriesList(Context context, RecyclerView iconStripRecycler, HomeMainAdapter.HomeMainAdapterListener homeMainListener) {
        try {
            String homeIconCategoriesJSON = AppUtil.getRemoteStringValue(context, "home_icon_categories");
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds HomeIconCategory objects instead of generic maps.
            Type listType = new TypeToken<List<HomeIconCategory>>() {
            }.getType();
            List<HomeIconCategory> iconCats = new Gson().fromJson(homeIconCategoriesJSON, listType);

            List<HomeMenuItem> menus = new ArrayList<>();
            for (HomeIconCategory cat : iconCats) {
                String dispName = cat.getDisplay();
                // A non-blank display value is used as is. Otherwise the label comes from
                // AppUtil.getTitleFromId keyed by the category, with the blank display value
                // passed as its third argument.
                if (StringUtils.isNotBlank(dispName)) {
                    dispName = cat.getDisplay();
                } else {
                    dispName = AppUtil.getTitleFromId(context, cat.getCategory(), cat.getDisplay());
                }
                menus.add(new HomeMenuItem(cat.getIcon(), dispName, cat.getCategory()));
            }

            // Three spans on a horizontal staggered grid give three rows that scroll sideways.
            StaggeredGridLayoutManager gridLayoutManager =
                    new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL);

            iconStripRecycler.setLayoutManager(gridLayoutManager);
            // Theme "theme2" makes HomeMenuAdapter inflate home_menu_item_theme3. A tap opens
            // SingleTemplateListDialog with the item's category value passed as both arguments.
            HomeMenuAdapter mainAdapter =
                    new HomeMenuAdapter(context, menus, "theme2", item -> SingleTemplateListDialog
                            .showDialog(homeMainListener.getHomeFragmentManager(), item.getValue(), item.getValue()));
            iconStripRecycler.setAdapter(mainAdapter);
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Shows the ad section only when all of these hold: an AdView was supplied, the user is not
     * premium, the device is not blocked, the remote flag "show_ad" is true and a network is
     * available. If any one fails, holder.adLayout goes GONE so it takes no space. The same AdView
     * instance is moved into whichever holder is bound.
     */
    public static void createHomeAd(HomeMainAdapter.StaticSectionHolder holder, Context context, PreferenceManager prefs, AdView adView) {
        try {
            View mainLay = holder.adLayout;
            if (adView == null ||
                    prefs.isPremium() || prefs.isDeviceBlocked() || !AppUtil.getRemoteBooleanValue(context, "show_ad") ||
                    !AppUtil.isNetworkAvailable(context)) {
                mainLay.setVisibility(View.GONE);
            } else {
                mainLay.setVisibility(View.VISIBLE);
                Log.d(TAG, "createHomeAd: ");
                ViewGroup banner_container = holder.banner_container;
                // Clearing the container first keeps a single ad in it when the holder is bound
                // again.
                banner_container.removeAllViews();

                // detach the ad view from a previous parent before adding it again
                try {
                    // A View can have only one parent, and addView throws if it is still attached
                    // elsewhere, for example to a container bound earlier. A failure here is
                    // logged on its own so the addView below is still tried.
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                } catch (Exception e) {
                    AppUtil.logException(e);
                }
                // Full width, with height wrapped to the ad's own size.
                banner_container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Builds the fixed shortcut grid. It always has create, saved and share, plus rate only when
     * NewRatingDialog.canShowRating allows it, so there are three or four tiles in four columns.
     * The value strings "create", "saved", "share" and "rate" are what menuListener receives to
     * tell taps apart. The empty theme selects HomeMenuAdapter's default home_menu_item layout.
     */
    public static void createStaticHomeMenus(RecyclerView staticMenu, Context context, PreferenceManager prefs, HomeMenuAdapter.HomeMenuListener menuListener) {
        try {
            List<HomeMenuItem> menus = new ArrayList<>();
            menus.add(new HomeMenuItem(ContextCompat.getDrawable(context, R.drawable.ic_edit_black_24dp), context.getString(R.string.create_new), "create"));
            menus.add(new HomeMenuItem(ContextCompat.getDrawable(context, R.drawable.ic_save_black_24dp), context.getString(R.string.homeMenuSaved), "saved"));
            menus.add(new HomeMenuItem(ContextCompat.getDrawable(context, R.drawable.ic_share_black_24dp), context.getString(R.string.homeMenuShare), "share"));

            if (NewRatingDialog.canShowRating(context, prefs)) {

                menus.add(new HomeMenuItem(ContextCompat.getDrawable(context, R.drawable.ic_rate_review_black_24dp), context.getString(R.string.homeMenuRate), "rate"));
            }

            HomeMenuAdapter mainAdapter = new HomeMenuAdapter(context, menus, "", menuListener);
            staticMenu.setAdapter(mainAdapter);
            staticMenu.setLayoutManager(new GridLayoutManager(context, 4));
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Shows the saved-designs row only for a non-null, non-empty list; otherwise its heading, more
     * link and recycler all go GONE. Selecting a design opens EditorActivity on its file name and
     * edit path. A refresh request from the adapter asks the home listener to load the saved
     * designs again.
     */
    public static void displaySavedFiles(Context context, List<FileVO> savedDesigns,
                                         HomeMainAdapter.SavedDesignsHolder savedDesignsHolder,
                                         HomeMainAdapter.HomeMainAdapterListener homeMainListener,
                                         HomeMenuAdapter.HomeMenuListener menuListener) {
        try {
            if (savedDesigns != null && !savedDesigns.isEmpty()) {
                savedDesignsHolder.savedDesignsMore.setVisibility(View.VISIBLE);
                savedDesignsHolder.savedDesignsHeading.setVisibility(View.VISIBLE);
                savedDesignsHolder.savedDesignsRecycler.setVisibility(View.VISIBLE);
                SavedDesignsAdapter mainAdapter = new SavedDesignsAdapter(savedDesigns, context, true, new SavedDesignsAdapter.SavedDesignListerner() {
                    @Override
                    public void onItemSelected(FileVO item) {
                        EditorActivity.openEdit(context, item.getFileName(), item.getEditFilePath());
                    }

                    @Override
                    public void onItemRefresh() {
                        homeMainListener.loadSavedDesignsAgain();
                    }
                });
                savedDesignsHolder.savedDesignsRecycler.setAdapter(mainAdapter);
                savedDesignsHolder.savedDesignsRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                // The more link and its button both send a HomeMenuItem with value "saved", the
                // same value the static saved shortcut carries, so the listener can handle all
                // three alike.
                savedDesignsHolder.savedDesignsMore.setOnClickListener(
                        v -> menuListener.onMenuSelected(new HomeMenuItem("", "saved"))
                );
                savedDesignsHolder.savedDesignsMoreButton.setOnClickListener(
                        v -> menuListener.onMenuSelected(new HomeMenuItem("", "saved"))
                );
            } else {
                savedDesignsHolder.savedDesignsMore.setVisibility(View.GONE);
                savedDesignsHolder.savedDesignsHeading.setVisibility(View.GONE);
                savedDesignsHolder.savedDesignsRecycler.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Binds one template-category row at adapter index position. The row has an optional
     * promotion, a title, a horizontal template list and more links, and, when showBottomMore is
     * set, a search entry and an all-templates link. Every listener captures this call's category,
     * so showing another category in the holder needs this method to run again.
     */
    public static void displayTemplates(Context context, HomeMainAdapter.TemplateListHolder templateListHolder,
                                        TemplateCategory category, int position, boolean showBottomMore,
                                        List<AdConfig> adConfigs,
                                        HomeMainAdapter.HomeMainAdapterListener homeMainListener,
                                        HomeMenuAdapter.HomeMenuListener menuListener) {
        try {
            // The promotion is hidden first so a recycled holder that showed one does not keep it
            // for a row without a matching rule.
            templateListHolder.promotionContainer.setVisibility(View.GONE);
            // Promotions are considered only when a network is available and configs were passed.
            if (AppUtil.isNetworkAvailable(context) && adConfigs != null) {
                for (AdConfig ai : adConfigs) {
                    // A config applies when its placement is "HomeTemplatesNew" in any case and
                    // its interval contains this row's position. For example, an interval of [2,
                    // 5] shows the promotion in rows 2 and 5 only. The break keeps only the first
                    // matching config.
                    if (("HomeTemplatesNew").equalsIgnoreCase(ai.getPlacement()) && ai.getInterval() != null && ai.getInterval().contains(position)) {
                        templateListHolder.promotionContainer.setVisibility(View.VISIBLE);
                        PromotionUtil.showPromotion(context, homeMainListener.getHomeFragmentManager(), templateListHolder.promotionContainer.findViewById(R.id.promotionLayout), ai);
                        break;
                    }
                }
            }
            // With a blank display name, the category string itself is looked up as a
            // string-resource name. getIdentifier returns 0 when no such resource exists, and the
            // title is then cleared so a recycled row shows no stale text.
            if (StringUtils.isNotBlank(category.getDisplay())) {
                templateListHolder.categoryTitle.setText(category.getDisplay());
            } else {
                int resid = context.getResources().getIdentifier(category.getCategory(), "string", context.getPackageName());
                if (resid != 0) {
                    templateListHolder.categoryTitle.setText(context.getText(resid));
                } else {
                    templateListHolder.categoryTitle.setText("");
                }
            }

            // The "all" category, in any case, passes an empty first argument while the raw
            // category still goes second. For example, "All" gives ("", "All") and "food" gives
            // ("food", "food").
            View.OnClickListener templateClickListener = v -> {
                try {
                    SingleTemplateListDialog.showDialog(
                            homeMainListener.getHomeFragmentManager(),
                            category.getCategory().equalsIgnoreCase("all") ? "" : category.getCategory(),
                            category.getCategory()
                    );
                } catch (Exception e) {
                    AppUtil.logException(e);
                }

            };

            templateListHolder.templateMore.setOnClickListener(templateClickListener);
            templateListHolder.templateMoreButton.setOnClickListener(templateClickListener);

            // An item tap opens a preview with the category and the tapped index. The adapter's
            // own more tile opens the single-category view, unlike the header's more links, which
            // open SingleTemplateListDialog.
            TemplatesListAdapter mainAdapter = new TemplatesListAdapter(category.getTemplates(), context, 10, 0, "home", new TemplatesListAdapter.TemplateListListener() {
                @Override
                public void onItemSelected(int pos, OnlineTemplate item) {
                    homeMainListener.onShowPreview(item, category.getCategory(), pos);
                }

                @Override
                public void onMoreSelected() {
                    homeMainListener.onShowSingleCategory(category.getCategory());
                }
            });
            templateListHolder.templatesRecycler.setAdapter(mainAdapter);
            templateListHolder.templatesRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            // A null or empty template list hides the title and the header more link, leaving only
            // the empty list.
            if (category.getTemplates() != null && !category.getTemplates().isEmpty()) {
                if (templateListHolder.categoryTitle != null) {
                    templateListHolder.categoryTitle.setVisibility(View.VISIBLE);
                }
                if (templateListHolder.templateMore != null) {
                    templateListHolder.templateMore.setVisibility(View.VISIBLE);
                }
            } else {
                if (templateListHolder.categoryTitle != null) {
                    templateListHolder.categoryTitle.setVisibility(View.GONE);
                }
                if (templateListHolder.templateMore != null) {
                    templateListHolder.templateMore.setVisibility(View.GONE);
                }
            }

            // The search entry opens the tag list and the bottom more link opens
            // AllTemplateListDialog. Each is bound on both its container and its inner button, so
            // either tap target works.
            if (showBottomMore) {
                templateListHolder.bottomMore.setVisibility(View.VISIBLE);
                templateListHolder.search.setVisibility(View.VISIBLE);
                templateListHolder.search.setOnClickListener(
                        v -> {
                            homeMainListener.onShowTagList();
                        }
                );
                templateListHolder.searchButton.setOnClickListener(
                        v -> {
                            homeMainListener.onShowTagList();
                        }
                );
                templateListHolder.bottomMore.setOnClickListener(
                        v -> {
                            AllTemplateListDialog.showDialog(homeMainListener.getHomeFragmentManager());
                        }
                );
                templateListHolder.bottomMoreButton.setOnClickListener(
                        v -> {
                            AllTemplateListDialog.showDialog(homeMainListener.getHomeFragmentManager());
                        }
                );
            } else {
                templateListHolder.bottomMore.setVisibility(View.GONE);
                templateListHolder.search.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * For non-premium users only, fills the upgrade banner from three remote strings. These are an
     * image URL loaded by Glide whose tap opens the purchase flow, a text id resolved through
     * AppUtil.getTitleFromId with the id itself as the third argument, and an optional text color.
     * For premium users nothing is changed, so the holder keeps its current visibility. There is
     * no catch here, so the color must be a form Color.parseColor accepts, such as "#RRGGBB" or
     * "red"; anything else throws IllegalArgumentException to the caller.
     */
    public static void showBanner(HomeMainAdapter.BannerHolder holder, PreferenceManager prefs, Context context, HomeMainAdapter.HomeMainAdapterListener homeMainListener) {
        if (!prefs.isPremium()) {

            String bannerImage = AppUtil.getRemoteStringValue(context, "pro_banner");
            String bannerTextId = AppUtil.getRemoteStringValue(context, "pro_banner_text");
            String bannerTextColor = AppUtil.getRemoteStringValue(context, "pro_banner_text_color");
            if (StringUtils.isNotBlank(bannerImage)) {
                holder.bannerImage.setVisibility(View.VISIBLE);
                holder.bannerImage.setOnClickListener(
                        v -> homeMainListener.onShowPurchase()
                );
                Glide.with(context).load(bannerImage).into(holder.bannerImage);
            } else {
                holder.bannerImage.setVisibility(View.GONE);
            }

            if (StringUtils.isNotBlank(bannerTextId)) {
                holder.bannerText.setVisibility(View.VISIBLE);
                String bannerText = AppUtil.getTitleFromId(context, bannerTextId, bannerTextId);
                holder.bannerText.setText(bannerText);
                if (StringUtils.isNotBlank(bannerTextColor)) {
                    holder.bannerText.setTextColor(Color.parseColor(bannerTextColor));
                }
            } else {
                holder.bannerText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the subscription-problem card when the user once purchased, is no longer premium, and
     * has not yet acknowledged the warning. A null prefs hides the card.
     */
    public static void showPremiumWarning(HomeMainAdapter.PremiumWarningHolder holder, PreferenceManager prefs, Context context) {
        try {

            if (prefs != null && !prefs.isPremium() && prefs.everPurchased() && !prefs.shownPurchaseWarning()) {
                //show subscription warning
                holder.subscriptionIssue.setVisibility(View.VISIBLE);
                holder.subscriptionIssueButton.setOnClickListener(
                        v -> {
                            try {
                                // Persisting the flag before anything else keeps the card
                                // dismissed on later binds, even if opening the URL through
                                // AppUtil.externalUrl throws.
                                prefs.setShownPurchaseWarning(true);
                                holder.subscriptionIssue.setVisibility(View.GONE);
                                AppUtil.externalUrl("http://play.google.com/store/account/subscriptions", context);
                            } catch (Exception ee) {
                                AppUtil.logException(ee);
                            }
                        }
                );
                holder.subscriptionIssueDismissButton.setOnClickListener(
                        v -> {
                            try {
                                // Dismissing stores the same flag as the action button, so either
                                // tap keeps the card hidden from then on.
                                prefs.setShownPurchaseWarning(true);
                                holder.subscriptionIssue.setVisibility(View.GONE);
                            } catch (Exception ee) {
                                AppUtil.logException(ee);
                            }
                        }
                );
            } else {
                //remove
                holder.subscriptionIssue.setVisibility(View.GONE);
            }
        } catch (Exception ee) {
            AppUtil.logException(ee);
        }
    }

    /**
     * Shows the events row only for a non-empty list, in a two-row horizontal staggered grid. The
     * more link and the adapter's view-more item both open EventsDialog. Picking an event opens
     * the single-category view for that event's category. For a null or empty list only the list
     * and heading are hidden; the more link's visibility is left as it was.
     */
    public static void showUpcomingEvents(Context context, List<EventItem> upcomingEvents, HomeMainAdapter.UpcomingEventsSectionHolder upcomingEventsSectionHolder,
                                          HomeMainAdapter.HomeMainAdapterListener homeMainListener) {
        try {
            if (upcomingEvents != null && !upcomingEvents.isEmpty()) {

                View.OnClickListener eventsViewListener = v -> {
                    EventsDialog.showDialog(homeMainListener.getHomeFragmentManager());
                };
                upcomingEventsSectionHolder.upcomingEventsMore.setOnClickListener(eventsViewListener);
                upcomingEventsSectionHolder.upcomingEventsList.setVisibility(View.VISIBLE);
                upcomingEventsSectionHolder.upcomingEventsListHeading.setVisibility(View.VISIBLE);

                HomeEventsListAdapter upcomingAdapter = new HomeEventsListAdapter(upcomingEvents,
                        context, new HomeEventsListAdapter.HomeEventListListener() {
                    @Override
                    public void onEventSelected(EventItem item) {
                        homeMainListener.onShowSingleCategory(item.getCat());
                    }

                    @Override
                    public void viewMoreEvents() {
                        EventsDialog.showDialog(homeMainListener.getHomeFragmentManager());
                    }
                });
                upcomingEventsSectionHolder.upcomingEventsList.setAdapter(upcomingAdapter);
                upcomingEventsSectionHolder.upcomingEventsList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
            } else {

                upcomingEventsSectionHolder.upcomingEventsList.setVisibility(View.GONE);
                upcomingEventsSectionHolder.upcomingEventsListHeading.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }
}
