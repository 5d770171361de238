/*
 * Watches activity lifecycle callbacks to report app launches and session ends to the handler.
 * Each resumed activity's hash code is pushed on a stack and removed again on stop or destroy. A
 * resume that leaves exactly one entry on the stack triggers trackAppLaunch, unless the resume
 * follows a configuration change. When the last activity stops for a reason other than a
 * configuration change, a sessionTerminated STATE event is sent and the handler is flushed.
 */
package com.velberen.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.velberen.analytics.analytic.Analytic
import com.velberen.core.utils.Log
import org.json.JSONException
import org.json.JSONObject
import java.util.Stack

class AnalyticsLifeCycleCallback(private val handler: OneAnalyticsHandler): Application.ActivityLifecycleCallbacks {
    private var configurationChanged = false
    private val activityStack = Stack<Int>()

    override fun onActivityCreated(p0: Activity, p1: Bundle?) {}

    override fun onActivityDestroyed(p0: Activity) {
        activityStack.removeElement(p0.hashCode())
    }

    override fun onActivityResumed(p0: Activity) {
        // An activity already on the stack, such as one resumed after a pause, is not a new
        // launch, so this only clears the configuration flag.
        if (activityStack.contains(p0.hashCode())) {
            configurationChanged = false
            return
        }
        activityStack.push(p0.hashCode())

        if (activityStack.size == 1 && !configurationChanged) {
            handler.trackAppLaunch()
        }

        configurationChanged = false
    }

    override fun onActivityPaused(p0: Activity) {}

    override fun onActivityStarted(p0: Activity) {}

    override fun onActivityStopped(p0: Activity) {
        if (!p0.isChangingConfigurations) {
            val removed = activityStack.removeElement(p0.hashCode())
            if (removed && activityStack.size == 0) {
                val session = JSONObject()
                try {
                    session.put("sessionTerminated", handler.sessionIdValue)
                } catch (e: JSONException) {
                    Log.error()
                }

                val context: Map<String, Any> = mapOf("session" to session)

                val sessionEndedEvent = Analytic("STATE", specificAnalytic = "sessionTerminated", customers = context)
                Log.info()
                handler.send(sessionEndedEvent)

                handler.flush()
            }
        } else {
            // A stop caused by a configuration change sets this flag instead, so the recreated
            // activity's resume does not count as a launch.
            configurationChanged = true
        }
    }

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {}

    companion object {
        private val className: String = AnalyticsLifeCycleCallback::class.java.canonicalName ?: ""
    }
}
