/*
 * The launcher screen signs a user up or in through the view model and reacts to its SplashView
 * callbacks. Both login success and the keystore-created callback fetch the keystore for an email,
 * and a loaded keystore opens MainActivity with that config. All work runs in a main-thread scope
 * that onDestroy cancels, so pending calls stop with the screen.
 */
package com.talvilix.vpn.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import app.splash.viewmodel.NewSplashViewModel
import com.talvilix.vpn.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import network.SplashView

/** The launcher: signs a user up or in, then opens the main screen with that user's config. */
class SplashActivity : Activity(), SplashView {

    private val viewModel = NewSplashViewModel()
    private val scope = CoroutineScope(Dispatchers.Main)
    private lateinit var errorText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // This is set before any button listener exists, so a callback always has a view to report
        // to.
        viewModel.view = this
        errorText = findViewById<TextView>(R.id.error_text)!!
        findViewById<TextView>(R.id.login_button)!!.setOnClickListener {
            scope.launch { viewModel.loginUser(field(R.id.email), field(R.id.password)) }
        }
        findViewById<TextView>(R.id.sign_up_button)!!.setOnClickListener {
            scope.launch {
                viewModel.createUser(
                    field(R.id.username), field(R.id.phone), field(R.id.email), field(R.id.first_name),
                    field(R.id.last_name), field(R.id.country), field(R.id.password), field(R.id.referral)
                )
            }
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Reads the field's current text with surrounding spaces removed; the !! throws if the id is
     * not in this layout.
     */
    private fun field(id: Int) = findViewById<EditText>(id)!!.text.toString().trim()

    override fun onKeyStoreCreated() {
        // Reads the email field again when the callback arrives, so it uses whatever the field
        // holds at that moment.
        scope.launch { viewModel.getKeystore(field(R.id.email)) }
    }

    override fun showError(message: String) {
        errorText.text = message
    }

    override fun onLoginSuccess(email: String) {
        scope.launch { viewModel.getKeystore(email) }
    }

    override fun onKeystoreLoaded(config: String) {
        startActivity(Intent(this, MainActivity::class.java).putExtra(MainActivity.EXTRA_CONFIG, config))
        // finish removes the sign-in screen, so Back from the main screen does not return to it.
        finish()
    }

    override fun onLoginError() {
        errorText.setText(R.string.login_error)
    }
}
