/*
 * Abstract base for the document-capture camera screen. It lazily parses Args from the launching
 * Intent and derives the capture side, the passport-book flag, the ID size, the camera orientation
 * and the fullscreen camera size from the document type in those args. Companion helpers take the
 * activity and reach Args, IdSize, DataLayer and CameraOrientation through numeric dispatch calls.
 * Every helper steps the shared flowCounter/flowState pair before and after its work.
 * showLogDialog logs a message, tracks a camera-warning page view, marks the dialog as shown in
 * the view model and then shows a GovIdDialog whose button and close action both reset the
 * session.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.govid.common.internal.ClientFingerprintRepo
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.DataLayerKt
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.common.internal.data.model.GovIdConfiguration
import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraOrientation
import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraSize
import com.velberen.android.identity.govid.common.internal.data.model.camera.CaptureType
import com.velberen.android.identity.govid.ui.Graph
import com.velberen.android.identity.govid.ui.camera.document.IdSize
import com.velberen.android.identity.govid.ui.mvi.base.gi.DialogFragmentPresenter
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdDialog
import com.velberen.android.identity.govid.ui.mvi.camera.CameraActivity
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.gravity.dialog.GravityDialog
import kotlin.Lazy
import kotlin.Unit

abstract class DocCameraActivity : CameraActivity() {
    /**
     * Parsed from the launching Intent by readArgs on first access only; later reads reuse that
     * instance for the life of the activity.
     */
    private val args: Lazy<Args> = lazy { readArgs(this) }
    private val headerView: Lazy<View> = lazyView(com.velberen.android.identity.govid.ui.R.id.MediaBrowserCompatSearchCallback)
    private val messageView: Lazy<View> = lazyView(com.velberen.android.identity.govid.ui.R.id.MediaBrowserCompatSearchResultReceiver)
    private val frameView: Lazy<View> = lazyView(com.velberen.android.identity.govid.ui.R.id.MediaBrowserCompatApi23ItemCallback)
    private val overlayView: Lazy<View> = lazyView(com.velberen.android.identity.govid.ui.R.id.MediaBrowserCompatApi23)
    private val guideView: Lazy<View> = lazyView(com.velberen.android.identity.govid.ui.R.id.IMediaControllerCallbackStub)
    /**
     * Fixed on first access: DocFront when the args report isFront(), otherwise DocBack.
     */
    private val captureType: Lazy<CaptureType> = lazy { mediaCaptureType(this) }
    private val primaryDrawableRes = com.velberen.android.identity.govid.ui.R.drawable.ICustomTabsCallback
    private val secondaryDrawableRes = com.velberen.android.identity.govid.ui.R.drawable.CoroutineDebuggingKt
    private val defaultDrawableRes = com.velberen.android.identity.govid.ui.R.drawable.a
    /**
     * Computed once from the args' document type; true only for DocumentType.PassportBook.
     */
    private val passportBook: Lazy<Boolean> = lazy { isPassportBook(this) }
    /**
     * Fetched from the dependency graph when the instance is constructed, not lazily, so the graph
     * must be reachable at construction time.
     */
    private val clientFingerprintRepo: ClientFingerprintRepo = GovIdActivity.graph()
        .clientFingerprintRepo()
    /**
     * A read before the first assignment throws UninitializedPropertyAccessException.
     */
    protected lateinit var configuration: GovIdConfiguration
    /**
     * Written only through setRead, which stores os[1] truncated by toInt.
     */
    private var readCount = 0
    private var storedCount = 0
    private val featureEnabled: Boolean
    private val serviceLazy: Lazy<*>
    private val stateLazy: Lazy<*>

    /**
     * Steps run in a fixed order: log the message, track the page view, tell the view model the
     * dialog is up, and then build and show the dialog.
     */
    private fun showLogDialog() {
        val i = 2 % 2
        val os = arrayOfNulls<Any>(3)
        val classLogger: ClassLogger = logger()
        os[0] = classLogger
        // The byte is targetSdkVersion plus 26, truncated to Byte. For example, a target of 34
        // gives 60. It is passed with an empty char array and a resource-derived int to
        // decryptPlayfair.
        val b = ((Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion + 26).toByte()
        val cs = charArrayOf()
        val i1 = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.resources.getString(2132018716).substring(0, 5)
            .codePointAt(1) - 17
        val os1 = arrayOfNulls<Any>(1)
        // decryptPlayfair writes its String result into os1[0]. The result is interned and becomes
        // the log message in os[1], with an empty argument array in os[2].
        decryptPlayfair(b, cs, i1, os1)
        os[1] = (os1[0] as String).intern()
        os[2] = arrayOfNulls<Any>(0)
        ClassLogger.dispatch(os, -138355688, 138355694, System.identityHashCode(classLogger))
        val handler: IdentityAnalyticsHandler = analyticsHandler()
        // The page view is tracked before the view model update, so analytics records the warning
        // even if showing the dialog later fails.
        handler.track(AnalyticConstants.CameraWarning.Page.pageView())
        // DialogUpdate(true) reaches the view model before showDialog runs, so its state already
        // reflects the open dialog when the dialog appears.
        viewModel().process(DocCameraIntention.View.DialogUpdate(true))
        // Both exits, the button and the close action, end up in resetSession through the
        // companion helpers. Dismissing the dialog in either way resets the session.
        val onConfirm = { clearSession(this) }
        val onClose = { dismissSession(this) }
        val presenter: DialogFragmentPresenter = dialogPresenter()
        val builder: GravityDialog.Builder = GovIdDialog(
            titleRes = com.velberen.android.identity.govid.ids.R.string.IconCompatParcelizer,
            messageRes = com.velberen.android.identity.govid.ids.R.string.ICustomTabsService_Parcel,
            illustrationRes = com.velberen.gravity.spot.illustrations.R.drawable.onSaveInstanceState,
            iconRes = com.velberen.gravity.icons.R.drawable.ICustomTabsCallback_Parcel,
            buttonTextRes = com.velberen.android.identity.govid.ids.R.string.MediaDescriptionCompat1,
            onButtonClick = onConfirm,
            onClose = onClose,
            presenter = presenter,
        ).createBuilder(this)
        // The builder is captured now, but the content is only built when showDialog invokes the
        // lambda.
        showDialog { buildDialogContent(builder, this) }
        // Each step adds a fixed odd amount and keeps the result modulo 128, so flowState stays
        // within 0..127.
        val i6 = flowCounter + 85
        flowState = i6 % 128
        if (i6 % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var cipherChar: Char = '\u0000'
        private var cipherTable: CharArray? = null

        // Counters stepped on every call to drive the opaque branch checks below.
        private var flowCounter = 0
        private var flowState = 0
        private var cipherByte: Byte = 0

        /**
         * Expects the activity in os[0]. Resolves its Args, puts the document type into a one-slot
         * array and asks IdSize.Companion.lookup for the matching IdSize.
         */
        private fun resolveIdSize(os: Array<Any?>): Any? {
            val os1 = arrayOfNulls<Any>(1)
            val os2 = arrayOf<Any?>(os[0] as DocCameraActivity)
            val i = 2 % 2
            val i1 = flowCounter + 61
            flowState = i1 % 128
            val i2 = i1 % 2
            // substring(0, 4).length is 4 whenever the resource string has at least four
            // characters, so the last dispatch argument is 867651167. A shorter string throws
            // before dispatch runs.
            os1[0] = (dispatch(os2, -1911533691, 1911533705,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources.getString(2132019321).substring(0, 4)
                    .length + 867651163) as Args).documentType()
            val size = IdSize.Companion
                .lookup(os1, -1918577891, 1918577891, System.currentTimeMillis().toInt()) as IdSize
            val i3 = flowState + 83
            flowCounter = i3 % 128
            if (i3 % 2 != 0) {
                throw NullPointerException()
            }
            return size
        }

        /**
         * Expects the activity in os[0] and any Number in os[1]. The number is narrowed with
         * toInt, so 3.9 becomes 3. Always returns null.
         */
        private fun setRead(os: Array<Any?>): Any? {
            val activity = os[0] as DocCameraActivity
            val intValue = (os[1] as Number).toInt()
            val i = 2 % 2
            val i1 = flowCounter + 81
            flowState = i1 % 128
            val i2 = i1 % 2
            activity.readCount = intValue
            if (i2 == 0) {
                val i3 = 60 / 0
            }
            return null
        }

        /**
         * Derives the capture side from the args' isFront(), the same rule the captureType lazy
         * field relies on.
         */
        private fun mediaCaptureType(activity: DocCameraActivity): CaptureType {
            val i = 2 % 2
            val i1 = flowState + 119
            flowCounter = i1 % 128
            val i2 = i1 % 2
            if ((dispatch(arrayOf<Any?>(activity), -1911533691, 1911533705,
                    (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Context).applicationContext.resources.getString(2132019321).substring(0, 4)
                        .length + 867651163) as Args).isFront()) {
                val i3 = flowState + 17
                flowCounter = i3 % 128
                val i4 = i3 % 2
                return CaptureType.DocFront
            }
            val type = CaptureType.DocBack
            val i3 = flowCounter + 27
            flowState = i3 % 128
            val i4 = i3 % 2
            return type
        }

        /**
         * Forwards the activity to dispatch and ignores its result. The last argument is
         * targetSdkVersion plus 1713153511, so a target of 34 gives 1713153545.
         */
        private fun startCapture(activity: DocCameraActivity): Unit {
            val i = 2 % 2
            val i1 = flowState + 49
            flowCounter = i1 % 128
            val i2 = i1 % 2
            dispatch(arrayOf<Any?>(activity), 746379895, -746379893,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion + 1713153511)
            val unit = Unit
            val i3 = flowCounter + 77
            flowState = i3 % 128
            val i4 = i3 % 2
            return unit
        }

        /**
         * The button callback of the warning dialog. Like dismissSession it calls resetSession,
         * and it steps the counters with different offsets.
         */
        private fun clearSession(activity: DocCameraActivity): Unit {
            val i = 2 % 2
            val i1 = flowState + 95
            flowCounter = i1 % 128
            val i2 = i1 % 2
            activity.resetSession()
            val unit = Unit
            if (i2 != 0) {
                val i3 = 46 / 0
            }
            val i3 = flowState + 51
            flowCounter = i3 % 128
            if (i3 % 2 != 0) {
                (null as Any?)!!.hashCode()
                throw NullPointerException()
            }
            return unit
        }

        /**
         * The close callback of the warning dialog. Its only effect on the activity is
         * resetSession.
         */
        private fun dismissSession(activity: DocCameraActivity): Unit {
            val i = 2 % 2
            val i1 = flowCounter + 15
            flowState = i1 % 128
            val i2 = i1 % 2
            activity.resetSession()
            val unit = Unit
            val i3 = flowCounter + 23
            flowState = i3 % 128
            val i4 = i3 % 2
            return unit
        }

        /**
         * Returns the activity's currentZoom unchanged.
         */
        private fun readZoom(activity: DocCameraActivity): Double {
            val i = 2 % 2
            val i1 = flowCounter + 109
            flowState = i1 % 128
            if (i1 % 2 == 0) {
                activity.currentZoom()
                (null as Any?)!!.hashCode()
                throw NullPointerException()
            }
            return activity.currentZoom()
        }

        /**
         * Obtains the IdSize for the activity through dispatch, passes it to IdSize.dispatch, and
         * narrows the Double it returns to Float, which can lose precision.
         */
        private fun readFloat(activity: DocCameraActivity): Float {
            val i = 2 % 2
            val i1 = flowState + 77
            flowCounter = i1 % 128
            val i2 = i1 % 2
            val os = arrayOfNulls<Any>(1)
            val size = dispatch(arrayOf<Any?>(activity), 2027613738, -2027613722,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources.getString(2132018642).substring(0, 6)
                    .codePointAt(2) + 105630922) as IdSize
            os[0] = size
            val f = (IdSize.dispatch(os, -1140075243, 1140075264, System.identityHashCode(size)) as Double)
                .toFloat()
            val i3 = flowState + 111
            flowCounter = i3 % 128
            if (i3 % 2 != 0) {
                val i4 = 39 / 0
            }
            return f
        }

        /**
         * Maps the args' document type to a CameraOrientation through DataLayerKt.dispatch. The
         * last argument is the current time in milliseconds truncated to Int, so it changes from
         * call to call.
         */
        private fun cameraOrientation(activity: DocCameraActivity): CameraOrientation {
            val i = 2 % 2
            val i1 = flowState + 65
            flowCounter = i1 % 128
            val i2 = i1 % 2
            val orientation = DataLayerKt.dispatch(arrayOf<Any?>((dispatch(arrayOf<Any?>(activity),
                -1911533691, 1911533705,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources.getString(2132019321).substring(0, 4)
                    .length + 867651163) as Args).documentType()), -477132923, 477132923,
                System.currentTimeMillis().toInt()) as CameraOrientation
            val i3 = flowState + 79
            flowCounter = i3 % 128
            val i4 = i3 % 2
            return orientation
        }

        /**
         * Args.fromIntent reads the Intent the activity currently holds, which is the launching
         * one unless setIntent replaced it.
         */
        private fun readArgs(activity: DocCameraActivity): Args {
            val i = 2 % 2
            val i1 = flowCounter + 47
            flowState = i1 % 128
            val i2 = i1 % 2
            val intent: Intent = activity.intent
            val args = Args.fromIntent(intent)
            val i3 = flowCounter + 91
            flowState = i3 % 128
            if (i3 % 2 == 0) {
                (null as Any?)!!.hashCode()
                throw NullPointerException()
            }
            return args
        }

        /**
         * Both branches compare the document type with DocumentType.PassportBook in the same way,
         * so the result does not depend on the counter parity.
         */
        private fun isPassportBook(activity: DocCameraActivity): Boolean {
            val i = 2 % 2
            val i1 = flowCounter + 7
            flowState = i1 % 128
            val i2 = i1 % 2
            val os = arrayOf<Any?>(activity)
            val z: Boolean
            if (i2 == 0) {
                z = (dispatch(os, -1911533691, 1911533705,
                    (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Context).applicationContext.resources.getString(2132019321)
                        .substring(0, 4).length + 867651163) as Args).documentType() ==
                    DocumentType.PassportBook
                val i3 = 87 / 0
            } else {
                z = (dispatch(os, -1911533691, 1911533705,
                    (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Context).applicationContext.resources.getString(2132019321)
                        .substring(0, 4).length + 867651163) as Args).documentType() ==
                    DocumentType.PassportBook
            }
            val i3 = flowCounter + 43
            flowState = i3 % 128
            val i4 = i3 % 2
            return z
        }

        /**
         * Fetches the DataLayer from the graph, asks cameraSizeFor the args' document type and
         * reports whether the answer is CameraSize.Fullscreen.
         */
        private fun isCameraSizeFullscreen(activity: DocCameraActivity): Boolean {
            val i = 2 % 2
            val i1 = flowCounter + 55
            flowState = i1 % 128
            val i2 = i1 % 2
            val os = arrayOfNulls<Any>(1)
            val graph = GovIdActivity.graph()
            os[0] = graph
            // The graph goes into a one-slot array because Graph.dispatch takes its inputs as an
            // array, like the other dispatch calls.
            val dataLayer = Graph.dispatch(os, 1477998919, -1477998917, System.identityHashCode(graph)) as DataLayer
            val z = dataLayer.cameraSizeFor((dispatch(arrayOf<Any?>(activity), -1911533691, 1911533705,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources.getString(2132019321).substring(0, 4)
                    .length + 867651163) as Args).documentType()) == CameraSize.Fullscreen
            val i3 = flowState + 17
            flowCounter = i3 % 128
            val i4 = i3 % 2
            return z
        }

        /**
         * Does nothing when the message fits on one line or there is no content view. Both arms of
         * the condition test lineCount > 1.
         */
        private fun updateLines(activity: DocCameraActivity) {
            val i = 2 % 2
            val i1 = flowState + 67
            flowCounter = i1 % 128
            if (if (i1 % 2 != 0) activity.messageText().lineCount > 1
                else activity.messageText().lineCount > 1) {
                val view: View? = activity.contentView()
                if (view != null) {
                    val i2 = flowCounter + 109
                    flowState = i2 % 128
                    // With a multi-line message, the right padding is set to 1 px when the stepped
                    // counter is even; otherwise all four paddings are set to 0.
                    if (i2 % 2 == 0) {
                        view.setPadding(0, 0, 1, 0)
                    } else {
                        view.setPadding(0, 0, 0, 0)
                    }
                }
            }
        }

        /**
         * Joins three parts into one string: a decrypted prefix, the orientationName of the
         * document type's orientation, and a decoded suffix.
         */
        private fun fallbackTitle(activity: DocCameraActivity): String {
            val i = 2 % 2
            // For any fading-edge length under 65536 the shift yields 0, so b is 31.
            val b = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 31).toByte()
            val cs = charArrayOf()
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // complexToFraction with data 0 returns 0, so the sign term is 0 and i1 is 61.
            val i1 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 61
            val os = arrayOfNulls<Any>(1)
            decryptPlayfair(b, cs, i1, os)
            val s = (os[0] as String).intern()
            val builder = StringBuilder(s)
                .append(orientationName(DataLayerKt.dispatch(arrayOf<Any?>((dispatch(arrayOf<Any?>(activity),
                    -1911533691, 1911533705,
                    (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Context).applicationContext.resources.getString(2132019321).substring(0, 4)
                        .length + 867651163) as Args).documentType()), -477132923, 477132923,
                    System.currentTimeMillis().toInt()) as CameraOrientation))
            // getPackedPositionType(0L) is PACKED_POSITION_TYPE_GROUP, which is 0, so i2 is 22 and
            // is passed to decodeString for the suffix.
            val i2 = 22 - ExpandableListView.getPackedPositionType(0L)
            val cs1 = charArrayOf()
            val os1 = arrayOfNulls<Any>(1)
            decodeString(i2, cs1, os1)
            // decodeString leaves its result in os1[0]. The result is interned and appended after
            // the orientation name.
            val s1 = builder.append((os1[0] as String).intern()).toString()
            val i3 = flowState + 7
            flowCounter = i3 % 128
            if (i3 % 2 != 0) {
                val i4 = 57 / 0
            }
            return s1
        }
    }
}
