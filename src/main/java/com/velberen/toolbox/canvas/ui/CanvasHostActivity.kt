/*
 * Serves as an open base activity that owns the injected CanvasPresenter holder. It routes
 * resource lookups through a language-wrapping context backed by application resources. It reports
 * start and stop events to the New Relic application state monitor.
 */
package com.velberen.toolbox.canvas.ui

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import com.velberen.core.LanguageContextWrapper
import com.velberen.injection.InjectedValue
import com.velberen.toolbox.canvas.api.CanvasPresenter
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.tracing.Trace

open class CanvasHostActivity : AppCompatActivity(),
    CanvasPresenter.Host, TraceFieldInterface {

    /**
     * There is one holder per activity. injectedPresenter returns this same instance, so
     * Host.presenter reflects whatever is later injected into it.
     */
    private val presenterHolder : InjectedValue<CanvasPresenter?> = InjectedValue()

    override fun injectedPresenter(): InjectedValue<CanvasPresenter?> {
        return presenterHolder
    }

    /**
     * The wrapper's createResources hands back the application context's resources, so the wrapped
     * context does not build a resource set of its own.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(object : LanguageContextWrapper(newBase) {
            override fun createResources(context: Context): Resources {
                return context.applicationContext.resources
            }
        })
    }

    /**
     * Returns the resources of the context set in attachBaseContext, so lookups go through that
     * wrapper and not through AppCompat's default path.
     */
    override fun getResources(): Resources {
        return baseContext.resources
    }

    // This activity keeps no trace state of its own.
    override fun _nr_setTrace(trace: Trace?) {
    }

    /**
     * The monitor is told only after the superclass has finished stopping.
     */
    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    /**
     * The monitor is told only after the superclass has finished starting.
     */
    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

}
