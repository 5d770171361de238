/*
 * Builds an activity-scoped view model that decides when a contact-point hint should appear and be
 * dismissed, then runs two coroutines that show or hide the hint UI in response. Three overloads
 * chain together: the internal entry point unpacks the dependency graph, the middle one passes its
 * receiver as the scope and always sets dismissHint to true, and the last one wires flows from
 * other view models into the factory. The hint is shown each time the view model emits challenges,
 * and an analytics event is logged from the first phone-or-email value. The private helpers at the
 * end rebuild logger tags and messages through reflective calls.
 */
@file:JvmName("SelectContactPointHintFeature")

package com.velberen.android.identity.challenge.ui

import androidx.appcompat.app.AppCompatActivity
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.analytics.AnalyticConstants
import com.velberen.android.identity.challenge.internal.logic.ChallengeIdGraph
import com.velberen.android.identity.challenge.internal.logic.EligibilityRepo
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmailViewModel
import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeViewModel
import com.velberen.android.identity.challenge.ui.getyourcode.logAsEvent
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedViewModel
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.android.identity.mvi.android.MviViewModelProvider
import runtime.CharCursor
import runtime.MethodCache
import runtime.StringCursor
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.CoroutineContext

/**
 * Installs the select-contact-point hint feature
 *
 * @receiver coroutine scope through which to execute the logic
 * @param activity the activities on which the hint is showing
 * @param graph - challenges dependency graph
 * @param caller - name of the caller, used to filter the available challenges
 */
@JvmName("installSelectContactPointHintFeature")
internal fun CoroutineScope.installSelectContactPointHintFeature(
    activity: AppCompatActivity,
    caller: String,
    graph: ChallengeIdGraph
) {

    // Each dependency comes straight from the graph, so this overload adds no logic of its own
    // beyond the mapping; graph.sessionRepo is the value passed as modelGraph.
    installSelectContactPointHintFeature(
        main = graph.main,
        activity = activity,
        caller = caller,
        modelGraph = graph.sessionRepo,
        getYourCodeModel = graph.code,
        numberCheckFailedModel = graph.numberCheckFailed,
        phoneOrEmailModel = graph.phoneOrEmail,
        eligibilityRepo = graph.eligibility,
        analytics = graph.analytics,
        logger = graph.logger
    )
}

private fun CoroutineScope.installSelectContactPointHintFeature(

    /**
     * the activities on which the hint is showing
     */
    activity: AppCompatActivity,

    /**
     * dispatchers providing the view model factory's context
     */
    main: IdentityDispatchers,

    /**
     * name of the caller, used to filter the available challenges
     */
    caller: String,

    /**
     * DI'ed [ChallengeViewModel]
     */
    modelGraph: ChallengeViewModel,

    /**
     * DI'ed [GetYourCodeViewModel]
     */
    getYourCodeModel: GetYourCodeViewModel,

    /**
     * DI'ed [NumberCheckFailedViewModel]
     */
    numberCheckFailedModel: NumberCheckFailedViewModel,

    /**
     * DI'ed [PhoneOrEmailViewModel]
     */
    phoneOrEmailModel: PhoneOrEmailViewModel,

    /**
     * DI'ed [EligibilityRepo]
     */
    eligibilityRepo: EligibilityRepo,

    /**
     * DI'ed [IdentityAnalyticsHandler]
     */
    analytics: IdentityAnalyticsHandler,

    /**
     * DI'ed [IdentityLogger]
     */
    logger: IdentityLogger
) {
    // The receiver becomes an explicit scope here so the final overload can hand the same scope to
    // the view model factory's caller, the UI and both collectors.
    installSelectContactPointHintFeature(
        scope = this,
        activity = activity,
        main = main,
        caller = caller,
        modelGraph = modelGraph,
        getYourCodeModel = getYourCodeModel,
        numberCheckFailedModel = numberCheckFailedModel,
        phoneOrEmailModel = phoneOrEmailModel,
        eligibilityRepo = eligibilityRepo,
        analytics = analytics,
        logger = logger,
        dismissHint = true
    )
}

