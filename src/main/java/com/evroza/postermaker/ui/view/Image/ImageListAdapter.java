package com.evroza.postermaker.ui.view.Image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.sheet.c_2;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.FileVO;
import com.evroza.postermaker.util.AppConstants;

import h4.e_2;

import java.io.File;
import java.util.List;

/**
 * Adapter for a list of FileVO. When type equals "edit" (any case), a tap opens a popup menu;
 * otherwise it calls listener.onClick directly.
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageListHolder> {

    List<FileVO> images;
    Context context;
    ImageListClickListener listener;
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
        View listItem= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_list_item, parent, false);
        ImageListHolder itemHolder = new ImageListHolder(listItem);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(final ImageListHolder holder, final int position) {

        {
            e_2 options = new e_2().c();
            // The check is case-sensitive, so "x.PDF" is loaded from disk like an image instead of
            // getting the PDF drawable.
            if (images.get(position).getFileName().endsWith(".pdf")) {
                k3.e_2.u(context).
                        t(R.drawable.pdf_icon).
                        b(e_2.o()).o(holder.image);
            } else {
                k3.e_2.u(context).
                        s(new File(images.get(holder.getAdapterPosition()).getAbsolutePath())).
                        b(e_2.o().i(q3.a_2.b).n0(AppConstants.SKIP_MEMORY_CACHE).d0(R.drawable.placeholder)).o(holder.image);
            }

            if (!type.equalsIgnoreCase("edit")) {
                holder.imageName.setVisibility(View.GONE);
            }

            holder.imageName.setText(images.get(position).getFileName());
            // This runs on every bind, so the name stays hidden whatever type is.
            holder.imageName.setVisibility(View.GONE);
            // The listener captures the position from bind time. Callbacks get that index and the
            // item at that index when the tap happens.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type.equalsIgnoreCase("edit")) {
                        c_2.g(context)
                                .c(R.menu.edit_popup_menu)
                                .a(true)
                                .b(item -> {
                                    if (item.getItemId() == R.id.continueEdit) {
                                        listener.onClick(position, images.get(position));
                                    } else if (item.getItemId() == R.id.action_delete) {
                                        listener.onDelete(position, images.get(position));
                                    } else if (item.getItemId() == R.id.duplicate) {
                                        listener.onDuplicate(position, images.get(position));
                                    }
                                    // Every menu item counts as handled, including ids that match
                                    // none of the branches.
                                    return true;
                                })
                                .d();

                    } else {
                        listener.onClick(position, images.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The list is held by reference. Changes made through the caller's list show up only after
        // the adapter is notified.
        return images.size();
    }

    //ViewHolder Inner class
    public class ImageListHolder extends RecyclerView.ViewHolder {
        TextView imageName;
        ImageView image;

        public ImageListHolder(View itemView) {
            super(itemView);
            image = (ImageView)itemView.findViewById(R.id.listImage);
            imageName = (TextView)itemView.findViewById(R.id.imageName);
        }
    }

    public interface ImageListClickListener {
        void onClick(int position, FileVO image);
        void onUpload(int position, FileVO image);
        void onDelete(int position, FileVO image);
        void onDuplicate(int position, FileVO image);
    }


}
