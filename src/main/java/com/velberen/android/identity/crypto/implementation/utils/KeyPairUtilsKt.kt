/*
 * Provides top-level helpers for Android Keystore key pairs: reading an entry by alias, taking its
 * public or private key, deleting it, deciding from its KeyInfo whether it sits in secure
 * hardware, and reporting security providers and services through a KeyPairEventHandler.
 * getPublicKey and getPrivateKey go through privateKeyEntry, which goes through readKeyEntry, and
 * each call loads its own AndroidKeyStore instance. isKeyPairAuthRequired goes through
 * keyInfoResult and isAuthRequired, and both isAuthRequired and isInsideSecureHardware use the
 * securityLevels list. Message texts and service type names are built at runtime by decodeShifted
 * and decodePairs, which call methods looked up by reflection.
 */
@file:JvmName("KeyPairUtilsKt")

package com.velberen.android.identity.crypto.implementation.utils

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.security.keystore.KeyInfo
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.crypto.analytics.eventFor
import com.velberen.android.identity.crypto.implementation.keystore.KeyPairWrapper
import com.velberen.android.identity.crypto.implementation.keystore.KeyStoreAlias
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import com.velberen.android.identity.events.toMutableTimedEvent
import com.velberen.android.identity.events.extensions.ResultDataForEvent
import com.velberen.android.identity.events.extensions.setDetails
import com.velberen.android.identity.events.extensions.setResultData
import com.velberen.android.identity.events.extensions.toImmutableEvent
import com.velberen.android.identity.events.mutableEventOf
import o.CharCursor
import o.ICustomTabsService
import o.MediaBrowserCompat
import java.lang.reflect.Method
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Security
import java.security.spec.InvalidKeySpecException
import java.util.Calendar
import java.util.Date
import kotlin.reflect.KClass

// Seeds and tables of the string decoders below
private val nameBytes = byteArrayOf()
/**
 * Masked with 0xe in decodePairs to give the seed that buildName turns into a method name.
 */
private const val NAME_SEED = 184
/**
 * Passed as the second int argument to the per-character reflective call in decodeShifted.
 */
private val shiftKey = 1474948570
/**
 * Each call to decodePairs maps every entry of this table through a reflective call, and the
 * result is read as rows of key-code width.
 */
private val pairTable = charArrayOf()
/**
 * Mapped through the same reflective call as the table entries; the mapped code serves as row
 * width and as the modulus for column wraps.
 */
private val pairKey = '\ucfcf'

// Security levels counted as hardware backed: StrongBox (2) and trusted environment (1)
private val securityLevels = listOf(2, 1)

/**
 * Returns the public key only when the wrapper's runtime class equals kClass exactly, so asking
 * for ECKeyPair with an RSAKeyPair inside gives a failure whose message joins a decoded prefix,
 * kClass, decoded text and the actual class. A failed input is passed through unchanged. Since a
 * Result is either success or failure, the else branch cannot be reached.
 */