private fun installSelectContactPointHintFeature(

    /**
     * scope on which to execute the logic
     */
    scope: CoroutineScope,

    /**
     * the activities on which the hint is showing
     */
    activity: AppCompatActivity,

    /**
     * dispatchers providing the view model factory's context
     */
    main: IdentityDispatchers,

    /**
     * name of the caller, used to filter the available challenges
     */
    caller: String,

    /**
     * DI'ed [ChallengeViewModel]
     */
    modelGraph: ChallengeViewModel,

    /**
     * DI'ed [GetYourCodeViewModel]
     */
    getYourCodeModel: GetYourCodeViewModel,

    /**
     * DI'ed [NumberCheckFailedViewModel]
     */
    numberCheckFailedModel: NumberCheckFailedViewModel,

    /**
     * DI'ed [PhoneOrEmailViewModel]
     */
    phoneOrEmailModel: PhoneOrEmailViewModel,

    /**
     * DI'ed [EligibilityRepo]
     */
    eligibilityRepo: EligibilityRepo,

    /**
     * DI'ed [IdentityAnalyticsHandler]
     */
    analytics: IdentityAnalyticsHandler,

    /**
     * DI'ed [IdentityLogger]
     */
    logger: IdentityLogger,

    /**
     * passed on to [SelectContactPointHintViewModel]
     */
    dismissHint: Boolean
) {
    // True whenever the get-your-code state has a non-null viewType; a change in viewType alone
    // emits again even if the Boolean stays the same.
    val viewDataFlow =
        getYourCodeModel.states().map { it.viewType != null }

    val loadingFlow =
        getYourCodeModel.states().map { it.isLoading }

    // Only the status of the current challenge response is forwarded, not the whole challenge
    // state.
    val challengeStatus =
        modelGraph.observeStates().map { it.challengeResponse.status }

    // The factory supplies its coroutine context through getContext and builds the view model in
    // create; constructor arguments are positional, so their order must match
    // SelectContactPointHintViewModel.
    val viewModelFactory =
        object : MviViewModel.DispatcherFactory<
            SelectContactPointHintViewModel.Intention,
            SelectContactPointHintViewModel.ViewModelState,
            Unit> {
            // main.main is the context reported for the view model's work.
            override fun getContext(): CoroutineContext = main.main

            // Eligibility emissions are kept only when the label equals caller and at least one
            // method is available, so a caller with no methods produces no emission at all rather
            // than an empty list.
            override fun create(scope: CoroutineScope): MviViewModel<
                SelectContactPointHintViewModel.Intention,
                SelectContactPointHintViewModel.ViewModelState,
                Unit> =
                SelectContactPointHintViewModel(
                    scope,
                    challengeStatus,
                    numberCheckFailedModel.states.map { it.closed },
                    eligibilityRepo.observeChallenges()
                        .filter { it.getLabel() == caller }
                        .filter { it.getAvailableMethods().isNotEmpty() }
                        .map { it.getAvailableMethods() },
                    viewDataFlow,
                    loadingFlow,
                    logger,
                    dismissHint
                )
        }

    // The provider is keyed to the activity and is given the factory, so the factory's create path
    // builds the view model instance.
    val selectContactPointHintViewModels = MviViewModelProvider.forActivity(
        activity,
        factory = viewModelFactory
    )

    // The unchecked cast throws ClassCastException if the provider returns any other MviViewModel
    // type.
    val selectContactPointHintViewModel =
        selectContactPointHintViewModels.model as SelectContactPointHintViewModel

    val selectContactPointHintUis = SelectContactPointHintUi.Impl(scope, activity)

    // Null phone-or-email states are dropped, so downstream consumers only see real contact
    // points.
    val phoneOrEmailFlow = phoneOrEmailModel.states.mapNotNull { it.phoneOrEmail }

    // Collection starts only after the view model and UI exist; nothing is observed before this
    // call.
    scope.dispatch(
        viewModel = selectContactPointHintViewModel,
        phoneOrEmailFlow = phoneOrEmailFlow,
        ui = selectContactPointHintUis,
        analyticsHandler = analytics,
        logger = logger
    )
}

