package com.velberen.android.identity.extensions.internal.coroutines

import com.velberen.android.identity.logging.extensions.tagged
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/** The flow, its collection tagged with the class it belongs to (as sideEffectFlow tags a channel's flow). */
internal fun <T> Flow<T>.logFlow(kClass: KClass<*>): Flow<T> = tagged(this, kClass.java.name)
