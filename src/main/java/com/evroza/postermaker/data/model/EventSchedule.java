package com.evroza.postermaker.data.model;

/**
 * When to notify about an event: date is the number of days before it, at hour:minutes.
 */
public class EventSchedule {
    private int date;
    private int hour;
    private int minutes;
    private NotifData notifData;

    public int getDate() {
        return date;
    }

    public int getHour() {
        return hour;
    }

    public int getMinutes() {
        return minutes;
    }

    public NotifData getNotifData() {
        return notifData;
    }
}
