/*
 * Builds one challenge fragment factory from a data key, a map from fragment class to creator
 * function and a logger, and returns that object under both of its types.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.velberen.android.identity.logging.IdentityLogger
import kotlin.Pair

internal object FragmentFactoryCreator {

    @JvmStatic
    fun create(
        dataKey: String,
        challengeFragments: Map<Class<out Fragment>, () -> Fragment>,
        logger: IdentityLogger
    ): Pair<ChallengeFragmentProvider, FragmentFactory> {
        // the same instance serves as both the provider and the fragment factory
        val challengeFragmentProvider = ChallengeFragmentFactory(dataKey, challengeFragments, logger)
        return Pair(challengeFragmentProvider, challengeFragmentProvider)
    }
}
