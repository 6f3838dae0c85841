/*
 * Opens the business inquiry link, read from a string resource, with an ACTION_VIEW intent.
 * Whichever installed app handles that URI receives it.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import com.talvilix.vpn.R;
import com.talvilix.vpn.ui.activity.MainActivity;

public class BusinessInquiryClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public BusinessInquiryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            String url = activity.getResources().getString(R.string.business_inquiry_link);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
}
