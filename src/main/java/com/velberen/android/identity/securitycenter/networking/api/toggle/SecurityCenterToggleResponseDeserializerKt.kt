/*
 * Holds isEnabled, a top-level function that always returns false.
 */
@file:JvmName("SecurityCenterToggleResponseDeserializerKt")

package com.velberen.android.identity.securitycenter.networking.api.toggle

fun isEnabled(): Boolean = false
