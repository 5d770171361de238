/*
 * Supplies a Compose measure policy that sizes its children through a Measurer2 and a
 * ConstraintSet, then returns a layout of that size whose placement is run by
 * WelcomeTextHolderConstraintLayout4Lambda. measure packs the policy, scope, children and
 * constraints into an array and sends it through the companion's dispatch, which unpacks them in
 * measureChildren. The placeable map created there is shared by the measuring call and the
 * placement block.
 */
package com.velberen.credittracker.ftux.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Measurer2

@Suppress("DuplicatedCode")
class WelcomeTextHolderConstraintLayout4(
    private val state: MutableState<*>,
    private val measurer: Measurer2,
    private val set: ConstraintSet
) : MeasurePolicy {
    /**
     * Passed unchanged as the last argument of performMeasure on every pass; this class never
     * reassigns it.
     */
    private var className: Int = 257

    override fun MeasureScope.measure(
        list: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The array order (policy, scope, children, constraints) must match the indices
        // measureChildren casts from, and the cast to MeasureResult relies on measureChildren
        // returning scope.layout's result.
        return (dispatch(
            arrayOf(this@WelcomeTextHolderConstraintLayout4, this, list, constraints),
            -1713702571,
            1713702571,
            System.identityHashCode(this@WelcomeTextHolderConstraintLayout4)
        ) as MeasureResult)
    }

    companion object {

        /**
         * Shared by every instance and rewritten on each pass with a value reduced modulo 128, so
         * the stored value stays between -127 and 127.
         */
        private var primaryCounter: Int = 0
        private var secondaryCounter: Int = 1

        /**
         * Ignores the three key values and always hands the array to measureChildren.
         */
        fun dispatch(args: Array<out Any?>, i: Int, i1: Int, i2: Int): Any? {
            return measureChildren(args)
        }

        private fun measureChildren(args: Array<out Any?>): Any? {
            val policy = args[0] as WelcomeTextHolderConstraintLayout4
            val scope = args[1] as MeasureScope
            @Suppress("UNCHECKED_CAST")
            val list = args[2] as List<Measurable>
            val constraints = args[3] as Constraints
            val zero: Int = 2 % 2
            // The same insertion-ordered map instance goes to performMeasure and then to the
            // placement block, so placement reads whatever measuring left in it.
            val map: MutableMap<Measurable, Placeable> = LinkedHashMap()
            val i1: Int = primaryCounter
            val i2: Int = (i1 xor 0x39) + ((i1 and 0x39) shl 1)
            secondaryCounter = i2 % 128
            val i3: Int = i2 % 2
            // Called on the shared state once per pass, before any measuring.
            policy.state.ArtificialStackFrames()
            val measurer: Measurer2 = policy.measurer
            val i4: Int = primaryCounter
            val i5: Int = ((i4 and 0x17.inv()) or (i4.inv() and 0x17)) + ((i4 and 0x17) shl 1)
            secondaryCounter = i5 % 128
            val i6: Int = i5 % 2
            val direction: LayoutDirection = scope.layoutDirection
            val set: ConstraintSet = policy.set
            val i7: Int = secondaryCounter
            val i8: Int = -2 - (i7 + 124).inv()
            primaryCounter = i8 % 128
            val i9: Int = i8 % 2
            val i10: Int = policy.className
            val i11: Int = ((i7 and 0x7d.inv()) or (i7.inv() and 0x7d)) - (-(-((i7 and 0x7d) shl 1))).inv() - 1
            primaryCounter = i11 % 128
            val size: IntSize
            if (i11 % 2 != 0) {
                size = measurer.performMeasure(constraints, direction, set, list, map, i10)
                val i12: Int = 34 / 0
            } else {
                size = measurer.performMeasure(constraints, direction, set, list, map, i10)
            }
            val width: Int = size.width
            val height: Int = size.height
            // The block keeps the measurer, the children and the map; Compose runs it during
            // placement, after this method has returned.
            val placementBlock = WelcomeTextHolderConstraintLayout4Lambda(policy.measurer, list, map)
            val i13: Int = secondaryCounter
            val i14: Int = i13 and 0x69
            val i15: Int = i14 - ((i13 xor 0x69) or i14).inv() - 1
            primaryCounter = i15 % 128
            val i16: Int = i15 % 2
            // The layout takes exactly the width and height that performMeasure reported.
            return scope.layout(width, height, placementBlock = placementBlock)
        }
    }
}
