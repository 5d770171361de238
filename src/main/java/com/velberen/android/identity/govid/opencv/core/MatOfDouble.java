/*
 * Adds no members to Mat; Core's read wrapper casts its two output arguments to this type.
 */
package com.velberen.android.identity.govid.opencv.core;

public class MatOfDouble extends Mat {
}
