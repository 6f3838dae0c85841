package com.facebook.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the Facebook SDK's app settings manager: settings kept per app id; it fetches none. */
public final class FetchedAppSettingsManager {

    public static final Map<String, FetchedAppSettings> settings = new ConcurrentHashMap<>();

    /** The settings kept for the app id, or null. */
    public static FetchedAppSettings queryAppSettings(String applicationId, boolean forceRequest) {
        // Ignores forceRequest and never fetches, unlike the SDK.
        return applicationId == null ? null : settings.get(applicationId);
    }
}
