package com.velberen.android.identity.featureregistry.internal

/** The tenant the client app belongs to, handed on to Optimizely as its wrapper's tenant. */
enum class OptimizelyTenant { EASE, NON_EASE }
