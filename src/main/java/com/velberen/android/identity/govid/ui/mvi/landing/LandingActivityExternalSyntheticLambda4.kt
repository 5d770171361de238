package com.velberen.android.identity.govid.ui.mvi.landing

import android.view.View
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType

class LandingActivityExternalSyntheticLambda4(private val activity: LandingActivity, private val documentType: DocumentType?) :
    View.OnClickListener {
    override fun onClick(view: View) {
        dispatch(arrayOf<Any?>(this, view), 1680044473, -1680044473, System.identityHashCode(this))
    }

    companion object {
        // Counter bookkeeping.
        @JvmStatic
        private var seed: Int = 0
        @JvmStatic
        private var state: Int = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, inverseKey: Int, salt: Int): Any? = execute(args)

        @JvmStatic
        private fun execute(args: Array<Any?>): Any? {
            val forwarded = arrayOfNulls<Any>(2)
            val lambda = args[0] as LandingActivityExternalSyntheticLambda4
            val view = args[1] as View?
            val i = 2 % 2
            // -2 - x.inv() equals x - 1, so i1 is state + 79; with state at 1, seed becomes 80.
            val i1 = -2 - (state + 80).inv()
            seed = i1 % 128
            val i2 = i1 % 2
            forwarded[0] = lambda.activity
            forwarded[1] = lambda.documentType
            // The value LandingActivity.dispatch returns is dropped.
            LandingActivity.dispatch(forwarded, 1240131570, -1240131563, System.currentTimeMillis().toInt())
            // By the same identity i3 is seed + 109, so from seed 80 it is 189 and state becomes
            // 61; the next click then gives seed 140 % 128 = 12.
            val i3 = -2 - (seed + 110).inv()
            state = i3 % 128
            val i4 = i3 % 2
            return null
        }
    }
}
