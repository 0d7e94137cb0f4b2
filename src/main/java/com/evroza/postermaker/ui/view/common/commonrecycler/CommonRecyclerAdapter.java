/*
 * Shows a list of CommonRecyclerValues in a RecyclerView, with every row inflated from one layout
 * resource. A settings object supplies that layout, the backing list and up to five view ids. The
 * view holder looks up only the views whose id is non-zero. Binding fills each found text view or
 * button whose value is non-null, and tapping a row passes that row's value string to the
 * listener.
 */
package com.evroza.postermaker.ui.view.common.commonrecycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class CommonRecyclerAdapter extends RecyclerView.Adapter<CommonRecyclerAdapter.CommonRecyclerViewHolder> {


    CommonRecyclerListener listener;
    Context context;
    CommonRecyclerAdapterSettings settings;

    public CommonRecyclerAdapter(CommonRecyclerListener listener, Context context, CommonRecyclerAdapterSettings settings) {
        this.context = context;
        this.settings = settings;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The count reads the settings list directly, so that list must not be null.
        return settings.values.size();
    }

    @Override
    public void onBindViewHolder(final CommonRecyclerViewHolder holder, int position) {

        // The value is captured as final so the click listener set below reports the item bound at
        // this position.
        final CommonRecyclerValues value = settings.values.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onItemClicked(value.value);
            }
        });
        // A view is null when its id was configured as zero. A null value skips setText, so a
        // recycled row keeps the text from its previous binding.
        if (holder.text1 != null && value.textValue1 != null) {
            holder.text1.setText(value.textValue1);
        }
        if (holder.text2 != null && value.textValue2 != null) {
            holder.text2.setText(value.textValue2);
        }
        if (holder.fancyButton1 != null && value.fancyButton1Text != null) {
            holder.fancyButton1.setText(value.fancyButton1Text);
        }
    }

    @Override
    public CommonRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot set to false applies the parent's layout params and
        // leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(settings.layout, parent, false);

        return new CommonRecyclerViewHolder(view);
    }

    public static CommonRecyclerAdapter newInstance(CommonRecyclerListener listener, Context context, CommonRecyclerAdapterSettings settings) {
        return new CommonRecyclerAdapter(listener, context, settings);
    }

    /**
     * Declared as an inner (non-static) class so its constructor can read the adapter's settings.
     */
    class CommonRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView text1, text2;
        ImageView imageView1, imageView2;
        FancyButton fancyButton1;

        public CommonRecyclerViewHolder(View itemView) {
            super(itemView);
            // Views are only looked up for ids that were configured (non-zero)
            if (settings.text1Id != 0)
                text1 = (TextView) itemView.findViewById(settings.text1Id);
            if (settings.text2Id != 0)
                text2 = (TextView) itemView.findViewById(settings.text2Id);
            if (settings.imageView1Id != 0)
                imageView1 = (ImageView) itemView.findViewById(settings.imageView1Id);
            if (settings.imageView2Id != 0)
                imageView2 = (ImageView) itemView.findViewById(settings.imageView2Id);
            if (settings.fancyButton1Id != 0)
                fancyButton1 = (FancyButton) itemView.findViewById(settings.fancyButton1Id);
        }
    }

    /**
     * An id of zero marks that view as absent from the layout.
     */
    public static class CommonRecyclerAdapterSettings {

        int layout;
        List<CommonRecyclerValues> values;
        int text1Id, text2Id, imageView1Id, imageView2Id, fancyButton1Id;

        public CommonRecyclerAdapterSettings(int layout, List<CommonRecyclerValues> values, int text1Id, int text2Id, int imageView1Id, int imageView2Id, int fancyButton1Id) {
            this.layout = layout;
            this.values = values;
            this.text1Id = text1Id;
            this.text2Id = text2Id;
            this.imageView1Id = imageView1Id;
            this.imageView2Id = imageView2Id;
            this.fancyButton1Id = fancyButton1Id;
        }
    }

    /**
     * Receives the value string of the tapped row.
     */
    public interface CommonRecyclerListener {
        void onItemClicked(String value);
    }
}
