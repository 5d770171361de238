@file:JvmName("FlowPreviewExtensionsKt")

package com.velberen.android.identity.extensions.internal.coroutines

import kotlinx.coroutines.flow.Flow

/**
 * Samples emissions every 100 milliseconds, passing at most one value per period.
 */
fun <T> Flow<T>.applySampling(): Flow<T> = withSampling(100L)
