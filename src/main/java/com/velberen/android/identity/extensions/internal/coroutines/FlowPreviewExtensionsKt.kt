/*
 * Adds applySampling, which passes on only the latest value of a flow every 100 milliseconds.
 */
@file:JvmName("FlowPreviewExtensionsKt")

package com.velberen.android.identity.extensions.internal.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.sample

fun <T> Flow<T>.applySampling(): Flow<T> = sample(100L)
