/*
 * Gives enrollment screens a common Fragment base that passes an optional layout id to Fragment
 * and keeps the Trace handed in through TraceFieldInterface.
 */
package com.velberen.android.identity.enrollment.ui.base

import androidx.fragment.app.Fragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace

abstract class EnrollmentBaseFragment @JvmOverloads constructor(contentLayoutId: Int = 0) : Fragment(contentLayoutId), TraceFieldInterface {

    override fun onStop() {
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
    }

    // Trace handed over through TraceFieldInterface.
    private var trace: Trace? = null
    override fun _nr_setTrace(trace: Trace?) {
        this.trace = trace
    }
}
