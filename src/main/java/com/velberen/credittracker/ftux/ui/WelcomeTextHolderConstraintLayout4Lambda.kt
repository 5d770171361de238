/*
 * Acts as the placement block of a constraint layout: when invoked, it hands the measurer, the
 * placement scope, the child list and the placeable map from measuring to
 * Measurer2.ICustomTabsCallback. Both invoke and invokeWith go through the companion's dispatch,
 * which computes an integer from three key values and routes either to a wrapper that
 * re-dispatches or to placeChildren. The companion counters are shared by all instances and are
 * kept modulo 128.
 */
package com.velberen.credittracker.ftux.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/**
 * Holds references supplied by the measure pass; the map is only read here and never modified.
 */
@Suppress("DuplicatedCode")
class WelcomeTextHolderConstraintLayout4Lambda(
    private val measurer: Measurer2, private val measurables: List<Measurable>, private val placeableMap:
    Map<Measurable, Placeable>,
) : Function1<Placeable.PlacementScope, Unit> {
    /**
     * Uses the same key triple that invokeBoxed re-dispatches with, and discards the result.
     */
    fun invokeWith(scope: Placeable.PlacementScope) {
        dispatch(arrayOf(this, scope), 1051233022, -1051233021, System.identityHashCode(this))
    }

    /**
     * The result is cast to non-null Unit, which holds for invokeBoxed's Unit but not for the null
     * that placeChildren returns.
     */
    override fun invoke(p1: Placeable.PlacementScope): Unit =
        dispatch(arrayOf(this, p1), 1642383726, -1642383726, System.identityHashCode(this)) as Unit

    companion object {
        private var primaryCounter: Int = 0
        private var secondaryCounter: Int = 1

        // Selects the placement body or the boxing wrapper from the three key values.
        fun dispatch(args: Array<out Any?>, i: Int, i1: Int, i2: Int): Any? {
            // Products and bitwise terms wrap on Int overflow; only an exact result of 1 selects
            // placeChildren, and any other value goes to invokeBoxed.
            val i3: Int = i.inv()
            return if (i * -432 + i1 * 434 + (i2.inv() or i3 or i1).inv() * 433 +
                ((i1.inv() or i2).inv() or i3) * -433 + ((i or i1).inv() or (i2 or i3).inv()) * 433 != 1
            ) invokeBoxed(args) else placeChildren(args)
        }

        /**
         * Rebuilds a two-element array with the same lambda and scope, casts the scope to check
         * its type, re-dispatches with invokeWith's keys, and returns Unit whatever that call
         * returns.
         */
        private fun invokeBoxed(args: Array<out Any?>): Any {
            val forwarded: Array<Any?> = arrayOfNulls(2)
            val lambda = args[0] as WelcomeTextHolderConstraintLayout4Lambda
            forwarded[0] = lambda
            val placementScope: Any? = args[1]
            val zero: Int = 2 % 2
            val i1: Int = primaryCounter
            // The result is reduced modulo 128 before it is stored.
            val i2: Int = ((i1 or 0x1d) shl 1) - (i1 xor 0x1d)
            secondaryCounter = i2 % 128
            val i3: Int = i2 % 2
            forwarded[1] = placementScope as Placeable.PlacementScope
            dispatch(forwarded, 1051233022, -1051233021, System.identityHashCode(lambda))
            val unit: Unit = Unit
            val i4: Int = primaryCounter
            val i5: Int = ((i4 or 0x2d) shl 1) - (i4 xor 0x2d)
            secondaryCounter = i5 % 128
            val i6: Int = i5 % 2
            return unit
        }

        /**
         * Reads the lambda's fields and passes the measurer, scope, child list and placeable map,
         * in that order, to Measurer2.ICustomTabsCallback.
         */
        private fun placeChildren(args: Array<out Any?>): Any? {
            val lambda = args[0] as WelcomeTextHolderConstraintLayout4Lambda
            val scope = args[1] as Placeable.PlacementScope
            val zero: Int = 2 % 2
            // Branch condition derived from the identity hash of the lambda.
            val hash: Int = System.identityHashCode(lambda)
            val i1: Int = 0x4813f123 xor hash
            val i2: Int = 0x4813f123 and hash
            val i3: Int = ((i2 and i1) or (i1 xor i2)).inv()
            val i4: Int = (i3 and 0x230808d0) or (0x230808d0 xor i3)
            val i5: Int = hash.inv()
            val i6: Int = (hash.inv() or hash) and i5
            val i7: Int = i6 and 0x231838f3
            val i8: Int = (i6 or 0x231838f3) and i7.inv()
            val i9: Int = (i8 and i7) or (i8 xor i7)
            val i10: Int = i9 xor 0xb7ec0edc.toInt()
            val i11: Int = i9 and 0xb7ec0edc.toInt()
            val i12: Int = ((i11 and i10) or (i10 xor i11)).inv()
            val i13: Int = i4 and i12
            val i14: Int = (i4 or i12) and i13.inv()
            val i15: Int = -(-(((i14 and i13) or (i14 xor i13)) * -470))
            val i16: Int = 0x6b1bf9f3 and hash
            val i17: Int = (hash or 0x6b1bf9f3) and i16.inv()
            val i18: Int = (i17 and i16) or (i17 xor i16)
            val i19: Int = (i18 or i18.inv()) and i18.inv()
            val i20: Int = (i5 xor 0x231838f3) or (i5 and 0x231838f3)
            val i21: Int = i20 and 0xb7ec0edc.toInt()
            val i22: Int = (i20 or 0xb7ec0edc.toInt()) and i21.inv()
            val i23: Int = (i22 and i21) or (i22 xor i21)
            val i24: Int = (i23 or i23.inv()) and i23.inv()
            val i25: Int = (i24.inv() and i19) or (i19.inv() and i24)
            val i26: Int = i19 and i24
            val i27: Int = ((i15.inv() and 0x2bc475af) or (0xd43b8a50.toInt() and i15)) +
                ((i15 and 0x2bc475af) shl 1) - (((i26 and i25) or (i25 xor i26)) * 470).inv() - 1
            // A second value derived from the same identity hash; it forms the right-hand side of
            // the comparison with i27 below.
            val hash1: Int = System.identityHashCode(lambda)
            val i28: Int = 0x9f6411d xor hash1
            val i29: Int = 0x9f6411d and hash1
            val i30: Int = ((i28 and i29) or (i28 xor i29)).inv()
            val i31: Int = 0xf209bca2.toInt() and i30
            val i32: Int = (i30 or 0xf209bca2.toInt()) and i31.inv()
            val i33: Int = 1542106783 - (((i32 and i31) or (i32 xor i31)) * 345).inv()
            val i34: Int = hash1.inv()
            val i35: Int = (i34.inv() and 0x9f6411d) or (0xf609bee2.toInt() and i34)
            val i36: Int = 0x9f6411d and i34
            val i37: Int = ((i36 and i35) or (i35 xor i36)).inv()
            val i38: Int = (0x964100.inv() and i37) or (i37.inv() and 0x964100)
            val i39: Int = i37 and 0x964100
            val i40: Int = ((i39 and i38) or (i38 xor i39)) * 345
            val i41: Int = i33 and i40
            val i42: Int = ((i33 xor i40) or i41) shl 1
            val i43: Int = -((i40 or i33) and i41.inv())
            val i44: Int = (i42 xor i43) + ((i43 and i42) shl 1)
            val i45: Int = ((hash1 and 0xdf6435d) or (0xdf6435d xor hash1)).inv() * 345
            val i46: Int = (i45.inv() and i44) or (i44.inv() and i45)
            val i47: Int = -(-((i45 and i44) shl 1))
            val measurer: Measurer2
            val list: List<Measurable>
            // Either outcome assigns the same measurer and child list from the lambda.
            if (i27 > ((i46 or i47) shl 1) - (i47 xor i46)) {
                measurer = lambda.measurer
                list = lambda.measurables
                val i48: Int = 26 / 0
            } else {
                measurer = lambda.measurer
                list = lambda.measurables
            }
            // The callee receives the array in this order, along with the key values and the
            // measurer's identity hash; the map is the one that performMeasure filled.
            Measurer2.ICustomTabsCallback(
                arrayOf(measurer, scope, list, lambda.placeableMap), 1992318570, -1992318570,
                System.identityHashCode(measurer)
            )
            // Counter update after placement, reduced modulo 128.
            val i48: Int = primaryCounter
            val i49: Int = (i48 and 0x5b.inv()) or (i48.inv() and 0x5b)
            val i50: Int = -(-((i48 and 0x5b) shl 1))
            val i51: Int = ((i49 or i50) shl 1) - (i50 xor i49)
            secondaryCounter = i51 % 128
            if (i51 % 2 == 0) {
                val i52: Int = 95 / 0
            }
            // Null is the only value returned here; invokeBoxed supplies Unit to callers that need
            // it.
            return null
        }
    }
}
