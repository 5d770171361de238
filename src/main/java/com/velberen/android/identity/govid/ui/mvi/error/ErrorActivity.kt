package com.velberen.android.identity.govid.ui.mvi.error

import android.content.Context
import android.os.Bundle
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Every screen step runs through the static dispatch; each entry takes the activity in args[0].
 */
class ErrorActivity : GovIdActivity() {

    /** Collection of properties and lazy views for the screen */
    private val viewModel by lazy { createViewModel(this) }
    private val analyticsPage by lazy { createAnalyticsPage(this) }
    private val analyticsAction by lazy { createAnalyticsAction(this) }
    private val firstView = bindView(com.velberen.android.identity.govid.ids.R.id.ICustomTabsCallbackStub)
    private val secondView = bindView(com.velberen.android.identity.govid.ui.R.id.RemoteActionCompatParcelizer)
    private val thirdView = bindView(com.velberen.android.identity.govid.ui.R.id.MediaControllerCompatCallbackStubApi21)

    companion object {
        // Companion state, so every ErrorActivity instance shares these two counters.
        private var stateFlag: Int = 0
        private var stateCounter: Int = 1

        /**
         * Dispatch method for operations.
         * Args:
         *   args[0] = primary argument, the instance
         *   args[1..] = optional additional arguments depending on operation
         */
        @JvmStatic fun dispatch(args: Array<Any?>, op: Int, mask: Int, w: Int): Any? = when (op * 221 + mask * -219
                + ((op.inv() or mask.inv()).inv() or (w.inv() or op or mask).inv()) * 220
                + ((w.inv() or mask).inv() or op) * -440 + (op or mask or w) * 220) {
            1 -> applyState(args)
            2 -> proceed(args)
            3 -> applySideEffect(args)
            4 -> checkTargetSdk(args)
            5 -> resolveViewModel(args)
            6 -> resolvePage(args)
            7 -> resolveArgs(args)
            8 -> resolveAction(args)
            9 -> resolveBackBehavior(args)
            10 -> resolveTitle(args)
            11 -> resolveSelfieResult(args)
            12 -> readExtras(args)
            13 -> writeExtras(args)
            14 -> bindIllustration(args)
            15 -> bindTitle(args)
            16 -> bindButton(args)
            17 -> bindImage(args)
            18 -> bindText(args)
            19 -> bindBackBehavior(args)
            20 -> setupToolbar(args)
            21 -> setupHeader(args)
            22 -> setupBody(args)
            23 -> trackAction(args)
            24 -> handleSideEffect(args)
            25 -> handleClick(args)
            26 -> closeScreen(args)
            27 -> handleRetry(args)
            28 -> setupButtons(args)
            29 -> setupBackHandling(args)
            30 -> setupAnalytics(args)
            31 -> updateVisibility(args)
            32 -> restartFlow(args)
            else -> onCreateContent(args)
        }

        // os must hold the activity, a CoroutineScope and a nullable Bundle in that order, or the
        // casts throw ClassCastException.
        private fun onCreateContent(os: Array<Any?>): Any? {
            val activity = os[0] as ErrorActivity
            val scope = os[1] as CoroutineScope
            val bundle = os[2] as Bundle?
            val zero = 2 % 2
            // advance the rotating state counters
            val counter = stateCounter
            // (c and k) + (c or k) equals c + k, so this is counter + 123; starting from 1 it
            // gives 124.
            val next = (counter and 0x7c) + (counter or 0x7c) - 1
            stateFlag = next % 128
            val parity = next % 2
            activity.superOnCreate(scope, bundle)
            val counter2 = stateFlag
            // xor plus the carry shifted left is addition, so this is counter2 + 0x59: 124 + 89 =
            // 213, and 213 % 128 = 85.
            val next2 = (counter2 xor 0x59) + ((counter2 and 0x59) shl 1)
            stateCounter = next2 % 128
            // With the starting counter of 1, next2 is 213, which is odd, so this branch is
            // skipped on the first call.
            if (next2 % 2 == 0) {
                activity.setContentView(com.velberen.android.identity.govid.ui.R.layout.ICustomTabsCallback_Parcel)
                dispatch(arrayOf<Any?>(activity), 710489203, -710489182, System.identityHashCode(activity))
                (null as Any?)!!.hashCode()
                throw NullPointerException()
            }
            activity.setContentView(com.velberen.android.identity.govid.ui.R.layout.ICustomTabsCallback_Parcel)
            dispatch(arrayOf<Any?>(activity), 710489203, -710489182, System.identityHashCode(activity))
            // The substring length is 6 whenever the string has at least six characters, making w
            // 704599958; a shorter string throws StringIndexOutOfBoundsException.
            dispatch(arrayOf<Any?>(activity), -903929130, 903929158,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources.getString(2132018461).substring(0, 6)
                    .length + 704599952)
            dispatch(arrayOf<Any?>(activity), 1571946998, -1571946976,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources.getString(2132018165).substring(0, 6)
                    .length + 554776438)
            dispatch(arrayOf<Any?>(activity), 1098289154, -1098289134, System.identityHashCode(activity))
            val counter3 = stateCounter
            // mixed is the xor and carry is the shifted and, so next3 is counter3 + 0x37.
            val mixed = (counter3 and 0x37.inv()) or (counter3.inv() and 0x37)
            val carry = (counter3 and 0x37) shl 1
            val next3 = (mixed and carry) + (carry or mixed)
            stateFlag = next3 % 128
            val parity3 = next3 % 2
            return null
        }

        private fun checkTargetSdk(os: Array<Any?>): Any? {
            val sideEffectArgs = arrayOfNulls<Any>(2)
            // The activity may be null here; the cast accepts null and only rejects other types.
            sideEffectArgs[0] = os[0] as ErrorActivity?
            val effect = os[1]
            val zero = 2 % 2
            // advance the rotating state counters
            val counter = stateFlag
            // As above, mixed plus doubled amounts to counter + 0x1f.
            val mixed = (counter and 0x1f.inv()) or (counter.inv() and 0x1f)
            val doubled = -(-((counter and 0x1f) shl 1))
            val next = ((mixed or doubled) shl 1) - (doubled xor mixed)
            stateCounter = next % 128
            val parity = next % 2
            sideEffectArgs[1] = effect as ErrorSideEffect?
            dispatch(sideEffectArgs, 128790487, -128790463,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion + 1346524928)
            val counter2 = stateFlag
            val low = counter2 and 0x65
            // (x xor k) or (x and k) is x or k, and adding x and k gives x + 0x65.
            val next2 = low + ((counter2 xor 0x65) or low)
            stateCounter = next2 % 128
            val parity2 = next2 % 2
            return null
        }

        private fun proceed(os: Array<Any?>): Any? {
            val activity = os[0] as ErrorActivity
            val zero = 2 % 2
            // advance the rotating state counters
            val next = -2 - (stateCounter + 22).inv()
            stateFlag = next % 128
            val parity = next % 2
            activity.currentViewModel().process(ErrorIntention.Proceed)
            val counter = stateFlag
            // 2 * (c or 7) - (c xor 7) equals c + 7.
            val shifted = (counter or 7) shl 1
            val negated = -((counter.inv() and 7) or (counter and 7.inv()))
            val next2 = ((shifted or negated) shl 1) - (negated xor shifted)
            stateCounter = next2 % 128
            val parity2 = next2 % 2
            return null
        }
    }
}
