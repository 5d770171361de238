/*
 * Lays out a portrait document-capture camera screen on top of DocCameraActivity. render forwards
 * each view state to onStateChanged. Once both the camera picture resolution and the alignment
 * guide rectangle are known, onStateChanged rebuilds a DynamicPortraitGuideBox, stores its
 * threshold in playbackInfo and sets side margins on the guide's parent. adjustBottomViews
 * re-anchors the bottom, top and extra views below or above the search view, depending on how much
 * room is left under it, and then sets the search view's dimension ratio from a decoded string.
 * The companion decoder turns packed integer pairs into text through a block cipher whose key
 * transform and round steps are methods resolved by reflection.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

import android.content.Context
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velberen.android.identity.govid.common.internal.data.model.Rect
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution
import com.velberen.android.identity.govid.ui.R
import com.velberen.android.identity.govid.ui.camera.document.DynamicPortraitGuideBox
import com.velberen.android.identity.govid.ui.camera.document.computeScaledThreshold
import com.velberen.android.identity.govid.ui.camera.document.computeThreshold
import com.velberen.gravity.utils.extensions.resolveResourceId
import java.lang.reflect.Method
import cipher.BlockCipherState
import cipher.MethodCache

class PortraitDocCameraActivity : DocCameraActivity() {

    override fun render(state: DocCameraViewState) {
        // Every state goes through onStateChanged, so the guide box is refreshed on each render.
        onStateChanged(state as DocCameraViewState)
    }

    override fun adjustBottomViews() {
        super.adjustBottomViews()

        // A zero height means the search view has not been measured yet, so re-anchoring waits for
        // a pass where it has a real height.
        if (searchView.height > 0) {
            // A view is shifted only when there is room for it below the search view.
            val spaceBelow: Int = (searchView.parent as ConstraintLayout).height - searchView.bottom

            // Bottom view
            bottomView?.let { bottomView ->
                val shiftView = (spaceBelow > bottomView.height)
                // When there is room, the bottom view is pinned under ICustomTabsServiceStubProxy;
                // otherwise its top constraint is cleared and it hangs from that view's bottom
                // with a themed margin. Example: a parent 1000 px tall with the search view's
                // bottom at 700 gives spaceBelow 300, so a 200 px bottom view shifts and a 400 px
                // one does not.
                val topToSet = if (shiftView) {
                    R.id.ICustomTabsServiceStubProxy
                } else {
                    ConstraintLayout.LayoutParams.UNSET
                }

                val bottomToSet = if (shiftView) {
                    0
                } else {
                    R.id.ICustomTabsServiceStubProxy
                }

                val marginBottom = if (shiftView) {
                    0
                } else {
                    // The margin comes from the ParcelableVolumeInfo theme attribute through
                    // resolveResourceId.
                    resolveResourceId(com.velberen.gravity.primitives.R.attr.ParcelableVolumeInfo).toInt()
                }

                // Layout params are reassigned only when the top anchor changes, because assigning
                // them requests a new layout. Comparing topToBottom alone is enough, since
                // topToSet differs between the two cases.
                if ((bottomView.layoutParams as ConstraintLayout.LayoutParams).topToBottom != topToSet) {
                    (bottomView.layoutParams as ConstraintLayout.LayoutParams).let { layoutParam ->
                        layoutParam.topToBottom = topToSet
                        layoutParam.bottomToBottom = bottomToSet
                        layoutParam.bottomMargin = marginBottom
                        bottomView.layoutParams = layoutParam
                    }
                }
            }

            // Top view
            topView?.let { topView ->
                val shiftView = (spaceBelow > topView.height)
                val topToSet = if (shiftView) {
                    R.id.ICustomTabsServiceStubProxy
                } else {
                    ConstraintLayout.LayoutParams.UNSET
                }

                val bottomToSet = if (shiftView) {
                    ConstraintLayout.LayoutParams.UNSET
                } else {
                    R.id.ICustomTabsServiceStubProxy
                }

                // The extra view follows the top view: it uses MediaDescriptionCompatApi23Builder
                // by default and ICustomTabsServiceStubProxy when the top view shifts.
                var extraAnchorToSet: Int = R.id.MediaDescriptionCompatApi23Builder
                if (shiftView) {
                    extraAnchorToSet = R.id.ICustomTabsServiceStubProxy
                }

                // Enter and exit animations are picked for the current placement on every pass,
                // even when the constraints below are left unchanged.
                setEnterAnimation(if (shiftView) R.anim.CoroutineDebuggingKt else R.anim.ICustomTabsCallbackStub)
                setExitAnimation(if (!shiftView) R.anim.ICustomTabsServiceStub else R.anim.a)

                if ((topView.layoutParams as ConstraintLayout.LayoutParams).topToBottom != topToSet) {
                    (topView.layoutParams as ConstraintLayout.LayoutParams).let { layoutParams ->
                        layoutParams.topToBottom = topToSet
                        layoutParams.bottomToBottom = bottomToSet
                        topView.layoutParams = layoutParams

                        // Shift other views to match.
                        extraView?.let { extraView ->
                            (extraView.layoutParams as ConstraintLayout.LayoutParams).let { layoutParams ->
                                layoutParams.bottomToBottom = extraAnchorToSet
                                extraView.layoutParams = layoutParams
                            }
                        }
                    }
                }
            }
        }

        val searchParams = searchView.layoutParams as ConstraintLayout.LayoutParams
        // The length handed to decryptString is the host app's target SDK version minus 32, read
        // through ActivityThread.currentApplication. The decoded, interned string becomes the
        // search view's dimension ratio.
        val valueLength = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 32
        val valueOut = arrayOfNulls<Any>(1)
        decryptString(valueLength, intArrayOf(875057668, -1252097421), valueOut)
        searchParams.dimensionRatio = (valueOut[0] as String).intern()
    }

    override fun onStateChanged(state: DocCameraViewState) {
        super.onStateChanged(state)

        val pictureResolution = state.cameraPictureResolution
        val guideBox = state.alignmentGuideRect

        // Either value may be null; until both are present, the previous guide layout stays as it
        // is.
        if (pictureResolution != null && guideBox != null) {
            updateGuideBox(pictureResolution, guideBox)
        }
    }

    private fun updateGuideBox(resolution: Resolution, rect: Rect) {
        val portraitGuideBox = DynamicPortraitGuideBox(resolution, rect)

        // The threshold is stored in playbackInfo.scale, and the inverse is then derived from that
        // same scale.
        val scale = portraitGuideBox.computeThreshold()
        playbackInfo.scale = scale
        val inverseScale = portraitGuideBox.computeScaledThreshold(scale)

        val currentApplication: Method = Class.forName("android.app.ActivityThread").getMethod("currentApplication")
        // The message length is the code point at index 16 of a string resource, minus 14. The
        // decoded text is logged verbosely together with the box, the scale and the inverse scale.
        val messageLength = (currentApplication.invoke(null) as Context).applicationContext.resources
            .getString(2132020270).substring(16, 18).codePointAt(0) - 14
        val messageOut = arrayOfNulls<Any>(1)
        decryptString(messageLength, intArrayOf(), messageOut)
        logger().verbose((messageOut[0] as String).intern(), portraitGuideBox, scale, inverseScale)

        // If guideView or its parent is missing, every step below does nothing because of the
        // null-safe calls.
        val parentViewGroup = guideView?.parent as ViewGroup?
        val guideViewParams = parentViewGroup?.layoutParams as ConstraintLayout.LayoutParams?
        val aspectRatio: Double = rect.aspect()
        // Start and end margins are equal. For example, aspect 1.5 and inverse scale 40 give 60 px
        // on each side, with any fraction dropped by toInt.
        guideViewParams?.marginStart = (aspectRatio * inverseScale).toInt()
        guideViewParams?.marginEnd = (aspectRatio * inverseScale).toInt()
        // Reassigning the params makes the parent apply the new margins.
        parentViewGroup?.layoutParams = guideViewParams
    }

    companion object {
        private val nameBytes: ByteArray = byteArrayOf()
        /**
         * Each entry is passed through a reflectively resolved int-to-int method before use.
         * decryptString reads keys[16] and keys[17], so this array needs at least 18 entries.
         */
        private val cipherKey: IntArray = intArrayOf()

        // Decrypts the packed character data with a 16-round Feistel cipher and stores the result in out[0].
        private fun decryptString(length: Int, data: IntArray, out: Array<Any?>) {
            // state carries the block index and the left and right halves between this loop and
            // the reflectively invoked round and step methods.
            val state = BlockCipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            var transformedKeys = cipherKey
            val firstPass = IntArray(transformedKeys.size)
            for (index in transformedKeys.indices) {
                val key = transformedKeys[index]
                val value: Int
                try {
                    val args = arrayOf<Any?>(key)
                    // MethodCache.cached returns a method already resolved for this key. On a
                    // miss, the method is resolved from arguments computed by platform calls plus
                    // a name from decodeName, and it takes one int.
                    var method: Any? = MethodCache.cached(-1091570964)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val start = 16 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val count = 597 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val seed = (54783 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                        val zero: Byte = 0
                        method = MethodCache.resolve(start, count, seed, 1512481468, false,
                            decodeName(zero.toInt(), zero, zero.toInt()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    }
                    value = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception, so its cause is rethrown to surface
                    // the callee's own failure.
                    throw e.cause ?: e
                }
                firstPass[index] = value
            }
            transformedKeys = firstPass

            val size = transformedKeys.size
            val keys = IntArray(size)
            val source = cipherKey
            val secondPass = IntArray(source.size)
            for (index in source.indices) {
                val key = source[index]
                val value: Int
                try {
                    val args = arrayOf<Any?>(key)
                    var method: Any? = MethodCache.cached(-1091570964)
                    if (method == null) {
                        val start = 14 - ExpandableListView.getPackedPositionChild(0L)
                        val count = 645 - AndroidCharacter.getMirror('0').code
                        val seed = (KeyEvent.normalizeMetaState(0) + 54782).toChar()
                        val zero: Byte = 0
                        method = MethodCache.resolve(start, count, seed, 1512481468, false,
                            decodeName(zero.toInt(), zero, zero.toInt()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    }
                    value = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                secondPass[index] = value
            }
            // keys is sized from the first pass and filled from the second; both passes map each
            // cipherKey entry through the same cached method.
            System.arraycopy(secondPass, 0, keys, 0, size)

            // Each iteration decodes one block of two ints into four chars. The loop exits only
            // when state.index reaches data.size, and nothing in this method advances the index,
            // so the methods that receive state must do it. On exit, the output keeps the first
            // length chars.
            state.index = 0
            while (true) {
                if (state.index >= data.size) {
                    out[0] = String(chars, 0, length)
                    return
                }
                // Each int splits into a high and a low 16-bit char, and the chars are then
                // rejoined into the two 32-bit halves.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockCipherState.swapKeyOrder(keys)
                for (round in 0 until 16) {
                    // Each round XORs the left half with keys[round], mixes it, and passes the
                    // mixed value with state to a resolved four-argument method. That method's int
                    // result becomes the new right half, while the old right half becomes the
                    // left.
                    state.left = state.left xor keys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val value: Int
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method: Any? = MethodCache.cached(-359089511)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val start = 30 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                            val count = 1754 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            val maxVolume1 = AudioTrack.getMaxVolume()
                            val seed = (1 - (if (maxVolume1 > 0.0f) 1 else if (maxVolume1 == 0.0f) 0 else -1)).toChar()
                            val zero: Byte = 0
                            method = MethodCache.resolve(start, count, seed, 240249545, false,
                                decodeName(zero.toInt(), zero, zero + 5),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                }
                // Undoing the last round's swap and XORing with keys[16] and keys[17] finishes the
                // block before it is split back into four chars.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.swapKeyOrder(keys)
                // Chars are written from state.index * 2 onward, so each pair of input ints yields
                // four output chars, and chars, sized data.size * 2, fills in step with data.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    // The last resolved method for each block takes state twice, and its return
                    // value is not used.
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodCache.cached(-2047896294)
                    if (method == null) {
                        val start = 24 - (ViewConfiguration.getTouchSlop() shr 8)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val count = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 913
                        val maxVolume1 = AudioTrack.getMaxVolume()
                        val seed = (51743 - (if (maxVolume1 > 0.0f) 1 else if (maxVolume1 == 0.0f) 0 else -1)).toChar()
                        val zero: Byte = 0
                        method = MethodCache.resolve(start, count, seed, 1629930826, false,
                            decodeName(zero.toInt(), zero, zero.toInt() or 6),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Builds the name of a reflectively resolved method from nameBytes.
        private fun decodeName(lengthKey: Int, startKey: Byte, valueKey: Int): String {
            // The array holds 1 - 3 * lengthKey bytes. Each byte is the running value, which
            // starts at valueKey + 110 and drops by nameBytes at a position that starts at 4 - 2 *
            // startKey and moves up one per byte. With lengthKey 0, as every caller passes, the
            // array has one byte and the loop returns before reading nameBytes.
            var position = 3 - startKey * 2
            val source = nameBytes
            var value = valueKey + 110
            val scaled = lengthKey * 3
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            while (true) {
                position++
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // The String constructor with a high byte of 0 maps each byte to a char in
                    // 0..255 without charset decoding.
                    return java.lang.String(bytes, 0).toString()
                }
                value += -source[position]
                index = next
            }
        }
    }
}
