package com.evroza.postermaker.data.model;

import java.time.LocalDate;
import java.util.List;

/**
 * One event (a festival, a sale day). cat is the template category it opens; country and lang,
 * when set, limit it to those users. monthName, viewMore and viewOldEvents are not in the JSON:
 * the lists set them on the items they add as headers and "more" entries.
 */
public class EventItem {
    private String name;
    private String cat;
    private LocalDate date;
    private List<String> country;
    private List<String> lang;
    private List<EventSchedule> schedule;
    private boolean disableNotif;
    private boolean monthName;
    private boolean viewMore;
    private boolean viewOldEvents;

    public String getName() {
        return name;
    }

    public String getCat() {
        return cat;
    }

    public LocalDate getDate() {
        return date;
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }

    public List<String> getCountry() {
        return country;
    }

    public List<String> getLang() {
        return lang;
    }

    public List<EventSchedule> getSchedule() {
        return schedule;
    }

    public boolean isDisableNotif() {
        return disableNotif;
    }

    public boolean isMonthName() {
        return monthName;
    }

    public void setMonthName(boolean monthName) {
        this.monthName = monthName;
    }

    public boolean isViewMore() {
        return viewMore;
    }

    public void setViewMore(boolean viewMore) {
        this.viewMore = viewMore;
    }

    public boolean isViewOldEvents() {
        return viewOldEvents;
    }

    public void setViewOldEvents(boolean viewOldEvents) {
        this.viewOldEvents = viewOldEvents;
    }
}
