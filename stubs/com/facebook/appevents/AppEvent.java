package com.facebook.appevents;

/** Stand-in for the Facebook SDK's app event: its name. */
public class AppEvent {

    public final String name;

    public AppEvent(String name) {
        this.name = name;
    }
}
