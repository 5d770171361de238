package com.velberen.credittracker.precustomerflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import com.velberen.credittracker.R
import com.velberen.credittracker.databinding.ViewPceStepOneRedesignBinding
import com.velberen.credittracker.shared.util.EmptyTextValidator
import com.velberen.core.utils.RegExUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * The redesigned enrolment's personal details step: first name, last name and e-mail address,
 * put in the enrolment bundle the later steps add to (and prefilled from it when an enrolment
 * error sends the customer back here, see [SubmitEnrollmentCallbackV2]).
 */
@AndroidEntryPoint
class EnterPIIStep1 : Hilt_EnterPIIStep1() {

    private var binding: ViewPceStepOneRedesignBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ViewPceStepOneRedesignBinding.inflate(inflater, container)
        this.binding = binding
        binding.firstInputLayout.setValidator(EmptyTextValidator(getString(R.string.first_name_required)))
        binding.secondInputLayout.setValidator(EmptyTextValidator(getString(R.string.last_name_required)))
        // The address is trimmed before checking, so surrounding spaces do not fail it; next()
        // also trims what it stores.
        binding.pceInputBinding.inputLayout.setValidator { text ->
            if (RegExUtils.isValidEmail(text.trim())) null else getString(R.string.email_address_invalid)
        }
        binding.firstInputLayout.editText?.doAfterTextChanged { updateButton() }
        binding.secondInputLayout.editText?.doAfterTextChanged { updateButton() }
        binding.pceInputBinding.editText.doAfterTextChanged { updateButton() }
        // Restoring comes after binding is set, which restore needs. It also comes after the text
        // listeners, so prefilled text updates the button.
        arguments?.let { restore(it) }
        binding.primaryButton.setOnClickListener { next() }
        // The secondary button leaves enrolment by finishing the whole activity.
        binding.secondaryButton.setOnClickListener { requireActivity().finish() }
        updateButton()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun isFormValid(): Boolean {
        val binding = binding ?: return false
        return binding.firstInputLayout.hasValidText() && binding.secondInputLayout.hasValidText() &&
            binding.pceInputBinding.inputLayout.hasValidText()
    }

    private fun updateButton() {
        binding?.primaryButton?.isEnabled = isFormValid()
    }

    private fun restore(arguments: Bundle) {
        val binding = binding ?: return
        val (firstName, lastName, emailAddress) = SubmitEnrollmentCallbackV2.personalInfo(arguments)
        // A missing field leaves its input untouched instead of clearing it.
        firstName?.let { binding.firstInputLayout.editText?.setText(it) }
        lastName?.let { binding.secondInputLayout.editText?.setText(it) }
        emailAddress?.let { binding.pceInputBinding.editText.setText(it) }
    }

    private fun next() {
        val binding = binding ?: return
        if (!isFormValid()) {
            return
        }
        // Existing arguments are added to in place, so keys from other steps travel on with the
        // new ones.
        val bundle = arguments ?: Bundle()
        SubmitEnrollmentCallbackV2.putPersonalInfo(bundle,
            binding.firstInputLayout.editText?.text.toString().trim(),
            binding.secondInputLayout.editText?.text.toString().trim(),
            binding.pceInputBinding.editText.text.toString().trim())
        findNavController().navigate(R.id.action_personal_info_to_next, bundle)
    }
}
