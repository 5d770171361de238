/*
 * Marker interface with no members; any use of it fails to compile.
 */
package com.velberen.dialog.fragment.api

@Deprecated(level = DeprecationLevel.ERROR, message = "moved to Gravity")
interface LegacyViewInflatedListener
