package com.velberen.android.identity.contactless.ui.newprestoflow.readytoread

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.velberen.android.identity.contactless.ContactlessSessionRepo
import com.velberen.android.identity.contactless.NfcStatusRepo
import com.velberen.android.identity.contactless.R
import com.velberen.android.identity.contactless.databinding.IsdkContactlessReadyToReadBinding
import com.velberen.android.identity.contactless.helper.NfcHelper
import com.velberen.android.identity.contactless.internal.graph.ContactlessGraph
import com.velberen.android.identity.contactless.ui.NfcUiDelegate
import com.velberen.android.identity.contactless.ui.error.ErrorDialog
import com.velberen.android.identity.contactless.ui.newprestoflow.ContactlessBaseViewFragment
import com.velberen.android.identity.extensions.internal.coroutines.launchInLifecycle
import com.velberen.android.identity.extensions.internal.coroutines.viewLifecycleScope
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.android.identity.mvi.android.MviViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ReadyToReadFragment(
    private val dispatcherFactory: MviViewModel.DispatcherFactory<ReadyToReadViewModel.Intention, ReadyToReadViewModel.State, ReadyToReadViewModel.SideEffect>,
    params: ContactlessBaseViewFragment.Params,
): ContactlessBaseViewFragment(params, R.layout.isdk_contactless_ready_to_read), ErrorDialog.Interactor, Interactor {

    private var coroutineScope: CoroutineScope? = null
    private lateinit var ui: Ui
    private var interactor: Interactor? = null
    private lateinit var nfcUiDelegate: NfcUiDelegate

    init {
        viewLifecycleScope.launchOnCreate {
            readyViewModel.dispatch(ReadyToReadViewModel.Intention.TrackInitialLoad)
        }
        viewLifecycleScope.launchOnViewCreated {
            readyViewModel.dispatch(ReadyToReadViewModel.Intention.Initial)
            ui = Ui(
                requireView(),
                readyToReadBinding,
                this,
                requireContext(),
                readyViewModel,
                identityLogger,
                sessionRepo,
                childFragmentManager,
                requireActivity(),
                interactor,
                this@ReadyToReadFragment,
            )
            ui.intentions
                .onEach { readyViewModel.dispatch(it) }
                .launchInLifecycle(this)
            readyViewModel.states
                .onEach { ui.render(it) }
                .launchInLifecycle(this)
            readyViewModel.dispatch(ReadyToReadViewModel.Intention.InitialState())
            nfcStatusRepo.observeNfcStatus()
                .onEach { nfcUiDelegate.onNfcStatusChanged(it) }
                .launchIn(this)
            nfcUiDelegate = NfcUiDelegate(this@ReadyToReadFragment, nfcStatusRepo, nfcHelper)
        }
        viewLifecycleScope.launchOnResume {
            readyViewModel.dispatch(ReadyToReadViewModel.Intention.ResumeUi(true))
            ui.onResumed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        nfcUiDelegate.onActivityResult(requestCode)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        interactor = this
    }

    override fun onDetach() {
        super.onDetach()
        interactor = null
    }

    override fun onPause() {
        if (isAdded) {
            readyViewModel.dispatch(ReadyToReadViewModel.Intention.ResumeUi(false))
        }
        super.onPause()
        nfcHelper.stop(requireActivity())
        coroutineScope!!.cancel()
    }

    override fun onResume() {
        super.onResume()
        val scope = CoroutineScope(Dispatchers.Main)
        coroutineScope = scope
        scope.launch {
            readNfc()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ViewBinding =
        // The binding is always inflated without attaching it to the container.
        inflateBinding(inflater, container, false)

    private fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): IsdkContactlessReadyToReadBinding =
        IsdkContactlessReadyToReadBinding.inflate(inflater, container, attachToParent)

    private fun CoroutineScope.readNfc() {
        val activity = requireActivity()
        launch {
            nfcHelper.start(activity)
        }
    }

    override fun dialogBackTapped() {
        readyViewModel.dispatch(ReadyToReadViewModel.Intention.OnErrorDialogBackClick)
    }

    override fun dialogDismissed() {
        readyViewModel.dispatch(ReadyToReadViewModel.Intention.OnErrorDialogDismiss)
    }

    override fun dialogPositiveButtonTapped() {
        readyViewModel.dispatch(ReadyToReadViewModel.Intention.OnErrorDialogPositiveClick)
    }

    override fun dialogNegativeButtonTapped() {
        readyViewModel.dispatch(ReadyToReadViewModel.Intention.OnErrorDialogNegativeClick)
    }

    override fun dialogNeutralButtonTapped() {
        readyViewModel.dispatch(ReadyToReadViewModel.Intention.OnErrorDialogNeutralClick)
    }

    private val viewModelProvider: MviViewModelProvider<ReadyToReadViewModel.Intention, ReadyToReadViewModel.State, ReadyToReadViewModel.SideEffect>
        get() = MviViewModelProvider.createProvider(this, dispatcherFactory)

    private val readyViewModel: ReadyToReadViewModel
        get() = viewModelProvider.viewModel as ReadyToReadViewModel

    private val graph: ContactlessGraph
        get() = ContactlessGraph.getInstance()

    private val nfcHelper: NfcHelper
        get() = graph.nfcHelper

    private val nfcStatusRepo: NfcStatusRepo
        get() = graph.nfcStatusRepo

    private val sessionRepo: ContactlessSessionRepo
        get() = graph.sessionRepo

    private val identityLogger: IdentityLogger
        get() = ContactlessGraph.getInstance().logger

    private val readyToReadBinding: IsdkContactlessReadyToReadBinding
        get() = binding as IsdkContactlessReadyToReadBinding
}
