/*
 * Abstract base for the sign-in dialogs: it keeps the Trace handed to it through
 * TraceFieldInterface in a private field, and its companion gives subclasses the one shared
 * SignInUiGraph instance.
 */
package com.velberen.android.identity.signin.ui

import androidx.fragment.app.DialogFragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace

/*
 * SignIn UI Module base for all DialogFragments implementations.
 *
 */
abstract class SignInUiBaseDialogFragment : DialogFragment(), TraceFieldInterface {
    /**
     * Stays null until _nr_setTrace is called; this class never reads it.
     */
    private var _nr_trace: Trace? = null

    public override fun _nr_setTrace(newrelictrace: Trace?) {
        try {
            _nr_trace = newrelictrace
        } catch (exception: Exception) {
        }
    }


    override fun onStart() {
        super.onStart()
    }


    override fun onStop() {
        super.onStop()
    }

    companion object {
        // Returns the shared SignInUi dependency graph.
        @JvmStatic
        fun signInUiGraph(): SignInUiGraph = SignInUiGraph.instance
    }
}
