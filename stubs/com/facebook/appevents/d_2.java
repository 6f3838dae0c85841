package com.facebook.appevents;

/** Stand-in for the Facebook SDK's app event: its name, in i. */
public class d_2 {

    public final String i;

    public d_2(String name) {
        this.i = name;
    }
}
