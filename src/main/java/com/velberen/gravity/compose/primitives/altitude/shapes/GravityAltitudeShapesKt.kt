/*
 * Exposes the shape set through a static CompositionLocal whose default, when no provider is in
 * scope, is the GravityAltitudeShapes object.
 */
@file:JvmName("GravityAltitudeShapesKt")

package com.velberen.gravity.compose.primitives.altitude.shapes

import androidx.compose.runtime.staticCompositionLocalOf
import com.velberen.gravity.compose.theme.api.shapes.GravityShapes

val LocalGravityShapes =
    staticCompositionLocalOf<GravityShapes> {
        defaultShapes()
    }

private fun defaultShapes(): GravityShapes = GravityAltitudeShapes