@Suppress("UNCHECKED_CAST")
fun publicKeyResult(keyPairResult: Result<KeyPairWrapper>, kClass: KClass<out KeyPairWrapper>): Result<PublicKey> =
  when {
    keyPairResult.isSuccess -> {
      val wrapper = keyPairResult.getOrThrow()
      if (wrapper::class == kClass) {
        // This when has no else, so ECKeyPair and RSAKeyPair are the cases the compiler accepts as
        // covering every KeyPairWrapper.
        when (wrapper) {
          is KeyPairWrapper.ECKeyPair -> Result.success(wrapper.publicKey)
          is KeyPairWrapper.RSAKeyPair -> Result.success(wrapper.publicKey)
        }
      } else {
        // The arguments come from platform calls on constant inputs, and intern makes repeated
        // failures share one String instance.
        val prefix = decodeShifted(
          4 - KeyEvent.normalizeMetaState(0), charArrayOf(), 9 - TextUtils.indexOf("", "", 0, 0), false,
          243 - ExpandableListView.getPackedPositionType(0L)
        ).intern()
        val message = prefix + kClass + decodeShifted(
          6 - Color.red(0), charArrayOf(), 10 - SystemClock.elapsedRealtimeNanos().compareTo(0L), false,
          233 - View.MeasureSpec.makeMeasureSpec(0, 0)
        ).intern() + wrapper::class
        Result.failure(Throwable(message))
      }
    }
    // The unchecked cast keeps the original exception, because a failed Result carries only its
    // exception and no value of the old type.
    keyPairResult.isFailure -> keyPairResult as Result<PublicKey>
    else -> throw IllegalStateException(
      decodeShifted(
        signOf(AudioTrack.getMinVolume().toDouble()) + 41, charArrayOf(), ImageFormat.getBitsPerPixel(0) + 63, false,
        Process.getGidForName("") + 241
      ).intern()
    )
  }

/**
 * Takes the key from the entry's certificate, so it fails in the same cases as privateKeyEntry: a
 * missing alias, a non-private-key entry or a keystore error.
 */
fun getPublicKey(alias: String): Result<PublicKey> =
  privateKeyEntry(alias).map { it.certificate.publicKey }

fun getPrivateKey(alias: String): Result<PrivateKey> =
  privateKeyEntry(alias).map { it.privateKey }

/**
 * Reports a provider's name once if any of its services has the decoded type. The break stops the
 * scan at the first match, so each provider gives at most one event.
 */
fun supportedProviders(eventHandler: KeyPairEventHandler) {
  for (provider in Security.getProviders()) {
    for (service in provider.services) {
      val type = service.type
      if (type == decodeShifted(
          SystemClock.currentThreadTimeMillis().compareTo(-1L), charArrayOf(),
          64 - AndroidCharacter.getMirror('0').code, true, TextUtils.indexOf("", "", 0, 0) + 250
        ).intern()
      ) {
        eventHandler.handle(eventFor(provider.name))
        break
      }
    }
  }
}

/**
 * Collects the name of every provider that has a matching service, each followed by a decoded
 * separator, and sends one event for the algorithm. Matching is by substring: an algorithm string
 * "ECDSA" matches a service algorithm "EC". Without a break, a provider with two matching services
 * appears twice.
 */
fun supportedAlgorithmProviders(eventHandler: KeyPairEventHandler, algorithm: String) {
  val supportedServices = StringBuilder()
  for (provider in Security.getProviders()) {
    for (service in provider.services) {
      if (algorithm.contains(service.algorithm)) {
        val type = service.type
        if (type != decodeShifted(
            -ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), charArrayOf(),
            16 - signOf(AudioTrack.getMinVolume().toDouble()), true, 250 - Color.green(0)
          ).intern()
        ) {
          // Services of any other type add nothing to the list.
          continue
        }
        supportedServices.append(
          provider.name + decodePairs(
            3 - SystemClock.currentThreadTimeMillis().compareTo(-1L), (TextUtils.indexOf("", "", 0, 0) + 4).toByte(),
            charArrayOf('\u0016', '\u0012')
          ).intern()
        )
      }
    }
  }
  // When no service matched, no event is sent.
  if (supportedServices.isNotEmpty()) {
    val text = supportedServices.toString()
    // removeSuffix drops the trailing separator only if this decoded text equals what was
    // appended; otherwise the text is kept whole.
    val separator = decodePairs(
      3 - SystemClock.elapsedRealtime().compareTo(0L), (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 3).toByte(),
      charArrayOf('\u0016', '\u0012')
    ).intern()
    eventHandler.handle(eventFor(algorithm, text.removeSuffix(separator)))
  }
}

/**
 * Goes through the enum in declaration order, then every provider, and sends one event for each
 * algorithm and provider pair whose service algorithm equals the enum name exactly
 * (case-sensitive) and whose type equals the decoded name.
 */
