/*
 * Shows a full-screen list of upcoming events, filtered to the user's country and language and
 * grouped under month headers. fetchEvents builds the rows off the main thread with getEvents and
 * hands them to initEvents, which installs a fresh EventsListAdapter. The adapter reports back
 * through EventListListener. The view-old row calls fetchEvents again with past events included,
 * and an event row opens a template list for the event's category; the running fetch is held in
 * getEventsSubscription and disposed with the view.
 */
package com.evroza.postermaker.ui.view.Home;

import io.reactivex.rxjava3.disposables.Disposable;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.EventData;
import com.evroza.postermaker.data.model.EventItem;
import com.evroza.postermaker.databinding.FragmentEventsBinding;
import com.evroza.postermaker.ui.view.common.SingleTemplateListDialog;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;

import java.time.LocalDate;
import java.time.Month;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Single;

public class EventsDialog extends DialogFragment implements EventsListAdapter.EventListListener {
    FragmentEventsBinding binding;
    /**
     * Flattened rows for the adapter, made of an optional view-old marker, month headers and
     * events; each fetch replaces them.
     */
    List<EventItem> events;

    Disposable getEventsSubscription;

    public EventsDialog() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why the full-screen theme is
        // applied in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentEventsBinding.inflate(inflater, container, false);

        binding.dialogHeader.title.setText(R.string.upcoming_events);
        binding.dialogHeader.back.setOnClickListener(view -> {
            dismiss();
        });
        // Starts with past events hidden; the view-old row switches to the full list.
        fetchEvents(false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Disposing before the view is torn down keeps a late result from touching a destroyed
        // binding.
        AppUtil.disposeSubscription(getEventsSubscription);
        super.onDestroyView();
    }

    /**
     * The progress bar stays visible until either the result or an error arrives; viewOldEvents is
     * passed straight to getEvents.
     */
    private void fetchEvents(final boolean viewOldEvents) {
        binding.progressBar.setVisibility(View.VISIBLE);

        // getEvents runs inside the supplier, so the filtering happens when subscribed rather than
        // here. On error, a log entry is made and the progress bar is hidden.
        getEventsSubscription = Single.defer(() -> Single.just(getEvents(this.getContext(),viewOldEvents)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result -> {
                    try {
                        binding.progressBar.setVisibility(View.GONE);
                        events = result;
                        initEvents();
                    } catch (Exception e) {
                        AppUtil.logException(e);
                    }
                }),(error -> {
                    binding.progressBar.setVisibility(View.GONE);
                    AppUtil.logException(error);
                }));
    }

    /**
     * Builds the adapter rows from the server event data. It returns an empty list, without the
     * view-old marker, when there is no data or no events.
     */
    private List<EventItem> getEvents(Context context, boolean viewOldEvents) {

        List<EventItem> eventItems = new ArrayList<>();

        String country = AppUtil.getCountry(context);

        MyApplication myApplication = (MyApplication)context.getApplicationContext();
        PreferenceManager preferenceManager = myApplication.getPreferenceManager();
        String lang = preferenceManager.getLanguage();

        EventData eventData = AppServerDataHandler.getInstance(context).getEventData();

        if(eventData == null || eventData.getEvents() == null || eventData.getEvents().isEmpty()) {
            return eventItems;
        }

        Stream<EventItem> stream = eventData.getEvents().stream();

        // Past events are dropped only in the default view. An event dated today is kept because
        // only strictly earlier dates are removed, and with viewOldEvents the list holds past and
        // future events alike.
        if(!viewOldEvents) {
            stream = stream.filter((event -> {
                return !event.getDate().isBefore(LocalDate.now());
            }));
        }

        // A missing country or language on an event means it applies everywhere; otherwise the
        // event's value must contain the device country and the chosen language.
        List<EventItem> totalEvents =
                stream
                        .filter((event) -> {
                            return
                                (event.getCountry() == null || event.getCountry().contains(country))
                                &&
                                (event.getLang() == null || event.getLang().contains(lang));
                        })
                        .collect(Collectors.toList());

        // View old events
        if(!viewOldEvents) {
            // The marker row goes first, and only while old events are hidden, so the full list
            // offers no way to request itself again.
            EventItem viewOldEvent = new EventItem();
            viewOldEvent.setViewOldEvents(true);
            eventItems.add(viewOldEvent);
        }

        // Inserts a header whenever an event's year and month differ from the previous event's,
        // and the header carries that event's date so the adapter can print the month. Two events
        // in one month followed by one in the next give header, event, event, header, event.
        // Headers follow the source order, so an unsorted list can show the same month twice.
        YearMonth currentMonth = null;
        for(EventItem eventItem : totalEvents) {
            if(currentMonth== null || !YearMonth.from(eventItem.getDate()).equals(currentMonth)) {
                EventItem monthItem = new EventItem();
                monthItem.setDate(eventItem.getDate());
                monthItem.setMonthName(true);
                eventItems.add(monthItem);

                currentMonth = YearMonth.from(eventItem.getDate());
            }
            eventItems.add(eventItem);
        }

        return eventItems;
    }

    private void initEvents() {
        // A new adapter replaces the previous rows outright instead of updating them.
        EventsListAdapter adapter = new EventsListAdapter(events,getContext(),this);
        binding.eventList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.eventList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Removes any fragment under the same tag first so repeated calls show a single dialog; a
     * state-loss IllegalStateException is logged and nothing is shown.
     */
    public static void showDialog(FragmentManager fragmentManager) {
        try {
            Fragment prev = fragmentManager.findFragmentByTag("fragment_help");
            if (prev != null) {
                fragmentManager.beginTransaction().remove(prev).commit();
            }
            // Create and show the dialog.
            EventsDialog dialog = new EventsDialog();
            dialog.show(fragmentManager, "fragment_help");
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    @Override
    public void viewOldEvents() {
        fetchEvents(true);
    }

    @Override
    public void onEventSelected(EventItem event) {
        // The child fragment manager nests the template list inside this dialog; the event's
        // category is given for both arguments.
        SingleTemplateListDialog.showDialog(getChildFragmentManager(),event.getCat(),event.getCat());
    }
}
