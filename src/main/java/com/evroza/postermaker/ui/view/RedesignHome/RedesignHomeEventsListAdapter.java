/*
 * Lists events as rows where the last position is always a "view more" item instead of an event.
 * Taps go to a RedesignHomeEventListListener.
 */
package com.evroza.postermaker.ui.view.RedesignHome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.util.PreferenceManager;

import java.util.List;

public class RedesignHomeEventsListAdapter extends RecyclerView.Adapter {

    private static final int TYPE_VIEW_MORE = 1;
    private static final int TYPE_DATES = 0;
    List<OnlineTemplate> events;
    PreferenceManager preferenceManager;
    Context context;
    RedesignHomeEventListListener listener;

    public RedesignHomeEventsListAdapter(List<OnlineTemplate> events, Context context, RedesignHomeEventListListener listener) {
        this.events = events;
        this.context = context;
        this.listener = listener;
        preferenceManager = new PreferenceManager(context);
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last index becomes the view-more row, so with six events positions 0 to 4 show names
        // and the sixth event's name is never shown.
        return (position != events.size() - 1) ? TYPE_DATES : TYPE_VIEW_MORE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((EventHolder) holder, position);
    }

    /**
     * The row type from getItemViewType decides whether the name is set and which callback a tap
     * fires; onCreateViewHolder has already inflated the matching layout.
     */
    public void onBindViewHolder(@NonNull EventHolder holder, int pos) {
        OnlineTemplate event = events.get(pos);
        if (holder.getItemViewType() == TYPE_VIEW_MORE) {
            holder.itemView.setOnClickListener(v -> listener.viewMoreEvents());
        } else if (holder.getItemViewType() == TYPE_DATES) {
            holder.eventName.setText(event.getName());
            holder.itemView.setOnClickListener(v -> listener.onEventSelected(event));
        }
    }

    @NonNull
    @Override
    public EventHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type picks the layout, so a recycled holder is only reused for rows of the same
        // type.
        return new EventHolder(LayoutInflater.from(parent.getContext())
                .inflate(viewType == TYPE_VIEW_MORE ? R.layout.home_event_view_more : R.layout.home_eventitem, parent, false));
    }


    public static class EventHolder extends RecyclerView.ViewHolder {
        TextView eventName;
        TextView eventViewMore;

        public EventHolder(View itemView) {
            super(itemView);
            eventName = itemView.findViewById(R.id.eventName);
            eventViewMore = itemView.findViewById(R.id.eventViewMore);
        }
    }

    /**
     * Callbacks for choosing one event or asking for the full event list.
     */
    public interface RedesignHomeEventListListener {
        void onEventSelected(OnlineTemplate event);

        void viewMoreEvents();
    }
}
