/*
 * Gives InformationDialogFragment.Args on demand by calling readArgs on the fragment captured at
 * construction, so every invoke reads the arguments afresh.
 */
package com.velberen.android.identity.enrollment.ui.base

class InformationDialogFragmentExternalSyntheticLambda0(private val fragment: InformationDialogFragment) : Function0<InformationDialogFragment.Args> {
    override fun invoke(): InformationDialogFragment.Args {
        return InformationDialogFragment.readArgs(fragment)
    }
}
