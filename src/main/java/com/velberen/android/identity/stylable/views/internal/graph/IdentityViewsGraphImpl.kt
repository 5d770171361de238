/*
 * Holds the styling parameter sets for the identity views and serves them through
 * IdentityViewsGraph. Construction stores every set, updates a static counter and registers the
 * instance with IdentityViewsGraph.setGraph. None of the six accessor methods reads a field
 * directly: each one calls dispatch with this instance, two fixed integers and its identity hash.
 * From these, dispatch derives a selector that picks one private reader. That reader returns the
 * matching field and rewrites guardCounter and guardSeed, which are companion statics shared by
 * all instances and calls.
 */
package com.velberen.android.identity.stylable.views.internal.graph

import com.velberen.android.identity.stylable.views.IdentityViewsGraph
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsBodyText
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsButton
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsColors
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsColorsInt
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsHeaderText
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsNavBar
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsRadioButton
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsSwitch
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsTextInputLayout

/**
 * colors and textInputLayout are mutable public fields and radioButton is a read-only field. The
 * other six parameter sets are reachable only through the dispatching accessors.
 */
internal class IdentityViewsGraphImpl(
    @JvmField var colors: IdentityViewsParamsColors,
    colorsInt: IdentityViewsParamsColorsInt,
    navBar: IdentityViewsParamsNavBar,
    headerText: IdentityViewsParamsHeaderText,
    bodyText: IdentityViewsParamsBodyText,
    button: IdentityViewsParamsButton,
    `switch`: IdentityViewsParamsSwitch,
    @JvmField var textInputLayout: IdentityViewsParamsTextInputLayout,
    @JvmField val radioButton: IdentityViewsParamsRadioButton
) : IdentityViewsGraph {
    /**
     * These are assigned before the init block runs, so every field is set by the time the
     * instance is registered.
     */
    private val colorsIntParams: IdentityViewsParamsColorsInt = colorsInt
    private val navBarParams: IdentityViewsParamsNavBar = navBar
    private val headerTextParams: IdentityViewsParamsHeaderText = headerText
    private val bodyTextParams: IdentityViewsParamsBodyText = bodyText
    private val buttonParams: IdentityViewsParamsButton = button
    private val switchParams: IdentityViewsParamsSwitch = `switch`

    init {
        // With the initial guardSeed of 1, mixed = (37 shl 1) - 36 = 38, so guardCounter becomes
        // 38.
        val seed = guardSeed
        val mixed = ((seed or 0x25) shl 1) - (seed xor 0x25)
        guardCounter = mixed % 128
        if (mixed % 2 != 0) {
            val quotient = 30 / 0
        }
        // Registration comes last, after every property initializer has run.
        IdentityViewsGraph.setGraph(this)
    }

    /**
     * The identity hash goes into dispatch's selector formula along with the two constants.
     */
    override fun switchParams(): IdentityViewsParamsSwitch =
        dispatch(arrayOf<Any>(this), -110496013, 110496017, System.identityHashCode(this)) as IdentityViewsParamsSwitch

    override fun navBar(): IdentityViewsParamsNavBar =
        dispatch(arrayOf<Any>(this), 2043989800, -2043989799, System.identityHashCode(this)) as IdentityViewsParamsNavBar

    override fun headerText(): IdentityViewsParamsHeaderText =
        dispatch(arrayOf<Any>(this), -1963449782, 1963449782, System.identityHashCode(this)) as IdentityViewsParamsHeaderText

    override fun colorsInt(): IdentityViewsParamsColorsInt =
        dispatch(arrayOf<Any>(this), 30901503, -30901498, System.identityHashCode(this)) as IdentityViewsParamsColorsInt

    override fun getButton(): IdentityViewsParamsButton =
        dispatch(arrayOf<Any>(this), 1449501621, -1449501618, System.identityHashCode(this)) as IdentityViewsParamsButton

    override fun bodyText(): IdentityViewsParamsBodyText =
        dispatch(arrayOf<Any>(this), 353804971, -353804969, System.identityHashCode(this)) as IdentityViewsParamsBodyText

    companion object {
        // Guard counters mixed on every access; the throwing branches run only on an unexpected parity.
        @JvmStatic private var guardCounter = 0
        /**
         * The init block reads this value, starting from 1.
         */
        @JvmStatic private var guardSeed = 1

        @JvmStatic
        private fun readBodyText(objArray: Array<Any>): Any {
            // Every reader requires element 0 to be an IdentityViewsGraphImpl. Any other type
            // gives a ClassCastException, and an empty array gives an
            // ArrayIndexOutOfBoundsException.
            val graph: IdentityViewsGraphImpl = objArray[0] as IdentityViewsGraphImpl
            val counter = guardCounter
            val mixed = (((counter xor 0x4d) or (counter and 0x4d)) shl 1) - (-((counter.inv() and 0x4d) or (counter and 0x4d.inv()))).inv() - 1
            val next = mixed % 128
            // This reader reads guardCounter and then writes both statics, so the next call to any
            // reader sees new values.
            guardSeed = next
            val parity = mixed % 2
            val bodyText: IdentityViewsParamsBodyText = graph.bodyTextParams
            if (parity == 0) {
                val quotient = 90 / 0
            }
            // (x xor y) + ((x and y) shl 1) equals x + y, so mixed2 is next + 0x25. For example,
            // next 10 gives 47.
            val mixed2 = (next xor 0x25) + ((next and 0x25) shl 1)
            guardCounter = mixed2 % 128
            return bodyText
        }

        @JvmStatic
        private fun readNavBar(objArray: Array<Any>): Any {
            val graph: IdentityViewsGraphImpl = objArray[0] as IdentityViewsGraphImpl
            val seed = guardSeed
            val shared = seed and 0x47
            // (seed xor 0x47) or (seed and 0x47) is seed or 0x47, and that value is then doubled.
            val doubled = ((seed xor 0x47) or shared) shl 1
            val negated = -((seed or 0x47) and shared.inv())
            // Adding the xor to the shifted and-part sums the two operands, so mixed equals
            // doubled + negated.
            val mixed = (doubled xor negated) + ((negated and doubled) shl 1)
            val next = mixed % 128
            guardCounter = next
            val parity = mixed % 2
            val navBar: IdentityViewsParamsNavBar = graph.navBarParams
            if (parity != 0) {
                throw NullPointerException()
            }
            val mixed2 = (((next xor 0x2d) or (next and 0x2d)) shl 1) - (-((next.inv() and 0x2d) or (next and 0x2d.inv()))).inv() - 1
            guardSeed = mixed2 % 128
            return navBar
        }

        @JvmStatic
        private fun readButton(objArray: Array<Any>): Any {
            val graph: IdentityViewsGraphImpl = objArray[0] as IdentityViewsGraphImpl
            val counter = guardCounter
            val shared = counter and 0x63
            val doubled = ((counter xor 0x63) or shared) shl 1
            val negated = -((counter or 0x63) and shared.inv())
            val mixed = (doubled xor negated) + ((negated and doubled) shl 1)
            val next = mixed % 128
            guardSeed = next
            val button: IdentityViewsParamsButton = graph.buttonParams
            // Twice the or minus the xor equals the plain sum, so mixed2 = next + 0x60. For
            // example, next 5 gives 101.
            val mixed2 = ((next or 0x60) shl 1) - (next xor 0x60)
            // inv() of m is -m - 1, so this adds up to mixed2 - 1. For example, 101 gives 100.
            val mixed3 = mixed2.inv() + (mixed2 shl 1)
            guardCounter = mixed3 % 128
            if (mixed3 % 2 != 0) {
                throw NullPointerException()
            }
            return button
        }

        @JvmStatic
        private fun readHeaderText(objArray: Array<Any>): Any {
            val graph: IdentityViewsGraphImpl = objArray[0] as IdentityViewsGraphImpl
            val counter = guardCounter
            // The or of the xor and the and is counter or 0x2f, so doubled is that value shifted
            // left by one.
            val doubled = ((counter xor 0x2f) or (counter and 0x2f)) shl 1
            val negated = -((counter.inv() and 0x2f) or (counter and 0x2f.inv()))
            val mixed = (doubled xor negated) + ((negated and doubled) shl 1)
            // This reader writes only guardSeed and leaves guardCounter as it found it.
            guardSeed = mixed % 128
            val parity = mixed % 2
            val headerText: IdentityViewsParamsHeaderText = graph.headerTextParams
            if (parity == 0) {
                throw NullPointerException()
            }
            return headerText
        }

        @JvmStatic
        private fun readColorsInt(objArray: Array<Any>): Any {
            val graph: IdentityViewsGraphImpl = objArray[0] as IdentityViewsGraphImpl
            val seed = guardSeed
            val flipped = seed xor 0x4d
            // The double negation cancels out, leaving (seed and 0x4d) shl 1.
            val carried = -(-((seed and 0x4d) shl 1))
            // (a and b) + (a or b) equals a + b, so mixed = flipped + carried. With seed 1 that is
            // 76 + 2 = 78, the same as seed + 0x4d.
            val mixed = (flipped and carried) + (carried or flipped)
            val next = mixed % 128
            guardCounter = next
            val colorsInt: IdentityViewsParamsColorsInt = graph.colorsIntParams
            // This works out to next + 0x49, which becomes the next guardSeed.
            val mixed2 = ((next or 0x49) shl 1) - (next xor 0x49)
            guardSeed = mixed2 % 128
            return colorsInt
        }

        @JvmStatic
        private fun readSwitch(objArray: Array<Any>): Any {
            val graph: IdentityViewsGraphImpl = objArray[0] as IdentityViewsGraphImpl
            val seed = guardSeed
            val shared = seed and 0x3f
            val combined = -(-((seed xor 0x3f) or shared))
            // combined is seed or 0x3f, so mixed = (seed and 0x3f) + (seed or 0x3f) = seed + 0x3f.
            // Seed 1 gives 1 + 63 = 64.
            val mixed = (shared xor combined) + ((combined and shared) shl 1)
            val next = mixed % 128
            guardCounter = next
            val switchValue: IdentityViewsParamsSwitch = graph.switchParams
            val doubled = (next or 0x3b) shl 1
            val negated = -(next xor 0x3b)
            // The sum of doubled and negated is next + 0x3b. Following on from next 64, that gives
            // 123.
            val mixed2 = (doubled and negated) + (negated or doubled)
            guardSeed = mixed2 % 128
            if (mixed2 % 2 == 0) {
                throw NullPointerException()
            }
            return switchValue
        }

        // Picks the reader from the mixed selector arguments.
        @JvmStatic
        fun dispatch(objArray: Array<Any>, longValue: Int, longValue0: Int, currentThreadId: Int): Any? {
            val xor: Int = longValue.inv()
            val eSize: Int = longValue0.inv()
            // Int arithmetic wraps on overflow, so the selector is the result modulo 2^32 of this
            // mix of the three arguments.
            val iArray: Int = -317 * longValue + (319 * longValue0) + (-318 * ((longValue0 or (currentThreadId.inv() or longValue)).inv() or (xor or eSize or currentThreadId).inv())) + (-318 * ((longValue or currentThreadId).inv() or (eSize or longValue).inv())) + (318 * ((xor or currentThreadId).inv() or eSize))

            val objArray1: Array<Any> = objArray
            val mid: Int = iArray

            // Selector 1 reads navBar, 2 bodyText, 3 button, 4 switch and 5 colorsInt.
            if (mid != 1) {
                if (mid != 2) {
                    if (mid != 3) {
                        if (mid != 4) {
                            if (mid != 5) {
                                // Any selector outside 1 to 5, including zero and negatives, ends
                                // up reading header text.
                                return readHeaderText(objArray1)
                            }
                            return readColorsInt(objArray1)
                        }
                        return readSwitch(objArray1)
                    }
                    return readButton(objArray1)
                }
                return readBodyText(objArray1)
            }
            return readNavBar(objArray1)
        }
    }
}
