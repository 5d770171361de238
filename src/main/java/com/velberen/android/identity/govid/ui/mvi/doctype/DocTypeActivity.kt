package com.velberen.android.identity.govid.ui.mvi.doctype

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.govid.api.GovIdSelfieResult
import com.velberen.android.identity.govid.models.GovIdError
import com.velberen.android.identity.govid.ui.R
import com.velberen.android.identity.govid.ui.mvi.base.gi.ActivityLauncher
import com.velberen.android.identity.govid.ui.mvi.base.gi.BackBehavior
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity
import com.velberen.android.identity.govid.ui.mvi.error.ApiTask
import com.velberen.android.identity.govid.ui.mvi.error.ErrorActivity
import com.velberen.android.identity.govid.ui.mvi.error.ErrorDialog
import com.velberen.android.identity.govid.ui.mvi.landing.LandingActivity
import com.velberen.android.identity.mvi.MviViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The document type screen: the user picks the document to capture (an ID card or a passport);
 * the choice goes to the server, whose next command opens the landing screen.
 */
class DocTypeActivity : GovIdActivity<DocTypeIntention, DocTypeViewState, DocTypeSideEffect>() {

    override val page: IdentityAnalytic.Page = AnalyticConstants.DocType.Page.page

    override val backBehavior: BackBehavior = BackBehavior.Exit.WithConfirmation

    override fun toolbarTitle(): CharSequence = getText(R.string.govid_doc_type_title)

    private val list: RecyclerView by bindView(R.id.govid_doc_type_list)

    /**
     * viewModel is read only when a row is tapped, not when the adapter is built.
     */
    private val adapter = DocTypeAdapter { viewModel.dispatch(DocTypeIntention.Select(it)) }

    override fun onCreate(scope: CoroutineScope, savedInstanceState: Bundle?) {
        super.onCreate(scope, savedInstanceState)
        setContentView(R.layout.govid_doc_type)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // Sent on every onCreate, so a recreated screen loads the types again.
        viewModel.dispatch(DocTypeIntention.Load)
    }

    override fun createViewModel(scope: CoroutineScope): MviViewModel<DocTypeIntention, DocTypeViewState, DocTypeSideEffect> =
        DocTypeViewModel(scope, logger, graph.dataLayer, graph.analyticsHandler)

    override fun render(state: DocTypeViewState) {
        // The adapter skips the redraw when the list equals the one shown.
        adapter.submit(state.documentTypes)
        list.isEnabled = !state.isSending
    }

    override fun handleSideEffect(sideEffect: DocTypeSideEffect) {
        // The step-up flag becomes the landing screen's alternate flow. isLaunchScreen is false
        // because this screen came first.
        when (sideEffect) {
            is DocTypeSideEffect.ShowLanding -> startActivity(
                LandingActivity.Args(
                    isLaunchScreen = false,
                    isSelfie = sideEffect.isSelfie,
                    isAlternateFlow = sideEffect.isStepUp
                ).createIntent(this)
            )
            is DocTypeSideEffect.ShowError -> when (val error = sideEffect.error) {
                is GovIdError.Fullscreen -> {
                    // A full-screen error takes this screen's place. finish keeps back from
                    // returning here.
                    ErrorActivity.Args(ApiTask.DocTypeSelection, error).launch(this)
                    finish()
                }
                is GovIdError.Dialog -> runWhenReady {
                    // The first callback does nothing. The second ends the flow with UserCanceled.
                    onDialogShown(
                        ErrorDialog(
                            error,
                            analyticsHandler,
                            {},
                            { GovIdActivity.deliverResult(GovIdSelfieResult.Failure.UserCanceled) },
                            true,
                            dialogPresenter()
                        ).buildDialog(this).show(supportFragmentManager)
                    )
                }
            }
        }
    }

    /**
     * Carries no extras; the screen needs none.
     */
    class Args : ActivityLauncher {
        override fun createIntent(context: Context): Intent = Intent(context, DocTypeActivity::class.java)
    }
}
