/*
 * Places the children of a ConstraintLayout for a placement scope. place and invoke both pack the
 * instance and the scope into an array and call dispatch. dispatch picks a body from the sum of
 * selector and mask, so the seed never changes the route. invokeBody dispatches again with place's
 * pair, so both entry points end in placeBody. placeBody hands the measurer, the scope, the
 * measurables and the placeable map to Measurer2. The branch counters are static and shared by all
 * instances.
 */
package com.velberen.credittracker.ftux.ui

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/**
 * The measurer, measurables and placeableMap come from the enclosing layout, and placeBody reads
 * them on every placement.
 */
class `FTUXSingleScreenActivity$ConstraintLayoutLogoHolder$$inlined$ConstraintLayout$4$1`(private val measurer: Measurer2, private val measurables: List<Any>, private val placeableMap: Map<*, *>) : (Placeable.PlacementScope) -> Unit {
    companion object {
        // Opaque branch counters; the odd/even checks never take the trapping branches.
        private var branchCounter = 1
        private var branchShadow = 0

        // Routes to placeBody when selector + mask == 1, otherwise to invokeBody.
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, mask: Int, seed: Int): Any? {
            val notSelector = selector.inv()
            val notMask = mask.inv()
            // The expression reduces to selector + mask. For example, 988503211 + -988503210 is 1,
            // which goes to placeBody, and 1107899540 + -1107899540 is 0, which goes to
            // invokeBody.
            return if (selector * 284 + mask * -282 + ((notSelector or mask).inv() or (notSelector or seed).inv()) * -283 +
                (selector or notMask).inv() * 283 + (notSelector or notMask or seed).inv() * 283 != 1
            ) invokeBody(args) else placeBody(args)
        }

        private fun invokeBody(args: Array<Any?>): Any? {
            val forwarded = arrayOfNulls<Any>(2)
            val self = args[0] as `FTUXSingleScreenActivity$ConstraintLayoutLogoHolder$$inlined$ConstraintLayout$4$1`
            forwarded[0] = self
            val scope = args[1]
            val unusedRemainder = 2 % 2
            val counter = branchCounter
            val mixed = counter xor 0x61
            val doubled = ((counter and 0x61) or mixed) shl 1
            val negated = -mixed
            // The bit steps add 97 to branchCounter. The starting value 1 gives 98, which is even,
            // so the second branch is taken.
            val sum = ((doubled or negated) shl 1) - (doubled xor negated)
            branchShadow = sum % 128
            val parity = sum % 2
            forwarded[1] = scope as Placeable.PlacementScope
            val unit: Unit
            if (parity != 0) {
                dispatch(forwarded, 988503211, -988503210, System.identityHashCode(self))
                unit = Unit
                val trap = 51 / 0
            } else {
                // This dispatches again with the pair that sums to 1, so the call continues into
                // placeBody.
                dispatch(forwarded, 988503211, -988503210, System.identityHashCode(self))
                unit = Unit
            }
            val exitCounter = branchShadow
            val exitMixed = exitCounter xor 0x53
            val exitCarry = (exitCounter and 0x53) shl 1
            // This equals branchShadow + 83. Starting from 98 it gives 181, which is odd, so the
            // method returns normally.
            val exitSum = (exitMixed and exitCarry) + (exitCarry or exitMixed)
            branchCounter = exitSum % 128
            if (exitSum % 2 == 0) {
                throw NullPointerException()
            }
            return unit
        }

        private fun placeBody(args: Array<Any?>): Any? {
            val self = args[0] as `FTUXSingleScreenActivity$ConstraintLayoutLogoHolder$$inlined$ConstraintLayout$4$1`
            val scope = args[1] as Placeable.PlacementScope
            val unusedRemainder = 2 % 2
            // With branchCounter at 53, left by a previous invokeBody, this gives 102, which is
            // even, so placement proceeds.
            val counter = branchCounter + 49
            branchShadow = counter % 128
            if (counter % 2 == 0) {
                val forwarded = arrayOfNulls<Any>(4)
                val measurer = self.measurer
                forwarded[0] = measurer
                forwarded[1] = scope
                forwarded[2] = self.measurables
                forwarded[3] = self.placeableMap
                // The array order is fixed at measurer, scope, measurables, placeableMap. Its
                // selector and mask sum to 0.
                Measurer2.ICustomTabsCallback(forwarded, 1992318570, -1992318570, System.identityHashCode(measurer))
                val exitCounter = branchCounter
                val common = exitCounter and 0x63
                val distinct = (exitCounter or 0x63) and common.inv()
                val carry = common shl 1
                // The steps add 99 to branchCounter, and the result is kept in branchShadow.
                val sum = (distinct xor carry) + ((distinct and carry) shl 1)
                branchShadow = sum % 128
                val parity = sum % 2
                return null
            }
            val unusedMeasurer = self.measurer
            val unusedMeasurables = self.measurables
            val unusedPlaceableMap = self.placeableMap
            throw NullPointerException()
        }
    }

    fun place(paramPlacementScope: Placeable.PlacementScope) {
        // The pair sums to 1, so this call goes straight to placeBody.
        dispatch(arrayOf<Any?>(this, paramPlacementScope), 988503211, -988503210, System.identityHashCode(this))
    }

    override fun invoke(p1: Placeable.PlacementScope) {
        // The pair sums to 0, so this call goes to invokeBody first, which then reaches placeBody.
        dispatch(arrayOf<Any?>(this, p1), 1107899540, -1107899540, System.identityHashCode(this))
    }
}
