/*
 * Starts the government ID flow from a translucent, otherwise empty screen. On first creation it
 * sends an Initiate intention to its view model, and from then on it acts only on side effects. A
 * side effect either opens the document type or landing screen and finishes, or shows an error. A
 * fullscreen error opens the error screen and finishes. A dialog error offers a retry, which
 * dispatches Initiate again, or a cancel, which delivers a UserCanceled failure. The log messages
 * and the dialog tag are rebuilt at runtime by the companion's decode.
 */
package com.velberen.android.identity.govid.ui.mvi.initiate

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.FragmentManager
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.models.GovIdError
import com.velberen.android.identity.govid.ui.mvi.base.gi.ActivityLauncher
import com.velberen.android.identity.govid.ui.mvi.base.gi.BackBehavior
import com.velberen.android.identity.govid.ui.mvi.base.gi.DialogFragmentPresenter
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity
import com.velberen.android.identity.govid.ui.mvi.doctype.DocTypeActivity
import com.velberen.android.identity.govid.ui.mvi.error.ApiTask
import com.velberen.android.identity.govid.ui.mvi.error.ErrorActivity
import com.velberen.android.identity.govid.ui.mvi.error.ErrorDialog
import com.velberen.android.identity.govid.ui.mvi.landing.LandingActivity
import com.velberen.android.identity.govid.ui.utils.MLKitLoader
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.govid.api.GovIdSelfieResult
import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.colors.ktx.getThemeColor
import com.velberen.gravity.dialog.GravityDialog
import kotlinx.coroutines.CoroutineScope
import guard.CipherState
import guard.MethodCache
import java.lang.reflect.Method

/**
 * A short-lived screen: the ShowDocType, ShowLanding and fullscreen-error paths each end by
 * finishing it, while a dialog error keeps it open for a retry.
 */
class InitiateActivity : GovIdActivity<InitiateIntention, InitiateViewState, InitiateSideEffect>() {

    override val page: IdentityAnalytic.Page = AnalyticConstants.Initiate.Page.page

    override fun toolbarTitle(): CharSequence =
        getString(com.velberen.android.identity.govid.ids.R.string.getSavedStateRegistryControllerannotations)

    override val backBehavior: BackBehavior = BackBehavior.Back.ExitSdk

    val isTranslucent: Boolean
        get() {
            return translucent
        }

    /**
     * Bound lazily by bindView, so it is only looked up when the accessibility announcement first
     * reads it.
     */
    private val content: View by bindView(com.velberen.android.identity.govid.ui.R.id.MediaControllerCompat)

    private var translucent = false


    override fun onCreate(scope: CoroutineScope, savedInstanceState: Bundle?) {
        super.onCreate(scope, savedInstanceState)

        // The window is made transparent and undimmed before the layout is inflated, so the screen
        // shows through to whatever lies beneath it.
        initWindow()

        setContentView(com.velberen.android.identity.govid.ui.R.layout.ICustomTabsService)

        setTranslucent(true)

        // Fades in on entry, matching the fade that finish applies on exit.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        // Posting defers the announcement until after onCreate has returned, so content is
        // inflated and attached when its description is read.
        Handler().post {
            content.announceForAccessibility(content.contentDescription)
        }

        // A recreated activity has a non-null saved state, so Initiate is dispatched only once per
        // fresh launch rather than on every recreation.
        if (savedInstanceState == null) {
            viewModel.dispatch(InitiateIntention.Initiate)
        }
    }

    /**
     * Left empty on purpose; no view state change alters this screen.
     */
    override fun render(uiState: InitiateViewState) {
        // This screen only reacts to side effects.
    }

