package com.velberen.android.identity.challenge.ui.internal.obfuscate.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeDependencies

/**
 * Base of the challenge's activities: shows [layoutId] and lets the activity set its fragment
 * manager up (its fragment factory) before the fragments it had are restored.
 */
abstract class BaseActivity(@LayoutRes layoutId: Int) : AppCompatActivity(layoutId) {

    protected open fun configureFragmentManager() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, which restores the saved fragments; a fragment factory
        // set later would not be used for them.
        configureFragmentManager()
        super.onCreate(savedInstanceState)
    }

    companion object {
        /** The challenge graph the SDK set up before starting the activity. */
        internal fun dependencies(): ChallengeDependencies = ChallengeDependencies.instance
    }
}
