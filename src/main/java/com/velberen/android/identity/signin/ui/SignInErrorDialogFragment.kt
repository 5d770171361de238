/*
 * Builds the sign-in error dialog from an ErrorData parcel kept in the fragment's arguments,
 * choosing between an action-driven error dialog and a plain message dialog by whether the error
 * carries a status. Args writes that parcel into a Bundle under argsKeyName, and createArgs reads
 * it back from the same key. The builders take captions from the error data or from string
 * resources, turn a help link or phone number into an Intent, record the page with the analytics
 * handler, and hand a configuring callback to a fresh dialog builder. Companion functions fill in
 * titles, messages and button actions, and handle the clicks: starting the intent, copying the
 * display message, tracking the primary action and dismissing. Many literal strings are stored
 * encoded and decoded at runtime by the private helpers, whose steps are methods looked up through
 * MethodCache.
 */
package com.velberen.android.identity.signin.ui

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.Base64
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.velberen.alerts.api.Dismissible
import com.velberen.android.identity.analytics.internal.InterceptorIdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.toInterceptorBuilder
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.internal.FragmentArgs
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.networking.internal.EApiErrorAction
import com.velberen.android.identity.signin.internal.analytics.signInAnalyticInterceptor
import com.velberen.core.ui.action.DialogAction
import com.velberen.gravity.dialog.GravityDialog
import decoder.KeyedCipherState
import decoder.MethodCache
import decoder.PairCipherState
import decoder.ShuffleCipherState
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Dialog displaying an error in the sign in flow.
 */
class SignInErrorDialogFragment : SignInUiBaseDialogFragment() {
    /**
     * Computed once on first access and then reused, so every builder and click handler reads the
     * same Args and the same ErrorData for the fragment's lifetime.
     */
    private val argsState: Args by lazy(SignInErrorDialogFragmentLambda1(this))
    /**
     * Both this field and scope call signInUiGraph() while the fragment object is being
     * constructed, not in a lifecycle callback, so that graph must already be reachable when the
     * fragment is instantiated.
     */
    private val logger: ClassLogger = signInUiGraph().logger.classLogger(SignInErrorDialogFragment::class)
    /**
     * Runs on the graph's main dispatcher; getErrorHandler passes it to the analytics builder, so
     * analytics work started through analyticsHandler is tied to this scope.
     */
    private val scope = CoroutineScope(signInUiGraph().dispatchers.main)
    /**
     * Lazy, so the interceptor chain is only built the first time a page or primary action is
     * tracked, after argsState can supply the error's feature name.
     */
    private val analyticsHandler: InterceptorIdentityAnalyticsHandler by lazy(SignInErrorDialogFragmentLambda2(this))

    /**
     * Builds a two-button error dialog. The first button shows the error's own button text or a
     * fallback resource string, and the second shows a separate dismiss resource string.
     */
    @Deprecated("")
    fun buildDialog(activity: FragmentActivity): GravityDialog.Builder {
        val title = argsState.errorData().title
        val message = argsState.errorData().message.orEmpty()
        // The elvis branch runs only when the error data has no button text. The resource string
        // is then used as is unless it starts with the decoded marker.
        val messageText: String = argsState.errorData().button ?: run {
            var text = activity.getString(2132019272)
            // Resource values that start with the decoded marker are stored encoded. The first
            // four characters are the marker and are dropped before decoding, so substring(4)
            // assumes the marker is exactly four characters long.
            if (text.startsWith(decryptString(ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1, charArrayOf()).intern())) {
                text = decodeXorBase64(text.substring(4)).intern()
            }
            text
        }
        var dismissText = activity.getString(2132019269)
        if (dismissText.startsWith(decryptString(View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf()).intern())) {
            dismissText = decodeXorBase64(dismissText.substring(4)).intern()
        }
        // The builder is created empty and immediately handed to the callback. Title, message and
        // actions are applied inside that callback, not here.
        return buildGravityDialog(SignInErrorDialogFragmentExternalSyntheticLambda9(title, message, messageText, dismissText, activity, this))
    }

    /**
     * Picks a dialog variant from the error data. A non-null status means a follow-up action may
     * exist (link, call or report), while a missing status yields the simpler confirm-only dialog.
     */
    @Deprecated("")
    fun buildDialogFor(activity: FragmentActivity): GravityDialog.Builder {
        return if (argsState.errorData().status != null) {
            buildErrorBuilder(activity)
        } else {
            buildMessageDialog(activity)
        }
    }

