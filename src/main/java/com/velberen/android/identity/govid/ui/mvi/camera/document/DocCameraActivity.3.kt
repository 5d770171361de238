/*
 * Runs the document-capture camera screen on top of CameraActivity: it looks up its views lazily,
 * caches launch arguments and a DataLayer flag, and routes most companion-side work through
 * dispatch. dispatch turns three integer arguments into a case number and runs the matching step.
 * Examples are building a DocCameraViewModel, choosing the frame drawable, returning the cached
 * Args, reshaping the preview container, or sending a dialog-close intention to the view model.
 * flowCounter and flowState live in the companion, so every instance and every getter updates the
 * same pair. dispatch also calls itself to fetch Args and to dismiss the dialog, so its case
 * numbers must stay stable.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.govid.common.internal.ClientFingerprintRepo
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.GovIdConfiguration
import com.velberen.android.identity.govid.ui.Graph
import com.velberen.android.identity.govid.ui.camera.CameraController
import com.velberen.android.identity.govid.ui.camera.ImageProcessor
import com.velberen.android.identity.govid.ui.camera.ImageUtils
import com.velberen.android.identity.govid.ui.camera.LightDetector
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity
import com.velberen.android.identity.govid.ui.mvi.camera.CameraActivity
import com.velberen.android.identity.govid.ui.mvi.camera.ImageProcessorHelper
import com.velberen.android.identity.govid.ui.uploadimage.UploadImageManager
import com.velberen.android.identity.logging.IdentityLogger
import kotlinx.coroutines.CoroutineScope

public abstract class DocCameraActivity : CameraActivity() {

    /**
     * Built at most once, on first read, by readArgs on this activity; case 14 of dispatch reads
     * it, so argument parsing waits until the view model or frame logic first needs it.
     */
    private val cameraLazy = lazy { readArgs(this) }

    /**
     * Computed once by readCaptureRatio on first access; until then no ratio work runs.
     */
    private val stateLazy = lazy { readCaptureRatio(this) }

    /**
     * Each bindView holder defers the view lookup; the private getters below read the holder's
     * value and cast it to the expected widget type, so a layout lacking one of these ids only
     * fails when that getter runs.
     */
    private val imageViewLazy = bindView(com.velberen.android.identity.govid.ui.R.id.MediaBrowserCompatSearchCallback)

    private val overlayLazy = bindView(com.velberen.android.identity.govid.ui.R.id.MediaBrowserCompatSearchResultReceiver)

    private val titleLazy = bindView(com.velberen.android.identity.govid.ui.R.id.MediaBrowserCompatApi23ItemCallback)

    private val subtitleLazy = bindView(com.velberen.android.identity.govid.ui.R.id.MediaDescriptionCompat1)

    private val contentViewLazy = bindView(com.velberen.android.identity.govid.ui.R.id.MediaControllerCompatCallbackStubApi21)

    private val frameLazy = bindView(com.velberen.android.identity.govid.ui.R.id.MediaBrowserCompatApi23)

    /**
     * Caches readDataLayerFlag so the DataLayer flag is read from the graph once per activity
     * instance; case 12 uses it through isFlashEnabled to pick the frame drawable.
     */
    private val isFlashLazy = lazy { readDataLayerFlag() }

    /**
     * drawableIdA, drawableIdB and drawableIdC are the three frame drawables chosen in dispatch
     * case 12; labelKeyFor compares a drawable id against these same ints to choose its text, so
     * the two places must stay in step.
     */
    private val drawableIdA = com.velberen.android.identity.govid.ui.R.drawable.ICustomTabsCallback

    private val drawableIdB = com.velberen.android.identity.govid.ui.R.drawable.CoroutineDebuggingKt

    private val drawableIdC = com.velberen.android.identity.govid.ui.R.drawable.a

    /**
     * Read from the graph when the activity object is constructed, so the graph must already be
     * set up before Android creates this activity.
     */
    private val fingerprintRepo: ClientFingerprintRepo = GovIdActivity.graph().fingerprintRepo

    /**
     * lateinit, so reading it before a subclass or caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var govIdConfiguration: GovIdConfiguration

    private var intState = 0

    private var secondaryIntState = 0

    private val extraLazy: Lazy<*>

    private val floatValues: FloatArray

    private val secondaryLazy: Lazy<*>

    private val tertiaryLazy: Lazy<*>

    /**
     * Reads the lazily bound content view and casts it to View; every call also advances
     * flowCounter from flowState, keeping the stored value in 0..127 by the modulo.
     */
    private fun contentView(): View {
        val junk = 2 % 2
        val next = flowState + 79
        flowCounter = next % 128
        val parity = next % 2
        val value = contentViewLazy.value
        if (parity != 0) {
            val view = value as View
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
        val view = value as View
        val after = flowState + 101
        flowCounter = after % 128
        val afterParity = after % 2
        return view
    }

    /**
     * Same pattern as contentView, but it advances flowState from flowCounter, and the returned
     * value is cast to TextView.
     */
    private fun subtitleView(): TextView {
        val junk = 2 % 2
        val next = flowCounter + 67
        flowState = next % 128
        val parity = next % 2
        val value = subtitleLazy.value
        if (parity == 0) {
            val view = value as TextView
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
        return value as TextView
    }

    /**
     * The title view is also where case 5 of dispatch registers the global-layout listener that
     * calls onTitleLayout.
     */
    private fun titleView(): TextView {
        val junk = 2 % 2
        val next = flowState + 119
        flowCounter = next % 128
        val parity = next % 2
        val value = titleLazy.value as TextView
        if (parity != 0) {
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
        val after = flowCounter + 47
        flowState = after % 128
        val afterParity = after % 2
        return value
    }

    private fun overlayView(): View {
        val junk = 2 % 2
        val next = flowState + 111
        flowCounter = next % 128
        val parity = next % 2
        val value = overlayLazy.value as View
        val after = flowCounter + 39
        flowState = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    private fun frameView(): View {
        val junk = 2 % 2
        val next = flowState + 99
        flowCounter = next % 128
        val parity = next % 2
        val value = frameLazy.value as View
        val after = flowCounter + 123
        flowState = after % 128
        if (after % 2 == 0) {
            val trap = 45 / 0
        }
        return value
    }

    /**
     * The analytics event is tracked before the DialogUpdate(false) intention is processed, so the
     * dismissal is recorded even if processing the intention throws; case 2 of dispatch sends the
     * same intention without tracking.
     */
    private fun dismissWarningDialog() {
        val junk = 2 % 2
        val handler: IdentityAnalyticsHandler = analyticsHandler()
        handler.track(AnalyticConstants.CameraWarning.Action.warningDismissed())
        viewModel().process(DocCameraIntention.View.DialogUpdate(false))
        val next = flowState + 65
        flowCounter = next % 128
        val parity = next % 2
    }

    /**
     * The Boolean comes from the cached isFlashLazy, so repeated calls never query the DataLayer
     * again.
     */
    private fun isFlashEnabled(): Boolean {
        val junk = 2 % 2
        val next = flowCounter + 35
        flowState = next % 128
        val parity = next % 2
        val value = isFlashLazy.value
        val booleanValue: Boolean
        if (parity == 0) {
            booleanValue = value as Boolean
            val trap = 73 / 0
        } else {
            booleanValue = value as Boolean
        }
        val after = flowCounter + 115
        flowState = after % 128
        if (after % 2 == 0) {
            val trap = 48 / 0
        }
        return booleanValue
    }

    // Maps a frame drawable to the string resource id (as text) that describes it.
    private fun labelKeyFor(drawableId: Int): String {
        val junk = 2 % 2
        val next = flowState + 3
        var low = next % 128
        flowCounter = low
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        // Ids are compared by plain int equality, and the returned text is the string resource's
        // numeric id turned into text, not the resolved string.
        if (drawableId == drawableIdA) {
            return com.velberen.android.identity.govid.ids.R.string.onRetainNonConfigurationInstance.toString()
        }
        if (drawableId == drawableIdB) {
            low += 25
            flowState = low % 128
            val parity = low % 2
            return com.velberen.android.identity.govid.ids.R.string.onNewIntent.toString()
        }
        if (drawableId == drawableIdC) {
            return com.velberen.android.identity.govid.ids.R.string.onMenuItemSelected.toString()
        }
        // Any id other than the three known drawables falls through to decodeString with a fixed
        // character table, and the result is interned before return.
        val keyOffset = 7 - View.combineMeasuredStates(0, 0)
        val cipher = charArrayOf('\uc2f2', '\u9503', '\u3a83', '\u65d3', '\u350c', '\u1133', '\u95fb', '\u7d51')
        val decoded = arrayOfNulls<Any>(1)
        decodeString(keyOffset, cipher, decoded)
        return (decoded[0] as String).intern()
    }

    companion object {

        /**
         * Shared by all instances; every update stores the value modulo 128, so both counters stay
         * in 0..127. Example: with flowState at 100, contentView computes 179 and stores 51 in
         * flowCounter.
         */
        private var flowCounter = 0

        private var flowState = 0

        private var seedByte: Byte = 0

        /**
         * Looks up the DataLayer through Graph.dispatch, passing the graph object and its identity
         * hash code, then returns that layer's isEnabled result.
         */
        private fun readDataLayerFlag(): Boolean {
            val junk = 2 % 2
            val next = flowCounter + 47
            flowState = next % 128
            if (next % 2 == 0) {
                val layerParams = arrayOfNulls<Any>(1)
                layerParams[0] = GovIdActivity.graph()
                (Graph.dispatch(layerParams, 1477998919, -1477998917, System.identityHashCode(layerParams[0])) as DataLayer)
                    .isEnabled()
                throw NullPointerException()
            }
            val layerParams = arrayOfNulls<Any>(1)
            layerParams[0] = GovIdActivity.graph()
            return (Graph.dispatch(layerParams, 1477998919, -1477998917, System.identityHashCode(layerParams[0])) as DataLayer)
                .isEnabled()
        }

        /**
         * Hands the activity to dispatch with a third argument of the app's targetSdkVersion plus
         * a fixed offset, so the selected case depends on the installed app's target SDK; the view
         * model receives this as its onDialogDismiss callback.
         */
        private fun dismissDialog(activity: DocCameraActivity): Unit {
            val junk = 2 % 2
            val next = flowState + 59
            flowCounter = next % 128
            val parity = next % 2
            val params = arrayOf<Any?>(activity)
            if (parity != 0) {
                dispatch(params, 746379895, -746379893,
                    (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion + 1713153511)
                val unit = Unit
                throw NullPointerException()
            }
            dispatch(params, 746379895, -746379893,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion + 1713153511)
            val unit = Unit
            val after = flowState + 41
            flowCounter = after % 128
            val afterParity = after % 2
            return unit
        }

        // Routes a call to the handler selected by the encoded key arguments.
        @JvmStatic
        fun dispatch(params: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            // The case number is a weighted sum of bitwise combinations of first, second and
            // third; callers pass fixed pairs plus a computed third value, and any sum without a
            // listed case goes to handleDefaultCode.
            val either = first or second
            val notFirst = first.inv()
            val mixed = notFirst or third.inv()
            val neither = (third or either).inv()
            var result: Any? = null
            when (first * 503 + second * 503 + either * -502 +
                    ((second.inv() or notFirst).inv() or mixed.inv() or neither) * -502 +
                    ((mixed or second).inv() or neither) * 502) {
                // Cases that call a handleCodeN function pass params through unchanged and return
                // whatever that handler returns.
                1 -> result = handleCode1(params)
                // Closes the dialog by sending DialogUpdate(false) to the view model, with no
                // analytics event, and returns null.
                2 -> {
                    val activity = params[0] as DocCameraActivity
                    val junk = 2 % 2
                    activity.viewModel()
                        .process(DocCameraIntention.View.DialogUpdate(false))
                    val next = flowState + 41
                    flowCounter = next % 128
                    val parity = next % 2
                }
                3 -> result = handleCode3(params)
                // Returns the bound image view, cast to ImageView, from the activity passed in
                // params[0].
                4 -> {
                    val activity = params[0] as DocCameraActivity
                    val junk = 2 % 2
                    val next = flowState + 35
                    flowCounter = next % 128
                    val parity = next % 2
                    result = activity.imageViewLazy.value as ImageView
                    val after = flowState + 111
                    flowCounter = after % 128
                    val afterParity = after % 2
                }
                // On a non-compact layout it rewrites one ConstraintLayout parameter of the
                // preview container and reassigns layoutParams, because only assigning the object
                // back makes the view request a new layout.
                5 -> {
                    val activity = params[0] as DocCameraActivity
                    val junk = 2 % 2
                    if (!activity.isCompactLayout()) {
                        val next = flowState + 19
                        flowCounter = next % 128
                        val parity = next % 2
                        val layoutParams = activity.previewContainer().layoutParams
                        val constraintParams = layoutParams as ConstraintLayout.LayoutParams
                        val keyOffset = (Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null) as Context).applicationContext
                            .packageName.codePointAt(26) - 83
                        val cipher = charArrayOf('\u2dd2', '\ua90e', '\u94a1', '\u1c55', '\u94a1', '\u1c55', '\u94a1', '\u1c55',
                            '\u94a1', '\u1c55', '\u94a1', '\u1c55', '\u94a1', '\u1c55', '\u94a1', '\u1c55',
                            '\u94a1', '\u1c55')
                        val decoded = arrayOfNulls<Any>(1)
                        decodeString(keyOffset, cipher, decoded)
                        constraintParams.IconCompatParcelizer = (decoded[0] as String).intern()
                        activity.previewContainer().layoutParams = constraintParams
                    }
                    // A listener is added on every run of this case and is not removed here, so
                    // onTitleLayout runs on each global layout pass, once per registration.
                    activity.titleView().viewTreeObserver
                        .addOnGlobalLayoutListener { onTitleLayout(activity) }
                    val next = flowCounter + 39
                    flowState = next % 128
                    val parity = next % 2
                }
                6 -> result = handleCode6(params)
                7 -> result = handleCode7(params)
                8 -> result = handleCode8(params)
                9 -> result = handleCode9(params)
                // Builds the DocCameraViewModel. params[0] must be the activity and params[1] the
                // CoroutineScope the view model will use; the shared ImageProcessor instance goes
                // both to the view model and to ImageProcessorHelper.
                10 -> {
                    val selfParams = arrayOfNulls<Any>(1)
                    val activity = params[0] as DocCameraActivity
                    selfParams[0] = activity
                    val scope = params[1] as CoroutineScope
                    val junk = 2 % 2
                    val processor: ImageProcessor = GovIdActivity.graph().imageProcessor
                    val helperProcessor: ImageProcessor = processor
                    val manager: UploadImageManager = GovIdActivity.graph().uploadImageManager
                    // A lambda, so readOverlayScale runs when the helper asks for the scale rather
                    // than once here.
                    val scaleProvider = { readOverlayScale(activity) }
                    val layerParams = arrayOfNulls<Any>(1)
                    layerParams[0] = GovIdActivity.graph()
                    // The helper's DataLayer and the view model's DataLayer come from two separate
                    // Graph.dispatch calls with the same keys.
                    val layer = Graph.dispatch(layerParams, 1477998919, -1477998917,
                        System.identityHashCode(layerParams[0])) as DataLayer
                    val loggerParams = arrayOfNulls<Any>(1)
                    loggerParams[0] = GovIdActivity.graph()
                    val logger = Graph.dispatch(loggerParams, -1375868350, 1375868359,
                        System.identityHashCode(loggerParams[0])) as IdentityLogger
                    val helper = ImageProcessorHelper(helperProcessor, scaleProvider, layer, logger)
                    val utils: ImageUtils = GovIdActivity.graph().imageUtils
                    val cameraLayerParams = arrayOfNulls<Any>(1)
                    cameraLayerParams[0] = GovIdActivity.graph()
                    val cameraDataLayer = Graph.dispatch(cameraLayerParams, 1477998919, -1477998917,
                        System.identityHashCode(cameraLayerParams[0])) as DataLayer
                    val detectorParams = arrayOfNulls<Any>(1)
                    detectorParams[0] = GovIdActivity.graph()
                    val detector = Graph.dispatch(detectorParams, 244559497, -244559497,
                        System.identityHashCode(detectorParams[0])) as LightDetector
                    val handler: ErrorHandler = activity.errorHandler()
                    val activityLogger: IdentityLogger = activity.logger()
                    // Fetches Args by calling dispatch again. substring(0, 4) either throws or
                    // yields length 4, so the third argument is always 867651167 when the call
                    // returns.
                    val args = dispatch(selfParams, -1911533691, 1911533705,
                        (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null) as Context).applicationContext.resources.getString(2132019321)
                            .substring(0, 4).length + 867651163) as Args
                    val controller: CameraController = activity.cameraController()
                    // Passed as onDialogDismiss, so a dismissal requested by the view model goes
                    // through the companion's dismissDialog and its dispatch call.
                    val dialogDismiss = { dismissDialog(activity) }
                    result = DocCameraViewModel(processor, helper, manager, utils, cameraDataLayer, detector, handler,
                        controller, args = args, onDialogDismiss = dialogDismiss, listener = activity, scope = scope,
                        logger = activityLogger)
                    val next = flowCounter + 45
                    flowState = next % 128
                    val parity = next % 2
                }
                11 -> result = handleCode11(params)
                // Picks the frame drawable in priority order: flash flag set gives drawableIdA;
                // otherwise Args.isAlternate true gives drawableIdB; otherwise drawableIdC. The
                // result is returned as a boxed Int.
                12 -> {
                    val activity = params[0] as DocCameraActivity
                    val junk = 2 % 2
                    val drawableId: Int
                    if (activity.isFlashEnabled()) {
                        val next = flowCounter + 67
                        flowState = next % 128
                        val parity = next % 2
                        drawableId = activity.drawableIdA
                    } else if ((dispatch(arrayOf<Any?>(activity), -1911533691, 1911533705,
                            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null) as Context).applicationContext.resources.getString(2132019321)
                                .substring(0, 4).length + 867651163) as Args).isAlternate()) {
                        val next = flowCounter + 47
                        val stored = next % 128
                        flowState = stored
                        val parity = next % 2
                        drawableId = activity.drawableIdB
                        val after = stored + 95
                        flowCounter = after % 128
                        val afterParity = after % 2
                    } else {
                        drawableId = activity.drawableIdC
                    }
                    result = drawableId
                }
                13 -> result = handleCode13(params)
                // Returns the activity's cached Args; the first call here triggers readArgs
                // through cameraLazy.
                14 -> {
                    val activity = params[0] as DocCameraActivity
                    val junk = 2 % 2
                    val next = flowState + 117
                    flowCounter = next % 128
                    val parity = next % 2
                    result = activity.cameraLazy.value as Args
                    val after = flowState + 13
                    flowCounter = after % 128
                    val afterParity = after % 2
                }
                15 -> result = handleCode15(params)
                16 -> result = handleCode16(params)
                17 -> result = handleCode17(params)
                18 -> result = handleCode18(params)
                else -> result = handleDefaultCode(params)
            }
            // Cases that only perform an action, such as case 2 and case 5, leave result null.
            return result
        }
    }
}
