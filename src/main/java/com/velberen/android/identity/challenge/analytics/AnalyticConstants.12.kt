/*
 * Builds, once, a fixed set of IdentityAnalytic.Action values for the enter-your-code flow and
 * hands them out through static getters. The first access to Action runs its init block. It calls
 * initTables, decodes each action name from a character array or from keys derived from platform
 * calls, interns the name and pairs it with a Page value before passing both to buildAction. One
 * decoded name is shared by five actions on different pages. Each getter returns a stored action
 * and moves two rolling counters, searchCallbackState and mediaItemState, each step writing one as
 * the other plus a constant, modulo 128.
 */
package com.velberen.android.identity.challenge.analytics

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.buildAction

object AnalyticConstants {
    private var callbackCounter: Int = 0
    private var stubCounter: Int = 0

    object EnterYourCode {

        private var counter = 0

        private var pageCallbackCounter = 1

        /**
         * Kotlin runs this object's property initializers and its init block in text order on
         * first access, so keyChars, decodeSeed and both rolling counters already hold their
         * starting values when init calls initTables and the decoders.
         */
        object Action {

            private var keyChars: CharArray? = null

            private val decodeSeed: Int = 208

            private var decodeCallCount = 0

            private var decodeFlag = 1

            // Rolling state mixed into every accessor below
            private var searchCallbackState = 0

            /**
             * Every accessor writes one counter as the other counter plus a fixed constant,
             * reduced modulo 128. While the sums stay non-negative, both counters stay in 0..127,
             * so reading one counter's update means knowing the other's current value.
             */
            private var mediaItemState = 1

            /**
             * Each of the thirteen action fields below is a val assigned exactly once in init and
             * only read afterwards by a getter, so its value is fixed once init completes.
             */
            private val iconAction: IdentityAnalytic.Action

            private val serviceStubAction: IdentityAnalytic.Action

            private val writeAction: IdentityAnalytic.Action

            private val serviceStubProxyAction: IdentityAnalytic.Action

            private val readAction: IdentityAnalytic.Action

            private val overviewAction: IdentityAnalytic.Action

            private val callbackParcelAction: IdentityAnalytic.Action

            private val remoteAction: IdentityAnalytic.Action

            private val stubProxyAction: IdentityAnalytic.Action

            private val coroutineAction: IdentityAnalytic.Action

            private val serviceAction: IdentityAnalytic.Action

            private val callbackAction: IdentityAnalytic.Action

            private val callbackStubAction: IdentityAnalytic.Action

