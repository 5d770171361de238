/*
 * Builds the analytic actions of the contact points screen once, while a ContactPointsAction is
 * being constructed, and hands them out through accessor methods. Each init block pairs a page
 * with a name and passes both to dispatch, casting the result to IdentityAnalytic.Action. The page
 * comes from the page argument, from ContactPointsPage.dispatchPage, or from a nested dispatch
 * call. The name is the String that decodeChars leaves in a one-slot array, built from three
 * integers, a char key and a Boolean. The accessors and the static dispatchAction share the
 * companion counters actionFlowState and actionFlowStep, so the order of calls decides which guard
 * branches run.
 */
package com.velberen.android.identity.challenge.analytics

import android.graphics.Color
import android.graphics.ImageFormat
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.dispatch

object AnalyticConstants {

    // Branch counters; they only steer the guard checks in the accessors.
    private var constantsFlowState = 0
    private var constantsFlowStep = 0

    /**
     * Pairs the contact points page with the set of actions built from it; the nested action class
     * receives the page through its constructor.
     */
    open class ContactPoints {
        private val page: ContactPointsPage
        private val action: ContactPointsAction

        companion object {
            private var pointsFlowState = 0
            private var pointsFlowStep = 1
        }

        // Analytic actions of the contact points screen, each built from a page and a decoded name.
        class ContactPointsAction(page: ContactPointsPage) {
            /**
             * All eleven fields are vals, each assigned once by its own init block below. Kotlin
             * runs init blocks in the order they appear, so firstAction is built before
             * secondAction, and so on.
             */
            private val firstAction: IdentityAnalytic.Action
            private val secondAction: IdentityAnalytic.Action
            private val thirdAction: IdentityAnalytic.Action
            private val fourthAction: IdentityAnalytic.Action
            private val fifthAction: IdentityAnalytic.Action
            private val sixthAction: IdentityAnalytic.Action
            private val seventhAction: IdentityAnalytic.Action
            private val eighthAction: IdentityAnalytic.Action
            private val ninthAction: IdentityAnalytic.Action
            private val tenthAction: IdentityAnalytic.Action
            private val eleventhAction: IdentityAnalytic.Action

            init {
                // Slot 0 holds the page and slot 1 the interned name; every block uses this layout
                // when calling dispatch with the key pair 1687161315 and -1687161312.
                val args = arrayOfNulls<Any>(2)
                args[0] = page.primaryPage()
                val complexToFloat = TypedValue.complexToFloat(0)
                // complexToFloat(0) returns 0.0f, so the sign term is 0 and first is 144.
                val first = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 144
                // Shifting any key repeat timeout below 65536 right by 16 gives 0, so second is
                // 15; the fling velocity term in third works the same way and gives 20.
                val second = 15 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                val third = 20 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                // An empty key; the seventh block is the only one that passes a non-empty key.
                val key = charArrayOf()
                val decoded = arrayOfNulls<Any>(1)
                // decodeChars returns nothing and writes its result into decoded[0]; the next line
                // casts that slot to String, so any other value there throws ClassCastException
                // and aborts construction.
                decodeChars(first, second, third, key, true, decoded)
                args[1] = (decoded[0] as String).intern()
                // The current time, truncated to Int, is the fourth argument; if dispatch returns
                // anything but an IdentityAnalytic.Action, the cast throws and the object is never
                // built.
                firstAction = dispatch(args, 1687161315, -1687161312,
                        System.currentTimeMillis().toInt()) as IdentityAnalytic.Action
            }

            init {
                val args = arrayOfNulls<Any>(2)
                args[0] = page.primaryPage()
                // makeMeasureSpec(0, 0) is 0, so first is 141; lastIndexOf on an empty string
                // returns -1, so third below is 9.
                val first = 141 - View.MeasureSpec.makeMeasureSpec(0, 0)
                val second = (ViewConfiguration.getEdgeSlop() shr 16) + 9
                val third = TextUtils.lastIndexOf("", '0') + 10
                val key = charArrayOf()
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(first, second, third, key, false, decoded)
                args[1] = (decoded[0] as String).intern()
                secondAction = dispatch(args, 1687161315, -1687161312,
                        System.currentTimeMillis().toInt()) as IdentityAnalytic.Action
            }

            init {
                val args = arrayOfNulls<Any>(2)
                args[0] = page.primaryPage()
                // An empty search range makes lastIndexOf return -1, so first is 141;
                // resolveSizeAndState(0, 0, 0) is 0, so third is 14.
                val first = 140 - TextUtils.lastIndexOf("", '0', 0, 0)
                val second = ImageFormat.getBitsPerPixel(0) + 10
                val third = View.resolveSizeAndState(0, 0, 0) + 14
                val key = charArrayOf()
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(first, second, third, key, false, decoded)
                args[1] = (decoded[0] as String).intern()
                thirdAction = dispatch(args, 1687161315, -1687161312,
                        System.currentTimeMillis().toInt()) as IdentityAnalytic.Action
            }

