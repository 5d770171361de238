package com.velberen.android.identity.flexiblefixup.webview

import android.content.Context
import android.graphics.Color
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import com.velberen.android.common.webview.CertPinnedWebView
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.flexiblefixup.FixUp
import com.velberen.android.identity.flexiblefixup.FixUpResult
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.mvi.StateFlowViewModelImpl
import com.velberen.gravity.dialog.GravityDialog
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace

abstract class FixupWebViewBaseActivity : AppCompatActivity(), TraceFieldInterface {

    private var progressIndicator: CircularProgressIndicator? = null

    private var trace: Trace? = null

    private var toolbar: MaterialToolbar? = null

    private lateinit var webView: CertPinnedWebView

    private val tag: String

    init {
        // The value is decoded at runtime from encoded resource values.
        val decoded = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf(),
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132018299).substring(0, 4)
                .codePointAt(1) - 45,
            charArrayOf(),
            ((Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132019332).substring(0, 6)
                .codePointAt(3) + 55777).toChar(),
            charArrayOf(),
            decoded
        )
        tag = (decoded[0] as String).intern()
    }

    private val argsLazy: Lazy<Args> = lazy { loadArgs(this) }

    private val loggerLazy: Lazy<ClassLogger> = lazy { createLogger(this) }

    private fun onFixUpSelected(fixUp: FixUp) {
        val step = flowCounterA + 79
        flowCounterB = step % 128
        val handler = eventHandler
        val eventArgs = arrayOfNulls<Any>(1)
        eventArgs[0] = events
        handler.send(
            FixupWebViewEvents.dispatch(eventArgs, -1688837567, 1688837569, System.identityHashCode(eventArgs[0])) as Event
        )
        applyFixUp(fixUp)
        if (step % 2 == 0) {
            throw ArithmeticException()
        }
        flowCounterB = (flowCounterA + 65) % 128
    }

    private fun putExtraHeader(extraHeaders: Map<String, String>, targetUrl: String) {
        val step = flowCounterB + 15
        flowCounterA = step % 128
        if (step % 2 != 0) {
            eventHandler.send(events.headersStartedEvent())
            extraHeaders.entries.iterator()
            throw NullPointerException()
        }
        eventHandler.send(events.headersStartedEvent())
        val iterator = extraHeaders.entries.iterator()
        while (iterator.hasNext()) {
            val loopStep = flowCounterB + 51
            flowCounterA = loopStep % 128
            val entry = iterator.next()
            val key = entry.key
            val value = entry.value
            if (loopStep % 2 != 0) {
                throw ArithmeticException()
            }
            webView.putExtraHeader(key, value)
            eventHandler.send(events.headerAddedEvent(key))
        }
        val handler = eventHandler
        val eventArgs = arrayOfNulls<Any>(1)
        eventArgs[0] = events
        handler.send(
            FixupWebViewEvents.dispatch(eventArgs, -258666884, 258666885, System.identityHashCode(eventArgs[0])) as Event
        )
        if (!this::webView.isInitialized) {
            flowCounterA = (flowCounterB + 77) % 128
        }
        webView.loadUrl(targetUrl)
    }

    private suspend fun handleJSBridgeResponse(result: Result<JSBridgeResponse>) {
        val fixUpResult: FixUpResult
        val error = result.exceptionOrNull()
        if (error != null) {
            val logArgs = arrayOfNulls<Any>(4)
            val classLogger = logger
            logArgs[0] = classLogger
            logArgs[1] = error
            val message = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources.getString(2132018219).substring(6, 8)
                    .codePointAt(1) + 348745048,
                charArrayOf(),
                ((Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 35).toChar(),
                charArrayOf(),
                message
            )
            logArgs[2] = (message[0] as String).intern()
            logArgs[3] = arrayOfNulls<Any>(0)
            ClassLogger.dispatch(logArgs, 1535259737, -1535259734, System.identityHashCode(classLogger))
            val failureMessage = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.packageName.codePointAt(11) - 111,
                charArrayOf(),
                ((Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.packageName.codePointAt(9) - 97).toChar(),
                charArrayOf(),
                failureMessage
            )
            val failure = FixUpResult.Failure((failureMessage[0] as String).intern())
            flowCounterA = (flowCounterB + 107) % 128
            fixUpResult = failure
        } else {
            val response = result.getOrThrow()
            fixUpResult = when (response.status) {
                JSBridgeStatus.SUCCESS -> handleSuccess(response.payload)
                JSBridgeStatus.FAILURE -> failureResult()
                JSBridgeStatus.CANCEL -> cancelResult()
            }
        }
        val intentionArgs = arrayOfNulls<Any>(2)
        val model = viewModel
        intentionArgs[0] = model
        intentionArgs[1] = FixupBaseViewModel.Intention.SendResult(fixUpResult)
        StateFlowViewModelImpl.dispatch(intentionArgs, 2076844837, -2076844835, System.identityHashCode(model))
    }

    private fun applyFixUp(fixUp: FixUp) {
        val logArgs = arrayOfNulls<Any>(3)
        val classLogger = logger
        logArgs[0] = classLogger
        val message = arrayOfNulls<Any>(1)
        decodeChars(
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132018546).substring(0, 5)
                .codePointAt(2) - 43,
            charArrayOf(),
            message
        )
        logArgs[1] = (message[0] as String).intern()
        logArgs[2] = arrayOfNulls<Any>(0)
        ClassLogger.dispatch(logArgs, -138355688, 138355694, System.identityHashCode(classLogger))

        if (fixUp.isBackNavigation()) {
            flowCounterA = (flowCounterB + 5) % 128
            val intentionArgs = arrayOfNulls<Any>(2)
            val model = viewModel
            intentionArgs[0] = model
            intentionArgs[1] = FixupBaseViewModel.Intention.HandleBackOrToolbarNavigation
            StateFlowViewModelImpl.dispatch(intentionArgs, 2076844837, -2076844835, System.identityHashCode(model))
            val step = flowCounterB + 89
            flowCounterA = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException()
            }
            return
        }
        val builder = FixupDialogBuilder(2132019210, false, { finishFixUp(this) }, null, true)
        (FixupDialogBuilder.dispatch(arrayOf<Any?>(builder), 650091418, -650091414, System.identityHashCode(builder))
                as GravityDialog.Builder)
            .show(supportFragmentManager, javaClass.name)
    }

    companion object {
        private var cipherKey: Long = 0
        private var cipherChar: Char = '\u0000'
        private var cipherIndex: Int = 0
        private var cipherMask: Long = 0
        private val cipherBytes = byteArrayOf()
        private val cipherOffset = 135
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var flowCounterA = 0
        private var flowCounterB = 1

        init {
            initCipher()
            Color.rgb(0, 0, 0)
            ExpandableListView.getPackedPositionGroup(0L)
            val step = flowCounterB + 45
            flowCounterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }
    }
}
