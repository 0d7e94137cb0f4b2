/*
 * Feeds a staggered grid with image search results followed by one trailing footer cell. Each
 * result cell shows a thumbnail and the author's username, and reports the full-size URL on tap.
 * The footer shows an error message, a progress bar or a load-more button that asks the listener
 * for more results, depending on the showError, showLoading and hasMore fields. These fields are
 * read only at bind time, so the footer reflects their values from when it was last bound.
 */
package com.evroza.postermaker.ui.view.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.unsplash.Result;
import com.evroza.postermaker.util.AppConstants;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public class UnsplashAdapter extends RecyclerView.Adapter {
    /**
     * View types; the footer value only needs to differ from the item value.
     */
    public static final int ITEM_TYPE_ITEM = 0;
    public static final int ITEM_TYPE_FOOTER = 10000;

    Context context;
    boolean hasMore;
    boolean showError;
    String errorMessage;
    boolean showLoading;
    List<Result> searchResults;
    UnSplashListener unSplashListener;

    public UnsplashAdapter(Context context, boolean hasMore, List<Result> searchResults, UnSplashListener unSplashListener)
    {
        this.context = context;
        this.hasMore = hasMore;
        this.searchResults = searchResults;
        this.unSplashListener = unSplashListener;
    }

    @Override
    public int getItemCount() {
        // Adds one cell for the footer, so the count is at least 1 even with no results. With 3
        // results the count is 4 and position 3 is the footer.
        return searchResults.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == getItemCount() - 1)
           return ITEM_TYPE_FOOTER;
        else
            return ITEM_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((HomeMenuHolder) holder, position);
    }

    public void onBindViewHolder(HomeMenuHolder holder, int position) {

        // Binds a result only when the holder's layout supplies a menu_image view.
        if (holder.menuImage != null) {

            Result result = searchResults.get(position);
            if(result != null) {
                // A missing user or username shows as an empty author name rather than failing.
                String userName = "";
                if(result.getUser() != null && result.getUser().getUsername() != null) {
                    userName = result.getUser().getUsername();
                }
                holder.authorName.setText(userName);
                RequestBuilder requestBuilder = Glide.with(context).load(result.getUrls().getThumb());
                // Memory caching of thumbnails follows the app-wide SKIP_MEMORY_CACHE setting.
                requestBuilder = requestBuilder.apply(RequestOptions.skipMemoryCacheOf(AppConstants.SKIP_MEMORY_CACHE));
                requestBuilder.apply(RequestOptions.placeholderOf(R.drawable.placeholder)).into(holder.menuImage);
                // The cell loads only the thumbnail, but a tap hands the listener the full-size
                // URL.
                holder.itemView.setOnClickListener(view -> unSplashListener.onImageSelected(result.getUrls().getFull()));
            }
        }
        if(holder.loadMore != null ){
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
            // All three footer views are hidden first, then at most one is shown. An error takes
            // precedence over loading, and the load-more button appears only when neither applies
            // and hasMore is true.
            holder.progressBar.setVisibility(View.GONE);
            holder.loadMore.setVisibility(View.GONE);
            holder.errorMessage.setVisibility(View.GONE);
            if(showError){
                holder.errorMessage.setVisibility(View.VISIBLE);
                holder.errorMessage.setText(errorMessage);
            }else if(showLoading){
                holder.progressBar.setVisibility(View.VISIBLE);
            }else{
                holder.loadMore.setVisibility(hasMore ? View.VISIBLE : View.GONE);
            }

            // The click listener is attached even while the button is hidden.
            holder.loadMore.setOnClickListener(view -> unSplashListener.onMoreSelected());
        }

    }

    @Override
    public HomeMenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer view type inflates the load-more layout; every other position gets a search
        // result cell.
        Integer holderLayout = viewType == ITEM_TYPE_FOOTER ? R.layout.image_search_more_item : R.layout.image_search_item;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(holderLayout, parent, false);
        return new HomeMenuHolder(view);
    }

    /**
     * One holder class serves both layouts. findViewById returns null for views absent from the
     * inflated layout, and the bind method checks for that.
     */
    public class HomeMenuHolder extends RecyclerView.ViewHolder {
        ImageView menuImage;
        TextView authorName;
        View loadMore;
        TextView errorMessage;
        ProgressBar progressBar;

        public HomeMenuHolder(@NonNull View itemView) {
            super(itemView);
            menuImage = itemView.findViewById(R.id.menu_image);
            authorName = itemView.findViewById(R.id.authorName);
            loadMore = itemView.findViewById(R.id.moreButton);
            errorMessage = itemView.findViewById(R.id.errorMessage);
            progressBar = itemView.findViewById(R.id.loading);

        }
    }

    public interface UnSplashListener{
        void onImageSelected(String imageUrl);
        void onMoreSelected();
    }
}
