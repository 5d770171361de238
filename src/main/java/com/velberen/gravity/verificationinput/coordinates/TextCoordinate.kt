/*
 * Holds a text string together with the x and y position it belongs at.
 */
package com.velberen.gravity.verificationinput.coordinates

internal class TextCoordinate (val x: Float, val y: Float, val text: String)
