@file:JvmName("AutolinkingFragmentFactoryKt")

package com.velberen.android.identity.fixup.autolinking.base

import androidx.fragment.app.FragmentFactory
import com.velberen.android.identity.logging.IdentityLogger

/**
 * Wrapper to create a FragmentFactory
 * @param autolinkingFragmentFactory   factory that will create Fragments
 * @param identityLogger  logger passed to the created FragmentFactory
 */
internal fun createAutolinkingFragmentFactory(
    autolinkingFragmentFactory: AutolinkingFragmentFactory,
    identityLogger: IdentityLogger,
): FragmentFactory {
    // The file is named AutolinkingFragmentFactoryKt for Java callers; the logger is handed on to
    // the returned FragmentFactory.
    return FragmentFactoryImpl(autolinkingFragmentFactory, identityLogger)
}
