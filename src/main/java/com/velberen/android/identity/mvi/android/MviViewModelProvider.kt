/*
 * Keeps one factory-built MviViewModel inside a ViewModelHolder in the AndroidX ViewModel store of
 * an activity, a fragment or an activity fetched on demand. The store is looked up lazily on the
 * first read of model, and later reads return the holder already stored there.
 */
package com.velberen.android.identity.mvi.android

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velberen.android.identity.mvi.MviViewModel

/**
 * A single owner for one [MviViewModel].
 *
 * The [ViewModelProvider] is created lazily for the given [UiScoping], and the model is
 * read through [MviViewModelProvider.model].
 */
@Deprecated("")
public class MviViewModelProvider<I, VS, SE> private constructor(
    scoping: UiScoping,
    factory: MviViewModel.Factory<I, VS, SE>,
) {
    /**
     * Built on first access, so the scoping owner is only touched when model is first read.
     */
    private val provider: Lazy<ViewModelProvider> = lazy {
        val providerFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The same scope object is given to the new model and kept in its holder.
                val scope = factory.getScope()
                val model = factory.create(scope)
                // This unchecked cast holds because model only ever requests ViewModelHolder.
                return ViewModelHolder(scope, model) as T
            }
        }

        // For ActivityScopedFragment the provider lambda is called here, so it must be set before
        // the first read of model, or lateinit throws.
        when (scoping) {
            is UiScoping.Activity -> ViewModelProvider(scoping.activity, providerFactory)
            is UiScoping.Fragment -> ViewModelProvider(scoping.fragment, providerFactory)
            is UiScoping.ActivityScopedFragment -> ViewModelProvider(
                scoping.provider.invoke(),
                providerFactory
            )
        }
    }

    private val viewModelProvider: ViewModelProvider
        get() = provider.value

    /**
     * Keyed by the holder class, so each owner keeps at most one model this way, and the cast to
     * the generic type is unchecked.
     */
    public val model: MviViewModel<I, VS, SE>
        get() = viewModelProvider.get(ViewModelHolder::class.java).value as MviViewModel<I, VS, SE>

    public companion object {
        public fun <I, VS, SE> forActivity(
            activity: FragmentActivity,
            factory: MviViewModel.Factory<I, VS, SE>
        ): MviViewModelProvider<I, VS, SE> {
            return MviViewModelProvider(UiScoping.Activity(activity), factory)
        }

        public fun <I, VS, SE> forFragment(
            fragment: Fragment,
            factory: MviViewModel.Factory<I, VS, SE>
        ): MviViewModelProvider<I, VS, SE> {
            return MviViewModelProvider(UiScoping.Fragment(fragment), factory)
        }
    }
}
