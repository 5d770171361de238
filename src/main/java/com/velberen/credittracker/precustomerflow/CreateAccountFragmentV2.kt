package com.velberen.credittracker.precustomerflow

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import com.velberen.credittracker.R
import com.velberen.credittracker.alert.util.AlertDialogUtil
import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.api.model.enrollment.CustomerPhoneNumber
import com.velberen.credittracker.api.model.enrollment.PreCustomerEnrollmentRequest
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager
import com.velberen.credittracker.coreapp.ui.CreditViewActivity
import com.velberen.credittracker.databinding.ViewPceCreateAccountBinding
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog
import com.velberen.credittracker.shared.util.EmptyTextValidator
import com.velberen.credittracker.shared.util.NetworkUtils
import com.velberen.credittracker.shared.util.Utils
import dagger.hilt.android.AndroidEntryPoint

/**
 * The redesigned enrolment's account step: user name, password and its confirmation; submitting
 * pre-enrols the customer under the session the earlier steps opened ([CreateAccountCallback]
 * follows the answer).
 */
@AndroidEntryPoint
class CreateAccountFragmentV2 : Hilt_CreateAccountFragmentV2() {

    private var binding: ViewPceCreateAccountBinding? = null
    /**
     * Each fragment instance builds its own client.
     */
    private val restClient: RestClient = RestClient.Builder.create()
    lateinit var progressDialog: CustomProgressDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ViewPceCreateAccountBinding.inflate(inflater, container)
        this.binding = binding
        // The dialog is created together with the binding. invokeSubmitEnrollment returns early
        // without a binding, so it never reaches the lateinit dialog uninitialised.
        progressDialog = CustomProgressDialog(requireActivity(), R.style.MediaDescriptionCompatApi21Builder)
        // All three fields share one required message.
        val required = getString(R.string.enroll_error_title)
        binding.usernameLayout.setValidator(EmptyTextValidator(required))
        binding.passwordLayout.setValidator(EmptyTextValidator(required))
        // isFormValid does not ask this validator. The confirmation must equal the password, which
        // itself must pass its validator.
        binding.confirmLayout.setValidator(EmptyTextValidator(required))
        binding.usernameInput.doAfterTextChanged { updateSubmitButton() }
        binding.passwordInput.doAfterTextChanged { updateSubmitButton() }
        binding.confirmInput.doAfterTextChanged { updateSubmitButton() }
        binding.button.setOnClickListener(SubmitClickListener(this))
        // This first call sets the button's state for the form as it is when the view is made.
        updateSubmitButton()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun isFormValid(): Boolean {
        // After onDestroyView the binding is null, and the form counts as invalid.
        val binding = binding ?: return false
        return binding.usernameLayout.hasValidText() && binding.passwordLayout.hasValidText() &&
            binding.passwordInput.text.toString() == binding.confirmInput.text.toString()
    }

    private fun updateSubmitButton() {
        binding?.button?.isEnabled = isFormValid()
    }

    /** Pre-enrols the customer with the user name and password (sent as the login request sends them). */
    fun invokeSubmitEnrollment() {
        val binding = binding ?: return
        // The form is checked again here, since the method is public and may run without the
        // button.
        if (!isFormValid()) {
            return
        }
        // With no connection, no request is sent and no progress is shown.
        if (!NetworkUtils.isNetworkConnected(requireContext())) {
            AlertDialogUtil.showDefaultDialog(requireContext())
            return
        }
        val request = PreCustomerEnrollmentRequest()
        // Username and password pass through Utils.sanitize; the raw field text is not what is
        // sent.
        request.username = Utils.sanitize(binding.usernameInput.text.toString())
        request.password = Utils.sanitize(binding.passwordInput.text.toString())
        // The e-mail address and phone the earlier steps handed on, as the legacy account step sends them.
        arguments?.let { arguments ->
            request.emailAddress = SubmitEnrollmentCallbackV2.personalInfo(arguments)[2]
            val (phoneNumber, phoneType) = SubmitEnrollmentCallbackV2.phoneInfo(arguments)
            request.customerPhoneNumber = CustomerPhoneNumber().apply {
                this.phoneNumber = phoneNumber
                this.phoneType = phoneType
            }
        }
        progressDialog.show()
        // Without arguments, the session header passed is null.
        restClient.preEnroll(arguments?.let { OutOfWalletAnswerSubmitCallbackV2.sessionHeader(it) }, request, CreateAccountCallback(this))
    }

    /** The account exists: the session starts and the credit view opens, as after the legacy account step. */
    fun openNextScreen() {
        // The session starts before the credit view opens. finish() keeps back from returning to
        // the enrolment activity.
        AuthenticationManager.getInstance().startSession()
        startActivity(Intent(requireContext(), CreditViewActivity::class.java))
        requireActivity().finish()
    }
}