/**
 * Both observers are launched with launchIn, so they run concurrently on the receiver scope and
 * their call order does not sequence their effects.
 */
private fun CoroutineScope.dispatch(
    viewModel: SelectContactPointHintViewModel,
    phoneOrEmailFlow: Flow<PhoneOrEmail>,
    ui: SelectContactPointHintUi,
    analyticsHandler: IdentityAnalyticsHandler,
    logger: IdentityLogger
) {
    // The class logger tag is built by decodeString with the same arguments that
    // observeWhenToDismissHint uses.
    this.observeWhenToShowHint(
        viewModel,
        phoneOrEmailFlow,
        ui,
        analyticsHandler,
        logger.classLogger(decodeString(-46, -1351261957, 0, 1323374815, -22).intern()),
    )

    this.observeWhenToDismissHint(
        viewModel,
        ui,
        logger
    )
}

/**
 * The show-hint collector; it logs analytics through the passed ClassLogger and does not create
 * its own.
 */
private fun CoroutineScope.observeWhenToShowHint(
    viewModel: SelectContactPointHintViewModel,
    phoneOrEmailFlow: Flow<PhoneOrEmail>,
    ui: SelectContactPointHintUi,
    otpAnalyticsHandler: IdentityAnalyticsHandler,
    log: ClassLogger
) {
    viewModel.observeChallenges()
        .onEach {
            // firstOrNull suspends until the first phone-or-email arrives, so ui.show waits for
            // it, and later challenge emissions queue behind it; if the flow completes empty,
            // contactPoints is null and a null page is logged.
            val contactPoints = phoneOrEmailFlow
                .firstOrNull()
                ?.let { AnalyticConstants.resolveContactPoints(it) }
            // The hint is shown before the analytics event is recorded, once per challenge
            // emission.
            ui.show()
            logAsEvent(
                otpAnalyticsHandler,
                contactPoints?.page()?.parent?.getPage(),
                log
            )
        }.launchIn(this)
}

private fun CoroutineScope.observeWhenToDismissHint(
    viewModel: SelectContactPointHintViewModel,
    ui: SelectContactPointHintUi,
    logger: IdentityLogger
) {
    // This tag is built again here instead of being passed in from dispatch.
    val log = logger.classLogger(decodeString(-46, -1351261957, 0, 1323374815, -22).intern())
    // distinctUntilChanged plus the true-only filter means hide runs once per switch to true:
    // dismiss values false, true, true, false, true hide the hint twice.
    viewModel.observeStates()
        .map { it.dismiss }
        .distinctUntilChanged()
        .mapNotNull { if (it) Unit else null }
        .onEach {
            // The verbose message is rebuilt on every dismissal; decodeDismissString is called
            // with length 0 and an empty array.
            log.verbose(decodeDismissString(0, charArrayOf()).intern())
            ui.hide()
        }
        .launchIn(this)
}

/**
 * These keys are XORed with CIPHER_KEY before being used as lengths or offsets, so their raw
 * values are never used as indices directly.
 */
private const val CIPHER_KEY = 0x386a4e3d0bf406c7L
private const val LENGTH_KEY = 200541906
private const val OFFSET_KEY = 1535023554
private const val CHAR_KEY = -1159011917
private const val DISMISS_MESSAGE_KEY = 6238001742960141336L

/**
 * Tables read by the decoders; whether byteData is null decides whether decodeString reads bytes
 * or shorts.
 */
private val nameBytes = byteArrayOf()
private val byteData: ByteArray? = byteArrayOf()
private val shortData: ShortArray? = null
private val dismissNameBytes = byteArrayOf()

/**
 * Runs a reflective call, rethrowing the underlying cause of a failure when there is one
 */
private inline fun <T> unwrapping(block: () -> T): T =
    try {
        // Because the block is inlined, exceptions thrown by casts inside it are caught here too.
        block()
    } catch (e: Throwable) {
        // Method.invoke wraps failures in InvocationTargetException, so the cause is rethrown to
        // surface the real error; a Throwable without a cause is rethrown unchanged.
        throw e.cause ?: e
    }

/**
 * Decodes an obfuscated string from the cipher tables above
 */
