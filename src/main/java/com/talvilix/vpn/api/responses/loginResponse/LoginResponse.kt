/*
 * Holds a login reply that Gson fills from its message, status and user keys.
 */
package com.talvilix.vpn.api.responses.loginResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("user")
    val user: User
)
