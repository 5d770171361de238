package com.velberen.android.identity.challenge.analytics

import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import java.lang.reflect.Method
import support.CipherBlock
import support.MethodRegistry

object AnalyticConstants {
    private var counter = 0
    private var parity = 0

    object Challenge {
        private var seed = 1
        private var state = 0

        init {
            val current = seed
            val masked = current and 0x2b
            val next = masked + ((current xor 0x2b) or masked)
            state = next % 128
            val parity = next % 2
        }

        object Page {
            // Key schedule for decrypting the page name; filled by initKeys()
            private var keySchedule: IntArray? = null
            private val nameBytes = byteArrayOf()
            private val nameSeed = 241
            private var cipherCounter = 0
            private var cipherParity = 1
            private var state = 0
            private var seed = 1
            private val page: IdentityAnalytic.Page

            init {
                initKeys()
                val length = 8 - (KeyEvent.getMaxKeyCode() shr 16)
                val data = intArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(length, data, out)
                val name = (out[0] as String).intern()
                page = IdentityAnalytic.Page(name)
                val next = seed + 77
                state = next % 128
                val parity = next % 2
            }

            @JvmStatic
            fun page(): IdentityAnalytic.Page {
                val zero = 2 % 2
                var current = seed
                val next = current + 65
                state = next % 128
                val result: IdentityAnalytic.Page
                if (next % 2 != 0) {
                    result = page
                    val trap = 94 / 0
                } else {
                    result = page
                }
                current += 89
                state = current % 128
                val parity = current % 2
                return result
            }

