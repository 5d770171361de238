package com.velberen.android.identity

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat

internal object FeatureRegistryLoader {
    
    private val encodedBytes: ByteArray = byteArrayOf()
    private val key: Int = 65
    private var stateA: Int = 0
    private var stateB: Int = 1
    private var counter: Int = 0
    private var pending: Int = 1
    private var table: IntArray = intArrayOf()
    
    // Supplies the feature registry as a single decrypted key/value entry.
    internal val featureRegistry: suspend () -> Map<String, String> = {
        val entryMod: Int = pending + 77
        counter = entryMod % 128
        val branchMod: Int = pending + 77
        counter = branchMod % 128
        val featureKey: String
        val featureValue: Any?
        if (branchMod % 2 != 0) {
            val keyLength: Int = 106 / AndroidCharacter.getMirror('C').code
            val keyHolder: Array<Any?> = arrayOfNulls<Any?>(1)
            decryptToArray(keyLength, intArrayOf(), keyHolder)
            featureKey = (keyHolder[0] as String).intern()
            val elapsedCpuTime: Long = android.os.Process.getElapsedCpuTime()
            val valueLength: Int = 31 shl elapsedCpuTime.compareTo(0L)
            val valueHolder: Array<Any?> = arrayOfNulls<Any?>(1)
            decryptToArray(valueLength, intArrayOf(), valueHolder)
            featureValue = valueHolder[0]
        } else {
            val keyLength: Int = 60 - AndroidCharacter.getMirror('0').code
            val keyHolder: Array<Any?> = arrayOfNulls<Any?>(1)
            decryptToArray(keyLength, intArrayOf(), keyHolder)
            featureKey = (keyHolder[0] as String).intern()
            val elapsedCpuTime: Long = android.os.Process.getElapsedCpuTime()
            val valueLength: Int = 17 - elapsedCpuTime.compareTo(0L)
            val valueHolder: Array<Any?> = arrayOfNulls<Any?>(1)
            decryptToArray(valueLength, intArrayOf(), valueHolder)
            featureValue = valueHolder[0]
        }
        mapOf(featureKey to (featureValue as String).intern())
    }
    
