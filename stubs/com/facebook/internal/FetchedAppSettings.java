package com.facebook.internal;

/** Stand-in for the Facebook SDK's app settings: the restrictive data setting, a JSON object. */
public class FetchedAppSettings {

    public final String restrictiveDataSetting;

    public FetchedAppSettings(String restrictiveDataSetting) {
        this.restrictiveDataSetting = restrictiveDataSetting;
    }
}
