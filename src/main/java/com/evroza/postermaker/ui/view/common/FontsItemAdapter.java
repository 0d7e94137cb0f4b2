/*
 * Lists FontPackage entries in a RecyclerView, each row showing a Glide-loaded thumbnail with a
 * placeholder and the display name. Taps are forwarded to a FontItemListener with the row position
 * and the package.
 */
package com.evroza.postermaker.ui.view.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.FontPackage;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import com.bumptech.glide.Glide;

public class FontsItemAdapter extends RecyclerView.Adapter<FontsItemAdapter.HomeMenuHolder> {
    /**
     * The list is held by reference, not copied, and getItemCount reads its size directly.
     */
    List<FontPackage> fonts;
    Context context;
    FontItemListener listener;

    public FontsItemAdapter(Context context, List<FontPackage> fonts, FontItemListener listener){
        this.context = context;
        this.listener = listener;
        this.fonts = fonts;
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    @Override
    public void onBindViewHolder(HomeMenuHolder holder, int position) {
        int adapterPositon = holder.getAdapterPosition();
        // Reads the holder's current adapter position rather than the position argument.
        final FontPackage fp = fonts.get(adapterPositon);
        // The image and name are set only when the row layout has the menu_image view.
        if (holder.menuImage != null) {
            String fontname = fp.getDisplay();
            Glide.with(context).load(fp.getThumbnail()).apply(RequestOptions.placeholderOf(R.drawable.placeholder)).into(holder.menuImage);
            holder.name.setText(fontname);
        }
        // The package is captured at bind time, but the position is read again at click time, so
        // it reflects any moves since binding.
        holder.itemView.setOnClickListener((view) -> listener.onFontSelected(holder.getAdapterPosition(), fp));
    }

    @Override
    public HomeMenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.font_item, parent, false);
        return new HomeMenuHolder(v);
    }

    public interface FontItemListener {
        void onFontSelected(int position, FontPackage fp);
    }

    /**
     * Looks up the image and name views once per inflated row, so binding doesn't search the
     * layout again.
     */
    public class HomeMenuHolder extends RecyclerView.ViewHolder {
        ImageView menuImage;
        TextView name;
        public HomeMenuHolder(View itemView) {
            super(itemView);
            menuImage = (ImageView) itemView.findViewById(R.id.menu_image);
            name = (TextView) itemView.findViewById(R.id.templateName);
        }
    }
}
