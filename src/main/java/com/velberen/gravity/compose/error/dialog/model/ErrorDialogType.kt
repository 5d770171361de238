/*
 * Defines a closed set of error dialog variants: object variants carry no data, and data-class
 * variants carry strings that the resolver functions place into the dialog's title and message.
 */
package com.velberen.gravity.compose.error.dialog.model

import androidx.compose.ui.text.AnnotatedString

sealed class ErrorDialogType {

    // system dialogs
    object Generic : ErrorDialogType()

    object GenericAction : ErrorDialogType()
    object GenericInfo : ErrorDialogType()

    // data validation dialogs
    data class Instructional(val instructions: String) : ErrorDialogType()
    /**
     * Title and policy both go, title first, as format arguments to one message resource rather
     * than being shown apart.
     */
    data class PolicyExplanation(val title: String, val policy: String) : ErrorDialogType()

    // blocked action
    data class ActionBlocked(val action: String) : ErrorDialogType()

    // blocked feature
    data class FeatureBlocked(val feature: String) : ErrorDialogType()

    // custom content
    data class Custom(
        val title: String,
        val annotatedMessage: AnnotatedString,
        val message: String
    ) : ErrorDialogType()
}
