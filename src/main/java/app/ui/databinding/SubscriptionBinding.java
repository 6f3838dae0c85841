/*
 * Binds the subscription screen, which is the root ScrollView with four included plan cards and
 * three buttons, all looked up once when the binding is built. inflate creates the layout and
 * passes it to bind, which passes it to the constructor.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import com.talvilix.vpn.R;

/** View binding of activity_subscription.xml. */
public final class SubscriptionBinding {

    private final ScrollView rootView;
    public final PlanCardBinding oneMonthPlanCard;
    public final PlanCardBinding threeMonthPlanCard;
    public final PlanCardBinding sixMonthPlanCard;
    public final PlanCardBinding oneYearPlanCard;
    public final Button buyButton;
    public final Button infoButton;
    public final Button closeButton;

    /**
     * Each plan card id must name that card's root LinearLayout, because PlanCardBinding.bind
     * casts it; looking up children inside each card keeps their shared ids apart.
     */
    private SubscriptionBinding(ScrollView rootView) {
        this.rootView = rootView;
        oneMonthPlanCard = PlanCardBinding.bind(rootView.findViewById(R.id.one_month_plan_card));
        threeMonthPlanCard = PlanCardBinding.bind(rootView.findViewById(R.id.three_month_plan_card));
        sixMonthPlanCard = PlanCardBinding.bind(rootView.findViewById(R.id.six_month_plan_card));
        oneYearPlanCard = PlanCardBinding.bind(rootView.findViewById(R.id.one_year_plan_card));
        buyButton = rootView.findViewById(R.id.buy_button);
        infoButton = rootView.findViewById(R.id.info_button);
        closeButton = rootView.findViewById(R.id.close_button);
    }

    /**
     * Kotlin callers reach this as binding.root, which the subscription screen passes to
     * setContentView.
     */
    public ScrollView getRoot() {
        return rootView;
    }

    public static SubscriptionBinding inflate(LayoutInflater inflater) {
        // With no parent given, layout_ attributes on the root are ignored, and the view stays
        // detached until the caller adds it.
        return bind(inflater.inflate(R.layout.activity_subscription, null, false));
    }

    public static SubscriptionBinding bind(View rootView) {
        return new SubscriptionBinding((ScrollView) rootView);
    }
}
