/*
 * Shows the home screen as a vertical list of template categories. Each row holds a title, "more"
 * links and its own horizontal list of templates. Binding goes through the static
 * displayTemplates, which decides per row whether to host the single shared banner AdView, placed
 * by remote config at one position. It also decides whether to show a promotion from the first
 * matching AdConfig. Taps are forwarded to the fragment's RedesignHomeListener, and the last row
 * adds search and show-all entries.
 */
package com.evroza.postermaker.ui.view.RedesignHome;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.AdConfig;
import com.evroza.postermaker.data.model.TemplateCategory;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;
import com.evroza.postermaker.util.PromotionUtil;

import com.google.android.gms.ads.AdView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RedesignHomeAdapter extends RecyclerView.Adapter {

    List<TemplateCategory> categoryData;
    Context context;
    RedesignHomeFragment.RedesignHomeListener listener;
    PreferenceManager preferenceManager;
    private static final String TAG = "RedesignHomeAdapter";
    private final List<AdConfig> adConfigs;
    /**
     * Shared by every row's inner RecyclerView, so template item views scrolled away in one
     * category can be reused in another.
     */
    RecyclerView.RecycledViewPool sharedPool = new RecyclerView.RecycledViewPool();
    private final String type;
    /**
     * One banner view serves the whole list; displayTemplates moves it into whichever row sits at
     * the ad position.
     */
    AdView adView;

    public RedesignHomeAdapter(List<TemplateCategory> data, Context context, List<AdConfig> adConfigs, PreferenceManager preferenceManager, String type, AdView adView, RedesignHomeFragment.RedesignHomeListener listener) {
        categoryData = data;
        this.context = context;
        this.adConfigs = adConfigs;
        this.listener = listener;
        this.preferenceManager = preferenceManager;
        this.type = type;
        this.adView = adView;
    }

    /**
     * Takes all state as parameters and sets every affected view property on each call, because
     * recycled holders may still show the previous category's ad, promotion or visibility.
     * Exceptions are logged rather than thrown, so one bad category does not break binding.
     */
    public static void displayTemplates(Context context, TemplateListHolder holder, TemplateCategory templateCategory, int pos, boolean isLast, List<AdConfig> adConfig, PreferenceManager preferenceManager, String type, AdView adView, RedesignHomeFragment.RedesignHomeListener listener) {
        try {
            holder.adLabel.setVisibility(View.GONE);
            Log.d(TAG, "displayTemplates: "+holder.adLabel.getVisibility());
            holder.bannerContainer.setVisibility(View.GONE);
            holder.promotionContainer.setVisibility(View.GONE);
            // The banner appears only when type is "home", the view exists, the network is up,
            // both remote flags are true and pos equals the remote home_ad_position; e.g. a value
            // of 2 puts it in the third row.
            if ("home".equalsIgnoreCase(type) && adView != null && AppUtil.isNetworkAvailable(context) &&
                    AppUtil.getRemoteBooleanValue(context, "show_ad") && AppUtil.getRemoteBooleanValue(context, "show_home_ad_v4")
                    && pos == AppUtil.getRemoteLongValue(context, "home_ad_position")) {
                holder.adLabel.setVisibility(View.VISIBLE);
                holder.bannerContainer.setVisibility(View.VISIBLE);
                if (holder.bannerContainer.getChildCount() > 0) {
                    holder.bannerContainer.removeAllViews();
                }
                // A view can have only one parent, so the banner is detached from its previous row
                // before being added here; adding it while still attached would throw.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                holder.bannerContainer.addView(adView);
            } else {
                holder.adLabel.setVisibility(View.GONE);
                holder.bannerContainer.setVisibility(View.GONE);
            }
            if (AppUtil.isNetworkAvailable(context) && adConfig != null) {
                for (AdConfig config : adConfig) {
                    // A config matches when its placement equals "home_" plus type (e.g.
                    // "home_home"), its language and country lists are empty or contain the stored
                    // values, and its interval contains pos. The break shows only the first match.
                    if (type != null && ("home_" + type).equalsIgnoreCase(config.getPlacement()) && ((config.getLang() == null || config.getLang().isEmpty()) || config.getLang().contains(preferenceManager.getLanguage())) && ((config.getCountry() == null || config.getCountry().isEmpty()) || config.getCountry().contains(preferenceManager.getLastCountry())) && config.getInterval() != null && config.getInterval().contains(pos)) {
                        holder.promotionContainer.setVisibility(View.VISIBLE);
                        PromotionUtil.showRedesignPromotion(context, preferenceManager, listener.getHomeFragmentManager(), holder.promotionContainer.findViewById(R.id.promotionLayout), config);
                        break;
                    }
                }
            }
            boolean isEvents = "upcomingevents".equalsIgnoreCase(templateCategory.getCategory());
            boolean isTrending = "trending".equalsIgnoreCase(templateCategory.getCategory());
            holder.categoryIcon.setVisibility(isTrending ? View.VISIBLE : View.GONE);
            if (StringUtils.isNotEmpty(templateCategory.getDisplay())) {
                holder.categoryTitle.setText(templateCategory.getDisplay());
            } else {
                // Without display text, the category key is looked up as a string resource name;
                // getIdentifier returns 0 when none exists, leaving the title empty.
                int categoryID = context.getResources().getIdentifier(templateCategory.getCategory(), "string", context.getPackageName());
                if (categoryID != 0) {
                    holder.categoryTitle.setText(context.getText(categoryID));
                } else {
                    holder.categoryTitle.setText("");
                }
            }
            // Upcoming events open the event list, and any other category opens its
            // single-category screen; both "more" views share this handler.
            View.OnClickListener onClickListener = v -> {
                try {
                    if (isEvents) {
                        listener.onShowEventList();
                    } else {
                        listener.onShowSingleCategory(templateCategory.getCategory());
                    }
                } catch (Exception e) {
                    AppUtil.logException(e);
                }
            };
            holder.templateMore.setOnClickListener(onClickListener);
            holder.templateMoreButton.setOnClickListener(onClickListener);
            holder.templateMore.setVisibility(templateCategory.isCategoryCard() ? View.GONE : View.VISIBLE);
            holder.templateMoreButton.setVisibility(templateCategory.isCategoryCard() ? View.GONE : View.VISIBLE);

            // Each bind builds a fresh inner adapter, so the horizontal list always holds this
            // row's category.
            RedesignHomeTemplateListAdapter templateListAdapter = new RedesignHomeTemplateListAdapter(templateCategory.getTemplates(),
                    context, 10, 0, "home", new RedesignHomeTemplateListAdapter.RedesignHomeTemplateListListener() {
                @Override
                public void onEventSelected(OnlineTemplate event) {
                    listener.onShowSingleCategory(event.getCategoryToOpen());
                }

                @Override
                public void onItemSelected(int position, OnlineTemplate template) {
                    // A value starting with "feature:" opens that feature with the prefix
                    // stripped, e.g. "feature:collage" calls onShowFeature("collage", "homelist").
                    // Any other non-empty value opens that category, and an empty one previews the
                    // template with its category and position.
                    if (StringUtils.isNotEmpty(template.getCategoryToOpen())) {
                        if (template.getCategoryToOpen().startsWith("feature:")) {
                            listener.onShowFeature(template.getCategoryToOpen().replace("feature:", ""), "homelist");
                        } else {
                            listener.onShowSingleCategory(template.getCategoryToOpen());
                        }
                    } else {
                        listener.onShowPreview(template, templateCategory.getCategory(), position);
                    }
                }

                @Override
                public void onMoreSelected() {
                    listener.onShowSingleCategory(templateCategory.getCategory());
                }

                @Override
                public void viewMoreEvents() {
                    listener.onShowEventList();
                }
            }, isEvents, templateCategory.isCategoryCard());

            holder.templatesRecycler.setAdapter(templateListAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            // Sets how many inner items are prefetched when this nested list is about to scroll
            // into view.
            layoutManager.setInitialPrefetchItemCount(4);
            holder.templatesRecycler.setLayoutManager(layoutManager);

            // An empty template list hides the title and templateMore. A non-empty list shows
            // templateMore again, overriding the category-card setting above, while
            // templateMoreButton keeps that setting.
            if (templateCategory.getTemplates() == null || templateCategory.getTemplates().isEmpty()) {
                if (holder.categoryTitle != null)
                    holder.categoryTitle.setVisibility(View.GONE);
                if (holder.templateMore != null)
                    holder.templateMore.setVisibility(View.GONE);
            } else {
                if (holder.categoryTitle != null)
                    holder.categoryTitle.setVisibility(View.VISIBLE);
                if (holder.templateMore != null)
                    holder.templateMore.setVisibility(View.VISIBLE);
            }

            if (isLast) {
                // Only the last row offers search, and it offers the show-all button only when
                // type is not "templates".
                holder.bottomMore.setVisibility("templates".equalsIgnoreCase(type) ? View.GONE : View.VISIBLE);
                holder.search.setVisibility(View.VISIBLE);
                holder.search.setOnClickListener(v -> listener.onShowTagList());
                holder.bottomMore.setOnClickListener(v -> listener.showAllTemplates());
            } else {
                holder.bottomMore.setVisibility(View.GONE);
                holder.search.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    public int getItemCount() {
        return categoryData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The adapter is raw, so this cast routes each bind to the typed overload below.
        onBindViewHolder((TemplateListHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull TemplateListHolder holder, int pos) {
        try {
            Log.d(TAG, "onBindViewHolder: " + pos);
            // Uses the holder's current absolute position rather than pos; -1, meaning no
            // position, and out-of-range values skip binding.
            int adapterPosition = holder.getAbsoluteAdapterPosition();

            if (categoryData != null && !categoryData.isEmpty()) {
                if (adapterPosition > -1 && adapterPosition < categoryData.size()) {
                    // E.g. with five categories, only position 4 is last.
                    boolean isLast = adapterPosition == categoryData.size() - 1;
                    displayTemplates(context, holder, categoryData.get(adapterPosition), adapterPosition, isLast, adConfigs, preferenceManager, type, adView, listener);
                }
            }
            Log.d(TAG, "onBindViewHolder: End " + pos);
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @NonNull
    @Override
    public TemplateListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder: ");
        TemplateListHolder templatesSectionItem = new TemplateListHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.redesign_home_templates_section_item, parent, false));
        // Attaching the shared pool at creation applies it once per holder rather than on every
        // bind.
        templatesSectionItem.templatesRecycler.setRecycledViewPool(sharedPool);
        return templatesSectionItem;
    }

    /**
     * Caches the section layout's views so binding does not search the view tree each time.
     */
    public static class TemplateListHolder extends RecyclerView.ViewHolder {
        public TextView categoryTitle;
        public View templateMore;
        public View templateMoreButton;
        public View bottomMore;
        public View search;
        public View promotionContainer;
        public RecyclerView templatesRecycler;
        public View categoryIcon;
        public TextView adLabel;
        public LinearLayout bannerContainer;
        public TemplateListHolder(View itemView) {
            super(itemView);
            categoryTitle = itemView.findViewById(R.id.categoryTitle);
            templateMore = itemView.findViewById(R.id.templateMore);
            templateMoreButton = itemView.findViewById(R.id.templateMoreButton);
            templatesRecycler = itemView.findViewById(R.id.templatesRecycler);
            bottomMore = itemView.findViewById(R.id.bottomMore);
            search = itemView.findViewById(R.id.search);
            categoryIcon = itemView.findViewById(R.id.categoryIcon);
            promotionContainer = itemView.findViewById(R.id.promotionContainer);
            adLabel = itemView.findViewById(R.id.adLabel2);
            bannerContainer = itemView.findViewById(R.id.banner_container);
        }
    }
}
