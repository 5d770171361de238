package com.velberen.toolbox.canvas.ui

import androidx.fragment.app.Fragment
import com.velberen.toolbox.canvas.R
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace

/**
 * Has no logic of its own; it just inflates the canvas_loading layout.
 */
internal class CanvasLoadingFragment : Fragment(R.layout.canvas_loading), TraceFieldInterface {

    // This fragment keeps no trace state of its own.
    override fun _nr_setTrace(trace: Trace?) {
    }
}
