/*
 * Supplies a semantics block that links a semantics receiver to the layout's Measurer2 through
 * ICustomTabsCallback, treating the measurer as a DesignInfoProvider. applySemantics and invoke
 * both pass the instance and the receiver to the companion's dispatch. dispatch computes an
 * integer from three key values and routes either to attachDesignInfo or to a wrapper that
 * re-dispatches with applySemantics' keys.
 */
package com.velberen.credittracker.ftux.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.ICustomTabsCallback
import androidx.constraintlayout.compose.Measurer2

@Suppress("DuplicatedCode")
class WelcomeTextHolderConstraintLayout5(private val measurer: Measurer2) :
    Function1<SemanticsPropertyReceiver, Unit> {
    fun applySemantics(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        dispatch(
            arrayOf(this, semanticsPropertyReceiver),
            -1559109605,
            1559109605,
            System.identityHashCode(this)
        )
    }

    override fun invoke(p1: SemanticsPropertyReceiver): Unit =
        dispatch(arrayOf(this, p1), -1877663006, 1877663007, System.identityHashCode(this)) as Unit

    companion object {
        private var primaryCounter: Int = 0
        private var secondaryCounter: Int = 1

        // Selects the semantics body or the boxing wrapper from the three key values.
        fun dispatch(args: Array<out Any?>, i: Int, i1: Int, i2: Int): Any? {
            // Int arithmetic wraps on overflow; any result other than exactly 1 selects
            // attachDesignInfo, and a result of 1 selects invokeBoxed.
            val i3: Int = i.inv()
            val i4: Int = i1.inv()
            val i5: Int = i2.inv()
            return if (i * -209 + i1 * -209 + (i3 or i4).inv() * 210 +
                ((i4 or i5).inv() or (i3 or i2).inv()) * 210 +
                ((i or i4 or i2).inv() or (i1 or (i3 or i5)).inv()) * 210 != 1
            ) attachDesignInfo(args) else invokeBoxed(args)
        }

        /**
         * Copies the instance and the receiver into a fresh array, casting the receiver to check
         * its type, and re-dispatches with applySemantics' key triple.
         */
        private fun invokeBoxed(args: Array<out Any?>): Any {
            val forwarded: Array<Any?> = arrayOfNulls(2)
            val lambda = args[0] as WelcomeTextHolderConstraintLayout5
            forwarded[0] = lambda
            val semanticsPropertyReceiver: Any? = args[1]
            val zero: Int = 2 % 2
            val i1: Int = primaryCounter
            val i2: Int = i1 and 0x35
            val i3: Int = i2 - (-(-((i1 xor 0x35) or i2))).inv() - 1
            // The result is reduced modulo 128 before it is stored, and its parity picks which of
            // the two calls below runs.
            secondaryCounter = i3 % 128
            val i4: Int = i3 % 2
            forwarded[1] = semanticsPropertyReceiver as SemanticsPropertyReceiver
            if (i4 == 0) {
                dispatch(forwarded, -1559109605, 1559109605, System.identityHashCode(lambda))
                val unit: Unit = Unit
                throw NullPointerException()
            }
            dispatch(forwarded, -1559109605, 1559109605, System.identityHashCode(lambda))
            // Returning Unit lets invoke's cast to Unit hold on this path.
            return Unit
        }

        /**
         * The measurer must also implement DesignInfoProvider; otherwise the cast below throws a
         * ClassCastException before ICustomTabsCallback runs.
         */
        private fun attachDesignInfo(args: Array<out Any?>): Any? {
            val lambda = args[0] as WelcomeTextHolderConstraintLayout5
            val receiver = args[1] as SemanticsPropertyReceiver
            val zero: Int = 2 % 2
            val i1: Int = primaryCounter
            val i2: Int = (i1 and 0x1a) + (i1 or 0x1a) - 1
            secondaryCounter = i2 % 128
            val i3: Int = i2 % 2
            ICustomTabsCallback(receiver, lambda.measurer as DesignInfoProvider)
            val i4: Int = secondaryCounter
            val i5: Int = (((i4 xor 0x6d) or (i4 and 0x6d)) shl 1) -
                (-((i4.inv() and 0x6d) or (i4 and 0x6d.inv()))).inv() - 1
            primaryCounter = i5 % 128
            val i6: Int = i5 % 2
            // Returns null; no result from ICustomTabsCallback is kept.
            return null
        }
    }
}
