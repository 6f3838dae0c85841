/*
 * Click handler for two subscription controls, chosen by kind. Kind 0 is the purchase button. It
 * reads the plan code that the plan-card listeners stored in subscriptionPlans, starts the
 * matching subscription through the activity's BillingManager, then shows an alert naming the
 * plan. Any other kind selects the one-year card: it resets the cards, applies the gradient and
 * white styling, and stores code 4. Purchase therefore works only after a plan listener has set
 * subscriptionPlans to a non-zero value and billingClass has been initialised.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.talvilix.vpn.R;
import com.talvilix.vpn.ui.activity.SubscriptionActivity;

import app.billing.BillingManager;
import app.ui.alerts.AlertHelper;
import app.ui.databinding.SubscriptionBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseOrOneYearListener implements View.OnClickListener {

    private final SubscriptionActivity activity;
    private final int kind;

    public PurchaseOrOneYearListener(SubscriptionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 purchases the selected plan, any other kind selects the one-year plan
        switch (kind) {
            case 0 -> {
                // Plan codes map to subscription indexes one lower: 1→0, 2→1, 3→2 and 4→3. Code 5
                // only shows a prompt, 0 throws as uninitialised, and any other value returns with
                // no alert.
                int plan = activity.subscriptionPlans;
                String message = "";
                if (plan != 0) {
                    if (plan == 1) {
                        // If billingClass was never set, Intrinsics throws
                        // UninitializedPropertyAccessException naming "billingClass" before any
                        // purchase starts.
                        BillingManager billingManager = activity.billingClass;
                        if (billingManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClass");
                            throw null;
                        }
                        // For example, the one-month card stores 1, so this branch calls
                        // subscribe(0) and the alert reads "one month".
                        billingManager.subscribe(0);
                        message = "one month";
                    } else if (plan == 2) {
                        BillingManager billingManager = activity.billingClass;
                        if (billingManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClass");
                            throw null;
                        }
                        billingManager.subscribe(1);
                        message = "three month";
                    } else if (plan == 3) {
                        BillingManager billingManager = activity.billingClass;
                        if (billingManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClass");
                            throw null;
                        }
                        // The six-month card stored 3, giving subscribe(2).
                        billingManager.subscribe(2);
                        message = "six month";
                    } else if (plan == 4) {
                        BillingManager billingManager = activity.billingClass;
                        if (billingManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClass");
                            throw null;
                        }
                        billingManager.subscribe(3);
                        message = "one year";
                    } else if (plan != 5) {
                        // Any code above 5 or below 0 ends the click silently, with no purchase
                        // and no alert.
                        return;
                    } else {
                        // Code 5 starts no purchase; it only asks the user to pick a plan.
                        message = "Please select your desired plan first";
                    }
                    // The alert appears after subscribe returns, so it shows right after the
                    // purchase call was made rather than after a result arrives.
                    AlertHelper.show(activity, message);
                } else {
                    // A code of 0 is treated as never set, and the click throws
                    // UninitializedPropertyAccessException naming "subscriptionPlans".
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionPlans");
                    throw null;
                }
            }
            default -> {
                // Selecting a card runs resetPlanCards first, as every plan listener does, then
                // styles this card.
                activity.resetPlanCards();
                SubscriptionBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.oneYearPlanCard.root.setBackgroundResource(R.drawable.gradient_bg);
                SubscriptionBinding binding1 = activity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding1.oneYearPlanCard.titleText.setTextColor(Color.WHITE);
                SubscriptionBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.oneYearPlanCard.detailText.setTextColor(Color.WHITE);
                SubscriptionBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView = binding3.oneYearPlanCard.planCheckBox;
                activity.tintImage(imageView, R.color.white);
                // Code 4 is the one-year plan, which a later purchase turns into subscribe(3).
                activity.subscriptionPlans = 4;
            }
        }
    }
}
