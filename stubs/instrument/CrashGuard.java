package instrument;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Stand-in for the Facebook SDK's crash shield: an object or class is flagged once it threw. */
public final class CrashGuard {

    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static boolean isCrashing(Object o) {
        return crashing.contains(o);
    }

    public static void handleThrowable(Throwable throwable, Object o) {
        Log.w("CrashGuard", o + " is switched off after it threw", throwable);
        crashing.add(o);
    }
}
