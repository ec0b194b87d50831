package com.pelmelor.business.model;

/**
 * A picked or captured image file: its path and its file name.
 */
public class Item {
    String path;
    String title;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
