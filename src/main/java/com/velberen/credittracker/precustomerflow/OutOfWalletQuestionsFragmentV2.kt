package com.velberen.credittracker.precustomerflow

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.velberen.credittracker.R
import com.velberen.credittracker.alert.util.AlertDialogUtil
import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationAnswer
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationAnswers
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse
import com.velberen.credittracker.api.model.enrollment.Subscriber
import com.velberen.credittracker.databinding.ViewPceOutOfWalletQuestionsBinding
import com.velberen.credittracker.shared.ui.view.CreditWiseRadioButton
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder
import com.velberen.credittracker.shared.util.NetworkUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * The enrolment's out-of-wallet questions (the redesigned flow): a "confirm your identity" card,
 * then one question at a time; the answers go to the server through
 * [OutOfWalletAnswerSubmitCallbackV2], whose states this screen follows (more questions, the next
 * step, an error dialog, the fall-back to the legacy flow).
 */
@AndroidEntryPoint
class OutOfWalletQuestionsFragmentV2 : Hilt_OutOfWalletQuestionsFragmentV2() {

    /**
     * Set only between onCreateView and onDestroyView. The question methods read it into a local
     * and return when it is null.
     */
    private var binding: ViewPceOutOfWalletQuestionsBinding? = null
    private val restClient: RestClient = RestClient.Builder.create()
    private var enrollmentResponse: EnrollmentVerificationResponse? = null
    /**
     * Answers to the current question set, in question order. Cleared when the server sends a new
     * set.
     */
    private val answers = ArrayList<EnrollmentVerificationAnswer>()
    /**
     * Position in enrollmentVerificationQuestions of the question on screen.
     */
    private var currentQuestionIndex = 0

