package androidx.appcompat.app;

import android.content.DialogInterface;

/** Stand-in for appcompat's alert controller: the parameters that its dialog builder collects. */
public class AlertController {

    public static class b_2 {
        /** Title. */
        public CharSequence d;
        /** Message. */
        public CharSequence f;
        /** Positive button's text. */
        public CharSequence g;
        /** Positive button's listener. */
        public DialogInterface.OnClickListener h;
        /** Cancelable. */
        public boolean i = true;
    }
}
