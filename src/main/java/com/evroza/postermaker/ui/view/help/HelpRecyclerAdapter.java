/*
 * Binds a map of headings to help entries into a list with one title row per heading, and reports
 * a tapped row's heading and entry list to the supplied listener. Row order follows the map's key
 * iteration order.
 */
package com.evroza.postermaker.ui.view.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HelpRecyclerAdapter extends RecyclerView.Adapter<HelpRecyclerAdapter.HelpRecyclerViewHolder> {
    Context context;
    Map<String, List<HelpObject>> helpValues;
    HelpRecyclerListener listener;

    public HelpRecyclerAdapter(Context context, Map<String, List<HelpObject>> helpValues, HelpRecyclerListener listener) {
        this.context = context;
        this.helpValues = helpValues;
        this.listener = listener;
    }

    @NonNull
    @Override
    public HelpRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.help_main_item, parent, false);
        return new HelpRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HelpRecyclerAdapter.HelpRecyclerViewHolder holder, int position) {
        // The keys are copied into a list on each bind so that a row position can index them; with
        // keys [A, B], position 1 shows B.
        List<String> values = new ArrayList<>(helpValues.keySet());
        holder.title.setText(values.get(position));
        // The position is read again at click time, so a row that has moved since binding still
        // reports its current heading and that heading's entries.
        holder.itemView.setOnClickListener(view -> listener.onItemClicked(values.get(holder.getAdapterPosition()), helpValues.get(values.get(holder.getAdapterPosition()))));
    }

    @Override
    public int getItemCount() {
        return helpValues.size();
    }

    class HelpRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public HelpRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }

    public interface HelpRecyclerListener {
        void onItemClicked(String key, List<HelpObject> values);
    }
}
