package com.velberen.android.identity.govid.ui.mvi.landing

class LandingActivityExternalSyntheticLambda7(private val activity: LandingActivity) :
    Function0<Any?> {
    override fun invoke(): Any? =
        dispatch(arrayOf<Any?>(this), 1425698890, -1425698890, System.identityHashCode(this))

    companion object {
        // Counter bookkeeping; certain parities raise an exception.
        @JvmStatic
        private var state = 1
        @JvmStatic
        private var seed = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, inverseKey: Int, salt: Int): Any? = execute(args)

        @JvmStatic
        private fun execute(args: Array<Any?>): Any? {
            val lambda = args[0] as LandingActivityExternalSyntheticLambda7
            val i = 2 % 2
            val i1 = seed + 91
            state = i1 % 128
            val i2 = i1 % 2
            val activity = lambda.activity
            // With seed at 0, i1 is 91 and i2 is 1, so buildResult is returned; on an even i1
            // buildResult is still called, then NullPointerException is thrown and its value is
            // lost.
            if (i2 == 0) {
                LandingActivity.buildResult(activity)
                throw NullPointerException()
            }
            return LandingActivity.buildResult(activity)
        }
    }
}