fun supportedServiceProviders(eventHandler: KeyPairEventHandler) {
  val providers = Security.getProviders()
  for (supportedService in SupportedServices.entries) {
    for (provider in providers) {
      for (service in provider.services) {
        if (service.algorithm == supportedService.name) {
          val type = service.type
          if (type == decodeShifted(
              View.MeasureSpec.makeMeasureSpec(0, 0) + 1, charArrayOf(), TextUtils.lastIndexOf("", '0') + 17, true,
              250 - TextUtils.getOffsetBefore("", 0)
            ).intern()
          ) {
            eventHandler.handle(eventFor(supportedService.name, provider.name))
            // Leaves only the service loop, so the same provider is still checked again for the
            // next enum entry.
            break
          }
        }
      }
    }
  }
}

/**
 * Never returns success(false): a missing alias gives an IllegalStateException failure, and any
 * exception from getInstance, load or deleteEntry is returned as a failure.
 */
fun deleteKey(alias: String): Result<Boolean> =
  try {
    val keyStore = KeyStore.getInstance(KeyStoreAlias.ANDROID_KEYSTORE.value)
    // AndroidKeyStore has to be loaded, here with no parameter, before its aliases can be read.
    keyStore.load(null)
    if (!keyStore.containsAlias(alias)) {
      val prefix = decodePairs(
        TextUtils.lastIndexOf("", '0') + 9, (115 - AndroidCharacter.getMirror('0').code).toByte(), charArrayOf()
      ).intern()
      val message = prefix + alias + decodePairs(
        View.combineMeasuredStates(0, 0) + 22, (105 - SystemClock.uptimeMillis().compareTo(0L)).toByte(),
        charArrayOf()
      ).intern()
      Result.failure(IllegalStateException(message))
    } else {
      keyStore.deleteEntry(alias)
      Result.success(true)
    }
  } catch (e: Exception) {
    Result.failure(e)
  }

// Runs the block as a timed key pair event and reports the event with the block's result
internal fun <T> withTimedEvent(
  eventName: String,
  timedEventHandling: KeyPairTimedEventHandling,
  resultData: (Result<T>) -> ResultDataForEvent,
  block: () -> Result<T>,
): Result<T> {
  // The details are set on the mutable event before it is turned into an immutable one and wrapped
  // as a timed event.
  val event = mutableEventOf(eventName)
  event.setDetails(
    decodePairs(TextUtils.getCapsMode("", 0, 0) + 12, (View.resolveSize(0, 0) + 35).toByte(), charArrayOf()).intern()
  )
  val timedEvent = event.toImmutableEvent().toMutableTimedEvent(timedEventHandling)
  // Stopping in finally ends the timing even when block throws, but the throw then skips the
  // result data and the handler, so no event is reported.
  timedEvent.start()
  val result = try {
    block()
  } finally {
    timedEvent.stop()
  }
  // The caller's mapper turns the block's result, success or failure, into the data stored on the
  // event.
  timedEvent.setResultData(resultData(result))
  timedEventHandling.eventHandler().handle(timedEvent)
  return result
}

/**
 * Adds 365 calendar days to the current time in the default time zone, so across a February 29 the
 * result lands one day before the same date next year.
 */
fun expirationDate(): Date {
  val cal = Calendar.getInstance()
  cal.setTime(Date())
  cal.add(Calendar.DAY_OF_YEAR, 365)
  return cal.getTime()
}

/**
 * Returns true without checking the key when the generator's provider is not AndroidKeyStore.
 * Returns false when KeyInfo cannot be read because of InvalidKeySpecException; exceptions from
 * KeyFactory.getInstance propagate.
 */
