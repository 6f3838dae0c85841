/*
 * One click handler that serves two buttons on the subscription screen, chosen by kind. For kind 0
 * it shows a non-cancelable "About Billing" alert whose text comes from resources; its single Okay
 * button only dismisses the dialog through the shared DismissOnClickListener. Any other kind first
 * calls resetPlanCards on the activity. It then restyles the six-month plan card with a gradient
 * background, white title and detail text and a white-tinted checkbox. Finally it records
 * subscriptionPlans as 3, which PurchaseOrOneYearListener later turns into subscribe(2) with the
 * label "six month".
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.talvilix.vpn.R;
import com.talvilix.vpn.ui.activity.SubscriptionActivity;

import app.ui.databinding.SubscriptionBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BillingInfoOrSixMonthListener implements View.OnClickListener {

    private final SubscriptionActivity activity;
    private final int kind;

    public BillingInfoOrSixMonthListener(SubscriptionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 shows the billing info dialog, any other kind selects the six-month plan
        switch (kind) {
            case 0 -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                AlertController.AlertParams params = builder.P;
                // Not cancelable, so the back key and touches outside the dialog do not close it;
                // only the Okay button does.
                params.mCancelable = false;
                params.mTitle = "About Billing";
                params.mMessage = activity.getResources().getString(R.string.about_billing);
                params.mPositiveButtonText = "Okay";
                params.mPositiveButtonListener = DismissOnClickListener.INSTANCE;
                builder.create().show();
            }
            default -> {
                // The reset runs before this card is styled, so whatever it changes is done before
                // the styling below is applied.
                activity.resetPlanCards();
                SubscriptionBinding binding = activity.binding;
                // The binding is read again before each use; if it is still null, Kotlin's
                // Intrinsics throws UninitializedPropertyAccessException naming "binding", and the
                // throw null after it is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.sixMonthPlanCard.root.setBackgroundResource(R.drawable.gradient_bg);
                SubscriptionBinding binding1 = activity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding1.sixMonthPlanCard.titleText.setTextColor(Color.WHITE);
                SubscriptionBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.sixMonthPlanCard.detailText.setTextColor(Color.WHITE);
                SubscriptionBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView = binding3.sixMonthPlanCard.planCheckBox;
                activity.tintImage(imageView, R.color.white);
                // Code 3 stands for the six-month plan in the purchase handler's mapping (1 one
                // month, 2 three months, 3 six months, 4 one year).
                activity.subscriptionPlans = 3;
            }
        }
    }
}
