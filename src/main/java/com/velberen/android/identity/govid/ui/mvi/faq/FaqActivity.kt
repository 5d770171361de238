/*
 * Shows a screen of eight frequently asked questions as accordions, with one screen flag that
 * swaps some questions and one that swaps an answer. onCreate sets the layout, then a coroutine
 * reads document types and the step-up config from the data layer and dispatches one
 * InitialStateAvailable intention to FaqViewModel. render receives each FaqViewState, attaches an
 * analytics listener to every accordion and applies the alternate text when a flag is true. The
 * companion's keyed dispatch returns the scroll view or handles an accordion toggle. Args builds
 * the launch intent.
 */
package com.velberen.android.identity.govid.ui.mvi.faq

import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.govid.ui.R
import com.velberen.android.identity.govid.ui.mvi.base.gi.ActivityLauncher
import com.velberen.android.identity.govid.ui.mvi.base.gi.BackBehavior
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity
import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.gravity.accordion.Accordion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.velberen.android.identity.govid.ids.R as IdsR

class FaqActivity : GovIdActivity<FaqIntention, FaqViewState, FaqSideEffect>() {
    override val page: IdentityAnalytic.Page = AnalyticConstants.Faq.Page.faq
    override val backBehavior = BackBehavior.Back.Internal
    // views
    private val scrollView: ScrollView by bindView(R.id.MediaControllerCompatCallbackStubCompat)
    private val accordionView: Accordion by bindView(R.id.MediaControllerCompatApi21)
    private val contentView: Accordion by bindView(R.id.MediaSessionCompat)
    private val accordionView2: Accordion by bindView(R.id.MediaControllerCompatApi21Callback)
    private val titleView: Accordion by bindView(R.id.IMediaControllerCallbackStubProxy)
    private val accordionView3: Accordion by bindView(R.id.MediaSessionCompatToken)
    private val accordionView5: Accordion by bindView(R.id.MediaDescriptionCompatBuilder)
    private val accordionView6: Accordion by bindView(R.id.MediaDescriptionCompatApi21Builder)
    /**
     * Tracked as the eighth question in setupAccordions, after accordionView5 and accordionView6.
     */
    private val accordionView4: Accordion by bindView(2131362807)
    private val textView3: TextView by bindView(R.id.IMediaControllerCallbackStub)
    private val textView: TextView by bindView(R.id.MediaControllerCompatApi21CallbackProxy)
    private val textView2: TextView by bindView(R.id.MediaBrowserCompatSearchResultReceiver)
    private val textView4: TextView by bindView(R.id.MediaDescriptionCompatApi21)

    override fun toolbarTitle(): CharSequence = getString(IdsR.string.PlaybackStateCompatCustomAction)

    /**
     * The layout is set before the coroutine runs because the coroutine's first step makes
     * scrollView visible, and that view comes from this layout.
     */
    public override fun onCreate(scope: CoroutineScope, savedInstanceState: Bundle?) {
        super.onCreate(scope, savedInstanceState)
        setContentView(R.layout.MediaBrowserCompatCustomActionResultReceiver)

        scope.launch {
            // The scroll view is shown before either fetch runs, so the screen appears while the
            // flags are still unknown.
            scrollView.visibility = View.VISIBLE
            val dataLayer = graph.dataLayer
            val documentTypes = dataLayer.fetchDocumentTypes()
            // The first flag is true only if PassportBook is among the fetched types; the second
            // is true when the config's secondary list is non-empty. For example, types containing
            // PassportBook with an empty secondary list dispatch (true, false).
            viewModel.dispatch(
                FaqIntention.InitialStateAvailable(
                    DocumentType.PassportBook in documentTypes,
                    dataLayer.fetchStepUpConfig().secondary.isNotEmpty()
                )
            )
        }
    }

    override fun createViewModel(scope: CoroutineScope): MviViewModel<FaqIntention, FaqViewState, FaqSideEffect> =
        FaqViewModel(scope, logger)

    /**
     * Runs for every state, so the accordion listeners are assigned again each time. Both flags
     * are nullable, and only an explicit true applies the alternate content.
     */
    override fun render(state: FaqViewState) {
        setupAccordions()
        if (state.useAlternateContent == true) {
            showAlternateContent()
        }
        if (state.useAlternateAnswer == true) {
            showAlternateAnswer()
        }
    }

