/*
 * Holds a copy of a response APDU. The last two bytes are SW1 and SW2, and everything before them
 * is the response data.
 */
package com.mirenix.smartcard.io

import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable

class ApduResponse(apdu: ByteArray) : Serializable {
    private var apdu: ByteArray = apdu.copyOf()

    fun getData(): ByteArray {
        // The response must hold at least two bytes. If it is shorter, this and the status getters
        // throw.
        return apdu.copyOfRange(0, apdu.size - 2)
    }

    override fun equals(other: Any?): Boolean {
        // Two responses are equal when their byte contents match, and hashCode uses the same
        // contents.
        return super.equals(other) ||
                (other is ApduResponse && apdu.contentEquals(other.apdu))
    }

    fun getSw(): Int {
        // For example, SW1 0x90 and SW2 0x00 give 0x9000, which isSuccess accepts.
        return (getSw1() shl 8) or getSw2()
    }

    private fun getSw2(): Int {
        return apdu[apdu.size - 1].toInt() and 0xff
    }

    private fun getSw1(): Int {
        return apdu[apdu.size - 2].toInt() and 0xff
    }

    val isSuccess: Boolean
        get() = getSw() == 0x9000

    override fun toString(): String {
        return ("APDUResponse: (${apdu.size}) bytes, SW=${getSw().toString(16)}")
    }

    override fun hashCode(): Int {
        return apdu.contentHashCode()
    }

    @Throws(ClassNotFoundException::class, IOException::class)
    private fun readObject(input: ObjectInputStream) {
        // Replaces the byte array with the one read from the stream.
        apdu = input.readUnshared() as ByteArray
    }

    companion object {
        private const val serialVersionUID = 4673731484245429741L
    }
}
