/*
 * Adapts a view's invalidation flow into a flow of values computed per emission.
 */
package com.velberen.android.identity.contactless.ui.newprestoflow.prestosuccess

import android.view.View
import com.velberen.android.identity.extensions.internal.coroutines.viewInvalidations
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The block runs again on every upstream emission, and only while the flow is collected.
 */
fun <T> View.clicks(block: () -> T): Flow<T> = viewInvalidations(this).map { block() }