    /**
     * Each branch ends in a Unit-returning call, so the when expression is exhaustive over
     * InitiateSideEffect and GovIdError.
     */
    override fun handleSideEffect(sideEffect: InitiateSideEffect) = when (sideEffect) {
        InitiateSideEffect.ShowDocType -> showDocTypeScreen()
        is InitiateSideEffect.ShowLanding -> launchAndFinish(
            LandingActivity.Args(
                isSelfie = sideEffect.primary,
                isAlternateFlow = sideEffect.secondary
            ).createIntent(this)
        )
        is InitiateSideEffect.ShowError -> when (val error = sideEffect.error) {
            is GovIdError.Fullscreen -> showFullscreenError(error)
            is GovIdError.Dialog -> showErrorDialog(error)
        }
    }

    /**
     * Overriding finish puts the fade on every exit path, including launchAndFinish and
     * showFullscreenError.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Pulls each dependency from graph and the activity logger and passes them in the order
     * InitiateViewModel expects.
     */
    override fun createViewModel(scope: CoroutineScope): MviViewModel<InitiateIntention, InitiateViewState, InitiateSideEffect> {
        val delegate: IdentityLogger = logger
        val analyticsHandler: IdentityAnalyticsHandler = graph.analyticsHandler
        val errorHandler: ErrorHandler = graph.errorHandler
        val dataLayer: DataLayer = graph.dataLayer
        val mlKit: MLKitLoader = graph.mlKitLoader
        return InitiateViewModel(scope, delegate, analyticsHandler, errorHandler, dataLayer, mlKit)
    }

