/*
 * Click handler shared by two controls on the subscription screen, chosen by kind. Kind 0 finishes
 * the activity. Any other kind calls resetPlanCards. It then restyles the three-month card with a
 * gradient background, white title and detail text and a white-tinted checkbox. Finally it sets
 * subscriptionPlans to 2, which the purchase handler maps to subscribe(1) and the "three month"
 * label. Like the other plan listeners, it depends on the activity's binding being initialised;
 * otherwise the first check throws UninitializedPropertyAccessException.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.talvilix.vpn.R;
import com.talvilix.vpn.ui.activity.SubscriptionActivity;

import app.ui.databinding.SubscriptionBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PlanCardClickListener implements View.OnClickListener {

    private final SubscriptionActivity activity;
    private final int kind;

    public PlanCardClickListener(SubscriptionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 closes the screen, any other kind selects the three-month plan
        switch (kind) {
            // Closing the screen changes no plan state.
            case 0 -> activity.finish();
            default -> {
                activity.resetPlanCards();
                SubscriptionBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Uses the same gradient and white styling as the other plan cards, so the
                // selected card looks the same whichever plan it is.
                binding.threeMonthPlanCard.root.setBackgroundResource(R.drawable.gradient_bg);
                SubscriptionBinding binding1 = activity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding1.threeMonthPlanCard.titleText.setTextColor(Color.WHITE);
                SubscriptionBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.threeMonthPlanCard.detailText.setTextColor(Color.WHITE);
                SubscriptionBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView = binding3.threeMonthPlanCard.planCheckBox;
                activity.tintImage(imageView, R.color.white);
                // Code 2 means the three-month plan, so the purchase handler calls subscribe(1).
                activity.subscriptionPlans = 2;
            }
        }
    }
}
