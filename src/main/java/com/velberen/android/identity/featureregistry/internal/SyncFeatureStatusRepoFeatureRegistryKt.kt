/*
 * Wraps this registry together with a FeatureStatusRepo by passing both to
 * SyncFeatureStatusRepoFeatureRegistry.
 */
package com.velberen.android.identity.featureregistry.internal

import com.velberen.android.identity.analytics.common.internal.FeatureStatusRepo
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry

/**
 * The receiver is passed in as the first argument.
 */
internal fun IdentityFeatureRegistry.syncWith(repo: FeatureStatusRepo): IdentityFeatureRegistry =
    SyncFeatureStatusRepoFeatureRegistry(this, repo)
