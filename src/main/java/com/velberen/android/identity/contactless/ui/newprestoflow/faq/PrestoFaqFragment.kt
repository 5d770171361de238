/*
 * Shows the contactless FAQ screen. Once the view lifecycle scope reaches created, it builds a Ui
 * from the view model, activity, binding and context. It then wires three flows: Ui intentions go
 * to the view model, and the view model's states and side effects come back to be rendered and
 * handled.
 */
package com.velberen.android.identity.contactless.ui.newprestoflow.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.velberen.android.identity.contactless.R
import com.velberen.android.identity.contactless.databinding.IsdkContactlessFaqBinding
import com.velberen.android.identity.contactless.ui.newprestoflow.ContactlessBaseViewFragment
import com.velberen.android.identity.extensions.internal.coroutines.viewLifecycleScope
import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class PrestoFaqFragment(
    private val viewModelFactory: CoroutineViewModelProvider.DispatcherFactory<PrestoFaqViewModel>,
    params: ContactlessBaseViewFragment.Params
) : ContactlessBaseViewFragment<IsdkContactlessFaqBinding>(params, R.layout.isdk_contactless_faq) {

    override val navigationIcon: Int? = com.velberen.android.identity.common.R.drawable.CoroutineDebuggingKt

    /**
     * Each read calls CoroutineViewModelProvider.of again with this fragment and the factory, and
     * viewModel reads through it, so every access goes through get().
     */
    private val viewModelProvider: CoroutineViewModelProvider<PrestoFaqViewModel>
        get() = CoroutineViewModelProvider.of(this, viewModelFactory)

    private val viewModel: PrestoFaqViewModel
        get() = viewModelProvider.get()

    private val binding: IsdkContactlessFaqBinding
        get() = requireBinding()

    override val menuVisible: Boolean = false

    init {
        viewLifecycleScope().launchWhenCreated {
            val activity = requireActivity()
            // Reads the binding getter once, so Ui receives a single instance instead of calling
            // requireBinding again.
            val binding = binding
            val context = requireContext()
            val ui = Ui(viewModel, activity, binding, context)

            // All three collectors are launched in this coroutine's scope, so they stop together
            // when it is cancelled.
            ui.intentions.onEach { viewModel.dispatch(it) }.launchIn(this)
            viewModel.states.onEach { Ui.renderState(it) }.launchIn(this)
            viewModel.sideEffects.onEach { ui.onSideEffect(it) }.launchIn(this)
        }
    }

    // attachToParent is ignored; the binding is always inflated detached
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): IsdkContactlessFaqBinding = IsdkContactlessFaqBinding.inflate(inflater, container, false)
}
