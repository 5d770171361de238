/*
 * Handles the result of an account-preference request for YourInformationActivity. On a 200
 * response it dismisses the progress dialog and passes an email-editable flag and the email
 * address to the activity through YourInformationActivity.dispatch. It then sets the helper,
 * button and message views on the activity's binding. Any other success status, and any error,
 * ends in a dialog, except one session-related status in onError, which instead triggers two
 * dispatch calls. The companion keeps static counters shared by all instances and a decodeString
 * routine that builds strings at run time from reflectively resolved methods.
 */
package com.velberen.credittracker.preference.ui

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.ImageButton
import android.widget.TextView
import com.velberen.credittracker.R
import com.velberen.credittracker.alert.util.AlertDialogUtil
import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.api.model.accountpreference.AccountPreference
import com.velberen.credittracker.api.model.accountpreference.EmailContactPoint
import com.velberen.credittracker.databinding.ActivityYourInformationBinding
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog
import com.velberen.credittracker.shared.util.CTTextUtils
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder
import java.lang.reflect.Method
import o.ICustomTabsService
import o.MediaBrowserCompat

class PopulateAddressCallback(private val activity: YourInformationActivity) :
    ApiCallback<AccountPreference> {
    /**
     * The progress dialog is dismissed before the status is checked, so it closes on both the 200
     * path and the error-dialog path.
     */
    override fun onSuccess(response: ApiResponse<AccountPreference>) {
        (YourInformationActivity.dispatch(
            arrayOf<Any>(this.activity),
            1912236049,
            -1912236032,
            System.currentTimeMillis().toInt()
        ) as CustomProgressDialog).dismiss()
        if (response.statusCode == 200) {
            if (response.responseObject != null) {
                // canEditEmail is nullable. A null value counts as editable, so only an explicit
                // false makes `editable` false.
                val canEditEmail: Boolean? = response.responseObject!!.canEditEmail
                val editable: Boolean
                if (canEditEmail != null) {
                    // branchState and branchToggle are companion-level counters. Each update takes
                    // a sum modulo 128, so values stay in 0..127 and are shared by every instance
                    // of this callback.
                    branchToggle = (branchState + 83) % 128
                    editable = when (canEditEmail) {
                        true -> true
                        false -> {
                            branchToggle = (branchState + 57) % 128
                            false
                        }
                    }
                } else {
                    editable = true
                }
                // The activity and the computed flag go to YourInformationActivity.dispatch
                // together. The integer arguments select the call and are passed unchanged.
                YourInformationActivity.dispatch(
                    arrayOf<Any>(
                        this.activity,
                        editable
                    ), -701850132, 701850136, System.currentTimeMillis().toInt()
                )
            } else {
                // With no response object, the same dispatch call receives true, matching the null
                // canEditEmail case above.
                YourInformationActivity.dispatch(
                    arrayOf<Any>(this.activity, true),
                    -701850132,
                    701850136,
                    System.currentTimeMillis().toInt()
                )
            }
            // The address is null when either the response object or its emailContactPoint is
            // missing. The array is typed Array<Any?> so a null address can be passed through.
            val responseObject = response.responseObject
            val emailAddress: String?
            if (responseObject != null) {
                // On this path the counter sum decides whether execution continues. An odd sum,
                // for example 0 + 51 = 51, reaches the normal read below.
                val step = branchState + 51
                branchToggle = step % 128
                if (step % 2 == 0) {
                    responseObject.emailContactPoint
                    throw NullPointerException()
                }
                val emailContactPoint: EmailContactPoint? = responseObject.emailContactPoint
                emailAddress = if (emailContactPoint != null) emailContactPoint.emailAddress else null
            } else {
                emailAddress = null
            }
            // The email address, possibly null, is handed to the activity whichever branch
            // produced it.
            YourInformationActivity.dispatch(
                arrayOf<Any?>(
                    this.activity,
                    emailAddress
                ), -2010709690, 2010709714, System.currentTimeMillis().toInt()
            )
            // decodeString writes its result into slot 0 of this one-element array. That slot is
            // then cast to String, so the call must complete before the cast.
            val hintCheck = arrayOfNulls<Any>(1)
            decodeString(
                -16777163 - Color.rgb(0, 0, 0),
                (124 - ImageFormat.getBitsPerPixel(0)).toByte(),
                charArrayOf(),
                hintCheck
            )
            // The helper text is replaced only when the decoded string is not empty. Otherwise the
            // view keeps its current text.
            if (CTTextUtils.isNotEmpty((hintCheck[0] as String).intern())) {
                branchState = (branchToggle + 21) % 128
                // Each binding lookup passes a fourth argument computed from the first code point
                // of an application resource string plus a constant. The same expression is
                // repeated at every binding lookup in this method.
                val hintView: TextView = (YourInformationActivity.dispatch(
                    arrayOf<Any>(this.activity),
                    605782725,
                    -605782694,
                    (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Context).getApplicationContext().getResources()
                        .getString(2132018883).substring(0, 1).codePointAt(0) + 1825299367
                ) as ActivityYourInformationBinding).inputHelperText
                // A second decoded string is passed through CTTextUtils.getText before it is
                // shown. This lets the helper view receive a CharSequence rather than the raw
                // string.
                val hintText = arrayOfNulls<Any>(1)
                decodeString(
                    53 - (android.os.Process.myTid() shr 22),
                    ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 125).toByte(),
                    charArrayOf(),
                    hintText
                )
                // The cast to CharSequence assumes CTTextUtils.getText returns a non-null value
                // for this input.
                hintView.setText(CTTextUtils.getText((hintText[0] as String).intern()) as CharSequence)
            }
            val changeEmail: ImageButton = (YourInformationActivity.dispatch(
                arrayOf<Any>(this.activity),
                605782725,
                -605782694,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).getApplicationContext().getResources()
                    .getString(2132018883).substring(0, 1).codePointAt(0) + 1825299367
            ) as ActivityYourInformationBinding).inputButton
            // The activity is captured in a local so the click lambda holds that reference. The
            // lambda then calls the companion helper, not a member of this callback.
            val clickActivity = this.activity
            // 0 is View.VISIBLE. The change-email button becomes visible on every 200 response,
            // whatever the editable flag is.
            changeEmail.setVisibility(0)
            // A click goes from onChangeEmailClick to startEmailChange and then to a dispatch call
            // on the activity.
            changeEmail.setOnClickListener { onChangeEmailClick(clickActivity) }
            (YourInformationActivity.dispatch(
                arrayOf<Any>(this.activity),
                605782725,
                -605782694,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).getApplicationContext().getResources()
                    .getString(2132018883).substring(0, 1).codePointAt(0) + 1825299367
            ) as ActivityYourInformationBinding).inputMessageText.setText(
                YourInformationActivity.dispatch(
                    arrayOf<Any>(
                        this.activity
                    ), -1526902898, 1526902925, System.currentTimeMillis().toInt()
                ) as String?
            )
            // Another counter step is taken before returning, so the 200 path returns here and
            // never reaches the dialog below.
            val step = branchState + 99
            branchToggle = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return
        }
        // Reached only for non-200 statuses. The dialog's title, message and error-code key come
        // straight from the response.
        CreditWiseDialogBuilder(this.activity).setTitle(
            response.errorTitle
        ).setMessage(
            response.errorContent
        ).setErrorCodeKey(
            response.errorCodeKey
        ).create().show()
    }

    /**
     * The counter step is computed before the dismiss, and its parity later selects which status
     * code is treated specially.
     */
    override fun onError(response: ApiResponse<AccountPreference>) {
        val step = branchToggle + 43
        branchState = step % 128
        (YourInformationActivity.dispatch(
            arrayOf<Any>(this.activity),
            1912236049,
            -1912236032,
            System.currentTimeMillis().toInt()
        ) as CustomProgressDialog).dismiss()
        // An odd step selects 58 and an even step selects 1000. For example, branchToggle 1 gives
        // step 44, which is even, so 1000 is compared.
        val sessionStatusCode = if (step % 2 != 0) 58 else 1000
        // When the status matches, both dispatch calls run and the method returns without showing
        // any dialog.
        if (response.statusCode == sessionStatusCode) {
            YourInformationActivity.dispatch(
                arrayOf<Any>(this.activity),
                1691291943,
                -1691291934,
                System.currentTimeMillis().toInt()
            )
            AlertDialogUtil.dispatch(
                arrayOf<Any>(this.activity),
                -179852622,
                179852624,
                System.currentTimeMillis().toInt()
            )
            val nextStep = branchState + 87
            branchToggle = nextStep % 128
            if (nextStep % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return
        }
        // For other error statuses, the title and message strings come from two dispatch calls on
        // the activity. The error-code key is the app's default_error_code resource.
        val builder = CreditWiseDialogBuilder(this.activity).setTitle(
            YourInformationActivity.dispatch(
                arrayOf<Any>(
                    this.activity
                ), -1302825757, 1302825783, System.currentTimeMillis().toInt()
            ) as String?
        ).setMessage(
            YourInformationActivity.dispatch(
                arrayOf<Any>(
                    this.activity
                ), 2062536786, -2062536783, System.currentTimeMillis().toInt()
            ) as String?
        ).setErrorCodeKey(this.activity.getString(R.string.default_error_code))
        // The button text id is passed both inside the argument array and as the fourth argument
        // of CreditWiseDialogBuilder.dispatch. That call's result is cast back to the builder
        // before create().
        val buttonTextId = R.string.dismiss_button_text
        // The listener ignores the button index and routes the dialog through the companion
        // dispatch, which ends in DialogInterface.dismiss().
        val dismissListener = DialogInterface.OnClickListener { dialog, _ ->
            dispatch(arrayOf<Any?>(dialog), 345336995, -345336995, System.currentTimeMillis().toInt())
        }
        (CreditWiseDialogBuilder.dispatch(
            arrayOf<Any>(builder, buttonTextId, dismissListener),
            -1043033450,
            1043033453,
            buttonTextId
        ) as CreditWiseDialogBuilder).create().show()
    }

    companion object {
        /**
         * Source bytes for buildMethodName. After the first byte, each byte read is subtracted
         * from the running value.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Counters used only by decodeString. Like the branch counters, they are updated modulo
         * 128.
         */
        private var decodeState: Int = 0
        private var decodeToggle: Int = 1
        /**
         * Shared by both callbacks and the companion helpers. Every call path here reads one
         * counter and writes the other.
         */
        private var branchState: Int = 0
        private var branchToggle: Int = 1
        /**
         * Each entry is mapped through a reflectively resolved method to fill the lookup table in
         * decodeString, index for index.
         */
        private val alphabet = charArrayOf()
        /**
         * Passed through the same lookup method to produce keyChar, which is the grid width for
         * the table indices.
         */
        private val alphabetKey = '\ucfce'

        private fun startEmailChange(yourInformationActivity: YourInformationActivity) {
            // Counter updates bracket the activity dispatch that starts the email change.
            branchToggle = (branchState + 95) % 128
            YourInformationActivity.dispatch(
                arrayOf<Any>(
                    yourInformationActivity
                ), 47269790, -47269772, System.currentTimeMillis().toInt()
            )
            branchState = (branchToggle + 117) % 128
        }

        private fun onChangeEmailClick(yourInformationActivity: YourInformationActivity) {
            // The step is computed before startEmailChange runs, but its parity is checked only
            // after the activity dispatch has happened.
            val step = branchState + 109
            branchToggle = step % 128
            startEmailChange(yourInformationActivity)
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * The dialog is dismissed between the two counter updates. Any later branch on the
         * counters therefore runs after dismissal.
         */
        private fun dismissDialog(dialogInterface: DialogInterface) {
            branchState = (branchToggle + 17) % 128
            dialogInterface.dismiss()
            val step = branchToggle + 15
            branchState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Entry point that dismisses the dialog passed as args[0].
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
            // Only args[0] is read, and it must be a DialogInterface, or the cast throws
            // ClassCastException. The key, offset and seed arguments are ignored.
            val dialogInterface = args[0] as DialogInterface
            branchToggle = (branchState + 19) % 128
            dismissDialog(dialogInterface)
            branchState = (branchToggle + 101) % 128
            return null
        }

        // Decodes an obfuscated character sequence and stores the resulting string in out[0].
        private fun decodeString(length: Int, shift: Byte, data: CharArray, out: Array<Any?>) {
            // This object holds the loop's working values. ICustomTabsCallbackStub is the pair
            // index, and the other fields carry the values read and written by the reflective
            // calls.
            val state = ICustomTabsService()
            val source = alphabet
            // Same length as alphabet, so table[i] is the converted form of alphabet[i].
            val table = CharArray(source.size)
            for (index in source.indices) {
                val entry = source[index]
                val converted: Char = try {
                    val args = arrayOf<Any?>(entry.code)
                    // When this lookup returns null, a second overload is called with computed
                    // arguments and a name from buildMethodName. The result is then invoked
                    // statically with the character code.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                    if (method == null) {
                        // These platform calls produce only the arguments for the fallback lookup.
                        // They run only when the first lookup returned null.
                        val scrollOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 41
                        val deadCharOffset = KeyEvent.getDeadChar(0, 0) + 1218
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val packedSign = if (packed < 0L) -1 else if (packed == 0L) 0 else 1
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            scrollOffset,
                            deadCharOffset,
                            (-1 - packedSign).toChar(),
                            1453215924,
                            false,
                            buildMethodName(0, 0, nameBytes.size.toByte().toInt()),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target. Rethrowing the cause,
                    // when there is one, surfaces the target's own exception instead of the
                    // wrapper.
                    throw e.cause ?: e
                }
                table[index] = converted
            }
            // keyChar comes from the same lookup pattern applied to alphabetKey. Its code is then
            // used as the modulus and the row width below.
            val keyChar: Char = try {
                val args = arrayOf<Any?>(alphabetKey.code)
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        41 - (ViewConfiguration.getScrollBarSize() shr 8),
                        1218 - View.MeasureSpec.getMode(0),
                        (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                        1453215924,
                        false,
                        buildMethodName(0, 0, nameBytes.size.toByte().toInt()),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairEnd: Int
            // With an odd length, the last character has no partner. It is decoded alone by
            // subtracting shift, and the pair loop stops before it, for example at 6 when the
            // length is 7.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (data[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            // The loop runs only when there is at least one full pair. The starting index is 1
            // when step is odd and 0 when it is even.
            if (pairEnd > 1) {
                val step = decodeToggle + 59
                decodeState = step % 128
                if (step % 2 != 0) {
                    state.ICustomTabsCallbackStub = 1
                } else {
                    state.ICustomTabsCallbackStub = 0
                }
                // Each pass reads data[i] and data[i + 1] and writes result[i] and result[i + 1].
                // Because pairEnd is even, i + 1 stays in range when i starts at 0.
                while (state.ICustomTabsCallbackStub < pairEnd) {
                    state.CoroutineDebuggingKt = data[state.ICustomTabsCallbackStub]
                    state.ICustomTabsCallback = data[state.ICustomTabsCallbackStub + 1]
                    // A pair of identical characters is decoded like the odd tail, by subtracting
                    // shift from each.
                    if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                        result[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - shift).toChar()
                        result[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - shift).toChar()
                        decodeToggle = (decodeState + 67) % 128
                    } else {
                        // The reflective call receives the shared state object several times along
                        // with keyChar. Its integer result is compared with
                        // state.ICustomTabsService to pick one of three index rules.
                        val column: Int = try {
                            val args = arrayOf<Any?>(
                                state, state, keyChar.code, state, state, keyChar.code, state,
                                state, keyChar.code, state, state, keyChar.code, state
                            )
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                val capsOffset = TextUtils.getCapsMode("", 0, 0) + 23
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val threadOffset = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1925
                                val uptime = SystemClock.uptimeMillis()
                                val uptimeChar = (4346 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    capsOffset,
                                    threadOffset,
                                    uptimeChar,
                                    -1009003530,
                                    false,
                                    buildMethodName(0, 0, 1),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In this case, the second index is ArtificialStackFrames times
                        // keyChar.code plus ICustomTabsService. For example, with keyChar.code 5,
                        // values 2 and 3 give table[13].
                        if (column == state.ICustomTabsService) {
                            val firstIndex: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, keyChar.code, keyChar.code, state, state,
                                    keyChar.code, keyChar.code, state, keyChar.code, state
                                )
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    val opacityOffset = Drawable.resolveOpacity(0, 0) + 68
                                    val sizeOffset = View.resolveSizeAndState(0, 0, 0) + 1150
                                    val complex = TypedValue.complexToFloat(0)
                                    val complexChar = (41096 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1)).toChar()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        opacityOffset,
                                        sizeOffset,
                                        complexChar,
                                        -423821741,
                                        false,
                                        buildMethodName(0, 0, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                            Integer.TYPE, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.ArtificialStackFrames * keyChar.code + state.ICustomTabsService
                            result[state.ICustomTabsCallbackStub] = table[firstIndex]
                            result[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        } else if (state.a == state.ArtificialStackFrames) {
                            state.ICustomTabsCallbackStubProxy =
                                (state.ICustomTabsCallbackStubProxy + keyChar.code - 1) % keyChar.code
                            state.ICustomTabsService = (state.ICustomTabsService + keyChar.code - 1) % keyChar.code
                            val firstIndex = state.a * keyChar.code + state.ICustomTabsCallbackStubProxy
                            val secondIndex = state.ArtificialStackFrames * keyChar.code + state.ICustomTabsService
                            result[state.ICustomTabsCallbackStub] = table[firstIndex]
                            result[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        } else {
                            // Otherwise the column values are swapped between the two indices.
                            // Each character takes its row from one field and its column from the
                            // other.
                            val firstIndex = state.a * keyChar.code + state.ICustomTabsService
                            val secondIndex = state.ArtificialStackFrames * keyChar.code + state.ICustomTabsCallbackStubProxy
                            result[state.ICustomTabsCallbackStub] = table[firstIndex]
                            result[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        }
                    }
                    // The index advances by two, so each pair is handled exactly once.
                    state.ICustomTabsCallbackStub += 2
                }
            }
            // Every character, including the odd tail and equal pairs, is XORed with 0x359a.
            // Applying the same XOR twice gives back the input character.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            // Callers read out[0] and cast it to String. It is always set here, with the same
            // length as requested.
            out[0] = String(result)
        }

        // Builds the name of a reflectively resolved method from nameBytes.
        private fun buildMethodName(first: Byte, second: Byte, count: Int): String {
            // Position is incremented before each read, so the first byte read would be
            // source[position + 1].
            var position = 3 - second * 3
            val source = nameBytes
            var value = 121 - count * 2
            // The byte array has length 1 − 4 × first. Every call shown passes first as 0, giving
            // one byte, so the loop returns after the first write without reading source.
            val size = 1 - first * 4
            val bytes = ByteArray(size)
            var written = 0
            while (true) {
                val next = written + 1
                bytes[written] = value.toByte()
                if (next == size) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // size.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                val delta = source[position]
                written = next
                value = -delta + value
            }
        }
    }
}
