/*
 * Declares a sealed contact-point shape that carries a type and three strings: a display value, a
 * value and a label.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.network.internal.ContactPointType

sealed interface EligibleContactPoint {
    val type: ContactPointType
    val displayValue: String
    val value: String
    val label: String
}