    /**
     * Builds the status-driven dialog. It resolves the texts, maps the status to an optional
     * Intent, tracks the page, and then passes everything to the builder callback.
     */
    private fun buildErrorBuilder(activity: FragmentActivity): GravityDialog.Builder {
        val title = argsState.errorData().title
        // An empty message and a null message are treated the same way: both fall back to the
        // generic message resource.
        var message = argsState.errorData().message.orEmpty()
        if (message.isEmpty()) {
            message = activity.getString(2132019456)
            if (message.startsWith(decryptString(ViewConfiguration.getScrollDefaultDelay() shr 16, charArrayOf()).intern())) {
                message = decodeXorBase64(message.substring(4)).intern()
            }
        }
        var messageText: String = argsState.errorData().button ?: run {
            var text = activity.getString(2132019397)
            if (text.startsWith(decryptString(KeyEvent.normalizeMetaState(0), charArrayOf()).intern())) {
                text = decodeXorBase64(text.substring(4)).intern()
            }
            text
        }
        // When the error data has no code, the string resource id after the elvis is used. The
        // value is later passed to createActions as the second action's Int argument.
        val code = argsState.errorData().errorCode ?: R.string.sign_in_error_dismiss
        val errorAction = argsState.errorData().status
        // Each status kind produces at most one Intent, and the Intent is only launched when the
        // first button is pressed. A null status and an unknown status both leave intent null, so
        // that button then launches nothing.
        val intent: Intent? = when (errorAction) {
            null -> {
                // A null status only logs. It does not report to the error handler, unlike the
                // Unknown branch below.
                logger.error(decodePairs((-16777159 - Color.rgb(0, 0, 0)).toByte(), charArrayOf(), 39 - (Process.myPid() shr 22)).intern())
                null
            }

            is EApiErrorAction.HelpUrl -> {
                // The stored URI is converted to a String and parsed again into an
                // android.net.Uri, so the Intent receives the platform Uri type whatever type
                // urlTypeUri has.
                val uri = Uri.parse(errorAction.urlTypeUri.toString())
                Intent(decryptString(Color.blue(0), charArrayOf()).intern(), uri)
            }

            is EApiErrorAction.Telephone -> {
                // For a phone action the first button's caption is always replaced by the call
                // caption, even when the error data supplied its own button text.
                var callText = activity.getString(2132019395)
                if (callText.startsWith(decryptString(TextUtils.getOffsetAfter("", 0), charArrayOf()).intern())) {
                    callText = decodeXorBase64(callText.substring(4)).intern()
                }
                // Reassigning messageText here is why it is a var and is later wrapped in a Ref
                // before being captured by the builder callback.
                messageText = callText
                val uri = Uri.parse(errorAction.PhoneNumberUri.toString())
                Intent(decryptString(ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1, charArrayOf()).intern(), uri)
            }

            is EApiErrorAction.Unknown -> {
                // An unrecognised action is reported together with its exception so the failure is
                // recorded, and the dialog then shows without a launchable intent.
                errorHandler().report(
                    decodePairs((TypedValue.complexToFloat(0).compareTo(0.0f) + 105).toByte(), charArrayOf(), (Process.myTid() shr 22) + 23).intern(),
                    e = errorAction.exception
                )
                null
            }
        }
        // The page is tracked while the dialog is being built, not when it is shown. Building a
        // dialog twice therefore tracks the page twice.
        val page = argsState.errorData().page

        if (page != null) {
            analyticsHandler.track(page)
        }

        // The callback receives the caption through this mutable holder rather than the local var.
        // showErrorDialog reads element back and casts it to String.
        val messageTextRef = Ref.ObjectRef<String>().apply { element = messageText }
        return buildGravityDialog(SignInErrorDialogFragmentLambda8(title, message, this, activity, messageTextRef, intent, code))
    }

    /**
     * Builds the dialog used when there is no status: title, message and a single confirm button
     * whose click tracks the primary action and dismisses.
     */
    private fun buildMessageDialog(activity: FragmentActivity): GravityDialog.Builder {
        val title = argsState.errorData().title
        var message = argsState.errorData().message.orEmpty()
        // Same empty-or-null fallback to the generic message resource as in buildErrorBuilder.
        if (message.isEmpty()) {
            message = activity.getString(2132019456)
            if (message.startsWith(decryptString(TextUtils.getOffsetAfter("", 0), charArrayOf()).intern())) {
                message = decodeXorBase64(message.substring(4)).intern()
            }
        }
        // The button text comes from the error data whenever it is present. The run block only
        // supplies a value when it is absent.
        val messageText: String = argsState.errorData().button ?: run {
            val prefix = decryptString(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf()).intern()
            if ("".startsWith(prefix)) decodeXorBase64("").intern() else ""
        }
        // As in buildErrorBuilder, the page is tracked when the builder is created.
        val page = argsState.errorData().page

        if (page != null) {
            analyticsHandler.track(page)
        }

        // The callback receives the fragment so it can call createConfirmActions for the single
        // button.
        return buildGravityDialog(SignInErrorDialogFragmentLambda5(title, message, this, messageText))
    }

