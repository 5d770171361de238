package com.velberen.credittracker.offer.ui.view

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.font.FontFamily
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velberen.credittracker.api.model.offers.Offer
import com.velberen.credittracker.offer.ui.viewmodel.OfferViewModel
import com.velberen.credittracker.offer.ui.viewmodel.component.OfferViewAction
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.data.manager.FeatureManager
import java.lang.reflect.Method
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import guard.DecodeState
import guard.MethodCache

object OfferBannerViewKt {
    private var charTable: CharArray? = null

    private var charKey: Long = 0L

    private val nameBytes: ByteArray = byteArrayOf()

    private var nameSeed: Int = 0

    private var decodeCounter: Int = 0

    private var decodeParity: Int = 0

    // Rolling counters updated along the composition path
    private var stepCounter: Int = 0

    private var stepCounterMirror: Int = 0

    private lateinit var bannerFontFamily: FontFamily

    // State of the decoder for the feature key checked by the lifecycle effect
    private val keyNameBytes: ByteArray? = byteArrayOf()

    private var keyDecodeCounter: Int = 0

    private var keyDecodeParity: Int = 1

    private var keyCharSalt: Int = 2064719486

    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun OfferBannerView(
        modifier: Modifier?,
        component: ComponentData,
        viewModel: OfferViewModel,
        composer: Composer,
        flags: Int,
        debugFlags: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1284581789)
        View.resolveSize(0, 0)
        ViewConfiguration.getScrollBarSize()
        SystemClock.elapsedRealtime()
        val defaultModifier = debugFlags and 1
        var modifier = modifier
        var dirty: Int
        if (defaultModifier != 0) {
            dirty = flags or 6
        } else if ((flags and 6) == 0) {
            val step = stepCounter + 15
            stepCounterMirror = step % 128
            dirty = (if (restartComposer.ArtificialStackFrames(modifier)) 4 else 2) or flags
        } else {
            val step = stepCounter + 75
            stepCounterMirror = step % 128
            dirty = flags
        }
        if ((debugFlags and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((flags and 0x30) == 0) {
            dirty = dirty or if (restartComposer.ICustomTabsCallbackStub(component)) 32 else 16
        }
        if ((debugFlags and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((flags and 0x180) == 0) {
            val step = stepCounterMirror + 53
            stepCounter = step % 128
            dirty = dirty or if (restartComposer.ICustomTabsCallbackStub(viewModel)) 256 else 128
        }
        if ((dirty and 0x93) == 146 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            if (defaultModifier != 0) {
                val step = stepCounterMirror + 103
                stepCounter = step % 128
                if (step % 2 != 0) {
                    val unusedModifier = Modifier
                    throw NullPointerException()
                }
                modifier = Modifier
            }
            val componentData = component.component
            val offer = componentData as Offer
            KeyEvent.getDeadChar(0, 0)
            TextUtils.lastIndexOf("", '0', 0, 0)
            ViewConfiguration.getWindowTouchSlop()
            val lifecycleOwner =
                restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner())
            val state = SnapshotStateKt.collectAsState(
                OfferViewModel.invokeMember(
                    arrayOf<Any?>(viewModel),
                    -1648522144,
                    1648522144,
                    System.identityHashCode(viewModel)
                ) as StateFlow<*>,
                null,
                restartComposer,
                0,
                1
            )
            val offerViewState = currentViewState(state)
            restartComposer.a(5004770)
            KeyEvent.getMaxKeyCode()
            TextUtils.lastIndexOf("", '0')
            View.MeasureSpec.makeMeasureSpec(0, 0)
            val modelChanged = restartComposer.ICustomTabsCallbackStub(viewModel)
            var remembered = restartComposer.rememberedValue()
            var needsUpdate = modelChanged
            if (!modelChanged) {
                val step = stepCounterMirror + 1
                stepCounter = step % 128
                if (step % 2 != 0) {
                    val empty = Composer.Empty
                    val fault = 56 / 0
                    needsUpdate = remembered !== empty == false
                } else {
                    needsUpdate = remembered === Composer.Empty
                }
            }
            if (needsUpdate) {
                remembered = viewModel::onAction
                restartComposer.updateRememberedValue(remembered)
            }
            val function = remembered as KFunction<*>
            restartComposer.ICustomTabsServiceStub()
            OfferBannerView(
                modifier,
                component,
                offerViewState,
                function as Function1<OfferViewAction, Unit>,
                restartComposer,
                dirty and 0x7e,
                0
            )
            handleViewState(currentViewState(state), component.listener)
            restartComposer.a(-1633490746)
            View.getDefaultSize(0, 0)
            ViewConfiguration.getFadingEdgeLength()
            MotionEvent.axisFromString("")
            val ownerChanged = restartComposer.ICustomTabsCallbackStub(lifecycleOwner)
            val offerChanged = restartComposer.ICustomTabsCallbackStub(offer)
            var result = restartComposer.rememberedValue()
            if ((ownerChanged or offerChanged) || result === Composer.Empty) {
                // Runs the offer block while resumed unless the feature flag is set
                val effect: suspend CoroutineScope.() -> Unit = {
                    val featureKey = decodeKeyString(
                        20 - TextUtils.lastIndexOf("", '0', 0, 0),
                        KeyEvent.keyCodeFromString("") + 20,
                        (ViewConfiguration.getEdgeSlop() shr 16) + 110,
                        charArrayOf(),
                        false
                    ).intern()
                    if (!FeatureManager.isEnabled(featureKey)) {
                        lifecycleOwner.lifecycle.repeatOnLifecycle(
                            Lifecycle.State.RESUMED,
                            `OfferBannerViewKt$OfferBannerView$2$1$1`(offer, null) as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
                result = effect
                restartComposer.updateRememberedValue(result)
            }
            val function2 = result as Function2<*, *, *>
            restartComposer.ICustomTabsServiceStub()
            EffectsKt.ICustomTabsCallback(lifecycleOwner, function2, restartComposer)
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { updatedComposer, _ ->
                OfferBannerView(modifier, component, viewModel, updatedComposer, flags or 1, debugFlags)
            }
        }
        val step = stepCounter + 5
        stepCounterMirror = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Decodes an obfuscated string through reflectively resolved helpers,
    // then rotates and optionally reverses the result.
    private fun decodeKeyString(
        length: Int,
        rotation: Int,
        offset: Int,
        chars: CharArray,
        reverse: Boolean
    ): String {
        val state = DecodeState()
        var decoded = CharArray(length)
        state.index = 0
        while (state.index < length) {
            state.current = chars[state.index]
            decoded[state.index] = (offset + state.current.code).toChar()
            val position = state.index
            val encoded = decoded[position]
            val salt = keyCharSalt
            val mapped = try {
                var method = MethodCache.get(-961311852)
                if (method == null) {
                    val zero: Byte = 0
                    method = MethodCache.resolve(
                        (android.os.Process.getGidForName("") + 1).toChar(),
                        21 - ExpandableListView.getPackedPositionType(0L),
                        2087 - View.MeasureSpec.getSize(0),
                        -1944602815,
                        false,
                        decodeMemberName(zero, zero, (zero + 1).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, encoded.code, salt) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decoded[position] = mapped
            try {
                var method = MethodCache.get(8963942)
                if (method == null) {
                    val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val zero: Byte = 0
                    method = MethodCache.resolve(
                        (1 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)).toChar(),
                        101 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                        TextUtils.getOffsetAfter("", 0) + 1222,
                        1244462003,
                        false,
                        decodeMemberName(zero, zero, zero.toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        if (rotation > 0) {
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(decoded, 0, copy, 0, length)
            System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
            val step = keyDecodeParity + 81
            keyDecodeCounter = step % 128
        }
        if (reverse) {
            val step = keyDecodeParity + 75
            keyDecodeCounter = step % 128
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = decoded[length - state.index - 1]
                try {
                    var method = MethodCache.get(8963942)
                    if (method == null) {
                        val trimmed = TextUtils.getTrimmedLength("")
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val zero: Byte = 0
                        method = MethodCache.resolve(
                            trimmed.toChar(),
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 102,
                            1222 - Color.argb(0, 0, 0, 0),
                            1244462003,
                            false,
                            decodeMemberName(zero, zero, zero.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            decoded = reversed
        }
        val text = String(decoded)
        val step = keyDecodeParity + 31
        keyDecodeCounter = step % 128
        return text
    }

    // Builds the name of a reflectively resolved helper from keyNameBytes
    private fun decodeMemberName(b: Byte, b1: Byte, s: Short): String {
        val bytes = keyNameBytes
        val last = b1 * 4
        var value = s * 2 + 65
        var position = 3 - b * 2
        val out = ByteArray(last + 1)
        var index: Int
        if (bytes == null) {
            index = 0
            value = position + value
        } else {
            index = 0
        }
        while (true) {
            out[index] = value.toByte()
            position++
            if (index == last) {
                return String(out, Charsets.ISO_8859_1)
            }
            index++
            value = bytes!![position] + value
        }
    }
}
