package com.velberen.credittracker.shared.util

import android.content.SharedPreferences
import com.velberen.credittracker.improve.simulator.data.SimulatorModifier
import kotlin.jvm.JvmStatic

object SharedPreferenceUtils {
    private var primaryProperties: SharedPreferenceProperties? = null
    private var primaryEncryptedPreference: EncryptedPreference? = null
    private var secondaryProperties: SharedPreferenceProperties? = null
    private var charBuffer: CharArray? = null
    private var secondaryEncryptedPreference: EncryptedPreference? = null
    private val encodedData = byteArrayOf()
    private var cursor: Int = 0
    private var counter: Int = 0
    private val cachedString: String

    // Builds a string by subtracting successive bytes of encodedData from a running value.
    private fun decodeString(offset: Int, count: Short, accum: Byte): String {
        var value = 117 - offset * 52
        var index = 4 - accum * 3
        val source = encodedData
        val length = 1 - count * 3
        val result = ByteArray(length)
        var delta: Int
        var written: Int
        if (source == null) {
            delta = index
            written = 0
        } else {
            written = 1
            result[0] = value.toByte()
            if (written == length) {
                return String(result, Charsets.ISO_8859_1)
            }
            delta = source[index].toInt()
        }
        while (true) {
            index++
            value += -delta
            result[written++] = value.toByte()
            if (written == length) {
                break
            }
            delta = source[index].toInt()
        }
        return String(result, Charsets.ISO_8859_1)
    }

    @JvmStatic
    fun getIntValue(id: Int): Int =
        dispatch(arrayOf(id), 416375186, -416375186, id) as Int

    @JvmStatic
    fun putStringProxy(value: String) {
        dispatch(arrayOf(value), -1340327229, 1340327239, System.currentTimeMillis().toInt())
    }

    @JvmStatic
    fun setString(value: String) {
        dispatch(arrayOf(value), -614785033, 614785039, System.currentTimeMillis().toInt())
    }

    @JvmStatic
    fun setModifiers(value: List<SimulatorModifier>) {
        dispatch(arrayOf(value), -676696723, 676696726, System.currentTimeMillis().toInt())
    }

    @JvmStatic
    fun clearAll() {
        dispatch(arrayOf(), 1739031289, -1739031287, System.currentTimeMillis().toInt())
    }

    private fun copyValue(source: android.content.SharedPreferences, target: android.content.SharedPreferences, srcName: String, value: Any?): Unit =
        dispatch(arrayOf(source, target, srcName, value), -657195416, 657195430, System.currentTimeMillis().toInt()) as Unit

    @JvmStatic
    fun hasDefaultKey(): Boolean =
        dispatch(arrayOf(), 637504447, -637504446, System.currentTimeMillis().toInt()) as Boolean
    @JvmStatic
    fun isEnabled(): Boolean =
        dispatch(arrayOf(), -467853043, 467853056, System.currentTimeMillis().toInt()) as Boolean
    @JvmStatic
    fun hasSearch(): Boolean =
        dispatch(arrayOf(), 1830041785, -1830041781, System.currentTimeMillis().toInt()) as Boolean


    @JvmStatic
    fun readItem(): String =
        dispatch(arrayOf(), 1106945603, -1106945598, System.currentTimeMillis().toInt()) as String

    @JvmStatic
    fun readCustomAction(): String =
        dispatch(arrayOf(), -770128686, 770128695, System.currentTimeMillis().toInt()) as String


    @JvmStatic
    fun readString(): String =
        dispatch(arrayOf(), 972949724, -972949716, System.currentTimeMillis().toInt()) as String

    @JvmStatic
    fun readName(): String =
        dispatch(arrayOf(), 865881265, -865881254, System.currentTimeMillis().toInt()) as String

    @JvmStatic
    fun resetAll() {
        dispatch(arrayOf(), 208787423, -208787411, System.currentTimeMillis().toInt())
    }

    @JvmStatic
    fun clearStore() {
        dispatch(arrayOf(), 1355622751, -1355622736, System.currentTimeMillis().toInt())
    }

    @JvmStatic
    fun clearCache() {
        dispatch(arrayOf(), -2115509268, 2115509275, System.currentTimeMillis().toInt())
    }

    @JvmStatic
    fun migrateEntryRaw(s: android.content.SharedPreferences, t: android.content.SharedPreferences, k: String, v: Any?): Unit =
        dispatch(arrayOf(s, t, k, v), -1646650953, 1646650970, System.currentTimeMillis().toInt()) as Unit

    @JvmStatic
    fun migrateKeys(keys: Array<String>, s: android.content.SharedPreferences, t: android.content.SharedPreferences, k: String): Set<*> {
        val first = counter + 115
        cursor = first % 128
        val result = migrateSet(keys, s, t, k)
        val second = cursor + 51
        counter = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    @JvmStatic
    fun migrateFunctionKeys(function: Function3<*, *, *, *>, k: String, s: android.content.SharedPreferences, t: android.content.SharedPreferences): Set<*> {
        val first = counter + 85
        cursor = first % 128
        if (first % 2 != 0) {
            migrateFunction(function, k, s, t)
            throw NullPointerException()
        }
        val result = migrateFunction(function, k, s, t)
        val second = counter + 71
        cursor = second % 128
        return result
    }

    @JvmStatic
    fun migrateFunctionRawKeys(function: Function3<*, *, *, *>, k: String, s: android.content.SharedPreferences, t: android.content.SharedPreferences): Set<*> {
        val first = counter + 41
        cursor = first % 128
        if (first % 2 != 0) {
            migrateFunctionRaw(function, k, s, t)
            throw NullPointerException()
        }
        val result = migrateFunctionRaw(function, k, s, t)
        val second = cursor + 87
        counter = second % 128
        return result
    }

    @JvmStatic
    fun migrateValue(k: String, s: android.content.SharedPreferences, t: android.content.SharedPreferences): Unit =
        dispatch(arrayOf(k, s, t), 517264998, -517264982, System.currentTimeMillis().toInt()) as Unit

    @JvmStatic
    fun migrateEntry(s: android.content.SharedPreferences, t: android.content.SharedPreferences, k: String, v: Any?): Unit {
        val first = counter + 121
        cursor = first % 128
        val args = arrayOf<Any?>(s, t, k, v)
        val time = System.currentTimeMillis().toInt()
        if (first % 2 != 0) {
            dispatch(args, -657195416, 657195430, time) as Unit
            throw NullPointerException()
        }
        return dispatch(args, -657195416, 657195430, time) as Unit
    }

    @JvmStatic
    fun migrateKey(k: String, s: android.content.SharedPreferences, t: android.content.SharedPreferences): Unit {
        counter = (cursor + 17) % 128
        val result = migrateKeyInternal(k, s, t)
        counter = (cursor + 5) % 128
        return result
    }
}
