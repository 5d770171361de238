/*
 * Shows a full-screen thank-you layout and closes itself about two seconds after creation.
 * onCreate draws edge to edge, sets the layout and posts a Runnable. When the Runnable fires,
 * onDelayElapsed calls the companion's dispatch, which routes to scheduleFinish; that dispatches
 * again to finishScreen, which calls finish(). dispatch picks its target only from key plus
 * offset, so each caller fixes its route by the constants it passes. The two overrides answer
 * through the same dispatch, and every step reads and rewrites the shared companion pair
 * stateIndex and stateValue, storing each result modulo 128.
 */
package com.velberen.credittracker.coreapp.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge

import com.velberen.credittracker.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class ThankYouFullScreen : Hilt_ThankYouFullScreen() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val zero = 2 % 2
        val entry = stateIndex + 111
        stateValue = entry % 128
        val entryParity = entry % 2
        super.onCreate(savedInstanceState)

        val current = stateValue
        val masked = current and 0x77
        val styleStep = masked + ((current xor 0x77) or masked)
        stateIndex = styleStep % 128
        if (styleStep % 2 != 0) {
            enableEdgeToEdge(navigationBarStyle = null!!)
        } else {
            // Color int -1 is 0xFFFFFFFF, so both the light scrim and the dark scrim passed here
            // are opaque white.
            enableEdgeToEdge(statusBarStyle = SystemBarStyle.light(-1, -1))
        }
        setContentView(R.layout.activity_thank_you_full_screen)

        // Closes the screen after a delay
        val handler = Handler()
        // finishTask keeps a reference to this activity until it runs. The Handler above is built
        // without a Looper argument, so it uses the looper of the thread that calls onCreate.
        val finishTask = Runnable { onDelayElapsed(this) }
        val before = stateIndex
        val beforeMasked = before and 0x45
        val postStep = (((before xor 0x45) or beforeMasked) shl 1) - ((before or 0x45) and beforeMasked.inv())
        stateValue = postStep % 128
        if (postStep % 2 == 0) {
            handler.postDelayed(finishTask, 2000L)
            throw NullPointerException()
        }
        // The delay is in milliseconds, so finish() is reached about two seconds after creation.
        handler.postDelayed(finishTask, 2000L)
        val after = stateValue
        val exitStep = -2 - ((((after or 0x26) shl 1) - (after xor 0x26))).inv()
        stateIndex = exitStep % 128
        val exitParity = exitStep % 2
    }

    final override fun isUpdateRequired(): Boolean {
        // key + offset = 812026152 - 812026151 = 1, which selects checkFlag, and checkFlag returns
        // false. The identity hash is only the seed, and the seed does not affect the choice.
        return Companion.dispatch(arrayOf<Any?>(this), 812026152, -812026151, System.identityHashCode(this)) as Boolean
    }

    final override fun isAllowed(): Boolean {
        // key + offset = 0, so the call falls through to getFlag. The value built from the
        // application's string resource feeds only the seed and never changes the target. The
        // reflective lookup and substring(2, 3) must still succeed, or the call throws before
        // dispatching.
        return Companion.dispatch(
            arrayOf<Any?>(this), 1080710791, -1080710791,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132017968).substring(2, 3)
                .codePointAt(0) - 849629827
        ) as Boolean
    }

    companion object {
        /**
         * This pair is shared by every method and every instance of the class. Each step writes
         * one member of the pair from the other plus a constant, modulo 128.
         */
        private var stateIndex = 0
        private var stateValue = 1

        init {
            val current = stateIndex
            val masked = current and 0x3b
            val first = masked - ((current xor 0x3b) or masked).inv() - 1
            stateValue = first % 128
            val firstParity = first % 2
            val low = current and 0x69
            val high = (current or 0x69) and low.inv()
            val doubled = -(-(low shl 1))
            val next = ((high or doubled) shl 1) - (doubled xor high)
            stateValue = next % 128
            if (next % 2 == 0) {
                val fault = 5 / 0
            }
        }

        // Picks the handler from the first two key arguments
        fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
            val inverted = seed.inv()
            val mixed = key.inv() or inverted
            // The terms cancel bit by bit, so selector always equals key + offset with Int
            // wraparound, whatever seed is. For example, -1140764064 + 1140764067 = 3 picks
            // finishScreen, and -938789980 + 938789982 = 2 picks scheduleFinish. Any sum other
            // than 1, 2 or 3 goes to getFlag.
            val selector = key * 370 + offset * 370 + (key or offset or inverted) * -369 + (mixed.inv() or offset) * -369 +
                ((key or seed).inv() or (offset.inv() or key).inv() or (offset or mixed).inv()) * 369
            return when (selector) {
                1 -> checkFlag(args)
                2 -> scheduleFinish(args)
                3 -> finishScreen(args)
                else -> getFlag(args)
            }
        }

        private fun finishScreen(args: Array<Any?>): Any? {
            // args[0] must be a ThankYouFullScreen, or the cast throws ClassCastException.
            val activity: Activity = args[0] as ThankYouFullScreen
            val zero = 2 % 2
            val current = stateIndex
            val next = (current and 0x7b) + (current or 0x7b)
            stateValue = next % 128
            val parity = next % 2
            activity.finish()
            if (parity == 0) {
                throw NullPointerException()
            }
            return null
        }

        private fun scheduleFinish(args: Array<Any?>): Any? {
            // Forwards the same activity with a key and offset that sum to 3, so the nested
            // dispatch reaches finishScreen.
            val forwarded = arrayOf<Any?>(args[0] as ThankYouFullScreen)
            val zero = 2 % 2
            val current = stateIndex
            val masked = current and 0x63
            val combined = -(-((current xor 0x63) or masked))
            val next = ((masked or combined) shl 1) - (combined xor masked)
            stateValue = next % 128
            if (next % 2 == 0) {
                dispatch(forwarded, -1140764064, 1140764067, System.currentTimeMillis().toInt())
                throw NullPointerException()
            }
            dispatch(forwarded, -1140764064, 1140764067, System.currentTimeMillis().toInt())
            return null
        }

        private fun checkFlag(args: Array<Any?>): Any {
            val screen = args[0] as ThankYouFullScreen
            val zero = 2 % 2
            val next = -2 - (stateValue + 108).inv()
            stateIndex = next % 128
            val parity = next % 2
            // Updates stateIndex and answers false on every call.
            return false
        }

        private fun getFlag(args: Array<Any?>): Any {
            val screen = args[0] as ThankYouFullScreen
            val zero = 2 % 2
            var current = stateValue
            val masked = current and 0x2d
            // flag starts true and is cleared only when the step computed below is even.
            var flag = true
            val left = ((current xor 0x2d) or masked) shl 1
            val right = -(masked.inv() and (current or 0x2d))
            val next = ((left or right) shl 1) - (left xor right)
            stateIndex = next % 128
            if (next % 2 == 0) {
                flag = false
            }
            current += 117
            stateIndex = current % 128
            if (current % 2 != 0) {
                val fault = 54 / 0
                return flag
            }
            return flag
        }

        @JvmStatic
        private fun notifyDelayElapsed(screen: ThankYouFullScreen) {
            // The key and offset sum to 3, so this goes straight to finishScreen without the
            // scheduleFinish hop.
            dispatch(arrayOf<Any?>(screen), -1140764064, 1140764067, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        fun onDelayElapsed(screen: ThankYouFullScreen) {
            dispatch(arrayOf<Any?>(screen), -938789980, 938789982, System.currentTimeMillis().toInt())
        }
    }
}
