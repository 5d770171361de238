/*
 * Takes characters 4 to 19 and throws on strings shorter than 20.
 */
package com.velberen.android.identity.contactless.ui.newprestoflow.readytoread

fun String.sliceText(): String = substring(4, 20)
