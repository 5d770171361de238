package com.velberen.android.identity.govid.ui.camera

import android.graphics.Bitmap
import android.graphics.Matrix
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.ui.utils.OpenCvLoader
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import org.opencv.core.Size

/** The bitmap helpers of the frame analyzers and readers (its lambdas name the members below). */
class OpenCvImageUtils(
    private val openCvLoader: OpenCvLoader,
    private val errorHandler: ErrorHandler,
    private val logger: IdentityLogger
) {
    companion object {
        @JvmStatic
        fun createLogger(utils: OpenCvImageUtils): ClassLogger = utils.logger.classLogger(OpenCvImageUtils::class)

        @JvmStatic
        fun createBlankBitmap(size: Size): Bitmap =
            Bitmap.createBitmap(size.width.toInt(), size.height.toInt(), Bitmap.Config.ARGB_8888)

        @JvmStatic
        fun transformBitmap(bitmap: Bitmap, x: Int, y: Int, width: Int, height: Int, matrix: Matrix): Bitmap =
            Bitmap.createBitmap(bitmap, x, y, width, height, matrix, true)

        @JvmStatic
        fun scaleBitmap(bitmap: Bitmap, scale: Double): Bitmap =
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)

        @JvmStatic
        fun createMatrix(): Matrix = Matrix()
    }
}
