/*
 * Maps each ErrorDialogType variant to the title, styled message, plain message and analytics
 * label that an error dialog shows or reports. The three Composable resolvers read localized text
 * through stringResource, so they can run only during composition, while analyticsName is a plain
 * function. Every when here except resolveMessage lists all variants without else, so adding a
 * variant breaks compilation of resolveTitle, resolveAnnotatedMessage and analyticsName until each
 * gets a branch.
 */
package com.velberen.gravity.compose.error.dialog.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.velberen.gravity.compose.error.dialog.R
import com.velberen.gravity.compose.error.dialog.model.ErrorDialogType

@Composable
fun resolveTitle(type: ErrorDialogType): String {
    // ActionBlocked and FeatureBlocked share one format resource, so only the inserted name
    // differs between them; Custom skips resources and returns its own title.
    return when (type) {
        is ErrorDialogType.Instructional,
        is ErrorDialogType.PolicyExplanation -> stringResource(R.string.res1)

        is ErrorDialogType.ActionBlocked -> stringResource(R.string.res32, type.action)
        is ErrorDialogType.FeatureBlocked -> stringResource(R.string.res32, type.feature)
        is ErrorDialogType.Custom -> type.title

        is ErrorDialogType.Generic,
        is ErrorDialogType.GenericAction,
        is ErrorDialogType.GenericInfo -> stringResource(R.string.res2)
    }
}

@Composable
fun resolveAnnotatedMessage(type: ErrorDialogType): AnnotatedString {
    return when (type) {
        is ErrorDialogType.Instructional -> AnnotatedString(type.instructions)
        is ErrorDialogType.PolicyExplanation -> AnnotatedString(stringResource(R.string.res33, type.title, type.policy))

        is ErrorDialogType.ActionBlocked -> AnnotatedString(stringResource(R.string.res3))
        is ErrorDialogType.FeatureBlocked -> AnnotatedString(stringResource(R.string.res5, type.feature))
        is ErrorDialogType.Custom -> type.annotatedMessage

        is ErrorDialogType.Generic -> AnnotatedString(stringResource(R.string.res35))
        is ErrorDialogType.GenericAction -> AnnotatedString(stringResource(R.string.res4))
        is ErrorDialogType.GenericInfo -> AnnotatedString(stringResource(R.string.res7))
    }
}

@Composable
fun resolveMessage(type: ErrorDialogType): String {
    // Because of the else branch, a new variant gets the default resource here without any compile
    // error, unlike the sibling functions.
    return when (type) {
        is ErrorDialogType.Custom -> type.message
        is ErrorDialogType.Instructional,
        is ErrorDialogType.PolicyExplanation -> stringResource(R.string.res6)
        else -> stringResource(R.string.res8)
    }
}

/**
 * Labels follow a Category:Detail pattern, except Custom, which has no detail part.
 */
fun analyticsName(type: ErrorDialogType): String =
    when (type) {
        is ErrorDialogType.Generic -> "System:Default"
        is ErrorDialogType.GenericAction -> "System:Action"
        is ErrorDialogType.GenericInfo -> "System:Info"
        is ErrorDialogType.Instructional -> "DataValidation:Instructions"
        is ErrorDialogType.PolicyExplanation -> "DataValidation:Policy"
        is ErrorDialogType.ActionBlocked -> "Blocked:Action"
        is ErrorDialogType.FeatureBlocked -> "Blocked:Feature"
        is ErrorDialogType.Custom -> "Custom"
    }
