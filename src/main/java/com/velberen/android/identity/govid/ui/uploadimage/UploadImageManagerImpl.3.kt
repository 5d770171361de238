/*
 * Uploads ID images and resolves the file id the data layer gives an image's bytes. The upload
 * path tags the request with the image type plus a decoded suffix and runs uploadImage inside
 * runWithStepUpConfig. The file id path hashes the bytes into a key, reuses the passed-in
 * FileIdInfo when its checksum matches, and otherwise asks the data layer. createDigest supplies
 * the MessageDigest, and decodeChars also produces its algorithm name.
 */
package com.velberen.android.identity.govid.ui.uploadimage

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.CroppingModeConfig
import com.velberen.android.identity.govid.common.internal.data.model.ImageData
import com.velberen.android.identity.govid.common.internal.data.model.ImageType
import com.velberen.android.identity.govid.common.internal.data.model.UploadImageResult
import com.velberen.android.identity.logging.extensions.ClassLogger
import java.security.MessageDigest
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope

// Part of UploadImageManagerImpl: the upload-with-command flow, the file id lookup
// for an image, and the digest used for that lookup.
class UploadImageManagerImpl(
    scope: CoroutineScope,
    private val dataLayer: DataLayer,
    private val dispatchers: IdentityDispatchers,
    private val logger: ClassLogger,
    private val croppingConfig: CroppingModeConfig,
    private val rawBytes: ByteArray,
) : UploadImageManager, CoroutineScope by scope {

    /**
     * The suppression covers the cast of runWithStepUpConfig's result to
     * Result<UploadImageResult>, which the compiler cannot check.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun uploadImageWithCommandFlow(
        wrapper: UploadWrapper,
        type: ImageType,
    ): Result<UploadImageResult> {
        val seed = (15325 - TextUtils.getOffsetBefore("", 0)).toChar()
        val first = 13 - (ViewConfiguration.getEdgeSlop() shr 16)
        val second = TextUtils.lastIndexOf("", '0', 0) + 221
        val out = arrayOfNulls<Any>(1)
        // decodeChars writes its String result into the first slot of out, which the next line
        // reads and interns.
        decodeChars(seed, first, second, out)
        // The tag joins the type's string form with the decoded suffix, so different image types
        // get different tags.
        val tag = "$type${(out[0] as String).intern()}"
        return runWithStepUpConfig(tag) { uploadImage(wrapper, type) } as Result<UploadImageResult>
    }

    private suspend fun getFileIdInfo(
        info: FileIdInfo?,
        data: ImageData,
        type: ImageType,
    ): Result<FileIdInfo> {
        // The key comes from the same bytes that would be sent to getFileId. If toKey yields null,
        // no cached info is reused and the data layer is always asked.
        val bytes = imageBytes(data, type)
        val key = toKey(bytes)
        // The known file id is reused only while it belongs to the same image content
        val cached = if (key != null && key == info?.checksum) info else null

        val prefixSeed = TextUtils.indexOf("", "").toChar()
        val prefixFirst = View.combineMeasuredStates(0, 0) + 12
        val prefixSecond = (ViewConfiguration.getFadingEdgeLength() shr 16) + 149
        val prefixOut = arrayOfNulls<Any>(1)
        decodeChars(prefixSeed, prefixFirst, prefixSecond, prefixOut)
        val prefix = (prefixOut[0] as String).intern()

        val infixSeed = (ViewConfiguration.getGlobalActionKeyTimeout().sign + 48586).toChar()
        val infixFirst = View.MeasureSpec.getMode(0) + 20
        val infixSecond = 161 - (ViewConfiguration.getScrollBarSize() shr 8)
        val infixOut = arrayOfNulls<Any>(1)
        decodeChars(infixSeed, infixFirst, infixSecond, infixOut)
        val infix = (infixOut[0] as String).intern()

        // Logs the key and the reused info between the decoded prefix and infix; cached prints as
        // null when nothing was reused.
        logger.debug("$prefix$key$infix$cached")
        if (cached != null) {
            return Result.Expected(cached)
        }

        // A new id is paired with the current key so a later call with the same content can reuse
        // it; an Unexpected result is returned as is.
        return when (val result = dataLayer.getFileId(bytes)) {
            is Result.Expected -> Result.Expected(FileIdInfo(key, result.value))
            is Result.Unexpected -> result
        }
    }

    companion object {
        /**
         * getInstance returns a new digest on each call, so callers never share digest state; it
         * throws NoSuchAlgorithmException if no provider supports the decoded name.
         */
        private fun createDigest(): MessageDigest {
            val seed = (1 - ViewConfiguration.getScrollFriction().sign.toInt()).toChar()
            val first = 7 - Color.argb(0, 0, 0, 0)
            val second = ExpandableListView.getPackedPositionForGroup(0).sign
            val out = arrayOfNulls<Any>(1)
            decodeChars(seed, first, second, out)
            return MessageDigest.getInstance((out[0] as String).intern())
        }
    }
}
