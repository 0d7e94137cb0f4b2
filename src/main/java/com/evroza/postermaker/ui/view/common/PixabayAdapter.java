/*
 * Feeds a RecyclerView on a staggered grid with image-search hits followed by one footer row. The
 * footer shows, in order of priority, an error text, a progress bar or a "more" button, driven by
 * showError, showLoading, errorMessage and hasMore, which the owning dialog sets directly before
 * it notifies a change. Tapping an image passes its large-image URL to the listener, and tapping
 * "more" asks for the next page.
 */
package com.evroza.postermaker.ui.view.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.pixabay.Hit;
import com.evroza.postermaker.util.AppConstants;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public class PixabayAdapter extends RecyclerView.Adapter {

    public static final int ITEM_TYPE_ITEM = 0;
    /**
     * Kept far from ITEM_TYPE_ITEM so the two layouts never share a view type.
     */
    public static final int ITEM_TYPE_FOOTER = 10000;

    Context context;
    List<Hit> searchResults;
    boolean hasMore;
    UnSplashListener unSplashListener;

    public PixabayAdapter(Context context, boolean hasMore, List<Hit> searchResults, UnSplashListener unSplashListener) {
        this.context = context;
        this.hasMore = hasMore;
        this.searchResults = searchResults;
        this.unSplashListener = unSplashListener;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still shows one row, at position 0.
        return searchResults.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; e.g. with 30 hits, position 30 is the footer and 0
        // to 29 are images.
        if(position == getItemCount() - 1) return ITEM_TYPE_FOOTER;
        return ITEM_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder below, so the cast matches.
        onBindViewHolder((HomeMenuHolder)holder, position);
    }

    public void onBindViewHolder(final HomeMenuHolder holder, int position) {

        // menuImage is null in the footer layout, so this block runs only for image rows.
        if(holder.menuImage != null) {
            holder.authorName.setVisibility(View.GONE);
            final Hit result = searchResults.get(position);
            if (result != null) {
                RequestBuilder requestBuilder = Glide.with(context)
                .load(result.getPreviewURL());
                requestBuilder = requestBuilder.apply(RequestOptions.skipMemoryCacheOf(AppConstants.SKIP_MEMORY_CACHE));
                requestBuilder.apply(RequestOptions.placeholderOf(R.drawable.placeholder))
                .into(holder.menuImage);
                // Hands the large image URL to the listener, while the grid cell loads only the
                // preview URL.
                holder.itemView.setOnClickListener(v -> unSplashListener.onImageSelected(result.getLargeImageURL()));
            }
        }


        if(holder.loadMore != null) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
            holder.progressBar.setVisibility(View.GONE);
            holder.loadMore.setVisibility(View.GONE);
            holder.errorMessage.setVisibility(View.GONE);
            // Error text takes priority over the progress bar, which takes priority over the
            // "more" button.
            if (showError) {
                holder.errorMessage.setVisibility(View.VISIBLE);
                holder.errorMessage.setText(errorMessage);
            } else if (showLoading) {
                holder.progressBar.setVisibility(View.VISIBLE);
            } else {
                // The button is visible only when the owner has set hasMore to true.
                holder.loadMore.setVisibility(hasMore ? View.VISIBLE : View.GONE);
            }
            holder.loadMore.setOnClickListener(v -> {
                unSplashListener.onMoreSelected();
            });
        }
    }

    @Override
    public HomeMenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate((viewType == ITEM_TYPE_FOOTER) ? R.layout.image_search_more_item : R.layout.image_search_item, parent, false);
        return new HomeMenuHolder(view);
    }

    /**
     * Footer state, written by the owning dialog before it notifies the footer position.
     */
    boolean showLoading;
    boolean showError;
    String errorMessage;

    /**
     * One holder type for both layouts; views whose id is not in the inflated layout stay null,
     * and onBindViewHolder uses that to tell rows apart.
     */
    public class HomeMenuHolder extends RecyclerView.ViewHolder {
        ImageView menuImage;
        TextView errorMessage;
        ProgressBar progressBar;
        TextView authorName;
        View loadMore;

        public HomeMenuHolder(View view) {
            super(view);

            menuImage = (ImageView) view.findViewById(R.id.menu_image);
            authorName = (TextView) view.findViewById(R.id.authorName);

            loadMore = view.findViewById(R.id.moreButton);
            errorMessage = (TextView) view.findViewById(R.id.errorMessage);
            progressBar = (ProgressBar) view.findViewById(R.id.loading);
        }
    }

    public interface UnSplashListener {
        /**
         * Receives the large image URL of the tapped hit.
         */
        void onImageSelected(String large);

        void onMoreSelected();
    }
}
