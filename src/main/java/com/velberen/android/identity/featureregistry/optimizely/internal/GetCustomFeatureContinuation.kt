package com.velberen.android.identity.featureregistry.optimizely.internal
