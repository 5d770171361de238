/*
 * Converts an update-contacts payload to and from JSON text. Parsing reads an identifier string
 * and an array, and hands each array element to PhoneNumberJsonAdapter.deserialize. Serializing
 * writes the identifier plus an array built from PhoneNumberJsonAdapter.serialize results, then
 * returns toPrettyString of the object. No JSON key is written as a literal: each comes from
 * decodeString, which fills a one-slot array that the caller casts to String and interns.
 * decodeString loops over a buffer from Permuter and, on every character, fetches two methods
 * through MethodLoader; unpackString builds the name strings those loads pass in.
 */
package com.velberen.android.identity.fixup.autolinking.network.contacts

import android.graphics.drawable.Drawable
import android.os.Process
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneNumber
import com.velberen.android.identity.fixup.autolinking.network.toPrettyString
import com.velberen.android.identity.networking.internal.JsonAdapter

import java.lang.reflect.Method

import runtime.MethodLoader
import runtime.Permuter

import org.json.JSONArray
import org.json.JSONObject

internal class UpdateContactsRequestJsonAdapter(private val phoneNumberAdapter: PhoneNumberJsonAdapter) : JsonAdapter<UpdateContactsRequestPayload> {
    /**
     * Both interface methods only delegate, so all parse and serialize rules live in the private
     * helpers below.
     */
    override fun fromJson(json: String): UpdateContactsRequestPayload = parseRequest(json)
    override fun toJson(value: UpdateContactsRequestPayload): String = serializeRequest(value)
    private fun parseRequest(json: String): UpdateContactsRequestPayload {
        // JSONObject throws on malformed text, and getString or getJSONArray throw when a key is
        // absent, so a bad request fails with an exception instead of a partial payload.
        val obj = JSONObject(json)
        // decodeString reports its result by writing slot 0 of this array, which is then cast to
        // String.
        val identifierKey = arrayOfNulls<Any>(1)
        decodeString(ViewConfiguration.getTouchSlop() shr 8, charArrayOf(), identifierKey)
        val identifier = obj.getString((identifierKey[0] as String).intern())
        val numbersKey = arrayOfNulls<Any>(1)
        decodeString(View.MeasureSpec.getMode(0), charArrayOf(), numbersKey)
        val numbersArray = obj.getJSONArray((numbersKey[0] as String).intern())
        val phoneNumbers = ArrayList<PhoneNumber>()
        // Elements are handled in index order, so the list keeps the array's order; an empty array
        // gives an empty list.
        for (index in 0 until numbersArray.length()) {
            val jsonString = numbersArray.get(index).toString()
            val phoneNumber = PhoneNumberJsonAdapter.deserialize(jsonString)
            phoneNumbers.add(phoneNumber)
        }
        return UpdateContactsRequestPayload(identifier, phoneNumbers.toList())
    }
    private fun serializeRequest(payload: UpdateContactsRequestPayload): String {
        val obj = JSONObject()
        val identifierKey = arrayOfNulls<Any>(1)
        decodeString(View.MeasureSpec.getMode(0), charArrayOf(), identifierKey)
        obj.put((identifierKey[0] as String).intern(), payload.identifier)
        val contactsArray = JSONArray()
        for (number in payload.phoneNumbers) {
            val jsonObject = PhoneNumberJsonAdapter.serialize(number)
            // serialize yields text, which is parsed back into a JSONObject so the array nests
            // objects instead of quoted strings.
            val numberObj = JSONObject(jsonObject)
            contactsArray.put(numberObj)
        }
        val contactsKey = arrayOfNulls<Any>(1)
        decodeString(ViewConfiguration.getScrollBarSize() shr 8, charArrayOf(), contactsKey)
        obj.put((contactsKey[0] as String).intern(), contactsArray)
        return obj.toPrettyString()
    }
    companion object {
        /**
         * Deltas that unpackString adds one after another to build each output byte.
         */
        private val unpackTable: ByteArray = byteArrayOf()
        private val unpackBase = 77
        /**
         * Masked before reaching Permuter and passed unmasked to the per-character method; nothing
         * shown here assigns it.
         */
        private var decodeSeed: Long = 2820751111564757798L
        private var decodeCounter: Int = 0
        private var loopCounter: Int = 1

        // Decodes an obfuscated string and stores the result in out[0].
        private fun decodeString(length: Int, chars: CharArray, out: Array<Any?>) {
            val state = Permuter()
            // The buffer's first four chars act as a key: each later char at position p is xored
            // with buffer[p % 4], so position 9 uses buffer[1].
            val buffer = Permuter.permute(decodeSeed xor -0x2815A0CF8937602L, chars, length)
            state.position = 4
            // Position is set only here, so the loop ends only once the advance method invoked
            // below moves state.position to buffer.size.
            while (state.position < buffer.size) {
                state.offset = state.position - 4
                val target = state.position
                val mixed = (buffer[state.position].code xor buffer[state.position % 4].code).toLong()
                val offsetValue = state.offset.toLong()
                val seed = decodeSeed
                val decoded = try {
                    // A cached method from findMethod is used when present; otherwise it is loaded
                    // with computed arguments, then invoked statically with three longs.
                    val charMethod = MethodLoader.findMethod(-2017583314) ?: run {
                        val slot = 25 + (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val index = 1833 - Process.getGidForName("")
                        val tag = (38002 - View.MeasureSpec.getMode(0)).toChar()
                        val nameBase = unpackBase and 3
                        val nameStart = (nameBase - 1).toByte()
                        val nameCount = nameStart.toInt()
                        MethodLoader.loadMethod(slot, index, tag, 1668763518, false,
                                unpackString(nameBase, nameStart, nameCount), arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!
                        ))
                    }
                    (charMethod as Method).invoke(null, mixed, offsetValue, seed) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures, so rethrowing the cause hands the invoked
                    // method's own exception to the caller.
                    throw e.cause ?: e
                }
                // Only indices from 4 up are overwritten, so the four key chars stay intact for
                // every later xor.
                buffer[target] = decoded
                try {
                    val advanceMethod = MethodLoader.findMethod(1673083216) ?: run {
                        val slot = 31 + Drawable.resolveOpacity(0, 0)
                        val index = 436 + View.getDefaultSize(0, 0)
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val tag = (31774 + packedPosition.compareTo(0L)).toChar()
                        val nameBase = 0
                        val nameCount = 0
                        MethodLoader.loadMethod(slot, index, tag, -2022676224, false,
                                unpackString(nameBase, nameBase.toByte(), nameCount), arrayOf<Class<*>>(
                                Any::class.java,
                                Any::class.java
                        ))
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                loopCounter = (decodeCounter + 35) % 128
            }
            // The four key chars are dropped; a buffer of exactly four chars yields an empty
            // string.
            out[0] = String(buffer, 4, buffer.size - 4)
            decodeCounter = (loopCounter + 27) % 128
        }
        /**
         * Builds a string from a running byte value that starts at base * 2 + 118 and grows by
         * table deltas read from index start * 2 + 4.
         */
        private fun unpackString(base: Int, start: Byte, count: Int): String {
            val scaled = count * 3
            var readIndex = start * 2 + 4
            val table = unpackTable
            var value = base * 2 + 118
            // With count 0 the buffer holds one byte.
            val buffer = ByteArray(1 - scaled)
            val last = 0 - scaled
            var writeIndex: Int
            if (table == null) {
                value = readIndex + last
                readIndex++
                writeIndex = 0
            } else {
                writeIndex = 0
            }
            while (true) {
                buffer[writeIndex] = value.toByte()
                val next = writeIndex + 1
                // The loop returns right after writing index last; for count 0, last is 0, so one
                // byte is written and the table is never read.
                if (writeIndex == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(buffer.size) { (buffer[it].toInt() and 0xff).toChar() })
                }
                // Each later byte is the previous value plus the next table delta.
                value += table[readIndex]
                readIndex++
                writeIndex = next
            }
        }
    }
}