    /** The progress dialog shown while a call is out. */
    lateinit var currentDialog: CustomProgressDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ViewPceOutOfWalletQuestionsBinding.inflate(inflater, container)
        this.binding = binding
        currentDialog = CustomProgressDialog(requireActivity(), R.style.MediaDescriptionCompatApi21Builder)
        // Without arguments there are no questions, and both question methods return early.
        enrollmentResponse = arguments?.let { SubmitEnrollmentCallbackV2.verificationResponse(it) }
        binding.confirmIdentitySection.button.setOnClickListener(OutOfWalletQuestionsFragmentV2Lambda8(this))
        binding.outOfWalletSection.button.setOnClickListener(OutOfWalletQuestionsFragmentV2Lambda9(this))
        // The next button is on only while a choice is checked. clearCheck on a new question
        // reports -1 and turns it off.
        binding.outOfWalletSection.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.outOfWalletSection.button.isEnabled = checkedId != -1
        }
        // The intro card shows first; showCurrentQuestion swaps in the question section.
        binding.confirmIdentitySection.root.visibility = View.VISIBLE
        binding.outOfWalletSection.root.visibility = View.GONE
        AnalyticsWrapper.trackStringResource(R.string.analytics_oow_intro)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Shows the question at the current index, its answers as radio buttons whose ids are their positions. */
    private fun showCurrentQuestion() {
        val binding = binding ?: return
        // No response or an index past the end leaves the screen as it is.
        val question = enrollmentResponse?.enrollmentVerificationQuestions?.getOrNull(currentQuestionIndex) ?: return
        binding.confirmIdentitySection.root.visibility = View.GONE
        binding.outOfWalletSection.root.visibility = View.VISIBLE
        val group = binding.outOfWalletSection.radioGroup
        // Cleared before the views go, because the new buttons reuse ids from 0 and an old checked
        // id would match one.
        group.clearCheck()
        group.removeAllViews()
        binding.outOfWalletSection.subtitleView.text = question.questionText
        question.answerChoices.forEachIndexed { index, choice ->
            val button = layoutInflater.inflate(R.layout.oow_answer_choice, group, false) as CreditWiseRadioButton
            button.text = choice.answerText
            // Id 0 is a real choice; only -1 means nothing is checked.
            button.id = index
            group.addView(button)
        }
        binding.outOfWalletSection.button.isEnabled = false
        AnalyticsWrapper.trackStringResource(R.string.analytics_oow_question)
    }

    /** Keeps the checked answer and shows the next question, or sends the answers after the last. */
    private fun answerCurrentQuestion() {
        val binding = binding ?: return
        val response = enrollmentResponse ?: return
        val question = response.enrollmentVerificationQuestions[currentQuestionIndex]
        val checked = binding.outOfWalletSection.radioGroup.checkedRadioButtonId
        // With nothing checked, nothing is recorded and the index stays.
        if (checked == -1) {
            return
        }
        answers.add(EnrollmentVerificationAnswer().apply {
            questionId = question.questionId
            // The checked id is the choice's position, so it indexes answerChoices directly.
            answerChoiceId = question.answerChoices[checked].answerChoiceId
        })
        // Pre-increment. With 3 questions, answering index 2 makes the index 3, which equals the
        // size, so the answers are sent.
        if (++currentQuestionIndex < response.enrollmentVerificationQuestions.size) {
            showCurrentQuestion()
        } else {
            submitAnswers()
        }
    }

    private fun submitAnswers() {
        // Offline: nothing is sent and a two-button dialog shows. The answers gathered so far stay
        // for a later submit.
        if (!NetworkUtils.isNetworkConnected(requireContext())) {
            CreditWiseDialogBuilder(requireContext())
                .setTitle(R.string.enroll_error_title)
                .setPositiveButton(R.string.OutputConfigurationCompat,
                    OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda12(OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda10(this)))
                .setNegativeButton(android.R.string.cancel,
                    OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda12(OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda1(this)))
                .create()
                .show()
            return
        }
        val response = enrollmentResponse ?: return
        AnalyticsWrapper.trackStringResource(R.string.analytics_oow_submit)
        // Stays up until followState or the failure lambda hides it.
        setLoading(this, true)
        val submission = EnrollmentVerificationAnswers().apply {
            // Copied, so clearing answers for a new question set does not change the list being
            // sent.
            this.answers = ArrayList(this@OutOfWalletQuestionsFragmentV2.answers)
            authenticationId = response.authenticationId
            prospectId = response.prospectId
        }
        // Failure lambda: no connection gets the default dialog. Anything else gets an empty
        // state, so the generic error title with an empty message.
        restClient.submitOowAnswers(submission, OutOfWalletAnswerSubmitCallbackV2(OutOfWalletQuestionsFragmentV2Lambda18(this)) { noConnection ->
            setLoading(this, false)
            if (noConnection) {
                AlertDialogUtil.showDefaultDialog(requireContext())
            } else {
                showStateDialog(OOWAnswerSubmitState(enrollmentVerificationResponse = null))
            }
        })
    }

    /**
     * Order matters: fall-back first, then new questions, then error text, then destinations.
     */
    private fun followState(state: OOWAnswerSubmitState) {
        setLoading(this, false)
        val questions = state.enrollmentVerificationResponse?.enrollmentVerificationQuestions
        when {
            // Checked first, so a fall-back wins even when questions come with it.
            state.destination == OowDestination.FALL_BACK_TO_LEGACY.value -> fallBackToLegacy()
            !questions.isNullOrEmpty() -> {
                // More questions: they start over with no answers kept.
                enrollmentResponse = state.enrollmentVerificationResponse
                answers.clear()
                currentQuestionIndex = 0
                showCurrentQuestion()
            }
            // Error text always gets a dialog, even with a destination; its button then decides
            // what follows.
            state.title != null || state.bodyMessage != null -> showStateDialog(state)
            // Completion without error text closes the enrolment.
            state.destination == OowDestination.ENROLLMENT_COMPLETE.value -> requireActivity().finish()
            // Other values from 1 up to the OowDestination count have no screen here, so they get
            // the error dialog.
            state.destination in 1..OowDestination.values().size -> showStateDialog(state)
            // Anything larger is a navigation id.
            state.destination != 0 -> findNavController().navigate(state.destination, state.extras)
            else -> requireActivity().finish()
        }
    }

    /** An error dialog for the state; its button follows the state (see onDialogDismissedWithState). */
    private fun showStateDialog(state: OOWAnswerSubmitState) {
        // Used-up attempts get their own button action; every other state gets the common one.
        val action: Function1<*, *> = if (state.destination == OowDestination.MAX_IDV_ATTEMPTS_EXCEEDED.value) {
            OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda15(this, state)
        } else {
            OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda0(this, state)
        }
        // A missing title becomes the generic enrolment error title; a missing message shows
        // empty.
        showAlert(R.string.ok, state.title ?: getString(R.string.enroll_error_title), state.bodyMessage ?: "", state.errorId, action)
    }

    private fun fallBackToLegacy() {
        currentDialog.show()
        // The progress dialog covers the enrol call, which sends a Subscriber with no fields set
        // here.
        restClient.enrollSubscription(Subscriber(), FallbackToLegacyCallbackV2(this))
    }

    /** A dialog with the given button label, title, message and error code, whose button runs the action. */
    fun showAlert(buttonRes: Int, title: String, message: String, errorCode: String?, action: Function1<*, *>) {
        CreditWiseDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setErrorCodeKey(errorCode)
            .setPositiveButton(buttonRes, OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda12(action))
            .create()
            .show()
    }

    /** The error dialog of a failed call, from its response. */
    fun showError(response: ApiResponse<Any>) {
        CreditWiseDialogBuilder(requireContext(), response)
            .setPositiveButton(R.string.ok, OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda12(OutOfWalletQuestionsFragmentV2Lambda3(this)))
            .create()
            .show()
    }

    companion object {

        /** Routes the synthetic lambdas' calls: a submit state, a dialog's callback, retry and cancel. */
        fun dispatch(args: Array<Any?>, key: Int, keyCheck: Int, hash: Int): Any? {
            // Each key calls one method. args[0] is the fragment, except on the function route,
            // where args[0] is the function and args[1] its argument. An unknown key throws.
            when (key) {
                -710384913 -> onSubmitResult(args[0] as OutOfWalletQuestionsFragmentV2, args[1] as OOWAnswerSubmitState)
                852847607 -> {
                    @Suppress("UNCHECKED_CAST")
                    (args[0] as Function1<Any?, Any?>).invoke(args[1])
                }
                -1088439272 -> handleDialogResult(args[0] as OutOfWalletQuestionsFragmentV2, args[1] as DialogInterface)
                -109510299 -> onPickerCancelled(args[0] as OutOfWalletQuestionsFragmentV2, args[1] as DialogInterface)
                else -> throw IllegalArgumentException()
            }
            // Every route returns Unit.
            return Unit
        }

        @JvmStatic
        fun onSubmitResult(fragment: OutOfWalletQuestionsFragmentV2, state: OOWAnswerSubmitState) {
            fragment.followState(state)
        }

        @JvmStatic
        fun setLoading(fragment: OutOfWalletQuestionsFragmentV2, loading: Boolean) {
            // Needs onCreateView to have run; before that, the lateinit dialog throws.
            if (loading) fragment.currentDialog.show() else fragment.currentDialog.dismiss()
        }

        /** After an error: a step the state names is opened, otherwise the sign-up starts again. */
        @JvmStatic
        fun onDialogDismissedWithState(fragment: OutOfWalletQuestionsFragmentV2, state: OOWAnswerSubmitState, dialog: DialogInterface) {
            dialog.dismiss()
            // Only values above the OowDestination range are navigation ids. 0 and 1 up to the
            // count restart sign-up.
            if (state.destination != 0 && state.destination > OowDestination.values().size) {
                fragment.findNavController().navigate(state.destination, state.extras)
            } else {
                handleDialogAction(fragment, dialog)
            }
        }

        @JvmStatic
        fun handleDismissWithState(fragment: OutOfWalletQuestionsFragmentV2, state: OOWAnswerSubmitState, dialog: DialogInterface) {
            onDialogDismissedWithState(fragment, state, dialog)
        }

        /** The attempts are used up: the enrolment closes. */
        @JvmStatic
        fun onSubmitDialogDismissed(fragment: OutOfWalletQuestionsFragmentV2, state: OOWAnswerSubmitState, dialog: DialogInterface) {
            dialog.dismiss()
            fragment.requireActivity().finish()
        }

        @JvmStatic
        fun handleStateDialogAction(fragment: OutOfWalletQuestionsFragmentV2, state: OOWAnswerSubmitState, dialog: DialogInterface) {
            onSubmitDialogDismissed(fragment, state, dialog)
        }

        @JvmStatic
        fun onDialogDismissed(fragment: OutOfWalletQuestionsFragmentV2, dialog: DialogInterface) {
            dialog.dismiss()
        }

        @JvmStatic
        fun handleDialogClosed(fragment: OutOfWalletQuestionsFragmentV2, dialog: DialogInterface) {
            onDialogDismissed(fragment, dialog)
        }

        @JvmStatic
        fun onPickerDismissed(fragment: OutOfWalletQuestionsFragmentV2, dialog: DialogInterface) {
            onDialogDismissed(fragment, dialog)
        }

        @JvmStatic
        fun onPickerCancelled(fragment: OutOfWalletQuestionsFragmentV2, dialog: DialogInterface) {
            // Cancel rather than dismiss, so the dialog's cancel listener runs too.
            dialog.cancel()
        }

        /** Sign-up starts again from its first step. */
        @JvmStatic
        fun handleDialogAction(fragment: OutOfWalletQuestionsFragmentV2, dialog: DialogInterface) {
            dialog.dismiss()
            (fragment.requireActivity() as SignUpActivity).restartSignUp()
        }

        /** The answers are sent again. */
        @JvmStatic
        fun handleDialogResult(fragment: OutOfWalletQuestionsFragmentV2, dialog: DialogInterface) {
            dialog.dismiss()
            // The network is checked again, so retrying while still offline shows the same dialog.
            fragment.submitAnswers()
        }

        @JvmStatic
        fun bindCurrentQuestion(fragment: OutOfWalletQuestionsFragmentV2) {
            fragment.showCurrentQuestion()
        }

        @JvmStatic
        fun handleButtonClick(fragment: OutOfWalletQuestionsFragmentV2) {
            fragment.answerCurrentQuestion()
        }
    }
}
