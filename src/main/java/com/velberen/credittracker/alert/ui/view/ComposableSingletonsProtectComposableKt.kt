/*
 * Builds composable lambda singletons once, when the file loads, so the protect UI can reuse fixed
 * content for card titles, table row status labels, table row labels and inline alert bodies.
 * Every value is built the same way: composableLambdaInstance takes an integer key, false and a
 * body object's INSTANCE, and the result is cast to the scoped function type its slot expects. The
 * file-wide opt-in permits that ComposeCompilerApi call.
 */
@file:OptIn(ComposeCompilerApi::class)

package com.velberen.credittracker.alert.ui.view

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.velberen.gravity.compose.card.scopes.CardTitleTextScope
import com.velberen.gravity.compose.inline.alert.scopes.InlineAlertContentScope
import com.velberen.gravity.compose.tablerow.label.StandardTableRowLabelsScope
import com.velberen.gravity.compose.tablerow.label.TableRowStatusLabelScope

// Shared, untracked composable lambda instances used by the protect composables
val cardTitleLambda: CardTitleTextScope.(Composer, Int) -> Unit = composableLambdaInstance(
    -403462981, false, ComposableSingletonsProtectComposableKt4.INSTANCE
) as CardTitleTextScope.(Composer, Int) -> Unit

/**
 * The first argument is the group key Compose records for this lambda, and no two keys in this
 * file are the same.
 */
val statusLabelLambda: TableRowStatusLabelScope.(Composer, Int) -> Unit = composableLambdaInstance(
    739357483, false, ComposableSingletonsProtectComposableKtLambda739357483.INSTANCE
) as TableRowStatusLabelScope.(Composer, Int) -> Unit

/**
 * The cast lets callers invoke the value with its scope as receiver, followed by the Composer and
 * the Int of changed flags.
 */
val tableRowLabelsLambda: StandardTableRowLabelsScope.(Composer, Int) -> Unit = composableLambdaInstance(
    784241985, false, ComposableSingletonsProtectComposableKtLambda784241985.INSTANCE
) as StandardTableRowLabelsScope.(Composer, Int) -> Unit

val statusLabelLambdaOne: TableRowStatusLabelScope.(Composer, Int) -> Unit = composableLambdaInstance(
    -934254127, false, ComposableSingletonsProtectComposableKt6.INSTANCE
) as TableRowStatusLabelScope.(Composer, Int) -> Unit

/**
 * This value has the same type as tableRowLabelsLambda but wraps a different body object.
 */
val tableRowLabelsLambdaTwo: StandardTableRowLabelsScope.(Composer, Int) -> Unit = composableLambdaInstance(
    -1443442841, false, ComposableSingletonsProtectComposableKt2.INSTANCE
) as StandardTableRowLabelsScope.(Composer, Int) -> Unit

val statusLabelLambdaThree: TableRowStatusLabelScope.(Composer, Int) -> Unit = composableLambdaInstance(
    -1222814969, false, ComposableSingletonsProtectComposableKt1.INSTANCE
) as TableRowStatusLabelScope.(Composer, Int) -> Unit

val tableRowLabelsLambdaThree: StandardTableRowLabelsScope.(Composer, Int) -> Unit = composableLambdaInstance(
    -1732003683, false, ComposableSingletonsProtectComposableKt3.INSTANCE
) as StandardTableRowLabelsScope.(Composer, Int) -> Unit

val statusLabelLambdaFour: TableRowStatusLabelScope.(Composer, Int) -> Unit = composableLambdaInstance(
    -986086535, false, ComposableSingletonsProtectComposableKt7.INSTANCE
) as TableRowStatusLabelScope.(Composer, Int) -> Unit

val tableRowLabelsLambdaFour: StandardTableRowLabelsScope.(Composer, Int) -> Unit = composableLambdaInstance(
    -829361521, false, ComposableSingletonsProtectComposableKt5.INSTANCE
) as StandardTableRowLabelsScope.(Composer, Int) -> Unit

/**
 * This value's type has InlineAlertContentScope as its receiver, so it does not fit table row or
 * card title slots.
 */
val inlineAlertLambda: InlineAlertContentScope.(Composer, Int) -> Unit = composableLambdaInstance(
    1708147772, false, ComposableSingletonsProtectComposableKtLambda1708147772.INSTANCE
) as InlineAlertContentScope.(Composer, Int) -> Unit
