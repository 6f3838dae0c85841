package com.facebook.internal;

/** Stand-in for the Facebook SDK's app settings: the restrictive data setting, a JSON object, in l. */
public class o_2 {

    public final String l;

    public o_2(String restrictiveDataSetting) {
        this.l = restrictiveDataSetting;
    }
}
