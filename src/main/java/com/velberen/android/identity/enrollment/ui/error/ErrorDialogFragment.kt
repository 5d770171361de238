/*
 * Shows an error as an alert dialog built from navigation arguments: the title, the message, a
 * positive button labelled with the code, and a negative button only when a detail is given.
 * Button text colors are applied once the dialog is shown. A key listener takes every key press,
 * and the back key closes the dialog through the fragment.
 */
package com.velberen.android.identity.enrollment.ui.error

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.velberen.android.design.colors.R
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace

class ErrorDialogFragment : DialogFragment(), TraceFieldInterface {

    /**
     * Read lazily from the fragment's arguments, so it is first touched when onCreateDialog builds
     * the dialog.
     */
    private val args: ErrorDialogFragmentArgs by navArgs()

    // This fragment keeps no trace state of its own.
    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle(args.title)
        .setMessage(args.message)
        .setPositiveButton(args.code) { _, _ ->
            // The dialog dismisses itself on click.
        }
        .also { b ->
            args.detail?.let {
                // Its label is the detail text, so a null detail leaves a dialog with one button.
                b.setNegativeButton(it) { _, _ ->
                    // The dialog dismisses itself on click.
                }
            }
        }
        .create()
        .apply {
            // Because handleKey returns true, the dialog's default key handling never runs, so
            // back closes it only through the fragment's dismiss().
            setOnKeyListener { _, keyCode, _ ->
                handleKey(this@ErrorDialogFragment, keyCode)
            }
            // Colors are set here, after show, because AlertDialog gives out its buttons only once
            // its views exist.
            setOnShowListener { displayDialog(this@ErrorDialogFragment, this@apply) }
        }

    companion object {
        // Consumes every key; the back key closes the dialog.
        private fun handleKey(errorDialogFragment: ErrorDialogFragment, keyCode: Int) = true.also {
            // Keys other than back are consumed and do nothing.
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> { errorDialogFragment.dismiss() }
            }
        }

        private fun displayDialog(errorDialogFragment: ErrorDialogFragment, dialog: AlertDialog) {
            dialog.setButtonColors(errorDialogFragment)
        }

        /**
         * Both buttons get the same color.
         */
        private fun AlertDialog.setButtonColors(fragment: Fragment) {
            with(getButton(DialogInterface.BUTTON_POSITIVE)) {
                this.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.error_button_text))
            }
            with(getButton(DialogInterface.BUTTON_NEGATIVE)) {
                this.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.error_button_text))
            }
        }
    }
}
