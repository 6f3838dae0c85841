/*
 * Holds the views of one plan card so callers reach them as fields instead of repeating lookups,
 * and bind is the only way to build one.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvilix.vpn.R;

/** View binding of plan_card.xml. */
public final class PlanCardBinding {

    public final LinearLayout root;
    public final ImageView planCheckBox;
    public final TextView titleText;
    public final TextView detailText;

    private PlanCardBinding(LinearLayout root, ImageView planCheckBox, TextView titleText, TextView detailText) {
        this.root = root;
        this.planCheckBox = planCheckBox;
        this.titleText = titleText;
        this.detailText = detailText;
    }

    /**
     * The root must itself be the card's LinearLayout, or the cast throws; the three children are
     * looked up inside that root only, so the same ids in other cards don't clash.
     */
    public static PlanCardBinding bind(View rootView) {
        return new PlanCardBinding((LinearLayout) rootView, rootView.findViewById(R.id.plan_check_box),
                rootView.findViewById(R.id.title_text), rootView.findViewById(R.id.detail_text));
    }
}
