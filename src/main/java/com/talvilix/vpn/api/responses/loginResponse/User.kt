/*
 * Holds the user object nested in a login reply; Gson fills each property from the JSON key named
 * in its annotation rather than from the Kotlin name.
 */
package com.talvilix.vpn.api.responses.loginResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept from shrinking so Gson can still build it reflectively; properties typed Any take whatever
 * Gson parses, so a caller must check the runtime type before use.
 */
@Keep
data class User(
    @SerializedName("activedate")
    val activedate: Any,
    @SerializedName("activestatus")
    val activestatus: Boolean,
    @SerializedName("comments")
    val comments: Any,
    @SerializedName("country")
    val country: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("emailotp")
    val emailotp: String,
    @SerializedName("expdate")
    val expdate: Any,
    @SerializedName("firstname")
    val firstname: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("lastname")
    val lastname: String,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("mobileid")
    val mobileid: String,
    @SerializedName("paymentauth")
    val paymentauth: Any,
    @SerializedName("paymentdate")
    val paymentdate: Any,
    @SerializedName("paypal_plan")
    val paypalPlan: Any,
    @SerializedName("plan_id")
    val planId: Any,
    @SerializedName("plan_type")
    val planType: Any,
    @SerializedName("regdate")
    val regdate: String,
    @SerializedName("regip")
    val regip: Any,
    @SerializedName("serveruser")
    val serveruser: Int,
    @SerializedName("stripe_plan")
    val stripePlan: Any,
    @SerializedName("subscriber_paid")
    val subscriberPaid: Boolean,
    @SerializedName("traildate")
    val traildate: Any
)