fun KeyPairGenerator.isKeyPairAuthRequired(keyPair: KeyPair): Boolean {
  if (!isAndroidKeyStoreProvider()) {
    return true
  }
  val keyInfoResult = keyPair.private.keyInfoResult()
  return if (keyInfoResult.exceptionOrNull() == null) {
    keyInfoResult.getOrThrow().isAuthRequired()
  } else {
    false
  }
}

/**
 * From Android 12 the answer comes from securityLevel: a level of -1 (unknown but secure) or 0
 * (software) is not in securityLevels, so either counts as requiring auth. Older versions use the
 * deprecated isInsideSecureHardware flag instead.
 */
fun KeyInfo.isAuthRequired() =
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
    !checkHardwareSecurityLevels()
  } else {
    @Suppress("DEPRECATION")
    !this.isInsideSecureHardware
  }

private fun KeyInfo.checkHardwareSecurityLevels(): Boolean = securityLevels.contains(securityLevel)

/**
 * Compares provider names only, and a null provider gives false.
 */
private fun KeyPairGenerator.hasProvider(name: String): Boolean = this.provider?.name == name

private fun KeyPairGenerator.isAndroidKeyStoreProvider() = hasProvider(KeyStoreAlias.ANDROID_KEYSTORE.value)

/**
 * Uses the private key's own algorithm name to get an AndroidKeyStore KeyFactory. Only
 * InvalidKeySpecException from getKeySpec becomes a failure.
 */
private fun PrivateKey.keyInfoResult(): Result<KeyInfo> {
  val keyFactory = KeyFactory.getInstance(algorithm, KeyStoreAlias.ANDROID_KEYSTORE.value)
  return try {
    Result.success(keyFactory.getKeySpec(this, KeyInfo::class.java))
  } catch (e: InvalidKeySpecException) {
    Result.failure(e)
  }
}

/**
 * Turns any entry that is not a PrivateKeyEntry, such as a secret key entry, into an
 * IllegalStateException failure. Read failures pass through unchanged, and the else branch cannot
 * be reached.
 */
@Suppress("UNCHECKED_CAST")
private fun privateKeyEntry(alias: String): Result<KeyStore.PrivateKeyEntry> {
  val entryResult = readKeyEntry(alias)
  return when {
    entryResult.isSuccess -> {
      val entry = entryResult.getOrNull()
      if (entry is KeyStore.PrivateKeyEntry) {
        Result.success(entry)
      } else {
        val message = decodePairs(
          (ViewConfiguration.getJumpTapTimeout() shr 16) + 30,
          (68 - Process.getElapsedCpuTime().compareTo(0L)).toByte(), charArrayOf()
        ).intern()
        Result.failure(IllegalStateException(message))
      }
    }
    entryResult.isFailure -> entryResult as Result<KeyStore.PrivateKeyEntry>
    else -> throw IllegalStateException(
      decodeShifted(
        (Process.myPid() shr 22) + 41, charArrayOf(), (ViewConfiguration.getScrollBarSize() shr 8) + 62, false,
        (Process.myPid() shr 22) + 240
      ).intern()
    )
  }
}

/**
 * Reads the entry with no protection parameter. A null entry, which is how an absent alias comes
 * back, becomes an IllegalStateException failure, and any thrown exception is returned as a
 * failure.
 */
private fun readKeyEntry(alias: String): Result<KeyStore.Entry> =
  try {
    val keyStore = KeyStore.getInstance(KeyStoreAlias.ANDROID_KEYSTORE.value)
    keyStore.load(null)
    val entry = keyStore.getEntry(alias, null)
    if (entry == null) {
      val message = decodePairs(
        signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 13, (110 - (Process.myTid() shr 22)).toByte(),
        charArrayOf()
      ).intern()
      Result.failure(IllegalStateException(message))
    } else {
      Result.success(entry)
    }
  } catch (e: Exception) {
    Result.failure(e)
  }

// Three-way comparison with zero in which NaN counts as smaller
private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

