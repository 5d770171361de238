package com.velberen.android.identity.contactless.ui.newprestoflow.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.velberen.android.identity.contactless.R
import com.velberen.android.identity.contactless.databinding.IsdkContactlessFaqBinding
import com.velberen.android.identity.contactless.ui.newprestoflow.ContactlessBaseViewFragment
import com.velberen.android.identity.extensions.internal.coroutines.launchInLifecycle
import com.velberen.android.identity.extensions.internal.coroutines.viewLifecycleScope
import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PrestoFaqFragment(
    private val viewModelFactory: CoroutineViewModelProvider.DispatcherFactory<PrestoFaqViewModel>,
    params: ContactlessBaseViewFragment.Params
) : ContactlessBaseViewFragment(params, R.layout.isdk_contactless_faq) {

    override val layoutId: Int? = com.velberen.android.identity.common.R.drawable.isdk_ic_faq

    private val viewModelProvider: CoroutineViewModelProvider<PrestoFaqViewModel>
        get() = CoroutineViewModelProvider.buildProvider(this, viewModelFactory)

    private val viewModel: PrestoFaqViewModel
        get() = viewModelProvider.get()

    private val binding: IsdkContactlessFaqBinding
        get() = getViewBinding() as IsdkContactlessFaqBinding

    override val shouldShowBackButton: Boolean = false

    init {
        viewLifecycleScope.launch {
            val activity = requireActivity()
            val binding = binding
            val context = requireContext()
            val ui = Ui(viewModel, activity, binding, context)

            ui.fetchIntentions().onEach { viewModel.emit(it) }.launchInLifecycle(this)
            viewModel.states.onEach { ui.render(it) }.launchIn(this)
            viewModel.sideEffects.onEach { ui.onSideEffect(it) }.launchIn(this)
        }
    }

    // attachToParent is ignored; the binding is always inflated detached
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding = IsdkContactlessFaqBinding.inflate(inflater, container, false)
}
