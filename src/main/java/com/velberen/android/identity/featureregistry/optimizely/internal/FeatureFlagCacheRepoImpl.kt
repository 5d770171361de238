/*
 * Caches the whole set of feature flags behind a single state actor: intentions go through the
 * `intentions` channel into `stateFlowActor`, which folds them one at a time into an immutable
 * `State`. When the next-state step decides a fetch is due, it signals `refreshRequests`; a
 * collector started in `init` runs the API call and sends the result back as another intention, so
 * only the actor ever changes `State`. Readers either observe `allFeatureFlags`, which emits only
 * once some fetch has returned, or call `getBoolean`/`getCustomFeature`, which request a fetch,
 * wait for the actor to catch up, then wait up to `timeout` for a result. The companion holds the
 * per-intention reducer, the lookup helpers and the routines that build the log message text.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.extensions.internal.coroutines.createSideEffectChannel
import com.velberen.android.identity.extensions.internal.coroutines.stateFlowActor
import com.velberen.android.identity.featureregistry.CustomFeature
import com.velberen.android.identity.featureregistry.Feature
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.withTimeoutOrNull
import java.lang.reflect.Method
import kotlin.math.sign
import kotlin.time.Duration
import o.ICustomTabsServiceStub
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

/**
 * A simple cache for the entire set of feature flags.
 */