            // Decrypts data two ints per block with the key schedule and puts the first length chars into out[0]
            private fun decode(length: Int, data: IntArray, out: Array<Any?>) {
                val zero = 2 % 2
                val block = CipherBlock()
                val chunk = CharArray(4)
                val chars = CharArray(data.size * 2)
                var sizingKeys = keySchedule
                if (sizingKeys != null) {
                    val next = cipherParity + 83
                    cipherCounter = next % 128
                    val parity = next % 2
                    val count = sizingKeys.size
                    val transformed = IntArray(count)
                    for (index in 0 until count) {
                        val key = sizingKeys[index]
                        val value: Int = try {
                            var method = MethodRegistry.cached(428034377)
                            if (method == null) {
                                method = MethodRegistry.resolve(
                                    24 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                    (6427 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                                    (Process.myPid() shr 22) + 198, -1945749572, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[index] = value
                    }
                    sizingKeys = transformed
                }
                val keyCount = sizingKeys!!.size
                val keys = IntArray(keyCount)
                var source = keySchedule
                if (source != null) {
                    val next = cipherCounter + 93
                    cipherParity = next % 128
                    val parity = next % 2
                    val count = source.size
                    val transformed = IntArray(count)
                    for (index in 0 until count) {
                        val key = source[index]
                        val value: Int = try {
                            var method = MethodRegistry.cached(428034377)
                            if (method == null) {
                                method = MethodRegistry.resolve(
                                    24 - TextUtils.indexOf("", "", 0, 0),
                                    (Process.getGidForName("") + 6428).toChar(),
                                    198 - TextUtils.getOffsetBefore("", 0), -1945749572, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[index] = value
                    }
                    source = transformed
                }
                System.arraycopy(source, 0, keys, 0, keyCount)
                block.index = 0
                while (block.index < data.size) {
                    chunk[0] = (data[block.index] shr 16).toChar()
                    chunk[1] = data[block.index].toChar()
                    chunk[2] = (data[block.index + 1] shr 16).toChar()
                    chunk[3] = data[block.index + 1].toChar()
                    block.left = (chunk[0].code shl 16) + chunk[1].code
                    block.right = (chunk[2].code shl 16) + chunk[3].code
                    CipherBlock.permuteKeys(keys)
                    var round = 0
                    while (round < 16) {
                        val tick = cipherCounter + 9
                        cipherParity = tick % 128
                        if (tick % 2 == 0) {
                            block.left = block.left xor keys[round]
                            val input = CipherBlock.roundValue(block.left)
                            val mixed: Int = try {
                                var method = MethodRegistry.cached(-1342132339)
                                if (method == null) {
                                    method = MethodRegistry.resolve(
                                        ExpandableListView.getPackedPositionType(0L) + 26,
                                        AndroidCharacter.getMirror('0') - 48,
                                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 470,
                                        629526904, false, decodeName(0, 0, 0),
                                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, block, input, block, block) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            block.left = block.right
                            block.right = mixed
                            round += 121
                        } else {
                            block.left = block.left xor keys[round]
                            val input = CipherBlock.roundValue(block.left)
                            val mixed: Int = try {
                                var method = MethodRegistry.cached(-1342132339)
                                if (method == null) {
                                    method = MethodRegistry.resolve(
                                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 26,
                                        (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                                        471 - SystemClock.uptimeMillis().compareTo(0L),
                                        629526904, false, decodeName(0, 0, 0),
                                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, block, input, block, block) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            block.left = block.right
                            block.right = mixed
                            round++
                        }
                    }
                    val swap = block.left
                    block.left = block.right
                    block.right = swap
                    block.right = block.right xor keys[16]
                    block.left = block.left xor keys[17]
                    chunk[0] = (block.left ushr 16).toChar()
                    chunk[1] = block.left.toChar()
                    chunk[2] = (block.right ushr 16).toChar()
                    chunk[3] = block.right.toChar()
                    CipherBlock.permuteKeys(keys)
                    chars[block.index * 2] = chunk[0]
                    chars[block.index * 2 + 1] = chunk[1]
                    chars[block.index * 2 + 2] = chunk[2]
                    chars[block.index * 2 + 3] = chunk[3]
                    try {
                        var method = MethodRegistry.cached(-225483324)
                        if (method == null) {
                            method = MethodRegistry.resolve(
                                26 - (Process.myTid() shr 22),
                                (ExpandableListView.getPackedPositionGroup(0L) + 10525).toChar(),
                                1872 - (Process.myTid() shr 22),
                                1728715569, false, decodeName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, block, block)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(chars, 0, length)
            }

            internal fun initKeys() {
                keySchedule = intArrayOf()
            }

            private fun decodeName(count: Int, offset: Byte, base: Int): String {
                val source: ByteArray? = nameBytes
                val size = count * 4 + 1
                var index = offset * 3 + 4
                var value = 67 - base
                val result = ByteArray(size)
                var position: Int
                if (source == null) {
                    val next = index + 1
                    position = 0
                    value = -index + size
                    index = next
                } else {
                    position = 0
                }
                while (true) {
                    result[position] = value.toByte()
                    if (++position == size) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    val delta = source!![index]
                    index++
                    value = -delta + value
                }
            }
        }
    }

    object ChallengeResultTag {
        private var seed = 0
        private var state = 1

        init {
            val current = seed
            val next = (current and 0x70) + (current or 0x70) - 1
            state = next % 128
            val parity = next % 2
        }

        object Page {
            private var shortKey = 0
            private var shortTable: ShortArray? = null
            private var byteTable: ByteArray? = null
            private var charTable: CharArray? = null
            private var byteKey = 0
            private var charKey = 0
            private val nameBytes = byteArrayOf()
            private var cipherCounter = 0
            private var cipherParity = 0
            private var seed = 0
            private var state = 0
            private lateinit var firstPage: IdentityAnalytic.Page
            private lateinit var secondPage: IdentityAnalytic.Page
            private lateinit var thirdPage: IdentityAnalytic.Page
            private lateinit var fourthPage: IdentityAnalytic.Page
            private lateinit var fifthPage: IdentityAnalytic.Page
            private lateinit var sixthPage: IdentityAnalytic.Page
            private lateinit var seventhPage: IdentityAnalytic.Page
            private lateinit var eighthPage: IdentityAnalytic.Page
            private lateinit var ninthPage: IdentityAnalytic.Page
            private lateinit var tenthPage: IdentityAnalytic.Page
            private lateinit var eleventhPage: IdentityAnalytic.Page
            private lateinit var twelfthPage: IdentityAnalytic.Page
        }
    }
}
