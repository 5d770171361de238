/*
 * Tells the user a fix-up failed and offers a way forward in a two-button dialog. The factory
 * builds it from four string resources and the dialog manager shows it; the primary button opens
 * the fix-up's URL and then dismisses, while the secondary button only dismisses.
 */
package com.velberen.android.identity.signin.ui.internal

import com.velberen.android.identity.flexiblefixup.FixUp
import com.velberen.android.identity.signin.ui.R
import com.velberen.android.identity.signin.ui.dialog.DialogTextRes
import com.velberen.android.identity.signin.ui.dialog.DoubleActionDialogData
import com.velberen.android.identity.signin.ui.dialog.SignInDialogFactoryImpl
import com.velberen.android.identity.signin.ui.dialog.SignInDialogManagerImpl

internal class FixUpFailureHandler(
    private val dialogFactory: SignInDialogFactoryImpl,
    private val dialogManager: SignInDialogManagerImpl,
    private val webLinkLauncher: WebLinkLauncher
) {
    /**
     * Each call builds and shows a new dialog; the primary action captures the fix-up, so its url
     * is read only when that button is tapped.
     */
    fun onFixUpFailure(fixUp: FixUp) {
        val title = DialogTextRes(R.string.fix_up_failure_title)
        val bodyMessage = DialogTextRes(R.string.fix_up_failure_message)
        val primaryButtonText = DialogTextRes(R.string.fix_up_failure_primary_button)
        val secondaryButtonText = DialogTextRes(R.string.fix_up_failure_secondary_button)
        // The dialog is shown under this class's fully qualified name as its tag.
        dialogFactory.createBuilder(
            DoubleActionDialogData(
                title = title,
                primaryText = primaryButtonText,
                primaryAction = { dismissible ->
                    webLinkLauncher.openLink(fixUp.url)
                    dismissible.dismiss()
                },
                message = bodyMessage,
                secondaryText = secondaryButtonText,
                secondaryAction = { it.dismiss() },
            )
        ).let { dialogManager.show(it, this::class.java.name) }
    }
}
