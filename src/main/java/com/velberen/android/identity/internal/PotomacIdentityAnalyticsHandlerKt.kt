/*
 * Lets Feature.Companion return the AnalyticFeatures object directly through an extension
 * function.
 */
package com.velberen.android.identity.internal

import com.velberen.android.identity.featureregistry.Feature

internal fun Feature.Companion.analyticFeatures(): AnalyticFeatures = AnalyticFeatures
