package com.velberen.android.identity.flexiblefixup.webview

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.MutableEvent
import com.velberen.android.identity.events.createMutableEvent
import com.velberen.android.identity.events.extensions.addKeyPair
import com.velberen.android.identity.events.extensions.finish

class FixupWebViewEvents private constructor(private val source: String) {
    private var cachedName: String? = null

    constructor() : this("")

    companion object {
        private var cipherIndex = 0
        private var cipherLength = 0
        private var cipherChars: CharArray? = null
        private var cipherBytes: ByteArray? = null
        private var cipherShorts: ShortArray? = null
        private var cipherKey = 0
        private val cipherPad = byteArrayOf()
        private val cipherPadOffset = 200
        private var cipherBranchCounter = 0
        private var cipherBranchState = 1

        // Branch counters updated by every method; the guarded throws only fire if their parity breaks.
        private var branchCounter = 0
        private var branchState = 1

        init {
            initStringTables()
            ViewConfiguration.getFadingEdgeLength()
            Color.green(0)
            ViewConfiguration.getMaximumFlingVelocity()
            KeyEvent.getMaxKeyCode()
            ViewConfiguration.getTapTimeout()
            TypedValue.complexToFloat(0)
            SystemClock.elapsedRealtimeNanos()
            ViewConfiguration.getDoubleTapTimeout()
            Process.myTid()
            Color.green(0)
            val entry = branchCounter + 43
            branchState = entry % 128
            if (entry % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        private fun pageLoadError(args: Array<Any?>): Any? {
            val events = args[0] as FixupWebViewEvents
            val url = args[1] as String
            val error = args[2] as String
            val entry = branchCounter + 105
            branchState = entry % 128
            if (entry % 2 == 0) {
                with(events) { WebView.PageLoadError.pageLoadErrorEvent(url, error).decorate() }
                throw ArithmeticException()
            }
            return with(events) { WebView.PageLoadError.pageLoadErrorEvent(url, error).decorate() }
        }

        @JvmStatic
        fun companionInstance(): Companion {
            val entry = branchCounter + 81
            branchState = entry % 128
            val exit = branchState + 79
            branchCounter = exit % 128
            if (exit % 2 != 0) {
                throw NullPointerException()
            }
            return this
        }

        @JvmStatic
        private fun loadingPageUrl(args: Array<Any?>): Any? {
            val events = args[0] as FixupWebViewEvents
            val entry = branchState + 53
            branchCounter = entry % 128
            if (entry % 2 != 0) {
                with(events) { WebView.LoadingUrl.loadingPageUrlEvent().decorate() }
                throw NullPointerException()
            }
            val event = with(events) { WebView.LoadingUrl.loadingPageUrlEvent().decorate() }
            val exit = branchCounter + 41
            branchState = exit % 128
            return event
        }

        @JvmStatic
        private fun missingPageUrl(args: Array<Any?>): Any? {
            val events = args[0] as FixupWebViewEvents
            val entry = branchCounter + 69
            branchState = entry % 128
            if (entry % 2 == 0) {
                with(events) { WebView.MissingUrl.missingPageUrlEvent().decorate() }
                throw NullPointerException()
            }
            val event = with(events) { WebView.MissingUrl.missingPageUrlEvent().decorate() }
            val exit = branchCounter + 79
            branchState = exit % 128
            return event
        }

        @JvmStatic
        private fun toolbarNavigation(args: Array<Any?>): Any? {
            val events = args[0] as FixupWebViewEvents
            val entry = branchState + 65
            branchCounter = entry % 128
            if (entry % 2 != 0) {
                with(events) { WebView.ToolbarNavigation.navigationEvent().decorate() }
                throw NullPointerException()
            }
            val event = with(events) { WebView.ToolbarNavigation.navigationEvent().decorate() }
            val exit = branchCounter + 61
            branchState = exit % 128
            return event
        }

        // Picks one of the static event builders from a selector computed out of the three ints.
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            val notSecond = second.inv()
            val notThird = third.inv()
            val eitherNot = notSecond or notThird
            val selector = first * 51 + second * -49 + (first or third) * -50 +
                    ((first.inv() or notSecond or third).inv() or (eitherNot or first).inv()) * 50 +
                    ((first or notThird).inv() or ((notSecond or first).inv() or eitherNot.inv())) * 50
            return when (selector) {
                1 -> loadingPageUrl(args)
                2 -> toolbarNavigation(args)
                3 -> pageLoadError(args)
                else -> missingPageUrl(args)
            }
        }
    }

    private val name: String
        get() {
            var current = cachedName
            if (current == null) {
                val entry = branchState + 39
                branchCounter = entry % 128
                val defaultOut = arrayOfNulls<Any>(1)
                decodeString(
                    byteArrayOf(0, 1, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1),
                    false,
                    intArrayOf(),
                    defaultOut
                )
                current = (defaultOut[0] as String).intern()
                val exit = branchCounter + 27
                branchState = exit % 128
            }
            val prefixOut = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), true, intArrayOf(), prefixOut)
            val result = (prefixOut[0] as String).intern() + current
            val exit = branchState + 65
            branchCounter = exit % 128
            if (exit % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

    private fun Event.decorate(): Event {
        val entry = branchState + 49
        branchCounter = entry % 128
        val event: MutableEvent
        val sourceKey: Any?
        if (entry % 2 != 0) {
            event = createMutableEvent(
                arrayOf<Any?>(this),
                -127034793,
                127034793,
                System.currentTimeMillis().toInt()
            ) as MutableEvent
            val nameOut = arrayOfNulls<Any>(1)
            decodeString(null, false, intArrayOf(), nameOut)
            event.addKeyPair((nameOut[0] as String).intern(), name)
            val sourceOut = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(1, 0, 0, 0, 0, 0, 0), false, intArrayOf(), sourceOut)
            sourceKey = sourceOut[0]
        } else {
            event = createMutableEvent(
                arrayOf<Any?>(this),
                -127034793,
                127034793,
                System.currentTimeMillis().toInt()
            ) as MutableEvent
            val nameOut = arrayOfNulls<Any>(1)
            decodeString(null, true, intArrayOf(), nameOut)
            event.addKeyPair((nameOut[0] as String).intern(), name)
            val sourceOut = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(1, 0, 0, 0, 0, 0, 0), false, intArrayOf(), sourceOut)
            sourceKey = sourceOut[0]
        }
        event.addKeyPair((sourceKey as String).intern(), source)
        return event.finish()
    }

    fun destroyed(): Event {
        val entry = branchCounter + 99
        branchState = entry % 128
        if (entry % 2 == 0) {
            ActivityLifecycle.Destroyed.destroyedEvent().decorate()
            throw NullPointerException()
        }
        val event = ActivityLifecycle.Destroyed.destroyedEvent().decorate()
        val exit = branchCounter + 9
        branchState = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return event
    }

    fun updateName(value: String) {
        val entry = branchCounter + 17
        branchState = entry % 128
        cachedName = value
        val exit = branchCounter + 49
        branchState = exit % 128
        if (exit % 2 == 0) {
            throw ArithmeticException()
        }
    }

    fun created(): Event {
        val entry = branchCounter + 19
        branchState = entry % 128
        val event = ActivityLifecycle.Created.createdEvent().decorate()
        val exit = branchState + 35
        branchCounter = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return event
    }

    fun retrieved(): Event {
        val entry = branchState + 9
        branchCounter = entry % 128
        val event = Cookies.RetrievedSuccessfully.retrievedSuccessfullyEvent().decorate()
        val exit = branchCounter + 47
        branchState = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return event
    }

    fun added(value: String): Event {
        val entry = branchState + 33
        branchCounter = entry % 128
        val event = Cookies.Added.addedEvent(value).decorate()
        val exit = branchCounter + 89
        branchState = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return event
    }

    fun missingFixUp(): Event {
        val entry = branchCounter + 125
        branchState = entry % 128
        val event = WebView.MissingFixUp.missingFixUpEvent().decorate()
        val exit = branchCounter + 99
        branchState = exit % 128
        return event
    }

    fun failure(): Event {
        val entry = branchCounter + 87
        branchState = entry % 128
        val event = JSBridge.JsonDeserialization.Failure.failureEvent().decorate()
        val exit = branchCounter + 119
        branchState = exit % 128
        if (exit % 2 == 0) {
            throw ArithmeticException()
        }
        return event
    }

    fun alreadySent(): Event {
        val entry = branchCounter + 79
        branchState = entry % 128
        val event = Result.AlreadySent.alreadySentEvent().decorate()
        val exit = branchCounter + 109
        branchState = exit % 128
        return event
    }

    fun receivedJson(): Event {
        val entry = branchState + 41
        branchCounter = entry % 128
        val event = JSBridge.ReceivedJson.receivedJsonEvent().decorate()
        val exit = branchCounter + 109
        branchState = exit % 128
        if (exit % 2 == 0) {
            throw ArithmeticException()
        }
        return event
    }

    fun success(): Event {
        val entry = branchState + 47
        branchCounter = entry % 128
        if (entry % 2 != 0) {
            JSBridge.JsonDeserialization.Success.loadEvent().decorate()
            throw ArithmeticException()
        }
        val event = JSBridge.JsonDeserialization.Success.loadEvent().decorate()
        val exit = branchCounter + 5
        branchState = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return event
    }

    fun sentSuccessfully(): Event {
        val entry = branchState + 21
        branchCounter = entry % 128
        if (entry % 2 != 0) {
            Result.SentSuccessfully.sentSuccessfullyEvent().decorate()
            throw NullPointerException()
        }
        val event = Result.SentSuccessfully.sentSuccessfullyEvent().decorate()
        val exit = branchState + 23
        branchCounter = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return event
    }

    fun pageLoadStarted(): Event {
        val entry = branchCounter + 121
        branchState = entry % 128
        val event = WebView.PageLoadStarted.pageLoadStartedEvent().decorate()
        val exit = branchCounter + 17
        branchState = exit % 128
        return event
    }

    fun pageLoadFinished(): Event {
        val entry = branchCounter + 65
        branchState = entry % 128
        if (entry % 2 == 0) {
            WebView.PageLoadFinished.pageLoadFinishedEvent().decorate()
            throw NullPointerException()
        }
        val event = WebView.PageLoadFinished.pageLoadFinishedEvent().decorate()
        val exit = branchCounter + 53
        branchState = exit % 128
        if (exit % 2 == 0) {
            throw ArithmeticException()
        }
        return event
    }

    fun adding(): Event {
        val entry = branchState + 7
        branchCounter = entry % 128
        val event = Cookies.Adding.addingCookieEvent().decorate()
        val exit = branchCounter + 89
        branchState = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return event
    }

    fun initialized(): Event {
        val entry = branchCounter + 23
        branchState = entry % 128
        if (entry % 2 == 0) {
            WebView.Initialized.initializedEvent().decorate()
            throw NullPointerException()
        }
        val event = WebView.Initialized.initializedEvent().decorate()
        val exit = branchCounter + 123
        branchState = exit % 128
        if (exit % 2 == 0) {
            throw ArithmeticException()
        }
        return event
    }

    fun backNavigation(): Event {
        val entry = branchState + 117
        branchCounter = entry % 128
        if (entry % 2 != 0) {
            WebView.BackNavigation.backNavigationEvent().decorate()
            throw NullPointerException()
        }
        val event = WebView.BackNavigation.backNavigationEvent().decorate()
        val exit = branchState + 9
        branchCounter = exit % 128
        if (exit % 2 != 0) {
            throw ArithmeticException()
        }
        return event
    }
}
