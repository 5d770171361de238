/*
 * Drives a contactless card-read animation: send maps each AnimationEvent to frame segments on the
 * pausable Lottie view, chains an intro segment into a loop through end callbacks, and pushes the
 * event into an unbounded channel that events exposes as a Flow. lastAnimation drops repeats of
 * the current event, and every accepted event first clears the listeners left by the previous one.
 * The segment presets live in the companion. Their debug texts are produced at class load by two
 * character decoders that call reflectively loaded helpers, using keys that the companion init
 * sets before any preset is built. A second group of public methods drives a plain
 * LottieAnimationView directly with the same presets and emits no events.
 */
package com.velberen.android.identity.contactless.ui

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.velberen.android.identity.contactless.R
import com.velberen.android.identity.logging.IdentityLogger

import java.lang.reflect.Method

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

import decoder.KeyedDecodeState
import decoder.MethodCache
import decoder.ShiftDecodeState

/**
 * Only animationViewShowVariant plays anything through send; lottieAnimationView is used once, in
 * init, and is not kept as a property.
 */
internal class ContactlessAnimationV3Controller(
    private val logger: IdentityLogger,
    lottieAnimationView: LottieAnimationView,
    private val animationViewShowVariant: PausableLottieAnimationView
) : ContactlessAnimationController {

    /**
     * Frame range for one segment; replace turns looping on, through setLooping in playSegment and
     * an infinite repeatCount in playOn. For example (0, 600, true) keeps replaying frames 0–600
     * until listeners or the next event change it.
     */
    data class AnimationDetails(val startFrame: Int, val endFrame: Int, val replace: Boolean)

    /**
     * Pairs a debug text with an optional segment; when animationDetails is null, both
     * playAnimationSet and playOn only log and play nothing.
     */
    data class CardReadAnimationSet(
        // Debug and logging message.
        val log: String,

        val animationDetails: AnimationDetails?
    )

    // All animations that dynamically consist of multiple animation blocks
    data class CompleteReadyAnimationSet(
        val seed: Int,
        val readyInitialAnimations: CardReadAnimationSet? = null,
        val readyDetectedAnimations: CardReadAnimationSet? = null,
        val loop: Boolean
    )

    /**
     * Last event accepted by send; it is never cleared, so the same event can replay only after a
     * different one has been sent in between.
     */
    private var lastAnimation: AnimationEvent? = null

    /**
     * Unlimited capacity lets emit use trySend without suspending or dropping events while the
     * channel is open, even before anyone collects.
     */
    private val channel = Channel<AnimationEvent>(capacity = Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each event to only one collector, so several collectors share the events
     * rather than each seeing all of them.
     */
    override val events: Flow<AnimationEvent> = channel.receiveAsFlow()

    init {
        // Hidden at construction because all playback goes to animationViewShowVariant.
        lottieAnimationView.visibility = View.INVISIBLE
    }

    override fun send(event: AnimationEvent) {
        // A repeat of the current event returns before listeners are touched, so a running loop is
        // not restarted.
        if (lastAnimation == event) {
            return
        }
        // Clearing first stops end or cycle callbacks of the previous event from starting its
        // segments or emitting its event after the switch.
        animationViewShowVariant.clearAnimationListeners()
        lastAnimation = event
        when (event) {
            // The intro (frames 0–200) plays once, and its end callback swaps in the looping
            // 200–561 segment; the event is emitted from the loop's cycle-end callback, not when
            // the intro starts.
            AnimationEvent.VARIANT_READY_INITIAL -> {
                animationViewShowVariant.setAnimation(R.raw.a)
                playAnimationSet(variantReadyIntro, AnimationEvent.VARIANT_READY_INITIAL)
                animationViewShowVariant.animationView.doOnAnimationEnd {
                    // Cleared inside the callback so this end listener does not fire again for the
                    // loop segment.
                    animationViewShowVariant.clearAnimationListeners()
                    playAnimationSet(variantReadyLoop, AnimationEvent.VARIANT_READY_INITIAL)
                    animationViewShowVariant.animationView.doOnAnimationCycleEnd {
                        emit(AnimationEvent.VARIANT_READY_INITIAL)
                    }
                }
            }

            AnimationEvent.READY_INITIAL -> {
                // As built here, loop is false and readyInitialAnimations keeps its null default,
                // so control reaches the else branch that plays readyLoop at once; neither the
                // intro-then-loop branch nor the paused branch is reached with these values.
                val readyCompleteAnimationSet = CompleteReadyAnimationSet(
                    seed = 2131951633,
                    readyDetectedAnimations = readyLoop,
                    loop = false
                )
                if (!readyCompleteAnimationSet.loop) {
                    animationViewShowVariant.setAnimation(readyCompleteAnimationSet.seed)
                    if (readyCompleteAnimationSet.readyInitialAnimations != null) {
                        playAnimationSet(readyCompleteAnimationSet.readyInitialAnimations, AnimationEvent.READY_INITIAL)
                        animationViewShowVariant.animationView.doOnAnimationEnd {
                            animationViewShowVariant.clearAnimationListeners()
                            playAnimationSet(
                                readyCompleteAnimationSet.readyDetectedAnimations!!,
                                AnimationEvent.READY_INITIAL
                            )
                            animationViewShowVariant.animationView.doOnAnimationCycleEnd {
                                emit(AnimationEvent.READY_INITIAL)
                            }
                        }
                    } else {
                        playAnimationSet(
                            readyCompleteAnimationSet.readyDetectedAnimations!!,
                            AnimationEvent.READY_INITIAL
                        )
                        animationViewShowVariant.animationView.doOnAnimationCycleEnd {
                            emit(AnimationEvent.READY_INITIAL)
                        }
                    }
                } else {
                    animationViewShowVariant.showPausedAnimation(readyCompleteAnimationSet.seed)
                }
            }

            // Follows the same path as READY_INITIAL with these values, but with a different seed
            // and without the loop and null checks.
            AnimationEvent.METAL_READY_INITIAL -> {
                val readyCompleteAnimationSet = CompleteReadyAnimationSet(
                    seed = 2131951626,
                    readyDetectedAnimations = readyLoop,
                    loop = false
                )
                animationViewShowVariant.setAnimation(readyCompleteAnimationSet.seed)
                playAnimationSet(
                    readyCompleteAnimationSet.readyDetectedAnimations!!,
                    AnimationEvent.METAL_READY_INITIAL
                )
                animationViewShowVariant.animationView.doOnAnimationCycleEnd {
                    emit(AnimationEvent.METAL_READY_INITIAL)
                }
            }

            // The intro 90–102 plays once, then the end callback starts the looping 0–600 segment
            // and arms the emit on its cycle end.
            AnimationEvent.VALIDATING -> {
                animationViewShowVariant.setAnimation(R.raw.ArtificialStackFrames)
                playAnimationSet(validatingIntro, AnimationEvent.VALIDATING)
                animationViewShowVariant.animationView.doOnAnimationEnd {
                    animationViewShowVariant.clearAnimationListeners()
                    playAnimationSet(validatingLoop, AnimationEvent.VALIDATING)
                    animationViewShowVariant.animationView.doOnAnimationCycleEnd {
                        emit(AnimationEvent.VALIDATING)
                    }
                }
            }

            // There is no setAnimation call here, so frames 313–338 come from whichever
            // composition the view already holds, for example the one VALIDATING loaded.
            AnimationEvent.VALIDATION_SUCCESS -> {
                animationViewShowVariant.clearAnimationListeners()
                playAnimationSet(validationSuccess, AnimationEvent.VALIDATION_SUCCESS)
                animationViewShowVariant.animationView.doOnAnimationCycleEnd {
                    emit(AnimationEvent.VALIDATION_SUCCESS)
                }
            }
        }
    }

    private fun emit(event: AnimationEvent) {
        // The result of trySend is ignored; with unlimited capacity it fails only once the channel
        // is closed.
        channel.trySend(event)
    }

    private fun playAnimationSet(cardReadAnimationSet: CardReadAnimationSet, event: AnimationEvent) {
        // The preset's text is logged even when there is no segment to play.
        logger.identityLogDebug(cardReadAnimationSet.log)
        if (cardReadAnimationSet.animationDetails != null) {
            playSegment(animationViewShowVariant, cardReadAnimationSet.animationDetails, event)
        }
    }

    private fun playSegment(
        view: PausableLottieAnimationView,
        animationDetails: AnimationDetails,
        event: AnimationEvent
    ) {
        // The frame bounds and the looping flag are applied before play(event), so the segment
        // starts with them in place.
        view.setMinAndMaxFrame(animationDetails.startFrame, animationDetails.endFrame)
        logger.identityLogDebug(
            "${animationDetails.startFrame} ${animationDetails.endFrame} ${animationDetails.replace}"
        )
        view.setLooping(animationDetails.replace)
        view.play(event)
    }

    /**
     * Presets are built in declaration order when the companion is initialised, after init has set
     * the decoder keys.
     */
    companion object {
        private val methodNameBytes = byteArrayOf()
        private const val methodNameSeed = 135

        /**
         * These start at their defaults and are filled in by initDecodeKeys; decodeString reads
         * shiftKey, and decodeKeyedString reads the other three.
         */
        private var shiftKey = 0
        private var xorLongKey = 0L
        private var xorIntKey = 0
        private var xorCharKey = '\u0000'

        /**
         * This must stay above the presets, because companion initialisers run in textual order;
         * moved lower, it would let the decoders run before the keys are set.
         */
        init {
            initDecodeKeys()
        }

        @JvmField
        val validatingIntro = CardReadAnimationSet(
            decodeString(
                Process.getElapsedCpuTime().compareTo(0L) + 15,
                3 - View.MeasureSpec.makeMeasureSpec(0, 0),
                123 - ExpandableListView.getPackedPositionChild(0L),
                charArrayOf(),
                true
            ).intern(),
            AnimationDetails(90, 102, false)
        )

        /**
         * Looping 0–600 segment that send starts after validatingIntro ends.
         */
        @JvmField
        val validatingLoop = CardReadAnimationSet(
            decodeString(
                AudioTrack.getMinVolume().compareTo(0.0f) + 15,
                AndroidCharacter.getMirror('0').code - 41,
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 123,
                charArrayOf(),
                false
            ).intern(),
            AnimationDetails(0, 600, true)
        )

        /**
         * One-shot 313–338 segment, and the only preset that send plays without loading a
         * composition first.
         */
        @JvmField
        val validationSuccess = CardReadAnimationSet(
            decodeString(
                18 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                AudioTrack.getMaxVolume().compareTo(0.0f) + 15,
                PointF.length(0.0f, 0.0f).compareTo(0.0f) + 125,
                charArrayOf(),
                true
            ).intern(),
            AnimationDetails(313, 338, false)
        )

        /**
         * Built with the keyed decoder; frames 0–200 play once before variantReadyLoop takes over.
         */
        @JvmField
        val variantReadyIntro = CardReadAnimationSet(
            decodeKeyedString(
                (View.resolveSize(0, 0) + 49678).toChar(),
                charArrayOf(),
                charArrayOf(),
                charArrayOf(),
                -1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
            ).intern(),
            AnimationDetails(0, 200, false)
        )

        /**
         * Picks up at frame 200, where variantReadyIntro stops, and loops to 561.
         */
        @JvmField
        val variantReadyLoop = CardReadAnimationSet(
            decodeKeyedString(
                (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                charArrayOf(),
                charArrayOf(),
                charArrayOf(),
                (ViewConfiguration.getJumpTapTimeout() shr 16) - 127537403
            ).intern(),
            AnimationDetails(200, 561, true)
        )

        /**
         * Shared by READY_INITIAL and METAL_READY_INITIAL as their looping segment.
         */
        @JvmField
        val readyLoop = CardReadAnimationSet(
            decodeString(
                TextUtils.lastIndexOf("", '0', 0) + 55,
                View.MeasureSpec.makeMeasureSpec(0, 0) + 30,
                117 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                charArrayOf(),
                true
            ).intern(),
            AnimationDetails(0, 480, true)
        )

        /**
         * Called only from the companion init; the decoders use these values as they are.
         */
        private fun initDecodeKeys() {
            shiftKey = 2064719428
            xorLongKey = -194277092031316641L
            xorIntKey = -1190447929
            xorCharKey = '\u34c7'
        }

        // Decodes a string literal by offsetting, rotating and optionally reversing its characters.
        private fun decodeString(length: Int, shift: Int, offset: Int, chars: CharArray, reverse: Boolean): String {
            // The loop index lives in state because the reflectively invoked step method receives
            // state and advances it; the loop ends only through that call.
            val state = ShiftDecodeState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                // Each character is first shifted by offset, then replaced by the helper's result
                // for that code and shiftKey.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val decoded = try {
                    // The helper is fetched from MethodCache by id and loaded only on a miss;
                    // invoke passes null as the receiver, so the helper must be static.
                    var method = MethodCache.getCached(-961311852)
                    if (method == null) {
                        // 135 and 0xa is 2, so second is 0 and buildMethodName builds a
                        // one-character name.
                        val first = (methodNameSeed and 0xa).toByte()
                        val second = (first - 2).toByte()
                        method = MethodCache.loadMethod(
                            (Process.getGidForName("") + 1).toChar(),
                            KeyEvent.keyCodeFromString("") + 21,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2087,
                            -1944602815,
                            false,
                            buildMethodName(first, second, (second - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, result[position].code, shiftKey) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the helper's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the helper's own error.
                    throw e.cause ?: e
                }
                result[position] = decoded
                // Advances state.index.
                try {
                    var method = MethodCache.getCached(8963942)
                    if (method == null) {
                        method = MethodCache.loadMethod(
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            100 - TextUtils.lastIndexOf("", '0', 0),
                            1222 - View.MeasureSpec.getMode(0),
                            1244462003,
                            false,
                            buildMethodName(0, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shift: with length 5 and shift 2, copy[0..1] land at result[3..4]
            // and copy[2..4] at result[0..2], so abcde becomes cdeab; shift must not exceed length
            // or the arraycopy bounds fail.
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                // The copy is needed because both arraycopy calls read the order from before the
                // rotation.
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reverses into a fresh array, again advancing the index only through the reflective
            // step call.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    // Advances state.index.
                    try {
                        var method = MethodCache.getCached(8963942)
                        if (method == null) {
                            method = MethodCache.loadMethod(
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                101 - KeyEvent.keyCodeFromString(""),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 1222,
                                1244462003,
                                false,
                                buildMethodName(0, 0, -1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        // Decodes a string literal with a keyed xor stream.
        private fun decodeKeyedString(seed: Char, data: CharArray, table: CharArray, keys: CharArray, offset: Int): String {
            val state = KeyedDecodeState()
            // Keys and table are copied, so the caller's arrays stay unchanged while keyCopy and
            // tableCopy are rewritten below.
            val keyCopy = CharArray(keys.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(keys, 0, keyCopy, 0, keys.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // The seed changes only the first key, and offset changes only the third table entry;
            // keys needs at least four entries for the index % 4 lookup, and table needs at least
            // three.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = tableCopy[2] + offset
            val out = CharArray(data.size)
            state.index = 0
            while (state.index < data.size) {
                // first and second come from helpers that read state; first indexes tableCopy and
                // second indexes keyCopy, so both must fall inside those arrays.
                val first = try {
                    var method = MethodCache.getCached(1962413104)
                    if (method == null) {
                        method = MethodCache.loadMethod(
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            Process.getElapsedCpuTime().compareTo(0L) + 40,
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 1610,
                            1046229221,
                            false,
                            buildMethodName(51, 0, -1),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MethodCache.getCached(455930406)
                    if (method == null) {
                        method = MethodCache.loadMethod(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 101,
                            AudioTrack.getMinVolume().compareTo(0.0f) + 1222,
                            1367920371,
                            false,
                            buildMethodName(48, 0, -1),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                // This helper takes state with a scaled key and a table character and returns
                // nothing; state.key, read below, is whatever the calls on state leave there.
                try {
                    var method = MethodCache.getCached(-1975420911)
                    if (method == null) {
                        method = MethodCache.loadMethod(
                            Color.blue(0).toChar(),
                            PointF.length(0.0f, 0.0f).compareTo(0.0f) + 38,
                            2160 - View.combineMeasuredStates(0, 0),
                            -1058716476,
                            false,
                            buildMethodName(55, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, state, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // mixedSecond uses the key at second, and the helper's character overwrites the
                // table entry at second, so later rounds see the updated table and key.
                val mixedSecond = keyCopy[second].code * 32718
                val tableCharSecond = tableCopy[first]
                val mixedChar = try {
                    var method = MethodCache.getCached(-1567368520)
                    if (method == null) {
                        method = MethodCache.loadMethod(
                            Color.red(0).toChar(),
                            TypedValue.complexToFloat(0).compareTo(0.0f) + 30,
                            94 - View.resolveSize(0, 0),
                            -398989715,
                            false,
                            "",
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, mixedSecond, tableCharSecond.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[second] = mixedChar
                keyCopy[second] = state.key
                val position = state.index
                val dataChar = data[state.index]
                // The output character is the data character xored with the updated key at second
                // and with the three companion keys, each first xored with the same fixed constant
                // and then narrowed; only the low 16 bits survive the final toChar.
                out[position] = ((keyCopy[second].code xor dataChar.code).toLong()
                        xor (xorLongKey xor 0x812e720b90b34c7L)
                        xor (xorIntKey.toLong() xor 0x812e720b90b34c7L).toInt().toLong()
                        xor (xorCharKey.code.toLong() xor 0x812e720b90b34c7L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // Unlike in decodeString, this loop advances its own index.
                state.index++
            }
            return String(out)
        }

        // Builds the name of a reflectively loaded method from the encoded byte table.
        private fun buildMethodName(b: Byte, b1: Byte, s: Short): String {
            // b1 sets the length to 1 - 2*b1. Every call here passes 0, so the name is one
            // character with code b + 65, and the loop returns before it reads the byte table.
            // Longer names would step through methodNameBytes from index s + 5, subtracting each
            // byte.
            var value = b + 65
            val size = 1 - b1 * 2
            var position = s + 4
            val bytes = methodNameBytes
            val out = ByteArray(size)
            var index = 0
            while (true) {
                position++
                val next = index + 1
                out[index] = value.toByte()
                if (next == size) {
                    // Each byte is masked with 0xff so values above 127 map to chars 128–255
                    // rather than negative codes.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value += -bytes[position]
                index = next
            }
        }
    }

    // What the animation action objects hand their view to (written from those nine callers).
    fun playCompleteReady(set: CompleteReadyAnimationSet, view: LottieAnimationView) {
        // Unlike send, this neither emits events nor clears listeners first, so listeners added by
        // earlier calls stay attached.
        view.setAnimation(set.seed)
        // When loop is true, the composition is shown paused with no segment chosen.
        if (set.loop) {
            view.pauseAnimation()
            return
        }
        // Plays the initial segment if there is one, otherwise the detected one, and returns if
        // both are null; the READY_INITIAL values used in send (initial null, detected readyLoop)
        // play readyLoop alone.
        val first = set.readyInitialAnimations ?: set.readyDetectedAnimations ?: return
        playOn(view, first)
        val detected = set.readyDetectedAnimations
        // Chaining happens only when both segments exist; the end callback removes all animator
        // listeners before starting the detected segment, so it runs once.
        if (set.readyInitialAnimations != null && detected != null) {
            view.doOnAnimationEnd {
                view.removeAllAnimatorListeners()
                playOn(view, detected)
            }
        }
    }

    fun playVariantReadyEntry(view: LottieAnimationView) {
        view.setAnimation(R.raw.a)
        // Only the intro plays here; nothing chains into variantReadyLoop.
        playOn(view, variantReadyIntro)
    }

    fun startAnimation(view: LottieAnimationView) = view.playAnimation()

    fun stopAnimation(view: LottieAnimationView) = view.pauseAnimation()

    fun finishAnimation(view: LottieAnimationView) {
        // Cancelling before setting progress keeps the animator from moving the frame away from
        // the end.
        view.cancelAnimation()
        view.progress = 1f
    }

    fun resetAnimation(view: LottieAnimationView) {
        // Same order as finishAnimation, leaving progress at 0.
        view.cancelAnimation()
        view.progress = 0f
    }

    /**
     * Only requests a redraw; the playback state is unchanged.
     */
    fun refreshFrame(view: LottieAnimationView) = view.invalidate()

    fun hideOverlay(view: LottieAnimationView) {
        view.visibility = View.INVISIBLE
    }

    fun showParcel(view: LottieAnimationView) {
        view.visibility = View.VISIBLE
    }

    private fun playOn(view: LottieAnimationView, set: CardReadAnimationSet) {
        logger.identityLogDebug(set.log)
        val details = set.animationDetails ?: return
        view.setMinAndMaxFrame(details.startFrame, details.endFrame)
        // replace maps to repeatCount: INFINITE repeats the segment, while 0 plays it once.
        view.repeatCount = if (details.replace) LottieDrawable.INFINITE else 0
        view.playAnimation()
    }
}
