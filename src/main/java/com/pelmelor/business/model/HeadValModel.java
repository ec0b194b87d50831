package com.pelmelor.business.model;

/**
 * One heading/value row of a report or receipt detail list. Built in code, not parsed.
 */
public class HeadValModel {
    String head;
    String value;

    public HeadValModel(String head, String value) {
        this.head = head;
        this.value = value;
    }

    public String getHead() {
        return head;
    }

    public String getValue() {
        return value;
    }
}
