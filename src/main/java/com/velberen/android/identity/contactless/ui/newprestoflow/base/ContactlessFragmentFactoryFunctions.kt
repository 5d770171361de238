/*
 * Wraps a ContactlessFragmentFactory and an IdentityLogger in FragmentFactoryImpl as an androidx
 * FragmentFactory; the JvmName sets the facade class that Java callers use.
 */
@file:JvmName("ContactlessFragmentFactoryKt")

package com.velberen.android.identity.contactless.ui.newprestoflow.base

import androidx.fragment.app.FragmentFactory
import com.velberen.android.identity.logging.IdentityLogger

internal fun createFragmentFactory(
    fragmentHolder: ContactlessFragmentFactory,
    logger: IdentityLogger
): FragmentFactory = FragmentFactoryImpl(fragmentHolder, logger)