internal class FeatureFlagCacheRepoImpl(
    scope: CoroutineScope,
    logger: IdentityLogger,
    private val fetchFeatureFlags: FetchFeatureFlags,
    private val customFeatureExtractor: CustomFeatureExtractor,
    // How long to wait for the feature flags before giving up.
    private val timeout: Duration
) : FeatureFlagCacheRepo {

    /**
     * Tagged with the interface class, not this class; it shadows the constructor parameter, which
     * is why the init blocks write `this.logger`.
     */
    private val logger: ClassLogger = logger.classLogger(FeatureFlagCacheRepo::class)
    /**
     * The actor's inbox; `send` ignores what `trySend` returns, so any intention this channel
     * refuses is dropped without notice.
     */
    private val intentions: Channel<Intention> = createSideEffectChannel<Intention>(this.logger)

    /**
     * A rendezvous channel (no buffer): `trySend` succeeds only while the collector below is
     * suspended waiting to receive.
     */
    private val refreshRequests = Channel<Unit>()

    /**
     * Must stay below the `refreshRequests` declaration, since property initializers and init
     * blocks run in textual order.
     */
    init {
        // Each refresh request fetches the flags and reports the result back to the state actor.
        refreshRequests.receiveAsFlow()
            .onEach {
                this.logger.debug(
                    decodeLambdaString(
                        Process.myPid() shr 22,
                        charArrayOf(),
                        (17898 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                        charArrayOf(),
                        charArrayOf()
                    ).intern()
                )
                // Runs inside the collector, so fetches are serialized; while this call is in
                // flight nothing receives from `refreshRequests`.
                val flagsResult = fetchFeatureFlags.makeApiCall()
                // The result goes back through the actor instead of being written to state here,
                // keeping the actor the only writer.
                send(Intention.OnFeatureFlagApiCallReturned(flagsResult))
            }
            .launchIn(scope)
    }

    /**
     * Non-suspending, so both the reducer path and suspend callers can use it.
     */
    private fun send(intention: Intention) {
        intentions.trySend(intention)
    }

    /**
     * Asks for a fetch at construction; this runs before `state` below is assigned, because
     * initialization follows textual order.
     */
    init {
        send(Intention.FetchStateIfNeeded)
    }

    /**
     * Starts from `State()` (no result, no calls) and applies intentions in arrival order; every
     * read path goes through this flow.
     */
    private val state: StateFlow<State> = intentions.stateFlowActor(
        scope = scope,
        logger = this.logger,
        perpetualState = State(),
        nextState = FeatureFlagCacheRepoImplExternalSyntheticLambda5(this) as (State, Intention) -> State,
    )

    /**
     * Nothing is emitted until some fetch has returned. A failure result takes the second branch
     * and becomes an empty map. `distinctUntilChanged` drops repeats such as a second fetch
     * returning an equal map. `Eagerly` with replay 1 starts collecting at construction and gives
     * each new subscriber the latest map at once.
     */
    override val allFeatureFlags: Flow<Map<String, Boolean>> = allFeaturesButSuspendUntilFeatureFlagsAreFetched()
        .map { result ->
            result.fold(FeatureFlagCacheRepoImplAllFeatures11.INSTANCE as (Map<String, FeatureFlag>) -> Map<String, Boolean>, { emptyMap() })
        }
        .distinctUntilChanged()
        .shareIn(scope, SharingStarted.Eagerly, replay = 1)

    /**
     * Suspends like every single-flag lookup, up to `timeout` on the first call; the found flag
     * and the feature are passed to a transform bound to this repo.
     */
    override suspend fun <T> getCustomFeature(feature: CustomFeature<T>): FeatureResult<T> {
        val featureFlag = getFeatureFlag(feature.name)
        return featureFlag.fold(
            FeatureFlagCacheRepoImplExternalSyntheticLambda3(this, feature) as (FeatureFlag) -> FeatureResult<T>,
            FeatureFlagCacheRepoImplExternalSyntheticLambda2() as (FeatureResult.Failure) -> FeatureResult<T>,
        )
    }

    /**
     * Follows the same lookup path as `getCustomFeature`, so it also waits for the complete flag
     * set before answering.
     */
    override suspend fun getBoolean(feature: Feature): FeatureResult<Boolean> {
        val featureFlag = getFeatureFlag(feature.name)
        return featureFlag.map(FeatureFlagCacheRepoImplExternalSyntheticLambda4() as (FeatureFlag) -> Boolean)
    }

    /**
     * Find and return the feature flag just given the name.
     */
    private suspend fun getFeatureFlag(name: String): FeatureResult<FeatureFlag> {
        val findFlag = FeatureFlagCacheRepoImplExternalSyntheticLambda0(name)
        // A timeout yields `Missing` here, the same value a failed API call is mapped to, so
        // callers cannot tell the two apart.
        return awaitAllFeatureFlagsWithTimeout().fold(
            FeatureFlagCacheRepoImplExternalSyntheticLambda1(findFlag) as (Map<String, FeatureFlag>) -> FeatureResult<FeatureFlag>,
            FeatureFlagCacheRepoImplExternalSyntheticLambda2() as (FeatureResult.Failure) -> FeatureResult<FeatureFlag>,
        )
    }

    /**
     * Return a flow of all feature flags, with the guarantee that this flow will not return until we know all of the
     * feature flag values.
     *
     * This is appropriate to get a single feature flag because we cannot know that a feature flag
     * is missing until we know we have the entire set.
     */
    private fun allFeaturesButSuspendUntilFeatureFlagsAreFetched(): Flow<FeatureResult<Map<String, FeatureFlag>>> =
        state
            .map { it.flagsResult }
            .filterNotNull()
            .map { result ->
                result.fold(onSuccess = { FeatureResult.Fetched(it) }, onFailure = { FeatureResult.Missing })
            }

    /**
     * Returns all features -- either once they are fetched or if we have not yet called the API call, then
     * call the API. If the result does not arrive within the timeout, then give up.
     */
    private suspend fun awaitAllFeatureFlagsWithTimeout(): FeatureResult<Map<String, FeatureFlag>> =
        withTimeoutOrNull(timeout) {
            // kick off a fetch call
            send(Intention.FetchStateIfNeeded)
            // Makes sure the fetch decision for this caller has been taken before the flow is
            // read. A failed result stays in state while a retry runs, so `first()` then returns
            // `Missing` at once rather than waiting for the retry.
            awaitPendingIntentions()

            // then await the result
            allFeaturesButSuspendUntilFeatureFlagsAreFetched().first()
        } ?: FeatureResult.Missing

    /**
     * The reducer completes the deferred with the state it holds when `Get` arrives, so `await`
     * returns only after every earlier intention. If the channel refuses the `Get`, this await
     * never completes, and only the timeout in `awaitAllFeatureFlagsWithTimeout` bounds it.
     */
    private suspend fun getState(): State {
        val get = Intention.Get()
        send(get)
        return get.deferred.await()
    }

    // Suspends until the actor has handled every intention sent before this call.
    private suspend fun awaitPendingIntentions() {
        getState()
    }

    sealed class Intention {
        /**
         * The default creates a fresh deferred per instance, so no two `Get` values compare equal.
         */
        data class Get(val deferred: CompletableDeferred<State> = CompletableDeferred()) : Intention()

        // Start an API call if need be or do nothing if we already have the flags or tried often enough.
        data object FetchStateIfNeeded : Intention()

        /**
         * A failed call is reported too, and it still counts toward `apiCallCount`.
         */
        data class OnFeatureFlagApiCallReturned(val flagsResult: Result<Map<String, FeatureFlag>>) : Intention()
    }

    /**
     * Trace: `State()` has count 0, so `shouldCallApi` is true; after one failed return the count
     * is 1 and it stays true; after a second failure the count is 2 and no more calls are made;
     * any successful non-null map stops calls right away.
     */
    data class State(
        /**
         * If it is null, that means it is not done or never started.
         * If it is a failure, then the API call failed.
         */
        val flagsResult: Result<Map<String, FeatureFlag>>? = null,
        val isApiCallRunning: Boolean = false,
        val apiCallCount: Int = 0
    ) {

        /**
         * A failure result counts as not fetched, which is what allows the one retry.
         */
        private val isFetched = flagsResult?.getOrNull() != null

        /**
         * Whether an API call should be made: the flags are not fetched yet and fewer than two calls have returned.
         */
        val shouldCallApi = !isFetched && apiCallCount < 2

        /**
         * Only sets the running flag; the count grows when a call returns, not when it starts.
         */
        fun apiCallStarted(): State = copy(isApiCallRunning = true)
    }

    // Decoding of the encrypted strings used by this class.
    companion object {
        // The bodies of the repo's lambdas, reached through its $$ExternalSyntheticLambda pieces.
        internal fun lookupByKey(key: String, flags: Map<String, FeatureFlag>): FeatureResult<FeatureFlag> {
            // Values are non-null, so a null here always means the key is absent.
            val featureFlag = flags[key]
            return if (featureFlag != null) {
                FeatureResult.Fetched(featureFlag)
            } else {
                FeatureResult.Missing
            }
        }

        /**
         * The unchecked cast makes a transform that returns anything but a `FeatureResult` throw
         * `ClassCastException` here.
         */
        internal fun mapFlagsToResult(transform: Function1<Any?, Any?>, flags: Map<String, FeatureFlag>): FeatureResult<*> =
            transform(flags) as FeatureResult<*>

        /**
         * Returns the failure unchanged, typed broadly enough to fit any result branch.
         */
        internal fun handleFailure(failure: FeatureResult.Failure): FeatureResult<*> = failure

        /**
         * The extractor gets the feature with its type argument erased; a null from it becomes
         * `Exception`, even where `T` is nullable and null is a real value.
         */
        @Suppress("UNCHECKED_CAST")
        internal fun resolveCustomFeature(repo: FeatureFlagCacheRepoImpl, feature: CustomFeature<*>, flag: FeatureFlag): FeatureResult<*> =
            repo.customFeatureExtractor.extract(feature as CustomFeature<Any?>, flag)?.let { FeatureResult.Fetched(it) } ?: FeatureResult.Exception

        /**
         * True exactly when the flag is enabled.
         */
        internal fun shouldKeepFlag(flag: FeatureFlag): Boolean = flag.enabled

        /**
         * Called once per intention, in order. A returned API call builds a fresh `State`: it
         * replaces any earlier result, clears the running flag and adds one to `apiCallCount`,
         * whether the call succeeded or failed.
         */
        internal fun reduceState(repo: FeatureFlagCacheRepoImpl, state: State, intention: Intention): State =
            when (intention) {
                is Intention.Get -> {
                    // Answer with the state once every earlier intention has been handled
                    intention.deferred.complete(state)
                    state
                }
                // Every reader sends this, so it must be cheap and idempotent when no call is due.
                Intention.FetchStateIfNeeded -> {
                    if (state.shouldCallApi) {
                        repo.logger.debug(decodeString(ExpandableListView.getPackedPositionType(0L) + 23, intArrayOf()).intern())
                        // If a fetch is still running, no receiver is waiting and this `trySend`
                        // fails, so repeated requests don't queue up extra API calls.
                        repo.refreshRequests.trySend(Unit)
                        state.apiCallStarted()
                        state
                    } else {
                        // Reached once the flags are fetched or two calls have returned; the state
                        // passes through unchanged.
                        repo.logger.debug(decodeString(Color.blue(0) + 50, intArrayOf()).intern())
                        state
                    }
                }
                is Intention.OnFeatureFlagApiCallReturned -> State(
                    flagsResult = intention.flagsResult,
                    isApiCallRunning = false,
                    apiCallCount = state.apiCallCount + 1
                )
            }

        private val STRING_KEYS = intArrayOf()
        private val METHOD_NAME_DATA = byteArrayOf()
        private val LAMBDA_METHOD_NAME_DATA = byteArrayOf()
        /**
         * Only its low three bits are used (`and 7`), so 25 yields 1.
         */
        private const val LAMBDA_METHOD_NAME_SEED = 25
        private const val LAMBDA_KEY = -2211835783358727520L
        private const val LAMBDA_INT_KEY = -412632416
        private const val LAMBDA_CHAR_KEY = '\u040e'
        /**
         * `decodeLambdaString` XORs each of the three keys above with this mask; the int and char
         * results are narrowed to `Int` before use.
         */
        private const val KEY_MASK = -0x1eb204ed18984560L

        // Looks up a cached hidden method, loading it when needed, and invokes it statically.
        private fun callHidden(id: Int, load: () -> Any?, vararg args: Any?): Any? {
            // Uses the method that the id lookup returns, or the one `load` supplies when it
            // returns null, and invokes it with no receiver. `Method.invoke` wraps a target's
            // exception in `InvocationTargetException`; rethrowing the cause lets callers see the
            // original exception.
            try {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(id) ?: load()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Same as java.lang.String(bytes, 0): every byte becomes one char.
        private fun latin1String(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        /**
         * Works on pairs of ints from `data`, each pair giving four chars, so `data` needs an even
         * size and the key schedule needs at least 18 entries (`keys[16]`, `keys[17]`). The loop
         * index lives in `cipher.ICustomTabsCallback` and is never advanced in this method, so
         * progress rests on the hidden call at the end of each pass.
         */
        private fun decodeString(length: Int, data: IntArray): String {
            // Holds the loop index and the two 32-bit halves, `ArtificialStackFrames` (left) and
            // `a` (right).
            val cipher = ICustomTabsServiceStub()
            val block = CharArray(4)
            // Two output chars per input int.
            val chars = CharArray(data.size * 2)
            val firstKeys = IntArray(STRING_KEYS.size) { index ->
                callHidden(-1091570964, {
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        15 - (KeyEvent.getMaxKeyCode() shr 16),
                        -16776619 - Color.rgb(0, 0, 0),
                        (TextUtils.indexOf("", '0') + 54783).toChar(),
                        1512481468, false, methodName(0, 0, 6),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }, STRING_KEYS[index]) as Int
            }
            val keys = IntArray(firstKeys.size)
            // Each key is run through a hidden single-int method; these results become the key
            // schedule.
            val mappedKeys = IntArray(STRING_KEYS.size) { index ->
                callHidden(-1091570964, {
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        Process.getGidForName("") + 16,
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 597,
                        (54782 - TextUtils.indexOf("", "")).toChar(),
                        1512481468, false, methodName(0, 0, 6),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }, STRING_KEYS[index]) as Int
            }
            System.arraycopy(mappedKeys, 0, keys, 0, firstKeys.size)
            cipher.ICustomTabsCallback = 0
            while (cipher.ICustomTabsCallback < data.size) {
                // `toChar` keeps the low 16 bits, so 0x00010002 splits into chars 0x0001 and
                // 0x0002.
                block[0] = (data[cipher.ICustomTabsCallback] shr 16).toChar()
                block[1] = data[cipher.ICustomTabsCallback].toChar()
                block[2] = (data[cipher.ICustomTabsCallback + 1] shr 16).toChar()
                block[3] = data[cipher.ICustomTabsCallback + 1].toChar()
                // Rejoining the high and low chars rebuilds the original ints as the left and
                // right halves.
                cipher.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                cipher.a = (block[2].code shl 16) + block[3].code
                ICustomTabsServiceStub.ICustomTabsCallback(keys)
                // Sixteen rounds: the left half is XORed with the round key and mixed, the mixed
                // value is combined with state through a hidden call, and the halves then trade
                // places.
                for (round in 0 until 16) {
                    cipher.ArtificialStackFrames = cipher.ArtificialStackFrames xor keys[round]
                    val mixed = ICustomTabsServiceStub.ICustomTabsCallback(cipher.ArtificialStackFrames)
                    val next = callHidden(-359089511, {
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            KeyEvent.getModifierMetaStateMask().toByte() + 30,
                            1754 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            240249545, false, methodName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                        )
                    }, cipher, mixed, cipher, cipher) as Int
                    cipher.ArtificialStackFrames = cipher.a
                    cipher.a = next
                }
                // Undoes the final round's swap before the last two keys are applied.
                val left = cipher.ArtificialStackFrames
                cipher.ArtificialStackFrames = cipher.a
                cipher.a = left
                cipher.a = cipher.a xor keys[16]
                cipher.ArtificialStackFrames = cipher.ArtificialStackFrames xor keys[17]
                // `ushr` avoids sign extension, so a negative half still splits into two proper
                // 16-bit chars.
                block[0] = (cipher.ArtificialStackFrames ushr 16).toChar()
                block[1] = cipher.ArtificialStackFrames.toChar()
                block[2] = (cipher.a ushr 16).toChar()
                block[3] = cipher.a.toChar()
                ICustomTabsServiceStub.ICustomTabsCallback(keys)
                // Four chars go out at twice the loop index, matching two ints per pass.
                chars[cipher.ICustomTabsCallback * 2] = block[0]
                chars[cipher.ICustomTabsCallback * 2 + 1] = block[1]
                chars[cipher.ICustomTabsCallback * 2 + 2] = block[2]
                chars[cipher.ICustomTabsCallback * 2 + 3] = block[3]
                callHidden(-2047896294, {
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        KeyEvent.getModifierMetaStateMask().toByte() + 25,
                        914 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        (51742 - Color.argb(0, 0, 0, 0)).toChar(),
                        1629930826, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }, cipher, cipher)
            }
            // Cuts the output to `length` chars, which drops padding from the last block; the
            // constructor throws if `length` exceeds `chars.size`.
            return String(chars, 0, length)
        }

        /**
         * Builds `count * 2 + 1` bytes, starting from `116 - seed` and subtracting the next table
         * byte for each further byte, beginning at index `4 - offset * 4`. With `count` 0 it
         * yields a single char and never reads the table. `toByte` wraps, so values outside the
         * byte range fold modulo 256.
         */
        private fun methodName(count: Int, offset: Byte, seed: Byte): String {
            val last = count * 2
            var value = 116 - seed
            var index = 4 - offset * 4
            val bytes = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    return latin1String(bytes)
                }
                val step = METHOD_NAME_DATA[index]
                index++
                value = -step + value
            }
        }

        /**
         * Works on copies, so the caller's `table` and `key` stay unchanged. It needs at least
         * four key chars, since key positions are taken modulo 4, and at least three table chars.
         */
        private fun decodeLambdaString(shift: Int, data: CharArray, seed: Char, table: CharArray, key: CharArray): String {
            val parcel = ICustomTabsService_Parcel()
            val keyCopy = key.copyOf()
            val tableCopy = table.copyOf()
            // The first key char is XORed with `seed` before the loop.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            // `shift` is added to the third table char, truncated to 16 bits.
            tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
            val decoded = CharArray(data.size)
            val nameSeed = (LAMBDA_METHOD_NAME_SEED and 7).toShort()
            parcel.CoroutineDebuggingKt = 0
            while (parcel.CoroutineDebuggingKt < data.size) {
                val first = callHidden(-753666793, {
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        View.MeasureSpec.getMode(0) + 16,
                        View.resolveSize(0, 0) + 2247,
                        ((ViewConfiguration.getTouchSlop() shr 8) + 59293).toChar(),
                        937076039, false, "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }, parcel) as Int
                val second = callHidden(-1634654498, {
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        16 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                        TextUtils.indexOf("", "", 0) + 597,
                        (KeyEvent.getModifierMetaStateMask().toByte() + 54783).toChar(),
                        2052617870, false, lambdaMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }, parcel) as Int
                // A key char times 32718 is at most 65535 × 32718 = 2,144,174,130, just under
                // `Int.MAX_VALUE`, so it cannot overflow.
                val mixed = keyCopy[parcel.CoroutineDebuggingKt % 4].code * 32718
                callHidden(2027879510, {
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        19 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 801,
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        -1676170234, false,
                        lambdaMethodName(nameSeed, (nameSeed - 1).toShort(), (nameSeed - 1).toByte()),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                    )
                }, parcel, mixed, tableCopy[first].code)
                val product = keyCopy[second].code * 32718
                val replaced = callHidden(-1971348590, {
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        Process.getGidForName("") + 44,
                        (Process.myPid() shr 22) + 1259,
                        (View.resolveSizeAndState(0, 0, 0) + 16855).toChar(),
                        1857473474, false, lambdaMethodName(2, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }, product, tableCopy[first].code) as Char
                tableCopy[second] = replaced
                // Takes `parcel.ArtificialStackFrames`, a field this method never sets itself.
                keyCopy[second] = parcel.ArtificialStackFrames
                val index = parcel.CoroutineDebuggingKt
                // The three constant terms don't depend on the position, so together they form one
                // fixed mask XORed into every char; the final `toInt().toChar()` keeps the low 16
                // bits.
                decoded[index] = ((keyCopy[second].code xor data[index].code).toLong()
                    xor (LAMBDA_KEY xor KEY_MASK)
                    xor (LAMBDA_INT_KEY.toLong() xor KEY_MASK).toInt().toLong()
                    xor (LAMBDA_CHAR_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                // The loop counter lives in the parcel and advances only here.
                parcel.CoroutineDebuggingKt++
            }
            return String(decoded)
        }

        /**
         * Builds `count * 4 + 1` bytes starting at `start + 67`, adding one table byte per further
         * byte. The index is bumped before each write, so the first table read is at `4 - offset *
         * 3`; with `count` 0 the table is never read.
         */
        private fun lambdaMethodName(start: Short, count: Short, offset: Byte): String {
            var index = 3 - offset * 3
            val size = count * 4 + 1
            var value = start + 67
            val bytes = ByteArray(size)
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (++position == size) {
                    return latin1String(bytes)
                }
                value += LAMBDA_METHOD_NAME_DATA[index]
            }
        }
    }
}
