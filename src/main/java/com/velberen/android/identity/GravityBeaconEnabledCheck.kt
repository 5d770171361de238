package com.velberen.android.identity

// The gravity beacon is always reported as disabled.
internal val isGravityBeaconEnabled: suspend () -> Boolean = { false }
