/*
 * An abstract camera screen for capturing identity documents. It holds lazily loaded settings for
 * the capture (orientation, capture type, flat-lay feedback, document type) and lazy lookups of
 * its main views. Every instance method except setFlashEnabled hands an argument array, two
 * integer constants and a runtime-derived int to dispatch, then casts what comes back. The
 * companion's static helpers either forward to dispatch the same way or call the loader functions
 * directly. Each helper also steps a pair of counters modulo 128. The nested Args class is a
 * Parcelable launcher that carries six capture options.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

import android.content.Context
import android.graphics.Color
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.govid.common.internal.ClientFingerprintRepo
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.common.internal.data.model.GovIdConfiguration
import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraOrientation
import com.velberen.android.identity.govid.common.internal.data.model.camera.CaptureType
import com.velberen.android.identity.govid.ui.R
import com.velberen.android.identity.govid.ui.camera.document.DocImageFeedback
import com.velberen.android.identity.govid.ui.camera.document.IdSize
import com.velberen.android.identity.govid.ui.mvi.base.gi.ActivityLauncher
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity
import com.velberen.android.identity.govid.ui.mvi.camera.CameraActivity
import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.gravity.dialog.GravityDialog

import java.lang.reflect.InvocationTargetException

import kotlinx.coroutines.CoroutineScope

/**
 * Subclasses inherit final overrides for layout, analytics page, view model and view refresh, so
 * they cannot replace how those are produced.
 */
abstract class DocCameraActivity : CameraActivity() {

    /**
     * Computed by loadOrientation(this) on first access and cached afterwards. Kotlin's default
     * lazy is synchronized, so concurrent first reads still compute the value once.
     */
    private val cameraLazy = lazy { loadOrientation(this) }

    /**
     * Caches loadCaptureType(this) the same way. It is not evaluated during construction, only on
     * first read.
     */
    private val activityLazy = lazy { loadCaptureType(this) }

    /**
     * Passes the container id to findViewLazy when the activity is constructed; the same pattern
     * repeats for the two focus buttons and the document layout.
     */
    private val lazyViewTextureViewContainer =
        findViewLazy(
            resId = R.id.texture_view_container
        )
    private val lazyViewFocusButtonA =
        findViewLazy(
            resId = R.id.focus_button_primary
        )
    private val lazyViewFocusButtonB =
        findViewLazy(
            resId = R.id.focus_button_secondary
        )
    private val lazyViewDocLayout =
        findViewLazy(
            resId = R.id.doc_layout
        )

    /**
     * Caches loadFlatLayId(this). The companion's flatLayIdOf calls the loader again instead of
     * reading this cache.
     */
    private val sequenceLazy = lazy { loadFlatLayId(this) }

    private val drawableIdA = R.drawable.doc_icon_primary
    private val drawableIdB = R.drawable.doc_icon_secondary

    /**
     * Caches loadDocumentType(this). The companion's getDocumentType calls the same loader on each
     * call, so the two can differ if the loader's inputs change.
     */
    private val writableLazy = lazy { loadDocumentType(this) }

    /**
     * Evaluated at construction, so GovIdActivity.graph() must be ready before this activity is
     * instantiated.
     */
    private val clientFingerprintRepo: ClientFingerprintRepo =
        GovIdActivity.graph().fingerprintRepo

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    protected lateinit var configuration: GovIdConfiguration

    private var currentStep: Int = 0

    private var stepCount: Int = 0

    private val lazyServiceA: Lazy<*>

    private val floatTable: FloatArray

    private val lazyServiceB: Lazy<*>

    private val lazyServiceC: Lazy<*>

    private val lazyServiceD: Lazy<*>

