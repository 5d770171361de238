package com.velberen.android.identity.swiftid.api

/** What the host app tells the identity SDK about Swift ID. */
class SwiftIdInfo
