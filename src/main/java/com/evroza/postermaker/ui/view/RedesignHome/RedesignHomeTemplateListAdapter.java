/*
 * Feeds a RecyclerView with template thumbnails or event names, capped at maxItems with one
 * trailing "more" tile when the list is longer. The constructor fixes the kept list, the reported
 * count and whether the tail tile exists. getItemViewType turns a position into one of four
 * layouts from those flags, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * fills it and wires its click. Every tap goes out through RedesignHomeTemplateListListener:
 * template rows pass their current adapter position and template, event rows pass their template,
 * and the tail tile calls one of two "more" callbacks.
 */
package com.evroza.postermaker.ui.view.RedesignHome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.util.AppConstants;
import com.evroza.postermaker.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import org.apache.commons.lang3.StringUtils;

public class RedesignHomeTemplateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids; getItemViewType only ever returns NORMAL, MORE, NORMAL_EVENT or MORE_EVENT,
     * and onCreateViewHolder picks a layout from them.
     */
    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_MORE = 1;
    private static final int VIEW_TYPE_CREATE_NEW = 2;
    private static final int VIEW_TYPE_PRO_AD = 3;
    private static final int VIEW_TYPE_NORMAL_EVENT = 4;
    private static final int VIEW_TYPE_MORE_EVENT = 5;

    Context context;
    String theme;
    /**
     * Cap on how many templates are shown; a negative value turns capping off, since the
     * constructor caps only when maxItems > -1.
     */
    int maxItems;
    int orientation;
    RedesignHomeTemplateListListener listener;
    private final List<OnlineTemplate> items;
    private final boolean isCategoryCard;
    /**
     * True only when the list was capped, which adds the extra tail position for the "more" tile.
     */
    boolean showMax;
    /**
     * Switches both the rows and the tail tile to the event layouts and event callbacks.
     */
    boolean isEvents;
    /**
     * Value returned by getItemCount: the capped count plus one for the tail tile, or else the
     * full list size.
     */
    int size;
    /**
     * Length of the passed list before capping, kept alongside size.
     */
    int originalListSize;

    public RedesignHomeTemplateListAdapter(List<OnlineTemplate> objects,
                                           Context context,
                                           int maxItems,
                                           int orientation,
                                           String theme,
                                           RedesignHomeTemplateListListener listener) {
        // Defaults isEvents and isCategoryCard to false, giving plain template rows with no
        // category caption.
        this(objects, context, maxItems, orientation, theme, listener, false, false);
    }

    public RedesignHomeTemplateListAdapter(List<OnlineTemplate> objects,
                                           Context context,
                                           int maxItems,
                                           int orientation,
                                           String theme,
                                           RedesignHomeTemplateListListener listener,
                                           boolean isEvents,
                                           boolean isCategoryCard) {
        this.context = context;
        this.listener = listener;
        this.maxItems = maxItems;
        this.orientation = orientation;
        this.theme = theme;
        this.isEvents = isEvents;
        this.isCategoryCard = isCategoryCard;
        // Example: 10 templates with maxItems 6 keeps the first 6, sets showMax and size 7, so
        // position 6 becomes the "more" tile. With exactly 6 templates, or maxItems -1, nothing is
        // cut and no tile is added.
        if (objects.size() > maxItems && maxItems > -1) {
            // One extra slot for the "more" item
            this.items = objects.subList(0, maxItems);
            this.showMax = true;
            this.size = maxItems + 1;
        } else {
            // The uncapped branch copies into a new ArrayList, whereas the capped branch keeps a
            // subList view of the caller's list.
            this.items = new ArrayList<>(objects);
            this.size = objects.size();
        }
        originalListSize = objects.size();
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // Positions past the kept templates exist only when showMax is set, so the single
            // extra position is the tail tile; with 6 kept items, position 6 gives MORE or
            // MORE_EVENT.
            if (showMax && position >= items.size()) {
                if (isEvents) {
                    return VIEW_TYPE_MORE_EVENT;
                } else {
                    return VIEW_TYPE_MORE;
                }
            } else if (isEvents) {
                return VIEW_TYPE_NORMAL_EVENT;
            }
        } catch (Exception e) {
        }
        // Reached for template rows when isEvents is false, and also when the checks above throw.
        return VIEW_TYPE_NORMAL;
    }


    /**
     * Holder for a template thumbnail row; proLabel, videoLabel and categoryName are null-checked
     * on bind, so the inflated layout may leave them out.
     */
    public static class SavedDesignsHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView text;
        ImageView proLabel;
        ImageView videoLabel;
        TextView categoryName;


        public SavedDesignsHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
            proLabel = itemView.findViewById(R.id.proLabel);
            videoLabel = itemView.findViewById(R.id.videoLabel);
            categoryName = itemView.findViewById(R.id.categoryName);
        }
    }

    /**
     * Holder for the tail tile of template lists; onCreateViewHolder also falls back to it for any
     * view type it does not list.
     */
    public static class MoreHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public MoreHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }

    public static class EventHolder extends RecyclerView.ViewHolder {
        TextView eventName;

        public EventHolder(View itemView) {
            super(itemView);
            eventName = itemView.findViewById(R.id.eventName);
        }
    }

    public static class EventMoreHolder extends RecyclerView.ViewHolder {
        TextView eventViewMore;

        public EventMoreHolder(View itemView) {
            super(itemView);
            eventViewMore = itemView.findViewById(R.id.eventViewMore);
        }
    }

    /**
     * Tap callbacks; onItemSelected gets the holder's absolute adapter position at tap time rather
     * than the position the row was bound at.
     */
    public interface RedesignHomeTemplateListListener {
        void onItemSelected(int position, OnlineTemplate template);
        void onEventSelected(OnlineTemplate template);
        void onMoreSelected();
        void viewMoreEvents();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rvHolder, int position) {
        // Any exception while binding is logged through AppUtil.logException, and the row keeps
        // whatever it was already showing.
        try {
            if (rvHolder.getItemViewType() == VIEW_TYPE_NORMAL) {
                // For normal types:
                SavedDesignsHolder holder = (SavedDesignsHolder) rvHolder;
                OnlineTemplate template = items.get(position);
                if (template==null) {
                    // A null template leaves the recycled row with its previous image, labels and
                    // click listener.
                    return;
                }

                boolean isPremium;

                // A nonzero id not flagged offline "Y" is loaded from its URL, and premium comes
                // from the template's own flag. Anything else is read from the app asset path
                // joined to the image name by "/", and premium is decided by
                // AppUtil.isPremiumTemplateEver.
                if (template.getTemplateId() != 0 && !"Y".equalsIgnoreCase(template.getOffline())) {
                    RequestBuilder request = Glide.with(context).load(template.getImageUrl());
                    // Memory caching follows AppConstants.SKIP_MEMORY_CACHE, and the placeholder
                    // drawable shows until the image arrives.
                    request = request.apply(RequestOptions.skipMemoryCacheOf(AppConstants.SKIP_MEMORY_CACHE));
                    request.apply(
                            RequestOptions.placeholderOf(R.drawable.placeholder)
                    ).into(holder.image
                    );
                    isPremium = "Y".equalsIgnoreCase(template.getPremium());
                } else {
                    RequestBuilder request = Glide.with(context).load(
                            AppUtil.getAssetPath(context) + "/" + template.getImageUrl()
                    );
                    request = request.apply(RequestOptions.skipMemoryCacheOf(AppConstants.SKIP_MEMORY_CACHE));
                    request.apply(
                            RequestOptions.placeholderOf(R.drawable.placeholder)
                    ).into(holder.image
                    );
                    isPremium = AppUtil.isPremiumTemplateEver(context, template);
                }

                if (holder.proLabel != null) {
                    holder.proLabel.setVisibility(isPremium ? View.VISIBLE : View.GONE);
                    // The crown image is loaded from bundled assets on every bind, even when the
                    // label is hidden.
                    Glide.with(context)
                            .load("file:///android_asset/app_images/crown.png")
                            .into(holder.proLabel);
                }
                if (holder.videoLabel != null) {
                    holder.videoLabel.setVisibility("Y".equalsIgnoreCase(template.getIsVideo()) ? View.VISIBLE : View.GONE);
                }

                if (holder.categoryName != null) {
                    // Hidden first so a recycled row does not keep an earlier caption; it is shown
                    // again only for category cards that end up with a non-empty caption.
                    holder.categoryName.setVisibility(View.GONE);
                    if (isCategoryCard) {
                        String categoryName = null;
                        // The caption prefers the template name. Otherwise categoryToOpen is used
                        // with its "feature:" text removed, and if a string resource of that name
                        // exists, that resource's text replaces it; for example "feature:abc"
                        // becomes "abc", then R.string.abc's text when that resource is defined.
                        if (StringUtils.isNotEmpty(template.getName())) {
                            categoryName = template.getName();
                        } else {
                            categoryName = template.getCategoryToOpen();
                        if (categoryName.startsWith("feature:")) {
                            categoryName = categoryName.replace("feature:", "");
                        }
                        int stringId = context.getResources().getIdentifier(categoryName, "string", context.getPackageName());
                        if (stringId != 0) {
                            categoryName = String.valueOf(context.getText(stringId));
                        }
                    }
                    if (StringUtils.isNotEmpty(categoryName)) {
                            holder.categoryName.setVisibility(View.VISIBLE);
                            holder.categoryName.setText(categoryName);
                        }
                    }
                }

                // The lambda captures this bind's template, so each rebind replaces the listener
                // with one for the new template.
                holder.itemView.setOnClickListener(v -> listener.onItemSelected(holder.getAbsoluteAdapterPosition(), template));
            } else if (rvHolder.getItemViewType() == VIEW_TYPE_NORMAL_EVENT) {
                EventHolder holder = (EventHolder) rvHolder;
                OnlineTemplate template = items.get(position);

                // Event rows show only the template name and hand the template itself to
                // onEventSelected.
                holder.eventName.setText(template.getName());
                holder.itemView.setOnClickListener(v -> listener.onEventSelected(template));
            } else if (rvHolder.getItemViewType() == VIEW_TYPE_MORE_EVENT ) {
                rvHolder.itemView.setOnClickListener(v -> listener.viewMoreEvents());
            } else {
                // The remaining type that getItemViewType produces, VIEW_TYPE_MORE, sends the tap
                // to onMoreSelected.
                rvHolder.itemView.setOnClickListener(v -> listener.onMoreSelected());
            }
        } catch(Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new holder for our item layout
        if (viewType == VIEW_TYPE_NORMAL) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.redesign_template_item, parent, false);
            return new SavedDesignsHolder(view);
        } else if (viewType == VIEW_TYPE_NORMAL_EVENT) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_eventitem, parent, false);
            return new EventHolder(view);
        } else if (viewType == VIEW_TYPE_MORE_EVENT) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_event_view_more, parent, false);
            return new EventMoreHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.saveditem_more, parent, false);
            return new MoreHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        // Includes the tail tile when capped, so it can be one more than items.size().
        return size;
    }

}
