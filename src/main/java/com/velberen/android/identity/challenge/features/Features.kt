/*
 * Adds an otpFeatures extension on Feature's companion, returning OtpFeatures itself.
 */
package com.velberen.android.identity.challenge.features

import com.velberen.android.identity.featureregistry.Feature

val Feature.Companion.otpFeatures: OtpFeatures
    get() = OtpFeatures
