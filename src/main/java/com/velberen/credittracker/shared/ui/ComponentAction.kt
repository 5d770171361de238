package com.velberen.credittracker.shared.ui

import android.content.Intent
import android.view.View
import androidx.compose.runtime.Composable
import com.velberen.credittracker.api.model.page.Experience

/**
 * What a component asks its [ComponentViewListener] to do: start an intent, show or hide a bottom
 * sheet or popover, close a view, or record a form answer.
 */
sealed class ComponentAction {

    /**
     * These are plain classes, so two actions with the same arguments are not equal.
     */
    class HandleIntent(val intent: Intent) : ComponentAction()

    class ShowBottomSheet(
        val experience: Experience? = null,
        val content: (@Composable () -> Unit)? = null,
        val title: String? = null,
        val subtitle: String? = null,
        val progress: Float? = null,
        val footer: (@Composable () -> Unit)? = null,
        // The sheet's height as a share of the screen, and the screen name it is tracked under
        val heightPercentage: Float? = null,
        val analyticsTag: String? = null
    ) : ComponentAction()

    /** The popover's content is the experience to show in it. */
    class ShowPopup(val popupText: Experience?) : ComponentAction()

    /**
     * This is a single instance, so a listener can match it by identity.
     */
    object CloseOverheadView : ComponentAction()

    /**
     * This is a single instance, so a listener can match it by identity.
     */
    object HideBottomSheet : ComponentAction()

    /** A view to remove and the token recording that it was closed. */
    class Close(val view: View, val token: String?) : ComponentAction()

    /** A form answer: the value given for a question and whether it passed validation. */
    class UpdateInput(
        private val answer: String,
        private val questionId: String,
        val isValid: Boolean
    ) : ComponentAction() {
        /**
         * Explicit getters expose the private answer and question id to Java callers.
         */
        fun getAnswer(): String = answer

        fun getQuestionId(): String = questionId

        /** The answer as the form state stores it: question id to value. */
        val element: Pair<String, String>
            get() = questionId to answer
    }
}
