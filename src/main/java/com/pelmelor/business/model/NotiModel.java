package com.pelmelor.business.model;

/**
 * A stored push notification. datetime is Unix time in digits or a formatted date string.
 */
public class NotiModel {
    String title;
    String message;
    String datetime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
