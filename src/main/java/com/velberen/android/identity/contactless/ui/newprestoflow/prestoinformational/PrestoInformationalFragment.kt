package com.velberen.android.identity.contactless.ui.newprestoflow.prestoinformational

import android.view.View
import com.velberen.android.identity.extensions.internal.coroutines.viewInvalidations
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * This general purpose helper method maps click events for the [View] into
 * the values returned by the given [valueProvider] lambda.
 *
 * @param valueProvider a lambda which returns a value to be emitted as click result.
 */
fun <T> View.clicks(valueProvider: () -> T): Flow<T> =
    viewInvalidations(this)
        .map {
            valueProvider()
        }
