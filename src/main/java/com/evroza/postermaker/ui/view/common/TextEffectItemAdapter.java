/*
 * Lists text effects from a name-to-data map, each row with a remote preview image, a 1-based
 * number and a crown label from the ninth entry on. The names are copied from the map's keys once
 * in the constructor, so display order follows the key set's iteration order at that time. A tap
 * reports the position, the name and the map value for that name.
 */
package com.evroza.postermaker.ui.view.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.util.AppUtil;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.bumptech.glide.Glide;

public class TextEffectItemAdapter extends RecyclerView.Adapter<TextEffectItemAdapter.HomeMenuHolder> {

    Context context;
    Map<String, Object> textEffects;

    List<String> textEffectNames;
    TextEffectListener listener;

    public TextEffectItemAdapter(Context context, Map<String, Object> textEffects, TextEffectListener listener) {
        this.context = context;
        this.textEffects = textEffects;
        this.listener = listener;
        // Snapshot of the keys, so keys added to the map after construction do not change the item
        // count.
        textEffectNames = new ArrayList<>(textEffects.keySet());
    }

    @Override
    public int getItemCount() {
        return textEffectNames.size();
    }

    @Override
    public void onBindViewHolder(final HomeMenuHolder menuHolder, int i) {
        if (menuHolder.menuImage != null) {
            // The preview file name is the key with textEffect removed, plus .webp, under a
            // remotely configured path; for example, textEffect3 loads the path followed by
            // 3.webp.
            String effectName = textEffectNames.get(i).replace("textEffect", "");

            String textEffectPath = AppUtil.getRemoteStringValue(context, "text_effect_image_path");
            Glide.with(context).load(textEffectPath + effectName + ".webp").apply(RequestOptions.placeholderOf(R.drawable.placeholder)).into(menuHolder.menuImage);

            menuHolder.number.setText("" + (menuHolder.getAdapterPosition() + 1));
        }

        MyApplication myApplication = (MyApplication) context.getApplicationContext();

        // Positions 8 and up, the ninth row onward, show the crown; the same asset image is loaded
        // into the label on every row.
        if (menuHolder.getAdapterPosition() > 7) {
            menuHolder.proLabel.setVisibility(View.VISIBLE);
        } else {
            menuHolder.proLabel.setVisibility(View.GONE);
        }

        Glide.with(context)
                .load("file:///android_asset/app_images/" + "crown.png")
                .into(menuHolder.proLabel);


        // The position is read again at tap time, so the reported name and value match the row's
        // current place.
        menuHolder.itemView.setOnClickListener(v -> listener.onTextEffectSelected(
                menuHolder.getAdapterPosition(),
                textEffectNames.get(menuHolder.getAdapterPosition()),
                textEffects.get(textEffectNames.get(menuHolder.getAdapterPosition()))));
    }


    @Override
    public HomeMenuHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        final View stickerView = inflater.inflate(R.layout.texteffect_item, viewGroup, false);
        return new HomeMenuHolder(stickerView);
    }

    public interface TextEffectListener {
        void onTextEffectSelected(int position, String effectName, Object effectJson);
    }

    /**
     * View Holder class for a text effect item
     */
    public class HomeMenuHolder extends RecyclerView.ViewHolder {
        ImageView menuImage;
        TextView number;
        ImageView proLabel;

        public HomeMenuHolder(View itemView) {
            super(itemView);
            menuImage = (ImageView) itemView.findViewById(R.id.menu_image);
            number = (TextView) itemView.findViewById(R.id.templateName);
            proLabel = (ImageView) itemView.findViewById(R.id.proLabel);
        }
    }
}
