/*
 * Abstract base for sign-in dialogs shown full screen: on every resume it stretches the dialog
 * window to match its parent, and, like the plain dialog base, it stores the Trace passed through
 * TraceFieldInterface.
 */
package com.velberen.android.identity.signin.ui

import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace

/*
 * SignIn UI Module base for all DialogFragments implementations.
 *
 */
abstract class SignInUiBaseFullScreenDialogFragment : DialogFragment(), TraceFieldInterface {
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

    override fun onResume() {
        // Throws if the dialog or its window is null; the edited params only take effect once they
        // are handed back through setAttributes below.
        val params: WindowManager.LayoutParams = dialog!!.window!!.getAttributes()
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        requireDialog().window!!.setAttributes(params)
        super.onResume()
    }
}
