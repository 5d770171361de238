/*
 * Shows an animated waiting screen while captured ID images upload and are validated, then routes
 * the result to the success, landing or error screen, or to a retry dialog. onCreate inflates the
 * layout and starts a delay job that lasts the graph's minimum processing time. It then launches a
 * coroutine that waits for the upload manager and for that job before it dispatches Validate to
 * the view model. render sizes the animation, loads its asset by processing type and sets the
 * status text. Side effects from the view model drive navigation and dialogs, and the dialog's
 * try-again path restarts the delay.
 */
package com.velberen.android.identity.govid.ui.mvi.processing

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.velberen.alerts.api.Dismissible
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.govid.api.GovIdSelfieResult
import com.velberen.android.identity.govid.models.GovIdError
import com.velberen.android.identity.govid.ui.uploadimage.UploadImageManager
import com.velberen.android.identity.govid.ui.R
import com.velberen.android.identity.govid.ui.mvi.base.gi.ActivityLauncher
import com.velberen.android.identity.govid.ui.mvi.base.gi.BackBehavior
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity
import com.velberen.android.identity.govid.ui.mvi.error.ApiTask
import com.velberen.android.identity.govid.ui.mvi.error.ErrorActivity
import com.velberen.android.identity.govid.ui.mvi.error.ErrorDialog
import com.velberen.android.identity.govid.ui.mvi.landing.LandingActivity
import com.velberen.android.identity.govid.ui.mvi.success.SuccessActivity
import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.colors.ktx.getThemeColor
import com.velberen.android.identity.govid.common.internal.data.model.camera.CaptureType
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.gravity.dialog.GravityDialog
import com.velberen.gravity.icons.EncircledIcon
import com.velberen.gravity.icons.IconSize
import decoder.CipherCursor
import o.IntBox
import decoder.KeyCursor
import decoder.MethodCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.reflect.Method
import kotlin.math.roundToInt
import com.velberen.android.identity.govid.ids.R as IdsR
import com.velberen.gravity.primitives.R as PrimitivesR

@Suppress("MagicNumber")
class ProcessingActivity : GovIdActivity<ProcessingIntention, ProcessingViewState, ProcessingSideEffect>() {
    /**
     * Built only on the first read of args, by a factory object that receives this activity, and
     * then kept for the activity's lifetime.
     */
    private val argsLazy = lazy(ProcessingActivityLambda0(this))
    private val args: Args by argsLazy
    /**
     * tryAgain tracks this page again each time the error dialog's retry runs.
     */
    override val page: IdentityAnalytic.Page = AnalyticConstants.Processing.Page.processingPage

    // Leaving while the images are checked asks first.
    override val backBehavior: BackBehavior = BackBehavior.Exit.WithConfirmation
    /**
     * Each view binding is resolved only when its getter below is read, and onCreate reads none of
     * them until after setContentView.
     */
    private val lottieViewLazy: Lazy<LottieAnimationView> = bindView(R.id.processing_icon)
    private val pauseIconLazy: Lazy<ImageView> = bindView(R.id.processing_pause_icon)
    /**
     * The icons are the only record of whether the user paused the animation: render checks the
     * play icon and togglePlayback checks the pause icon, rather than asking the Lottie view.
     */
    private val playIconLazy: Lazy<ImageView> = bindView(R.id.processing_play_icon)
    private val textViewLazy: Lazy<TextView> = bindView(R.id.processing_status_text)
    /**
     * Built lazily by a factory object that receives this activity, and read through the manager
     * getter in onCreate and tryAgain.
     */
    private val managerLazy = lazy(ProcessingActivityLambda1(this))
    /**
     * Handle of the coroutine that only waits out the minimum processing time. Both places that
     * dispatch Validate join it after the uploads finish, so Validate is never sent before that
     * wait ends. initializeDelayAction overwrites it on every retry.
     */
    private var job: Job? = null

