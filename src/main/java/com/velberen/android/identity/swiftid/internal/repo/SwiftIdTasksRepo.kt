/*
 * Declares a task repository that loads and syncs tasks, streams State snapshots through a Flow
 * and handles single tasks. State is a value holder whose equals and hashCode both combine
 * revision, task list and label. Its toString builds its text from three prefix strings produced
 * by decode, a pairwise 16-round char cipher. Decode gets its two round steps and its cursor
 * advance as reflective Method objects, with names built by methodName.
 */
package com.velberen.android.identity.swiftid.internal.repo

import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.swiftid.internal.data.SwiftIdTask
import java.lang.reflect.Method
import kotlinx.coroutines.flow.Flow
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat

interface SwiftIdTasksRepo {

    fun loadTasks(): Any?

    fun syncTasks(): Any?

    fun observeState(): Flow<State>

    /**
     * The default ignores the task and returns whatever loadTasks() returns, so implementations
     * must override it to act on the task.
     */
    suspend fun handleTask(task: SwiftIdTask): Any? = loadTasks()

    /**
     * Label is a public mutable field, and changing it changes hashCode, so a State must not be
     * mutated while it sits in a hash-based set or map.
     */
    data class State (
        val revision: Int = 0,
        val tasks: List<SwiftIdTask> = emptyList(),
        @JvmField var label: String? = null
    ) {

        override fun hashCode(): Int {
            val revisionHash = revision.hashCode()
            val tasksHash = tasks.hashCode()
            // Uses the null-safe hashCode, so a null label adds 0. For example, revision 1, an
            // empty list (hash 1) and a null label give 0 + 31 * (1 + 31 * 1) = 992.
            return label.hashCode() + 31 * (tasksHash + 31 * revisionHash)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is State)
                return false

            // The same three fields as hashCode are compared, so equal states always hash alike;
            // tasks compare element by element.
            return if (revision != other.revision) {
                false
            } else if (tasks != other.tasks) {
                false
            } else label == other.label
        }

        // Each of the three decode calls fills a one-slot array with a prefix string, which is
        // interned and then followed by the matching field value. Each length argument is a base
        // count adjusted by a platform configuration value shifted right.
        override fun toString(): String {
            val revisionPart = arrayOfNulls<Any>(1)
            decode((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 25, charArrayOf(), revisionPart)
            val builder = StringBuilder((revisionPart[0] as String).intern()).append(revision)
            val tasksPart = arrayOfNulls<Any>(1)
            decode(8 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf(), tasksPart)
            builder.append((tasksPart[0] as String).intern()).append(tasks)
            val labelPart = arrayOfNulls<Any>(1)
            decode(25 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf(), labelPart)
            return builder.append((labelPart[0] as String).intern()).append(label).append(')').toString()
        }

        companion object {
            private const val nameSeed = 134

            private val nameBytes = byteArrayOf()

            /**
             * Before use, the mix keys are XORed with a 64-bit constant and truncated to Int and
             * then to Char, so only the low 16 bits of that result matter.
             */
            private const val lowerMixKey = '\u7746'
            private const val lowerRoundKey = '\uf8c1'
            private const val upperMixKey = '\u1eee'
            private const val upperRoundKey = '\u6b9a'

            // Deciphers the chars pairwise in 16 rounds; the round steps are looked up reflectively.
            private fun decode(length: Int, data: CharArray, out: Array<Any?>) {
                // The cursor's field a is the read and write index into data and decoded. It
                // changes only through the reflective advance call.
                val cursor = ICustomTabsCallbackStubProxy()
                val decoded = CharArray(data.size)
                cursor.a = 0
                val block = CharArray(2)
                // Data is read two chars at a time, so it must have an even length or
                // data[cursor.a + 1] throws.
                while (cursor.a < data.size) {
                    block[0] = data[cursor.a]
                    block[1] = data[cursor.a + 1]
                    // Sum is a plain Int that drops by 40503 each round: 58224, then 17721, then
                    // -22782, and so on. It never wraps to 16 bits.
                    var sum = 58224
                    var round = 0
                    try {
                        while (round < 16) {
                            val high = block[1]
                            val low = block[0]
                            // The mix for the high char comes from the current low char: (low +
                            // sum) xor ((low shl 4) + key), plus low ushr 5 as a separate
                            // argument.
                            val upperMix = (low.code + sum) xor
                                    ((low.code shl 4) + (upperMixKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                            val upperShift = low.code ushr 5
                            var upperStep = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                            if (upperStep == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                upperStep = MediaBrowserCompat.CoroutineDebuggingKt(
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 35,
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 695,
                                    AndroidCharacter.getMirror('0') + 10480,
                                    436327759,
                                    false,
                                    methodName(0, 0, 1),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                                )
                            }
                            // The method is invoked with a null receiver, so it must be static. It
                            // takes four Ints and returns a Char, which replaces the high half
                            // before the low half is processed.
                            val newHigh = (upperStep as Method).invoke(null, high.code, upperMix, upperShift, upperRoundKey.code) as Char
                            block[1] = newHigh

                            val current = block[0]
                            // The low half is mixed from the freshly updated high char, not the
                            // old one, so the two updates must stay in this order.
                            val lowerMix = (newHigh.code + sum) xor
                                    ((newHigh.code shl 4) + (lowerMixKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                            val lowerShift = newHigh.code ushr 5
                            var lowerStep = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                            if (lowerStep == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                lowerStep = MediaBrowserCompat.CoroutineDebuggingKt(
                                    36 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                    TextUtils.indexOf("", '0') + 696,
                                    (10528 - KeyEvent.normalizeMetaState(0)).toChar(),
                                    436327759,
                                    false,
                                    methodName(0, 0, 1),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                                )
                            }
                            block[0] = (lowerStep as Method).invoke(null, current.code, lowerMix, lowerShift, lowerRoundKey.code) as Char
                            sum -= 40503
                            round++
                        }
                        decoded[cursor.a] = block[0]
                        decoded[cursor.a + 1] = block[1]
                        // The loop ends only if this call moves cursor.a forward, because nothing
                        // else in the loop changes it.
                        var advance = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                        if (advance == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            advance = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 25,
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 1809,
                                TextUtils.getOffsetAfter("", 0).toChar(),
                                -301187311,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        // Reflective calls wrap thrown exceptions, so the cause is rethrown when
                        // it exists, to surface the original error.
                        throw e.cause ?: e
                    }
                }
                // Length must not exceed data.size, or the String constructor throws.
                out[0] = String(decoded, 0, length)
            }

            /**
             * Builds count * 4 + 1 bytes, starting at 99 - seed and adding successive nameBytes
             * entries. For example, with count 0 the loop returns at once a one-char string with
             * code 99 - seed, which is 98 for seed 1.
             */
            private fun methodName(offset: Int, count: Short, seed: Byte): String {
                var index = 4 - offset * 4
                val source = nameBytes
                val last = count * 4
                var value = 99 - seed
                val bytes = ByteArray(last + 1)
                var position = 0

                if (source == null) {
                    index++
                    value = last + value
                }

                while (true) {
                    bytes[position] = value.toByte()

                    // ISO_8859_1 maps each byte to one char, so the name has exactly last + 1
                    // chars.
                    if (position == last) return String(bytes, Charsets.ISO_8859_1)

                    position++
                    value += source[index]
                    index++
                }
            }
        }
    }
}
