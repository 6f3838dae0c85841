/*
 * Sends user feedback by e-mail. When the message field holds at least 10 characters, it builds an
 * ACTION_SENDTO intent with the developer address, subject and message text, and opens a chooser.
 * Shorter or empty input only shows a toast asking the user to explain the issue. Failures to
 * start the chooser are also reported as toasts.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.talvilix.vpn.R;
import com.talvilix.vpn.ui.activity.MainActivity;

import app.ui.toast.ToastHelper;

public class FeedbackEmailListener implements View.OnClickListener {
    private final MainActivity activity;
    private final EditText message;

    public FeedbackEmailListener(MainActivity activity, EditText message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        // The length check already rules out empty text, so the cutoff is simply 10 characters: 9
        // are rejected and 10 are accepted.
        if (!message.getText().toString().isEmpty() && message.getText().toString().length() >= 10) {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // A bare "mailto:" URI with ACTION_SENDTO limits the match to e-mail apps; the
            // recipient travels in EXTRA_EMAIL instead of the URI.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] {activity.getString(R.string.developer_email)});
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_email_subject));
            intent.putExtra(Intent.EXTRA_TEXT, message.getText().toString());

            try {
                activity.startActivity(Intent.createChooser(intent, "Send E-mail"));
            } catch (ActivityNotFoundException e) {
                // no app can handle the e-mail intent
                ToastHelper.show(activity, "No email app found.");
            } catch (Exception ex) {
                // Any other failure to launch the chooser is shown to the user as "Network Error".
                ToastHelper.show(activity, "Network Error");
            }
        } else {
            ToastHelper.show(activity, "Please explain the issue");
        }
    }
}