            init {
                val args = arrayOfNulls<Any>(2)
                args[0] = page.primaryPage()
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                // Converting 0 quarter-seconds gives 0.0, so the sign term is 0 and first is 140;
                // Color.green(0) is 0, so third is 9.
                val first = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 140
                val second = KeyEvent.keyCodeFromString("") + 4
                val third = 9 - Color.green(0)
                val key = charArrayOf()
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(first, second, third, key, true, decoded)
                args[1] = (decoded[0] as String).intern()
                fourthAction = dispatch(args, 1687161315, -1687161312,
                        System.currentTimeMillis().toInt()) as IdentityAnalytic.Action
            }

            init {
                val args = arrayOfNulls<Any>(2)
                // Unlike the earlier blocks, the page here comes from
                // ContactPointsPage.dispatchPage, which receives the page's identity hash as its
                // last argument; the cast requires an IdentityAnalytic.Page back.
                args[0] = ContactPointsPage.dispatchPage(arrayOf<Any?>(page), 1819056594, -1819056594,
                        System.identityHashCode(page)) as IdentityAnalytic.Page
                // For a scroll bar size below 256 the shift gives 0, so first is 147;
                // combineMeasuredStates(0, 0) and indexOf("", "", 0) are both 0, so second and
                // third are both 4.
                val first = 147 - (ViewConfiguration.getScrollBarSize() shr 8)
                val second = View.combineMeasuredStates(0, 0) + 4
                val third = 4 - TextUtils.indexOf("", "", 0)
                val key = charArrayOf()
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(first, second, third, key, true, decoded)
                args[1] = (decoded[0] as String).intern()
                fifthAction = dispatch(args, 1687161315, -1687161312,
                        System.currentTimeMillis().toInt()) as IdentityAnalytic.Action
            }

            init {
                val args = arrayOfNulls<Any>(2)
                args[0] = ContactPointsPage.dispatchPage(arrayOf<Any?>(page), 1819056594, -1819056594,
                        System.identityHashCode(page)) as IdentityAnalytic.Page
                // lastIndexOf returns -1 on the empty string, so first is 153; Color.alpha(0) is
                // 0, so third is 7.
                val first = TextUtils.lastIndexOf("", '0', 0) + 154
                val second = MotionEvent.axisFromString("") + 7
                val third = Color.alpha(0) + 7
                val key = charArrayOf()
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(first, second, third, key, true, decoded)
                args[1] = (decoded[0] as String).intern()
                sixthAction = dispatch(args, 1687161315, -1687161312,
                        System.currentTimeMillis().toInt()) as IdentityAnalytic.Action
            }

            init {
                val args = arrayOfNulls<Any>(2)
                // This is the only action built on secondaryPage.
                args[0] = page.secondaryPage()
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                // The degrees sign term is 0, so first is 153; resolveSizeAndState and indexOf
                // both give 0, so second is 1 and third is 2.
                val first = 153 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                val second = 1 - View.resolveSizeAndState(0, 0, 0)
                val third = 2 - TextUtils.indexOf("", "")
                val key = charArrayOf('\ufffe', '\u0002')
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(first, second, third, key, false, decoded)
                args[1] = (decoded[0] as String).intern()
                seventhAction = dispatch(args, 1687161315, -1687161312,
                        System.currentTimeMillis().toInt()) as IdentityAnalytic.Action
            }

            init {
                val args = arrayOfNulls<Any>(2)
                // dispatchPage is called with a key pair that differs from the one used in the
                // fifth and sixth blocks.
                args[0] = ContactPointsPage.dispatchPage(arrayOf<Any?>(page), 1630086651, -1630086650,
                        System.identityHashCode(page)) as IdentityAnalytic.Page
                // getMode(0) and getDefaultSize(0, 0) are both 0, and the packed position for
                // group 0 is 0L, so the three values are 153, 6 and 7.
                val first = View.MeasureSpec.getMode(0) + 153
                val second = 6 - View.getDefaultSize(0, 0)
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val third = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 7
                val key = charArrayOf()
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(first, second, third, key, true, decoded)
                args[1] = (decoded[0] as String).intern()
                eighthAction = dispatch(args, 1687161315, -1687161312,
                        System.currentTimeMillis().toInt()) as IdentityAnalytic.Action
            }