private fun decodeString(mask: Byte, start: Int, shift: Short, seed: Int, lengthIndex: Int): String {
    // The cursor carries the read index, the current and previous characters, and the count of
    // characters produced.
    val cursor = StringCursor()
    val builder = StringBuilder()
    // A two-Int reflective call maps lengthIndex with LENGTH_KEY; a result of -1 means the length
    // must instead be read from a table.
    var length = unwrapping {
        val method = (MethodCache.get(-1843677316)
            ?: MethodCache.load(
                41, 1218, 0.toChar(), 1993533228, false, decodeName(0, 0, 3),
                arrayOf<Class<*>>(Int::class.java, Int::class.java)
            )) as Method
        method.invoke(null, lengthIndex, LENGTH_KEY) as Int
    }
    // fromTable also shifts the starting index by one later on.
    val fromTable = length == -1
    if (fromTable) {
        // Each byte is passed through a one-Int reflective call into a new array; only the
        // nullness of the result affects the branch below.
        var bytes = byteData
        if (bytes != null) {
            val source = bytes
            val mapped = ByteArray(source.size)
            for (index in source.indices) {
                mapped[index] = unwrapping {
                    val method = (MethodCache.get(821933093)
                        ?: MethodCache.load(
                            34, 1983, 8567.toChar(), -734731147, false, decodeName(0, 0, 2),
                            arrayOf<Class<*>>(Int::class.java)
                        )) as Method
                    method.invoke(null, source[index].toInt()) as Byte
                }
            }
            bytes = mapped
        }
        // The byte path reads byteData at a reflectively computed offset and truncates to Byte, so
        // lengths fall in -128..127; the short path indexes shortData and truncates to Short.
        length = if (bytes != null) {
            val offset = unwrapping {
                val method = (MethodCache.get(-1843677316)
                    ?: MethodCache.load(
                        41, 1218, 0.toChar(), 1993533228, false, decodeName(0, 0, 3),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )) as Method
                method.invoke(null, start, OFFSET_KEY) as Int
            }
            ((byteData!![offset].toLong() xor CIPHER_KEY).toInt().toByte() +
                (LENGTH_KEY.toLong() xor CIPHER_KEY).toInt()).toByte().toInt()
        } else {
            ((shortData!![start + (OFFSET_KEY.toLong() xor CIPHER_KEY).toInt()].toLong() xor CIPHER_KEY)
                .toInt().toShort() + (LENGTH_KEY.toLong() xor CIPHER_KEY).toInt()).toShort().toInt()
        }
    }
    // A zero or negative length skips decoding and returns an empty string.
    if (length > 0) {
        // Reading starts at the slice's far end because the loop below decrements cursor.index
        // after each read.
        cursor.index = start + length - 2 + (OFFSET_KEY.toLong() xor CIPHER_KEY).toInt() + if (fromTable) 1 else 0
        // The four-argument call receives the cursor, seed, CHAR_KEY and builder; its result must
        // be a StringBuilder, since the cast below sits outside unwrapping and would throw
        // directly.
        val appended = unwrapping {
            val method = (MethodCache.get(1530849184)
                ?: MethodCache.load(
                    21, 2043, 12290.toChar(), -1074284560, false, decodeName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                )) as Method
            method.invoke(null, cursor, seed, CHAR_KEY, builder)
        }
        (appended as StringBuilder).append(cursor.current)
        // The first character seeds previous, because every later character is derived from the
        // one before it.
        cursor.previous = cursor.current
        var bytes = byteData
        if (bytes != null) {
            val source = bytes
            val mapped = ByteArray(source.size)
            for (index in source.indices) {
                mapped[index] = (source[index].toLong() xor CIPHER_KEY).toInt().toByte()
            }
            bytes = mapped
        }
        val useBytes = bytes != null
        cursor.count = 1
        // Starting count at 1 means the loop adds length minus 1 characters, so the result has
        // exactly length characters.
        while (cursor.count < length) {
            if (useBytes) {
                // Each character is the previous code plus a delta: with previous 'a' (97) and a
                // delta term of 1, the next character is 'b' (98).
                val value = (byteData!![cursor.index--].toLong() xor CIPHER_KEY).toInt().toByte()
                cursor.current = (cursor.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
            } else {
                val value = (shortData!![cursor.index--].toLong() xor CIPHER_KEY).toInt().toShort()
                cursor.current = (cursor.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
            }
            builder.append(cursor.current)
            cursor.previous = cursor.current
            cursor.count++
        }
    }
    // The builder accumulates every character appended above, including the first one from the
    // reflective call.
    return builder.toString()
}

/**
 * Builds the lookup name of a reflectively loaded decoding method
 */
private fun decodeName(count: Byte, offset: Byte, base: Int): String {
    // Each output byte equals the previous one minus a source byte, so the name is a running
    // difference starting from 111 minus base.
    var value = 111 - base
    // The result holds count*3+1 bytes; with count 0, one byte is written and the function returns
    // before reading source.
    val last = count * 3
    // Source reading begins at offset*2+4 and moves forward one byte per character.
    var index = offset * 2 + 4
    val source = nameBytes
    val result = ByteArray(last + 1)
    var position = -1
    while (true) {
        position++
        result[position] = value.toByte()
        if (position == last) {
            // Bytes are masked with 0xff so negative bytes map to chars 128..255, not to negative
            // codes.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        value += -source[index]
        index++
    }
}

/**
 * Decodes an obfuscated message logged when the hint is dismissed
 */
private fun decodeDismissString(length: Int, chars: CharArray): String {
    val cursor = CharCursor()
    // The first four chars of the prepared buffer serve as a repeating key and are not part of the
    // returned text.
    val buffer = CharCursor.prepare(DISMISS_MESSAGE_KEY xor 0xfd7ea5f3076c89feuL.toLong(), chars, length)
    cursor.index = 4
    while (cursor.index < buffer.size) {
        // offset counts decoded characters from zero, starting at the first char after the key
        // prefix.
        cursor.offset = cursor.index - 4
        val position = cursor.index
        // Position modulo 4 cycles through the four key chars, so position 9 uses key char 1.
        val mixed = (buffer[position].code xor buffer[position % 4].code).toLong()
        val offset = cursor.offset.toLong()
        val key = DISMISS_MESSAGE_KEY
        // The three-Long call turns the mixed value, offset and message key into the final
        // character.
        val decoded = unwrapping {
            val method = (MethodCache.get(-2017583314)
                ?: MethodCache.load(
                    25, 1834, 38002.toChar(), 1668763518, false, decodeDismissName(0, 0, 0),
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                )) as Method
            method.invoke(null, mixed, offset, key) as Char
        }
        // Decoding happens in place, so every char at position 4 or later is overwritten.
        buffer[position] = decoded
        // cursor.index changes nowhere else in this loop, so the loop ends only if this call moves
        // the cursor forward.
        unwrapping {
            val method = (MethodCache.get(1673083216)
                ?: MethodCache.load(
                    31, 436, 31774.toChar(), -2022676224, false, decodeDismissName(0, 0, 1),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )) as Method
            method.invoke(null, cursor, cursor)
        }
    }
    // The key prefix is dropped: a 10-char buffer yields a 6-char string.
    return String(buffer, 4, buffer.size - 4)
}

/**
 * Builds the lookup name of a reflectively loaded method used by [decodeDismissString]
 */
private fun decodeDismissName(count: Byte, offset: Int, base: Byte): String {
    // Unlike decodeName, source bytes are added, and reading starts at 4 minus offset*3.
    var index = 4 - offset * 3
    var value = 120 - base * 2
    val source = dismissNameBytes
    // size is count*2+1, so count 0 yields a single character from 120 minus base*2 without
    // reading source.
    val size = count * 2 + 1
    val result = ByteArray(size)
    var position = 0
    while (true) {
        val next = position + 1
        result[position] = value.toByte()
        // next is checked before reading source, so the final byte written never consumes a source
        // entry.
        if (next == size) {
            return String(CharArray(size) { (result[it].toInt() and 0xff).toChar() })
        }
        value += source[index]
        index++
        position = next
    }
}
