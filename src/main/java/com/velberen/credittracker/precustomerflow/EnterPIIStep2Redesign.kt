package com.velberen.credittracker.precustomerflow

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import com.velberen.credittracker.R
import com.velberen.credittracker.databinding.ViewPceStepTwoRedesignBinding
import com.velberen.credittracker.shared.util.PhoneNumberValidator
import dagger.hilt.android.AndroidEntryPoint

/**
 * The redesigned enrolment's phone step: the phone number and whether it is a mobile or a land
 * line, put in the enrolment bundle the personal details step started (read back by
 * [SubmitEnrollmentCallbackV2.subscriberFromBundle]); the address step comes next.
 */
@AndroidEntryPoint
class EnterPIIStep2Redesign : Hilt_EnterPIIStep2Redesign() {

    private var binding: ViewPceStepTwoRedesignBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ViewPceStepTwoRedesignBinding.inflate(inflater, container)
        this.binding = binding
        binding.validatorLayout.setValidator(PhoneNumberValidator(getString(R.string.TemplateParamsOverride)))
        // The formatting watcher inserts separators, and the stored number keeps them (it is only
        // trimmed).
        binding.validatorLayout.editText?.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding.validatorLayout.editText?.doAfterTextChanged { updateButton() }
        // No radio button checked leaves checkedRadioButtonId at View.NO_ID, which keeps the
        // button disabled.
        binding.radioGroup.setOnCheckedChangeListener { _, _ -> updateButton() }
        binding.submitButton.setOnClickListener { next() }
        updateButton()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun isFormValid(): Boolean {
        val binding = binding ?: return false
        return binding.validatorLayout.hasValidText() && binding.radioGroup.checkedRadioButtonId != View.NO_ID
    }

    private fun updateButton() {
        binding?.submitButton?.isEnabled = isFormValid()
    }

    private fun next() {
        val binding = binding ?: return
        if (!isFormValid()) {
            return
        }
        // The bundle from earlier steps is added to in place, so the personal details stay with
        // the phone.
        val bundle = arguments ?: Bundle()
        SubmitEnrollmentCallbackV2.putPhoneInfo(bundle,
            binding.validatorLayout.editText?.text.toString().trim(),
            EnterPIIStep2.phoneTypeFor(binding.radioGroup.checkedRadioButtonId))
        findNavController().navigate(R.id.action_phone_to_next, bundle)
    }
}
