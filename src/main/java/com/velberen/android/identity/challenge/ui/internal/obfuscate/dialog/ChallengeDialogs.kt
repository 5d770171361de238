package com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail

/**
 * A dialog a challenge screen asks its host to show (the challenge graph's
 * `suspend (ChallengeDialogs) -> Unit`): what it says, the analytics tracked for its buttons and
 * what each button does. A dialog without a button of a kind does nothing for it.
 */
sealed interface ChallengeDialogs {

    /**
     * The tracked actions default to null, so a kind that doesn't override one tracks nothing for
     * that button.
     */
    val confirmAction: IdentityAnalytic?
        get() = null

    val cancelAction: IdentityAnalytic?
        get() = null

    val dismissAction: IdentityAnalytic?
        get() = null

    /**
     * These callbacks default to no-ops, so a kind only needs to override the buttons it reacts
     * to.
     */
    fun onConfirm() {}

    fun onCancel() {}

    fun onDismiss() {}

    /** Something went wrong: [onRetry] tries again, [onClose] leaves; [action] is tracked for the retry. */
    class ActionDialog(
        val action: IdentityAnalytic?,
        private val onRetry: () -> Unit,
        private val onClose: () -> Unit,
    ) : ChallengeDialogs {
        /**
         * Only the retry is tracked; closing runs onClose untracked.
         */
        override val confirmAction: IdentityAnalytic? get() = action

        /**
         * There is no cancel override, because this dialog is shown without a secondary button.
         */
        override fun onConfirm() = onRetry()

        override fun onDismiss() = onClose()
    }

    /** [text] with a primary button and, when [secondaryTextRes] is given, a secondary one. */
    class MessageDialog(
        val text: String,
        val primaryTextRes: Int,
        private val primaryAction: () -> Unit,
        val secondaryTextRes: Int?,
        private val secondaryAction: () -> Unit,
        private val onClose: () -> Unit,
    ) : ChallengeDialogs {
        /**
         * The secondary action can only run when secondaryTextRes gave the dialog a second button.
         */
        override fun onConfirm() = primaryAction()

        override fun onCancel() = secondaryAction()

        override fun onDismiss() = onClose()
    }

    /** The generic error, with only a button that closes it. */
    class ErrorDialog private constructor() : ChallengeDialogs {
        companion object {
            /**
             * The private constructor makes create() the only way to get one; it carries no
             * callbacks, so each of its buttons does nothing.
             */
            fun create(): ErrorDialog = ErrorDialog()
        }
    }

    /** Asks to confirm that the code goes to the [contactPoint] kind; [action] is tracked on confirming. */
    class ContactConfirmDialog(val contactPoint: PhoneOrEmail, val action: IdentityAnalytic.Action) : ChallengeDialogs {
        /**
         * Only confirming is tracked; cancel and dismiss keep their no-op defaults.
         */
        override val confirmAction: IdentityAnalytic? get() = action
    }

    /** A dialog that shows [message] as it is. */
    class MessageArg(val message: String) : ChallengeDialogs

    /** A dialog whose confirming tracks [action]. */
    class ActionHolder(val action: IdentityAnalytic.Action) : ChallengeDialogs {
        /**
         * The action is tracked on confirm only; the dialog has no callbacks of its own.
         */
        override val confirmAction: IdentityAnalytic? get() = action

        /** Where the holder's action comes from. */
        object ActionSource
    }

    /** The side-effect dialogs that carry nothing of their own. */
    enum class SideEffectDialogType : ChallengeDialogs { NONE }
}