    // Decrypts pairs of packed ints into a string of literalLength chars stored in resultHolder[0].
    private fun decryptToArray(
        literalLength: Int,
        resultCache: IntArray,
        resultHolder: Array<Any?>
    ) {
        var errorRef: Throwable? = null
        try {
            val logicMod: Int = 2 % 2
            val __rt: ICustomTabsServiceStub = ICustomTabsServiceStub()
            val nibbles: CharArray = CharArray(4)
            val output: CharArray = CharArray(resultCache.size * 2)
            var currentStateRef: IntArray = table
            val snapshot0: IntArray = IntArray(currentStateRef.size)
            loop@ for (idx in snapshot0.indices) {
                val __mod1: Int = stateB + 79
                stateA = __mod1 % 128
                val tblSnapshot: Int = currentStateRef[idx]
                val resultVal: Int = try {
                    val args: Array<Any?> = arrayOf<Any?>(tblSnapshot)
                    var methodRef: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                    if (methodRef == null) {
                        val pid = 15 - View.resolveSize(0, 0)
                        val hdr = 597 - KeyEvent.normalizeMetaState(0)
                        val ch = (TextUtils.getCapsMode("", 0, 0) + 54782).toChar()
                        val fourIds = 1512481468
                        val b12 = (-1).toByte()
                        val b0 = (b12 + 1).toByte()
                        methodRef = MediaBrowserCompat.CoroutineDebuggingKt(
                            pid, hdr, ch, fourIds, false,
                            decodeName(b12.toShort(), b0.toShort(), b0.toInt()),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (methodRef as Method).invoke(null, *args) as Int
                } catch (t: Throwable) {
                    errorRef = t
                    break@loop
                }
                snapshot0[idx] = resultVal
            }
            if (errorRef != null) {
                throw errorRef.cause ?: errorRef
            }
            currentStateRef = snapshot0
            val mixingKey: IntArray = IntArray(currentStateRef.size)
            
            // The key table is mapped a second time; this pass supplies the working key.
            var snapshot: IntArray = table
            val __mod3: Int = stateA + 87
            stateB = __mod3 % 128
            val snapshot1: IntArray = IntArray(snapshot.size)
            second@ for (idx in snapshot1.indices) {
                val __mod4: Int = stateA + 89
                stateB = __mod4 % 128
                val tblSnapshot: Int = snapshot[idx]
                val resultVal: Int = try {
                    val args: Array<Any?> = arrayOf<Any?>(tblSnapshot)
                    var methodRef: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                    if (methodRef == null) {
                        val pid = 14 - android.os.Process.getGidForName("")
                        val hdr = TextUtils.indexOf("", "", 0, 0) + 597
                        val ch = (TextUtils.getCapsMode("", 0, 0) + 54782).toChar()
                        val fourIds = 1512481468
                        val b12 = (-1).toByte()
                        val b0 = (b12 + 1).toByte()
                        methodRef = MediaBrowserCompat.CoroutineDebuggingKt(
                            pid, hdr, ch, fourIds, false,
                            decodeName(b12.toShort(), b0.toShort(), b0.toInt()),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (methodRef as Method).invoke(null, *args) as Int
                } catch (t: Throwable) {
                    errorRef = t
                    break@second
                }
                snapshot1[idx] = resultVal
            }
            if (errorRef != null) {
                throw errorRef.cause ?: errorRef
            }
            snapshot = snapshot1
            System.arraycopy(snapshot, 0, mixingKey, 0, currentStateRef.size)
            
            // The position is advanced by the reflective call at the end of each block.
            __rt.ICustomTabsCallback = 0
            blocks@ while (__rt.ICustomTabsCallback < resultCache.size) {
                nibbles[0] = (resultCache[__rt.ICustomTabsCallback] shr 16).toChar()
                nibbles[1] = resultCache[__rt.ICustomTabsCallback].toChar()
                nibbles[2] = (resultCache[__rt.ICustomTabsCallback + 1] shr 16).toChar()
                nibbles[3] = resultCache[__rt.ICustomTabsCallback + 1].toChar()
                __rt.ArtificialStackFrames = (nibbles[0].code shl 16) + nibbles[1].code
                __rt.a = (nibbles[2].code shl 16) + nibbles[3].code
                ICustomTabsServiceStub.ICustomTabsCallback(mixingKey)
                var j: Int = 0
                while (j < 16) {
                    val __mod2: Int = stateA + 25
                    stateB = __mod2 % 128
                    __rt.ArtificialStackFrames = __rt.ArtificialStackFrames xor mixingKey[j]
                    val __key: Int = ICustomTabsServiceStub.ICustomTabsCallback(__rt.ArtificialStackFrames)
                    val mixed: Int = try {
                        val args: Array<Any?> =
                            arrayOfNulls<Any?>(4)
                        args[0] = __rt
                        args[1] = __key
                        args[2] = __rt
                        args[3] = __rt
                        var methodRef: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (methodRef == null) {
                            val pid = 29 + (android.os.Process.myPid() shr 22)
                            val elapsed: Long = SystemClock.uptimeMillis()
                            val hdr = 1755 - elapsed.compareTo(0L)
                            val ch = (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L))
                                .toChar()
                            val fourIds = 240249545
                            val b12 = (-1).toByte()
                            val b0 = (b12.toInt() and 5).toByte()
                            methodRef = MediaBrowserCompat.CoroutineDebuggingKt(
                                pid, hdr, ch, fourIds, false,
                                decodeName(b12.toShort(), b0.toShort(), (b0 - 5).toByte().toInt()),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Integer.TYPE,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (methodRef as Method).invoke(null, *args) as Int
                    } catch (t: Throwable) {
                        errorRef = t
                        break@blocks
                    }
                    __rt.ArtificialStackFrames = __rt.a
                    __rt.a = mixed
                    j++
                }
                
                val xorA: Int = __rt.ArtificialStackFrames
                __rt.ArtificialStackFrames = __rt.a
                __rt.a = xorA
                __rt.a = __rt.a xor mixingKey[16]
                __rt.ArtificialStackFrames = __rt.ArtificialStackFrames xor mixingKey[17]
                
                val toCipherA: Int = __rt.ArtificialStackFrames
                val toCipherB: Int = __rt.a
                
                nibbles[0] = (__rt.ArtificialStackFrames ushr 16).toChar()
                nibbles[1] = __rt.ArtificialStackFrames.toChar()
                nibbles[2] = (__rt.a ushr 16).toChar()
                nibbles[3] = __rt.a.toChar()
                
                ICustomTabsServiceStub.ICustomTabsCallback(mixingKey)
                output[__rt.ICustomTabsCallback * 2] = nibbles[0]
                output[__rt.ICustomTabsCallback * 2 + 1] = nibbles[1]
                output[__rt.ICustomTabsCallback * 2 + 2] = nibbles[2]
                output[__rt.ICustomTabsCallback * 2 + 3] = nibbles[3]
                
                try {
                    val args: Array<Any?> = arrayOfNulls<Any?>(2)
                    args[0] = __rt
                    args[1] = __rt
                    var methodRef: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (methodRef == null) {
                        val pid = 24 + Color.blue(0)
                        val hdr = 914 - (ViewConfiguration.getTapTimeout() shr 16)
                        val ch = (Color.blue(0) + 51742).toChar()
                        val fourIds = 1629930826
                        val b12 = (-1).toByte()
                        val b0 = (b12.toInt() and 6).toByte()
                        methodRef = MediaBrowserCompat.CoroutineDebuggingKt(
                            pid, hdr, ch, fourIds, false,
                            decodeName(b12.toShort(), b0.toShort(), 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (methodRef as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    errorRef = t
                    break@blocks
                }
            }
            if (errorRef != null) {
                throw errorRef.cause ?: errorRef
            }
            resultHolder[0] = String(output, 0, literalLength)
        } catch (thrown: Throwable) {
            throw thrown
        }
    }
    
    // Builds a lookup name from the embedded byte table.
    private fun decodeName(offset: Short, seed: Short, count: Int): String {
        var sourceIndex: Int = offset + 4
        val source: ByteArray = encodedBytes
        var value: Int = seed + 110
        val length: Int = count * 4 + 1
        val decoded: ByteArray = ByteArray(length)
        var position: Int = 0
        while (true) {
            val next: Int = position + 1
            decoded[position] = value.toByte()
            sourceIndex++
            if (next == length) {
                return java.lang.String(decoded, 0).toString()
            }
            val current: Byte = source[sourceIndex]
            position = next
            value = -current + value
        }
    }
}
