/*
 * Wires the enter-code screen: once the view scope starts, it builds an EnterCodePresenter over
 * the inflated layout and hands it to bindEnterCodeActions and bindEnterCodeState, together with
 * the host, the retry callback, the code-sent source and the limit repo. The presenter turns
 * resend, submit and other-option clicks, typed text, keypad presses and focus into flows for
 * those binders to collect. It also exposes setters that update buttons, the error line, the
 * resend area and the destination text. Each click and text flow is a callbackFlow that attaches
 * its listener when collected and removes it in awaitClose. Debug and warn messages come from
 * companion decoders that run block or stream transforms through methods looked up in MethodCache
 * and invoked reflectively by invokeHidden.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.transition.TransitionManager
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.ids.R
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail
import com.velberen.android.identity.challenge.internal.logic.VerificationLimitReachedRepo
import com.velberen.android.identity.challenge.internal.obfuscate.util.PhoneNumberFormatter
import com.velberen.android.identity.challenge.ui.CustomFontFactory
import com.velberen.android.identity.challenge.ui.internal.obfuscate.base.ChallengeFragment
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.SelectionState
import com.velberen.android.identity.challenge.ui.internal.obfuscate.codesent.CodeSentDataSource
import com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad.PhoneKeypadInput
import com.velberen.android.identity.buildStyledText
import com.velberen.android.identity.createInputFilters
import com.velberen.android.identity.common.dismissKeyboardAction
import com.velberen.android.identity.common.showKeyboardAction
import com.velberen.android.identity.extensions.internal.coroutines.focusChangesFlow
import com.velberen.android.identity.extensions.internal.coroutines.cancellationHandle
import com.velberen.android.identity.extensions.internal.coroutines.debounceInput
import com.velberen.android.identity.extensions.internal.coroutines.throttleFirst
import com.velberen.android.identity.extensions.internal.coroutines.viewLifecycleScope
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.networking.smartstepup.data.OneTimePinType
import com.velberen.android.identity.stripMarker
import com.velberen.gravity.spot.illustrations.SpotIllustration
import com.velberen.gravity.verificationinput.VerificationInput
import com.velberen.gravity.verificationinput.VerificationInputView
import com.velberen.gravity.verificationinput.textAlignment.VerificationInputTextAlignment
import guard.FeistelState
import guard.LongState
import guard.MethodCache
import guard.StreamState
import java.lang.reflect.Method
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Primitive and Object class handles used in the parameter-type arrays given to
 * MethodCache.resolve; javaPrimitiveType is non-null for Int and Long, so the !! cannot fail here.
 */
private val INT_TYPE: Class<*> = Int::class.javaPrimitiveType!!
private val LONG_TYPE: Class<*> = Long::class.javaPrimitiveType!!
private val OBJECT_TYPE: Class<*> = Any::class.java

/** Calls a guarded method, resolving it when it is not cached yet, and rethrows the underlying failure. */
private inline fun invokeHidden(key: Int, vararg args: Any?, resolve: () -> Any?): Any? {
    try {
        // The resolve lambda runs only when MethodCache.lookup returns null for the key, so
        // resolution work happens on a cache miss alone.
        val method = MethodCache.lookup(key) ?: resolve()
        // The result is cast to Method and invoked with a null receiver, so every resolved method
        // is treated as static and receives args in order.
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Reflective invoke wraps a thrown exception in InvocationTargetException, so rethrowing
        // its cause surfaces the callee's own exception; a failure without a cause, such as a
        // ClassCastException from the cast, is rethrown unchanged.
        throw e.cause ?: e
    }
}

/**
 * Three-way sign of a Long: signOf(-3L) is -1, signOf(0L) is 0 and signOf(7L) is 1.
 */
private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

/**
 * Float variant; a NaN fails both the > 0 and == 0 tests and falls through to -1, unlike the Long
 * version which has no such case.
 */
private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

/** Builds a string whose chars are the unsigned values of the given bytes. */
private fun asciiString(bytes: ByteArray): String =
    String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

/**
 * The constructor arguments are kept only to be forwarded to the presenter and the two bind calls
 * in init; the layout resource goes to ChallengeFragment.
 */
