/*
 * Renders the flattened event rows from EventsDialog in three layouts chosen by each item's flags:
 * a view-old row, a month header and a dated event. getItemViewType maps the flags to a type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only the fields that
 * layout has. Clicks go back to the host through EventListListener.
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

import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;

public class EventsListAdapter extends RecyclerView.Adapter<EventsListAdapter.EventHolder> {
    List<EventItem> events;
    Context context;
    EventListListener listener;
    PreferenceManager preferenceManager;

    private static final int TYPE_MONTH_NAME = 0;
    private static final int TYPE_DATES = 1;
    private static final int TYPE_VIEW_OLD = 2;

    public EventsListAdapter(List<EventItem> events, Context context, EventListListener listener) {
        this.events = events;
        this.context = context;
        this.listener = listener;
        // The language stored here is read on every bind to format month names.
        preferenceManager = new PreferenceManager(context);
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view-old flag takes precedence over the month flag, and an item with neither is an
        // event row.
        return events.get(position).isViewOldEvents() ? TYPE_VIEW_OLD : (events.get(position).isMonthName() ? TYPE_MONTH_NAME : TYPE_DATES);
    }

    public void onBindViewHolder(@NonNull EventHolder holder, int position) {
        // Reads the item at the position argument.
        EventItem event = events.get(position);
        // The view-old row needs no text, only its click.
        if(holder.getItemViewType() == TYPE_VIEW_OLD) {
            holder.itemView.setOnClickListener(view -> {
                listener.viewOldEvents();
            });
        } else if(holder.getItemViewType() == TYPE_MONTH_NAME) {
            // Full month name in the chosen language, followed by a space and the year.
            holder.monthHeader.setText(event.getDate().getMonth().getDisplayName(TextStyle.FULL, Locale.forLanguageTag(preferenceManager.getLanguage())) + " " + event.getDate().getYear());
        } else {
            holder.eventName.setText(event.getName());
            // Event rows show the short month name and the day number beside the event's name.
            holder.month.setText(event.getDate().getMonth().getDisplayName(TextStyle.SHORT,Locale.forLanguageTag(preferenceManager.getLanguage())));
            holder.day.setText(String.valueOf(event.getDate().getDayOfMonth()));
            holder.itemView.setOnClickListener(view -> {
                listener.onEventSelected(event);
            });
        }
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext())
                .inflate(viewType == TYPE_VIEW_OLD ? R.layout.eventitem_view_old : (viewType == TYPE_MONTH_NAME ? R.layout.eventitem_header : R.layout.eventitem), parent, false);
        return new EventHolder(view);
    }

    /**
     * Holds every text field any of the three layouts may have. findViewById gives null for ids
     * missing from the inflated layout, so each field is used only for the row type that has it.
     */
    static public class EventHolder extends RecyclerView.ViewHolder {
        TextView eventName, month, day, monthHeader;
        public EventHolder(View view) {
            super(view);

            eventName = view.findViewById(R.id.eventName);
            month = view.findViewById(R.id.month);
            day = view.findViewById(R.id.day);
            monthHeader = view.findViewById(R.id.monthHeader);
        }
    }

    public interface EventListListener {
        void onEventSelected(EventItem event);
        void viewOldEvents();
    }
}
