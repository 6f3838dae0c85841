package androidx.appcompat.app;

import android.content.DialogInterface;

/** Stand-in for appcompat's alert controller: the parameters that its dialog builder collects. */
public class AlertController {

    /**
     * Has only five of appcompat's many AlertParams fields.
     */
    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public boolean mCancelable = true;
    }
}
