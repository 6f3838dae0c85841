/*
 * Callbacks through which sign-up, login and keystore results reach the screen.
 */
package network

interface SplashView {
    fun onKeyStoreCreated()

    fun showError(message: String)

    fun onLoginSuccess(email: String)

    fun onKeystoreLoaded(config: String)

    fun onLoginError()
}