    // The FAQ screen has no side effects to act on.
    override fun handleSideEffect(sideEffect: FaqSideEffect) = Unit

    private fun setupAccordions() {
        accordionView.trackAccordionAction(AnalyticConstants.Faq.Action.firstQuestionExpanded)
        contentView.trackAccordionAction(AnalyticConstants.Faq.Action.secondQuestionExpanded)
        accordionView2.trackAccordionAction(AnalyticConstants.Faq.Action.thirdQuestionExpanded)
        titleView.trackAccordionAction(AnalyticConstants.Faq.Action.fourthQuestionExpanded)
        accordionView3.trackAccordionAction(AnalyticConstants.Faq.Action.fifthQuestionExpanded)
        accordionView5.trackAccordionAction(AnalyticConstants.Faq.Action.sixthQuestionExpanded)
        accordionView6.trackAccordionAction(AnalyticConstants.Faq.Action.seventhQuestionExpanded)
        accordionView4.trackAccordionAction(AnalyticConstants.Faq.Action.eighthQuestionExpanded)
    }

    /**
     * Hides the first, second and sixth questions, then rewrites the fourth question's title and
     * the fifth question's title, along with three answer texts.
     */
    private fun showAlternateContent() {
        accordionView.visibility = View.GONE
        contentView.visibility = View.GONE
        accordionView5.visibility = View.GONE
        titleView.title = getString(IdsR.string.onTrimMemory)
        textView3.text = getString(IdsR.string.onSaveInstanceState)
        accordionView3.title = getString(IdsR.string.removeOnConfigurationChangedListener)
        textView.text = getString(IdsR.string.onUserLeaveHint)
        textView4.text = getString(IdsR.string.peekAvailableContext)
    }

    /**
     * Replaces only the text of textView2 and leaves every accordion's visibility as it is.
     */
    private fun showAlternateAnswer() {
        textView2.text = getString(IdsR.string.PlaybackStateCompatApi21)
    }

    // Tracks the given action whenever the accordion is toggled open.
    private fun Accordion.trackAccordionAction(action: IdentityAnalytic.Action) {
        // The callback keeps this accordion, this screen and the action, and each expanded-change
        // value is passed on to it.
        val callback = FaqActivityExternalSyntheticLambda0(this, this@FaqActivity, action)
        // The assignment replaces any earlier listener, so calling render again does not stack
        // duplicate tracking.
        onExpandedChange = { callback(it) }
    }

    companion object {
        /**
         * The screen's keyed look-up: the two keys add up to the member asked for. 2: the scroll
         * view (args: the screen); 15: an accordion toggled (args: the accordion, the screen, its
         * action): on expand the action is tracked and the opened question scrolled into view.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, keyCheck: Int, seed: Int): Any? = when (key + keyCheck) {
            // The two keys are summed before matching. For example, key 1 with keyCheck 1 gives 2
            // and returns the screen's scroll view.
            2 -> (args[0] as FaqActivity).scrollView
            15 -> {
                val accordion = args[0] as Accordion
                val activity = args[1] as FaqActivity
                // A collapse does nothing. Only an expand is tracked and scrolled.
                if (accordion.isExpanded) {
                    activity.analyticsHandler.track(args[2] as IdentityAnalytic.Action)
                    // The scroll runs in the graph's scope on its main dispatcher rather than in
                    // onCreate's scope, and the toggle handler returns Unit without waiting for
                    // it.
                    activity.graph.scope.launch(activity.graph.dispatchers.main) {
                        scrollAccordionToBottom(accordion, activity)
                    }
                }
                Unit
            }
            else -> throw IllegalArgumentException((key + keyCheck).toString())
        }
    }

    class Args : ActivityLauncher {
        override fun createIntent(context: Context): Intent {
            return Intent(context, FaqActivity::class.java).apply {
                // With CLEAR_TOP, if a FaqActivity is already in the task, the activities above it
                // are finished instead of stacking a second FAQ screen on top of them.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }
    }
}
