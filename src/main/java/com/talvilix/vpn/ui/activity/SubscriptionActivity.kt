/*
 * Shows the four plan cards filled from string arrays, resets them to the unselected look, and
 * hands card and button taps to listener classes. It also opens a BillingManager whose callbacks
 * only log the product ids on offer and its messages. resetPlanCards and tintImage are public, so
 * code outside the class can restyle cards.
 */
package com.talvilix.vpn.ui.activity

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import app.billing.BillingManager
import app.ui.databinding.SubscriptionBinding
import app.ui.listeners.BillingInfoOrSixMonthListener
import app.ui.listeners.OneMonthPlanListener
import app.ui.listeners.PlanCardClickListener
import app.ui.listeners.PurchaseOrOneYearListener
import com.android.billingclient.api.SkuDetails
import com.talvilix.vpn.R

/** Four plan cards, buy, billing info and close; buying goes through Play billing. */
class SubscriptionActivity : Activity() {

    lateinit var binding: SubscriptionBinding
    lateinit var billingClass: BillingManager

    /** The chosen plan, 1 to 4; 5 while none is chosen. */
    @JvmField
    var subscriptionPlans = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both arrays are read by card position, one month first, and each needs at least four
        // entries or the loop throws.
        val titles = resources.getStringArray(R.array.plan_titles)
        val details = resources.getStringArray(R.array.plan_details)
        planCards().forEachIndexed { i, card ->
            card.titleText.text = titles[i]
            card.detailText.text = details[i]
        }
        resetPlanCards()
        binding.oneMonthPlanCard.root.setOnClickListener(OneMonthPlanListener(this))
        // The same listener class serves a plan card and a button, and the second argument tells
        // them apart: 1 on the cards, 0 on the buttons.
        binding.threeMonthPlanCard.root.setOnClickListener(PlanCardClickListener(this, 1))
        binding.sixMonthPlanCard.root.setOnClickListener(BillingInfoOrSixMonthListener(this, 1))
        binding.oneYearPlanCard.root.setOnClickListener(PurchaseOrOneYearListener(this, 1))
        binding.buyButton.setOnClickListener(PurchaseOrOneYearListener(this, 0))
        binding.infoButton.setOnClickListener(BillingInfoOrSixMonthListener(this, 0))
        binding.closeButton.setOnClickListener(PlanCardClickListener(this, 0))

        billingClass = BillingManager(this)
        // The listener and logger are set before startConnection, so they are in place for
        // anything reported once connecting begins.
        billingClass.listener = object : BillingManager.SkuDetailsListener {
            override fun onSubsSkuDetails(subsSkuDetails: List<SkuDetails>?) {
                // A null list logs as null through the safe call.
                Log.d(TAG, "subscription plans on sale: ${subsSkuDetails?.map { it.getSku() }}")
            }

            override fun onInAppSkuDetails(inAppSkuDetails: List<SkuDetails>?) {
                Log.d(TAG, "in-app products on sale: ${inAppSkuDetails?.map { it.getSku() }}")
            }
        }
        billingClass.logger = BillingManager.MessageLogger { Log.d(TAG, it) }
        billingClass.startConnection()
    }

    private fun planCards() = listOf(
        binding.oneMonthPlanCard, binding.threeMonthPlanCard, binding.sixMonthPlanCard, binding.oneYearPlanCard
    )

    fun resetPlanCards() {
        for (card in planCards()) {
            // Every card goes back to the unselected look: card background, dark text and a grey
            // check mark.
            card.root.setBackgroundResource(R.color.card)
            card.titleText.setTextColor(getColor(R.color.text_dark))
            card.detailText.setTextColor(getColor(R.color.text_dark))
            tintImage(card.planCheckBox, R.color.grey)
        }
    }

    fun tintImage(imageView: ImageView, colorRes: Int) {
        // The color resource is resolved first, because setColorFilter takes a color value rather
        // than a resource id.
        imageView.setColorFilter(getColor(colorRes))
    }

    private companion object {
        const val TAG = "SubscriptionActivity"
    }
}
