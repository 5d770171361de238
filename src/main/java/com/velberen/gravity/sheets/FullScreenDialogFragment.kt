package com.velberen.gravity.sheets

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import androidx.appcompat.app.AppCompatDialogFragment

/**
 * FullScreenDialogFragment is a [AppCompatDialogFragment] that shows its view inside a custom
 * [FullScreenDialog].
 */
open class FullScreenDialogFragment : AppCompatDialogFragment() {

    /**
     * Each fragment gets its own manager unless a caller replaces it.
     */
    var manager: FullScreenDialogFragmentManager = FullScreenDialogFragmentManager()

    private var themeData = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Replaces the default dialog so content set by the fragment ends up inside the full
        // screen container.
        val dialog = FullScreenDialog(requireContext(), R.style.FullScreenDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR)
        return dialog
    }

    /**
     * Called immediately after [.onCreateView] has returned, but before any saved state
     * has been restored in to the view.
     *
     * Switches the [Dialog] status bar to the light appearance when the theme's status bar
     * tint resolves to 0.
     *
     * @param view The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val typedValue = TypedValue()
        // If the attribute cannot be resolved, data stays 0 and the check below treats it as
        // transparent.
        context?.theme?.resolveAttribute(com.velberen.gravity.primitives.R.attr.statusBarTint, typedValue, true)
        // Kept as a field, though only read within this method.
        themeData = typedValue.data

        (dialog as FullScreenDialog).window?.let { window ->
            if (themeData == Color.TRANSPARENT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // insetsController exists only from API 30, so this is skipped below that level.
                window.insetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
