/*
 * Reads an NDEF message from a smart card through a SmartCardManager, using one fixed sequence of
 * APDUs. It selects an applet, the capability container and the NDEF file, may write a nonce NDEF
 * message, reads the two-byte length and then reads that many bytes of the message. Each step
 * relies on the card state left by the one before, so the order of the transmit calls must stay as
 * it is. The applet identifier string is built at run time by decodeString, which uses reflected
 * methods and, through them, decodeLookupName. When metrics are enabled, the time of each step is
 * stored in ApduPerformanceMetrics.
 */
package com.mirenix.smartcard.command

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.mirenix.BuildConfig
import com.mirenix.model.AirKeyCardReadParameters
import com.mirenix.model.ApduPerformanceMetrics
import com.mirenix.smartcard.exception.NotNdefException
import com.mirenix.smartcard.gp.AID
import com.mirenix.smartcard.io.ApduResponse
import com.mirenix.smartcard.io.SmartCardManager
import com.mirenix.smartcard.utils.createNonceNdefMessage
import com.mirenix.smartcard.utils.shortToBytes
import com.mirenix.smartcard.utils.toHex
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import java.lang.reflect.Method
import java.math.BigInteger

import o.IconCompatParcelizer
import o.MediaBrowserCompat

private val lookupKey = byteArrayOf()
private val charTable = charArrayOf()

// Decodes an encoded string constant and stores the result in out[0]
private fun decodeString(flags: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
    val parcelizer = IconCompatParcelizer()
    // params is read by position as start, length, shift and rotation, so it needs at least four
    // entries.
    val start = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]
    // Each character of charTable is passed through a reflected one-argument method, which is
    // fetched by key and loaded only when the lookup returns null.
    var table: CharArray? = charTable
    if (table != null) {
        val decoded = CharArray(table.size)
        for (i in table.indices) {
            decoded[i] = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        android.os.Process.getElapsedCpuTime().compareTo(0L) + 39,
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 118,
                        (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 31111).toChar(),
                        -1142533773, false, "", arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, table[i].code) as Char
            } catch (e: Throwable) {
                // Reflective invoke wraps errors, so the underlying cause is rethrown when there
                // is one.
                throw e.cause ?: e
            }
        }
        table = decoded
    }
    var chars = CharArray(length)
    // Copies length characters starting at start, so start + length must not exceed the table
    // size.
    System.arraycopy(table, start, chars, 0, length)
    if (flags != null) {
        val mixed = CharArray(length)
        parcelizer.ArtificialStackFrames = 0
        var previous = '\u0000'
        while (parcelizer.ArtificialStackFrames < length) {
            val index = parcelizer.ArtificialStackFrames
            if (flags[index] == 1.toByte()) {
                mixed[index] = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            36 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            532 - KeyEvent.keyCodeFromString(""),
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                            1183427351, false, decodeLookupName(-1, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, chars[index].code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                mixed[index] = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            25 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 345,
                            (ImageFormat.getBitsPerPixel(0) + 3706).toChar(),
                            -602303692, false, decodeLookupName(-1, 0, 1),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, chars[index].code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The output just produced becomes the chaining input for the next position.
            previous = mixed[parcelizer.ArtificialStackFrames]
            // Nothing else in this loop increments parcelizer.ArtificialStackFrames, so the loop
            // ends only if this call moves it forward.
            try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        android.os.Process.getElapsedCpuTime().compareTo(0L) + 29,
                        KeyEvent.keyCodeFromString("") + 253,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        783396860, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, parcelizer, parcelizer)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        chars = mixed
    }
    // Rotates left by rotation places. For length 5 and rotation 2, "abcde" becomes "cdeab",
    // because copy[0..1] goes to chars[3..4] and copy[2..4] goes to chars[0..2]. rotation must not
    // exceed length.
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
    }
    if (reverse) {
        val reversed = CharArray(length)
        parcelizer.ArtificialStackFrames = 0
        while (parcelizer.ArtificialStackFrames < length) {
            reversed[parcelizer.ArtificialStackFrames] = chars[length - parcelizer.ArtificialStackFrames - 1]
            parcelizer.ArtificialStackFrames = parcelizer.ArtificialStackFrames + 1
        }
        chars = reversed
    }
    // Lowers every character code by shift, so with shift 3 a 'd' becomes 'a'.
    if (shift > 0) {
        parcelizer.ArtificialStackFrames = 0
        while (parcelizer.ArtificialStackFrames < length) {
            chars[parcelizer.ArtificialStackFrames] = chars[parcelizer.ArtificialStackFrames] - shift
            parcelizer.ArtificialStackFrames++
        }
    }
    // The result is returned through out[0], and callers read it from that slot.
    out[0] = String(chars)
}