            /**
             * Each action uses a two-slot argument array: slot 0 holds a Page value and slot 1 an
             * interned name. The array is passed to buildAction and the result is cast to Action.
             * If any decode leaves something other than a String, or buildAction returns a
             * non-Action, the cast throws inside object initialization and the whole Action object
             * fails to load.
             */
            init {
                initTables()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                // compareTo yields -1, 0 or 1, so sharedLength falls in 5..7 whatever the platform
                // returns.
                val sharedLength = zoomControlsTimeout.compareTo(0L) + 6
                val sharedChars = charArrayOf('\u3e11', '\u4e93', '\uad80', '\u2e07', '\u2b89', '\u7d88', '\u03e3', '\uc5f9')
                // These argument arrays belong to the actions that reuse sharedName. They are
                // allocated before decoding and filled later in init, once the name exists.
                val callbackStubArgs = arrayOfNulls<Any>(2)
                val coroutineArgs = arrayOfNulls<Any>(2)
                val remoteArgs = arrayOfNulls<Any>(2)
                val callbackParcelArgs = arrayOfNulls<Any>(2)
                val overviewArgs = arrayOfNulls<Any>(2)
                val sharedResult = arrayOfNulls<Any>(1)
                // decodePairs writes its output into sharedResult[0]. The cast on the following
                // line requires a String there.
                decodePairs(sharedLength, sharedChars, sharedResult)
                // Action name shared by several pages
                val sharedName = (sharedResult[0] as String).intern()

                val iconArgs = arrayOfNulls<Any>(2)
                iconArgs[0] = Page.enterCode()
                val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                // The Double compareTo gives -1, 0 or 1, so iconLength lies in 10..12.
                val iconLength = quartSecDegrees.compareTo(0.0) + 11
                val iconKey = View.MeasureSpec.getSize(0).toChar()
                val iconOffset = AndroidCharacter.getMirror('0').code - 48
                val iconResult = arrayOfNulls<Any>(1)
                // decodeWithKeys takes a length, a key char and an int offset, and it reports its
                // string through the one-slot result array rather than a return value.
                decodeWithKeys(iconLength, iconKey, iconOffset, iconResult)
                iconArgs[1] = (iconResult[0] as String).intern()
                // Every buildAction call in init passes the same two int constants. The last
                // argument truncates System.currentTimeMillis() to an Int, so it differs from call
                // to call.
                iconAction = buildAction(iconArgs,
                        1687161315, -1687161312, System.currentTimeMillis().toInt()) as IdentityAnalytic.Action

                val serviceStubArgs = arrayOfNulls<Any>(2)
                serviceStubArgs[0] = Page.enterCode()
                // shr 16 keeps only the upper bits of the platform value, and the result is
                // subtracted from the constant to give the decode length.
                val serviceStubLength = 33 - (KeyEvent.getMaxKeyCode() shr 16)
                val serviceStubKey = (android.os.Process.getGidForName("") + 13383).toChar()
                val serviceStubOffset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 11
                val serviceStubResult = arrayOfNulls<Any>(1)
                decodeWithKeys(serviceStubLength, serviceStubKey, serviceStubOffset, serviceStubResult)
                serviceStubArgs[1] = (serviceStubResult[0] as String).intern()
                serviceStubAction = buildAction(serviceStubArgs,
                        1687161315, -1687161312, System.currentTimeMillis().toInt()) as IdentityAnalytic.Action

                val writeArgs = arrayOfNulls<Any>(2)
                writeArgs[0] = Page.enterCode()
                val threadTimeMillis = SystemClock.currentThreadTimeMillis()
                // Comparing against -1L yields -1, 0 or 1, so writeLength lies in 4..6.
                val writeLength = threadTimeMillis.compareTo(-1L) + 5
                val writeKey = TextUtils.getOffsetAfter("", 0).toChar()
                val writeOffset = 44 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                val writeResult = arrayOfNulls<Any>(1)
                decodeWithKeys(writeLength, writeKey, writeOffset, writeResult)
                writeArgs[1] = (writeResult[0] as String).intern()
                writeAction = buildAction(writeArgs, 1687161315,
                        -1687161312, System.currentTimeMillis().toInt()) as IdentityAnalytic.Action

                val serviceStubProxyArgs = arrayOfNulls<Any>(2)
                serviceStubProxyArgs[0] = Page.enterCode()
                // The length is 5 minus the platform's index result, so it moves one-for-one with
                // whatever indexOf returns.
                val serviceStubProxyLength = 5 - TextUtils.indexOf("", "", 0)
                val serviceStubProxyChars = charArrayOf('\u0928', '\u4a3b', '\u1553', '\u9126', '\uf962', '\uf512')
                val serviceStubProxyResult = arrayOfNulls<Any>(1)
                decodePairs(serviceStubProxyLength, serviceStubProxyChars, serviceStubProxyResult)
                serviceStubProxyArgs[1] = (serviceStubProxyResult[0] as String).intern()
                serviceStubProxyAction = buildAction(serviceStubProxyArgs,
                        1687161315, -1687161312, System.currentTimeMillis().toInt()) as IdentityAnalytic.Action

                val readArgs = arrayOfNulls<Any>(2)
                readArgs[0] = Page.enterCode()
                val readLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val readKey = (elapsedRealtimeNanos.compareTo(0L) - 1).toChar()
                val readOffset = AndroidCharacter.getMirror('0').code + 2
                val readResult = arrayOfNulls<Any>(1)
                decodeWithKeys(readLength, readKey, readOffset, readResult)
                readArgs[1] = (readResult[0] as String).intern()
                readAction = buildAction(readArgs, 1687161315, -1687161312,
                        System.currentTimeMillis().toInt()) as IdentityAnalytic.Action

                // Overview, code-sent, resend-code, too-many-attempts and one verification-error
                // action all reuse sharedName and differ only in the page placed in slot 0.
                overviewArgs[0] = Page.overview()
                overviewArgs[1] = sharedName
                overviewAction = buildAction(overviewArgs,
                        1687161315, -1687161312, System.currentTimeMillis().toInt()) as IdentityAnalytic.Action

                callbackParcelArgs[0] = Page.codeSent()
                callbackParcelArgs[1] = sharedName
                callbackParcelAction = buildAction(callbackParcelArgs,
                        1687161315, -1687161312, System.currentTimeMillis().toInt()) as IdentityAnalytic.Action

                remoteArgs[0] = Page.resendCode()
                remoteArgs[1] = sharedName
                remoteAction = buildAction(remoteArgs,
                        1687161315, -1687161312, System.currentTimeMillis().toInt()) as IdentityAnalytic.Action

                // Built but never stored
                val discardedArgs = arrayOfNulls<Any>(2)
                discardedArgs[0] = Page.enterCode()
                val discardedLength = 3 - TextUtils.indexOf("", '0', 0, 0)
                val discardedKey = ((ViewConfiguration.getScrollBarSize() shr 8) + 55853).toChar()
                val discardedOffset = TextUtils.lastIndexOf("", '0') + 57
                val discardedResult = arrayOfNulls<Any>(1)
                decodeWithKeys(discardedLength, discardedKey, discardedOffset, discardedResult)
                discardedArgs[1] = (discardedResult[0] as String).intern()
                // The cast still runs here, so a non-Action result would stop init even though
                // nothing keeps the value.
                buildAction(discardedArgs,
                        1687161315, -1687161312, System.currentTimeMillis().toInt()) as IdentityAnalytic.Action

                val stubProxyArgs = arrayOfNulls<Any>(2)
                stubProxyArgs[0] = Page.enterCode()
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                // compareTo on the CPU time gives -1, 0 or 1, so stubProxyLength lies in 4..6.
                val stubProxyLength = elapsedCpuTime.compareTo(0L) + 5
                val stubProxyKey = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                val stubProxyOffset = 60 - (ViewConfiguration.getTouchSlop() shr 8)
                val stubProxyResult = arrayOfNulls<Any>(1)
                decodeWithKeys(stubProxyLength, stubProxyKey, stubProxyOffset, stubProxyResult)
                stubProxyArgs[1] = (stubProxyResult[0] as String).intern()
                stubProxyAction = buildAction(stubProxyArgs,
                        1687161315, -1687161312, System.currentTimeMillis().toInt()) as IdentityAnalytic.Action

                coroutineArgs[0] = Page.tooManyAttempts()
                coroutineArgs[1] = sharedName
                coroutineAction = buildAction(coroutineArgs,
                        1687161315, -1687161312, System.currentTimeMillis().toInt()) as IdentityAnalytic.Action

                val serviceArgs = arrayOfNulls<Any>(2)
                serviceArgs[0] = Page.verificationError()
                val serviceLength = 15 - Color.green(0)
                val serviceKey = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                val maxVolume = AudioTrack.getMaxVolume()
                // The Float compareTo gives -1, 0 or 1, so serviceOffset lies in 66..68.
                val serviceOffset = 67 - maxVolume.compareTo(0.0f)
                val serviceResult = arrayOfNulls<Any>(1)
                decodeWithKeys(serviceLength, serviceKey, serviceOffset, serviceResult)
                serviceArgs[1] = (serviceResult[0] as String).intern()
                serviceAction = buildAction(serviceArgs,
                        1687161315, -1687161312, System.currentTimeMillis().toInt()) as IdentityAnalytic.Action

                val callbackArgs = arrayOfNulls<Any>(2)
                callbackArgs[0] = Page.verificationError()
                val callbackLength = 5 - (ViewConfiguration.getEdgeSlop() shr 16)
                // The last two chars match the last two of serviceStubProxyChars. Editing one
                // array does not change the other.
                val callbackChars = charArrayOf('\u81bb', '\uf7da', '\u4ba6', '\u11bd', '\uf962', '\uf512')
                val callbackResult = arrayOfNulls<Any>(1)
                decodePairs(callbackLength, callbackChars, callbackResult)
                callbackArgs[1] = (callbackResult[0] as String).intern()
                callbackAction = buildAction(callbackArgs,
                        1687161315, -1687161312, System.currentTimeMillis().toInt()) as IdentityAnalytic.Action

                callbackStubArgs[0] = Page.verificationError()
                callbackStubArgs[1] = sharedName
                callbackStubAction = buildAction(callbackStubArgs,
                        1687161315, -1687161312, System.currentTimeMillis().toInt()) as IdentityAnalytic.Action

                // This is the first counter step. With searchCallbackState still at its starting
                // 0, next is 71, so mediaItemState leaves init as 71.
                val next = searchCallbackState + 71
                mediaItemState = next % 128
                next % 2
            }

