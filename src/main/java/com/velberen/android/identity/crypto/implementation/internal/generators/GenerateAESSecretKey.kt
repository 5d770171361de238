/*
 * Creates keys in a provider through a deferred lambda. generateAESSecretKey returns a lambda that
 * builds a KeyGenParameterSpec from the caller's alias, purpose flags and digest, plus block-mode
 * and padding strings that decodeString rebuilds. It then gets a KeyGenerator for the given
 * provider, initialises it with that spec and returns the generated key. decodeString transforms
 * characters one by one through a method it looks up through MethodCache. The names used for those
 * lookups come from methodName.
 */
package com.velberen.android.identity.crypto.implementation.internal.generators

import android.os.Process
import android.security.keystore.KeyGenParameterSpec
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.crypto.implementation.keystore.KeyAlgorithmType
import java.lang.reflect.Method
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import kotlin.math.sign
import support.AnchorArray
import support.MethodCache

private val encodedData = byteArrayOf()

private val decodeShift = 3

/**
 * Nothing is generated until the returned lambda is invoked, and each call repeats the whole spec
 * and generator setup.
 */
fun generateAESSecretKey(
  name: String,
  purposes: Int,
  digest: String,
  provider: String
): () -> SecretKey =
  createSecretKeyGenerator(name, purposes, digest, provider) { invokeCreateKeyGenerator(arrayOf(provider)) as KeyGenerator }

@Suppress("UNUSED_PARAMETER")
private fun createSecretKeyGenerator(
  name: String,
  purposes: Int,
  digest: String,
  provider: String,
  getKeyGenerator: () -> KeyGenerator
): () -> SecretKey = { generateSecretKey(name, purposes, getKeyGenerator, digest) }

@Suppress("LongParameterList")
private fun generateSecretKey(
  name: String,
  purposes: Int,
  getKeyGenerator: () -> KeyGenerator,
  digest: String
): SecretKey {
  // The name is the keystore alias and purposes is the bitmask of allowed operations, as
  // KeyGenParameterSpec.Builder expects.
  val builder = KeyGenParameterSpec.Builder(name, purposes)
  builder.setDigests(digest)
  // decodeString hands back its result through slot 0 of this one-element array, which is then
  // cast to String.
  val blockMode = arrayOfNulls<Any>(1)
  decodeString(1 - TextUtils.indexOf("", ""), charArrayOf(), blockMode)
  builder.setBlockModes((blockMode[0] as String).intern())
  val padding = arrayOfNulls<Any>(1)
  decodeString(1 - TextUtils.indexOf("", ""), charArrayOf(), padding)
  builder.setEncryptionPaddings((padding[0] as String).intern())
  // The key size is fixed at 256 bits whatever the caller passes.
  builder.setKeySize(256)
  val spec = builder.build()

  // The generator is fetched only after the spec is built, and init must come before generateKey.
  val keyGenerator = getKeyGenerator.invoke()
  keyGenerator.init(spec)
  return keyGenerator.generateKey()
}

/**
 * KeyGenerator.getInstance throws if no provider with this name is registered.
 */
private fun keyGeneratorFor(sharedSecretAlias: String): KeyGenerator =
  KeyGenerator.getInstance(KeyAlgorithmType.AES.value, sharedSecretAlias)

// Decodes an obfuscated string and stores it in tap[0].
private fun decodeString(i: Int, moduli: CharArray, tap: Array<Any?>) {
  val taps = AnchorArray()
  val key = AnchorArray.permute(permuteKey xor 0xfd7ea5f3076c89feUL.toLong(), moduli, i)
  // Positions 0 to 3 of key act as a mixing prefix, so decoding starts at 4.
  taps.position = 4
  while (taps.position < key.size) {
    taps.offset = taps.position - 4
    val index = taps.position
    // Each character is XORed with a prefix character chosen by position mod 4; for example,
    // position 6 mixes with key[2].
    val mixed = (key[taps.position].code xor key[taps.position % 4].code).toLong()
    val offset = taps.offset.toLong()
    val charValue = try {
      // lookup is tried first, and resolve runs only when lookup returns null.
      var transform = MethodCache.lookup(-2017583314)
      if (transform == null) {
        val touchSlopPart = 25 - (ViewConfiguration.getTouchSlop() shr 8)
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val cpuTimePart = 1835 - elapsedCpuTime.sign
        val metaStatePart = (KeyEvent.normalizeMetaState(0) + 38002).toChar()
        val b = (decodeShift - 3).toByte()
        transform = MethodCache.resolve(
          touchSlopPart,
          cpuTimePart,
          metaStatePart,
          1668763518,
          false,
          methodName(b, b.toShort(), b.toInt()),
          arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
        )
      }
      (transform as Method).invoke(null, mixed, offset, permuteKey) as Char
    } catch (e: Throwable) {
      // Reflection wraps exceptions from the invoked method, so the cause is rethrown to surface
      // the original one.
      throw e.cause ?: e
    }
    key[index] = charValue
    // Advances the decoding position.
    try {
      // The loop ends only if this call moves taps.position forward.
      var advance = MethodCache.lookup(1673083216)
      if (advance == null) {
        val indexPart = TextUtils.indexOf("", "", 0, 0) + 31
        val pidPart = (Process.myPid() shr 22) + 436
        val timeoutPart = (31774 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
        val b = (decodeShift - 3).toByte()
        advance = MethodCache.resolve(
          indexPart,
          pidPart,
          timeoutPart,
          -2022676224,
          false,
          methodName(b, b.toShort(), (b + 1).toByte().toInt()),
          arrayOf<Class<*>>(Any::class.java, Any::class.java)
        )
      }
      (advance as Method).invoke(null, taps, taps)
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
  }
  // The four-character prefix is dropped, so the result has key.size - 4 characters.
  tap[0] = String(key, 4, key.size - 4)
}

// Builds the name of a reflectively looked-up method from encodedData.
private fun methodName(b: Byte, s: Short, i: Int): String {
  // Each character after the first is the previous value plus the next encodedData byte, read from
  // index s*3+4 on, and the name has b*3+1 characters. When b is 0, the loop returns after the
  // first value without reading encodedData.
  var value = 120 - i * 2
  var dataIndex = s * 3 + 4
  val last = b * 3
  val data = encodedData
  val bytes = ByteArray(last + 1)
  var position = 0
  while (true) {
    bytes[position] = value.toByte()
    if (position == last) {
      // Masking with 0xff keeps values that wrapped negative in the 0 to 255 range.
      return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
    }
    position++
    val next = data[dataIndex]
    dataIndex++
    value += next
  }
}

/**
 * args[0] is the provider name passed down from generateAESSecretKey.
 */
private fun invokeCreateKeyGenerator(args: Array<Any?>): Any? = keyGeneratorFor(sharedSecretAlias = args[0] as String)

private val permuteKey = 5262745259467293979L
