package com.velberen.android.identity.enrollment.ui.base

import androidx.appcompat.app.AppCompatActivity
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace
import com.velberen.android.identity.enrollment.ui.internal.obfuscate.graph.EnrollmentUiGraph

/**
 * The base of the enrollment screens: it holds the enrollment graph the screens share.
 */
abstract class EnrollmentBaseActivity : AppCompatActivity(), TraceFieldInterface {

    /**
     * Built on first use and then kept for this activity instance, so every screen that asks gets
     * the same graph.
     */
    private val graph: EnrollmentUiGraph by lazy { EnrollmentUiGraph() }

    // Trace handed over through TraceFieldInterface.
    private var trace: Trace? = null

    internal fun enrollmentGraph(): EnrollmentUiGraph = graph

    /**
     * Stores the trace handed over by the tracing agent, one per activity instance.
     */
    override fun _nr_setTrace(trace: Trace?) {
        this.trace = trace
    }
}
