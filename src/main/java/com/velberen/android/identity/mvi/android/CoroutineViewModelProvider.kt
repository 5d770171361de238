/*
 * Keeps a value of type T inside an Android ViewModel store, tied to the owning activity or
 * fragment. The first get lazily builds a ViewModelProvider for the owner that UiScoping selects.
 * That provider's factory creates a CoroutineScope, builds the value with it, and stores both in a
 * ViewModelHolder. Later get calls on the same owner reuse the stored holder without running the
 * factory again.
 */
package com.velberen.android.identity.mvi.android

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class CoroutineViewModelProvider<T : Any> private constructor(private val scope: UiScoping, private val factory: Factory<T>) {

    interface Factory<T : Any> {
        fun createScope(): CoroutineScope

        fun create(scope: CoroutineScope): T
    }

    /**
     * Creates the scope from context() alone, so that context decides the dispatcher and Job the
     * value runs on.
     */
    interface DispatcherFactory<T : Any> : Factory<T> {
        fun context(): CoroutineContext

        override fun createScope(): CoroutineScope {
            return CoroutineScope(context())
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun get(): T {
        // The key is the ViewModelHolder class, so each owner store holds one holder no matter
        // which T is asked for.
        return viewModelProvider.get(ViewModelHolder::class.java).value as T
    }

    private val viewModelProvider by lazy { buildProvider() }

    private fun buildProvider(): ViewModelProvider {
        // Wraps the created value together with its coroutine scope in a ViewModelHolder
        val provider = object : ViewModelProvider.Factory {
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                // The scope is made before the value, so create always receives the scope stored
                // beside it in the holder.
                val coroutineScope = factory.createScope()
                @Suppress("UNCHECKED_CAST")
                return ViewModelHolder(coroutineScope, factory.create(coroutineScope)) as VM
            }
        }

        // The branch picks which ViewModel store owns the holder, and so how long the value is
        // kept.
        return when (scope) {
            is UiScoping.Fragment -> ViewModelProvider(scope.fragment, provider)
            is UiScoping.Activity -> ViewModelProvider(scope.activity, provider)
            is UiScoping.ActivityScopedFragment -> ViewModelProvider(scope.provider(), provider)
        }
    }

    companion object {
        fun <T : Any> of(activity: FragmentActivity, factory: Factory<T>) =
            CoroutineViewModelProvider(UiScoping.Activity(activity), factory)

        fun <T : Any> of(fragment: Fragment, factory: Factory<T>) =
            CoroutineViewModelProvider(UiScoping.Fragment(fragment), factory)
    }

}
