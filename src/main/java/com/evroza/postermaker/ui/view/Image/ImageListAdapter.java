/*
 * Shows a list of FileVO entries as thumbnails in a RecyclerView and passes taps to an
 * ImageListClickListener. Files whose names end in ".pdf" get a fixed icon, and all other files
 * are loaded from their absolute path with Glide. When type equals "edit" (ignoring case), a tap
 * opens a bottom-sheet menu that maps its items to onClick, onDelete or onDuplicate. Otherwise a
 * tap calls onClick directly. The adapter keeps the caller's list reference, so the caller must
 * notify the adapter after changing that list.
 */
package com.evroza.postermaker.ui.view.Image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.sheet.BottomSheetMenu;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.FileVO;
import com.evroza.postermaker.util.AppConstants;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageListHolder> {

    /**
     * Backing list for the rows: getItemCount returns its size, and each bind or click looks up
     * its entry by adapter position.
     */
    List<FileVO> images;
    Context context;
    ImageListClickListener listener;
    /**
     * Mode string compared with "edit" through equalsIgnoreCase, both at bind time and at click
     * time, so it must not be null.
     */
    String type;

    public ImageListAdapter(List<FileVO> imagesList, Context context, ImageListClickListener listener,
                            String type) {
        this.images = imagesList;
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    @NonNull
    @Override
    public ImageListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still lets the row's layout params resolve.
        View listItem= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_list_item, parent, false);
        return new ImageListHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final ImageListHolder holder, final int position) {

        {
            RequestOptions options = new RequestOptions().centerCrop();
            // The suffix check is case-sensitive, so "scan.PDF" falls through to the file branch
            // and is handed to Glide as an image.
            if (images.get(position).getFileName().endsWith(".pdf")) {
                Glide.with(context).
                        load(R.drawable.pdf_icon).
                        apply(RequestOptions.centerCropTransform()).into(holder.image);
            } else {
                // Disk caching is off, so a file rewritten at the same path is decoded again
                // instead of served from Glide's disk cache; memory caching follows
                // AppConstants.SKIP_MEMORY_CACHE, and the placeholder shows while decoding.
                Glide.with(context).
                        load(new File(images.get(position).getAbsolutePath())).
                        apply(RequestOptions.centerCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(AppConstants.SKIP_MEMORY_CACHE).placeholder(R.drawable.placeholder)).into(holder.image);
            }

            if (!type.equalsIgnoreCase("edit")) {
                holder.imageName.setVisibility(View.GONE);
            }

            holder.imageName.setText(images.get(position).getFileName());
            holder.imageName.setVisibility(View.GONE);
            // The listener captures the position from this bind, and the FileVO is read from
            // images by that index only when the tap happens.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type.equalsIgnoreCase("edit")) {
                        BottomSheetMenu.createBuilder(context)
                                .setMenuResId(R.menu.edit_popup_menu)
                                .setCloseOnItemClick(true)
                                .setItemClickListener(item -> {
                                    // Each menu id maps to one listener call; an id not listed
                                    // here does nothing but still returns true, so the item counts
                                    // as handled.
                                    if (item.getItemId() == R.id.continueEdit) {
                                        listener.onClick(position, images.get(position));
                                    } else if (item.getItemId() == R.id.action_delete) {
                                        listener.onDelete(position, images.get(position));
                                    } else if (item.getItemId() == R.id.duplicate) {
                                        listener.onDuplicate(position, images.get(position));
                                    }
                                    return true;
                                })
                                .show();

                    } else {
                        listener.onClick(position, images.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    //ViewHolder Inner class
    public class ImageListHolder extends RecyclerView.ViewHolder {
        /**
         * Both views are looked up once in the holder constructor, so onBindViewHolder reuses them
         * without calling findViewById again.
         */
        TextView imageName;
        ImageView image;

        public ImageListHolder(View itemView) {
            super(itemView);
            image = (ImageView)itemView.findViewById(R.id.listImage);
            imageName = (TextView)itemView.findViewById(R.id.imageName);
        }
    }

    /**
     * Callbacks for row actions; this adapter calls onClick, onDelete and onDuplicate, and nothing
     * here calls onUpload.
     */
    public interface ImageListClickListener {
        void onClick(int position, FileVO image);
        void onUpload(int position, FileVO image);
        void onDelete(int position, FileVO image);
        void onDuplicate(int position, FileVO image);
    }


}
