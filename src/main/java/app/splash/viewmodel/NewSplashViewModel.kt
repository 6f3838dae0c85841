/*
 * Runs the splash screen's account flow. Each suspend method calls one endpoint of the API, checks
 * the HTTP result and the status field, and reports back through the attached view callbacks. The
 * caller must set view before calling any method. Successful user creation goes straight on to key
 * store creation. Any network or parsing failure ends in the same connection error message.
 */
package app.splash.viewmodel

import androidx.lifecycle.ViewModel
import network.ApiInterface
import network.SplashView

class NewSplashViewModel : ViewModel() {
    /**
     * If view is null, the !! throws inside the try block. The catch then reaches view?.showError,
     * which does nothing, so the failure goes unreported.
     */
    var view: SplashView? = null

    /**
     * Built by RetrofitFactory on first access, so no client exists until one of the methods runs.
     */
    val api: ApiInterface by lazy(RetrofitFactory)

    suspend fun createKeyStore(username: String) {
        try {
            val response = api.createKeyStore(username)
            if (response.isSuccessful) {
                view!!.onKeyStoreCreated()

            } else {
                view!!.showError("Error fetching data, make sure you have an active internet connection.")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            view?.showError("Error fetching data, make sure you have an active internet connection.")
        }

    }

    suspend fun createUser(
        username: String,
        phone: String,
        email: String,
        name: String,
        lname: String,
        country: String,
        password: String,
        referral: String
    ) {
        try {
            val response = api.createUser(username, phone,email,name,lname, country, password, referral)
            if (response.isSuccessful) {
                val body = response.body()!!
                // Only the literal strings success and error are recognised, and any other status
                // shows a generic message. On success the key store is created under the email
                // argument, not the username.
                when (body.status) {
                    "success" -> createKeyStore(email)
                    "error" -> view!!.showError(body.message)
                    else -> view!!.showError("Error fetching data")
                }
            } else {
                view!!.showError("Error fetching data, make sure you have an active internet connection.")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            println("createUser: ${e.printStackTrace()}")
            view?.showError("Error fetching data, make sure you have an active internet connection.")
        }
    }

    suspend fun getKeystore(username: String) {
        try {
            val response = api.getKeystore(username)
            if (response.isSuccessful) {
                val keystore =   response.body()!!
                // Only the first entry of data is used. An empty list throws, and the catch turns
                // that into the connection error message.
                view!!.onKeystoreLoaded(keystore.data[0].serverOpenvpn)
            }else{
                view!!.showError("Error fetching data, make sure you have an active internet connection.")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            view?.showError("Error fetching data, make sure you have an active internet connection.")
        }

    }

    suspend fun loginUser(username: String, password: String) {
        try {
            val response = api.loginUser(username, password)
            if (response.isSuccessful) {
                val body = response.body()!!
                when (body.status) {
                    "success" -> view!!.onLoginSuccess(username)
                    "error" -> view!!.onLoginError()
                    else -> view!!.showError("Error fetching data, make sure you have an active internet connection.")
                }
            } else {
                view!!.showError("Error fetching data, make sure you have an active internet connection.")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            view?.showError("Error fetching data, make sure you have an active internet connection.")
        }
    }

}
