package com.belnono.model;

/**
 * A friend shown in the friend and ranking lists.
 */
public class FriendModel {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
