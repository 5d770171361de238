package com.velberen.android.identity.featureregistry.internal

/** The feature-flag environment the feature registry reads its flags from. */
enum class OptimizelyEnvironment { DEV, QA, PROD }
