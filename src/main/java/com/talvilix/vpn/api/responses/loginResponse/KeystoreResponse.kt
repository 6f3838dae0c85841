/*
 * The getkeystore reply, where Gson fills data from the JSON array under "data".
 */
package com.talvilix.vpn.api.responses.loginResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class KeystoreResponse(
    @SerializedName("data")
    val data: List<Keystore>
)
