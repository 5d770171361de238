/*
 * Runs an actor loop over challenge events: each start event becomes a StartChallengeParams handed
 * to ChallengeStarter with a result callback, and a close event reads the first
 * ChallengeStatusRepo state, cancels the active challenge with
 * ChallengeResult.Failure.ClientAppCanceled or logs an info message when none is active, then
 * resets the GovIdSession. invokeSuspend is a resumable state machine: label records where to
 * resume and spilledValue carries the scope or channel iterator across suspensions, so create must
 * store the actor scope before the first invokeSuspend. Challenge results come back through
 * onChallengeResult and dispatch, which track an analytics event and then call the event's own
 * callback. Collaborators are fetched from the sdk through ChallengeSdkImpl.resolveMember with
 * integer selectors, message texts are produced at run time by decryptString from the companion
 * tables, and the companion counters are shared by every instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.velberen.android.identity.challenge.internal.obfuscate.graph

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.AuthenticatorParams
import com.velberen.android.identity.challenge.ChallengeMethod
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.ClientContext
import com.velberen.android.identity.challenge.UseCase
import com.velberen.android.identity.challenge.analytics.analyticsEventFor
import com.velberen.android.identity.challenge.internal.StartChallengeParams
import com.velberen.android.identity.challenge.internal.logic.ChallengeStarter
import com.velberen.android.identity.challenge.internal.logic.ChallengeStatusRepo
import com.velberen.android.identity.challenge.internal.logic.activeChallengeId
import com.velberen.android.identity.challenge.internal.obfuscate.govid.GovIdSession
import com.velberen.android.identity.internal.UseCaseRepo
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.LabelLogger
import com.velberen.android.identity.networking.smartstepup.internal.acr.AcrInfo
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import support.DecryptState
import support.MethodCache
import java.lang.reflect.Method

/**
 * Actor body of [ChallengeSdkImpl]: starts a challenge for each start event and cancels the
 * active challenge on a close event.
 */
