package com.velberen.credittracker.precustomerflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velberen.credittracker.R
import com.velberen.credittracker.databinding.ViewPceOtpGetCodeBinding
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * The enrolment step where the user types the one-time passcode that was sent: the navigation
 * arguments (the send step's extras) are kept for the next step, and the button submits the code
 * through [OTPBaseFragment.submitCode].
 */
@AndroidEntryPoint
class EnterPIIOTPGetCodeFragment : Hilt_EnterPIIOTPGetCodeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ViewPceOtpGetCodeBinding.inflate(inflater, container)
        // No binding is kept; only the click listener captures it.
        setProgressDialog(CustomProgressDialog(requireActivity(), R.style.ProgressDialogTheme))
        // Extras are stored before the question text is read and before any submit.
        arguments?.let { setExtras(it) }
        binding.titleView.text = getQuestionText()
        binding.button.setOnClickListener {
            // The answer is set just before submitCode, so the code sent is the field's text at
            // the moment of the click.
            setUserInputAnswer(binding.editText.text.toString())
            submitCode()
        }
        return binding.root
    }
}