    /**
     * Puts the caption button under key 0, which launches the intent through onDialogClick. The
     * Int argument becomes a second action under key 4. These are the same two keys
     * showErrorDialog uses for its buttons.
     */
    private fun createActions(
        activity: FragmentActivity,
        dismissCaption: String,
        intent: Intent?,
        dismissIcon: Int
    ) =
        SparseArray<DialogAction>().let { actions ->
            actions.put(0, DialogAction(dismissCaption, SignInErrorDialogFragmentLambda6(activity, intent, this)))
            actions.put(4, DialogAction(dismissIcon, SignInErrorDialogFragmentLambda7()))
            actions
        }

    /**
     * Single-action variant: only key 0 is filled, and its click is expected to reach
     * onConfirmClick through the fragment reference.
     */
    private fun createConfirmActions(caption: String) =
        SparseArray<DialogAction>().let { actions ->
            actions.put(0, DialogAction(caption, SignInErrorDialogFragmentLambda0(this)))
            actions
        }

    /**
     * Creates a fresh builder for each dialog, runs the configuring block on it, and returns that
     * same builder. Any result from the block is discarded.
     */
    private fun buildGravityDialog(block: (GravityDialog.Builder) -> Any?) =
        GravityDialog.Builder().also { block(it) }

    /**
     * Fetched from the graph on every call rather than cached in a field.
     */
    private fun errorHandler(): ErrorHandler = signInUiGraph().errorHandler

    // Reverses the Base64-decoded bytes and XORs each one with a fixed key.
    private fun decodeXorBase64(encoded: String): String {
        // Flag 0 is Base64.DEFAULT, which accepts standard Base64 with or without line breaks.
        // Input that is not valid Base64 makes decode throw IllegalArgumentException, and nothing
        // here catches it.
        val bytes = Base64.decode(encoded, 0)
        val decoded = ByteArray(bytes.size)
        var i = 0
        while (i < bytes.size) {
            // The output is built back to front: for three decoded bytes, output position 0 takes
            // input byte 2 and position 2 takes byte 0. Each byte is XORed with base64XorKey as it
            // is copied.
            decoded[i] = (bytes[bytes.size - i - 1].toInt() xor base64XorKey.toInt()).toByte()
            i++
        }
        // The reversed and XORed bytes are read as UTF-8. Sequences that are not valid UTF-8
        // become replacement characters instead of raising an error.
        return String(decoded, StandardCharsets.UTF_8)
    }

