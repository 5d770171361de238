/*
 * Obtains a cellular-only Android network for silent mobile authentication and hands it back as an
 * OkHttp network stack whose sockets go over that network. getCellularNetwork puts
 * requestCellularNetwork under a coroutine timeout. requestCellularNetwork asks the service
 * checker for the cellular status, then either registers a ConnectivityManager callback that later
 * completes a deferred result, or completes that result at once with the reason no network can be
 * requested. When a network becomes available, createNetworkStack builds the client from the
 * injected builder, both interceptors and the same timeout in seconds. The companion also holds
 * string-decoding routines that resolve helper methods by reflection and call them.
 */
package com.velberen.android.identity.silentmobileauth.networking.internal.cellular

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.TrafficStats
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.mobile.networkstack.okhttp3.OkHttp3NetworkStack
import com.velberen.nucleus.net.NetworkStack
import java.lang.reflect.Method
import java.time.Duration
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.job
import kotlinx.coroutines.withTimeout
import o.ICustomTabsCallbackStubProxy
import o.IntBox
import o.MediaBrowserCompat
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The constructor is private; requestBuilder and clientBuilder are parameters, so the base network
 * request and the per-network client builder can be replaced without touching the callback logic.
 */
internal class SilentMobileAuthCellularNetworkProviderImpl private constructor(
    private val checker: SilentMobileAuthCellularServiceChecker,
    private val context: Context,
    logger: IdentityLogger,
    private val requestBuilder: () -> NetworkRequest.Builder = SilentMobileAuthCellularNetworkProviderImplExternalSyntheticLambda2(),
    private val clientBuilder: (network: Network) -> OkHttpClient.Builder =
        SilentMobileAuthCellularNetworkProviderImplExternalSyntheticLambda3(),
) : SilentMobileAuthCellularNetworkProvider {

    private val logger: ClassLogger =
        logger.classLogger(SilentMobileAuthCellularNetworkProviderImpl::class)

    /**
     * BASIC logs only the request and response lines, not headers or bodies.
     */
    private val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().setLevel(
        HttpLoggingInterceptor.Level.BASIC
    )

    /**
     * Added to every client built by createNetworkStack, after the logging interceptor.
     */
    private val networkInterceptor: Interceptor = SilentMobileAuthCellularNetworkProviderImplExternalSyntheticLambda1()

    override suspend fun getCellularNetwork(timeoutMillis: Long): CellularNetworkResult {
        // Integer division drops the sub-second part, so 2_500 ms becomes 2 s and the coroutine
        // timeout is 2_000 ms. Anything under 1_000 ms becomes 0, and withTimeout with a
        // non-positive time times out at once. The same whole-second value is later used for the
        // HTTP timeouts.
        val timeoutInSec = timeoutMillis / 1_000
        val result = try {
            withTimeout(timeoutInSec * 1_000) {
                logger.info(decodeTimeoutBlockString('\u0000', 61, 47).intern())
                // await suspends until a callback or the status branch completes the deferred; if
                // that takes too long, withTimeout cancels this block.
                requestCellularNetwork(context, timeoutInSec).await()
            }
        } catch (e: TimeoutCancellationException) {
            // Only a timeout is mapped to a result here; any other cancellation propagates to the
            // caller.
            logger.logThrowable(e, decode(33, charArrayOf()).intern())
            CellularNetworkResult.Unavailable.Timeout
        }
        // Logged on both paths, so the timeout result is logged as well.
        logger.info(decode(28, charArrayOf()).intern(), result)
        return result
    }

    /**
     * Returns an already created deferred; the function suspends only so it can read the caller's
     * coroutineContext job.
     */
    private suspend fun requestCellularNetwork(
        context: Context,
        timeoutInSec: Long,
    ): Deferred<CellularNetworkResult> =
        CompletableDeferred<CellularNetworkResult>().also { deferredResult ->
            try {
                // A wrong type fails the cast and, like any other throwable in this block, ends in
                // Unexpected instead of being thrown.
                val status = checker.check() as CellularStatus
                // A null service is only detected below, where an Available status combined with a
                // null manager becomes NullConnectivityManager.
                val connectivityManager =
                    context.getSystemService(decode(12, charArrayOf()).intern()) as ConnectivityManager?
                if (status is CellularStatus.Available && connectivityManager != null) {
                    // Every event completes the same deferred. Complete returns false once the
                    // deferred is already completed, so only the first event decides the result.
                    val callbacks = object : ConnectivityManager.NetworkCallback() {
                        override fun onAvailable(network: Network) {
                            super.onAvailable(network)
                            // The callback stays registered after success, which keeps the network
                            // request alive; it is released only when the consumer invokes onRetry
                            // or the surrounding job fails.
                            deferredResult.complete(
                                CellularNetworkResult.Connected(
                                    networkStack = createNetworkStack(network, timeoutInSec),
                                    onRetry = { connectivityManager.unregisterNetworkCallback(this) }
                                )
                            )
                        }

                        override fun onLost(network: Network) {
                            super.onLost(network)
                            deferredResult.complete(
                                CellularNetworkResult.Unavailable.NetworkCallback
                            )
                            // Lost, unavailable and losing all give the same result and release
                            // the callback themselves.
                            connectivityManager.unregisterNetworkCallback(this)
                        }

                        override fun onUnavailable() {
                            super.onUnavailable()
                            deferredResult.complete(
                                CellularNetworkResult.Unavailable.NetworkCallback
                            )
                            connectivityManager.unregisterNetworkCallback(this)
                        }

                        // A network that is only about to be lost, with maxMsToLive left, is
                        // already treated as failed.
                        override fun onLosing(network: Network, maxMsToLive: Int) {
                            super.onLosing(network, maxMsToLive)
                            deferredResult.complete(
                                CellularNetworkResult.Unavailable.NetworkCallback
                            )
                            connectivityManager.unregisterNetworkCallback(this)
                        }
                    }
                    // Only a failed or cancelled job releases the callback here.
                    coroutineContext.job.invokeOnCompletion { completionException ->
                        if (completionException != null) {
                            logger.warn(completionException, decode(71, charArrayOf()).intern())
                            connectivityManager.unregisterNetworkCallback(callbacks)
                        }
                    }
                    // Asks for a network with cellular transport and internet capability, starting
                    // from the injected builder.
                    connectivityManager.requestNetwork(
                        requestBuilder().
                            addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).
                            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                        callbacks
                    )
                    // Leaves without completing the deferred; the callbacks above complete it
                    // later.
                    return@also
                }
                // Reaching this point with Available means the connectivity manager was null,
                // since the branch above returns in every other Available case.
                val unavailable = when (status) {
                    is CellularStatus.Available -> CellularNetworkResult.Unavailable.NullConnectivityManager
                    is CellularStatus.Unavailable.SimStateNotReady ->
                        CellularNetworkResult.Unavailable.SimStateNotReady
                    is CellularStatus.Unavailable.MobileDataDisabled ->
                        CellularNetworkResult.Unavailable.MobileDataDisabled
                    is CellularStatus.Unavailable.AirplaneModeEnabled ->
                        CellularNetworkResult.Unavailable.AirplaneModeEnabled
                }
                logger.info(decode(71, charArrayOf()).intern(), unavailable)
                deferredResult.complete(unavailable)
            } catch (throwable: Throwable) {
                // Any failure from the checker, getSystemService, the cast or requestNetwork is
                // delivered as a result and not thrown.
                logger.logThrowable(throwable, decode(31, charArrayOf()).intern())
                deferredResult.complete(CellularNetworkResult.Unavailable.Unexpected(throwable))
            }
        }

    /**
     * All three OkHttp timeouts use the same whole-second value, so a call given 5 s gets 5 s to
     * connect, 5 s per read and 5 s in total.
     */
    private fun createNetworkStack(network: Network, timeoutInSec: Long): NetworkStack =
        OkHttp3NetworkStack(
            client = clientBuilder(network).
                addInterceptor(loggingInterceptor).
                addInterceptor(networkInterceptor).
                readTimeout(Duration.ofSeconds(timeoutInSec)).
                callTimeout(Duration.ofSeconds(timeoutInSec)).
                connectTimeout(Duration.ofSeconds(timeoutInSec)).build()
        )

    companion object {
        // The bodies of the provider's default request builder, client builder and network
        // interceptor, reached through its $$ExternalSyntheticLambda pieces.
        fun createNetworkRequestBuilder(): NetworkRequest.Builder = NetworkRequest.Builder()

        // Network.getSocketFactory gives sockets bound to that network, so the traffic goes over
        // it rather than over the default network.
        fun createClientBuilder(network: Network): OkHttpClient.Builder =
            OkHttpClient.Builder().socketFactory(network.socketFactory)

        fun interceptClientRequest(chain: Interceptor.Chain): Response {
            // Tags this thread's socket traffic for TrafficStats with the thread id, truncated to
            // Int.
            TrafficStats.setThreadStatsTag(Thread.currentThread().id.toInt())
            return chain.proceed(chain.request())
        }

        private const val CIPHER_KEY_0 = '\u2105'
        private const val CIPHER_KEY_1 = '\u789d'
        private const val CIPHER_KEY_2 = '\u8e6e'
        private const val CIPHER_KEY_3 = '\u9f7c'
        // Passed unchanged to the second resolved helper in decodeTimeoutBlockString for every
        // character.
        private const val TIMEOUT_BLOCK_KEY = 6858909538587743139L

        // Read only as running increments by decodeMethodName.
        private val METHOD_NAME_TABLE = byteArrayOf()
        private val TIMEOUT_BLOCK_NAME_TABLE = byteArrayOf()
        private val TIMEOUT_BLOCK_DATA = charArrayOf()

        // Looks up a cached helper method, resolving it on a miss, and calls it statically.
        private fun invokeResolved(cachedId: Int, resolve: () -> Any?, vararg args: Any?): Any? =
            try {
                // Uses the cached method for cachedId when there is one, otherwise calls resolve.
                // The Method is invoked with a null receiver, so it must be static.
                val method = (MediaBrowserCompat.CoroutineDebuggingKt(cachedId) ?: resolve()) as Method
                method.invoke(null, *args)
            } catch (e: Throwable) {
                // Rethrows the cause of the reflective failure so callers see the exception the
                // helper threw. If there is no cause, the original throwable is thrown.
                throw e.cause ?: e
            }

        // Decodes an encoded string, two characters per block over 16 rounds.
        private fun decode(length: Int, encrypted: CharArray): String {
            // The index into encrypted lives in this holder and is moved on by advancePosition,
            // not by this loop, so the loop ends only because of that reflective call.
            val position = ICustomTabsCallbackStubProxy()
            val decrypted = CharArray(encrypted.size)
            position.a = 0
            val block = CharArray(2)
            while (position.a < encrypted.size) {
                block[0] = encrypted[position.a]
                block[1] = encrypted[position.a + 1]
                // The round sum starts at 58224 and falls by 40503 after each of the 16 rounds, so
                // the second round uses 17721.
                var sum = 58224
                repeat(16) {
                    block[1] = mixRound(block[1], block[0], sum, CIPHER_KEY_0, CIPHER_KEY_1)
                    block[0] = mixRound(block[0], block[1], sum, CIPHER_KEY_2, CIPHER_KEY_3)
                    sum -= 40503
                }
                decrypted[position.a] = block[0]
                decrypted[position.a + 1] = block[1]
                advancePosition(position)
            }
            // Keeps only the first length characters and drops whatever is left of the last
            // two-character block.
            return String(decrypted, 0, length)
        }

        // Mixes source with the round sum, its left shift by 4 and a value derived from addKey. A
        // resolved four-Int helper then combines target, that mix, source shifted right by 5 and
        // shiftKey, and its Char result is the new target.
        private fun mixRound(target: Char, source: Char, sum: Int, addKey: Char, shiftKey: Char): Char {
            val mixed = (source.code + sum) xor
                ((source.code shl 4) + (addKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
            return invokeResolved(-20413153, {
                MediaBrowserCompat.CoroutineDebuggingKt(
                    35, 695, 10528.toChar(), 436327759, false, decodeMethodName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                )
            }, target.code, mixed, source.code ushr 5, shiftKey.code) as Char
        }

        // Passes the same holder as both arguments to a resolved two-argument helper.
        private fun advancePosition(position: ICustomTabsCallbackStubProxy) {
            invokeResolved(180711233, {
                MediaBrowserCompat.CoroutineDebuggingKt(
                    25, 1809, 0.toChar(), -301187311, false, decodeMethodName(0, 0, 1),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }, position, position)
        }

        // Builds an ISO-8859-1 string as a running sum. The first byte is seed plus 98, and each
        // later byte adds the next METHOD_NAME_TABLE entry, starting at offset times 2 plus 4.
        // With extra 0 the array holds one byte and the loop returns before reading the table.
        private fun decodeMethodName(offset: Int, extra: Short, seed: Byte): String {
            var value = seed + 98
            var index = offset * 2 + 4
            val last = -(extra * 2)
            val bytes = ByteArray(1 - extra * 2)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += METHOD_NAME_TABLE[index]
                index++
            }
        }

        // Decodes the encoded string used inside the timeout block.
        private fun decodeTimeoutBlockString(key: Char, length: Int, offset: Int): String {
            // Two passes: the first turns each encoded char into a Long through two resolved
            // helpers, and the second narrows each Long to a Char. With length 61 and offset 47,
            // entries 47 through 107 of TIMEOUT_BLOCK_DATA are read.
            val position = IntBox()
            val decoded = LongArray(length)
            position.value = 0
            while (position.value < length) {
                val index = position.value
                val encrypted = TIMEOUT_BLOCK_DATA[offset + index]
                val intermediate = invokeResolved(660603269, {
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        30, 771, 38418.toChar(), -1012313643, false, decodeTimeoutBlockMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }, encrypted.code) as Long
                // Combines the first helper's result with the character index, TIMEOUT_BLOCK_KEY
                // and the key code, so equal input chars at different positions can decode
                // differently.
                decoded[index] = invokeResolved(-2045371220, {
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        32, 192, 65160.toChar(), 1658801404, false, "",
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                }, intermediate, index.toLong(), TIMEOUT_BLOCK_KEY, key.code) as Long
                advanceTimeoutBlockPosition(position)
            }
            val chars = CharArray(length)
            position.value = 0
            while (position.value < length) {
                // toInt then toChar keeps only the low 16 bits of each decoded Long.
                chars[position.value] = decoded[position.value].toInt().toChar()
                advanceTimeoutBlockPosition(position)
            }
            return String(chars)
        }

        private fun advanceTimeoutBlockPosition(position: IntBox) {
            invokeResolved(-1967682321, {
                MediaBrowserCompat.CoroutineDebuggingKt(
                    17, 2183, 32849.toChar(), 1853807807, false, decodeTimeoutBlockMethodName(0, 1, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }, position, position)
        }

        // Same running-sum scheme as decodeMethodName. The size is 1 minus 4 times extra, the
        // start value is 117 minus 52 times shift, and table reads begin at 4 minus 4 times
        // offset. With extra 0 only the start value is written, so shift 0 gives 117 and shift 1
        // gives 65.
        private fun decodeTimeoutBlockMethodName(offset: Byte, shift: Int, extra: Byte): String {
            var index = 4 - offset * 4
            val size = 1 - extra * 4
            var value = 117 - shift * 52
            val bytes = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += TIMEOUT_BLOCK_NAME_TABLE[index]
                index++
                position = next
            }
        }
    }
}
