package com.evroza.postermaker.data.model;

import java.util.List;

/**
 * The server's event file: the events, the notification schedule every event shares, and the base
 * URL that a notification's imagePart is appended to.
 */
public class EventData {
    private String imageBase;
    private List<EventSchedule> commonSchedule;
    private List<EventItem> events;

    public String getImageBase() {
        return imageBase;
    }

    public List<EventSchedule> getCommonSchedule() {
        return commonSchedule;
    }

    public List<EventItem> getEvents() {
        return events;
    }
}
