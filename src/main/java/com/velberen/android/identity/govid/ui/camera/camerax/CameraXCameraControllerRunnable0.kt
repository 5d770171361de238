/*
 * A Runnable that holds a controller, future, lens position, function, scale type and index, and
 * on run forwards all six to CameraXCameraController.dispatch, with the index also passed as the
 * last dispatch parameter. run wraps the runnable in an array, dispatch passes the array on, and
 * execute unpacks the fields. The companion counters are shared by every instance, so each run
 * changes what the next run sees.
 */
package com.velberen.android.identity.govid.ui.camera.camerax

import com.velberen.android.identity.govid.common.internal.data.model.camera.LensPosition
import com.velberen.android.identity.govid.common.internal.data.model.camera.ScaleType
import com.google.common.util.concurrent.ListenableFuture

class CameraXCameraControllerRunnable0(
    private val controller: CameraXCameraController,
    private val future: ListenableFuture<*>,
    private val position: LensPosition,
    private val function: Function1<*, *>,
    private val scaleType: ScaleType,
    private val index: Int
) : Runnable {
    override fun run() {
        dispatch(arrayOf<Any?>(this), 1408850795, -1408850795, System.identityHashCode(this))
    }

    companion object {
        private var lastIndex: Int = 0
        private var dispatchCount: Int = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, check: Int, seed: Int): Any? {
            return execute(args)
        }

        // The counters always yield the non-throwing branches.
        private fun execute(args: Array<Any?>): Any? {
            val runnable = args[0] as CameraXCameraControllerRunnable0
            // On the first run, sum is 56, lastIndex is 56 and next is 119, so dispatchCount
            // becomes 119. dispatchCount stays odd, so sum is always even and next, which is
            // lastIndex plus 63, is always odd.
            val sum = dispatchCount + 55
            lastIndex = sum % 128
            if (sum % 2 == 0) {
                val next = lastIndex + 63
                dispatchCount = next % 128
                CameraXCameraController.dispatch(
                    arrayOf<Any?>(
                        runnable.controller, runnable.future, runnable.position,
                        runnable.function, runnable.scaleType, runnable.index
                    ),
                    1063161753, -1063161752, runnable.index
                )
                if (next % 2 == 0) {
                    49 / 0
                }
                return null
            }
            throw NullPointerException()
        }
    }
}
