/*
 * Abstract Fragment base that forwards an optional layout id and stores the Trace it receives
 * through TraceFieldInterface.
 */
package com.velberen.android.identity.contactless.ui.newprestoflow

import androidx.fragment.app.Fragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace

/**
 * With the default contentLayoutId of 0, Fragment inflates no view of its own.
 */
abstract class ContactlessBaseFragment(contentLayoutId: Int = 0) : Fragment(contentLayoutId), TraceFieldInterface {

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }


    /**
     * Null until _nr_setTrace supplies one.
     */
    private var trace: Trace? = null

    override fun _nr_setTrace(trace: Trace) {
        this.trace = trace
    }
}
