package com.velberen.android.identity.mvi.android

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Utility class for managing a [CoroutineScope] as a [ViewModel]. The scope
 * will be cancelled when this [ViewModel] is cleared.
 *
 * @param scope the scope to be managed
 * @param value an arbitrary [value][T] to store in the [ViewModelHolder]
 */
@Suppress("ImplicitNullableNothingType")
internal class ViewModelHolder<T>(private val scope: CoroutineScope, val value: T) :
    ViewModel() {
    override fun onCleared() {
        scope.cancel()
    }
}
