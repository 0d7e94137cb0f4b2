/*
 * Renders a compact event list with two row types, an event name and a view-more row. Items
 * flagged view-more get their own layout and report taps through viewMoreEvents; all others show
 * the event's name and report taps through onEventSelected.
 */
package com.evroza.postermaker.ui.view.Home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.EventItem;
import com.evroza.postermaker.util.PreferenceManager;

import java.util.List;

public class HomeEventsListAdapter extends RecyclerView.Adapter<HomeEventsListAdapter.EventHolder> {
    List<EventItem> events;
    Context context;
    HomeEventListListener listener;
    PreferenceManager preferenceManager;

    private static final int TYPE_DATES = 0;
    private static final int TYPE_VIEW_MORE = 1;

    public HomeEventsListAdapter(List<EventItem> events, Context context, HomeEventListListener listener) {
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
        // Only the view-more flag matters here; any other item, whatever its other flags, is shown
        // as an event row.
        return events.get(position).isViewMore() ? TYPE_VIEW_MORE : TYPE_DATES;
    }

    public void onBindViewHolder(@NonNull EventHolder holder, int position) {
        EventItem event = events.get(position);
        // The view-more row has no bound text; its click is all it needs.
        if(holder.getItemViewType() == TYPE_VIEW_MORE) {
            holder.itemView.setOnClickListener(view -> {
                listener.viewMoreEvents();
            });
        } else if(holder.getItemViewType() == TYPE_DATES) {
            holder.eventName.setText(event.getName());
            holder.itemView.setOnClickListener(view -> {
                listener.onEventSelected(event);
            });
        }
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext())
                .inflate(viewType == TYPE_VIEW_MORE ? R.layout.home_event_view_more : R.layout.home_eventitem, parent, false);
        return new EventHolder(view);
    }

    /**
     * A field whose id is absent from the inflated layout stays null; onBindViewHolder reads
     * eventName only for event rows.
     */
    static public class EventHolder extends RecyclerView.ViewHolder {
        TextView eventName, eventViewMore;
        public EventHolder(View view) {
            super(view);
            eventName = view.findViewById(R.id.eventName);
            eventViewMore = view.findViewById(R.id.eventViewMore);
        }
    }

    /**
     * Receives taps on either a single event or the view-more row.
     */
    public interface HomeEventListListener {
        void onEventSelected(EventItem event);
        void viewMoreEvents();
    }
}