internal class StartChallengeLambda(
    internal val sdk: ChallengeSdkImpl,
    completion: Continuation<in StartChallengeLambda>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of invokeSuspend: 0 is a fresh start, 1 waits on hasNext, 2 waits on
     * ChallengeStarter.start, and 3 or 4 wait on states.first(); any other value reaches the
     * IllegalStateException branch.
     */
    internal var label = 0

    // Holds the actor scope before the first run, the channel iterator afterwards.
    private var spilledValue: Any? = null

    /**
     * The first half turns label into a local step plus the value that resumed the call, and the
     * loop then runs step 0 (ask for the next event), step 1 (handle the event) or step 2 (finish
     * a close with the status). getOrThrow rethrows any failure delivered by the suspension being
     * resumed.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val currentLabel = label
        val iterator: ChannelIterator<ChallengeSdkImpl.ChallengeEvent>
        var status: Any? = null
        var hasNext: Any? = null
        var step: Int
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                stepCounter = (stepCounterMirror + 19) % 128
                if (currentLabel != 2) {
                    if (currentLabel != 3 && currentLabel != 4) {
                        // Reached only for a label outside 0..4; the decryptString arguments are
                        // computed from constants combined with platform calls, and the decrypted
                        // text becomes the exception message.
                        val mask = (-44 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte()
                        val start = -1799073789 - View.combineMeasuredStates(0, 0)
                        val shift = (-44 - View.getDefaultSize(0, 0)).toShort()
                        val seed = TextUtils.getOffsetAfter("", 0) + 1987867479
                        val lengthSeed = TextUtils.indexOf("", '0') - 12
                        val message = arrayOfNulls<Any>(1)
                        decryptString(mask, start, shift, seed, lengthSeed, message)
                        throw IllegalStateException((message[0] as String).intern())
                    }
                    // Labels 3 and 4 both resume after states.first(), so either one takes the
                    // state from result and continues at step 2.
                    iterator = spilledValue as ChannelIterator<ChallengeSdkImpl.ChallengeEvent>
                    status = result.getOrThrow()
                    step = 2
                } else {
                    // Resumed after ChallengeStarter.start; its value is discarded and the loop
                    // goes back to ask for the next event.
                    iterator = spilledValue as ChannelIterator<ChallengeSdkImpl.ChallengeEvent>
                    result.getOrThrow()
                    step = 0
                }
            } else {
                // Resumed after hasNext, whose Boolean arrives as result and is checked at step 1.
                iterator = spilledValue as ChannelIterator<ChallengeSdkImpl.ChallengeEvent>
                hasNext = result.getOrThrow()
                step = 1
            }
        } else {
            result.getOrThrow()
            // On the first run spilledValue still holds the ActorScope stored by create; step 0
            // then overwrites it with this iterator, which is why later labels cast it to
            // ChannelIterator.
            iterator = (spilledValue as ActorScope<ChallengeSdkImpl.ChallengeEvent>).channel.iterator()
            step = 0
        }
        while (true) {
            when (step) {
                0 -> {
                    // Iterator and label must be written before the call, because a resume reads
                    // them back from fields; the locals do not survive a return of
                    // COROUTINE_SUSPENDED.
                    spilledValue = iterator
                    label = 1
                    // If hasNext completes at once its Boolean is used directly; otherwise the
                    // call returns COROUTINE_SUSPENDED and the value arrives later as result under
                    // label 1.
                    hasNext = callSuspending { iterator.hasNext() }
                    if (hasNext === suspended) {
                        return suspended
                    }
                    step = 1
                }
                1 -> {
                    // False means the channel is closed and drained, so the actor body completes
                    // with Unit.
                    if (!(hasNext as Boolean)) {
                        return Unit
                    }
                    // Both parity branches take the next event and fetch a LabelLogger; they
                    // differ only in the length of the empty array passed to LabelLogger.log.
                    val next = stepCounterMirror + 113
                    stepCounter = next % 128
                    val event: ChallengeSdkImpl.ChallengeEvent
                    if (next % 2 != 0) {
                        event = iterator.next()
                        val logger = ChallengeSdkImpl.resolveMember(arrayOf<Any?>(sdk),
                            -331512949, 331512957, System.currentTimeMillis().toInt()) as LabelLogger
                        LabelLogger.log(arrayOf<Any?>(arrayOfNulls<Any>(1)), 1830446150, -1830446150,
                            System.currentTimeMillis().toInt())
                    } else {
                        event = iterator.next()
                        val logger = ChallengeSdkImpl.resolveMember(arrayOf<Any?>(sdk),
                            -331512949, 331512957, System.currentTimeMillis().toInt()) as LabelLogger
                        LabelLogger.log(arrayOf<Any?>(arrayOfNulls<Any>(0)), 1830446150, -1830446150,
                            System.currentTimeMillis().toInt())
                    }
                    // A start event is turned into StartChallengeParams plus a callback and handed
                    // to ChallengeStarter.
                    if (event is ChallengeSdkImpl.ChallengeEvent.StartChallengeEvent) {
                        val starterArgs = arrayOfNulls<Any>(1)
                        val repoArgs = arrayOfNulls<Any>(2)
                        val sdkArgs = arrayOfNulls<Any>(1)
                        sdkArgs[0] = sdk
                        val startEvent: ChallengeSdkImpl.ChallengeEvent.StartChallengeEvent = event
                        val repo = ChallengeSdkImpl.resolveMember(sdkArgs, -489460462, 489460463,
                            System.currentTimeMillis().toInt()) as UseCaseRepo
                        repoArgs[0] = repo
                        repoArgs[1] = startEvent.useCase.key
                        starterArgs[0] = sdk
                        // The use case key is written to UseCaseRepo before the challenge starts,
                        // so the repo reflects this use case even while start is suspended.
                        repo.updateState(repoArgs[1] as String)
                        // The callback captures sdk and this startEvent, so each result is routed
                        // through onChallengeResult to the callback of the event that started it.
                        val onResult: (ChallengeResult) -> Unit = { challengeResult ->
                            onChallengeResult(sdk, startEvent, challengeResult)
                        }
                        val starter = ChallengeSdkImpl.resolveMember(starterArgs, -1523981294, 1523981296,
                            System.currentTimeMillis().toInt()) as ChallengeStarter
                        val useCaseName: String = startEvent.useCase.name.value
                        val useCaseCategory: String = startEvent.useCase.category.value
                        val useCaseType: String = startEvent.useCase.type.value
                        val useCaseSource: String = startEvent.useCase.source.value
                        val methods: List<ChallengeMethod> = startEvent.challengeMethods
                        val authenticatorParams: AuthenticatorParams? = startEvent.authenticatorParams
                        val useCase: UseCase = startEvent.useCase
                        // The use case id is read through UseCase.property with the use case's
                        // identity hash as the stamp, not through a plain property.
                        val useCaseId = UseCase.property(arrayOf<Any?>(useCase), 1191547337, -1191547336,
                            System.identityHashCode(useCase)) as String
                        val additionalParams: Map<String, String> = startEvent.additionalParams
                        val additionalValues: List<String> = startEvent.additionalValues
                        val clientContext: ClientContext? = startEvent.useCase.clientContext
                        // contextId comes from the client context's suffix and contextType from
                        // its prefix; both are null when the use case has no client context.
                        val contextId = clientContext?.suffix
                        val otherClientContext: ClientContext? = startEvent.useCase.clientContext
                        val contextType = otherClientContext?.prefix
                        val metadata: Map<String, String> = startEvent.useCase.metadata
                        val acrArgs = arrayOfNulls<Any>(1)
                        acrArgs[0] = startEvent.useCase
                        // acrInfo is read the same way and may be null; it is passed as the last
                        // StartChallengeParams argument.
                        val acrInfo = UseCase.property(acrArgs, -654358814, 654358814,
                            System.identityHashCode(acrArgs[0])) as AcrInfo?
                        val params = StartChallengeParams(useCaseName, useCaseCategory, useCaseType, useCaseId,
                            useCaseSource, methods, authenticatorParams, additionalParams, contextType, contextId,
                            additionalValues, metadata, acrInfo)
                        // The launch flag is not part of the params and is passed to start
                        // separately.
                        val launchFlag = startEvent.launchFlag
                        // Label 2 is set before the call so that a resumed invokeSuspend recovers
                        // the iterator and returns to step 0 after the start finishes.
                        spilledValue = iterator
                        label = 2
                        // The last array element, this, is the continuation that start resumes
                        // when it suspends.
                        val started = ChallengeStarter.start(
                            arrayOf<Any?>(starter, params, launchFlag, onResult, this),
                            2120736427, -2120736426, System.identityHashCode(starter)
                        )
                        if (started === suspended) {
                            stepCounterMirror = (stepCounter + 35) % 128
                            return suspended
                        }
                        // When start returns without suspending, the loop asks for the next event
                        // at once.
                        step = 0
                        continue
                    }
                    // Only StartChallengeEvent and CloseEvent are handled; any other event throws
                    // NoWhenBranchMatchedException and ends the actor body.
                    if (event != ChallengeSdkImpl.ChallengeEvent.CloseEvent) {
                        throw NoWhenBranchMatchedException()
                    }
                    // Parity picks label 4 or 3, yet both paths read the same states flow and
                    // continue at step 2. Example: stepCounter 7 gives 64, which is even, so label
                    // 4 is used.
                    val closeCounter = stepCounter + 57
                    stepCounterMirror = closeCounter % 128
                    if (closeCounter % 2 == 0) {
                        val states: Flow<ChallengeStatusRepo.State> = (ChallengeSdkImpl.resolveMember(
                            arrayOf<Any?>(sdk), -952064701, 952064710, System.currentTimeMillis().toInt()
                        ) as ChallengeStatusRepo).states
                        spilledValue = iterator
                        label = 4
                        // first() takes the first state the flow emits, so a close acts on a
                        // single snapshot of the challenge statuses.
                        status = callSuspending { states.first() }
                        if (status === suspended) {
                            return suspended
                        }
                        step = 2
                        continue
                    }
                    val states: Flow<ChallengeStatusRepo.State> = (ChallengeSdkImpl.resolveMember(
                        arrayOf<Any?>(sdk), -952064701, 952064710, System.currentTimeMillis().toInt()
                    ) as ChallengeStatusRepo).states
                    spilledValue = iterator
                    label = 3
                    status = callSuspending { states.first() }
                    if (status === suspended) {
                        return suspended
                    }
                    step = 2
                }
                else -> {
                    // activeChallengeId picks the active challenge from the snapshot; null means
                    // no challenge is running.
                    val challengeId: String? =
                        activeChallengeId((status as ChallengeStatusRepo.State).challengeStatuses)
                    // The member resolved from sdk is invoked as a two-argument function with the
                    // active id and ClientAppCanceled, reporting the close as a client-side cancel
                    // for that challenge.
                    if (challengeId != null) {
                        stepCounterMirror = (stepCounter + 91) % 128
                        (ChallengeSdkImpl.resolveMember(arrayOf<Any?>(sdk), 1979290831, -1979290827,
                            System.currentTimeMillis().toInt()) as Function2<Any?, Any?, Any?>)
                            .invoke(challengeId, ChallengeResult.Failure.ClientAppCanceled)
                    } else {
                        // With no active challenge an info message is logged instead; its text
                        // comes from decryptString.
                        val logArgs = arrayOfNulls<Any>(3)
                        val logger = ChallengeSdkImpl.resolveMember(arrayOf<Any?>(sdk), -1401848859, 1401848866,
                            System.currentTimeMillis().toInt()) as ClassLogger
                        logArgs[0] = logger
                        val mask = (22 - View.MeasureSpec.getSize(0)).toByte()
                        val start = -1799073743 - TextUtils.getTrimmedLength("")
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val shift = (89 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toShort()
                        val seed = 1987867463 - (ViewConfiguration.getTapTimeout() shr 16)
                        val friction = ViewConfiguration.getScrollFriction()
                        val lengthSeed = 15 - (if (friction > 0.0F) 1 else if (friction == 0.0F) 0 else -1)
                        val message = arrayOfNulls<Any>(1)
                        decryptString(mask, start, shift, seed, lengthSeed, message)
                        logArgs[1] = (message[0] as String).intern()
                        logArgs[2] = arrayOfNulls<Any>(0)
                        // logArgs[2] is an empty array, so the message is logged with no format
                        // arguments.
                        logger.info(logArgs[1], *(logArgs[2] as Array<Any?>))
                    }
                    (ChallengeSdkImpl.resolveMember(arrayOf<Any?>(sdk), -2107994077, 2107994087,
                        System.currentTimeMillis().toInt()) as GovIdSession).reset()
                    // The GovIdSession reset runs whether or not a challenge was active, after
                    // which the loop waits for the next event.
                    step = 0
                }
            }
        }
    }

    /** Runs [block] with this lambda as its continuation, as one suspension point of [invokeSuspend]. */
    private fun <T> callSuspending(block: suspend () -> T): Any? =
        block.startCoroutineUninterceptedOrReturn(this as Continuation<T>)

    /**
     * Creates a fresh lambda bound to the scope and runs its first invokeSuspend step, returning
     * COROUTINE_SUSPENDED or Unit from that step.
     */
    private fun startWith(
        scope: ActorScope<ChallengeSdkImpl.ChallengeEvent>,
        continuation: Continuation<in Unit>
    ): Any? {
        val next = stepCounterMirror + 7
        stepCounter = next % 128
        val lambda = create(scope, continuation) as StartChallengeLambda
        if (next % 2 != 0) {
            lambda.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        return lambda.invokeSuspend(Result.success(Unit))
    }

    /**
     * Function2 entry point that receives the actor scope and the continuation, casts them and
     * delegates to startWith.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        val next = stepCounterMirror + 65
        stepCounter = next % 128
        val scope = p1 as ActorScope<ChallengeSdkImpl.ChallengeEvent>
        val continuation = p2 as Continuation<in Unit>
        val value: Any?
        if (next % 2 != 0) {
            value = startWith(scope, continuation)
            val quotient = 65 / 0
        } else {
            value = startWith(scope, continuation)
        }
        stepCounterMirror = (stepCounter + 117) % 128
        return value
    }

    /**
     * Each actor start gets its own instance whose label is 0 and whose spilledValue holds the
     * scope, which is exactly what label 0 of invokeSuspend expects.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = StartChallengeLambda(sdk, completion as Continuation<in StartChallengeLambda>)
        lambda.spilledValue = value
        stepCounterMirror = (stepCounter + 41) % 128
        return lambda as Continuation<Unit>
    }

    /**
     * These counters are shared by every instance and call; they only steer which parity branch
     * runs, not the data passed on.
     */
    companion object {
        // Control-flow counters; their parity picks between equivalent branches.
        private var stepCounter = 0
        private var stepCounterMirror = 1
        private var cipherCounter = 0
        private var cipherCounterMirror = 1

        /**
         * Read by decodeName as the list of differences between successive name bytes.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameSeed = 6
        /**
         * Tables and keys read by decryptString; cipherShorts is used only when cipherBytes is
         * null, and the three keys are XORed with CIPHER_KEY before use as index, length and step
         * offsets.
         */
        private var cipherShorts: ShortArray? = null
        private var cipherBytes: ByteArray? = byteArrayOf()
        private var cipherIndexKey = 1624222010
        private var cipherLengthKey = 200541947
        private var cipherStepKey = -2106094645

        /**
         * XORed with table entries and keys; the toInt, toByte and toShort conversions keep only
         * its low bits.
         */
        private const val CIPHER_KEY = 0x386a4e3d0bf406c7L

        /**
         * Ignores selector, offset and stamp and always forwards args to
         * handleChallengeResultArgs.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, offset: Int, stamp: Int): Any? {
            return handleChallengeResultArgs(args)
        }

        /**
         * Packs its arguments in the order sdk, event, result, which handleChallengeResultArgs
         * unpacks by position.
         */
        @JvmStatic
        fun onChallengeResult(
            sdk: ChallengeSdkImpl,
            event: ChallengeSdkImpl.ChallengeEvent.StartChallengeEvent,
            result: ChallengeResult
        ): Unit {
            return dispatch(arrayOf<Any?>(sdk, event, result), 1483391231, -1483391231,
                System.currentTimeMillis().toInt()) as Unit
        }

        /**
         * The analytics event is tracked before the callback runs, so it is recorded even if the
         * callback throws.
         */
        private fun handleChallengeResult(
            sdk: ChallengeSdkImpl,
            event: ChallengeSdkImpl.ChallengeEvent.StartChallengeEvent,
            result: ChallengeResult
        ): Unit {
            stepCounterMirror = (stepCounter + 77) % 128
            (ChallengeSdkImpl.resolveMember(arrayOf<Any?>(sdk), 1622452636, -1622452633,
                System.currentTimeMillis().toInt()) as IdentityAnalyticsHandler).track(analyticsEventFor(result))
            event.callback.invoke(result)
            val unit = Unit
            stepCounter = (stepCounterMirror + 21) % 128
            return unit
        }

        /**
         * Unpacks by position: 0 is the sdk, 1 the start event, 2 the result; any other order
         * fails with a ClassCastException.
         */
        private fun handleChallengeResultArgs(args: Array<Any?>): Any? {
            val sdk = args[0] as ChallengeSdkImpl
            val event = args[1] as ChallengeSdkImpl.ChallengeEvent.StartChallengeEvent
            val result = args[2] as ChallengeResult
            stepCounter = (stepCounterMirror + 3) % 128
            val unit = handleChallengeResult(sdk, event, result)
            val next = stepCounterMirror + 21
            stepCounter = next % 128
            if (next % 2 != 0) {
                val quotient = 95 / 0
            }
            return unit
        }

        /** Decrypts a string from the cipher tables into the first slot of [out]. */
        private fun decryptString(mask: Byte, start: Int, shift: Short, seed: Int, lengthSeed: Int, out: Array<Any?>) {
            // Gets a length from lengthSeed and cipherLengthKey, reading it from a table when the
            // result is -1; the first character then comes from a reflectively found method, and
            // each later one is the previous character plus ((raw entry + shift) xor mask), with
            // the table read backwards.
            val state = DecryptState()
            val builder = StringBuilder()
            val lengthKey = cipherLengthKey
            var length: Int
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKey
                args[0] = lengthSeed
                // MethodCache.get returns a cached Method for the id; on a miss resolve builds it
                // from the name parts and a decodeName result. The same id is used again for the
                // position lookup.
                var method = MethodCache.get(-1843677316)
                if (method == null) {
                    val nameLength = 40 - ImageFormat.getBitsPerPixel(0)
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val nameOffset = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1219
                    val nameChar = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                    val low: Byte = -1
                    val high = (low + 1).toByte()
                    method = MethodCache.resolve(nameLength, nameOffset, nameChar, 1993533228, false,
                        decodeName(low, high, high + 3), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                // A null receiver means a static method; the try unwraps the reflective wrapper so
                // the underlying exception is thrown.
                length = (method as Method).invoke(null, *args) as Int
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            // A length of -1 means the length must be read from the cipher tables.
            val fromBytes = if (length == -1) 1 else 0
            if (fromBytes != 0) {
                // Each byte of cipherBytes is passed through a reflectively found method into a
                // new array; cipherBytes itself is not changed.
                var bytes = cipherBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    cipherCounter = (cipherCounterMirror + 125) % 128
                    for (index in 0 until size) {
                        val raw = bytes[index]
                        val decodedByte: Byte
                        try {
                            val args = arrayOf<Any?>(raw.toInt())
                            var method = MethodCache.get(821933093)
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val nameLength = 34 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                val nameOffset =
                                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1983
                                val nameChar = (View.MeasureSpec.getMode(0) + 8567).toChar()
                                val low: Byte = -1
                                val high = (low + 1).toByte()
                                method = MethodCache.resolve(nameLength, nameOffset, nameChar, -734731147, false,
                                    decodeName(low, high, high + 2), arrayOf<Class<*>>(Int::class.java))
                            }
                            decodedByte = (method as Method).invoke(null, *args) as Byte
                        } catch (error: Throwable) {
                            throw error.cause ?: error
                        }
                        decoded[index] = decodedByte
                    }
                    bytes = decoded
                }
                // bytes is non-null exactly when cipherBytes is, so the byte table is preferred
                // and the short table is used only when cipherBytes is null.
                if (bytes != null) {
                    cipherCounterMirror = (cipherCounter + 43) % 128
                    val source = cipherBytes
                    val indexKey = cipherIndexKey
                    val position: Int
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = indexKey
                        args[0] = start
                        var method = MethodCache.get(-1843677316)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val nameLength = 41 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                            val nameOffset = 1218 - ((Process.getThreadPriority(0) + 20) shr 6)
                            val pointLength = PointF.length(0.0F, 0.0F)
                            val nameChar =
                                (if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1).toChar()
                            val low: Byte = -1
                            val high = (low + 1).toByte()
                            method = MethodCache.resolve(nameLength, nameOffset, nameChar, 1993533228, false,
                                decodeName(low, high, high + 3), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        position = (method as Method).invoke(null, *args) as Int
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                    // The entry is XORed, cut to a byte and added to the decoded length key, then
                    // cut to a byte again, so this length lies in -128..127.
                    length = ((source!![position].toLong() xor CIPHER_KEY).toInt().toByte()
                            + (cipherLengthKey.toLong() xor CIPHER_KEY).toInt()).toByte().toInt()
                    cipherCounter = (cipherCounterMirror + 5) % 128
                } else {
                    // Same rule on the short table, so this length lies in -32768..32767.
                    length = ((cipherShorts!![start + (cipherIndexKey.toLong() xor CIPHER_KEY).toInt()].toLong()
                            xor CIPHER_KEY).toInt().toShort()
                            + (cipherLengthKey.toLong() xor CIPHER_KEY).toInt()).toShort().toInt()
                    cipherCounterMirror = (cipherCounter + 31) % 128
                }
            }
            // A length of zero or less appends nothing and out[0] receives an empty string.
            if (length > 0) {
                // Characters are read from a high index downwards; the byte path starts one entry
                // higher. Example: start 10, length 4 and decoded index key k give base 12 + k,
                // and the byte path starts at 13 + k.
                val base = start + length - 2 + (cipherIndexKey.toLong() xor CIPHER_KEY).toInt()
                val extra: Int
                if (fromBytes != 0) {
                    cipherCounter = (cipherCounterMirror + 13) % 128
                    extra = 1
                } else {
                    extra = 0
                }
                state.index = base + extra
                val stepKey = cipherStepKey
                val appended: Any?
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = stepKey
                    args[1] = seed
                    args[0] = state
                    // The reflectively found method receives state, seed, step key and builder and
                    // returns the builder; the character it leaves in state.current is appended as
                    // the first one.
                    var method = MethodCache.get(1530849184)
                    if (method == null) {
                        val nameLength = 20 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val nameOffset = 2043 - Color.argb(0, 0, 0, 0)
                        val nameChar = (TextUtils.getOffsetBefore("", 0) + 12290).toChar()
                        val low: Byte = -1
                        val high = (low + 1).toByte()
                        method = MethodCache.resolve(nameLength, nameOffset, nameChar, -1074284560, false,
                            decodeName(low, high, high.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                    }
                    appended = (method as Method).invoke(null, *args)
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                // The XOR-decoded copy only decides fromTable; the loop below reads cipherBytes
                // directly and XORs each entry itself.
                var bytes = cipherBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (bytes[index].toLong() xor CIPHER_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                val fromTable = if (bytes != null) 1 else 0
                state.position = 1
                // The first character is already appended, so the loop adds length - 1 more.
                // Example: length 4 runs positions 1, 2 and 3, giving four characters in total.
                while (state.position < length) {
                    cipherCounterMirror = (cipherCounter + 111) % 128
                    if (fromTable != 0) {
                        // Each character is the previous one's code plus the masked entry, so
                        // changing one table entry changes every later character.
                        val raw = (cipherBytes!![state.index--].toLong() xor CIPHER_KEY).toInt().toByte()
                        state.current =
                            (state.previous.code + ((raw + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val raw = (cipherShorts!![state.index--].toLong() xor CIPHER_KEY).toInt().toShort()
                        state.current =
                            (state.previous.code + ((raw + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            // The result is handed back through the first slot of out, which callers cast to
            // String.
            out[0] = builder.toString()
        }

        /** Builds a method name from [nameBytes] for the reflective lookups in [decryptString]. */
        private fun decodeName(first: Byte, second: Byte, third: Int): String {
            // Writes last + 1 bytes, starting with 111 - third and subtracting the next nameBytes
            // entry for each following byte. The callers pass second = 0, so last is 0 and the
            // loop returns after one byte without reading nameBytes.
            var value = 111 - third
            var index = first + 4
            val last = second * 4
            val source = nameBytes
            val bytes = ByteArray(last + 1)
            var position = -1
            if (source == null) {
                value = index + -last
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    // This String constructor builds each character from the high byte 0 and the
                    // byte's unsigned value.
                    return java.lang.String(bytes, 0).toString()
                }
                value += -source[index]
            }
        }
    }
}
