/*
 * Drives a document-capture camera screen: it turns analyzer feedback into an icon, two hint texts
 * and an accessibility announcement, and it passes camera-window, auto-capture, dialog and
 * capture-error events to the view model as DocCameraIntention objects. Flag state, label and
 * capture type are read through Lazy holders, so each is computed once per activity and then
 * reused. Most user-facing strings are produced at run time by decodeString or decodeKeyedString,
 * which write their result into slot 0 of a one-element array that the caller then casts to
 * String. When auto-capture times out, the screen launches AutoCaptureTimeoutActivity.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.common.internal.data.model.GovIdConfiguration
import com.velberen.android.identity.govid.common.internal.data.model.Rect
import com.velberen.android.identity.govid.common.internal.data.model.camera.CaptureType
import com.velberen.android.identity.govid.ui.Graph
import com.velberen.android.identity.govid.ui.camera.ImageFeedback
import com.velberen.android.identity.govid.ui.camera.document.DocImageFeedback
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity
import com.velberen.android.identity.govid.ui.mvi.camera.CameraActivity
import com.velberen.android.identity.govid.ui.mvi.camera.timeout.AutoCaptureTimeoutActivity
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.gravity.dialog.GravityDialog
import java.lang.reflect.InvocationTargetException

abstract class DocCameraActivity : CameraActivity() {

    /**
     * Kotlin's default lazy runs runOneTimeSetup(this) only on the first read of value and caches
     * the Unit result, so the setup runs at most once for each activity instance.
     */
    private val oneTimeSetup: Lazy<Unit> = lazy { runOneTimeSetup(this) }
    /**
     * Only the doc_camera_view id is stored here; the view is wrapped in a Lazy rather than held
     * directly.
     */
    private val docCameraView: Lazy<View> =
        lazyView(com.velberen.android.identity.govid.ui.R.id.doc_camera_view)
    /**
     * Resource ids from R.drawable, kept as plain Ints.
     */
    private val documentTypeCardId = com.velberen.android.identity.govid.ui.R.drawable.id_card
    private val documentTypePassportId = com.velberen.android.identity.govid.ui.R.drawable.passport_book
    /**
     * Cached after the first read, so isFlagEnabled keeps returning the first computed value even
     * if whatever computeFlagEnabled reads changes later.
     */
    private val flagEnabled: Lazy<Boolean> = lazy { computeFlagEnabled(this) }

    /**
     * A subclass must assign this before it is read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var configuration: GovIdConfiguration

    /**
     * In the code shown, this is written only by updateStateValue.
     */
    private var stateValue = 0
    private val viewModelLazy: Lazy<MviViewModel<DocCameraIntention, DocCameraViewState, DocCameraSideEffect>>
    private val floatBuffer: FloatArray
    private val loggerLazy: Lazy<ClassLogger>
    /**
     * Backs captureType(), whose result decides which name onCaptureError puts into its error
     * message.
     */
    private val captureTypeValue: Lazy<CaptureType>
    /**
     * Backs labelText(); it is read once and then cached.
     */
    private val labelValue: Lazy<String>

    companion object {
        // These live in the companion object, so every instance of the activity shares them; the
        // methods advance the two counters by fixed amounts and reduce them with % 128.
        private var cipherSeed: Char = '\u0000'
        private var flowCounter = 0
        private var flowState = 0

        /**
         * Shows the dialog built by [builder] on the [activity]'s support fragment manager
         * and hands the result back to the [activity].
         */
        private fun buildDialogContent(builder: GravityDialog.Builder, activity: DocCameraActivity): Unit {
            val zero = 2 % 2
            val step = flowCounter + 99
            flowState = step % 128
            val fragmentManager: FragmentManager
            val tag: Any?
            if (step % 2 == 0) {
                fragmentManager = activity.supportFragmentManager
                val length = TextUtils.getOffsetAfter("", 0) + 31
                val chars = charArrayOf()
                val decoded = arrayOfNulls<Any>(1)
                decodeString(length, chars, decoded)
                tag = decoded[0]
            } else {
                fragmentManager = activity.supportFragmentManager
                val length = TextUtils.getOffsetAfter("", 0) + 14
                val chars = charArrayOf()
                val decoded = arrayOfNulls<Any>(1)
                decodeString(length, chars, decoded)
                tag = decoded[0]
            }
            // The decoded tag is cast to String, so decodeString must leave a String in slot 0, or
            // this line throws ClassCastException; the returned dialog is passed to
            // setCurrentDialog on the activity.
            activity.setCurrentDialog(builder.show(fragmentManager, (tag as String).intern()))
            val result = Unit
            val next = flowCounter + 89
            flowState = next % 128
            val nextParity = next % 2
            return result
        }

        private fun bindView(activity: DocCameraActivity, view: View) {
            val zero = 2 % 2
            val step = flowState + 1
            flowCounter = step % 128
            val parity = step % 2
            // The true argument is passed unchanged to handleClick together with the view.
            activity.handleClick(view, true)
            val next = flowCounter + 41
            flowState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
    )
    final override fun getAnalyticsPage(feedback: ImageFeedback): IdentityAnalytic.Page {
        val zero = 2 % 2
        val step = flowCounter + 49
        flowState = step % 128
        val parity = step % 2
        val pageArgs = arrayOfNulls<Any>(2)
        // Any ImageFeedback that is not a DocImageFeedback fails this cast with
        // ClassCastException.
        val docFeedback = feedback as DocImageFeedback
        pageArgs[0] = docFeedback
        // substring(0, 4).length is 4 when the resource string has at least four characters, which
        // makes the last argument 867651167; a shorter string throws
        // StringIndexOutOfBoundsException. onAutoCaptureTimeout repeats this exact Args lookup.
        pageArgs[1] = (invokeMember(
            arrayOf<Any?>(this), -1911533691, 1911533705,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132019321).substring(0, 4)
                .length + 867651163,
        ) as Args).isEnabled()
        // The page is derived from the two-slot array (the feedback and the enabled flag) and cast
        // to IdentityAnalytic.Page.
        val page = DocImageFeedback.invokeMember(
            pageArgs, 1083572399, -1083572397,
            System.identityHashCode(docFeedback),
        ) as IdentityAnalytic.Page
        val next = flowState + 115
        flowCounter = next % 128
        if (next % 2 != 0) {
            val crash = 11 / 0
        }
        return page
    }

    final override fun onAutoCaptureTimeout() {
        val zero = 2 % 2
        // The three slots are the logger, the interned message and an empty argument array, in the
        // order ClassLogger.invokeMember receives them.
        val logArgs = arrayOfNulls<Any>(3)
        val classLogger = logger()
        logArgs[0] = classLogger
        // substring(42, 43) always has length 1, so the message length is 22; the resource string
        // must have at least 43 characters, or this line throws.
        val messageLength = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.resources.getString(2132017930).substring(42, 43)
            .length + 21
        val chars = charArrayOf()
        val decodedMessage = arrayOfNulls<Any>(1)
        decodeString(messageLength, chars, decodedMessage)
        logArgs[1] = (decodedMessage[0] as String).intern()
        logArgs[2] = arrayOfNulls<Any>(0)
        ClassLogger.invokeMember(logArgs, -138355688, 138355694, System.identityHashCode(classLogger))
        val enabled = (invokeMember(
            arrayOf<Any?>(this), -1911533691, 1911533705,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132019321).substring(0, 4)
                .length + 867651163,
        ) as Args).isEnabled()
        // This is true only when documentType() is DocumentType.PassportBook; every other document
        // type gives false.
        val passport = (invokeMember(
            arrayOf<Any?>(this), -1911533691, 1911533705,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132019321).substring(0, 4)
                .length + 867651163,
        ) as Args).documentType() is DocumentType.PassportBook
        // The enabled flag and the passport check are bundled into the timeout screen's Args and
        // launched from this activity.
        AutoCaptureTimeoutActivity.Args(enabled, passport).launch(this)
        val next = flowState + 37
        flowCounter = next % 128
        val nextParity = next % 2
    }

    fun updateStateValue(i: Int) {
        val zero = 2 % 2
        val step = flowState + 13
        flowCounter = step % 128
        val parity = step % 2
        stateValue = i
        if (parity != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Runs in a fixed order: log the feedback, set the icon, fill the first hint, fill the second
     * hint, then announce both hints.
     */
    final override fun onAnalyzerResult(feedback: ImageFeedback) {
        val zero = 2 % 2
        val logArgs = arrayOfNulls<Any>(3)
        val classLogger = logger()
        logArgs[0] = classLogger
        val messageArgs = arrayOf<Any?>(feedback)
        // View.MeasureSpec.getMode(0) is 0, so the message length is 31.
        val messageLength = 31 - View.MeasureSpec.getMode(0)
        val messageChars = charArrayOf()
        val decodedMessage = arrayOfNulls<Any>(1)
        decodeString(messageLength, messageChars, decodedMessage)
        logArgs[1] = (decodedMessage[0] as String).intern()
        logArgs[2] = messageArgs
        ClassLogger.invokeMember(logArgs, -138355688, 138355694, System.identityHashCode(classLogger))
        val titleArgs = arrayOfNulls<Any>(1)
        val imageArgs = arrayOfNulls<Any>(1)
        // As in getAnalyticsPage, a non-DocImageFeedback fails this cast.
        val docFeedback = feedback as DocImageFeedback
        imageArgs[0] = docFeedback
        // The ImageView is obtained through invokeMember on this activity; its drawable resource
        // id comes from the feedback on the next call.
        val imageView = invokeMember(arrayOf<Any?>(this), 1708370288, -1708370284, System.identityHashCode(this)) as ImageView
        titleArgs[0] = docFeedback
        imageView.setImageResource(
            DocImageFeedback.invokeMember(
                imageArgs, -715692180, 715692181,
                System.identityHashCode(docFeedback),
            ) as Int,
        )

        val firstHint = firstHintView()
        var firstText = getString(
            DocImageFeedback.invokeMember(
                titleArgs, -242744014, 242744014,
                System.identityHashCode(docFeedback),
            ) as Int,
        )
        // For any touch slop below 256, shr 8 gives 0, so the key is 104.
        val firstKey = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 104).toByte()
        val firstChars = charArrayOf()
        // Any fade duration under 65536 shifts to 0, so the prefix length is 4, which is the same
        // width that substring(4) strips below.
        val firstPrefixLength = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4
        val firstPrefix = arrayOfNulls<Any>(1)
        decodeKeyedString(firstKey, firstChars, firstPrefixLength, firstPrefix)
        // Texts carrying the marker prefix are stored encoded after the first four characters
        if (firstText.startsWith((firstPrefix[0] as String).intern())) {
            val step = flowCounter + 49
            flowState = step % 128
            val parity = step % 2
            // Only the part after the four-character marker is passed to decodeText, and its
            // String result replaces the resource text.
            val encoded = firstText.substring(4)
            val decodedText = arrayOfNulls<Any>(1)
            decodeText(encoded, decodedText)
            firstText = (decodedText[0] as String).intern()
            val next = flowState + 105
            flowCounter = next % 128
            val nextParity = next % 2
        }
        firstHint.text = firstText

        val secondHint = secondHintView()
        var secondText = getString(
            DocImageFeedback.invokeMember(
                arrayOf<Any?>(docFeedback), -1226751771, 1226751774,
                System.identityHashCode(docFeedback),
            ) as Int,
        )
        // The key is the sixth code point of the package name plus 7, truncated to a byte; a
        // package name shorter than six characters throws here.
        val secondKey = ((Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.packageName.codePointAt(5) + 7).toByte()
        val secondChars = charArrayOf()
        // The prefix length follows targetSdkVersion; with a target of 35 it would be 4, which
        // matches the four characters that substring(4) removes.
        val secondPrefixLength = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 31
        val secondPrefix = arrayOfNulls<Any>(1)
        decodeKeyedString(secondKey, secondChars, secondPrefixLength, secondPrefix)
        if (secondText.startsWith((secondPrefix[0] as String).intern())) {
            val step = flowState + 41
            flowCounter = step % 128
            if (step % 2 != 0) {
                val encoded = secondText.substring(4)
                val decodedText = arrayOfNulls<Any>(1)
                decodeText(encoded, decodedText)
                (decodedText[0] as String).intern()
                throw NullPointerException()
            }
            // Same handling as the first hint: strip the marker, decode the rest and use the
            // result as the hint text.
            val encoded = secondText.substring(4)
            val decodedText = arrayOfNulls<Any>(1)
            decodeText(encoded, decodedText)
            secondText = (decodedText[0] as String).intern()
        }
        secondHint.text = secondText

        val needHelp = needHelpView()
        // The text is read back from the hint views after both assignments, so the announcement
        // contains the decoded texts and not the raw resource strings.
        val announcement = StringBuilder().append(firstHintView().text)
        // A key repeat timeout under 65536 shifts to 0, so the key is 94.
        val separatorKey = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 94).toByte()
        // Unlike the other decodeKeyedString calls in this class, this one passes a non-empty char
        // array.
        val separatorChars = charArrayOf('\'', '\u0001')
        // The length is the seventeenth code point of the package name minus 112; a package name
        // shorter than 17 characters throws here.
        val separatorLength = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.packageName.codePointAt(16) - 112
        val separator = arrayOfNulls<Any>(1)
        decodeKeyedString(separatorKey, separatorChars, separatorLength, separator)
        // The announced string is the first hint, then the decoded separator, then the second
        // hint.
        needHelp.announceForAccessibility(
            announcement.append((separator[0] as String).intern())
                .append(secondHintView().text).toString(),
        )
    }

    final override fun updateDataLayerFlag(z: Boolean) {
        val zero = 2 % 2
        val step = flowState + 109
        flowCounter = step % 128
        val parity = step % 2
        val graphArgs = arrayOfNulls<Any>(1)
        // The data layer is looked up through the shared graph on each call instead of being
        // cached, and the cast fails if the lookup returns anything other than a DataLayer.
        val graph = GovIdActivity.graph()
        graphArgs[0] = graph
        (Graph.invokeMember(graphArgs, 1477998919, -1477998917, System.identityHashCode(graph)) as DataLayer)
            .updateFlag(z)
        val next = flowState + 75
        flowCounter = next % 128
        val nextParity = next % 2
    }

    final override fun onChanged(sideEffect: Any?) {
        val zero = 2 % 2
        val step = flowCounter + 33
        flowState = step % 128
        val parity = step % 2
        // A null side effect or any other type fails this cast before handleSideEffect runs.
        handleSideEffect(sideEffect as DocCameraSideEffect)
        if (parity == 0) {
            val crash = 80 / 0
        }
    }

    final override fun onCameraWindowUpdate(rect: Rect, rect1: Rect?) {
        val zero = 2 % 2
        // Both rectangles are forwarded unchanged, and the second may be null.
        viewModel().processIntention(DocCameraIntention.View.CameraWindowUpdate(rect, rect1))
        val next = flowState + 31
        flowCounter = next % 128
        val nextParity = next % 2
    }

    /**
     * The error message is built as a decoded prefix, then a name chosen by capture type, then a
     * decoded suffix; the original throwable is sent alongside it.
     */
    final override fun onCaptureError(e: Throwable) {
        val zero = 2 % 2
        val type = captureType()
        val captureName: String
        // CaptureType.FRONT picks one of two decodings by the parity of step; every other capture
        // type shares the else branch.
        when (type) {
            CaptureType.FRONT -> {
                val step = flowCounter + 45
                flowState = step % 128
                val decoded: Any?
                if (step % 2 == 0) {
                    val length = 125 % (Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication", *arrayOfNulls<Class<*>>(1)).invoke(null) as Context)
                        .applicationContext.applicationInfo.targetSdkVersion
                    val chars = charArrayOf()
                    val out = arrayOfNulls<Any>(1)
                    decodeString(length, chars, out)
                    decoded = out[0]
                } else {
                    // The length follows targetSdkVersion minus 30; for example, a target of 34
                    // gives 4.
                    val length = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 30
                    val chars = charArrayOf()
                    val out = arrayOfNulls<Any>(1)
                    decodeString(length, chars, out)
                    decoded = out[0]
                }
                captureName = (decoded as String).intern()
            }
            else -> {
                // The length is the fifth code point of the package name minus 95.
                val length = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.packageName.codePointAt(4) - 95
                val chars = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodeString(length, chars, out)
                captureName = (out[0] as String).intern()
            }
        }
        val model = viewModel()
        // Color.blue(0) is 0, so the prefix length is 25.
        val prefixLength = Color.blue(0) + 25
        val prefixChars = charArrayOf()
        val prefix = arrayOfNulls<Any>(1)
        decodeString(prefixLength, prefixChars, prefix)
        val prefixText = (prefix[0] as String).intern()
        val message = StringBuilder(prefixText).append(captureName)
        // Any minimum fling velocity under 65536 shifts to 0, so the key is 3.
        val suffixKey = (3 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte()
        val suffixChars = charArrayOf()
        // The suffix length is the package name length minus 11, so it changes with the package
        // name.
        val suffixLength = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.packageName.length - 11
        val suffix = arrayOfNulls<Any>(1)
        decodeKeyedString(suffixKey, suffixChars, suffixLength, suffix)
        val errorMessage = message.append((suffix[0] as String).intern()).toString()
        // The view model receives the assembled text and the original throwable e as a single
        // CaptureError intention.
        model.processIntention(DocCameraIntention.ViewModel.CaptureError(errorMessage, e))
        val next = flowCounter + 11
        flowState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    final override fun updateAutoCapture(z: Boolean) {
        val zero = 2 % 2
        // The flag is forwarded unchanged as an UpdateAutoCapture intention; this activity keeps
        // no copy of it.
        viewModel().processIntention(DocCameraIntention.View.UpdateAutoCapture(z))
        val next = flowCounter + 95
        flowState = next % 128
        val nextParity = next % 2
    }

    final override fun onDialogDismissed() {
        val zero = 2 % 2
        // Always sends false, which reports that no dialog is showing now.
        viewModel().processIntention(DocCameraIntention.View.DialogUpdate(false))
        val next = flowState + 77
        flowCounter = next % 128
        val nextParity = next % 2
    }

    final override fun clearFeedback() {
        val zero = 2 % 2
        // Clearing shows a None feedback with true as its argument rather than hiding the feedback
        // views.
        showFeedback(DocImageFeedback.None(true))
        val next = flowCounter + 39
        flowState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    final override fun isFlagEnabled(): Boolean {
        val zero = 2 % 2
        val step = flowState + 73
        flowCounter = step % 128
        val parity = step % 2
        // Returns the cached flagEnabled value, so computeFlagEnabled runs at most once per
        // instance.
        val value = flagEnabled.value
        if (parity != 0) {
            throw NullPointerException()
        }
        val next = flowState + 117
        flowCounter = next % 128
        val nextParity = next % 2
        return value
    }

    final override fun labelText(): String {
        val zero = 2 % 2
        val step = flowCounter + 57
        flowState = step % 128
        val parity = step % 2
        // The first call computes the label and caches it for later calls.
        val value = labelValue.value
        val next = flowState + 95
        flowCounter = next % 128
        val nextParity = next % 2
        return value
    }

    final override fun captureType(): CaptureType {
        val zero = 2 % 2
        val step = flowCounter + 107
        flowState = step % 128
        val parity = step % 2
        // The cached capture type is reused by onCaptureError each time an error occurs.
        val value = captureTypeValue.value
        val next = flowCounter + 5
        flowState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }
}