    /**
     * If window is null, apply is skipped and the default window is kept.
     */
    private fun initWindow() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.0f)
            // The status bar takes its colour from a theme attribute resolved against this
            // activity.
            statusBarColor = getThemeColor(
                this@InitiateActivity,
                com.velberen.gravity.primitives.R.attr.MediaDescriptionCompatApi21Builder
            )
        }
    }

    /**
     * Starting the next screen before finishing keeps this screen out of the back stack, so Back
     * never returns to it.
     */
    private fun launchAndFinish(intent: Intent) {
        startActivity(intent)
        finish()
    }

    private fun showFullscreenError(error: GovIdError.Fullscreen) {
        val logger: ClassLogger = this.logger.classLogger(InitiateActivity::class)
        // The log message is rebuilt by decode and interned, then logged with the error attached.
        val message = decode(
            20 - Color.green(0),
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 11,
            charArrayOf(),
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 149,
            false
        ).intern()
        logger.verbose(message, error)
        // Only the fullscreen path finishes here; the error screen takes over the flow for the
        // Initiate task.
        ErrorActivity.Args(apiTask = ApiTask.Initiate, error = error).launch(this)
        finish()
    }

    /**
     * The retry lambda reruns the whole initiate step, and the cancel lambda ends the SDK flow
     * with UserCanceled.
     */
    private fun showErrorDialog(error: GovIdError.Dialog) {
        val handler: IdentityAnalyticsHandler = analyticsHandler
        val presenter: DialogFragmentPresenter = dialogPresenter()
        val dialog = ErrorDialog(
            error,
            handler,
            { retryInitiate() },
            { GovIdActivity.deliverResult(GovIdSelfieResult.Failure.UserCanceled) },
            true,
            presenter
        )
        // The dialog is built at once, but the fragment manager is read and the dialog shown only
        // when runWhenReady runs its block.
        val builder: GravityDialog.Builder = dialog.buildDialog(this)
        runWhenReady {
            val fragmentManager: FragmentManager = supportFragmentManager
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val tag = decode(
                14 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                MotionEvent.axisFromString("") + 10,
                charArrayOf(),
                156 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                true
            ).intern()
            // The shown dialog is handed to onDialogShown, and the tag comes from decode like the
            // log messages.
            onDialogShown(builder.show(fragmentManager, tag))
        }
    }

    /**
     * A retry takes the same path as the first launch: it logs, records the page view again, then
     * dispatches Initiate.
     */
    private fun retryInitiate() {
        val logger: ClassLogger = this.logger.classLogger(InitiateActivity::class)
        val message = decode(
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 10,
            application.applicationContext.resources.getString(2132019726).substring(32, 34).length + 7,
            charArrayOf(),
            application.applicationContext.applicationInfo.targetSdkVersion + 113,
            true
        ).intern()
        logger.verbose(message)
        analyticsHandler.track(page)
        viewModel.dispatch(InitiateIntention.Initiate)
    }

    private fun showDocTypeScreen() {
        launchAndFinish(
            DocTypeActivity.Args().createIntent(this)
        )
    }


    /**
     * CLEAR_TOP makes Android clear any activities above an existing InitiateActivity in the task
     * instead of stacking a second copy on them.
     */
    class Args() : ActivityLauncher {
        override fun createIntent(context: Context): Intent =
            Intent(context, InitiateActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
    }

    companion object {

        /**
         * Passed as the second int argument to the first cipher step for every character decode
         * handles.
         */
        private const val STRING_KEY = 1474948470

        private val NAME_DATA = byteArrayOf()

        /**
         * Rebuilds a protected string: every character is shifted by [base] and passed
         * through reflectively loaded cipher steps, then optionally rotated and reversed.
         */
        private fun decode(length: Int, rotation: Int, chars: CharArray, base: Int, reverse: Boolean): String {
            // The same CipherState is shared by the loop and by both reflected steps. Its index
            // field is the loop counter.
            val state = CipherState()
            var result = CharArray(length)
            state.index = 0
            // This loop never increments state.index itself. It relies on the second reflected
            // step, called with state, to move the index on.
            while (state.index < length) {
                state.current = chars[state.index]
                // Each character starts as base plus the code of the matching input character,
                // before the first step transforms it.
                result[state.index] = (base + state.current.code).toChar()
                val position = state.index
                val c = result[position]
                result[position] = try {
                    // Reuses a cached method when MethodCache.lookup finds one, and otherwise
                    // loads it with the given descriptors.
                    val method = MethodCache.lookup(492690937) ?: MethodCache.load(
                        68 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        1149 - MotionEvent.axisFromString(""),
                        (41096 - TextUtils.indexOf("", "")).toChar(),
                        -107704919,
                        false,
                        decodeName(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, c.code, STRING_KEY) as Char
                } catch (e: Throwable) {
                    // Reflective invocation wraps the step's own exception, so its cause is
                    // rethrown when there is one.
                    throw e.cause ?: e
                }
                try {
                    val method = MethodCache.lookup(491453738) ?: MethodCache.load(
                        TextUtils.indexOf("", '0') + 34,
                        2064 - Color.blue(0),
                        (20750 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        -108810886,
                        false,
                        decodeName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places. For example, with length 5 and rotation 2, "abcde"
            // becomes "cdeab". A rotation above length makes arraycopy throw.
            if (rotation > 0) {
                state.offset = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.offset, state.offset)
                System.arraycopy(copy, state.offset, result, 0, length - state.offset)
            }
            // Builds the mirror image of result, so "cdeab" becomes "baedc". Here too the
            // reflected step, not this loop, advances state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val method = MethodCache.lookup(491453738) ?: MethodCache.load(
                            View.combineMeasuredStates(0, 0) + 33,
                            2065 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                            (20752 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                            -108810886,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        /** Builds the name of a cipher step method from [NAME_DATA]. */
        private fun decodeName(count: Byte, start: Short, shift: Int): String {
            // The first output byte depends only on shift. Each later byte adds the next NAME_DATA
            // entry to the previous value.
            var value = 114 - shift * 2
            val last = count * 2
            val data = NAME_DATA
            var position = 3 - start * 4
            val bytes = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                bytes[index] = value.toByte()
                // With count 0, last is 0, so the method returns after writing one byte and never
                // reads NAME_DATA.
                if (index == last) {
                    // Masking with 0xff maps each byte to a character code from 0 to 255 instead
                    // of a negative value.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                value += data[position]
            }
        }
    }
}
