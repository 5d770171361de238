/*
 * Holds the state of one form component and turns view requests into state changes or a submit
 * intent. The view sends FormComponentAction values through dispatchAction and input edits through
 * onAction. Loading fills stateModelStore with decorators, a validator and the submit button
 * state, and the view reads the result as viewState. On submit, the current state is checked,
 * serialized to JSON as a query parameter on the link's URI, and passed with an Intent to
 * FormComponentViewModelSubmitForm. The Intent action and the parameter name come from
 * decodeString, which rebuilds strings from XOR-masked tables with the help of static methods
 * invoked through java.lang.reflect.Method.
 */
package com.velberen.credittracker.shared.ui.viewmodel.form

import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velberen.credittracker.api.model.page.LinkDetails
import com.velberen.credittracker.api.model.page.form.FormComponent
import com.velberen.credittracker.api.model.page.form.FormQuestion
import com.velberen.credittracker.api.model.page.form.FormRequestBody
import com.velberen.credittracker.shared.ui.ComponentAction
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.ui.decorator.form.FormComponentButtonDecorator
import com.velberen.credittracker.shared.ui.decorator.form.FormComponentDecorator
import com.velberen.credittracker.shared.ui.decorator.form.InputSectionDecorator
import com.velberen.credittracker.shared.ui.decorator.form.validator.FormQuestionsValidator
import com.velberen.credittracker.shared.ui.viewmodel.form.component.FormComponentAction
import com.velberen.credittracker.shared.ui.viewmodel.form.component.FormComponentViewState
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.velberen.credittracker.shared.util.modelstore.StateModelStore
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import java.lang.reflect.Method
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat

/**
 * Form component view model
 *
 * Responsible for holding the state for a form component and for dispatching actions to perform
 * the user or external requests.
 *
 * @constructor Create empty Form component view model
 */