// Runs a reflective call and rethrows the cause of a failure when there is one
private inline fun <R> invokeUnwrapped(block: () -> R): R =
  try {
    block()
  } catch (e: Throwable) {
    // Method.invoke wraps exceptions thrown inside the target in InvocationTargetException, so
    // rethrowing the cause gives the original exception. A throwable with no cause, such as one
    // from the lookup, is rethrown as is.
    throw e.cause ?: e
  }

// Decodes a string hidden by shifting, rotating and optionally reversing its characters
private fun decodeShifted(rotation: Int, chars: CharArray, length: Int, reverse: Boolean, base: Int): String {
  // The cursor holds the index, the current char and the rotation. The loop has no increment of
  // its own, so it relies on the reflective call at the end of each pass, which is given the
  // cursor.
  val cursor = CharCursor()
  var decoded = CharArray(length)
  cursor.index = 0
  while (cursor.index < length) {
    cursor.current = chars[cursor.index]
    // Each char is first offset by base, then replaced by the reflective (int, int) call, which is
    // given the shifted code and shiftKey.
    decoded[cursor.index] = (base + cursor.current.code).toChar()
    val position = cursor.index
    val shifted = decoded[position]
    decoded[position] = invokeUnwrapped {
      // The lookup by numeric id returns null when it gives no method, and then the longer
      // overload is called with the parameter types and a one-character name from buildName.
      var method = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
      if (method == null) {
        val start: Byte = -1
        method = MediaBrowserCompat.CoroutineDebuggingKt(
          Process.getGidForName("") + 69,
          1150 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
          (41095 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
          -107704919,
          false,
          buildName(9, start.toInt(), (start + 1).toByte()),
          arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        )
      }
      (method as Method).invoke(null, shifted.code, shiftKey) as Char
    }
    invokeUnwrapped {
      var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
      if (method == null) {
        val start: Byte = -1
        method = MediaBrowserCompat.CoroutineDebuggingKt(
          (Process.myTid() shr 22) + 33,
          2065 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
          (signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 20751).toChar(),
          -108810886,
          false,
          buildName(7, start.toInt(), (start + 1).toByte()),
          arrayOf(Any::class.java, Any::class.java)
        )
      }
      (method as Method).invoke(null, cursor, cursor)
    }
  }
  // Rotates left by rotation: for length 5 and rotation 2, "abcde" becomes "cdeab". A rotation
  // above length would make arraycopy throw, and zero or less skips the step.
  if (rotation > 0) {
    cursor.rotation = rotation
    val copy = CharArray(length)
    System.arraycopy(decoded, 0, copy, 0, length)
    System.arraycopy(copy, 0, decoded, length - cursor.rotation, cursor.rotation)
    System.arraycopy(copy, cursor.rotation, decoded, 0, length - cursor.rotation)
  }
  // Reverses the chars, so "cdeab" becomes "baedc". As in the first loop, the index moves only
  // through the reflective call.
  if (reverse) {
    val reversed = CharArray(length)
    cursor.index = 0
    while (cursor.index < length) {
      reversed[cursor.index] = decoded[length - cursor.index - 1]
      invokeUnwrapped {
        var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
        if (method == null) {
          val start: Byte = -1
          method = MediaBrowserCompat.CoroutineDebuggingKt(
            34 - signOf(ViewConfiguration.getScrollFriction().toDouble()),
            ExpandableListView.getPackedPositionType(0L) + 2064,
            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 20750).toChar(),
            -108810886,
            false,
            buildName(7, start.toInt(), (start + 1).toByte()),
            arrayOf(Any::class.java, Any::class.java)
          )
        }
        (method as Method).invoke(null, cursor, cursor)
      }
    }
    decoded = reversed
  }
  return String(decoded)
}

