/*
 * Bundles a dialog's title, body and two button texts, all empty by default.
 */
package com.mirenix.mfa.model

import java.io.Serializable

data class DialogModel(
    val title: String = "",
    val body: String = "",
    val leftButtonText: String = "",
    val rightButtonText: String = ""
) : Serializable
