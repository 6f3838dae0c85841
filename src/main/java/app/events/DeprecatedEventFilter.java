/*
 * Holds, in static state, the event names and per-event parameter lists that the app settings mark
 * as deprecated, and drops deprecated events from a batch. loadDeprecatedEvents fills
 * deprecatedEvents and deprecatedParams from the fetched settings' restrictive-data JSON.
 * filterDeprecatedEvents then removes matching events, but only while the enabled flag is true.
 * Both return early while CrashGuard reports them as crashing.
 */
package app.events;

import com.facebook.appevents.AppEvent;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.Utility;

import instrument.CrashGuard;

import sdk.SdkConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeprecatedEventFilter {

    /**
     * Starts false, so filtering does nothing until it is set to true.
     */
    public static boolean enabled = false;
    public static final List<DeprecatedEventConfig> deprecatedParams = new ArrayList<>();
    public static final Set<String> deprecatedEvents = new HashSet<>();

    /**
     * One settings entry that is not a deprecated event, with the parameter names listed under its
     * deprecated_param key, or an empty list when that key is absent.
     */
    public static final class DeprecatedEventConfig {

        public String eventName;
        public List<String> deprecatedParamNames;

        public DeprecatedEventConfig(final String eventName, final List<String> deprecatedParamNames) {
            this.eventName = eventName;
            this.deprecatedParamNames = deprecatedParamNames;
        }

    }

    public final static DeprecatedEventFilter INSTANCE = new DeprecatedEventFilter();

    /**
     * Removes, in place, every event whose name is in deprecatedEvents. The list's iterator
     * must support remove().
     */
    public static final void filterDeprecatedEvents(
            final List<AppEvent> events) {
        if (CrashGuard.isCrashing(DeprecatedEventFilter.class)) {
            return;
        }

        try {
            if (!enabled) {
                return;
            }

            // The check is an exact name match against deprecatedEvents; deprecatedParams plays no
            // part here.
            for (Iterator<AppEvent> it = events.iterator(); it.hasNext();) {
                AppEvent event = it.next();
                if (deprecatedEvents.contains(event.name)) {
                    it.remove();
                }
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, DeprecatedEventFilter.class);
        }
    }

    /**
     * Synchronized on this object, so concurrent loads through the same instance do not interleave
     * their clear-and-refill of the shared lists.
     */
    public final synchronized void loadDeprecatedEvents() {
        if (CrashGuard.isCrashing(this)) {
            return;
        }

        try {
            String appId = SdkConfig.getApplicationId();
            // No settings yet means the lists stay as they were.
            final FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(appId, false);
            if (settings == null) {
                return;
            }

            String restrictiveParams = settings.restrictiveDataSetting;
            if (restrictiveParams != null && restrictiveParams.length() > 0) {
                final JSONObject restrictiveParamJson = new JSONObject(restrictiveParams);
                // Cleared only after the JSON parses, so malformed text keeps the previous
                // lists.
                deprecatedParams.clear();
                deprecatedEvents.clear();
                // Example:
                // {"purchase":{"is_deprecated_event":true},"login":{"deprecated_param":["a","b"]}}
                // adds purchase to deprecatedEvents and a login entry with [a, b] to
                // deprecatedParams. An entry with neither key becomes an entry with an empty list.
                for (Iterator<String> it = restrictiveParamJson.keys(); it.hasNext();) {
                    final String key = it.next();
                    final JSONObject jsonObject = restrictiveParamJson.optJSONObject(key);
                    if (jsonObject != null) {
                        if (jsonObject.optBoolean("is_deprecated_event")) {
                            deprecatedEvents.add(key);
                        } else {
                            final JSONArray deprecatedParamArray = jsonObject.optJSONArray("deprecated_param");
                            final DeprecatedEventConfig deprecatedParamConfig = new DeprecatedEventConfig(key, new ArrayList<String>());
                            if (deprecatedParamArray != null) {
                                deprecatedParamConfig.deprecatedParamNames = Utility.convertJSONArrayToList(deprecatedParamArray);
                            }
                            deprecatedParams.add(deprecatedParamConfig);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // swallow
        } catch (Throwable th) {
            // Exceptions were swallowed above; only Errors reach here. A non-object value is
            // skipped by optJSONObject, so the remaining keys still load.
            CrashGuard.handleThrowable(th, this);
        }
    }
}
