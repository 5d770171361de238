package com.velberen.android.identity.signin.impl.ui

import androidx.appcompat.app.AppCompatDialogFragment
import com.velberen.android.identity.signin.impl.SignInGraph

/**
 * Base of the sign-in SDK's dialogs (the profile switcher, the sure-swipe screens): they reach
 * their collaborators through the process's sign-in graph, read when a dialog asks for them.
 */
abstract class SignInSdkBaseDialogFragment : AppCompatDialogFragment() {

    companion object {
        /**
         * Each read makes a new component over SignInGraph.getInstance(). analyticsComponent and
         * signInComponent both return it.
         */
        internal val component: SignInDialogComponent
            get() = SignInDialogComponent(SignInGraph.getInstance())

        internal fun analyticsComponent(): SignInDialogComponent = component

        internal fun signInComponent(): SignInDialogComponent = component
    }
}
