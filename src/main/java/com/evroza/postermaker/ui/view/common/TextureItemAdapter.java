/*
 * Binds a list of asset-relative image paths to grid cells, loading each into the cell's image
 * with Glide. Taps are reported to a TextureListener with the tapped position and path, and the
 * cell layout's text view is hidden.
 */
package com.evroza.postermaker.ui.view.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import com.bumptech.glide.Glide;

public class TextureItemAdapter extends RecyclerView.Adapter {

    List<String> textureList;
    Context context;
    TextureListener listener;
    public TextureItemAdapter(Context context, List<String> data, TextureListener listener)
    {
        this.context = context;
        this.textureList = data;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return textureList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Routes the generic bind to the typed overload. Holders come only from onCreateViewHolder
        // here, so the cast holds.
        onBindViewHolder((HomeMenuHolder) holder, position);
    }

    public void onBindViewHolder(HomeMenuHolder holder, int position) {

        String templateName = textureList.get(position);
        if (holder.menuImage != null) {

            Glide.with(context).load("file:///android_asset/"+templateName).apply(RequestOptions.placeholderOf(R.drawable.placeholder)).into(holder.menuImage);
        }
        holder.number.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v->{
            // Reads the holder's position at click time rather than at bind time, so the listener
            // gets the position where the cell currently sits.
            listener.onTextureSelected(holder.getAbsoluteAdapterPosition(), templateName);
        });
    }

    @Override
    public HomeMenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.texteffect_item, parent, false);
        return new HomeMenuHolder(view);
    }

    /**
     * Caches the image, text and badge views of the texteffect_item layout once per inflated cell.
     */
    public class HomeMenuHolder extends RecyclerView.ViewHolder {
        ImageView menuImage;
        TextView number;
        ImageView proLabel;

        public HomeMenuHolder(@NonNull View itemView) {
            super(itemView);
            menuImage = itemView.findViewById(R.id.menu_image);
            number = itemView.findViewById(R.id.templateName);
            proLabel = itemView.findViewById(R.id.proLabel);

        }
    }

    public interface TextureListener{
        void onTextureSelected(int position, String texture);
    }
}