// Decodes a string hidden as character pairs looked up in a key table
private fun decodePairs(length: Int, shift: Byte, chars: CharArray): String {
  // pairState holds the pair position and the row and column values read below. Those fields are
  // not assigned in this function, so they come from the reflective calls that are given
  // pairState.
  val pairState = ICustomTabsService()
  var table = pairTable
  val mapped = CharArray(table.size)
  for (i in table.indices) {
    val c = table[i]
    mapped[i] = invokeUnwrapped {
      var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
      if (method == null) {
        val mask = (NAME_SEED and 0xe).toByte()
        val start: Byte = -1
        method = MediaBrowserCompat.CoroutineDebuggingKt(
          (Process.myTid() shr 22) + 41,
          View.getDefaultSize(0, 0) + 1218,
          TextUtils.getTrimmedLength("").toChar(),
          1453215924,
          false,
          buildName(mask, start.toInt(), (start + 1).toByte()),
          arrayOf(Int::class.javaPrimitiveType)
        )
      }
      (method as Method).invoke(null, c.code) as Char
    }
  }
  table = mapped
  val key: Char = invokeUnwrapped {
    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
    if (method == null) {
      val mask = (NAME_SEED and 0xe).toByte()
      val start: Byte = -1
      method = MediaBrowserCompat.CoroutineDebuggingKt(
        TextUtils.indexOf("", '0', 0) + 42,
        TextUtils.lastIndexOf("", '0') + 1219,
        View.combineMeasuredStates(0, 0).toChar(),
        1453215924,
        false,
        buildName(mask, start.toInt(), (start + 1).toByte()),
        arrayOf(Int::class.javaPrimitiveType)
      )
    }
    (method as Method).invoke(null, pairKey.code) as Char
  }
  val decoded = CharArray(length)
  val pairsEnd: Int
  // With an odd length the last char is decoded alone by subtracting shift. For length 5, pairsEnd
  // is 4 and only chars[4] is handled here.
  if (length % 2 != 0) {
    pairsEnd = length - 1
    decoded[pairsEnd] = (chars[pairsEnd].code - shift).toChar()
  } else {
    pairsEnd = length
  }
  // At least one full pair is needed before the pair loop runs.
  if (pairsEnd > 1) {
    pairState.ICustomTabsCallbackStub = 0
    while (pairState.ICustomTabsCallbackStub < pairsEnd) {
      pairState.CoroutineDebuggingKt = chars[pairState.ICustomTabsCallbackStub]
      pairState.ICustomTabsCallback = chars[pairState.ICustomTabsCallbackStub + 1]
      // A pair of equal chars skips the table and has shift subtracted from each char.
      if (pairState.CoroutineDebuggingKt == pairState.ICustomTabsCallback) {
        decoded[pairState.ICustomTabsCallbackStub] = (pairState.CoroutineDebuggingKt.code - shift).toChar()
        decoded[pairState.ICustomTabsCallbackStub + 1] = (pairState.ICustomTabsCallback.code - shift).toChar()
      } else {
        val located: Int = invokeUnwrapped {
          var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
          if (method == null) {
            val first: Byte = 2
            val start = (first - 3).toByte()
            method = MediaBrowserCompat.CoroutineDebuggingKt(
              signOf(PointF.length(0.0F, 0.0F).toDouble()) + 23,
              1926 - Color.green(0),
              (4344 - TextUtils.indexOf("", '0')).toChar(),
              -1009003530,
              false,
              buildName(first, start.toInt(), (start + 1).toByte()),
              arrayOf(
                Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                Int::class.javaPrimitiveType, Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                Any::class.java
              )
            )
          }
          (method as Method).invoke(
            null, pairState, pairState, key.code, pairState, pairState, key.code, pairState, pairState, key.code,
            pairState, pairState, key.code, pairState
          ) as Int
        }
        // When the returned value equals the second column, the first index comes from another
        // reflective call, and the second is its row times the key code plus its column.
        if (located == pairState.ICustomTabsService) {
          val firstIndex: Int = invokeUnwrapped {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
            if (method == null) {
              val first: Byte = 0
              val start = (first - 1).toByte()
              method = MediaBrowserCompat.CoroutineDebuggingKt(
                MotionEvent.axisFromString("") + 69,
                Color.argb(0, 0, 0, 0) + 1150,
                (TextUtils.lastIndexOf("", '0') + 41097).toChar(),
                -423821741,
                false,
                buildName(first, start.toInt(), (start + 1).toByte()),
                arrayOf(
                  Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                  Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                  Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                )
              )
            }
            (method as Method).invoke(
              null, pairState, pairState, key.code, key.code, pairState, pairState, key.code, key.code, pairState,
              key.code, pairState
            ) as Int
          }
          val secondIndex = pairState.ArtificialStackFrames * key.code + pairState.ICustomTabsService
          decoded[pairState.ICustomTabsCallbackStub] = table[firstIndex]
          decoded[pairState.ICustomTabsCallbackStub + 1] = table[secondIndex]
        } else if (pairState.a == pairState.ArtificialStackFrames) {
          pairState.ICustomTabsCallbackStubProxy = (pairState.ICustomTabsCallbackStubProxy + key.code - 1) % key.code
          pairState.ICustomTabsService = (pairState.ICustomTabsService + key.code - 1) % key.code
          val firstIndex = pairState.a * key.code + pairState.ICustomTabsCallbackStubProxy
          val secondIndex = pairState.ArtificialStackFrames * key.code + pairState.ICustomTabsService
          decoded[pairState.ICustomTabsCallbackStub] = table[firstIndex]
          decoded[pairState.ICustomTabsCallbackStub + 1] = table[secondIndex]
        } else {
          // The chars are in different rows, so each keeps its own row and takes the other's
          // column.
          val firstIndex = pairState.a * key.code + pairState.ICustomTabsService
          val secondIndex = pairState.ArtificialStackFrames * key.code + pairState.ICustomTabsCallbackStubProxy
          decoded[pairState.ICustomTabsCallbackStub] = table[firstIndex]
          decoded[pairState.ICustomTabsCallbackStub + 1] = table[secondIndex]
        }
      }
      // Moves to the next pair; the loop checks the start index against pairsEnd, so the + 1 read
      // stays inside the pairs.
      pairState.ICustomTabsCallbackStub += 2
    }
  }
  // The XOR covers every char, including the odd tail and equal pairs; for example, code 0x3500
  // becomes 0x009a.
  for (i in 0 until length) {
    decoded[i] = (decoded[i].code xor 0x359a).toChar()
  }
  return String(decoded)
}

