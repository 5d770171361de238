package com.velberen.android.identity.govid.ui.mvi.success

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.govid.api.GovIdSelfieResult
import com.velberen.android.identity.govid.ui.R
import com.velberen.android.identity.govid.ui.mvi.base.gi.ActivityLauncher
import com.velberen.android.identity.govid.ui.mvi.base.gi.BackBehavior
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity
import com.velberen.android.identity.mvi.MviViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The end of a capture that passed its checks: the user goes on and the flow ends with success.
 */
class SuccessActivity : GovIdActivity<SuccessIntention, SuccessViewState, SuccessSideEffect>() {

    /**
     * First read in onCreate after setContentView, once the layout holds this view.
     */
    private val message: TextView by bindView(R.id.govid_success_text)

    private val button: Button by bindView(R.id.govid_success_button)

    override val page: IdentityAnalytic.Page
        get() = AnalyticConstants.Success.Page.successPage

    /**
     * Back ends the flow at once, without asking, since the capture has already passed.
     */
    override val backBehavior: BackBehavior = BackBehavior.Exit.WithoutConfirmation

    /**
     * Any exit from this screen reports success, the same result the Exit effect delivers.
     */
    override fun selfieResult(): GovIdSelfieResult = GovIdSelfieResult.Success

    override fun toolbarTitle(): CharSequence = getText(R.string.govid_success_title)

    override fun onCreate(scope: CoroutineScope, savedInstanceState: Bundle?) {
        super.onCreate(scope, savedInstanceState)
        // The layout must be set before the text and listener below, as both reach views in it.
        setContentView(R.layout.govid_success)
        message.setText(R.string.govid_success_message)
        // The click only dispatches; the flow ends when the view model answers with Exit.
        button.setOnClickListener { viewModel.dispatch(SuccessIntention.Proceed) }
    }

    override fun createViewModel(scope: CoroutineScope): MviViewModel<SuccessIntention, SuccessViewState, SuccessSideEffect> =
        SuccessViewModel(scope, logger)

    /**
     * Nothing to draw from state: the text is fixed in onCreate.
     */
    override fun render(state: SuccessViewState) = Unit

    override fun handleSideEffect(sideEffect: SuccessSideEffect) {
        when (sideEffect) {
            // Ends the flow with the same success that selfieResult reports.
            SuccessSideEffect.Exit -> GovIdActivity.deliverResult(GovIdSelfieResult.Success)
        }
    }

    /**
     * @param hasSelfie whether a selfie was captured
     * @param canRetry whether the uploads could be tried again
     */
    class Args(val hasSelfie: Boolean, val canRetry: Boolean) : ActivityLauncher {
        override fun createIntent(context: Context): Intent = Intent(context, SuccessActivity::class.java)
    }
}
