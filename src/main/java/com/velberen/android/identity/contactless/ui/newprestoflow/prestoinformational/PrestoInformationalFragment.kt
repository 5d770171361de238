package com.velberen.android.identity.contactless.ui.newprestoflow.prestoinformational

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velberen.android.identity.contactless.R
import com.velberen.android.identity.contactless.databinding.IsdkContactlessPrestoInformationalBinding
import com.velberen.android.identity.contactless.ui.newprestoflow.ContactlessBaseViewFragment
import com.velberen.android.identity.extensions.internal.coroutines.viewLifecycleScope
import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider
import com.velberen.android.identity.extensions.internal.coroutines.viewInvalidations
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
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

/**
 * The Presto "try it" screen (written from the fragment factory that builds it and from its
 * binding, view model and Ui beside it): its buttons go to the view model as intentions and the
 * view model's states are rendered on it.
 */
internal class PrestoInformationalFragment(
    private val viewModelFactory: CoroutineViewModelProvider.DispatcherFactory<PrestoInformationalViewModel>,
    params: ContactlessBaseViewFragment.Params,
) : ContactlessBaseViewFragment<IsdkContactlessPrestoInformationalBinding>(
    params,
    R.layout.isdk_contactless_presto_informational,
) {

    private val viewModel: PrestoInformationalViewModel
        get() = CoroutineViewModelProvider.of(this, viewModelFactory).get()

    init {
        viewLifecycleScope().launchWhenCreated {
            val ui = Ui(requireBinding())
            ui.intentionFlow.onEach { viewModel.dispatch(it) }.launchIn(this)
            viewModel.states.onEach { ui.render(it) }.launchIn(this)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): IsdkContactlessPrestoInformationalBinding =
        IsdkContactlessPrestoInformationalBinding.inflate(inflater, container, attachToParent)
}
