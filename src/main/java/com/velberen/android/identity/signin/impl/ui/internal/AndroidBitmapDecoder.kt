/*
 * Decodes an image file into a Bitmap by handing its canonical path to an instrumented
 * BitmapFactory decodeFile call.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import android.graphics.Bitmap
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import java.io.File

class AndroidBitmapDecoder : BitmapDecoder {
    override fun decode(file: File): Bitmap {
        return BitmapFactoryInstrumentation.decodeFile(file.canonicalPath)

}
}