            /**
             * Reached only through dispatchAccessor, and args is ignored. For example, with
             * searchCallbackState 0, next is 69, mediaItemState becomes 69 and parity is 1, so the
             * branch is skipped and callbackAction is returned.
             */
            private fun getCallbackAction(args: Array<Any?>): Any? {
                2 % 2
                val next = searchCallbackState + 69
                mediaItemState = next % 128
                val parity = next % 2
                val action = callbackAction
                if (parity == 0) {
                    26 / 0
                }
                return action
            }

            // The arithmetic is an opaque predicate that picks which private accessor answers
            @JvmStatic
            fun dispatchAccessor(args: Array<Any?>, key: Int, check: Int, seed: Int): Any? {
                // The sum uses wrapping Int arithmetic. With key, check and seed all 0, every
                // inverted term is 0 and the sum is 0, which is not 1, so getOverviewAction
                // answers. With key 1, check 0 and seed 0, the terms are 868, -1734 and 867,
                // summing to 1, so getCallbackAction answers.
                val notKey = key.inv()
                val notSeed = seed.inv()
                val notCheck = check.inv()
                val notKeyOrCheck = notKey or notCheck
                return if (key * 868 + check * 868 + ((notKey or notSeed).inv() or (notCheck or notSeed).inv()) * -867 +
                        (notKeyOrCheck.inv() or (notKey or seed).inv() or (notCheck or seed).inv()) * -1734 +
                        ((key or notCheck or seed).inv() or ((check or notKey or seed).inv() or (notSeed or notKeyOrCheck).inv())) * 867 != 1
                ) getOverviewAction(args) else getCallbackAction(args)
            }

