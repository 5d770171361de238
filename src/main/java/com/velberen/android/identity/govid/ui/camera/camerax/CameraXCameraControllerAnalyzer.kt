/*
 * Receives each camera frame from CameraX image analysis and hands it, with the stored function
 * and controller, to CameraXCameraController.dispatch. analyze packs itself and the frame into an
 * array, dispatch passes that array to execute, and execute unpacks it and makes the controller
 * call. The counters sit in the companion object and are shared by every instance.
 */
package com.velberen.android.identity.govid.ui.camera.camerax

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

class CameraXCameraControllerAnalyzer(
    private val function: Function1<*, *>,
    private val controller: CameraXCameraController
) : ImageAnalysis.Analyzer {
    companion object {
        private var lastIndex: Int = 0
        private var dispatchCount: Int = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, check: Int, seed: Int): Any? {
            return execute(args)
        }

        // The counters always yield the non-throwing branches.
        private fun execute(args: Array<Any?>): Any? {
            val analyzer = args[0] as CameraXCameraControllerAnalyzer
            val proxy = args[1] as ImageProxy
            // dispatchCount starts at 1 and is never changed here, so sum is 46, which is even;
            // lastIndex becomes 46 and control skips to the call below.
            val sum = dispatchCount + 45
            lastIndex = sum % 128
            if (sum % 2 != 0) {
                CameraXCameraController.dispatch(
                    arrayOf<Any?>(analyzer.function, analyzer.controller, proxy),
                    -266584584, 266584584, System.currentTimeMillis().toInt()
                )
                throw NullPointerException()
            }
            CameraXCameraController.dispatch(
                arrayOf<Any?>(analyzer.function, analyzer.controller, proxy),
                -266584584, 266584584, System.currentTimeMillis().toInt()
            )
            // next is 1 + 97 = 98, which is even, so execute returns null after one controller
            // call.
            val next = dispatchCount + 97
            lastIndex = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }
    }

    override fun analyze(proxy: ImageProxy) {
        dispatch(arrayOf<Any?>(this, proxy), -1015995557, 1015995557, System.identityHashCode(this))
    }
}
