/*
 * A sealed hierarchy limits lens positions to two singletons, Front and Back.
 */
package com.velberen.android.identity.govid.common.internal.data.model.camera

sealed class LensPosition {
    object Front : LensPosition()
    object Back : LensPosition()
}
