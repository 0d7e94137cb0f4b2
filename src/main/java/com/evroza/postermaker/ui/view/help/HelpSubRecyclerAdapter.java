/*
 * Lists help entries one row each, showing an entry's subheading as the title and its answer
 * parsed from HTML as styled text.
 */
package com.evroza.postermaker.ui.view.help;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;

import java.util.List;

public class HelpSubRecyclerAdapter extends RecyclerView.Adapter<HelpSubRecyclerAdapter.HelpRecyclerViewHolder> {
    Context context;
    /**
     * The entries for one heading, in the order given; the list size sets the row count.
     */
    List<HelpObject> helpValues;

    public HelpSubRecyclerAdapter(Context context, List<HelpObject> helpValues) {
        this.context = context;
        this.helpValues = helpValues;
    }

    @NonNull
    @Override
    public HelpRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.help_sub_item, parent, false);
        return new HelpRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HelpSubRecyclerAdapter.HelpRecyclerViewHolder holder, int position) {
        // Each position maps directly to one entry; position 0 shows the first entry.
        HelpObject value = helpValues.get(position);
        holder.title.setText(value.getSubheading());
        // Html.fromHtml turns the answer's markup into styled spans, so tags show as formatting
        // rather than raw text.
        holder.content.setText(Html.fromHtml(value.getAnswer()));
    }

    @Override
    public int getItemCount() {
        return helpValues.size();
    }

    class HelpRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView content;

        public HelpRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.help_content);
        }
    }
}
