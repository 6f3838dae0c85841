/*
 * Checks single helpers under Robolectric: barcode writing, deprecated-event filtering, thread
 * context update and restore order, theme-driven elevation overlay, drawer insets, encoding
 * equality and Gson parsing of the login reply. Some tests set static fields first, because static
 * state carries over between tests.
 */
package com.talvilix.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;

import com.facebook.appevents.AppEvent;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.talvilix.vpn.api.responses.loginResponse.LoginResponse;
import com.talvilix.vpn.ui.activity.SplashActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ThreadContextElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.barcode.EncodeHint;
import app.barcode.MultiFormatWriter;
import app.encoding.Encoding;
import app.events.DeprecatedEventFilter;
import app.ui.elevation.ElevationOverlayConfig;
import app.ui.insets.InsetsLayoutListener;
import sdk.SdkConfig;
import threadcontext.ThreadContextKtKt;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    @Test
    public void barcodesEncodeThroughZxing() throws Exception {
        MultiFormatWriter writer = new MultiFormatWriter();
        // Width and height 0 ask for the smallest size, and MARGIN 0 drops the quiet zone, so one
        // module is one pixel. That gives 3 start guard + 42 + 5 centre guard + 42 + 3 end guard =
        // 95 columns.
        BitMatrix ean = writer.encode("5901234123457", BarcodeFormat.EAN_13, 0, 0, Map.of(EncodeHint.MARGIN, 0));
        assertEquals(95, ean.getWidth());
        // The start guard is 1-0-1, so columns 0 and 2 are dark and column 1 is light; columns 92
        // and 94 are the dark ends of the end guard.
        for (int x : new int[] {0, 2, 92, 94}) {
            assertTrue(ean.get(x, 0));
        }
        assertFalse(ean.get(1, 0));

        BitMatrix qr = writer.encode("HELLO", BarcodeFormat.QR_CODE, 0, 0, Map.of(EncodeHint.MARGIN, 0));
        // Such a short text fits version 1, which is 21 by 21 modules.
        assertEquals(21, qr.getWidth());
        assertEquals(21, qr.getHeight());
        // These points lie inside the top-left finder pattern: the outer ring is dark at (0,0) and
        // (6,6), the light ring shows at (1,1), and the centre is dark at (3,3).
        assertTrue(qr.get(0, 0) && qr.get(6, 6) && qr.get(3, 3) && !qr.get(1, 1));

        assertThrows(IllegalArgumentException.class,
                () -> writer.encode("HELLO", BarcodeFormat.MAXICODE, 10, 10, null));
    }

    @Test
    public void deprecatedEventsLoadFromSettingsAndAreFiltered() {
        // deprecatedEvents is static, so it is emptied first to keep earlier runs out of the
        // assertions.
        DeprecatedEventFilter.deprecatedEvents.clear();
        SdkConfig.applicationId = "app-1";
        // In these settings, old_event is flagged deprecated as a whole, while purchase only lists
        // the parameters card and cvv.
        FetchedAppSettingsManager.settings.put("app-1", new FetchedAppSettings("{\"old_event\":{\"is_deprecated_event\":true},"
                + "\"purchase\":{\"deprecated_param\":[\"card\",\"cvv\"]}}"));
        DeprecatedEventFilter.INSTANCE.loadDeprecatedEvents();
        assertEquals(List.of("old_event"), new ArrayList<>(DeprecatedEventFilter.deprecatedEvents));
        assertEquals(1, DeprecatedEventFilter.deprecatedParams.size());
        assertEquals("purchase", DeprecatedEventFilter.deprecatedParams.get(0).eventName);
        assertEquals(List.of("card", "cvv"), DeprecatedEventFilter.deprecatedParams.get(0).deprecatedParamNames);

        // The JSON is truncated, yet after loading again the earlier purchase entry is still
        // there, so a parse failure leaves the previous lists in place.
        FetchedAppSettingsManager.settings.put("app-1", new FetchedAppSettings("{\"purchase\":"));
        DeprecatedEventFilter.INSTANCE.loadDeprecatedEvents();
        assertEquals("purchase", DeprecatedEventFilter.deprecatedParams.get(0).eventName);

        DeprecatedEventFilter.enabled = true;
        // Of the three events, both old_event entries are dropped and purchase stays, which leaves
        // 1.
        List<AppEvent> events = new ArrayList<>(List.of(new AppEvent("old_event"), new AppEvent("purchase"), new AppEvent("old_event")));
        DeprecatedEventFilter.filterDeprecatedEvents(events);
        assertEquals(1, events.size());
        assertEquals("purchase", events.get(0).name);
    }

    /** A thread context element that logs its updates and restores. */
    private static final class Logged implements ThreadContextElement<String>, CoroutineContext.Key<Logged> {
        private final String name;
        private final List<String> log;

        Logged(String name, List<String> log) {
            this.name = name;
            this.log = log;
        }

        /**
         * Each instance is its own key, so a and b both stay in one context instead of the later
         * one replacing the earlier.
         */
        public CoroutineContext.Key<?> getKey() { return this; }
        /**
         * The returned old state is what restoreThreadContext later receives and logs.
         */
        public String updateThreadContext(CoroutineContext context) { log.add("update " + name); return "old " + name; }
        public void restoreThreadContext(CoroutineContext context, String oldState) { log.add("restore " + oldState); }
        /**
         * These forward to the Kotlin interface default bodies, which Java has to call explicitly.
         */
        public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) { return CoroutineContext.Element.DefaultImpls.get(this, key); }
        public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) { return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation); }
        public CoroutineContext minusKey(CoroutineContext.Key<?> key) { return CoroutineContext.Element.DefaultImpls.minusKey(this, key); }
        public CoroutineContext plus(CoroutineContext context) { return CoroutineContext.Element.DefaultImpls.plus(this, context); }
    }

    @Test
    public void threadContextRestoresInReverseOrder() {
        List<String> log = new ArrayList<>();
        CoroutineContext context = new Logged("a", log).plus(new Logged("b", log));
        // Updates run in the context's element order, a then b, and restore undoes them in
        // reverse, like a stack.
        Object state = ThreadContextKtKt.updateThreadContext(context, null);
        ThreadContextKtKt.restoreThreadContext(context, state);
        assertEquals(List.of("update a", "update b", "restore old b", "restore old a"), log);
    }

    @Test
    public void elevationOverlayReadsTheAppTheme() {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The config reads attributes from the activity's theme: overlay enabled, overlay color
        // from R.color.overlay, and a white surface.
        ElevationOverlayConfig config = new ElevationOverlayConfig(activity);
        assertTrue(config.elevationOverlayEnabled);
        assertEquals(activity.getColor(R.color.overlay), config.overlayColor);
        assertEquals(Color.WHITE, config.surfaceColor);
    }

    @Test
    public void insetsListenerFollowsTheDrawersPlace() {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A NavigationView set as content and laid out by idling the looper, then moved by
        // translation so the listener sees it away from the top and then at it.
        NavigationView view = new NavigationView(activity);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        InsetsLayoutListener listener = new InsetsLayoutListener(view);

        // Shifted 50 px down, the drawer is not at the top, so only the bottom inset foreground is
        // drawn.
        view.setTranslationY(50);
        listener.onGlobalLayout();
        assertFalse(view.presenter.atTop);
        assertFalse(view.drawTopInsetForeground);
        assertTrue(view.drawBottomInsetForeground);

        // Subtracting the recorded y position from the 50 px shift moves the view to where the
        // listener counts it as at the top. With a transparent navigation bar, the top foreground
        // is then on and the bottom one off.
        view.setTranslationY(50 - view.location[1]);
        activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
        listener.onGlobalLayout();
        assertTrue(view.presenter.atTop);
        assertTrue(view.drawTopInsetForeground);
        assertFalse(view.drawBottomInsetForeground);
    }

    @Test
    public void encodingsAreEqualByName() {
        // Two separate objects with the same name are equal and hash alike, and different names
        // differ.
        assertEquals(new Encoding("UTF-8"), new Encoding("UTF-8"));
        assertEquals(new Encoding("UTF-8").hashCode(), new Encoding("UTF-8").hashCode());
        assertNotEquals(new Encoding("UTF-8"), new Encoding("ASCII"));
    }

    @Test
    public void loginResponseParsesWithGson() {
        LoginResponse response = new Gson().fromJson("{\"status\":\"success\",\"message\":\"Logged in\","
                + "\"user\":{\"id\":7,\"email\":\"ann@example.com\",\"plan_id\":\"p1\",\"subscriber_paid\":true}}",
                LoginResponse.class);
        // The assertions show plan_id and subscriber_paid arriving through getPlanId and
        // getSubscriberPaid.
        assertEquals("success", response.getStatus());
        assertEquals(7, response.getUser().getId());
        assertEquals("ann@example.com", response.getUser().getEmail());
        assertEquals("p1", response.getUser().getPlanId());
        assertTrue(response.getUser().getSubscriberPaid());
    }
}
