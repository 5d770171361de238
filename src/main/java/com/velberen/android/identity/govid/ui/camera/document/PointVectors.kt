package com.velberen.android.identity.govid.ui.camera.document

import org.opencv.core.Point

// Points taken as 2D vectors, for the line intersections of the corner detector.

fun Point.add(other: Point): Point = Point(x + other.x, y + other.y)

/**
 * Gives the vector from [other] to this point: (3, 4) minus (1, 1) is (2, 3).
 */
fun Point.subtract(other: Point): Point = Point(x - other.x, y - other.y)

/**
 * Scales both coordinates: a factor of 0.5 halves the vector.
 */
fun Point.multiply(factor: Double): Point = Point(x * factor, y * factor)

/** The z component of the cross product of the two vectors. */
fun Point.cross(other: Point): Double = x * other.y - y * other.x