            @JvmStatic
            fun getCoroutineAction(): IdentityAnalytic.Action {
                2 % 2
                val next = searchCallbackState + 123
                val state = next % 128
                mediaItemState = state
                next % 2
                val action = coroutineAction
                val after = state + 41
                searchCallbackState = after % 128
                if (after % 2 != 0) {
                    throw NullPointerException()
                }
                return action
            }

            @JvmStatic
            fun getServiceAction(): IdentityAnalytic.Action {
                2 % 2
                var current = mediaItemState
                val next = current + 85
                searchCallbackState = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                val action = serviceAction
                current += 43
                searchCallbackState = current % 128
                current % 2
                return action
            }

            @JvmStatic
            fun getServiceStubAction(): IdentityAnalytic.Action {
                2 % 2
                val next = mediaItemState + 39
                searchCallbackState = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return serviceStubAction
            }

            @JvmStatic
            fun getIconAction(): IdentityAnalytic.Action {
                2 % 2
                val next = mediaItemState + 119
                var state = next % 128
                searchCallbackState = state
                val action: IdentityAnalytic.Action
                if (next % 2 != 0) {
                    action = iconAction
                    77 / 0
                } else {
                    action = iconAction
                }
                state += 57
                mediaItemState = state % 128
                if (state % 2 == 0) {
                    throw NullPointerException()
                }
                return action
            }

            @JvmStatic
            fun getStubProxyAction(): IdentityAnalytic.Action {
                2 % 2
                val next = searchCallbackState + 7
                val state = next % 128
                mediaItemState = state
                next % 2
                val action = stubProxyAction
                val after = state + 47
                searchCallbackState = after % 128
                after % 2
                return action
            }

            @JvmStatic
            fun getCallbackParcelAction(): IdentityAnalytic.Action {
                2 % 2
                var current = mediaItemState
                val next = current + 41
                searchCallbackState = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                val action = callbackParcelAction
                current += 31
                searchCallbackState = current % 128
                if (current % 2 != 0) {
                    30 / 0
                }
                return action
            }

            @JvmStatic
            fun getServiceStubProxyAction(): IdentityAnalytic.Action {
                2 % 2
                val next = searchCallbackState + 103
                mediaItemState = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return serviceStubProxyAction
            }

            @JvmStatic
            fun getReadAction(): IdentityAnalytic.Action {
                2 % 2
                val next = searchCallbackState + 5
                val state = next % 128
                mediaItemState = state
                next % 2
                val action = readAction
                val after = state + 55
                searchCallbackState = after % 128
                after % 2
                return action
            }

            @JvmStatic
            fun getRemoteAction(): IdentityAnalytic.Action {
                2 % 2
                val next = mediaItemState + 65
                searchCallbackState = next % 128
                val parity = next % 2
                val action = remoteAction
                if (parity != 0) {
                    84 / 0
                }
                return action
            }

            @JvmStatic
            fun getCallbackStubAction(): IdentityAnalytic.Action {
                2 % 2
                val current = searchCallbackState
                val next = current + 5
                mediaItemState = next % 128
                next % 2
                val action = callbackStubAction
                val after = current + 111
                mediaItemState = after % 128
                after % 2
                return action
            }

            /**
             * Reached only through dispatchAccessor, and args is unused. For example, with
             * searchCallbackState 0, next is 33, which is odd, so mediaItemState becomes 33 and
             * overviewAction is returned.
             */
            private fun getOverviewAction(args: Array<Any?>): Any? {
                2 % 2
                val next = searchCallbackState + 33
                mediaItemState = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return overviewAction
            }

            @JvmStatic
            fun getWriteAction(): IdentityAnalytic.Action {
                2 % 2
                val next = searchCallbackState + 99
                mediaItemState = next % 128
                val parity = next % 2
                val action = writeAction
                if (parity == 0) {
                    40 / 0
                }
                return action
            }
        }
    }
}
