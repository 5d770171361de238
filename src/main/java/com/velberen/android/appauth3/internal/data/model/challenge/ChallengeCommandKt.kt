/*
 * Builds a fixed five-entry integer table once, when the file's class loads, and returns it
 * through tableArray, which calls invokeTable and then currentTable. Each lookup recomputes the
 * file-private state counter from tableIndex, but that arithmetic never changes the returned
 * array. The key, offset and salt arguments have no effect on the result.
 */
@file:JvmName("ChallengeCommandKt")

package com.velberen.android.appauth3.internal.data.model.challenge

// Control-flow counters updated on every call
private var tableIndex: Int = 0
private var state: Int = 1
/**
 * Trace: seed is 94 - 47 = 47, which is odd, so the else branch runs. It sets indices 2 and 3 to
 * 54 and 86, then index 4 to 109. The step of 119 is odd, so nothing is thrown and the table is
 * [17, 33, 54, 86, 109].
 */
private val table: IntArray = run {
        val tmp = IntArray(5)
        tmp[0] = 17
        tmp[1] = 33
        val seed = (47 shl 1) - 47
        state = seed % 128
        val last: Int
        if (seed % 2 == 0) {
            tmp[5] = 116
            tmp[4] = 112
            last = 6
        } else {
            tmp[2] = 54
            tmp[3] = 86
            last = 109
        }
        tmp[4] = last
        val step = 0 - -120 - 1
        state = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        tmp
    }

fun invokeTable(os: Array<out Any?>, key: Int, offset: Int, salt: Int): Any = currentTable(os)

private fun currentTable(os: Array<out Any?>): IntArray {
        val result = table
        val start = tableIndex
        // This simplifies to start + 89, so with tableIndex at 0 the step is 89, which is odd, and
        // no exception is thrown.
        val step = -2 - (start + 90).inv()
        state = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        // mixed plus carry equals start + 29, which is what the next line computes, so state ends
        // as 29 when tableIndex is 0.
        val mixed = (start and 0x1d.inv()) or (start.inv() and 0x1d)
        val carry = -(-((start and 0x1d) shl 1))
        state = (((mixed or carry) shl 1) - (carry xor mixed)) % 128
        return result
    }

/**
 * The cast holds because currentTable returns the shared IntArray itself.
 */
fun tableArray(): IntArray = invokeTable(arrayOf(), -421770036, 421770036, System.currentTimeMillis().toInt()) as IntArray