class FormComponentViewModel @Inject constructor(

) : ViewModel(), ComponentViewListener {
    /**
     * Single owner of the form state. It is tied to viewModelScope, so pending updates end when
     * the view model is cleared. Every other method reads or changes state only through this
     * store.
     */
    internal val stateModelStore = StateModelStore(
        initialState = FormComponentViewState(),
        scope = viewModelScope
    )

    /**
     * Flow of [FormComponentViewState] used by the view to display current state of the form.
     */
    val viewState: StateFlow<FormComponentViewState> =
        stateModelStore.states().stateIn(viewModelScope, SharingStarted.Eagerly, FormComponentViewState())

    /**
     * Runs inside a coroutine, so the new state appears on viewState asynchronously rather than
     * when this returns. A null childComponents list is treated as empty.
     */
    private fun loadComponent(component: FormComponent) {
        viewModelScope.launch {
            with(stateModelStore) {
                applyUpdate {
                    // Only children that are FormQuestion instances take part in validation. Other
                    // child components are ignored here.
                    val validator = FormQuestionsValidator.fromQuestions(
                        component.childComponents.orEmpty().filterIsInstance<FormQuestion>()
                    )
                    // copy keeps every field not listed here. The button's enabled state is taken
                    // from the validator at load time, so it matches the questions as first
                    // loaded.
                    copy(
                        decorator = FormComponentDecorator.from(component),
                        inputSectionDecorator = InputSectionDecorator.from(component),
                        validator = validator,
                        buttonDecorator = FormComponentButtonDecorator.create(component.submitLabel, component.submitAction)
                            .copy(state = validator.submitState())
                    )
                }
            }
        }
    }

    /**
     * The work is delegated to UpdateInputLambda, which receives this view model and the action
     * and runs in viewModelScope.
     */
    private fun updateInput(action: ComponentAction.UpdateInput) {
        viewModelScope.launch(block = UpdateInputLambda(this, action))
    }

    /**
     * Entry point for view-driven actions. Submit reads whatever state the load and the input
     * updates have built up by the time it is called.
     */
    fun dispatchAction(action: FormComponentAction) {
        // Perform the action
        when (action) {
            is FormComponentAction.LoadComponent -> loadComponent(action.component)
            is FormComponentAction.Submit -> submitLinkDetails(action.linkDetails, action.screenName)
        }
    }

    /**
     * Only UpdateInput is acted on. Every other ComponentAction is ignored without error.
     */
    override fun onAction(action: ComponentAction) {
        when (action) {
            is ComponentAction.UpdateInput -> updateInput(action)
            else -> Unit
        }
    }

    /**
     * Reads the store's state synchronously and does nothing at all unless isSubmitButtonValid
     * returns true. Analytics are recorded only when a screen name is given, and before the intent
     * is built.
     */
    private fun submitLinkDetails(linkDetails: LinkDetails?, screenName: String?) {
        with(stateModelStore) {
            val currentState = state
            if (currentState.isSubmitButtonValid()) {
                screenName?.let {
                    AnalyticsWrapper.trackScreenName(it)
                }
                // Build the URI to build the query parameters
                val uriBuilder = linkDetails?.link?.let {
                    // A null linkDetails or a null link falls back to a builder parsed from an
                    // empty string, so a query parameter is still attached.
                    Uri.parse(it).buildUpon()
                } ?: Uri.parse("").buildUpon()
                // Values read from the platform here are passed only as arguments to decodeString.
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val touchLength = PointF.length(0f, 0f)
                // The Intent action string is rebuilt by decodeString and interned.
                val intent = Intent(
                    decodeString(
                        ExpandableListView.getPackedPositionType(0L).toByte(),
                        -47772826 + (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toShort(),
                        -67847703 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        -55 - (if (touchLength > 0f) 1 else if (touchLength == 0f) 0 else -1)
                    ).intern()
                )
                // Jackson object mapper to convert form data to JSON
                val mapper = jacksonObjectMapper()
                // The JSON of FormRequestBody(toFormData()) becomes the value of a single query
                // parameter. appendQueryParameter encodes both the name and the value for the URI.
                intent.data = uriBuilder.appendQueryParameter(
                    decodeString(
                        (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toByte(),
                        -47772800 - TextUtils.indexOf("", "", 0, 0),
                        ExpandableListView.getPackedPositionGroup(0L).toShort(),
                        (ViewConfiguration.getLongPressTimeout() shr 16) - 67847686,
                        -74 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    ).intern(),
                    mapper.writeValueAsString(
                        FormRequestBody(
                            currentState.toFormData()
                        )
                    )
                ).build()
                // The Intent is passed to FormComponentViewModelSubmitForm, which is called
                // through its invoke operator inside viewModelScope.
                viewModelScope.launch {
                    // Set the uri to display so that the view can navigate to it
                    FormComponentViewModelSubmitForm(this@FormComponentViewModel, intent)()
                }
            }
        }
    }

    /**
     * Constants and tables shared by decodeString and decodeMethodName.
     */
    companion object {
        /**
         * XORed with table entries and with KEY_OFFSET and CHAR_SHIFT before use. The result is
         * then narrowed with toInt and toByte or toShort, so only its low bits affect the outcome.
         */
        private const val XOR_MASK = 0x386a4e3d0bf406c7L
        private const val KEY_OFFSET = 153940585
        private const val CHAR_SHIFT = 200541846
        private const val CHAR_SEED = 268386495
        /**
         * Read by decodeString. The byte path is used whenever this is non-null, and
         * ENCODED_SHORTS is read only otherwise.
         */
        private val ENCODED_BYTES: ByteArray? = byteArrayOf()
        private val ENCODED_SHORTS: ShortArray? = null
        /**
         * Table of differences added one by one in decodeMethodName.
         */
        private val METHOD_NAME_BYTES: ByteArray? = byteArrayOf()

        /**
         * Runs once, on first use of the companion. The interned result is discarded.
         */
        init {
            decodeString(
                (ViewConfiguration.getDoubleTapTimeout() shr 16).toByte(),
                -47772846 + (ViewConfiguration.getKeyRepeatDelay() shr 16),
                View.getDefaultSize(0, 0).toShort(),
                TextUtils.getCapsMode("", 0, 0) - 67847730,
                TextUtils.lastIndexOf("", '0') - 58
            ).intern()
        }

        // Invokes a static helper method, rethrowing the underlying cause of any failure.
        private inline fun callHidden(method: () -> Any?, vararg args: Any?): Any? =
            try {
                (method() as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflective calls wrap the helper's exception in another exception, so the cause
                // is rethrown to surface the helper's own error. Any throwable without a cause,
                // including failures in the method lookup lambda, is rethrown as is.
                throw e.cause ?: e
            }

        // Rebuilds a string from the encoded tables.
        private fun decodeString(key: Byte, offset: Int, shift: Short, seed: Int, length: Int): String {
            // The cursor carries the read index, the loop counter, the current character and the
            // previous character across the helper call and the loop.
            val cursor = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            // The helper returns the character count from length. A result of -1 means the count
            // must be read from the tables instead.
            var count = callHidden({
                MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 41,
                        Color.alpha(0) + 1218,
                        Color.argb(0, 0, 0, 0).toChar(),
                        1993533228,
                        false,
                        decodeMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
            }, length, CHAR_SHIFT) as Int
            // The flag also adds one to the start index at the cursor setup below when the count
            // came from the tables.
            val fromBytes = if (count == -1) 1 else 0
            if (fromBytes != 0) {
                var bytes = ENCODED_BYTES
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = callHidden({
                            MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    34 - View.getDefaultSize(0, 0),
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1983,
                                    ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 8567).toChar(),
                                    -734731147,
                                    false,
                                    decodeMethodName(0, 0, 1),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                        }, bytes[index].toInt()) as Byte
                    }
                    bytes = decoded
                }
                // The count is a single table entry, found through the helper from offset on the
                // byte path, or at offset plus the unmasked KEY_OFFSET on the short path.
                count = if (bytes != null) {
                    val position = callHidden({
                        MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                40 - ExpandableListView.getPackedPositionChild(0L),
                                (ViewConfiguration.getScrollBarSize() shr 8) + 1218,
                                Drawable.resolveOpacity(0, 0).toChar(),
                                1993533228,
                                false,
                                decodeMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                    }, offset, KEY_OFFSET) as Int
                    ((ENCODED_BYTES!![position].toLong() xor XOR_MASK).toInt().toByte() +
                        (CHAR_SHIFT.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    ((ENCODED_SHORTS!![offset + (KEY_OFFSET.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                        .toInt().toShort() + (CHAR_SHIFT.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less appends nothing, so an empty string is returned.
            if (count > 0) {
                // The start index points at the last entry of this string. The loop reads with a
                // post-decrement, so characters are consumed from high to low indexes.
                cursor.ArtificialStackFrames = offset + count - 2 + (KEY_OFFSET.toLong() xor XOR_MASK).toInt() + fromBytes
                // The helper writes the first character into cursor.ICustomTabsCallbackStub and
                // returns the builder, which is why that field is appended right after.
                val result = callHidden({
                    MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            21 - Color.green(0),
                            ImageFormat.getBitsPerPixel(0) + 2044,
                            (12289 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            -1074284560,
                            false,
                            decodeMethodName(0, 0, 3),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                }, cursor, seed, CHAR_SEED, builder)
                (result as StringBuilder).append(cursor.ICustomTabsCallbackStub)
                // The value in cursor.a is the previous character. Each following character is
                // that value plus ((entry + shift) xor key), a running sum.
                cursor.a = cursor.ICustomTabsCallbackStub
                var bytes = ENCODED_BYTES
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = (bytes[index].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = bytes != null
                // The counter starts at 1 because the first character is already appended. The
                // loop adds count - 1 more, for count characters in all.
                cursor.ICustomTabsCallback = 1
                while (cursor.ICustomTabsCallback < count) {
                    if (useBytes) {
                        // On the byte path, entry + shift is narrowed to a byte before the XOR
                        // with key, so it wraps within -128..127.
                        val value = (ENCODED_BYTES!![cursor.ArtificialStackFrames--].toLong() xor XOR_MASK).toInt().toByte()
                        cursor.ICustomTabsCallbackStub = cursor.a + ((value + shift).toByte().toInt() xor key.toInt())
                    } else {
                        // On the short path the same sum is narrowed to a short, so it wraps
                        // within a 16-bit range.
                        val value = (ENCODED_SHORTS!![cursor.ArtificialStackFrames--].toLong() xor XOR_MASK).toInt().toShort()
                        cursor.ICustomTabsCallbackStub = cursor.a + ((value + shift).toShort().toInt() xor key.toInt())
                    }
                    builder.append(cursor.ICustomTabsCallbackStub)
                    cursor.a = cursor.ICustomTabsCallbackStub
                    cursor.ICustomTabsCallback++
                }
            }
            return builder.toString()
        }

        // Rebuilds the name of a helper method from its encoded table.
        private fun decodeMethodName(start: Int, halfLength: Int, base: Int): String {
            // The index is incremented before each read, so with start 0 the reads begin at entry
            // 4. For example, halfLength 1 gives size 3 and reads entries 4 and 5.
            var index = 3 - start * 4
            var next = base + 108
            val size = halfLength * 2 + 1
            val data = METHOD_NAME_BYTES
            val out = ByteArray(size)
            var position = 0
            if (data == null) {
                next += size
            }
            while (true) {
                // Only the low 8 bits of the running value are stored for each character.
                out[position] = next.toByte()
                position++
                index++
                if (position == size) {
                    // Every call in this class passes halfLength 0, so size is 1 and the method
                    // returns here before reading any table entry. Each byte is widened as
                    // unsigned, giving characters 0..255.
                    return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
                }
                next += data!![index]
            }
        }
    }
}
