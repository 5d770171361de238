/*
 * Draws the icon for one navigation-bar item inside a Compose Box, choosing between a remote image
 * and a bundled drawable. When the decorator has an iconUrl, invoke calls renderNavItem, which
 * builds a Coil ImageLoader on RestClient's OkHttp client and shows an AsyncImage tinted by the
 * decorator's selected or unselected colour. The image model is either a value from
 * ImageViewFactory's local map or an ImageRequest that gains an SVG decoder when the URL matches a
 * string produced at runtime by decrypt. Without an iconUrl, the drawable iconRes is drawn through
 * Icon. The companion holds counters that every instance shares, and a block decoder whose helper
 * routines are found through MethodCache and named by methodName.
 */
package com.velberen.credittracker.navigation.ui

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.unit.Dp
import coil.ImageLoader
import coil.compose.AsyncImageKt
import coil.decode.Decoder
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.api.model.util.ImageViewFactory
import kotlin.text.StringsKt
import protection.BlockCipherState
import protection.MethodCache
import java.lang.reflect.Method

// Sub-composable that renders an individual nav-bar item's icon.
// Picks between a remote AsyncImage (when the decorator exposes a URL) and a
// local drawable resource. The remote image is tinted by the decorator's
// selected or unselected colour.
internal class NavPanelItemContent(
    private val decorator: NavPanelItemDecorator,
) : (BoxScope, Composer, Int) -> Unit {

    /**
     * Both branches hand the same arguments to renderNavItem. The surrounding arithmetic only
     * updates the shared companion counters, storing each value modulo 128.
     */
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // The parity of step decides which branch runs.
        val step = flowCountB + 17
        flowCountA = step % 128
        if (step % 2 != 0) {
            renderNavItem(scope, composer, changed)
            36 / 0
        } else {
            renderNavItem(scope, composer, changed)
        }
        val tick = flowCountB + 57
        flowCountA = tick % 128
    }

    /**
     * Checks Compose's skip condition first and then emits one replaceable group: the remote-image
     * group or the local-icon group. Every startReplaceableGroup here must be matched by an
     * endReplaceableGroup in the same order, or the composer's slot table goes out of step.
     */
    private fun renderNavItem(scope: BoxScope, composer: Composer, changed: Int) {
        val step = flowCountB + 97
        flowCountA = step % 128
        // In the even-step branch the low bits of changed are tested. For example, changed = 16
        // gives 16 and 0x11 = 16, so unchanged is true, while changed = 17 gives 17 and it is
        // false.
        val unchanged = if (step % 2 != 0) {
            ViewConfiguration.getMaximumDrawingCacheSize()
            (changed and 0x25) == 48
        } else {
            ViewConfiguration.getMaximumDrawingCacheSize()
            (changed and 0x11) == 16
        }
        // When the inputs are unchanged and the composer allows skipping, skipToGroupEnd keeps the
        // previous output and nothing is redrawn.
        if (unchanged && composer.skipping) {
            val skipStep = flowCountA + 77
            flowCountB = skipStep % 128
            composer.skipToGroupEnd()
            if (skipStep % 2 == 0) {
                throw NullPointerException()
            }
            return
        }

        // The remote path's group starts here and is closed at the end of this branch, after
        // AsyncImage.
        if (decorator.iconUrl != null) {
            composer.startReplaceableGroup(-1172244245)
            TextUtils.getOffsetBefore("", 0)
            // Despite its name, url holds the decorator's contentDescription; it is passed as
            // AsyncImage's second argument.
            val url = decorator.contentDescription
            val localContext = AndroidCompositionLocals_androidKt.getLocalContext() as CompositionLocal<Context>
            ImageFormat.getBitsPerPixel(0)
            // consume reads LocalContext at this point in the composition, so the loader is tied
            // to the current Android context.
            val resolvedContext = composer.consume(localContext)
            // A fresh ImageLoader is built on every pass through this branch. It uses the client
            // from RestClient.getClient(), so image fetches go through that client's
            // configuration.
            val loaderBuilder = ImageLoader.Builder(resolvedContext)
            val client = RestClient.getClient()
            loaderBuilder.okHttpClient(client)
            val imageLoader = loaderBuilder.build()
            val effectiveUrl: Any?
            composer.startReplaceableGroup(1624766987)
            TextUtils.getOffsetBefore("", 0)
            // A URL found in ImageViewFactory's local map is replaced by the mapped value, and no
            // network request is built for it.
            val isLocal = ImageViewFactory.Companion.isInLocalMap(decorator.iconUrl)
            if (isLocal) {
                val localImage = ImageViewFactory.Companion.getLocalImageMap()[decorator.iconUrl]
                effectiveUrl = localImage
            } else {
                val ctx2 = AndroidCompositionLocals_androidKt.getLocalContext() as CompositionLocal<Context>
                KeyEvent.normalizeMetaState(0)
                val requestContext = composer.consume(ctx2)
                // Any other URL becomes the data of a new ImageRequest, built with the same
                // LocalContext.
                val requestBuilder = ImageRequest.Builder(requestContext).data(decorator.iconUrl)
                val iconUrl = decorator.iconUrl
                // decrypt keeps the first suffixLength of the data.size * 2 = 4 chars it decodes
                // from the two ints below, so this value must not exceed 4.
                val suffixLength = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 4
                val encodedSuffix = intArrayOf(1867963337, -1422276269)
                val decodedSuffix = arrayOfNulls<Any>(1)
                // decrypt writes its result into decodedSuffix[0], which is read back as a String
                // on the next line.
                decrypt(suffixLength, encodedSuffix, decodedSuffix)
                // StringsKt.ArtificialStackFrames compares the icon URL with the decoded string,
                // with false, 2 and null as its remaining arguments. Its Boolean result decides
                // whether the SVG decoder is attached.
                val isSvg = StringsKt.ArtificialStackFrames(iconUrl, (decodedSuffix[0] as String).intern(), false, 2, null)
                if (isSvg) {
                    // The SVG decoder factory is set on this request only, so other images the
                    // loader handles keep its default decoders.
                    val svgDecoder: Decoder.Factory = SvgDecoder.Factory()
                    requestBuilder.decoderFactory(svgDecoder)
                    val svgStep = flowCountA + 11
                    flowCountB = svgStep % 128
                }
                effectiveUrl = requestBuilder.build()
            }
            composer.endReplaceableGroup()
            // Both the error and the fallback painter use the bundled iconRes, so a failed load or
            // a null model still shows the local icon.
            val errorPainter = PainterResources_androidKt.painterResource(decorator.iconRes, composer, 0)
            val fallbackPainter = PainterResources_androidKt.painterResource(decorator.iconRes, composer, 0)
            val resolvedContentScale = ContentScale.Companion.ICustomTabsCallbackStub()
            val resolvedAlignment = Alignment.Companion.ArtificialStackFrames()
            val colorRes: Int
            // Each selection state opens its own group key around colorResource; the shared
            // endReplaceableGroup after the lookup closes whichever one was opened.
            if (decorator.isSelected) {
                composer.startReplaceableGroup(1624797170)
                ViewConfiguration.getKeyRepeatDelay()
                colorRes = decorator.selectedColorRes
            } else {
                composer.startReplaceableGroup(1624798804)
                KeyEvent.normalizeMetaState(0)
                colorRes = decorator.unselectedColorRes
            }
            val colorValue = ColorResources_androidKt.colorResource(colorRes, composer)
            composer.endReplaceableGroup()
            // The resulting ColorFilter is passed in AsyncImage's colorFilter position, so the
            // remote icon is tinted with the colour chosen above.
            val tintColor = ColorFilter.Companion.ICustomTabsCallbackStub(colorValue)
            // The local path builds the same modifier chain with the same Dp(24) and Dp(4)
            // arguments, so both kinds of icon take the same space.
            val resolvedModifier = PaddingKt.ArtificialStackFrames(
                SizeKt.ICustomTabsServiceStub(Modifier.Companion, Dp(24.0f)),
                0.0f, 0.0f, 0.0f, Dp(4.0f), 7
            )
            // The trailing integers are Compose change and default masks that go with this
            // argument list. They must be kept in step if any argument is added or removed.
            AsyncImageKt.AsyncImage(
                effectiveUrl, url, imageLoader, resolvedModifier, null, errorPainter, fallbackPainter, null, null, null,
                resolvedAlignment, resolvedContentScale, 0.0f, tintColor, 0, composer, 2362368, 54, 21392
            )
            composer.endReplaceableGroup()
        } else {
            // With no URL, the bundled drawable is drawn in its own group. No selection tint is
            // applied here.
            composer.startReplaceableGroup(-1170516770)
            SystemClock.elapsedRealtimeNanos()
            val localPainter = PainterResources_androidKt.painterResource(decorator.iconRes, composer, 0)
            val description = decorator.contentDescription
            val modifier = PaddingKt.ArtificialStackFrames(
                SizeKt.ICustomTabsServiceStub(Modifier.Companion, Dp(24.0f)),
                0.0f, 0.0f, 0.0f, Dp(4.0f), 7
            )
            IconKt.Icon(localPainter, description, modifier, 0L, composer, 392, 8)
            composer.endReplaceableGroup()
        }
    }

    /**
     * These fields are shared by all NavPanelItemContent instances and are rewritten on every
     * render and every decrypt call.
     */
    companion object {
        /**
         * nameBytes is the table methodName reads from when it needs more than one byte.
         */
        private val nameBytes = byteArrayOf()
        private val nameSeed = 12
        private var cipherCountA = 0
        private var cipherCountB = 1
        private var flowCountA = 0
        private var flowCountB = 1
        /**
         * Both key-preparation passes in decrypt start from cipherKey.
         */
        private val cipherKey = intArrayOf()

        // Decodes an encrypted string: each pair of ints is one 64-bit block run
        // through 16 Feistel rounds, with helper routines resolved by reflection.
        private fun decrypt(length: Int, data: IntArray, out: Array<Any?>) {
            // state carries index, left and right. The same object is handed to the helpers
            // invoked through reflection, which read and change it.
            val state = BlockCipherState()
            val block = CharArray(4)
            // Each input int yields two 16-bit chars, so two ints decode to four chars.
            val chars = CharArray(data.size * 2)
            var key = cipherKey
            val step = cipherCountA + 95
            cipherCountB = step % 128
            val firstPass = IntArray(key.size)
            // Each key int is mapped through the helper cached under id -1091570964. If the cache
            // has no entry for that id, the helper is resolved once with the computed arguments.
            for (i in key.indices) {
                firstPass[i] = try {
                    var method = MethodCache.lookup(-1091570964)
                    if (method == null) {
                        val gid = Process.getGidForName("") + 16
                        val cpuTime = Process.getElapsedCpuTime()
                        val offset = 598 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
                        val salt = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 54782).toChar()
                        method = MethodCache.resolve(
                            gid, offset, salt, 1512481468, false,
                            methodName(0, 0, 0), arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, key[i]) as Int
                } catch (e: Throwable) {
                    // Reflective calls wrap the helper's own exception, so the underlying cause is
                    // rethrown in place of the wrapper.
                    throw e.cause ?: e
                }
            }
            key = firstPass

            val keySize = key.size
            val roundKey = IntArray(keySize)
            var source = cipherKey
            val secondPass = IntArray(source.size)
            // This pass maps cipherKey through the same helper again, and its output is copied
            // into roundKey, whose length is set by keySize.
            for (i in source.indices) {
                secondPass[i] = try {
                    var method = MethodCache.lookup(-1091570964)
                    if (method == null) {
                        val gid = 15 - KeyEvent.keyCodeFromString("")
                        val offset = View.combineMeasuredStates(0, 0) + 597
                        val salt = (54782 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                        method = MethodCache.resolve(
                            gid, offset, salt, 1512481468, false,
                            methodName(0, 0, 0), arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, source[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            source = secondPass
            System.arraycopy(source, 0, roundKey, 0, keySize)

            state.index = 0
            // data is read two ints at a time, so its size must be even. Nothing in this loop body
            // changes state.index; the loop depends on the call at the end of each block to move
            // it on.
            while (state.index < data.size) {
                // Each int is split into its high and low 16-bit chars and rebuilt into one half.
                // For example, 0x00010002 gives chars 1 and 2, and left = (1 shl 16) + 2 = 65538.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // permuteKey changes roundKey in place before and after each block, so the round
                // keys differ from block to block and the order of blocks matters.
                BlockCipherState.permuteKey(roundKey)
                var round = 0
                // Sixteen rounds: left is XORed with that round's key and passed through
                // roundFunction, the helper combines the result with state, then right moves to
                // left and the result becomes the new right.
                while (round < 16) {
                    val mix = cipherCountB + 27
                    cipherCountA = mix % 128
                    state.left = state.left xor roundKey[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val result = try {
                        var method = MethodCache.lookup(-359089511)
                        if (method == null) {
                            val gid = (ViewConfiguration.getPressedStateDuration() shr 16) + 29
                            val offset = TextUtils.lastIndexOf("", '0', 0, 0) + 1755
                            val salt = (Color.rgb(0, 0, 0) + 16777216).toChar()
                            method = MethodCache.resolve(
                                gid, offset, salt, 240249545, false,
                                methodName(0, 0, 5),
                                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                    round++
                    val tick = cipherCountA + 49
                    cipherCountB = tick % 128
                }
                // The last round's swap is undone and the halves are XORed with roundKey[16] and
                // roundKey[17], so roundKey needs at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKey[16]
                state.left = state.left xor roundKey[17]
                // ushr keeps the high chars unsigned when each half is split back into two chars.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.permuteKey(roundKey)
                // The four chars go to index * 2 through index * 2 + 3, because index counts ints
                // and each int gives two chars.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    var method = MethodCache.lookup(-2047896294)
                    if (method == null) {
                        val gid = 24 - (Process.myPid() shr 22)
                        val offset = Color.alpha(0) + 914
                        val salt = ((KeyEvent.getMaxKeyCode() shr 16) + 51742).toChar()
                        method = MethodCache.resolve(
                            gid, offset, salt, 1629930826, false,
                            methodName(0, 0, 6), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars become the String. A length greater than chars.size
            // makes the String constructor throw.
            out[0] = String(chars, 0, length)
        }

        // Builds the name of a reflectively resolved helper method.
        private fun methodName(seed: Short, offset: Byte, base: Byte): String {
            // The output holds 1 - seed * 3 bytes, each a running sum that starts at base + 110.
            // With seed 0 the size is 1, so the loop returns after one byte without reading
            // nameBytes.
            var index = 3 - offset * 4
            var value = base + 110
            val size = 1 - seed * 3
            val source = nameBytes
            val result = ByteArray(size)
            var count = 0
            while (true) {
                index++
                result[count] = value.toByte()
                if (++count == size) {
                    return String(CharArray(size) { (result[it].toInt() and 0xff).toChar() })
                }
                // For longer names, each following byte adds the next nameBytes entry to the
                // running value.
                value = source[index] + value
            }
        }
    }
}
