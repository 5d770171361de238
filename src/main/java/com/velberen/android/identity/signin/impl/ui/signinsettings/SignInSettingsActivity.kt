package com.velberen.android.identity.signin.impl.ui.signinsettings

import android.os.Bundle

import com.velberen.android.identity.signin.impl.R
import com.velberen.android.identity.signin.impl.ui.SignInSdkBaseActivity

class SignInSettingsActivity : SignInSdkBaseActivity() {

    /**
     * Inflates the [SignInSettingsFragment] and instructs the FragmentManager to add it to the list of tracked fragments.
     * @param savedInstanceState Instance of a Bundle object that is a collection of all sorts of various serializable types associated with String ("key") values. This is used to communicate with the FragmentManager which can bundle arguments, saved state, fragments, etc. into a Bundle for persistence.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be set first so that the container view exists before the transaction
        // targets it.
        setContentView(R.layout.sign_in_settings)

        // On recreation the FragmentManager has already restored the fragment into the container,
        // so adding another here would stack a duplicate over it.
        if (savedInstanceState != null) {
            // The fragment is restored by the FragmentManager
            return
        } else {
            var fragment = SignInSettingsFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.sign_in_settings_container, fragment, SignInSettingsFragment::class.java.name)
                .commit()
        }
    }

    companion object
}
