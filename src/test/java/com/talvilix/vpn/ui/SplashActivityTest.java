/*
 * Drives the sign-in screen under Robolectric against a local API server that is started fresh
 * before every test. The server's address reaches the app through the api.base.url system
 * property. Each test fills the form and taps sign up or log in. It then either waits for the
 * screen to finish and reads the config handed to the main screen, or waits for the error text and
 * compares it. The failure tests either point the property at a throwaway server that answers 500,
 * or stop the shared server.
 */
package com.talvilix.vpn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.talvilix.vpn.Host;
import com.talvilix.vpn.R;
import com.talvilix.vpn.ui.activity.MainActivity;
import com.talvilix.vpn.ui.activity.SplashActivity;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // The property is set before any screen is built, so each test's requests go to this
        // server. serverErrorShowsError overrides it, and the next @Before sets it back.
        server = ApiServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static SplashActivity fill(String email, String password) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the fields are typed into. Username and first name are fixed; tests vary only email and
        // password.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.username)).setText("ann");
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        ((EditText) activity.findViewById(R.id.first_name)).setText("Ann");
        return activity;
    }

    /** Runs until the screen opened the main screen, and returns the config that it handed over. */
    private static String configHandedToMain(SplashActivity activity) throws Exception {
        // Finishing is the signal that sign-in succeeded, so the started intent is read only after
        // it.
        assertTrue(Host.runUntil(activity::isFinishing));
        // Robolectric records activities started from this one; this takes the next recorded
        // intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra(MainActivity.EXTRA_CONFIG);
    }

    /** Signs up on a new sign-in screen and returns the config handed to the main screen. */
    private static String signUp(String email, String password) throws Exception {
        SplashActivity activity = fill(email, password);
        activity.findViewById(R.id.sign_up_button).performClick();
        return configHandedToMain(activity);
    }

    /** Taps the button, runs until the screen shows an error, and returns that error. */
    private static String errorAfterTapping(SplashActivity activity, int button) throws Exception {
        TextView error = activity.findViewById(R.id.error_text);
        // Clearing first makes the wait below see only an error produced by this tap. Without it,
        // a second tap on the same screen would return the previous message at once.
        error.setText("");
        activity.findViewById(button).performClick();
        assertTrue(Host.runUntil(() -> error.getText().length() > 0));
        return error.getText().toString();
    }

    @Test
    public void signUpReachesMainScreenWithConfig() throws Exception {
        assertTrue(signUp("ann@example.com", "secret1").contains("\nremote 127.0.0.1 1194\n"));
    }

    @Test
    public void refusedSignUpShowsErrorAndStays() throws Exception {
        // Creates the account within this test, so the second sign-up with the same email is
        // refused.
        signUp("ann@example.com", "secret1");

        SplashActivity second = fill("ann@example.com", "other");
        assertEquals("User already exists", errorAfterTapping(second, R.id.sign_up_button));
        assertTrue(!second.isFinishing());
    }

    @Test
    public void wrongPasswordShowsError() throws Exception {
        signUp("ann@example.com", "secret1");

        SplashActivity activity = fill("ann@example.com", "wrong");
        // This message comes from a string resource, while the other errors are compared as
        // literal text.
        assertEquals(activity.getString(R.string.login_error), errorAfterTapping(activity, R.id.login_button));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void serverErrorShowsError() throws Exception {
        // Loopback with port 0 binds a free local port, and a backlog of 0 means the system
        // default.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            // A length of -1 sends the 500 status with no response body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // Only the property changes: the shared server keeps running but receives nothing in this
        // test.
        System.setProperty("api.base.url", "http://127.0.0.1:" + failing.getAddress().getPort() + "/");
        try {
            SplashActivity activity = fill("ann@example.com", "secret1");
            assertEquals("Error fetching data, make sure you have an active internet connection.",
                    errorAfterTapping(activity, R.id.login_button));
        } finally {
            // stop(0) closes without waiting for open exchanges. The finally block runs it even
            // when the assertion fails.
            failing.stop(0);
        }
    }

    @Test
    public void unreachableServerShowsErrorOnLoginAndSignUp() throws Exception {
        // The base URL now points at a closed port, so both buttons meet a connection failure.
        // That failure must show the same text as a 500. stopServer still runs on this already
        // stopped server afterwards.
        server.stop();
        SplashActivity activity = fill("ann@example.com", "secret1");
        // Both taps go to one screen; errorAfterTapping clears the error text between them.
        for (int button : new int[] {R.id.login_button, R.id.sign_up_button}) {
            assertEquals("Error fetching data, make sure you have an active internet connection.",
                    errorAfterTapping(activity, button));
        }
    }
}