    /**
     * Shared decoding data and the handlers that act on a given fragment instance. Every handler
     * takes the fragment explicitly because companion code has no instance of its own.
     */
    companion object {
        private val methodNameData = byteArrayOf()
        /**
         * Mixed with a second constant before being passed to KeyedCipherState.prepare, and also
         * passed unchanged to the per-character method in decryptString.
         */
        private val stringKey = -6453276081405909894L
        private val pairCipherTable = charArrayOf()
        private val pairCipherKey = '\u26fc'
        /**
         * XOR key applied to every byte in decodeXorBase64. As a signed byte it is the bit pattern
         * 0xF0.
         */
        private val base64XorKey: Byte = -16

        // The handlers the compiled listeners (SignInErrorDialogFragmentLambda0-8,
        // ExternalSyntheticLambda9) call; each runs what the dialog's inline listener ran.
        fun getArgsFor(fragment: SignInErrorDialogFragment): Args = Args.createArgs(fragment.requireArguments())

        /**
         * Despite its name, this returns the analytics handler and not an ErrorHandler. The
         * interceptor is keyed by the error's feature name, so reading argsState here requires the
         * fragment's arguments to be set.
         */
        internal fun getErrorHandler(fragment: SignInErrorDialogFragment): InterceptorIdentityAnalyticsHandler =
            signInUiGraph().analytics.toInterceptorBuilder(fragment.scope)
                .addInterceptor(signInAnalyticInterceptor(fragment.argsState.errorData().featureName.featureName))
                .build()

        /**
         * Fills the builder for buildDialog. The dialog cannot be cancelled, the key 0 button
         * carries the button text, and the key 4 button carries the dismiss text.
         */
        fun showErrorDialog(
            title: String,
            message: String,
            messageText: String,
            dismissText: String,
            activity: FragmentActivity,
            fragment: SignInErrorDialogFragment,
            builder: GravityDialog.Builder
        ): Any? = builder.apply {
            title(title)
            message(message)
            // With cancelling turned off, the dialog can only be closed through its buttons.
            setCancelable(false)
            val buttons = SparseArray<DialogAction>()
            buttons.put(0, DialogAction(messageText, SignInErrorDialogFragmentLambda3(activity, fragment)))
            buttons.put(4, DialogAction(dismissText, SignInErrorDialogFragmentLambda4()))
            actions(buttons)
        }

        /**
         * Fills the builder for buildErrorBuilder. The caption is read from the Ref at this point,
         * so a caption replaced for a phone action is already in place.
         */
        fun showErrorDialog(
            title: String,
            message: String,
            fragment: SignInErrorDialogFragment,
            activity: FragmentActivity?,
            messageText: Ref.ObjectRef<*>,
            intent: Intent?,
            code: Int,
            builder: GravityDialog.Builder
        ): Any? = builder.apply {
            title(title)
            message(message)
            setCancelable(false)
            // activity!! throws NullPointerException if the captured activity is null. The cast to
            // String fails if the Ref holds anything else.
            actions(fragment.createActions(activity!!, messageText.element as String, intent, code))
        }

        /**
         * Used by buildMessageDialog. Unlike both showErrorDialog overloads, it never calls
         * setCancelable, so cancelling keeps the builder's default behaviour.
         */
        fun configureDialog(title: String, message: String, fragment: SignInErrorDialogFragment, caption: String, builder: GravityDialog.Builder) {
            builder.title(title)
            builder.message(message)
            builder.actions(fragment.createConfirmActions(caption))
        }

        /**
         * Adapts the click signature to onCopyClick. It throws NullPointerException before copying
         * anything if activity is null.
         */
        fun copyErrorToClipboard(activity: FragmentActivity?, fragment: SignInErrorDialogFragment, dismissible: Dismissible, view: View) =
            onCopyClick(activity!!, fragment)

        /**
         * Adapts the click signature to onDialogClick. A null activity throws here, but a null
         * intent is allowed and simply launches nothing.
         */
        fun shareError(activity: FragmentActivity?, intent: Intent?, fragment: SignInErrorDialogFragment, dismissible: Dismissible, view: View) =
            onDialogClick(activity!!, intent, fragment)

        /**
         * Confirm-button adapter: tracks the primary action if there is one, then closes the
         * dialog.
         */
        fun dismissDialog(fragment: SignInErrorDialogFragment, dismissible: Dismissible, view: View) =
            onConfirmClick(fragment, dismissible)

        /**
         * Closes the dialog without tracking anything. closeDialog below delegates here.
         */
        fun dismissView(dismissible: Dismissible, view: View) = dismissible.dismiss()

        fun closeDialog(dismissible: Dismissible, view: View) = dismissView(dismissible, view)

        /**
         * Launches the prepared intent. It does not dismiss the dialog itself.
         */
        private fun onDialogClick(
            activity: FragmentActivity,
            intent: Intent?,
            fragment: SignInErrorDialogFragment
        ) {
            try {
                // A null intent (null or unknown status) makes the click do nothing.
                if (intent != null) {
                    activity.startActivity(intent)
                }
            } catch (e: ActivityNotFoundException) {
                // Only ActivityNotFoundException is caught; it is logged and reported. Any other
                // exception from startActivity propagates to the click dispatcher.
                fragment.logger.error(
                    e,
                    decodePairs(((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 108).toByte(), charArrayOf(), (ViewConfiguration.getFadingEdgeLength() shr 16) + 65).intern()
                )
                fragment.errorHandler().report(
                    decodePairs((ExpandableListView.getPackedPositionType(0L) + 107).toByte(), charArrayOf(), 94 - AudioTrack.getMaxVolume().compareTo(0.0f)).intern(),
                    e = e
                )
            }
        }

        /**
         * Tracks the error's primary action only when one is set. The dialog is dismissed in
         * either case.
         */
        private fun onConfirmClick(fragment: SignInErrorDialogFragment, dismissible: Dismissible) {
            val action = fragment.argsState.errorData().primaryAction
            if (action != null) {
                fragment.analyticsHandler.track(action)
            }
            // Runs after the tracking call, so a primary action is recorded before the dialog goes
            // away.
            dismissible.dismiss()
        }

        /**
         * Copies the error's displayMessage to the clipboard as plain text, with a decoded label
         * and a boolean extra on the clip description.
         */
        private fun onCopyClick(activity: FragmentActivity, fragment: SignInErrorDialogFragment) {
            try {
                // Asks for the clipboard service by class. A null result reaches clipboard!!
                // below, which throws inside the try and is handled as a copy failure.
                val clipboard = activity.getSystemService(ClipboardManager::class.java)
                val clip = ClipData.newPlainText(
                    decodePairs(((ViewConfiguration.getKeyRepeatDelay() shr 16) + 85).toByte(), charArrayOf(), 2 - TextUtils.indexOf("", '0', 0, 0)).intern(),
                    fragment.argsState.errorData().displayMessage
                )
                val description = clip.description
                val extras = PersistableBundle()
                // Below API 33 the flag is stored under one decoded key, and from API 33 on under
                // another. In both cases the stored value is true.
                if (Build.VERSION.SDK_INT < 33) {
                    extras.putBoolean(
                        decodePairs((Color.alpha(0) + 29).toByte(), charArrayOf(), TextUtils.indexOf("", '0', 0) + 35).intern(),
                        true
                    )
                } else {
                    extras.putBoolean(
                        decodePairs((29 - (ViewConfiguration.getPressedStateDuration() shr 16)).toByte(), charArrayOf(), CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 34).intern(),
                        true
                    )
                }
                // The extras are attached to the clip's description before the clip is set, so
                // they go to the clipboard together with the text.
                description.extras = extras
                clipboard!!.setPrimaryClip(clip)
            } catch (e: Exception) {
                // Every exception is caught, so a failed copy never crashes the click. It is
                // logged and reported to the error handler.
                fragment.logger.error(
                    e,
                    decodePairs(((Process.myTid() shr 22) + 121).toByte(), charArrayOf(), Color.rgb(0, 0, 0) + 16777266).intern()
                )
                fragment.errorHandler().report(
                    decodePairs((120 - ImageFormat.getBitsPerPixel(0)).toByte(), charArrayOf(), 50 - PointF.length(0.0f, 0.0f).compareTo(0.0f)).intern(),
                    e = e
                )
            }
        }

        // Decodes a string whose characters are mixed with a long key; the first four characters are padding.
        private fun decryptString(seed: Int, encoded: CharArray): String {
            // The result is the prepared character array minus its first four characters. For a
            // seven-character array that means the three characters at positions 3 to 6 in the
            // original are returned as positions 0 to 2.
            val state = KeyedCipherState()
            val chars = KeyedCipherState.prepare(stringKey xor 0x2d7ad3d184ac39ceL, encoded, seed)
            // Decoding starts at position 4, so the first four characters are never rewritten.
            // They serve as the repeating mask read through position % 4.
            state.position = 4
            while (state.position < chars.size) {
                state.offset = state.position - 4
                val position = state.position
                // Each character is XORed with one of the four leading characters, cycling through
                // them. Position 4 uses character 0, position 5 uses character 1, and position 8
                // uses character 0 again.
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = stringKey
                chars[position] = try {
                    // The method is looked up by a fixed id in MethodCache. MethodCache.resolve is
                    // only called when that lookup returns null.
                    var method: Any? = MethodCache.cached(533475008)
                    if (method == null) {
                        val seedByte: Byte = 0
                        method = MethodCache.resolve(
                            SystemClock.uptimeMillis().compareTo(0L) + 21,
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                            1952 - Color.argb(0, 0, 0, 0),
                            -1974906827,
                            false,
                            methodName(8, seedByte.toInt(), (seedByte - 1).toByte().toInt()),
                            arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (t: Throwable) {
                    // Method.invoke wraps any exception thrown by the target in
                    // InvocationTargetException. Rethrowing the cause surfaces the original
                    // exception, and the Throwable itself is rethrown when it has no cause.
                    throw t.cause ?: t
                }
                // This call takes state. Nothing else in the loop body changes state.position, so
                // the loop only ends if this call moves the position forward.
                try {
                    var method: Any? = MethodCache.cached(1815059025)
                    if (method == null) {
                        val seedByte: Byte = 0
                        method = MethodCache.resolve(
                            View.getDefaultSize(0, 0) + 29,
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 1530,
                            -106240860,
                            false,
                            methodName(10, seedByte.toInt(), (seedByte - 1).toByte().toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            return String(chars, 4, chars.size - 4)
        }

        // Decodes a string by character pairs through a lookup table, then XORs every character.
        private fun decodePairs(shift: Byte, encoded: CharArray, length: Int): String {
            // Decodes text held in pairs. Every table character and the key are first mapped
            // through a resolved method, and the key's code then serves as the table width: an
            // entry at row r and column c sits at index r * key + c.
            val state = PairCipherState()
            var table = pairCipherTable
            val transformedTable = CharArray(table.size)
            var i = 0
            while (i < table.size) {
                val c = table[i]
                // The transformed table is built into a new array, so pairCipherTable itself is
                // never modified.
                transformedTable[i] = try {
                    var method: Any? = MethodCache.cached(-1303040152)
                    if (method == null) {
                        val seed: Byte = 5
                        val lengthSeed = (seed - 5).toByte()
                        method = MethodCache.resolve(
                            41 - TextUtils.getOffsetBefore("", 0),
                            (60272 - TextUtils.lastIndexOf("", '0')).toChar(),
                            TextUtils.lastIndexOf("", '0', 0) + 962,
                            667963805,
                            false,
                            methodName(seed.toInt(), lengthSeed.toInt(), (lengthSeed - 1).toByte().toInt()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                i++
            }
            table = transformedTable
            // The key is mapped through the same cached method id as the table characters, so both
            // go through one transformation.
            val key = try {
                var method: Any? = MethodCache.cached(-1303040152)
                if (method == null) {
                    val seed: Byte = 5
                    val lengthSeed = (seed - 5).toByte()
                    method = MethodCache.resolve(
                        40 - TextUtils.lastIndexOf("", '0'),
                        (Color.blue(0) + 60273).toChar(),
                        961 - ((Process.getThreadPriority(0) + 20) shr 6),
                        667963805,
                        false,
                        methodName(seed.toInt(), lengthSeed.toInt(), (lengthSeed - 1).toByte().toInt()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, pairCipherKey.code) as Char
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            // For an odd length the last character has no partner. With length 5, positions 0–1
            // and 2–3 are decoded as pairs and position 4 is only shifted down by shift.
            val decoded = CharArray(length)
            val pairedLength: Int
            if (length % 2 != 0) {
                pairedLength = length - 1
                decoded[pairedLength] = (encoded[pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            // With a paired length of 0, the pair loop is skipped entirely and only the final XOR
            // step runs.
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    // A pair of identical characters bypasses the table: both characters are
                    // simply shifted down by shift.
                    if (state.first == state.second) {
                        decoded[state.index] = (state.first.code - shift).toChar()
                        decoded[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        // state's row and column fields are not assigned in this method before
                        // they are read below. Their values therefore come from the resolved calls
                        // that receive state.
                        val located = try {
                            var method: Any? = MethodCache.cached(1318008602)
                            if (method == null) {
                                val seed: Byte = 0
                                val lengthSeed = seed
                                method = MethodCache.resolve(
                                    27 - TextUtils.lastIndexOf("", '0'),
                                    KeyEvent.keyCodeFromString("").toChar(),
                                    SystemClock.elapsedRealtime().compareTo(0L) + 932,
                                    -620082705,
                                    false,
                                    methodName(seed.toInt(), lengthSeed.toInt(), (lengthSeed - 1).toByte().toInt()),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                state, state, key.code, state, state, key.code, state, state, key.code,
                                state, state, key.code, state
                            ) as Int
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        // When the located value equals the second column, the second character
                        // keeps its own table cell and only the first index is computed by a
                        // resolved method.
                        if (located == state.secondColumn) {
                            val firstIndex = try {
                                var method: Any? = MethodCache.cached(-1161230839)
                                if (method == null) {
                                    val seed: Byte = 1
                                    val lengthSeed = (seed - 1).toByte()
                                    method = MethodCache.resolve(
                                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 30,
                                        (TextUtils.lastIndexOf("", '0') + 58469).toChar(),
                                        567 - MotionEvent.axisFromString(""),
                                        793540860,
                                        false,
                                        methodName(seed.toInt(), lengthSeed.toInt(), (lengthSeed - 1).toByte().toInt()),
                                        arrayOf<Class<*>?>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, key.code, key.code, state, state, key.code, key.code, state,
                                    key.code, state
                                ) as Int
                            } catch (t: Throwable) {
                                throw t.cause ?: t
                            }
                            // Row-major index: with width 5, row 2 and column 3 give index 13.
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // For a pair in the same row, both columns move one step left and wrap
                            // around. With width 5, column 0 becomes (0 + 4) % 5 = 4 and column 3
                            // becomes 2.
                            state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                            state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                            val firstIndex = state.firstRow * key.code + state.firstColumn
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else {
                            // Otherwise the two characters swap columns but keep their rows,
                            // taking the opposite corners of the rectangle they span.
                            val firstIndex = state.firstRow * key.code + state.secondColumn
                            val secondIndex = state.secondRow * key.code + state.firstColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // The XOR runs over all positions, including the odd trailing character, after the
            // pair decoding.
            for (j in 0 until length) {
                decoded[j] = (decoded[j].code xor 0x359a).toChar()
            }
            return String(decoded)
        }

        // Builds the name of a reflectively resolved decoding method.
        private fun methodName(seed: Int, lengthSeed: Int, offset: Int): String {
            // The first byte is 114 minus seed, and each later byte adds the next methodNameData
            // entry to the previous value.
            var value = 114 - seed
            val scaled = lengthSeed * 3
            var index = offset + 4
            val data = methodNameData
            // The output length is 1 − 3 × lengthSeed. Every call in this file passes lengthSeed
            // 0, so the array holds one byte and the loop returns right after writing it.
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            while (true) {
                out[position] = value.toByte()
                index++
                if (position == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // The bytes are assembled with wrapping byte arithmetic and turned into characters
                // 0–255 through the 0xff mask.
                value += data[index]
                position++
            }
        }
    }

    /**
     * Carries the ErrorData into the fragment. It writes it to a Bundle in toBundle and reads it
     * back in createArgs, and both use argsKeyName as the key.
     */
    data class Args(
        private val errorData: ErrorData
    ) : FragmentArgs {
        /**
         * The fragment's class name serves as the tag for every instance of these arguments.
         */
        override val tag: String = SignInErrorDialogFragment::class.java.name

        override fun createFragment(): Fragment {
            return toFragment()
        }

        fun errorData(): ErrorData = errorData

        companion object {
            private val shuffleTable = charArrayOf()
            private val argsMethodNameData = byteArrayOf()
            private val methodNameSeed = 239

            /**
             * Computed once when the companion is initialised. It combines the fragment's class
             * name with a decoded suffix, so the key belongs to this fragment.
             */
            @JvmStatic
            val argsKeyName: String = SignInErrorDialogFragment::class.java.name +
                decodeShuffled(false, byteArrayOf(0, 0, 1, 1, 1, 0, 0, 1, 1), intArrayOf()).intern()

            /**
             * The !! throws NullPointerException when the bundle holds nothing under argsKeyName,
             * for example for a fragment created without toFragment.
             */
            fun createArgs(bundle: Bundle): Args {
                return Args(bundle.getParcelable(argsKeyName)!!)
            }

            // Decodes a string through a substitution table, rotation, optional reversal and a character shift.
            private fun decodeShuffled(reverse: Boolean, flags: ByteArray, params: IntArray): String {
                // params holds offset, length, shift and rotation in that order. Characters are
                // taken from the transformed table starting at offset, then substituted one by
                // one, rotated, optionally reversed, and shifted down.
                val state = ShuffleCipherState()
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var table = shuffleTable
                val transformedTable = CharArray(table.size)
                for (i in table.indices) {
                    val c = table[i]
                    transformedTable[i] = try {
                        var method: Any? = MethodCache.cached(-1091839083)
                        if (method == null) {
                            val seed = argsMethodNameData.size.toByte()
                            val lengthSeed = (seed - 4).toByte()
                            method = MethodCache.resolve(
                                Gravity.getAbsoluteGravity(0, 0) + 15,
                                (-1 - MotionEvent.axisFromString("")).toChar(),
                                553 - View.resolveSize(0, 0),
                                728671584,
                                false,
                                argsMethodName(seed, lengthSeed, lengthSeed.toInt()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                table = transformedTable
                var chars = CharArray(length)
                // Copies length characters starting at offset. An offset + length beyond the table
                // size makes arraycopy throw IndexOutOfBoundsException.
                System.arraycopy(table, offset, chars, 0, length)
                val substituted = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    // Each flag picks one of two resolved substitution methods for its position.
                    // flags must hold at least length entries, or this read throws.
                    if (flags[state.index].toInt() == 1) {
                        val index = state.index
                        val current = chars[state.index]
                        substituted[index] = try {
                            var method: Any? = MethodCache.cached(1173149903)
                            if (method == null) {
                                val seed: Byte = 0
                                val lengthSeed = seed
                                method = MethodCache.resolve(
                                    (ViewConfiguration.getTapTimeout() shr 16) + 24,
                                    (TextUtils.indexOf("", "") + 49294).toChar(),
                                    693 - ExpandableListView.getPackedPositionType(0L),
                                    -798382534,
                                    false,
                                    argsMethodName(seed, lengthSeed, lengthSeed.toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                    } else {
                        val index = state.index
                        val current = chars[state.index]
                        substituted[index] = try {
                            var method: Any? = MethodCache.cached(-748522295)
                            if (method == null) {
                                val seed = (methodNameSeed and 2).toByte()
                                val lengthSeed = (seed - 2).toByte()
                                method = MethodCache.resolve(
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 19,
                                    (61756 - KeyEvent.normalizeMetaState(0)).toChar(),
                                    675 - SystemClock.elapsedRealtime().compareTo(0L),
                                    1189546556,
                                    false,
                                    argsMethodName(seed, lengthSeed, lengthSeed.toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                    }
                    // Each substitution depends on the character produced just before it, with the
                    // first using the null character, so the positions must be decoded strictly in
                    // order.
                    previous = substituted[state.index]
                    // As in decryptString, the loop body never increments state.index itself, so
                    // this call on state must advance it or the loop will not end.
                    try {
                        var method: Any? = MethodCache.cached(-164207039)
                        if (method == null) {
                            val seed = (methodNameSeed and 3).toByte()
                            val lengthSeed = (seed - 3).toByte()
                            method = MethodCache.resolve(
                                TextUtils.indexOf("", "", 0) + 60,
                                Color.blue(0).toChar(),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1408,
                                1672681652,
                                false,
                                argsMethodName(seed, lengthSeed, lengthSeed.toInt()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                chars = substituted
                // Rotates left by rotation. With length 5 and rotation 2, the split is 3 and
                // "abcde" becomes "cdeab". A rotation larger than length makes the copies throw.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // The reversal runs after the rotation, so the two steps are applied in that fixed
                // order.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        reversed[state.index] = chars[length - state.index - 1]
                        state.index = state.index + 1
                    }
                    chars = reversed
                }
                // The condition checks shift, but the subtraction reads params[2] again; both are
                // the same value.
                if (shift > 0) {
                    state.index = 0
                    while (state.index < length) {
                        chars[state.index] = (chars[state.index].code - params[2]).toChar()
                        state.index = state.index + 1
                    }
                }
                return String(chars)
            }

            // Builds the name of a reflectively resolved decoding method.
            private fun argsMethodName(seed: Byte, lengthSeed: Byte, count: Int): String {
                // The first byte is 105 minus seed, and each later byte subtracts the next
                // argsMethodNameData entry from the previous value.
                val data = argsMethodNameData
                var value = 105 - seed
                // The output holds count × 4 + 1 bytes, and reading starts at index lengthSeed × 3
                // + 4. A count of 0 produces a single byte.
                var index = lengthSeed * 3 + 4
                val last = count * 4
                val out = ByteArray(last + 1)
                var position = 0
                while (true) {
                    out[position] = value.toByte()
                    if (position == last) {
                        return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                    }
                    value = -data[index] + value
                    index++
                    position++
                }
            }
        }

        /**
         * Produces a new fragment whose arguments already contain the ErrorData, so argsState can
         * be read as soon as the fragment is used.
         */
        fun toFragment(): SignInErrorDialogFragment {
            return SignInErrorDialogFragment().apply {
                arguments = toBundle()
            }
        }

        /**
         * Stores only the ErrorData. The tag is not saved; it is derived from the class name.
         */
        private fun toBundle(): Bundle {
            return Bundle().apply {
                putParcelable(argsKeyName, errorData)
            }
        }

        /**
         * Formats the object as a decoded prefix, then the ErrorData's own toString, then a
         * closing parenthesis.
         */
        override fun toString(): String {
            val prefix = decodeShuffled(true, byteArrayOf(0, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1), intArrayOf()).intern()
            return StringBuilder(prefix).append(errorData).append(')').toString()
        }
    }
}
