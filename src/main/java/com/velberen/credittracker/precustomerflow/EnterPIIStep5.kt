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
import com.velberen.credittracker.databinding.ViewPceStepFiveBinding
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder
import com.velberen.credittracker.shared.util.LocaleHelper
import com.velberen.credittracker.shared.util.NetworkUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * The last enrolment step: the customer agrees (the check box) and submits what the earlier steps
 * collected in the arguments; [SubmitEnrollmentCallbackV2] turns the answer into a state that this
 * screen follows (the next step, or a dialog for an error).
 */
@AndroidEntryPoint
class EnterPIIStep5 : Hilt_EnterPIIStep5() {

    private var binding: ViewPceStepFiveBinding? = null
    private var progressDialog: CustomProgressDialog? = null
    private val restClient: RestClient = RestClient.Builder.create()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ViewPceStepFiveBinding.inflate(inflater, container)
        this.binding = binding
        progressDialog = CustomProgressDialog(requireActivity(), R.style.MediaDescriptionCompatApi21Builder)
        binding.checkBox.setOnCheckedChangeListener(EnterPIIStep5Lambda2(this))
        binding.button.setOnClickListener(EnterPIIStep5Lambda3(this))
        // The button starts in step with the check box, for example when the box comes back
        // checked.
        binding.button.isEnabled = binding.checkBox.isChecked
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Locale en_US becomes "EN_US", uppercased in the default locale.
     */
    private fun languageCode(): String = LocaleHelper.getCurrentLocale().toString().uppercase(Locale.getDefault())

    private fun submit() {
        // With no connection, no request is sent and no progress is shown.
        if (!NetworkUtils.isNetworkConnected(requireContext())) {
            AlertDialogUtil.showDefaultDialog(requireContext())
            return
        }
        progressDialog?.show()
        val languageCode = languageCode()
        // Arguments may be null and are passed as they are.
        val subscriber = SubmitEnrollmentCallbackV2.subscriberFromBundle(arguments, languageCode)
        @Suppress("UNCHECKED_CAST")
        restClient.startEnrollmentVerification(requireContext(), subscriber, SubmitEnrollmentCallbackV2(subscriber, languageCode,
            EnterPIIStep5Lambda0(this) as (SubmitEnrollmentCallbackV2.EnrollmentState) -> Unit,
            EnterPIIStep5Lambda1(this) as (Boolean) -> Unit))
    }

    private fun showState(state: SubmitEnrollmentCallbackV2.EnrollmentState) {
        progressDialog?.dismiss()
        // The screen navigates only when there is no error title or content and a destination is
        // set.
        if (state.errorTitle == null && state.errorContent == null && state.navigationResId != 0) {
            findNavController().navigate(state.navigationResId, state.args)
            return
        }
        val builder = CreditWiseDialogBuilder(requireContext())
            .setTitle(state.errorTitle ?: "")
            .setMessage(state.errorContent ?: "")
            .setErrorCodeKey(state.errorCode)
        // The branches are tried in order. A state with both an e-mail and a destination offers
        // another submit, not navigation.
        when {
            // The eligible user names came back: the customer may submit again.
            state.subscriberEmail != null -> builder
                .setPositiveButton(R.string.ok, EnterPIIStep5Lambda5(EnterPIIStep5Lambda8(this, state)))
                .setNegativeButton(android.R.string.cancel, EnterPIIStep5Lambda5(EnterPIIStep5Lambda9()))
            // An error with a destination navigates there when OK is tapped (confirmDialog).
            state.navigationResId != 0 -> builder
                .setPositiveButton(R.string.ok, EnterPIIStep5Lambda5(EnterPIIStep5Lambda7(this, state)))
            else -> builder.setPositiveButton(R.string.ok, EnterPIIStep5Lambda5(EnterPIIStep5Lambda6()))
        }
        builder.create().show()
    }

    companion object {

        @JvmStatic
        fun handleEnrollmentState(step: EnterPIIStep5, state: SubmitEnrollmentCallbackV2.EnrollmentState) {
            step.showState(state)
        }

        /** The call failed before an answer: 1000 (no connection) gets the app's default dialog. */
        @JvmStatic
        fun updateToggle(step: EnterPIIStep5, noConnection: Boolean) {
            // The progress dialog is dismissed before either dialog is shown.
            step.progressDialog?.dismiss()
            if (noConnection) {
                AlertDialogUtil.showDefaultDialog(step.requireContext())
            } else {
                CreditWiseDialogBuilder(step.requireContext())
                    .setTitle(R.string.enroll_error_title)
                    .setPositiveButton(R.string.ok, EnterPIIStep5Lambda5(EnterPIIStep5Lambda6()))
                    .create()
                    .show()
            }
        }

        @JvmStatic
        fun onToggleChanged(step: EnterPIIStep5, isChecked: Boolean) {
            // The button follows the check box, so it cannot submit without agreement.
            step.binding?.button?.isEnabled = isChecked
        }

        @JvmStatic
        fun onContinueClicked(step: EnterPIIStep5) {
            // The box is checked again at click time; an unchecked box sends nothing.
            if (step.binding?.checkBox?.isChecked == true) {
                step.submit()
            }
        }

        @JvmStatic
        fun onBackClicked(step: EnterPIIStep5) {
            // Back pops this step off the navigation stack, keeping the earlier steps' arguments.
            step.findNavController().popBackStack()
        }

        @JvmStatic
        fun runDialogAction(action: Function1<Any?, Any?>, dialog: DialogInterface) {
            // The action receives the dialog it was attached to.
            action.invoke(dialog)
        }

        @JvmStatic
        fun dismissDialog(dialog: DialogInterface) {
            dialog.dismiss()
        }

        /** An error that names a step (the personal details, the error screen): go there with its arguments. */
        @JvmStatic
        fun confirmDialog(step: EnterPIIStep5, state: SubmitEnrollmentCallbackV2.EnrollmentState, dialog: DialogInterface) {
            // The dialog is dismissed before navigating, so it does not outlive this screen.
            dialog.dismiss()
            step.findNavController().navigate(state.navigationResId, state.args)
        }

        @JvmStatic
        fun submitEnrollment(step: EnterPIIStep5, state: SubmitEnrollmentCallbackV2.EnrollmentState, dialog: DialogInterface) {
            // submit() runs its connection check again and shows progress again.
            dialog.dismiss()
            step.submit()
        }

        @JvmStatic
        fun cancelDialog(dialog: DialogInterface) {
            // cancel() also runs the dialog's cancel listener before dismissing, unlike
            // dismissDialog.
            dialog.cancel()
        }
    }
}
