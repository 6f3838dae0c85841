/*
 * StatusCallback implementation with no members; the constructor keeps no state.
 */
package app.ui.listeners;

import app.settings.StatusCallback;

import com.talvilix.vpn.ui.activity.MainActivity;

public class EmptyMainActivityCallback implements StatusCallback {
    public EmptyMainActivityCallback(MainActivity activity) {
    }
}
