/*
 * Shows a bottom sheet in which the user must tick a checkbox before accepting the terms, and
 * reports link taps and acceptance to the parent fragment through Interactor. The companion show
 * adds a new instance under its class-name tag. onAttach tracks the page and binds the parent as
 * the interactor. onCreateView holds the view binding until onDestroyView clears it, and
 * onViewCreated wires the checkbox, both buttons and two clickable links. When accessibility is
 * on, an accessibility delegate maps click and long-click events on the text to the same two
 * links.
 */
package com.velberen.android.identity.signin.transactional.ui.termsconditions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import com.velberen.android.identity.TextViewSpecifyLinksData
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.buildClickableSpan
import com.velberen.android.identity.common.isAccessibilityEnabled
import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticConstants
import com.velberen.android.identity.signin.transactional.R
import com.velberen.android.identity.signin.transactional.TransactionalSignInGraph
import com.velberen.android.identity.signin.transactional.databinding.IsdkSignInTransactionalFragmentTermsConditionsBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textview.MaterialTextView
import com.velberen.optimist.font.resources.R as FontR

class TermsConditionsBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The parent fragment must implement this, because onAttach casts requireParentFragment() to
     * it. That call throws if there is no parent fragment, and the cast throws if the parent does
     * not implement the interface.
     */
    interface Interactor {
        fun onTermsOfUseClicked()
        fun onAccept()
        fun onPrivacyNoticeClicked()
    }

    /**
     * Set only between onCreateView and onDestroyView, so the !! uses in the listeners rely on
     * their firing while the view exists.
     */
    private var binding: IsdkSignInTransactionalFragmentTermsConditionsBottomSheetBinding? = null

    private var interactor: Interactor? = null

    companion object {
        private val fragmentTagName = TermsConditionsBottomSheetFragment::class.java.name

        /**
         * A getter rather than a stored value, so the graph instance is read again on every
         * analytics call.
         */
        private val graph: TransactionalSignInGraph
            get() = TransactionalSignInGraph.instance

        private val analyticsHandler: IdentityAnalyticsHandler
            get() = graph.analyticsHandler

        fun show(fragmentManager: FragmentManager) {
            TermsConditionsBottomSheetFragment().show(fragmentManager, fragmentTagName)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        analyticsHandler.track(SignInAnalyticConstants.SeamlessForgot.Page.termsConditions)
        // Stored for the fragment's lifetime and never cleared, so the link callbacks and
        // onAcceptSheet can still reach it after dismiss.
        interactor = requireParentFragment() as Interactor
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            IsdkSignInTransactionalFragmentTermsConditionsBottomSheetBinding.inflate(
                inflater,
                container
            )

        return binding!!.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding!!

        binding.checkbox.setOnCheckedChangeListener { button, isChecked ->
            analyticsHandler.track(
                createAction(isChecked)
            )
            // Accept stays usable only while the box is ticked: ticking enables it, unticking
            // disables it again. The same toggle tracks checkboxChecked or checkboxUnchecked.
            this.binding!!.secondaryButton.isEnabled = isChecked
        }

        binding.primaryButton.setOnClickListener {
            // The primary button only closes the sheet and never calls the interactor.
            analyticsHandler.track(SignInAnalyticConstants.SeamlessForgot.Action.closeClicked)
            dismiss()
        }

        binding.secondaryButton.setOnClickListener {
            onAcceptSheet(this)
        }


        // ResourcesCompat.getFont returns a nullable Typeface, and the same value is passed to
        // both link entries.
        val internalStandardFont = ResourcesCompat.getFont(requireContext(), FontR.font.ds_capo_std)

        val textView = binding.termsText
        // Each entry pairs a link's string resource and font with a callback that forwards to the
        // interactor: the first to the privacy notice, the second to the terms of use.
        val linksData = arrayOf(
            TextViewSpecifyLinksData(
                requireContext().getString(R.string.isdk_sign_in_txl_received_passcode_privacy_notice_link),
                internalStandardFont
            ) {
                interactor!!.onPrivacyNoticeClicked()
            },
            TextViewSpecifyLinksData(
                requireContext().getString(R.string.isdk_sign_in_txl_new_passcode_terms_of_use_link),
                internalStandardFont
            ) {
                interactor!!.onTermsOfUseClicked()
            }
        )
        // Builds the clickable links inside the terms text.
        textView.buildClickableSpan(*linksData)

        // The custom hyperlink accessibility actions are only needed for TalkBack users.
        if (!isAccessibilityEnabled(requireContext())) return
        setCustomHyperlinkAccessibilityActions(textView)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null

    }


    private fun setCustomHyperlinkAccessibilityActions(view: MaterialTextView) {
        val hyperLinkContentDescription =
            view.context.getString(R.string.isdk_sign_in_txl_received_passcode_privacy_notice_link_cd)

        //  Makes hyperlink clickable.
        view.isClickable = true
        view.isLongClickable = true

        //  Makes hyperlink listen to TalkBack.
        view.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityEvent(
                host: View,
                event: AccessibilityEvent,
            ) {
                //  Checks the event type of the accessibility component.
                when (event.eventType) {
                    // onInitializeAccessibilityEvent runs whenever the view builds an outgoing
                    // event, so a click event on the whole text opens the privacy notice. A
                    // long-click event on the whole text opens the terms of use.
                    AccessibilityEvent.TYPE_VIEW_CLICKED -> {
                        //  Opens the privacy notice.
                        interactor!!.onPrivacyNoticeClicked()
                    }
                    AccessibilityEvent.TYPE_VIEW_LONG_CLICKED -> {
                        //  Opens the terms of use.
                        interactor!!.onTermsOfUseClicked()
                    }
                    // Reads out the link description each time the text gains accessibility focus.
                    AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED -> {
                        //  Announces the hyperlink when it gains accessibility focus.
                        view.announceForAccessibility(hyperLinkContentDescription)
                    }
                }
            }
        })
    }


    /**
     * Chooses the event from the checkbox state, for example true gives checkboxChecked and false
     * gives checkboxUnchecked.
     */
    private fun createAction(isChecked: Boolean): IdentityAnalytic.Action =
        if (isChecked) {
            SignInAnalyticConstants.SeamlessForgot.Action.checkboxChecked
        } else {
            SignInAnalyticConstants.SeamlessForgot.Action.checkboxUnchecked
        }

    /**
     * Tracks the accept click first, then dismisses the sheet, then notifies the parent, so the
     * sheet is already closing when onAccept runs.
     */
    private fun onAcceptSheet(fragment: TermsConditionsBottomSheetFragment) {
        analyticsHandler.track(SignInAnalyticConstants.SeamlessForgot.Action.acceptClicked)
        fragment.dismiss()
        fragment.interactor!!.onAccept()
    }


}
