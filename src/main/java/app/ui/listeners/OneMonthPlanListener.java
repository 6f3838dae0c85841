/*
 * Marks the one-month plan as chosen on the subscription screen. After resetPlanCards, it gives
 * the one-month card a gradient background, white title and detail text and a white-tinted
 * checkbox. It then stores subscriptionPlans as 1. PurchaseOrOneYearListener reads that value when
 * the purchase button is pressed and calls subscribe(0) with the label "one month". The activity's
 * binding must be set before any click, or the first null check throws.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.talvilix.vpn.R;
import com.talvilix.vpn.ui.activity.SubscriptionActivity;

import app.ui.databinding.SubscriptionBinding;
import kotlin.jvm.internal.Intrinsics;

public final class OneMonthPlanListener implements View.OnClickListener {

    private final SubscriptionActivity activity;

    public OneMonthPlanListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.resetPlanCards();
        // Each of the four reads checks binding again; a null binding throws
        // UninitializedPropertyAccessException naming "binding".
        SubscriptionBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.oneMonthPlanCard.root.setBackgroundResource(R.drawable.gradient_bg);
        SubscriptionBinding binding1 = activity.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.oneMonthPlanCard.titleText.setTextColor(Color.WHITE);
        SubscriptionBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.oneMonthPlanCard.detailText.setTextColor(Color.WHITE);
        SubscriptionBinding binding3 = activity.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = binding3.oneMonthPlanCard.planCheckBox;
        activity.tintImage(imageView, R.color.white);
        // Code 1 is mapped by the purchase handler to subscribe(0).
        activity.subscriptionPlans = 1;
    }
}
