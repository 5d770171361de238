package com.velberen.android.identity.contactless.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.contactless.common.NonceRepo
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

/**
 * These four constants are used only in the final XOR of decodeString, and each one is first XORed
 * with STRING_KEY_MASK there.
 */
private const val STRING_KEY_LONG = -4330733952387711276L
private const val STRING_KEY_INT = -412632416
private const val STRING_KEY_CHAR = '\ubaa0'
private const val STRING_KEY_MASK = -0x1eb204ed18984560L
/**
 * decodeName reads this only when it builds a name longer than one byte.
 */
private val NAME_BYTES = byteArrayOf()

/**
 * Implements NfcHelper by turning NFC events into ContactlessPayloadResult values and pushing them
 * into one unbounded channel. enableForegroundDispatch returns that channel, and onNewIntent feeds
 * it. The default nfcAdapterProvider fetches the NfcManager system service under a name built by
 * decodeString and yields its default adapter, or null when the service is absent.
 */
class AndroidNfcHelperDelegate(
    context: Context,
    logger: IdentityLogger,
    analyticsHandler: IdentityAnalyticsHandler,
    private val nonceRepoFactory: (String) -> NonceRepo,
    private val scope: CoroutineScope,
    var nfcAdapterProvider: () -> NfcAdapter? = {
        (context.getSystemService(
            decodeString(
                Color.blue(0) - 1187191011,
                charArrayOf(),
                (SystemClock.elapsedRealtime().compareTo(0L) + 11193).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern()
        ) as NfcManager?)?.defaultAdapter
    },
    var nonceProvider: (suspend () -> String?)?,
    var keyPairProvider: (suspend (String) -> KeyPairEventHandler?)?
) : NfcHelper {
    // Stays null until getNfcDelegate first builds a delegate, and the same instance is reused
    // after that. While it is null, disable and readPayload are skipped.
    internal var apiDelegate: AndroidNfcApiDelegate? = null
    // With UNLIMITED capacity, trySend never fails for lack of space, so sendResult never
    // suspends. Results queue until a collector reads them. Every enableForegroundDispatch call
    // returns this same instance, so results an earlier collector did not read are still in it.
    private val channel = Channel<ContactlessPayloadResult>(Channel.UNLIMITED)
    // Built from the constructor's logger, so reassigning the logger property later does not
    // change what this class logs through.
    private val logger_: ClassLogger = logger.classLogger(AndroidNfcHelperDelegate::class)

    companion object

    // logger and analyticsHandler are passed to the AndroidNfcAirkeyDelegate when getNfcDelegate
    // builds it. Changing them afterwards does not reach a delegate that already exists.
    var logger: IdentityLogger = logger
    var analyticsHandler: IdentityAnalyticsHandler = analyticsHandler

    // Returns the empty string when nonceProvider is null or yields null. Otherwise the raw value
    // goes through nonceRepoFactory, and the repo's nonce is returned.
    override suspend fun getNonce(): String {
        val nonce = nonceProvider?.invoke()
        return nonce?.let { nonceRepoFactory(it) }?.nonce ?: ""
    }

    override fun sendResult(payloadResult: ContactlessPayloadResult) {
        channel.trySend(payloadResult)
    }

    // True only when the provider returns an adapter and that adapter reports itself enabled.
    override fun isNfcEnabled(): Boolean = nfcAdapterProvider() != null && nfcAdapterProvider()!!.isEnabled

    override fun disableForegroundDispatch(activity: Activity) {
        // Dispatch is disabled and logged only when the adapter is enabled and the activity is not
        // destroyed. In every other case nothing happens.
        if (nfcAdapterProvider()?.isEnabled == true) {
            if (!activity.isDestroyed) {
                apiDelegate?.disable(activity)
                logger_.verbose(
                    decodeString(
                        5508324 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        charArrayOf(),
                        (Color.alpha(0) + 46974).toChar(),
                        charArrayOf(),
                        charArrayOf()
                    ).intern(),
                    *arrayOf<Any?>()
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        // A null action matches none of the three interned decoded strings, so it ends in
        // ReadError.
        val action = intent.action
        if (decodeString(
                -1892632935 - android.os.Process.getGidForName(""),
                charArrayOf(),
                View.MeasureSpec.getSize(0).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern() == action ||
            decodeString(
                KeyEvent.getDeadChar(0, 0),
                charArrayOf(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern() == action ||
            decodeString(
                TextUtils.getOffsetBefore("", 0),
                charArrayOf(),
                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern() == action
        ) {
            // Reading is sent before the read starts, so a collector sees it ahead of the payload
            // result.
            sendResult(ContactlessPayloadResult.Reading)
            // If no delegate has been built yet, only Reading is sent and no final result follows.
            apiDelegate?.let { result: AndroidNfcApiDelegate ->
                result.readPayload().let { result: ContactlessPayloadResult ->
                    sendResult(result)
                }
            }
        } else {
            // Any action outside the three accepted ones yields ReadError, and no read is
            // attempted.
            sendResult(ContactlessPayloadResult.Failure.ReadError)
        }
    }

    override suspend fun enableForegroundDispatch(activity: Activity): ReceiveChannel<ContactlessPayloadResult> {
        // Start is queued before anything else, so the collector sees it before either the
        // delegate's results or NfcNotAvailableError. The channel is returned in both branches.
        sendResult(ContactlessPayloadResult.Start)
        if (nfcAdapterProvider() != null) {
            getNfcDelegate().enable(activity)
        } else {
            sendResult(ContactlessPayloadResult.Failure.NfcNotAvailableError)
        }
        return channel
    }

    // Unlike isNfcEnabled, this ignores whether the adapter is switched on.
    override fun isNfcAvailable(): Boolean = nfcAdapterProvider() != null

    internal suspend fun getNfcDelegate(): AndroidNfcApiDelegate {
        // Runs before the cache check, so nonceProvider and keyPairProvider are invoked on every
        // call, even when the cached delegate is returned and this value is dropped. The value is
        // null when either provider is null or the nonce is null.
        val event = nonceProvider?.invoke()?.let { keyPairProvider?.invoke(it) }
        apiDelegate?.let {
            return it
        }
        logger_.verbose(
            decodeString(
                -1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                charArrayOf(),
                ((ViewConfiguration.getEdgeSlop() shr 16) + 27803).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern(),
            *arrayOf<Any?>()
        )
        // The new delegate gets this helper so it can report through sendResult. Its
        // keyPairEventHandler is fixed at this first creation.
        return AndroidNfcAirkeyDelegate(
            nfcAdapter = nfcAdapterProvider(),
            nfcHelper = this,
            logger = logger,
            analyticsHandler = analyticsHandler,
            scope = scope,
            keyPairEventHandler = event
        ).also {
            apiDelegate = it
        }
    }
}

/**
 * Decodes an obfuscated string constant, resolving its mixing steps reflectively
 * through the helpers in package `o`.
 */
private fun decodeString(key: Int, input: CharArray, seed: Char, table: CharArray, state: CharArray): String {
    // parcel's CoroutineDebuggingKt field acts as the loop counter, and the reflective helpers
    // read and update parcel's fields. state and table are copied so the caller's arrays stay
    // unchanged.
    val parcel = ICustomTabsService_Parcel()
    val length = state.size
    val stateCopy = CharArray(length)
    val length1 = table.size
    val tableCopy = CharArray(length1)
    System.arraycopy(state, 0, stateCopy, 0, length)
    System.arraycopy(table, 0, tableCopy, 0, length1)
    // Before the loop, seed is XORed into the first state char and key is added to the third table
    // char.
    stateCopy[0] = (stateCopy[0].code xor seed.code).toChar()
    tableCopy[2] = (tableCopy[2].code + key).toChar()
    val length2 = input.size
    val output = CharArray(length2)
    parcel.CoroutineDebuggingKt = 0
    while (parcel.CoroutineDebuggingKt < length2) {
        val tableIndex: Int = try {
            // The single-argument lookup by id is tried first. Only when it returns null is the
            // seven-argument form used. The result is cast to Method and invoked statically with
            // parcel.
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    AndroidCharacter.getMirror('0').code - 32,
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 2246,
                    ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 59293).toChar(),
                    937076039,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java)
                )
            }
            (method as Method).invoke(null, parcel) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps failures in InvocationTargetException, so rethrowing the cause
            // passes the original exception to the caller.
            throw e.cause ?: e
        }
        val stateIndex: Int = try {
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    15 - (KeyEvent.getMaxKeyCode() shr 16),
                    Color.alpha(0) + 597,
                    (54782 - Drawable.resolveOpacity(0, 0)).toChar(),
                    2052617870,
                    false,
                    decodeName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java)
                )
            }
            (method as Method).invoke(null, parcel) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The state char picked by the counter modulo 4 is multiplied by 32718 and passed with the
        // table char to a call whose only effect is on parcel.
        val mixed = stateCopy[parcel.CoroutineDebuggingKt % 4].code * 32718
        val tableChar = tableCopy[tableIndex]
        try {
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    20 - SystemClock.elapsedRealtime().compareTo(0L),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 801,
                    (SystemClock.uptimeMillis().compareTo(0L) - 1).toChar(),
                    -1676170234,
                    false,
                    decodeName(0, 0, 1),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, parcel, mixed, tableChar.code)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val stateMixed = stateCopy[stateIndex].code * 32718
        val tableChar2 = tableCopy[tableIndex]
        // Takes the scaled state char at stateIndex and the table char and returns the char
        // written back into the table at stateIndex.
        val swapped: Char = try {
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    43 - KeyEvent.keyCodeFromString(""),
                    View.getDefaultSize(0, 0) + 1259,
                    (16855 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                    1857473474,
                    false,
                    decodeName(0, 0, 2),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, stateMixed, tableChar2.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        tableCopy[stateIndex] = swapped
        // The state slot is refreshed from a parcel field read back after the reflective calls,
        // and that new value feeds the output char.
        stateCopy[stateIndex] = parcel.ArtificialStackFrames
        val position = parcel.CoroutineDebuggingKt
        val inputChar = input[parcel.CoroutineDebuggingKt]
        // The output char is the XOR of the refreshed state char, the input char and three key
        // terms. The int and char terms are cut to Int and Char before joining, and the Long
        // result keeps only its low 16 bits.
        output[position] = (stateCopy[stateIndex].code.toLong()
            xor inputChar.code.toLong()
            xor (STRING_KEY_LONG xor STRING_KEY_MASK)
            xor (STRING_KEY_INT.toLong() xor STRING_KEY_MASK).toInt().toLong()
            xor (STRING_KEY_CHAR.code.toLong() xor STRING_KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
        // The counter is advanced only here, so position and inputChar both use the same index.
        parcel.CoroutineDebuggingKt++
    }
    return String(output)
}

/** Builds the reflective member name used by [decodeString] from [NAME_BYTES]. */
private fun decodeName(b: Byte, b1: Byte, b2: Byte): String {
    // i indexes NAME_BYTES and is incremented before each read, so the first read is at 4 - 3*b1.
    var i = 3 - b1 * 3
    val bs = NAME_BYTES
    var i1 = b2 + 67
    // The output length is 1 - 2*b. With b at zero the array holds one byte, b2 + 67, and the loop
    // returns before NAME_BYTES is read.
    val i2 = 1 - b * 2
    val bs1 = ByteArray(i2)
    var i3: Int
    if (bs == null) {
        i1 += -i2
        i3 = 0
    } else {
        i3 = 0
    }
    while (true) {
        i++
        val i4 = i3 + 1
        bs1[i3] = i1.toByte()
        if (i4 == i2) {
            // The String(byte[], hibyte) constructor with hibyte zero makes each char equal the
            // byte's unsigned value.
            return java.lang.String(bs1, 0).toString()
        }
        // Each later byte is the previous value minus the next NAME_BYTES entry, truncated to a
        // byte when it is stored.
        i1 += -bs[i]
        i3 = i4
    }
}