internal class EnterCodeFragment(
    private val stateKey: String,
    private val host: EnterCodeHost,
    private val onRetry: (SelectionState) -> Unit,
    private val codeSent: CodeSentDataSource,
    private val limitRepo: VerificationLimitReachedRepo,
    private val analytics: IdentityAnalyticsHandler,
    private val logger: IdentityLogger,
) : ChallengeFragment(
    com.velberen.android.identity.challenge.implementation.R.layout.identity_fragment_enter_code,
) {

    init {
        // The block is started through launchWhenCreated, so requireView is only reached once that
        // scope's lifecycle is created; the presenter and both bindings live in this coroutine's
        // scope and stop when it is cancelled.
        viewLifecycleScope().launchWhenCreated {
            val scope: CoroutineScope = this
            // The presenter is built first because both bind calls take it.
            val presenter = EnterCodePresenter(scope, requireView(), analytics, logger)
            bindEnterCodeActions(presenter, scope, host, onRetry, analytics)
            bindEnterCodeState(presenter, scope, host, codeSent, limitRepo, onRetry)
        }
    }

    // Implements EnterCodeView over the layout and is also a CoroutineScope whose context is the
    // given scope's, so its own launch and any collectors tied to it end with that scope.
    class EnterCodePresenter(
        private val scope: CoroutineScope,
        view: View,
        private val analytics: IdentityAnalyticsHandler,
        logger: IdentityLogger,
    ) : EnterCodeView, CoroutineScope {

        /**
         * Stays false for the first second after construction; showInputError only begins a
         * delayed transition once it is true.
         */
        private var animateChanges = false
        private var shownDestination: CodeDestination? = null
        /**
         * Last state applied by showResendState and also the payload of every resend click, so a
         * click before the first showResendState reports null.
         */
        private var resendState: EnterCodeHost.ResendState? = null
        private val illustration: ImageView
        private val sentToText: TextView
        private val resendPlaceholder: Space
        private val context: Context
        private val fontFactory: CustomFontFactory
        /**
         * Starts as NONE; any other value turns the code text to the error colour and hides the
         * keyboard through refreshCodeDisplay.
         */
        private var inputError: EnterCodeHost.InputError
        private val submitButton: TextView
        private val resendButton: TextView
        private val resendContainer: ViewGroup
        private val resendLabel: TextView
        private val codeInput: VerificationInput
        private val codeInputView: VerificationInputView
        private val otherOptionButton: TextView
        /**
         * These three flags mirror the buttons' isEnabled and let the setters return early when
         * nothing changes; submitEnabled is also read by the input filter lambda.
         */
        private var submitEnabled = false
        private var otherOptionEnabled = false
        private var resendEnabled = false
        private val classLogger: ClassLogger
        private val loadingOverlay: View
        private val inputViews: List<TextView>
        private val transitionRoot: ViewGroup
        private val errorSpacer: Space
        private val hideKeyboard: () -> Unit
        private val uiEvents: Flow<EnterCodeUiEvent.Action>
        private val inputFocus: Flow<Boolean>
        /**
         * Channel() is a rendezvous channel, so the trySend in onKeyPressed only delivers while
         * requests is being collected and waiting to receive.
         */
        private val keyPresses: Channel<EnterCodeHost.Request.KeyPressed>
        private val keypadVerifyRequests: Flow<EnterCodeHost.Request.Verify>
        private val submitRequests: Flow<EnterCodeHost.Request>
        private val requests: Flow<EnterCodeHost.Request>
        private val codeChanges: Flow<String>
        private val otherOptionClicks: Flow<Unit>

        init {
            // Every view lookup ends in !!, so a layout lacking any of these ids makes
            // construction fail with a NullPointerException.
            illustration = view.findViewById(2131362938)!!
            sentToText = view.findViewById(2131363256)!!
            resendPlaceholder = view.findViewById(
                com.velberen.android.identity.challenge.implementation.R.id.enter_code_resend_space
            )!!
            context = view.context
            fontFactory = CustomFontFactory(context, 2131296286, logger)
            inputError = EnterCodeHost.InputError.NONE
            submitButton = view.findViewById(2131363253)!!
            resendButton = view.findViewById(2131363255)!!
            resendContainer = view.findViewById(
                com.velberen.android.identity.challenge.implementation.R.id.enter_code_resend_container
            )!!
            resendLabel = view.findViewById(2131362835)!!
            val input = view.findViewById<VerificationInput>(2131363254)!!
            // The lambda is passed instead of the current value, so whenever createInputFilters
            // invokes it, it reads submitEnabled as it is then, including after enableSubmit has
            // switched it on.
            input.filters = createInputFilters { submitEnabled }
            codeInput = input
            val inputView = view.findViewById<VerificationInputView>(2131363258)!!
            val component = inputView.verificationInputComponent
            // Alignment, error reset and the cursor watcher are applied only when the input view
            // exposes a component; the watcher moves the selection to the end after each change,
            // so text "123" leaves the cursor at 3.
            if (component != null) {
                inputView.errorAlignment = VerificationInputTextAlignment.CENTER
                inputView.setError(null)
                component.doAfterTextChanged { component.setSelection(it?.length ?: 0) }
            }
            codeInputView = inputView
            otherOptionButton = view.findViewById(2131362949)!!
            // The flags are seeded from the layout's initial enabled states, so the first setter
            // call compares against what the screen really shows.
            submitEnabled = submitButton.isEnabled
            otherOptionEnabled = otherOptionButton.isEnabled
            resendEnabled = resendButton.isEnabled
            classLogger = logger.classLogger(EnterCodeView::class)
            val overlay = view.findViewById<View>(2131362941)!!
            // Swallows clicks so views below the overlay are not reachable.
            overlay.setOnClickListener { }
            // The swallowing listener is removed again when the handle from cancellationHandle
            // reports cancellation.
            cancellationHandle().doOnCancel { overlay.setOnClickListener(null) }
            loadingOverlay = overlay
            inputViews = listOf(codeInput, submitButton, resendButton)
            transitionRoot = view.findViewById(2131362942)!!
            errorSpacer = view.findViewById(2131362940)!!
            // Built once and reused by onInvalidCode, which is called every time an input error is
            // displayed.
            hideKeyboard = dismissKeyboardAction(codeInput, classLogger)

            // Layout transitions only start once the screen has settled.
            launch {
                // Launched in the presenter's own scope, so if that scope is cancelled within the
                // first second the flag stays false and error changes appear without transitions.
                delay(1000L)
                animateChanges = true
            }

            // Collecting this flow sets the resend listener and closing it clears it; buffer(0)
            // makes the flow rendezvous, so a trySend from a click arriving while downstream is
            // busy fails and that click is dropped before throttleFirst sees it; each event is
            // then logged through decodeEventMessage.
            uiEvents = callbackFlow {
                resendButton.setOnClickListener { trySend(EnterCodeUiEvent.Action(resendState)) }
                awaitClose { resendButton.setOnClickListener(null) }
            }.buffer(0).throttleFirst().onEach { event ->
                classLogger.debug(
                    decodeEventMessage(
                        signOf(AudioTrack.getMinVolume()),
                        charArrayOf(),
                        ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 17704).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                    ).intern(),
                    event,
                )
            }
            // Focus changes of the code field, exposed unchanged through observeInputFocus.
            inputFocus = focusChangesFlow(codeInput)
            keyPresses = Channel()
            // Each keypad key is forwarded to onKeyPressed, which pushes a KeyPressed request into
            // keyPresses along with the code typed so far.
            val keypadInput = PhoneKeypadInput.keyPresses(codeInput) { key: String -> onKeyPressed(key) }
            // Every keypad emission is turned into a Verify request only when verifyRequest
            // accepts the current code; mapNotNull drops the null results for codes of the wrong
            // length.
            keypadVerifyRequests = keypadInput.mapNotNull { verifyRequest() }
            submitRequests = callbackFlow<EnterCodeHost.Request> {
                // A submit click sends nothing when the code is not six characters; verifyRequest
                // has already logged a warning in that case.
                submitButton.setOnClickListener { verifyRequest()?.let { trySend(it) } }
                awaitClose { submitButton.setOnClickListener(null) }
            }
            // Submit clicks, key presses and keypad verifications are collected concurrently and
            // interleave in arrival order, with no priority between them.
            requests = merge(submitRequests, keyPresses.receiveAsFlow(), keypadVerifyRequests)
            codeChanges = callbackFlow {
                // Each text change sends the stripped code, so marker characters never reach
                // collectors.
                val watcher = codeInput.doAfterTextChanged { trySend(currentCode()) }
                // conflate keeps only the newest code while downstream is busy, debounceInput then
                // delays emission, and distinctUntilChanged suppresses consecutive repeats; the
                // log masks the value, so code "123" is logged as "***".
                awaitClose { codeInput.removeTextChangedListener(watcher) }
            }.conflate().debounceInput().distinctUntilChanged().onEach { code ->
                classLogger.debug(
                    decodeInputMessage(
                        (KeyEvent.normalizeMetaState(0) + 32148).toChar(),
                        35 - TextUtils.getOffsetAfter("", 0),
                        KeyEvent.normalizeMetaState(0),
                    ).intern(),
                    "*".repeat(code.length),
                )
            }
            // Other-option clicks are conflated, so a burst of clicks while the collector is busy
            // yields one pending Unit, and each delivered click is logged.
            otherOptionClicks = callbackFlow {
                otherOptionButton.setOnClickListener { trySend(Unit) }
                awaitClose { otherOptionButton.setOnClickListener(null) }
            }.conflate().onEach {
                classLogger.debug(
                    decodeOtherOptionMessage(
                        55 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        intArrayOf(),
                    ).intern()
                )
            }
        }

        /**
         * Delegating the context makes launch in this class run in, and be cancelled with, the
         * scope passed to the constructor.
         */
        override val coroutineContext: CoroutineContext
            get() = scope.coroutineContext

        /**
         * Builds a Verify request only for a stripped code of exactly six characters: "123456"
         * yields Verify("123456"), while "12345" logs a warning with "*****" and 6 and returns
         * null.
         */
        private fun verifyRequest(): EnterCodeHost.Request.Verify? {
            val code = currentCode()
            if (code.length == 6) {
                return EnterCodeHost.Request.Verify(code)
            }
            classLogger.warn(
                decodeMessage(signOf(SystemClock.uptimeMillis()) + 40, intArrayOf()).intern(),
                "*".repeat(code.length),
                6,
            )
            return null
        }

        /**
         * Strips markers from the raw field text; verifyRequest, onKeyPressed, setCode and the
         * change flow all compare or send this stripped form.
         */
        private fun currentCode(): String = codeInput.text.toString().stripMarker()

        private fun hasInputError(): Boolean = inputError != EnterCodeHost.InputError.NONE

        /**
         * With an error present it also hides the keyboard via onInvalidCode; it then recolours
         * the field and rewrites it with the stripped code as a plain String, which drops any
         * styling setCode applied and fires the text watchers, whose repeat is filtered by
         * distinctUntilChanged.
         */
        private fun refreshCodeDisplay() {
            val colorRes = if (hasInputError()) {
                onInvalidCode()
                com.velberen.android.identity.design.R.color.identity_text_error
            } else {
                com.velberen.android.identity.design.R.color.identity_text_primary
            }
            codeInput.setTextColor(ContextCompat.getColor(context, colorRes))
            codeInput.setText(currentCode())
        }

        private fun onKeyPressed(key: String) {
            // The request carries the code as it was when the key was pressed, before any change
            // the key itself may cause.
            keyPresses.trySend(EnterCodeHost.Request.KeyPressed(key, currentCode()))
        }

        override fun showKeyboard() {
            // A fresh keyboard action is built on each call rather than kept like hideKeyboard.
            showKeyboardAction(codeInput, classLogger).invoke()
        }

        /**
         * These observers return the same flow instances on every call; collecting one twice sets
         * the button's single click listener twice, so the newer collector replaces the older
         * listener.
         */
        override fun observeUiEvents(): Flow<EnterCodeUiEvent.Action> = uiEvents

        override fun observeOtherOptionClicks(): Flow<Unit> = otherOptionClicks

        override fun observeCodeChanges(): Flow<String> = codeChanges

        override fun observeInputFocus(): Flow<Boolean> = inputFocus

        override fun observeRequests(): Flow<EnterCodeHost.Request> = requests

        override fun setOtherOptionVisible(visible: Boolean) {
            // GONE rather than INVISIBLE, so a hidden button gives up its layout space.
            otherOptionButton.visibility = if (visible) View.VISIBLE else View.GONE
        }

        override fun setOtherOptionEnabled(enabled: Boolean) {
            // Returning on an unchanged value avoids a duplicate debug log and a redundant
            // isEnabled write.
            if (otherOptionEnabled == enabled) {
                return
            }
            otherOptionEnabled = enabled
            classLogger.debug(
                decodeMessage(46 - (ViewConfiguration.getWindowTouchSlop() shr 8), intArrayOf()).intern(),
                enabled,
            )
            otherOptionButton.isEnabled = enabled
        }

        override fun setResendEnabled(enabled: Boolean) {
            if (resendEnabled == enabled) {
                return
            }
            resendEnabled = enabled
            // The logged argument is one of two decoded strings chosen by the new enabled value;
            // the message itself is decoded separately and the button state is set last.
            val state = if (enabled) {
                decodeMessage(9 - signOf(ViewConfiguration.getZoomControlsTimeout()), intArrayOf())
            } else {
                decodeMessage(10 - signOf(ViewConfiguration.getGlobalActionKeyTimeout()), intArrayOf())
            }
            val args = state.intern()
            classLogger.debug(decodeMessage(21 - Drawable.resolveOpacity(0, 0), intArrayOf()).intern(), args)
            resendButton.isEnabled = enabled
        }

        override fun enableSubmit() {
            // Only switches on: nothing in the presenter sets submitEnabled back to false, so
            // repeated calls after the first return at once.
            if (submitEnabled) {
                return
            }
            submitEnabled = true
            classLogger.debug(
                decodeMessage(signOf(Process.getElapsedCpuTime()) + 27, intArrayOf()).intern(),
                true,
            )
            submitButton.isEnabled = true
        }

        override fun setLoading(loading: Boolean) {
            // While visible, the overlay's empty click listener swallows clicks meant for the
            // views underneath.
            loadingOverlay.visibility = if (loading) View.VISIBLE else View.GONE
        }

        override fun onInvalidCode() {
            // Reached both from the view interface and from refreshCodeDisplay whenever a non-NONE
            // error is shown.
            hideKeyboard.invoke()
            // The first commit tracks AnalyticConstants.EnterYourCode.Action.invalidCode here; that
            // action's name is hidden in AnalyticConstants.12-14, which are out of the build: no track.
        }

        override fun showDestination(destination: CodeDestination) {
            if (shownDestination == destination) {
                return
            }
            // Generic sets a fixed message and leaves the illustration and content description as
            // they were; Known picks the phone or email illustration and builds both text and
            // description from the address.
            when (destination) {
                CodeDestination.Generic -> {
                    sentToText.setText(2132019206)
                    return
                }
                is CodeDestination.Known -> {
                    val illustrationRes = if (destination.phoneOrEmail == PhoneOrEmail.PHONE) {
                        com.velberen.gravity.spot.illustrations.R.drawable.spot_phone
                    } else {
                        com.velberen.gravity.spot.illustrations.R.drawable.spot_email
                    }
                    illustration.setImageDrawable(SpotIllustration(context, illustrationRes))
                    val address = destination.address
                    val pinType = destination.pinType
                    // Used as an expression, this when must cover every OneTimePinType constant,
                    // so adding a constant breaks compilation here until it is mapped.
                    val sentMessageRes = when (pinType) {
                        OneTimePinType.NORMAL ->
                            com.velberen.android.identity.challenge.ids.R.string.identity_enter_code_sent
                        OneTimePinType.INTERACTIVE ->
                            com.velberen.android.identity.challenge.ids.R.string.identity_enter_code_sent_interactive
                    }
                    // The visible text is styled by the custom font factory, while the content
                    // description below is plain text with the address spelled out for
                    // accessibility.
                    sentToText.text = fontFactory.styleText(sentMessageRes, address)
                    val descriptionRes = when (pinType) {
                        OneTimePinType.NORMAL ->
                            com.velberen.android.identity.challenge.ids.R.string.identity_enter_code_sent
                        OneTimePinType.INTERACTIVE ->
                            com.velberen.android.identity.challenge.ids.R.string.identity_enter_code_sent_interactive
                    }
                    // Separator placed between spelled-out parts of the address by
                    // PhoneNumberFormatter.spellOut.
                    val separator = context.getString(2132018791)
                    sentToText.contentDescription =
                        context.getString(descriptionRes, PhoneNumberFormatter.spellOut(address, separator))
                }
            }
        }

        override fun showInputError(error: EnterCodeHost.InputError) {
            // Same error returns early; otherwise the display is refreshed before the error text
            // changes, so colour and keyboard state are updated first.
            if (inputError == error) {
                return
            }
            inputError = error
            refreshCodeDisplay()
            classLogger.debug(
                decodeMessage(24 - ExpandableListView.getPackedPositionChild(0L), intArrayOf()).intern(),
                error,
            )
            val messageRes = error.messageRes
            // With a message the error text is shown and the spacer hidden; without one the error
            // is cleared and the spacer shown, so exactly one of them takes the space below the
            // input.
            if (messageRes != null) {
                // A delayed transition is started only after the one-second settle delay has set
                // animateChanges.
                if (animateChanges) {
                    TransitionManager.beginDelayedTransition(transitionRoot)
                }
                codeInputView.setError(context.getString(messageRes.toInt()))
                errorSpacer.visibility = View.GONE
                return
            }
            if (animateChanges) {
                TransitionManager.beginDelayedTransition(transitionRoot)
            }
            codeInputView.setError(null)
            errorSpacer.visibility = View.VISIBLE
        }

        override fun showResendState(state: EnterCodeHost.ResendState, alternate: Boolean) {
            // The early return compares only the state, so a call that changes alternate alone
            // with an equal state leaves the old label and button texts in place.
            if (resendState == state) {
                return
            }
            resendState = state
            resendLabel.text = context.getString(
                if (alternate) {
                    com.velberen.android.identity.challenge.ids.R.string.identity_enter_code_resend_label_alternate
                } else {
                    com.velberen.android.identity.challenge.ids.R.string.identity_enter_code_resend_label
                }
            )
            resendButton.text = context.getString(
                if (alternate) {
                    com.velberen.android.identity.challenge.ids.R.string.identity_enter_code_resend_button_alternate
                } else {
                    com.velberen.android.identity.challenge.ids.R.string.identity_enter_code_resend_button
                }
            )
            // Hidden maps to GONE and Visible or Pending to VISIBLE; the when has no else, so a
            // new ResendState subtype must be added here.
            resendContainer.visibility = when (state) {
                EnterCodeHost.ResendState.Hidden -> View.GONE
                EnterCodeHost.ResendState.Visible, is EnterCodeHost.ResendState.Pending -> View.VISIBLE
            }
            // The placeholder is the inverse of the container, so one of them always occupies the
            // slot and the layout height stays stable when resend is hidden.
            resendPlaceholder.visibility =
                if (resendContainer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        override fun setCode(code: String) {
            // Comparing against the stripped current text skips rewrites that would reset the
            // cursor and retrigger the text watchers.
            if (currentCode() == code) {
                return
            }
            // The code is styled for six slots by buildStyledText before being placed in the
            // field.
            codeInput.setText(code.buildStyledText(context, 6))
        }

        private companion object {
            /**
             * Key arrays, name byte tables, seeds and masks read by the decoders and name builders
             * below and by no other code in the class.
             */
            private val MESSAGE_KEYS = intArrayOf()
            private val MESSAGE_NAME_DATA = byteArrayOf()
            private val OTHER_OPTION_KEYS = intArrayOf()
            private val OTHER_OPTION_NAME_DATA = byteArrayOf()
            private val INPUT_TABLE = charArrayOf()
            private const val INPUT_SEED = -7237103740393722717L
            private val INPUT_NAME_DATA = byteArrayOf()
            private const val EVENT_SEED = -2211835783358727520L
            private const val EVENT_OFFSET = -412632416
            private const val EVENT_SALT = '\u7614'
            private val EVENT_MASK = 0xe14dfb12e767baa0uL.toLong()
            private val EVENT_NAME_DATA = byteArrayOf()

            /** Decodes a guarded log message from 32-bit blocks. */
            private fun decodeMessage(length: Int, data: IntArray): String {
                // The state object carries the block index and the left and right halves and is
                // passed to the reflective round and step calls, so they read and write the same
                // values as this loop.
                val state = FeistelState()
                val block = CharArray(4)
                // Each input Int becomes two 16-bit chars, so out holds twice as many chars as
                // data has Ints.
                val out = CharArray(data.size * 2)
                val keys = MESSAGE_KEYS
                val unpackedKeys = IntArray(keys.size)
                // Each stored key is unpacked through the method cached under key -1091570964; the
                // second loop repeats this over the same MESSAGE_KEYS, and its result is what gets
                // copied into roundKeys.
                for (i in keys.indices) {
                    unpackedKeys[i] = invokeHidden(-1091570964, keys[i]) {
                        MethodCache.resolve(
                            TextUtils.lastIndexOf("", '0') + 16,
                            (ViewConfiguration.getScrollBarSize() shr 8) + 597,
                            (KeyEvent.normalizeMetaState(0) + 54782).toChar(),
                            1512481468, false, messageName(-1, 0, 0), arrayOf(INT_TYPE),
                        )
                    } as Int
                }
                val roundKeys = IntArray(unpackedKeys.size)
                val sourceKeys = MESSAGE_KEYS
                val unpackedSource = IntArray(sourceKeys.size)
                for (i in sourceKeys.indices) {
                    unpackedSource[i] = invokeHidden(-1091570964, sourceKeys[i]) {
                        MethodCache.resolve(
                            ExpandableListView.getPackedPositionType(0L) + 15,
                            597 - signOf(PointF.length(0f, 0f)),
                            (signOf(SystemClock.elapsedRealtimeNanos()) + 54781).toChar(),
                            1512481468, false, messageName(-1, 0, 0), arrayOf(INT_TYPE),
                        )
                    } as Int
                }
                System.arraycopy(unpackedSource, 0, roundKeys, 0, unpackedKeys.size)
                state.index = 0
                // The loop body never changes state.index itself; it passes state to the
                // reflective call that ends each block.
                while (state.index < data.size) {
                    // Two Ints are split into four 16-bit chars and recombined into 32-bit halves;
                    // an Int 0x00410042 gives chars 0x0041 and 0x0042 and recombines to left
                    // 0x00410042.
                    block[0] = (data[state.index] shr 16).toChar()
                    block[1] = data[state.index].toChar()
                    block[2] = (data[state.index + 1] shr 16).toChar()
                    block[3] = data[state.index + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    // Called once before the rounds and once more after each block's output, so
                    // each block begins with roundKeys in the same arrangement.
                    FeistelState.reverseKeys(roundKeys)
                    // Each of the 16 rounds XORs the left half with a round key, mixes it through
                    // roundFunction, lets the reflective call produce the new right half, and
                    // shifts right into left.
                    for (round in 0 until 16) {
                        state.left = state.left xor roundKeys[round]
                        val mixed = FeistelState.roundFunction(state.left)
                        val next = invokeHidden(-359089511, state, mixed, state, state) {
                            MethodCache.resolve(
                                29 - signOf(PointF.length(0f, 0f)),
                                1754 - TextUtils.indexOf("", "", 0),
                                View.getDefaultSize(0, 0).toChar(),
                                240249545, false, messageName(-1, 5, 0),
                                arrayOf(OBJECT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE),
                            )
                        } as Int
                        state.left = state.right
                        state.right = next
                    }
                    // The swap cancels the shift of the last round, then entries 16 and 17 whiten
                    // the halves, so roundKeys needs at least 18 entries.
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                    state.right = state.right xor roundKeys[16]
                    state.left = state.left xor roundKeys[17]
                    // ushr keeps the upper half free of sign extension and toChar keeps the low 16
                    // bits, so 0xFFFF0001 splits into 0xFFFF and 0x0001.
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    FeistelState.reverseKeys(roundKeys)
                    // Each block writes four chars starting at index times two.
                    out[state.index * 2] = block[0]
                    out[state.index * 2 + 1] = block[1]
                    out[state.index * 2 + 2] = block[2]
                    out[state.index * 2 + 3] = block[3]
                    invokeHidden(-2047896294, state, state) {
                        MethodCache.resolve(
                            signOf(SystemClock.uptimeMillis()) + 23,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 914,
                            (KeyEvent.getDeadChar(0, 0) + 51742).toChar(),
                            1629930826, false, messageName(-1, 6, 0), arrayOf(OBJECT_TYPE, OBJECT_TYPE),
                        )
                    }
                }
                // Only the first length chars are returned; a length above twice data.size makes
                // the String constructor throw.
                return String(out, 0, length)
            }

            private fun messageName(start: Int, offset: Int, count: Int): String {
                val data = MESSAGE_NAME_DATA
                // The result has count times three plus one bytes; with count 0 the loop returns
                // after writing the first byte, so the name is a single character computed from
                // offset alone and MESSAGE_NAME_DATA is not read.
                val size = count * 3 + 1
                var index = start + 4
                var value = offset + 110
                val out = ByteArray(size)
                var position = 0
                while (true) {
                    val next = position + 1
                    out[position] = value.toByte()
                    index++
                    if (next == size) {
                        return asciiString(out)
                    }
                    // Each following byte is the previous value minus the next table byte, with
                    // index already advanced past the start offset.
                    value = -data[index] + value
                    position = next
                }
            }

            /** Decodes the guarded message logged for other-option clicks. */
            private fun decodeOtherOptionMessage(length: Int, data: IntArray): String {
                // Same block routine as decodeMessage, but keyed from OTHER_OPTION_KEYS and
                // resolving names through otherOptionName.
                val state = FeistelState()
                val block = CharArray(4)
                val out = CharArray(data.size * 2)
                val keys = OTHER_OPTION_KEYS
                val unpackedKeys = IntArray(keys.size)
                for (i in keys.indices) {
                    unpackedKeys[i] = invokeHidden(-1091570964, keys[i]) {
                        // This table read sits inside the resolve lambda, so it happens only on a
                        // MethodCache miss.
                        val nameByte = OTHER_OPTION_NAME_DATA[2].toInt()
                        MethodCache.resolve(
                            15 - Color.red(0),
                            Color.alpha(0) + 597,
                            (54782 - (Process.myTid() shr 22)).toChar(),
                            1512481468, false, otherOptionName(nameByte, nameByte, nameByte), arrayOf(INT_TYPE),
                        )
                    } as Int
                }
                val roundKeys = IntArray(unpackedKeys.size)
                val sourceKeys = OTHER_OPTION_KEYS
                val unpackedSource = IntArray(sourceKeys.size)
                for (i in sourceKeys.indices) {
                    unpackedSource[i] = invokeHidden(-1091570964, sourceKeys[i]) {
                        val nameByte = OTHER_OPTION_NAME_DATA[2].toInt()
                        MethodCache.resolve(
                            View.combineMeasuredStates(0, 0) + 15,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 598,
                            (signOf(ExpandableListView.getPackedPositionForGroup(0)) + 54782).toChar(),
                            1512481468, false, otherOptionName(nameByte, nameByte, nameByte), arrayOf(INT_TYPE),
                        )
                    } as Int
                }
                // Copies as many entries as unpackedKeys holds from the second unpacked array into
                // the round key array.
                System.arraycopy(unpackedSource, 0, roundKeys, 0, unpackedKeys.size)
                state.index = 0
                while (state.index < data.size) {
                    block[0] = (data[state.index] shr 16).toChar()
                    block[1] = data[state.index].toChar()
                    block[2] = (data[state.index + 1] shr 16).toChar()
                    block[3] = data[state.index + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    FeistelState.reverseKeys(roundKeys)
                    for (round in 0 until 16) {
                        state.left = state.left xor roundKeys[round]
                        val mixed = FeistelState.roundFunction(state.left)
                        val next = invokeHidden(-359089511, state, mixed, state, state) {
                            val nameByte = OTHER_OPTION_NAME_DATA[2].toInt()
                            MethodCache.resolve(
                                (KeyEvent.getMaxKeyCode() shr 16) + 29,
                                1754 - Color.alpha(0),
                                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                                240249545, false,
                                otherOptionName(nameByte, (nameByte + 5).toByte().toInt(), nameByte),
                                arrayOf(OBJECT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE),
                            )
                        } as Int
                        state.left = state.right
                        state.right = next
                    }
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                    state.right = state.right xor roundKeys[16]
                    state.left = state.left xor roundKeys[17]
                    // Same output packing as decodeMessage: high halves via ushr, low halves by
                    // truncation to char.
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    FeistelState.reverseKeys(roundKeys)
                    out[state.index * 2] = block[0]
                    out[state.index * 2 + 1] = block[1]
                    out[state.index * 2 + 2] = block[2]
                    out[state.index * 2 + 3] = block[3]
                    invokeHidden(-2047896294, state, state) {
                        val nameByte = OTHER_OPTION_NAME_DATA[2].toInt()
                        MethodCache.resolve(
                            24 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            914 - (Process.myPid() shr 22),
                            (signOf(AudioTrack.getMinVolume()) + 51742).toChar(),
                            1629930826, false,
                            otherOptionName(nameByte, (nameByte or 6).toByte().toInt(), nameByte),
                            arrayOf(OBJECT_TYPE, OBJECT_TYPE),
                        )
                    }
                }
                return String(out, 0, length)
            }

            private fun otherOptionName(start: Int, offset: Int, count: Int): String {
                val data = OTHER_OPTION_NAME_DATA
                // The size is positive only for count 0 or below: count 0 gives one byte, count -1
                // gives five; a positive count makes ByteArray throw NegativeArraySizeException.
                val size = 1 - count * 4
                var value = offset + 110
                // With start -1 the index begins at 5 and is pre-incremented, so a five-byte name
                // reads table entries 6 through 9.
                var index = 3 - start * 2
                val out = ByteArray(size)
                var position = 0
                while (true) {
                    index++
                    val next = position + 1
                    out[position] = value.toByte()
                    if (next == size) {
                        return asciiString(out)
                    }
                    val step = data[index]
                    position = next
                    // Unlike messageName, each step is added to the running value rather than
                    // subtracted.
                    value += step
                }
            }

            /** Decodes the guarded message logged for code changes. */
            private fun decodeInputMessage(key: Char, length: Int, start: Int): String {
                val state = LongState()
                // One Long per output character, filled by the first loop and narrowed to chars by
                // the second.
                val values = LongArray(length)
                state.index = 0
                while (state.index < length) {
                    val position = state.index
                    // Reads INPUT_TABLE from start onward, so start plus length must not exceed
                    // the table size.
                    val encoded = INPUT_TABLE[start + position]
                    // Each table char is first expanded to a Long, then combined with its
                    // position, INPUT_SEED and the key char by a second cached method.
                    val expanded = invokeHidden(660603269, encoded.code) {
                        MethodCache.resolve(
                            30 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            771 - (ViewConfiguration.getScrollBarSize() shr 8),
                            ((ViewConfiguration.getTapTimeout() shr 16) + 38418).toChar(),
                            -1012313643, false, inputName(0, 1, 0), arrayOf(INT_TYPE),
                        )
                    } as Long
                    values[position] = invokeHidden(-2045371220, expanded, position.toLong(), INPUT_SEED, key.code) {
                        MethodCache.resolve(
                            33 - signOf(Process.getElapsedCpuTime()),
                            191 - TextUtils.indexOf("", '0'),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 65161).toChar(),
                            1658801404, false, "", arrayOf(LONG_TYPE, LONG_TYPE, LONG_TYPE, INT_TYPE),
                        )
                    } as Long
                    // This call receives state and closes each pass; the loop body itself never
                    // advances state.index.
                    invokeHidden(-1967682321, state, state) {
                        MethodCache.resolve(
                            17 - Color.red(0),
                            2183 - View.getDefaultSize(0, 0),
                            (32848 - TextUtils.indexOf("", '0')).toChar(),
                            1853807807, false, inputName(0, 0, 0), arrayOf(OBJECT_TYPE, OBJECT_TYPE),
                        )
                    }
                }
                val out = CharArray(length)
                // The index is reset so the second pass walks the same positions from zero.
                state.index = 0
                while (state.index < length) {
                    // Narrowing keeps only the low 16 bits: 0x10041L becomes Int 0x10041 and then
                    // char 0x0041.
                    out[state.index] = values[state.index].toInt().toChar()
                    invokeHidden(-1967682321, state, state) {
                        MethodCache.resolve(
                            16 - MotionEvent.axisFromString(""),
                            2182 - ExpandableListView.getPackedPositionChild(0L),
                            (signOf(ViewConfiguration.getScrollFriction()) + 32848).toChar(),
                            1853807807, false, inputName(0, 0, 0), arrayOf(OBJECT_TYPE, OBJECT_TYPE),
                        )
                    }
                }
                return String(out)
            }

            private fun inputName(start: Int, offset: Int, count: Int): String {
                val tripled = count * 3
                // The first character code is offset times 52 plus 65, so inputName(0, 1, 0) and
                // inputName(0, 0, 0) give one-character names whose codes differ by 52.
                var value = offset * 52 + 65
                val data = INPUT_NAME_DATA
                var index = 3 - start * 3
                // The size is one minus three times count; with count 0 the loop returns after the
                // first byte without reading INPUT_NAME_DATA.
                val out = ByteArray(1 - tripled)
                val last = 0 - tripled
                var position = 0
                while (true) {
                    index++
                    out[position] = value.toByte()
                    if (position == last) {
                        return asciiString(out)
                    }
                    // Each following byte subtracts the next table byte from the running value.
                    val step = data[index]
                    position++
                    value += -step
                }
            }

            /** Decodes the guarded message logged for ui events. */
            private fun decodeEventMessage(adjust: Int, data: CharArray, seed: Char, table: CharArray, mask: CharArray): String {
                val state = StreamState()
                // mask and table are copied so the caller's arrays stay unchanged; mask needs at
                // least one entry and table at least three, since indices 0 and 2 are written
                // before the loop.
                val maskCopy = CharArray(mask.size)
                val tableCopy = CharArray(table.size)
                System.arraycopy(mask, 0, maskCopy, 0, mask.size)
                System.arraycopy(table, 0, tableCopy, 0, table.size)
                maskCopy[0] = (maskCopy[0].code xor seed.code).toChar()
                // adjust passes through a char, so -1 becomes 0xFFFF, and the char sum wraps
                // modulo 65536.
                tableCopy[2] = (tableCopy[2].code + adjust.toChar().code).toChar()
                val out = CharArray(data.size)
                state.index = 0
                while (state.index < data.size) {
                    // Two cached methods derive a table index and a mask index from the shared
                    // state for each character.
                    val first = invokeHidden(-753666793, state) {
                        MethodCache.resolve(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 16,
                            2248 - signOf(ViewConfiguration.getScrollFriction()),
                            (59292 - Process.getGidForName("")).toChar(),
                            937076039, false, "", arrayOf(OBJECT_TYPE),
                        )
                    } as Int
                    val second = invokeHidden(-1634654498, state) {
                        MethodCache.resolve(
                            Process.getGidForName("") + 16,
                            597 - (KeyEvent.getMaxKeyCode() shr 16),
                            (54782 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                            2052617870, false, eventName(0, 0, 2), arrayOf(OBJECT_TYPE),
                        )
                    } as Int
                    // The multiplier is taken from the first four mask entries in turn: index 5
                    // uses mask entry 1.
                    val mixed = maskCopy[state.index % 4].code * 32718
                    val tableValue = tableCopy[first]
                    // Updates the state from the mixed value and the current table entry; its
                    // result is ignored and only the side effect on state is used.
                    invokeHidden(2027879510, state, mixed, tableValue.code) {
                        MethodCache.resolve(
                            18 - TextUtils.lastIndexOf("", '0'),
                            801 - (ViewConfiguration.getTouchSlop() shr 8),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            -1676170234, false, eventName(0, 0, 1), arrayOf(OBJECT_TYPE, INT_TYPE, INT_TYPE),
                        )
                    }
                    val product = maskCopy[second].code * 32718
                    val current = tableCopy[first]
                    val value = invokeHidden(-1971348590, product, current.code) {
                        MethodCache.resolve(
                            43 - ExpandableListView.getPackedPositionGroup(0L),
                            1260 - signOf(ViewConfiguration.getZoomControlsTimeout()),
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 16855).toChar(),
                            1857473474, false, eventName(0, 0, 0), arrayOf(INT_TYPE, INT_TYPE),
                        )
                    } as Char
                    // The table and mask slots at the second index are overwritten each step, so
                    // later characters depend on all earlier ones.
                    tableCopy[second] = value
                    maskCopy[second] = state.value
                    val position = state.index
                    val encoded = data[state.index]
                    // The output XORs the updated mask entry with the encoded char and three
                    // constant terms; the offset term keeps its low 32 bits, the salt term its low
                    // 16 bits, and the final toChar keeps only the low 16 bits of the whole XOR.
                    out[position] = (maskCopy[second].code.toLong() xor encoded.code.toLong()
                        xor (EVENT_SEED xor EVENT_MASK)
                        xor (EVENT_OFFSET.toLong() xor EVENT_MASK).toInt().toLong()
                        xor (EVENT_SALT.code.toLong() xor EVENT_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                    // Unlike the other decoders, this loop advances state.index itself.
                    state.index++
                }
                // The result has exactly data.size characters; empty data returns an empty string.
                return String(out)
            }

            private fun eventName(start: Int, offset: Int, count: Int): String {
                // The first character code is 69 minus count and the table index starts at 4 minus
                // twice offset, so eventName(0, 0, 2) and eventName(0, 0, 1) give one-character
                // names whose codes differ by one.
                var index = 4 - offset * 2
                var value = 69 - count
                val data = EVENT_NAME_DATA
                val doubled = start * 2
                // The size is one minus twice start; with start 0 the loop returns after the first
                // byte and EVENT_NAME_DATA is not read.
                val out = ByteArray(1 - doubled)
                val last = 0 - doubled
                var position = 0
                while (true) {
                    out[position] = value.toByte()
                    if (position == last) {
                        return asciiString(out)
                    }
                    position++
                    val step = data[index]
                    index++
                    value = -step + value
                }
            }
        }
    }
}
