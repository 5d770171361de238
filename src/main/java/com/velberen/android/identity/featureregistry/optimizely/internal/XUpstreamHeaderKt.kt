/*
 * Builds a suspend supplier for an upstream header value made of an environment part and a tenant
 * part, with most parts stored encrypted and decrypted at call time. decodeString runs each pair
 * of ints through a 16-round Feistel cipher keyed from encodedInts via adjustInteger. The round
 * function and the step to the next pair are methods resolved by reflection. One shared
 * ICustomTabsServiceStub carries the halves and the pair position across all these calls.
 */
@file:JvmName("XUpstreamHeaderKt")

package com.velberen.android.identity.featureregistry.optimizely.internal

import com.velberen.android.identity.featureregistry.optimizely.OptimizelyWrapperBuilder.Environment
import com.velberen.android.identity.featureregistry.optimizely.OptimizelyWrapperBuilder.Tenant
import java.lang.reflect.Method
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat

private val encodedBytes = byteArrayOf()
private val encodedInts = intArrayOf()

/**
 * The environment provider is awaited on every call of the returned lambda, while tenant is
 * captured once, so only the environment part can differ between calls.
 */
fun buildXUpstreamEnvHeader(provideOptimizelyEnvironment: suspend () -> Environment, tenant: Tenant): suspend () -> String =
  {
    val envPrefix: String = when (provideOptimizelyEnvironment()) {
      Environment.DEV -> decodeString(4, intArrayOf(1763898555, -1992975978)).intern()
      Environment.QA -> ""
      Environment.PROD -> ""
    }
    val tenantSuffix: String = when (tenant) {
      Tenant.EASE -> decodeString(4, intArrayOf(1929091576, 325330440)).intern()
      Tenant.NON_EASE -> decodeString(8, intArrayOf()).intern()
    }
    envPrefix + tenantSuffix
  }

// Rebuilds a one-byte-per-char name: the first char is the start value, each further
// char subtracts the next byte of encodedBytes from the previous one.
private fun decodeEncodedString(offset: Byte, index0: Byte, length: Int): String {
  // Reading starts at offset * 4 + 4 and the output holds length * 3 + 1 chars, so offset 1 with
  // length 2 reads from index 8 and yields 7 chars.
  var index = offset * 4 + 4
  val size = length * 3 + 1
  var value = index0 + 110
  val result = CharArray(size)
  var counter = 0
  result[counter++] = (value and 0xFF).toChar()
  while (counter != size) {
    value -= encodedBytes[index++]
    result[counter++] = (value.toByte().toInt() and 0xFF).toChar()
  }
  return String(result)
}

// Reflective calls report failures wrapped; the original cause is rethrown when there is one.
private inline fun <T> unwrapInvocation(block: () -> T): T =
  try {
    block()
  } catch (e: Throwable) {
    throw e.cause ?: e
  }

// Decrypts a string stored as pairs of ints: each pair is one 64-bit block that goes
// through 16 Feistel rounds keyed by the transformed encodedInts.
private fun decodeString(length: Int, offsets: IntArray): String {
  val state = ICustomTabsServiceStub()
  val block = CharArray(4)
  val decoded = CharArray(offsets.size * 2)
  // roundKeys ends up as adjustInteger of each encodedInts entry; at least 18 are needed, for
  // rounds 0 to 15 plus the final keys 16 and 17.
  val adjustedInts = IntArray(encodedInts.size) { adjustInteger(encodedInts[it]) }
  val roundKeys = IntArray(adjustedInts.size)
  val transformedInts = IntArray(encodedInts.size) { adjustInteger(encodedInts[it]) }
  System.arraycopy(transformedInts, 0, roundKeys, 0, adjustedInts.size)
  state.ICustomTabsCallback = 0
  while (state.ICustomTabsCallback < offsets.size) {
    // Each int is split into high and low 16-bit chars and then rejoined, so 0x00010002 gives
    // chars 1 and 2 and rejoins to 0x00010002.
    block[0] = (offsets[state.ICustomTabsCallback] shr 16).toChar()
    block[1] = offsets[state.ICustomTabsCallback].toChar()
    block[2] = (offsets[state.ICustomTabsCallback + 1] shr 16).toChar()
    block[3] = offsets[state.ICustomTabsCallback + 1].toChar()
    state.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
    state.a = (block[2].code shl 16) + block[3].code
    ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
    // Each round mixes the left half with a key, passes it through the substitution and
    // invokeLookup, then swaps halves so the mixed value becomes the right half.
    for (round in 0 until 16) {
      state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[round]
      val substituted = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames)
      val mixed = invokeLookup(state, substituted)
      state.ArtificialStackFrames = state.a
      state.a = mixed
    }
    // The swap from the last round is undone before the final key xors.
    val left = state.ArtificialStackFrames
    state.ArtificialStackFrames = state.a
    state.a = left
    state.a = state.a xor roundKeys[16]
    state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[17]
    block[0] = (state.ArtificialStackFrames ushr 16).toChar()
    block[1] = state.ArtificialStackFrames.toChar()
    block[2] = (state.a ushr 16).toChar()
    block[3] = state.a.toChar()
    ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
    decoded[state.ICustomTabsCallback * 2] = block[0]
    decoded[state.ICustomTabsCallback * 2 + 1] = block[1]
    decoded[state.ICustomTabsCallback * 2 + 2] = block[2]
    decoded[state.ICustomTabsCallback * 2 + 3] = block[3]
    advanceBlock(state)
  }
  // Only the first length chars are kept, which drops padding from the last block; length above
  // twice the int count makes this throw.
  return String(decoded, 0, length)
}

private fun adjustInteger(input: Int): Int = unwrapInvocation {
  // The method is fetched by a numeric key, resolved by decoded name with one int parameter only
  // when that returns null, then invoked statically.
  var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
  if (method == null) {
    method = MediaBrowserCompat.CoroutineDebuggingKt(15, 597, 54782.toChar(), 1512481468, false,
        decodeEncodedString(0, 0, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
  }
  (method as Method).invoke(null, input) as Int
}

private fun invokeLookup(state: ICustomTabsServiceStub, substituted: Int): Int = unwrapInvocation {
  var method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
  if (method == null) {
    method = MediaBrowserCompat.CoroutineDebuggingKt(29, 1754, 0.toChar(), 240249545, false,
        decodeEncodedString(0, 5, 0),
        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
  }
  (method as Method).invoke(null, state, substituted, state, state) as Int
}

/**
 * Nothing else in decodeString's loop changes the pair position, so the loop ends only through
 * this call.
 */
private fun advanceBlock(state: ICustomTabsServiceStub) {
  unwrapInvocation {
    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
    if (method == null) {
      method = MediaBrowserCompat.CoroutineDebuggingKt(24, 914, 51742.toChar(), 1629930826, false,
          decodeEncodedString(0, 6, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
    }
    (method as Method).invoke(null, state, state)
  }
}
