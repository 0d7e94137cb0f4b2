/*
 * Feeds a RecyclerView of online templates, optionally capped at a maximum count with one trailing
 * "more" cell. The constructor fixes the visible list and the item count. getItemViewType sorts
 * each position into a plain template, a pro ad, a create-new tile or the more cell.
 * onCreateViewHolder picks a layout from that type plus orientation, theme and the events flag,
 * and onBindViewHolder loads images with Glide and wires clicks to the TemplateListListener. The
 * list, the cap and the count are set once in the constructor and no code here changes them
 * afterwards.
 */
package com.evroza.postermaker.ui.view.Home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.util.AppConstants;
import com.evroza.postermaker.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class TemplatesListAdapter extends RecyclerView.Adapter<TemplatesListAdapter.SavedDesignsHolder> {
    /**
     * View type codes returned by getItemViewType: 0 is a plain template, 1 the trailing more
     * cell, 2 a create-new tile and 3 a pro ad.
     */
    private static final int VIEW_TYPE_CREATE_NEW = 2;
    private final List<OnlineTemplate> items;
    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_MORE = 1;
    private static final int VIEW_TYPE_PRO_AD = 3;
    Context context;
    String theme;
    TemplateListListener listener;
    /**
     * Cap taken from the constructor's height argument; only a non-negative value caps the list,
     * so -1 means no cap.
     */
    int maxItems;
    /**
     * Value returned by getItemCount: the visible item count, plus one for the more cell when the
     * list was capped.
     */
    int size;
    /**
     * showMax is true only when the list was truncated, and it is what makes positions past the
     * last item resolve to the more cell.
     */
    boolean showMax, isEvents;
    int orientation;
    int originalListSize;

    @Override
    public int getItemViewType(int position) {
        try {
            // Positions past the visible items exist only when showMax added the more cell; for
            // example, with 6 visible items, position 6 is the more cell.
            int viewType = showMax && position >= items.size() ? VIEW_TYPE_MORE : VIEW_TYPE_NORMAL;
            // The ad check runs first, so an item with an ad config is shown as an ad even when
            // its template URL is "all".
            if (viewType == VIEW_TYPE_NORMAL
                    && items != null
                    && items.size() > 0
                    && items.get(position) != null
                    && items.get(position).getAdConfig() != null) {
                viewType = VIEW_TYPE_PRO_AD;
            }
            // A template whose URL is "all", in any letter case, becomes the create-new tile.
            if (viewType == VIEW_TYPE_NORMAL && items != null && items.size() > 0 && items.get(position) != null
                    && items.get(position).getTemplateUrl() != null && items.get(position).getTemplateUrl().equalsIgnoreCase("all")) {
                viewType = VIEW_TYPE_CREATE_NEW;
            }
            return viewType;
        } catch (Exception e) {
            // Any failure while inspecting the item, such as an out-of-range position, falls back
            // to the plain template type.
            return VIEW_TYPE_NORMAL;
        }
    }

    /**
     * Delegates to the full constructor with isEvents set to false.
     */
    public TemplatesListAdapter(List<OnlineTemplate> items, Context context, int height, int orientation, String theme, TemplateListListener listener) {
        this(items, context, height, orientation, theme, listener, false);
    }

    public TemplatesListAdapter(List<OnlineTemplate> items, Context context, int height, int orientation, String theme, TemplateListListener listener, boolean isEvents) {
        this.context = context;
        this.listener = listener;
        this.maxItems = height;
        this.orientation = orientation;
        this.theme = theme;
        this.isEvents = isEvents;
        // Truncation happens only for a non-negative height smaller than the list size. For
        // example, 10 templates with height 6 keep the first 6 as a subList view of the caller's
        // list and report 7 items, the last being the more cell. Height 0 leaves just the more
        // cell, and height -1 shows all 10.
        if (items.size() > height && height > -1) {
            this.items = items.subList(0, maxItems);
            showMax = true;
            size = maxItems + 1;
        } else {
            // Without truncation the adapter keeps its own copy of the list, so later changes to
            // the caller's list do not reach it.
            this.items = new ArrayList<>(items);
            size = items.size();

        }
        // Records the full incoming size, taken from the parameter before any truncation.
        originalListSize = items.size();

    }

    @Override
    public SavedDesignsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int res = 0;
        // Plain templates choose by orientation first. Orientation 0 uses the recommended layout
        // for the preview theme, the event layout when isEvents is set, and the standard layout
        // otherwise. Any other orientation uses the vertical layout.
        if (viewType == VIEW_TYPE_NORMAL) {
            if (orientation == 0) {
                if ("preview".equalsIgnoreCase(theme)) {
                    res = R.layout.template_item_recommended;
                } else {
                    if (isEvents) {
                        res = R.layout.home_eventitem;
                    } else
                        res = R.layout.template_item;
                }
            } else {
                res = R.layout.templateitem_vertical;
            }
        } else if (viewType == VIEW_TYPE_MORE) {
            if ("preview".equalsIgnoreCase(theme)) {
                res = R.layout.saveditem_more_recommended;
            } else {
                res = R.layout.saveditem_more;
            }
        } else if (viewType == VIEW_TYPE_CREATE_NEW) {
            res = R.layout.templateitem_new;
        } else if (viewType == VIEW_TYPE_PRO_AD) {
            res = R.layout.template_pro_ad;
        }
        // attachToRoot is false because RecyclerView attaches the view itself; the parent is
        // passed so its layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
        return new SavedDesignsHolder(view);
    }

    @Override
    public void onBindViewHolder(SavedDesignsHolder holder, int position) {
        try {
            if (holder.getItemViewType() == VIEW_TYPE_NORMAL) {
                // The click lambdas read the adapter position at click time, so they report the
                // current position while passing the item bound here.
                OnlineTemplate item = items.get(position);
                if (holder.image != null) {
                    // The grey backdrop is set only for the home theme, and before the null check,
                    // so a slot with a null item still gets it.
                    if ("home".equalsIgnoreCase(theme)) {
                        holder.image.setBackgroundColor(Color.parseColor("#E7E7E7"));
                    }
                }
                if (item == null) {
                    return;
                }

                // Templates with id 0, or marked offline with "Y", load from the app's local asset
                // folder joined with the image name; all others load the image URL as given. Both
                // paths apply the AppConstants memory-cache setting and show the placeholder while
                // loading.
                if (item.getTemplateId() == 0 || "Y".equalsIgnoreCase(item.getOffline())) {
                    RequestOptions options = RequestOptions.skipMemoryCacheOf(AppConstants.SKIP_MEMORY_CACHE);
                    Glide.with(context).load(AppUtil.getAssetPath(context) + "/" + item.getImageUrl())
                            .apply(options.placeholder(R.drawable.placeholder)).into(holder.image);
                } else {
                    RequestOptions options = RequestOptions.skipMemoryCacheOf(AppConstants.SKIP_MEMORY_CACHE);
                    Glide.with(context).load(item.getImageUrl())
                            .apply(options.placeholder(R.drawable.placeholder)).into(holder.image);

                }


                // The crown badge is shown only when AppUtil counts the template as premium.
                boolean premium = AppUtil.isPremiumTemplateEver(context, item);
                if (holder.proLabel != null) {
                    holder.proLabel.setVisibility(premium ? View.VISIBLE : View.GONE);
                    Glide.with(context).load("file:///android_asset/app_images/crown.png").into(holder.proLabel);
                }
                if (holder.videoLabel != null) {
                    holder.videoLabel.setVisibility("Y".equalsIgnoreCase(item.getIsVideo()) ? View.VISIBLE : View.GONE);
                }
                holder.itemView.setOnClickListener(view -> listener.onItemSelected(holder.getAdapterPosition(), item));
            } else if (holder.getItemViewType() == VIEW_TYPE_CREATE_NEW) {
                OnlineTemplate item = items.get(position);
                holder.itemView.setOnClickListener(view -> listener.onItemSelected(holder.getAdapterPosition(), item));
            } else if (holder.getItemViewType() == VIEW_TYPE_PRO_AD) {
                OnlineTemplate item = items.get(position);
                if (item == null) {
                    return;
                }
                // Without a network or an ad config, the ad image is hidden and any click listener
                // is cleared.
                if (!AppUtil.isNetworkAvailable(context) || item.getAdConfig() == null) {
                    holder.image.setVisibility(View.GONE);
                    holder.itemView.setOnClickListener(null);
                } else {
                    // The cast assumes the RecyclerView uses a StaggeredGridLayoutManager, where
                    // full span makes the ad cover every column. Under another layout manager the
                    // cast throws, and the outer catch logs it, leaving the ad unbound.
                    if (item.getAdConfig().isFullWidth()) {
                        StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                        p.setFullSpan(true);
                    }
                    holder.image.setVisibility(View.VISIBLE);
                    Glide.with(context).load(item.getAdConfig().getImage()).into(holder.image);
                    holder.itemView.setOnClickListener(view -> listener.onItemSelected(holder.getAdapterPosition(), item));
                }
            } else {
                // Only the more cell reaches this branch; it reports the tap without a position.
                holder.itemView.setOnClickListener(view -> listener.onMoreSelected());
            }
        } catch (Exception ex) {
            // Binding errors are logged rather than rethrown, so one bad item does not stop the
            // rest of the list from binding.
            AppUtil.logException(ex);
        }
    }

    @Override
    public int getItemCount() {
        return size;
    }

    /**
     * Callbacks for the screen that hosts the list: a tapped template, ad or create-new tile
     * arrives with its adapter position and item, while the more cell calls onMoreSelected.
     */
    public interface TemplateListListener {
        void onItemSelected(int position, OnlineTemplate templatesVO);

        void onMoreSelected();
    }

    /**
     * Holds the views that any of the layouts may contain; each field is null when the inflated
     * layout lacks that id, which is why the bind code checks the labels before use.
     */
    public class SavedDesignsHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView text;
        ImageView proLabel, videoLabel;

        public SavedDesignsHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
            proLabel = itemView.findViewById(R.id.proLabel);
            videoLabel = itemView.findViewById(R.id.videoLabel);
        }
    }
}