    /**
     * Launch arguments carried as two boolean intent extras. hasSelfie is passed on to
     * SuccessActivity and picks the selfie title. canRetry makes tryAgain call the upload
     * manager's retry and picks the retry title. An extra that is absent reads back as false.
     */
    class Args(
        val hasSelfie: Boolean = false,
        val canRetry: Boolean = false
    ) : ActivityLauncher {
        companion object {
            private val ARGS_NAME_BYTES = byteArrayOf()
            /**
             * Declared as 0 but set by the init block below. That block runs after this
             * initializer because companion initializers execute in textual order. cipherDecode
             * reads the value as part of the key it passes to CipherCursor.prepare.
             */
            private var cipherKey = 0L
            private val KEY_NAME_BYTES = byteArrayOf()
            /**
             * keyedDecode XORs this with a second constant and XORs the result into every value
             * its first helper returns.
             */
            private const val KEY_SEED = 8776538621169633679L

            /**
             * Runs once, when Args is first loaded, so the cipher key is set before create or
             * createIntent can use it.
             */
            init {
                initCipherKey()
                ExpandableListView.getPackedPositionForChild(0, 0)
                TextUtils.indexOf("", '0', 0, 0)
            }

            /**
             * Reads the two flags back from an intent. The extra keys come from keyedDecode here
             * but from cipherDecode in createIntent, so the round trip works only while both
             * decoders produce the same two strings. A missing or differently named extra quietly
             * yields false.
             */
            fun create(intent: Intent): Args {
                // One-slot output array that the decoder fills. The result is interned, so equal
                // keys share one String instance.
                val out = arrayOfNulls<Any>(1)
                keyedDecode(TextUtils.getOffsetBefore("", 0) + 15187, charArrayOf(), out)
                val hasSelfie = intent.getBooleanExtra((out[0] as String).intern(), false)
                val out1 = arrayOfNulls<Any>(1)
                keyedDecode(Color.red(0) + 39419, charArrayOf(), out1)
                val canRetry = intent.getBooleanExtra((out1[0] as String).intern(), false)
                return Args(hasSelfie, canRetry)
            }

            private fun initCipherKey() {
                cipherKey = 1211859532828952915L
            }

            // Decodes an extra key: every char after the first four is mixed with the char four places back.
            private fun cipherDecode(offset: Int, chars: CharArray, out: Array<Any?>) {
                // The cursor carries position and index into both helpers. Nothing in this loop
                // increments position itself, so the loop ends only because the second helper,
                // which receives the cursor twice, advances it.
                val cursor = CipherCursor()
                // prepare receives the cipher key XORed with a constant, plus the encoded chars
                // and the offset, and returns the working char array that is decoded in place
                // below.
                val decoded = CipherCursor.prepare(cipherKey xor 0xfd7ea5f3076c89feUL.toLong(), chars, offset)
                // Starting at 4 keeps the first four chars as a header: they are never rewritten
                // and are dropped from the result. prepare must therefore return at least four
                // chars, or the final String constructor gets a negative count.
                cursor.position = 4
                while (cursor.position < decoded.size) {
                    cursor.index = cursor.position - 4
                    val position = cursor.position
                    // Each char is mixed with one of the four header chars, chosen by position %
                    // 4, not with the char four places back. For example, position 9 uses
                    // decoded[1] and position 12 uses decoded[0]. index is position minus 4, which
                    // is the char's place in the output.
                    val mixed = (decoded[cursor.position].code xor decoded[cursor.position % 4].code).toLong()
                    val index = cursor.index.toLong()
                    val key = cipherKey
                    val decodedChar = try {
                        // MethodCache.lookup returns a cached Method for the id, or null, in which
                        // case load is asked for it using the name from argsMethodName. invoke
                        // receives null as its receiver, which works only for a static method.
                        var method: Any? = MethodCache.lookup(-2017583314)
                        if (method == null) {
                            method = MethodCache.load(
                                View.resolveSizeAndState(0, 0, 0) + 25,
                                Gravity.getAbsoluteGravity(0, 0) + 1834,
                                (38002 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                1668763518,
                                false,
                                argsMethodName(-1, 0, 1),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                            )
                        }
                        (method as Method).invoke(null, mixed, index, key) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's exception in InvocationTargetException.
                        // Rethrowing the cause surfaces the helper's own exception, and e itself
                        // is rethrown when it has no cause, such as a failed cast.
                        throw e.cause ?: e
                    }
                    // Stored in place. Later passes read only the untouched header chars, so the
                    // written value never feeds back into the mixing.
                    decoded[position] = decodedChar
                    try {
                        var method: Any? = MethodCache.lookup(1673083216)
                        if (method == null) {
                            method = MethodCache.load(
                                Color.green(0) + 31,
                                436 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                                (31773 - Process.getGidForName("")).toChar(),
                                -2022676224,
                                false,
                                argsMethodName(-1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Skips the four header chars: a 10-char working array yields a 6-char key.
                out[0] = String(decoded, 4, decoded.size - 4)
            }

            // Builds a reflective method name from the name table.
            private fun argsMethodName(b: Byte, b1: Byte, s: Short): String {
                // The length is 1 - b1 * 4, so with b1 = 0, as in both calls above, the result is
                // one byte. The loop stores s * 2 + 118, truncated to a byte, and returns before
                // reading the table. A negative b1 would give longer names, whose later bytes add
                // table entries starting at index b + 5.
                val length = 1 - b1 * 4
                val source = ARGS_NAME_BYTES
                var value = s * 2 + 118
                var index = b + 4
                val bytes = ByteArray(length)
                var position: Int
                if (source == null) {
                    value = length + value
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    val next = position + 1
                    bytes[position] = value.toByte()
                    if (next == length) {
                        // This String constructor builds each char as (hibyte << 8) | (byte &
                        // 0xff), with hibyte 0 here, so no charset decoding applies. For example,
                        // byte -1 becomes char 0xFF.
                        return java.lang.String(bytes, 0).toString()
                    }
                    index++
                    value += source[index]
                    position = next
                }
            }

            // Decodes an extra key char by char with a key-seeded helper.
            private fun keyedDecode(key: Int, chars: CharArray, out: Array<Any?>) {
                // Makes two passes with the same cursor. The first turns each encoded char into a
                // long through a helper that receives the cursor, whose key field holds the key
                // argument. The second pass narrows each long to a char. An empty input skips both
                // loops and yields an empty string.
                val cursor = KeyCursor()
                cursor.key = key
                val length = chars.size
                val values = LongArray(length)
                cursor.index = 0
                // As in cipherDecode, the index advances only through the helper invoked at the
                // end of each pass.
                while (cursor.index < chars.size) {
                    val index = cursor.index
                    val encoded = chars[cursor.index]
                    val mixed = try {
                        var method: Any? = MethodCache.lookup(-685635174)
                        if (method == null) {
                            method = MethodCache.load(
                                -16777179 - Color.rgb(0, 0, 0),
                                283 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (48 - AndroidCharacter.getMirror('0').code).toChar(),
                                871061962,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, encoded.code, cursor, cursor) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The seed XOR is applied after the helper returns, so the helper's output
                    // alone is not the stored value.
                    values[index] = mixed xor (KEY_SEED xor 0x63ac783c8156cb00L)
                    try {
                        var method: Any? = MethodCache.lookup(742444722)
                        if (method == null) {
                            method = MethodCache.load(
                                21 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                661 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                                (23601 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                -930504990,
                                false,
                                keyMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Second pass: cursor.index is reset to 0, and the advancing helper is looked up
                // under the same id as in the first pass.
                val decoded = CharArray(length)
                cursor.index = 0
                while (cursor.index < chars.size) {
                    // toInt().toChar() keeps only the low 16 bits, so a value of 0x10041 becomes
                    // char 0x41.
                    decoded[cursor.index] = values[cursor.index].toInt().toChar()
                    try {
                        var method: Any? = MethodCache.lookup(742444722)
                        if (method == null) {
                            method = MethodCache.load(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 21,
                                660 - View.getDefaultSize(0, 0),
                                (Process.getGidForName("") + 23602).toChar(),
                                -930504990,
                                false,
                                keyMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
            }

            // Builds a reflective method name from the name table.
            private fun keyMethodName(s: Short, s1: Short, i: Int): String {
                // With i = 0, as in the only call here, the length is 1 and the single byte is 100
                // - s1 * 4, returned before any table read. A larger i adds three bytes per step,
                // each adding the next table entry starting at index s * 4 + 4.
                var index = s * 4 + 4
                val length = i * 3 + 1
                var value = 100 - s1 * 4
                val source = KEY_NAME_BYTES
                val bytes = ByteArray(length)
                var position: Int
                if (source == null) {
                    value = index + length
                    index++
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    val next = position + 1
                    bytes[position] = value.toByte()
                    if (next == length) {
                        return java.lang.String(bytes, 0).toString()
                    }
                    value += source[index]
                    index++
                    position = next
                }
            }
        }

        /**
         * Writes both flags under keys from cipherDecode. FLAG_ACTIVITY_CLEAR_TOP means that when
         * a ProcessingActivity is already in the task, Android closes the activities above it
         * rather than stacking another copy on top of them.
         */
        override fun createIntent(context: Context): Intent = Intent(context, ProcessingActivity::class.java).apply {
            val out = arrayOfNulls<Any>(1)
            cipherDecode((ViewConfiguration.getFadingEdgeLength() shr 16) + 1, charArrayOf(), out)
            this.putExtra((out[0] as String).intern(), hasSelfie)
            val out1 = arrayOfNulls<Any>(1)
            cipherDecode(AndroidCharacter.getMirror('0').code - 47, charArrayOf(), out1)
            this.putExtra((out1[0] as String).intern(), canRetry)
            this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }

    /**
     * Connects the view model to the shared graph's error handler, upload manager and data layer.
     * Capture is treated as disabled when the data layer has no configuration.
     */
    override fun createViewModel(
        scope: CoroutineScope
    ): MviViewModel<ProcessingIntention, ProcessingViewState, ProcessingSideEffect> =
        ProcessingViewModel(
            scope,
            logger,
            graph.errorHandler,
            GovIdActivity.graph().uploadImageManager,
            GovIdActivity.graph().dataLayer,
            GovIdActivity.graph().dataLayer.getConfiguration()?.isCaptureEnabled() ?: false
        )

    /**
     * The order matters: the view is resized before the new asset is set, and playback is decided
     * afterwards from the play icon, so a pause the user chose survives a re-render. Only
     * FrontAndBack gets the document text; Passport and Selfie both get the selfie text.
     */
    override fun render(partialState: ProcessingViewState) {
        updateLottieView(partialState.type)
        lottieView.clearAnimation()
        lottieView.setProcessingAnimation(partialState.type)
        when (playIcon.visibility) {
            View.VISIBLE -> lottieView.pauseAnimation()
            else -> lottieView.playAnimation()
        }
        textView.text =
            when (partialState.type) {
                is ProcessingType.FrontAndBack -> getString(IdsR.string.processingDocument)
                else -> getString(IdsR.string.processingSelfie)
            }
    }

    /**
     * The cast requires the Lottie view's parent to be a ConstraintLayout. Reassigning
     * layoutParams makes the view request a new layout with a height rounded from a dimension; for
     * example, 120.6 px becomes 121.
     */
    private fun updateLottieView(type: ProcessingType) {
        with(lottieView) {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                val resources = this@ProcessingActivity.resources
                height = when (type) {
                    ProcessingType.FrontAndBack -> resources.getDimension(R.dimen.iconHeightRatioDocument)
                    ProcessingType.Passport -> resources.getDimension(R.dimen.iconHeightRatioPassport)
                    ProcessingType.Selfie -> resources.getDimension(R.dimen.iconHeightRatio)
                }.roundToInt()
            }
        }
    }

    // Asset path is an encoded prefix, a part chosen by the processing type and an encoded suffix.
    private fun LottieAnimationView.setProcessingAnimation(type: ProcessingType) {
        // The builder appends the prefix, the type part and the suffix in sequence, so these
        // decode calls must fill their outputs in this order. Each call's arguments are computed
        // at runtime from the app's resources, its package name or platform values.
        val prefixOut = arrayOfNulls<Any>(1)
        decode(
            (currentApplicationContext().resources.getString(2132019403).substring(1, 2).length + 17921).toChar(),
            currentApplicationContext().packageName.codePointAt(5) - 97,
            currentApplicationContext().resources.getString(2132020373).substring(19, 20).length + 26,
            prefixOut
        )
        val builder = StringBuilder((prefixOut[0] as String).intern())
        val typeOut = arrayOfNulls<Any>(1)
        // This when covers all three types, so typeOut is filled before it is read at the append
        // below.
        when (type) {
            ProcessingType.FrontAndBack -> decode(
                (1 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toChar(),
                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 26,
                currentApplicationContext().resources.getString(2132018498).substring(8, 9).length + 13,
                typeOut
            )
            ProcessingType.Passport -> decode(
                (currentApplicationContext().packageName.codePointAt(2) + 4670).toChar(),
                currentApplicationContext().applicationInfo.targetSdkVersion + 6,
                currentApplicationContext().packageName.length - 20,
                typeOut
            )
            ProcessingType.Selfie -> decode(
                (currentApplicationContext().resources.getString(2132017249).substring(0, 1).codePointAt(0) + 37936)
                    .toChar(),
                Color.blue(0) + 49,
                currentApplicationContext().resources.getString(2132020584).substring(0, 3).length + 3,
                typeOut
            )
        }
        val builderWithType = builder.append((typeOut[0] as String).intern())
        val suffixOut = arrayOfNulls<Any>(1)
        decode(
            (currentApplicationContext().resources.getString(2132020276).substring(327, 331).length + 9988).toChar(),
            currentApplicationContext().resources.getString(2132019043).substring(18, 19).length + 54,
            currentApplicationContext().applicationInfo.targetSdkVersion - 30,
            suffixOut
        )
        // Passing a String to setAnimation makes Lottie load that path from the app's assets.
        setAnimation(builderWithType.append((suffixOut[0] as String).intern()).toString())
    }

    /**
     * These getters force the lazy bindings, and every read after the first returns the same
     * instance.
     */
    private val lottieView get() = lottieViewLazy.value
    private val pauseIcon get() = pauseIconLazy.value
    private val playIcon get() = playIconLazy.value
    private val textView get() = textViewLazy.value
    private val manager get() = managerLazy.value

    /**
     * setContentView must come before any view getter is used. initializeDelayAction runs before
     * the validate coroutine is launched, so job is already set when that coroutine joins it.
     */
    override fun onCreate(scope: CoroutineScope, savedInstanceState: Bundle?) {
        super.onCreate(scope, savedInstanceState)
        setContentView(R.layout.activity_processing)
        initializeDelayAction(scope)
        // Both icons use the same background theme attribute and the same encircled tint; only the
        // drawable differs.
        pauseIcon.setImageDrawable(
            EncircledIcon(
                this,
                2131233534,
                getThemeColor(this, 2130969893),
                tintColor = getThemeColor(this, PrimitivesR.attr.encircledIconColor),
                size = IconSize.MEDIUM
            )
        )
        playIcon.setImageDrawable(
            EncircledIcon(
                this,
                2131233596,
                getThemeColor(this, 2130969893),
                tintColor = getThemeColor(this, PrimitivesR.attr.encircledIconColor),
                size = IconSize.MEDIUM
            )
        )
        // The click listener object receives this activity. onAnimationClicked in the companion
        // sends a click on to togglePlayback.
        lottieView.setOnClickListener(ProcessingActivityLambda5(this))
        // Runs on the main dispatcher. It waits for the uploads and then for the delay job, so
        // Validate goes out after whichever finishes last. For example, uploads done at 1 s with a
        // 3-second minimum time means dispatch at 3 s.
        scope.launch(GovIdActivity.graph().dispatchers.main) {
            manager.awaitUploads()
            job?.join()
            viewModel.dispatch(ProcessingIntention.Validate)
        }
    }

    /**
     * A visible pause icon means the animation is running. The first branch pauses it and shows
     * the play icon, and the second resumes it and shows the pause icon. Each branch announces the
     * new state to accessibility services.
     */
    private fun togglePlayback() {
        if (pauseIcon.visibility == View.VISIBLE) {
            lottieView.pauseAnimation()
            pauseIcon.visibility = View.GONE
            playIcon.visibility = View.VISIBLE
            lottieView.announceForAccessibility(getString(IdsR.string.animationPaused))
            return
        }
        lottieView.resumeAnimation()
        playIcon.visibility = View.GONE
        pauseIcon.visibility = View.VISIBLE
        lottieView.announceForAccessibility(getString(IdsR.string.animationPlaying))
    }

    /**
     * The launched coroutine does nothing but wait, so joining job blocks only until the minimum
     * processing time has passed since this call.
     */
    private fun initializeDelayAction(scope: CoroutineScope) {
        job = scope.launch {
            delay(GovIdActivity.graph().minimumProcessingTime)
        }
    }

    /**
     * Called from the error dialog's retry. It tracks the page again, resumes the paused animation
     * and restarts the delay on the graph's scope. Then exactly one branch runs. If retryValidate
     * is set, it dispatches RetryValidate at once, without waiting for the delay. Otherwise, if
     * canRetry is set, it asks the manager to retry. Otherwise it repeats the onCreate sequence:
     * await the uploads, join the delay, then dispatch Validate.
     */
    private fun tryAgain(retryValidate: Boolean) {
        analyticsHandler.track(page)
        lottieView.resumeAnimation()
        initializeDelayAction(GovIdActivity.graph().scope)
        if (retryValidate) {
            viewModel.dispatch(ProcessingIntention.RetryValidate)
            return
        }
        if (args.canRetry) {
            manager.retry()
            return
        }
        // Launched on the graph's scope, the same scope the restarted delay job runs on.
        GovIdActivity.graph().scope.launch {
            manager.awaitUploads()
            job?.join()
            viewModel.dispatch(ProcessingIntention.Validate)
        }
    }

    /**
     * Every side effect the view model emits is passed straight to showSideEffect.
     */
    override fun handleSideEffect(sideEffect: ProcessingSideEffect) {
        showSideEffect(sideEffect)
    }

    private fun showSideEffect(effect: ProcessingSideEffect) {
        // A fullscreen error leaves for ErrorActivity. A dialog error stays on this screen and
        // carries the flag that tells retry whether to revalidate.
        when (effect) {
            is ProcessingSideEffect.ShowSuccess -> {
                // ShowSuccess passes both flags to the success screen and closes this one.
                // ExitSuccess instead reports the success page and delivers the Success result
                // without finishing here.
                SuccessActivity.Args(args.hasSelfie, args.canRetry).launch(this)
                finish()
            }
            is ProcessingSideEffect.ExitSuccess -> {
                analyticsHandler.track(AnalyticConstants.Success.Page.successPage)
                GovIdActivity.deliverResult(GovIdSelfieResult.Success)
            }
            is ProcessingSideEffect.ShowSelfieScreen -> {
                // Opens the landing screen with fixed arguments and finishes this screen.
                LandingActivity.Args(false, true).launch(this)
                finish()
            }
            is ProcessingSideEffect.ShowError -> when (effect.error) {
                is GovIdError.Fullscreen -> showError(effect.error as GovIdError.Fullscreen)
                is GovIdError.Dialog -> showDialog(effect.error as GovIdError.Dialog, effect.shouldRetryValidate)
            }
        }
    }

    override fun onPause() {
        // The open dialog is dismissed only when the activity is finishing, so a pause for any
        // other reason leaves it showing.
        if (isFinishing) {
            dismissible?.let { dialogPresenter().dismiss(it) }
        }
        super.onPause()
    }

    override fun toolbarTitle(): CharSequence = titleText()

    private fun titleText(): String {
        // The order of precedence is canRetry, then hasSelfie, then the default, so with both
        // flags true the retry title is shown.
        val titleRes = if (args.canRetry) {
            IdsR.string.processingTitleRetry
        } else if (args.hasSelfie) {
            IdsR.string.processingTitleSelfie
        } else {
            IdsR.string.processingTitle
        }
        return getString(titleRes)
    }

    /**
     * Handle of the dialog shown last, set in showDialogWithTag. A new dialog dismisses the
     * previous one first, and onPause dismisses it when the activity is finishing.
     */
    private var dismissible: Dismissible? = null

    /**
     * Logs the error with a decoded message, dismisses any earlier dialog, and builds an
     * ErrorDialog. Its two callback objects receive this activity, together with retryValidate and
     * with the error. Showing the dialog is deferred through runWhenReady, while the animation is
     * paused at once. The icons are not swapped, and tryAgain later resumes playback.
     */
    private fun showDialog(error: GovIdError.Dialog, retryValidate: Boolean) {
        val out = arrayOfNulls<Any>(1)
        decode(
            (currentApplicationContext().resources.getString(2132021052).substring(0, 3).codePointAt(2) - 32).toChar(),
            currentApplicationContext().applicationInfo.targetSdkVersion + 25,
            currentApplicationContext().resources.getString(2132018406).substring(10, 11).codePointAt(0) - 63,
            out
        )
        logger.classLogger(ProcessingActivity::class).verbose((out[0] as String).intern(), error, retryValidate)
        dismissible?.let { dialogPresenter().dismiss(it) }
        val errorDialog = ErrorDialog(
            error,
            analyticsHandler,
            ProcessingActivityLambda2(this, retryValidate),
            ProcessingActivityLambda3(this, error),
            false,
            dialogPresenter()
        )
        val builder = errorDialog.buildDialog(this)
        runWhenReady { ProcessingActivityLambda4(builder, this, retryValidate)() }
        lottieView.pauseAnimation()
    }

    /**
     * The fragment tag string is decoded from one of two argument sets chosen by retryValidate.
     * The returned Dismissible is kept so the dialog can be dismissed later.
     */
    private fun showDialogWithTag(builder: GravityDialog.Builder, retryValidate: Boolean) {
        val fragmentManager = supportFragmentManager
        val out = arrayOfNulls<Any>(1)
        if (!retryValidate) {
            decode(
                KeyEvent.keyCodeFromString("").toChar(),
                KeyEvent.getModifierMetaStateMask().toByte() + 122,
                TextUtils.indexOf("", "") + 18,
                out
            )
        } else {
            decode(
                (-16718431 - Color.rgb(0, 0, 0)).toChar(),
                ExpandableListView.getPackedPositionChild(0L) + 108,
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 14,
                out
            )
        }
        dismissible = builder.show(fragmentManager, (out[0] as String).intern())
    }

    /**
     * Logs the fullscreen error, hands it to ErrorActivity as an image-upload failure, and
     * finishes this screen so it leaves the back stack.
     */
    private fun showError(error: GovIdError.Fullscreen) {
        val out = arrayOfNulls<Any>(1)
        decode(
            (currentApplicationContext().resources.getString(2132020581).substring(71, 72).codePointAt(0) - 105)
                .toChar(),
            currentApplicationContext().resources.getString(2132018663).substring(0, 1).length + 138,
            currentApplicationContext().packageName.length + 3,
            out
        )
        logger.classLogger(ProcessingActivity::class).verbose((out[0] as String).intern(), error)
        ErrorActivity.Args(ApiTask.ImageUpload, error).launch(this)
        finish()
    }

    /**
     * The companion may call the activity's private members, so these static entry points let the
     * separate callback and factory objects trigger them.
     */
    companion object {
        private val NAME_BYTES = byteArrayOf()

        /**
         * Reads the flags from the intent again on every call, whereas the activity's args
         * property keeps the first result.
         */
        @JvmStatic
        fun argsOf(activity: ProcessingActivity): Args = Args.create(activity.intent)

        @JvmStatic
        fun getUploadManagerOf(activity: ProcessingActivity): UploadImageManager = GovIdActivity.graph().uploadImageManager

        /** The error dialog's try-again action. */
        @JvmStatic
        fun applyFlag(activity: ProcessingActivity, retryValidate: Boolean) = activity.tryAgain(retryValidate)

        /** The error dialog's shown action: its page is reported. */
        @JvmStatic
        fun showDialogFor(activity: ProcessingActivity, error: GovIdError.Dialog) =
            activity.analyticsHandler.track(GovIdError.Dialog.readPage(error))

        /**
         * Despite its name, this shows the already built dialog and records its Dismissible,
         * through showDialogWithTag.
         */
        @JvmStatic
        fun buildDialog(builder: GravityDialog.Builder, activity: ProcessingActivity, retryValidate: Boolean) =
            activity.showDialogWithTag(builder, retryValidate)

        /** The animation's click: it pauses or resumes. */
        @JvmStatic
        fun onAnimationClicked(activity: ProcessingActivity) = activity.togglePlayback()
        /**
         * decode reads this table at offset + index, so every call needs offset + length to fit
         * within its size.
         */
        private val ENCODED_CHARS = charArrayOf()
        /**
         * Passed to the second helper in decode, together with each char's index and the call's
         * key char.
         */
        private const val STRING_KEY = -2345071472533967621L

        /**
         * Companion code has no activity, so this finds the process's Application through
         * ActivityThread by reflection. If no Application is current, the cast of null throws.
         */
        private fun currentApplicationContext(): Context =
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context)
                .applicationContext

        // Rebuilds a string from the encoded table through reflectively loaded helpers.
        private fun decode(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            // For each char, a first helper maps the encoded code to a long, and a second combines
            // that long with the index, STRING_KEY and the key. A third helper, which receives the
            // box twice, advances box.value. A second pass narrows each long to its low 16 bits as
            // a char. A length of 0 returns an empty string without calling any helper.
            val box = IntBox()
            val values = LongArray(length)
            box.value = 0
            while (box.value < length) {
                val index = box.value
                val encoded = ENCODED_CHARS[offset + index]
                val mixed = try {
                    var method: Any? = MethodCache.lookup(660603269)
                    if (method == null) {
                        method = MethodCache.load(
                            30 - View.MeasureSpec.getMode(0),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 771,
                            (38419 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                            -1012313643,
                            false,
                            methodName(0, -1, 1),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val decoded = try {
                    var method: Any? = MethodCache.lookup(-2045371220)
                    if (method == null) {
                        method = MethodCache.load(
                            32 - Color.red(0),
                            191 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                            (65160 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, index.toLong(), STRING_KEY, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = decoded
                try {
                    var method: Any? = MethodCache.lookup(-1967682321)
                    if (method == null) {
                        method = MethodCache.load(
                            17 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2183,
                            (32848 - TextUtils.indexOf("", '0', 0)).toChar(),
                            1853807807,
                            false,
                            methodName(0, -1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, box, box)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass resets the box and relies on the same advancing helper id as the
            // first pass to move through the chars.
            val chars = CharArray(length)
            box.value = 0
            while (box.value < length) {
                chars[box.value] = values[box.value].toInt().toChar()
                try {
                    var method: Any? = MethodCache.lookup(-1967682321)
                    if (method == null) {
                        method = MethodCache.load(
                            17 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 2183,
                            (32850 - AudioTrack.getMaxVolume().compareTo(0.0f)).toChar(),
                            1853807807,
                            false,
                            methodName(0, -1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, box, box)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        // Builds a reflective method name from the name table.
        private fun methodName(b: Byte, b1: Byte, s: Short): String {
            // With b = 0, as in every call, the length is 1 and the single byte is s * 52 + 65,
            // written before any table read. Longer names would subtract each table entry,
            // starting at index b1 + 5, from the running value.
            var index = b1 + 4
            val length = b * 4 + 1
            var value = s * 52 + 65
            val source = NAME_BYTES
            val bytes = ByteArray(length)
            var position: Int
            if (source == null) {
                position = 0
                value = -index + length
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                index++
                if (next == length) {
                    return java.lang.String(bytes, 0).toString()
                }
                val current = source[index]
                position = next
                value = -current + value
            }
        }
    }
}
