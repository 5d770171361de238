/*
 * Hides FeatureStatusRepoImpl behind the FeatureStatusRepo interface.
 */
package com.velberen.android.identity.analytics.common.internal

import com.velberen.android.identity.logging.IdentityLogger

internal fun createRepo(logger: IdentityLogger): FeatureStatusRepo = FeatureStatusRepoImpl(logger)