// Builds a reflective method name from the seed bytes
private fun buildName(seed: Byte, start: Int, lengthFactor: Byte): String {
  // The first char is 121 - seed, and each later char adds the next nameBytes value, reading from
  // start + 5 because position is increased before the read. The length is 1 - 4 * lengthFactor,
  // so it is positive only for a lengthFactor of 0 or less. Every caller passes 0, which gives a
  // one-character name.
  var position = start + 4
  var value = 121 - seed
  val length = 1 - lengthFactor * 4
  val bytes = ByteArray(length)
  var index = 0
  while (true) {
    val next = index + 1
    bytes[index] = value.toByte()
    if (next == length) {
      return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
    }
    position++
    value += nameBytes[position]
    index = next
  }
}

// Whether the key behind this key info is held in secure hardware (StrongBox or a trusted environment)
fun isInsideSecureHardware(keyInfo: KeyInfo): Boolean =
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
    // This is the inverse of isAuthRequired on Android 12 and later, and it uses the same
    // securityLevels list.
    keyInfo.checkHardwareSecurityLevels()
  } else {
    // Before Android 12 the deprecated flag is the only source.
    @Suppress("DEPRECATION")
    keyInfo.isInsideSecureHardware
  }

// The algorithms whose providers supportedServiceProviders reports: the ones the key generators use
enum class SupportedServices { EC, RSA, AES }