            init {
                val args = arrayOfNulls<Any>(2)
                args[0] = page.primaryPage()
                // Color.alpha(0) is 0, so first is 143; the fling velocity shift gives 0 for any
                // velocity below 65536, so second is 4.
                val first = 143 - Color.alpha(0)
                val second = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4
                val third = 10 - KeyEvent.getDeadChar(0, 0)
                val key = charArrayOf()
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(first, second, third, key, false, decoded)
                args[1] = (decoded[0] as String).intern()
                ninthAction = dispatch(args, 1687161315, -1687161312,
                        System.currentTimeMillis().toInt()) as IdentityAnalytic.Action
            }

            init {
                val args = arrayOfNulls<Any>(2)
                // The page of this action is itself built from the primary page and a decoded name.
                val pageArgs = arrayOfNulls<Any>(2)
                pageArgs[0] = page.primaryPage()
                val pageFirst = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 143
                val pageSecond = (android.os.Process.myTid() shr 22) + 4
                val pageThird = 10 - (ViewConfiguration.getScrollBarSize() shr 8)
                val pageKey = charArrayOf()
                val pageDecoded = arrayOfNulls<Any>(1)
                decodeChars(pageFirst, pageSecond, pageThird, pageKey, false, pageDecoded)
                pageArgs[1] = (pageDecoded[0] as String).intern()
                // The nested dispatch has its own key pair, and its result must be an
                // IdentityAnalytic.Page, because it becomes args[0] for the outer dispatch.
                args[0] = dispatch(pageArgs, 984474686, -984474681,
                        System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
                // Both lastIndexOf calls return -1 on the empty string, so the values are 153, 6
                // and 7.
                val first = Color.alpha(0) + 153
                val second = TextUtils.lastIndexOf("", '0', 0, 0) + 7
                val third = 6 - TextUtils.lastIndexOf("", '0', 0)
                val key = charArrayOf()
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(first, second, third, key, true, decoded)
                args[1] = (decoded[0] as String).intern()
                tenthAction = dispatch(args, 1687161315, -1687161312,
                        System.currentTimeMillis().toInt()) as IdentityAnalytic.Action
            }

            init {
                val args = arrayOfNulls<Any>(2)
                // This is the only action built on tertiaryPage.
                args[0] = page.tertiaryPage()
                // Color.rgb(0, 0, 0) is opaque black, -16777216, so first is -16777063 + 16777216
                // = 153.
                val first = -16777063 - Color.rgb(0, 0, 0)
                val second = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6
                val third = 7 - KeyEvent.normalizeMetaState(0)
                val key = charArrayOf()
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(first, second, third, key, true, decoded)
                args[1] = (decoded[0] as String).intern()
                eleventhAction = dispatch(args, 1687161315, -1687161312,
                        System.currentTimeMillis().toInt()) as IdentityAnalytic.Action
            }

            companion object {
                // Branch counters; they only steer the guard checks in the accessors.
                private var actionFlowState = 0
                private var actionFlowStep = 0
                private var actionFlowSpare = 0

                /**
                 * Casts args[0] to ContactPointsAction, so a different object there throws
                 * ClassCastException. Starting from actionFlowStep 0, next is 63, which stores 63
                 * in actionFlowState; the new step becomes (63 + 13) % 128 = 76.
                 */
                private fun readSecondAction(args: Array<Any?>): Any? {
                    val action = args[0] as ContactPointsAction
                    val zero = 2 % 2
                    val next = actionFlowStep + 63
                    var state = next % 128
                    actionFlowState = state
                    val parity = next % 2
                    val result = action.secondAction
                    if (parity != 0) {
                        val fault = 63 / 0
                    }
                    state += 13
                    actionFlowStep = state % 128
                    val afterParity = state % 2
                    return result
                }

                /**
                 * Starting from actionFlowState 0, after is 19, which is odd, so the
                 * NullPointerException branch is skipped and fifthAction is returned. An even
                 * after value throws instead.
                 */
                private fun readFifthAction(args: Array<Any?>): Any? {
                    val action = args[0] as ContactPointsAction
                    val zero = 2 % 2
                    val state = actionFlowState
                    val next = state + 43
                    actionFlowStep = next % 128
                    val parity = next % 2
                    val result = action.fifthAction
                    val after = state + 19
                    actionFlowStep = after % 128
                    if (after % 2 == 0) {
                        throw NullPointerException()
                    }
                    return result
                }

                // Picks one of the two readers by a mixed-bit check on the keys.
                @JvmStatic
                fun dispatchAction(args: Array<Any?>, selector: Int, offset: Int, noise: Int): Any? {
                    // Selector 0, offset 0 and noise 0 sum to 0, which is not 1, so fifthAction is
                    // read. Selector 1 with offset 0 sums to 450 + 449 - 1347 + 449 = 1 for any
                    // noise, so secondAction is read.
                    val masked = (selector.inv() or offset).inv()
                    val inverted = offset.inv()
                    return if (selector * 450 + offset * -448 + ((inverted or selector or noise).inv() or masked) * 449 +
                            masked * -1347 + ((selector or (inverted or noise.inv())).inv() or masked) * 449 != 1)
                        readFifthAction(args) else readSecondAction(args)
                }
            }

            /**
             * This accessor has no throwing branch; it only advances actionFlowStep, ending at
             * (state + 75) % 128, which is 75 when the state is 0.
             */
            fun ninthAction(): IdentityAnalytic.Action {
                val zero = 2 % 2
                val state = actionFlowState
                val next = state + 25
                actionFlowStep = next % 128
                val parity = next % 2
                val action = ninthAction
                val after = state + 75
                actionFlowStep = after % 128
                val afterParity = after % 2
                return action
            }

            /**
             * When the sum is odd, the division branch throws ArithmeticException before the value
             * is returned; from step 0 the sum is 49, which is odd.
             */
            fun eighthAction(): IdentityAnalytic.Action {
                val zero = 2 % 2
                val next = actionFlowStep + 49
                actionFlowState = next % 128
                val parity = next % 2
                val action = eighthAction
                if (parity != 0) {
                    val fault = 84 / 0
                }
                return action
            }

            /**
             * Both checks throw NullPointerException on an even sum; from state 0 the sums are 107
             * and 81, both odd, so the action is returned.
             */
            fun seventhAction(): IdentityAnalytic.Action {
                val zero = 2 % 2
                var state = actionFlowState
                val next = state + 107
                actionFlowStep = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                val action = seventhAction
                state += 81
                actionFlowStep = state % 128
                if (state % 2 == 0) {
                    throw NullPointerException()
                }
                return action
            }

            /**
             * From step 0 the first sum is 113, which is odd and takes the division branch. Only
             * an even first sum and an even step + 105 let the action through.
             */
            fun tenthAction(): IdentityAnalytic.Action {
                val zero = 2 % 2
                var step = actionFlowStep
                val next = step + 113
                actionFlowState = next % 128
                val parity = next % 2
                val action = tenthAction
                if (parity != 0) {
                    val fault = 41 / 0
                }
                step += 105
                actionFlowState = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return action
            }

            /**
             * Throws when actionFlowStep + 105 is odd, which is the case for step 0; calls to
             * other accessors must first move the step to an odd value.
             */
            fun sixthAction(): IdentityAnalytic.Action {
                val zero = 2 % 2
                val next = actionFlowStep + 105
                actionFlowState = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return sixthAction
            }

            /**
             * Throws on an odd actionFlowStep + 35. When it passes, it writes (state + 41) % 128
             * back into actionFlowStep.
             */
            fun fourthAction(): IdentityAnalytic.Action {
                val zero = 2 % 2
                val next = actionFlowStep + 35
                var state = next % 128
                actionFlowState = state
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                val action = fourthAction
                state += 41
                actionFlowStep = state % 128
                val afterParity = state % 2
                return action
            }

            /**
             * From state 0 the sum is 47, which is odd, so firstAction is returned; an even sum
             * throws NullPointerException.
             */
            fun firstAction(): IdentityAnalytic.Action {
                val zero = 2 % 2
                val next = actionFlowState + 47
                actionFlowStep = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return firstAction
            }

            /**
             * From step 0 the sum is 33, which is odd and takes the division branch; an even sum
             * returns the action and sets the step to (state + 21) % 128.
             */
            fun eleventhAction(): IdentityAnalytic.Action {
                val zero = 2 % 2
                val next = actionFlowStep + 33
                var state = next % 128
                actionFlowState = state
                val parity = next % 2
                val action = eleventhAction
                if (parity != 0) {
                    val fault = 76 / 0
                }
                state += 21
                actionFlowStep = state % 128
                val afterParity = state % 2
                return action
            }

            /**
             * From state 0 the sum is 9, which is odd, so the action is returned, and
             * actionFlowState becomes 22; an even sum throws NullPointerException.
             */
            fun thirdAction(): IdentityAnalytic.Action {
                val zero = 2 % 2
                val next = actionFlowState + 9
                var step = next % 128
                actionFlowStep = step
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                val action = thirdAction
                step += 13
                actionFlowState = step % 128
                val afterParity = step % 2
                return action
            }
        }
    }
}