// Builds the lookup name passed to the reflective loader
private fun decodeLookupName(offset: Int, count: Short, seed: Int): String {
    // value is the running byte. Each step writes the byte and then subtracts the next lookupKey
    // entry, which starts at offset + 5.
    var value = 106 - seed
    var index = offset + 4
    // The name has count * 4 + 1 bytes. With count 0 the function returns after one byte and never
    // reads lookupKey.
    val last = count * 4
    val source = lookupKey
    val bytes = ByteArray(last + 1)
    var position = 0
    while (true) {
        index++
        bytes[position] = value.toByte()
        if (position == last) {
            // Masking with 0xff maps each byte to a char from 0 to 255, so negative bytes are not
            // sign-extended.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        position++
        value = -source[index] + value
    }
}

/**
 * Any failure to select the applet throws NotNdefException. A failure in a later select or in the
 * nonce write returns the failing response, and so does a failed length read. Otherwise the
 * function returns the response to the final message read.
 */
fun SmartCardManager.readAirKeyNdef(airKeyCardReadParameters: AirKeyCardReadParameters): ApduResponse {
    // t0 marks the start of the sequence and tPrev marks the end of the last timed step.
    val debug = BuildConfig.APDU_METRICS_ENABLED
    var t0 = 0L
    var tPrev = 0L

    // Milliseconds since the previous step, or 0 when metrics are disabled
    fun stepTime(): Long {
        if (!debug) return 0L
        val now = System.currentTimeMillis()
        // Updates tPrev, so each call measures only the time since the previous call.
        return (now - tPrev).also { tPrev = now }
    }

    if (com.mirenix.BuildConfig.DEBUG_COPY) LogInstrumentation.d("readAirKeyNdef", "readAirKeyNdef() sending SELECT to D2760000850101")
    if (debug) { t0 = System.currentTimeMillis(); tPrev = t0 }
    val aid = arrayOfNulls<Any>(1)
    // The decoded applet identifier lands in aid[0] and is interned before it is wrapped in an
    // AID.
    decodeString(byteArrayOf(0, 0, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 1), true, intArrayOf(), aid)
    val selectResponse = this.transmit(SelectAIDCommand(AID((aid[0] as String).intern())))
    val tSelect = stepTime()
    if (!selectResponse.isSuccess) {
        if (com.mirenix.BuildConfig.DEBUG_COPY) LogInstrumentation.e("readAirKeyNdef", "Select Applet Error: apduResponse.sW: ${shortToBytes(selectResponse.getSw())}")
        throw NotNdefException()
    }

    if (com.mirenix.BuildConfig.DEBUG_COPY) LogInstrumentation.d("readAirKeyNdef", "Selecting Ndef Capabilities Container")
    var apduResponse = this.transmit(SelectNdefCapabilitiesContainerCmd())
    val tSelectCaps = stepTime()
    if (com.mirenix.BuildConfig.DEBUG_COPY) LogInstrumentation.d("readAirKeyNdef", "SelectNdefCapabilitiesContainerCmd returned: ${toHex(apduResponse.getData())}")
    if (!apduResponse.isSuccess) {
        if (com.mirenix.BuildConfig.DEBUG_COPY) LogInstrumentation.e("readAirKeyNdef", "Select Capabilities Container Error: apduResponse.sW: ${shortToBytes(apduResponse.getSw())}")
        return apduResponse
    }
    if (com.mirenix.BuildConfig.DEBUG_COPY) LogInstrumentation.d("readAirKeyNdef", "Reading Capability Container File")
    // This response is only logged, and the flow goes on to select the NDEF file whatever its
    // status word is.
    val ccResponse = this.transmit(ReadBinaryCmd(15))
    val tCC = stepTime()
    if (com.mirenix.BuildConfig.DEBUG_COPY) LogInstrumentation.d("readAirKeyNdef", "CC data: ${toHex(ccResponse.getData())}")
    if (com.mirenix.BuildConfig.DEBUG_COPY) LogInstrumentation.d("readAirKeyNdef", "Selecting Ndef File")
    apduResponse = this.transmit(SelectNdefFileCmd())
    val tSelectFile = stepTime()
    if (!apduResponse.isSuccess) {
        if (com.mirenix.BuildConfig.DEBUG_COPY) LogInstrumentation.e("readAirKeyNdef", "Select Ndef File Error: apduResponse.sW: ${shortToBytes(apduResponse.getSw())}")
        return apduResponse
    }
    // With no nonce, apduResponse still holds the successful NDEF file select, so the check below
    // passes.
    val nonce = airKeyCardReadParameters.nonce
    if (nonce != null) {
        if (com.mirenix.BuildConfig.DEBUG_COPY) LogInstrumentation.d("readAirKeyNdef", "Writing nonce: $nonce")
        val ndefBytes = createNonceNdefMessage(airKeyCardReadParameters, false).toByteArray()
        // Two-byte big-endian length followed by the NDEF message
        val lengthBytes = byteArrayOf((ndefBytes.size shr 8).toByte(), ndefBytes.size.toByte())
        // If transmit yields null, apduResponse keeps the NDEF file select response.
        this.transmit(UpdateBinaryCmd(lengthBytes + ndefBytes))?.let {
            apduResponse = it
        }
    }
    val tNonce = stepTime()
    if (com.mirenix.BuildConfig.DEBUG_COPY) {
        if (apduResponse.getSw().toInt() == 0x6D00) {
            LogInstrumentation.w(
                "readAirKeyNdef",
                "Writing a NONCE is not supported by the card!"
            )
        }
    }
    // The flow goes on after a failed write only when the status word is 0x6D00 and
    // failIfWriteNonceNotSupported is false. Any other failure returns here. A successful write,
    // or no write at all, also continues.
    if (
        !apduResponse.isSuccess &&
        (
                airKeyCardReadParameters.failIfWriteNonceNotSupported ||
                        apduResponse.getSw().toInt() != 0x6D00
                )
    ) {
        if (com.mirenix.BuildConfig.DEBUG_COPY) LogInstrumentation.e("readAirKeyNdef", "Write Nonce Error: apduResponse.sW: ${shortToBytes(apduResponse.getSw())}")
        return apduResponse
    }
    //Reading size of Ndef file
    if (com.mirenix.BuildConfig.DEBUG_COPY) LogInstrumentation.d("readAirKeyNdef", "Reading size of Ndef file")
    // Reads the two-byte length prefix at the start of the NDEF file.
    apduResponse = this.transmit(ReadBinaryCmd(2, 0))
    val tNdefSize = stepTime()
    if (apduResponse.isSuccess) {
        // BigInteger reads the bytes as signed two's complement, so 0x01 0x2C gives 300 and a
        // first byte of 0x80 or higher gives a negative size. Empty data makes the constructor
        // throw NumberFormatException.
        val size = BigInteger(apduResponse.getData()).toInt()
        if (com.mirenix.BuildConfig.DEBUG_COPY) LogInstrumentation.d("readAirKeyNdef", "Ndef size: $size, bytes: ${toHex(apduResponse.getData())}")
        if (com.mirenix.BuildConfig.DEBUG_COPY) LogInstrumentation.d("readAirKeyNdef", "Reading in size $size bytes from the NDEF.")
        // Reads size bytes starting at offset 2, which is just after the length prefix.
        val readResponse = this.transmit(ReadBinaryCmd(size, 2))
        if (debug) {
            val tRead = stepTime()
            // Metrics are recorded only on this path. The last argument is the total time from t0
            // to the end of the read.
            ApduPerformanceMetrics.setTimes(
                tSelect, tSelectCaps, tCC, tSelectFile, tNonce, tNdefSize, tRead,
                tPrev - t0
            )
            LogInstrumentation.d("readAirKeyNdef", ApduPerformanceMetrics.toString())
        }
        if (com.mirenix.BuildConfig.DEBUG_COPY) LogInstrumentation.d("readAirKeyNdef", "ReadBinaryCmd returned: apduResponse.sW: ${shortToBytes(readResponse.getSw())}, data: ${toHex(readResponse.getData())}")
        // The read response is returned whatever its status word is, so callers must check
        // isSuccess.
        return readResponse
    } else {
        if (com.mirenix.BuildConfig.DEBUG_COPY) LogInstrumentation.e("readAirKeyNdef", "Read first 2 bytes Error: apduResponse.sW: ${shortToBytes(apduResponse.getSw())}")
        return apduResponse
    }
}
