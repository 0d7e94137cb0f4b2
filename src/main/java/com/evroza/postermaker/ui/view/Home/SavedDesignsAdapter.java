/*
 * Shows saved designs as image rows and opens a bottom-sheet menu with edit, delete and duplicate
 * when a row is tapped. Images load through Glide with explicit cache options. Each menu choice
 * acts on the item at the holder's current position and then notifies the SavedDesignListerner.
 * The adapter never changes its own list, so after a delete or duplicate it relies on
 * onItemRefresh to reload the data.
 */
package com.evroza.postermaker.ui.view.Home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.sheet.BottomSheetMenu;

import com.bumptech.glide.load.engine.GlideException;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.FileVO;
import com.evroza.postermaker.util.AppConstants;
import com.evroza.postermaker.util.AppUtil;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.Target;

import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class SavedDesignsAdapter extends RecyclerView.Adapter {

    List<FileVO> items;
    Context context;
    SavedDesignListerner listener;
    boolean isEdit;

    public SavedDesignsAdapter(List<FileVO> items, Context context, boolean isEdit, SavedDesignListerner listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.isEdit = isEdit;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public SavedDesignsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.saveditem, parent, false);
        return new SavedDesignsHolder(view);
    }

    /**
     * The raw RecyclerView.Adapter passes a plain ViewHolder, so this casts and forwards to the
     * typed overload; the cast holds because onCreateViewHolder only creates SavedDesignsHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder( (SavedDesignsHolder) holder,position);
    }


    public void onBindViewHolder(SavedDesignsHolder holder, int position) {
        // Disk caching is off and memory caching follows AppConstants.SKIP_MEMORY_CACHE. Both
        // listener methods return false, so Glide still applies its normal success and failure
        // handling to the target.
        Glide.with(context).load(items.get(position).getImageUri())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(AppConstants.SKIP_MEMORY_CACHE)).listener(new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    }).into(holder.image);


        holder.itemView.setOnClickListener(view -> {

            BottomSheetMenu.createBuilder(context).setMenuResId(R.menu.edit_popup_menu).setCloseOnItemClick(true).setItemClickListener(menuItem -> {

                // The position is read when a menu item is chosen, not when the row was bound.
                // getAdapterPosition returns -1 for a removed or pending row, and any out-of-range
                // value ends the handler, so a stale menu cannot act on a missing item.
                if(holder.getAdapterPosition()<0||holder.getAdapterPosition()>=items.size())return true;

                if (menuItem.getItemId()==R.id.continueEdit){
                            listener.onItemSelected(items.get(holder.getAdapterPosition()));
                        }else if (menuItem.getItemId()==R.id.action_delete){

                            AppUtil.deleteSavedFile(items.get(holder.getAdapterPosition()));

                            // The adapter's list is left as it is; the listener is expected to
                            // reload it.
                            listener.onItemRefresh();

                        }else if (menuItem.getItemId()==R.id.duplicate){
                            AppUtil.duplicateSavedFile(items.get(holder.getAdapterPosition()));
                            listener.onItemRefresh();

                        }

                        return true;
            }).show();

        });
    }


    public interface SavedDesignListerner {

        public void onItemSelected(FileVO file);

        public void onItemRefresh();
    }

    public class SavedDesignsHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView text;

        public SavedDesignsHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
        }
    }
}
