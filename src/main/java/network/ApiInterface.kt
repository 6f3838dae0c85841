/*
 * Retrofit declaration of the account endpoints, where each call posts form-encoded fields to a
 * path relative to the base URL. Returning Response lets callers read HTTP error codes instead of
 * getting an exception for them.
 */
package network

import com.talvilix.vpn.api.responses.loginResponse.KeystoreResponse
import com.talvilix.vpn.api.responses.loginResponse.LoginResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiInterface {
    @FormUrlEncoded
    @POST("login")
    suspend fun loginUser(
        @Field("username") username: String,
        @Field("password") password: String
    ): Response<LoginResponse>

    @FormUrlEncoded
    @POST("register")
    suspend fun createUser(
        @Field("username") username: String,
        @Field("phone") phone: String,
        @Field("email") email: String,
        @Field("firstname") name: String,
        @Field("lastname") lname: String,
        @Field("country") country: String,
        @Field("password") password: String,
        @Field("referral") referral: String
    ): Response<LoginResponse>

    @FormUrlEncoded
    @POST("createkeystore")
    suspend fun createKeyStore(@Field("username") username: String): Response<LoginResponse>

    @FormUrlEncoded
    @POST("getkeystore")
    suspend fun getKeystore(@Field("username") username: String): Response<KeystoreResponse>
}