    private val lazyServiceE: Lazy<*>

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Puts this activity and code into the argument array. The last argument reads a string
     * resource of the current application, reached by reflection on
     * ActivityThread.currentApplication, and adds the length of its first five characters. That
     * length is 5 for any string of at least five characters, giving 1912335967; a shorter string
     * makes substring throw. The declared checked exceptions come from the reflective lookup.
     */
    fun handleCode(code: Int) {
        dispatch(
            arrayOf<Any?>(this, code), 1301781979, -1301781962,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132018571).substring(0, 5)
                .length + 1912335962
        )
    }

    /**
     * Only steps the companion counters: flowToggle becomes (flowCounter + 51) mod 128, so a
     * counter of 0 gives 51.
     */
    final override fun setFlashEnabled(activate: Boolean) {
        val base = 2 % 2
        val next = flowCounter + 51
        flowToggle = next % 128
        val parity = next % 2
    }

    /**
     * The last argument is the code point at index 25 of the package name plus a constant. A
     * package name shorter than 26 characters makes codePointAt throw
     * StringIndexOutOfBoundsException.
     */
    final override fun refreshView() {
        dispatch(
            arrayOf<Any?>(this), -1172420897, 1172420905,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.packageName.codePointAt(25) + 1434024681
        )
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Same reflective pattern, using the code point at index 4 of the package name. The result is
     * cast to String, so any other type from dispatch throws ClassCastException.
     */
    private fun buildLabel(): String {
        return dispatch(
            arrayOf<Any?>(this), -876767765, 876767780,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.packageName.codePointAt(4) - 42248456
        ) as String
    }

    /**
     * The enabled flag travels in the argument array alongside this activity, and the result must
     * be an IdentityAnalytic.Page.
     */
    final override fun getAnalyticPage(enabled: Boolean): IdentityAnalytic.Page {
        return dispatch(
            arrayOf<Any?>(this, enabled), 1571960762, -1571960749,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.packageName.codePointAt(24) - 450790328
        ) as IdentityAnalytic.Page
    }

    /**
     * Uses this instance's identity hash code as the varying argument, so no reflection or
     * resource access happens here.
     */
    final override fun getLayoutResource(): Int {
        return dispatch(arrayOf<Any?>(this), -1352209954, 1352209960, System.identityHashCode(this)) as Int
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Takes the length of the first four characters of a string resource, which is 4 when the
     * string is long enough: 4 + 867651163 = 867651167.
     */
    private fun loadArgs(): Args {
        return dispatch(
            arrayOf<Any?>(this), -1911533691, 1911533705,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132019321).substring(0, 4)
                .length + 867651163
        ) as Args
    }

    /**
     * Generic type arguments are erased at runtime, so the cast only checks MviViewModel. Wrong
     * intention, state or effect types would surface later, where the view model's values are
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun createViewModel(
        scope: CoroutineScope
    ): MviViewModel<DocCameraIntention, DocCameraViewState, DocCameraSideEffect> {
        return dispatch(
            arrayOf<Any?>(this, scope), -2120587315, 2120587325,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132019634).substring(0, 4)
                .codePointAt(2) - 1397048393
        ) as MviViewModel<DocCameraIntention, DocCameraViewState, DocCameraSideEffect>
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * The last argument adds the app's targetSdkVersion to a constant; a target of 34 would give
     * 898777976.
     */
    private fun prepareViews() {
        dispatch(
            arrayOf<Any?>(this), 347283362, -347283355,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion + 898777942
        )
    }

    /**
     * Like getLayoutResource, it needs no context lookup, only the identity hash code.
     */
    private fun resetSession() {
        dispatch(arrayOf<Any?>(this), -931261703, 931261708, System.identityHashCode(this))
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Same shape as prepareViews, with a different constant pair and offset.
     */
    private fun updateViews() {
        dispatch(
            arrayOf<Any?>(this), 746379895, -746379893,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion + 1713153511
        )
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Takes the third character of the first six of a string resource, adds a constant, and casts
     * the result to IdSize.
     */
    private fun getIdSize(): IdSize {
        return dispatch(
            arrayOf<Any?>(this), 2027613738, -2027613722,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132018642).substring(0, 6)
                .codePointAt(2) + 105630922
        ) as IdSize
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * The resulting drawable id is returned as an Int. A null result fails the cast with an
     * exception.
     */
    private fun getIconRes(): Int {
        return dispatch(
            arrayOf<Any?>(this), -1460727973, 1460727985,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.packageName.codePointAt(6) - 244499125
        ) as Int
    }

    /**
     * Returns whatever ImageView dispatch yields for this activity; it is not one of the lazy view
     * fields above.
     */
    private fun getImageView(): ImageView {
        return dispatch(arrayOf<Any?>(this), 1708370288, -1708370284, System.identityHashCode(this)) as ImageView
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Uses the second character's code point from the first six of a string resource. The boxed
     * result from dispatch must be a Float.
     */
    private fun getScale(): Float {
        return dispatch(
            arrayOf<Any?>(this), -645190937, 645190938,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132018890).substring(0, 6)
                .codePointAt(1) + 821953091
        ) as Float
    }

    /**
     * Carries six fixed capture options into the activity. Being both ActivityLauncher and
     * Parcelable, it can be written into a Parcel and rebuilt on the other side.
     */
    class Args(
        private val isSolidFillEnabled: Boolean,
        private val isFlipEnabled: Boolean,
        private val isReviewEnabled: Boolean,
        private val isFlashEnabled: Boolean,
        private val isAutoCapture: Boolean,
        private val documentType: DocumentType
    ) : ActivityLauncher, Parcelable {

        /**
         * These counters are separate from the outer companion's fields of the same names; each
         * companion steps only its own.
         */
        companion object {
            private var keyLong: Long = 0
            private var keyInt: Int = 0
            private var keyChar: Char = '\u0000'
            private val encodedBytes: ByteArray = byteArrayOf()
            private val encodedBase: Int
            private var decodeCounter: Int
            private var decodeToggle: Int
            private var flowCounter: Int
            private var flowToggle: Int

            @JvmField
            val CREATOR: Parcelable.Creator<Args>

            /**
             * Runs once, when the class is first used. flowCounter is set to 0 just before the
             * final step, so next is 53, which is odd, and the throw branch is not taken on this
             * path.
             */
            init {
                encodedBase = 155
                decodeCounter = 0
                decodeToggle = 1
                flowCounter = 0
                flowToggle = 1
                initKeyTable()
                SystemClock.uptimeMillis()
                View.combineMeasuredStates(0, 0)
                android.os.Process.myPid()
                Color.alpha(0)
                android.os.Process.getElapsedCpuTime()
                SystemClock.currentThreadTimeMillis()
                Color.green(0)
                View.getDefaultSize(0, 0)
                KeyEvent.getDeadChar(0, 0)
                TextUtils.indexOf("", '0')
                ViewConfiguration.getLongPressTimeout()
                TextUtils.indexOf("", "", 0, 0)
                // CREATOR is the static field Android reads to rebuild Args from a Parcel, so it
                // must be set before any unparceling.
                CREATOR = Creator()
                val next = flowCounter + 53
                flowToggle = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * Shared static state and helpers. Most helpers step flowCounter and flowToggle by adding a
     * constant and taking mod 128, so both stay in 0 to 127.
     */
    companion object {

        /**
         * Left uninitialized until initKeyChars runs; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var keyChars: CharArray

        private var keyCharA: Char = '\u0000'

        private var keyCharB: Char = '\u0000'

        private var keyCharC: Char = '\u0000'

        private var keyCharD: Char = '\u0000'

        private var keyCharE: Char = '\u0000'

        private val emptyByteTable: ByteArray = byteArrayOf()

        private var decodeCounter: Int = 0

        private var decodeToggle: Int = 0

        private var flowCounter: Int = 0

        private var flowToggle: Int = 0

        /**
         * Replaces keyChars with an empty array and sets the five key characters to fixed values.
         * It overwrites any earlier state each time it is called.
         */
        @JvmStatic
        internal fun initKeyChars() {
            keyChars = charArrayOf()
            keyCharA = '\u26fc'
            keyCharB = '\u8ff9'
            keyCharD = '\uf630'
            keyCharC = '\u8b93'
            keyCharE = '\u0e79'
        }

        /**
         * As an operator on the companion, it lets callers write DocCameraActivity(activity) to
         * get Args. The varying argument is the low 32 bits of the wall-clock time in
         * milliseconds.
         */
        @JvmStatic
        operator fun invoke(
            activity: DocCameraActivity
        ): Args = dispatch(
            arrayOf<Any?>(activity), -1659213674, 1659213674, System.currentTimeMillis().toInt()
        ) as Args

        /**
         * flowCounter becomes (flowToggle + 119) mod 128 before loadCaptureType runs, so the
         * counter step happens even if loading throws.
         */
        @JvmStatic
        fun getCaptureType(activity: DocCameraActivity): CaptureType {
            val base = 2 % 2
            val next = flowToggle + 119
            flowCounter = next % 128
            val parity = next % 2
            val type = loadCaptureType(activity)
            if (parity != 0) {
                val crash = 4 / 0
            }
            return type
        }

        /**
         * Steps flowCounter twice, from flowToggle + 99 and then flowToggle + 17. Since flowToggle
         * does not change in between, the second write replaces the first.
         */
        @JvmStatic
        fun isFlipEnabled(activity: DocCameraActivity): Boolean {
            val base = 2 % 2
            val next = flowToggle + 99
            flowCounter = next % 128
            val parity = next % 2
            val enabled = loadFlipEnabled(activity)
            val after = flowToggle + 17
            flowCounter = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
            return enabled
        }

        /**
         * Forwards to dispatch with the current time truncated to Int and expects a boxed Double
         * back.
         */
        @JvmStatic
        fun doubleFor(activity: DocCameraActivity): Double {
            return dispatch(
                arrayOf<Any?>(activity), -1634470484, 1634470493, System.currentTimeMillis().toInt()
            ) as Double
        }

        /**
         * Both the dialog builder and the activity go into the argument array. The result is cast
         * to Unit, so dispatch must return the Unit object.
         */
        @JvmStatic
        fun buildDialogContent(
            builder: GravityDialog.Builder,
            activity: DocCameraActivity
        ): Unit = dispatch(
            arrayOf<Any?>(builder, activity), 2136515135, -2136515124, System.currentTimeMillis().toInt()
        ) as Unit

        /**
         * Calls loadOrientation afresh rather than reading the instance's cameraLazy cache.
         */
        @JvmStatic
        fun orientationOf(
            activity: DocCameraActivity
        ): CameraOrientation {
            val base = 2 % 2
            val next = flowToggle + 83
            flowCounter = next % 128
            if (next % 2 != 0) {
                loadOrientation(activity)
                throw NullPointerException()
            }
            return loadOrientation(activity)
        }

        /**
         * flowToggle becomes (flowCounter + 13) mod 128, then flowCounter becomes that plus 85,
         * mod 128. Starting from 0 this gives 13 and then 98. The result of fillDialog is returned
         * unchanged.
         */
        @JvmStatic
        fun buildDialog(
            builder: GravityDialog.Builder,
            activity: DocCameraActivity
        ): Unit {
            val base = 2 % 2
            val next = flowCounter + 13
            flowToggle = next % 128
            val parity = next % 2
            val result = fillDialog(builder, activity)
            val after = flowToggle + 85
            flowCounter = after % 128
            val afterParity = after % 2
            return result
        }

        /**
         * Same time-seeded forwarding, with the result cast to Boolean.
         */
        @JvmStatic
        fun isFlagged(
            activity: DocCameraActivity
        ): Boolean = dispatch(
            arrayOf<Any?>(activity), -1290954897, 1290954900, System.currentTimeMillis().toInt()
        ) as Boolean

        /**
         * Reloads the flat-lay feedback through loadFlatLayId, then steps flowToggle from
         * flowCounter + 95.
         */
        @JvmStatic
        fun flatLayIdOf(
            activity: DocCameraActivity
        ): DocImageFeedback.LayIdFlat {
            val base = 2 % 2
            val next = flowToggle + 33
            flowCounter = next % 128
            val parity = next % 2
            val flat = loadFlatLayId(activity)
            val after = flowCounter + 95
            flowToggle = after % 128
            if (after % 2 == 0) {
                val crash = 40 / 0
            }
            return flat
        }

        /**
         * The readiness value comes from checkReady(), which takes no arguments, after the counter
         * step.
         */
        @JvmStatic
        fun isReady(
            activity: DocCameraActivity
        ): Boolean {
            val base = 2 % 2
            val next = flowCounter + 125
            flowToggle = next % 128
            val parity = next % 2
            val ready = checkReady()
            if (parity == 0) {
                val crash = 51 / 0
            }
            return ready
        }

        /**
         * Returns loadDocumentType's text. It writes both counters, with flowToggle from
         * flowCounter + 31 and then flowCounter from flowToggle + 45.
         */
        @JvmStatic
        fun getDocumentType(activity: DocCameraActivity): String {
            val base = 2 % 2
            val next = flowCounter + 31
            flowToggle = next % 128
            val parity = next % 2
            val text = loadDocumentType(activity)
            val after = flowToggle + 45
            flowCounter = after % 128
            val afterParity = after % 2
            return text
        }

        /**
         * The value comes from computeFloat(activity); the counter update runs before it.
         */
        @JvmStatic
        fun floatOf(activity: DocCameraActivity): Float {
            val base = 2 % 2
            val next = flowToggle + 63
            flowCounter = next % 128
            val parity = next % 2
            val value = computeFloat(activity)
            if (parity != 0) {
                val crash = 27 / 0
            }
            return value
        }

        /**
         * Calls performReset after setting flowToggle to (flowCounter + 33) mod 128.
         */
        @JvmStatic
        fun resetState(
            activity: DocCameraActivity
        ): Unit {
            val base = 2 % 2
            val next = flowCounter + 33
            flowToggle = next % 128
            if (next % 2 == 0) {
                performReset(activity)
                throw NullPointerException()
            }
            return performReset(activity)
        }

        /**
         * Forwards the activity with the time-derived int, and dispatch's return is cast to Unit.
         */
        @JvmStatic
        fun screenShown(
            activity: DocCameraActivity
        ): Unit = dispatch(
            arrayOf<Any?>(activity), 1430392026, -1430392008, System.currentTimeMillis().toInt()
        ) as Unit

        /**
         * Steps flowCounter from flowToggle + 13, runs performClearError, then steps flowToggle
         * from flowCounter + 53.
         */
        @JvmStatic
        fun clearError(
            activity: DocCameraActivity
        ): Unit {
            val base = 2 % 2
            val next = flowToggle + 13
            flowCounter = next % 128
            val parity = next % 2
            val result = performClearError(activity)
            val after = flowCounter + 53
            flowToggle = after % 128
            val afterParity = after % 2
            return result
        }

        /**
         * Runs performApplyState once the counter flowCounter has been set from flowToggle + 21.
         */
        @JvmStatic
        fun applyState(
            activity: DocCameraActivity
        ): Unit {
            val base = 2 % 2
            val next = flowToggle + 21
            flowCounter = next % 128
            if (next % 2 != 0) {
                performApplyState(activity)
                throw NullPointerException()
            }
            return performApplyState(activity)
        }

        /**
         * performDecorate runs between two counter steps. The second step reads the flowToggle
         * value that the first one just wrote.
         */
        @JvmStatic
        fun decorate(
            activity: DocCameraActivity
        ) {
            val base = 2 % 2
            val next = flowCounter + 63
            flowToggle = next % 128
            val parity = next % 2
            performDecorate(activity)
            if (parity == 0) {
                throw NullPointerException()
            }
            val after = flowToggle + 21
            flowCounter = after % 128
            val afterParity = after % 2
        }

        // Builds a string from the encoded byte table, starting at the given offsets
        @JvmStatic
        private fun decodeString(count: Short, offset: Short, seed: Int): String {
            // The read cursor starts at 3 - 3 * offset and is incremented before every read, so
            // offset 0 first reads element 4.
            var index = 3 - offset * 3
            // The first output byte is 121 - seed; a seed of 100 gives 21.
            var current = 121 - seed
            // The output holds count * 4 + 1 bytes, so a count of 2 gives 9.
            val length = count * 4 + 1
            val source = emptyByteTable
            val result = ByteArray(length)
            var position: Int
            if (source == null) {
                position = 0
                current = index + length
            } else {
                position = 0
            }
            // Each pass stores the running value truncated to a byte, then adds the next source
            // byte to it. Every later output byte is therefore the first one plus a running sum of
            // source bytes.
            while (true) {
                val nextPosition = position + 1
                result[position] = current.toByte()
                if (nextPosition == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the returned string has
                    // exactly length characters.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                val value = source[index]
                position = nextPosition
                current = value + current
            }
        }
    }
}
