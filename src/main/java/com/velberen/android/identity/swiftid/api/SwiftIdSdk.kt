package com.velberen.android.identity.swiftid.api

/** The Swift ID feature as the identity SDK hands it out. */
interface SwiftIdSdk
