/*
 * Implements the settings callback interface and keeps a private reference to the main activity.
 * It declares no methods of its own.
 */
package app.ui.listeners;

import app.settings.SettingsCallback;

import com.talvilix.vpn.ui.activity.MainActivity;

public class MainActivityDelegate implements SettingsCallback {

    private final MainActivity activity;

    public MainActivityDelegate(MainActivity activity) {
        this.activity = activity;
    }
}
