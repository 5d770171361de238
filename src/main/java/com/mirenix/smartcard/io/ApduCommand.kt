/*
 * Encodes a command APDU in the ISO 7816-4 layout. The header CLA INS P1 P2 comes first. If data
 * is present, Lc and the data follow. If le is positive, Le comes last. Every value is written
 * into one byte list when the object is built, and toByteArray returns a copy of that list.
 */
package com.mirenix.smartcard.io

class ApduCommand(cla: Int, ins: Int, p1: Int, p2: Int, le: Int, data: ByteArray? = null) {
    private val buffer = mutableListOf<Byte>()

    init {
        addHeader(cla, ins, p1, p2)

        if (data == null || data.isEmpty()) {
            if (le > 0) {
                // An Le above 256 needs the extended form, so a zero byte marks it before the
                // two-byte Le. For example, le=300 gives 00 01 2C.
                if (le > 256) {
                    addZeroByte()
                }

                addLe(le, false)
            }
        } else {
            // The extended form is used when the data or Le does not fit in one byte. It then
            // writes a zero byte followed by a two-byte Lc. For example, 300 bytes of data give 00
            // 01 2C.
            val extendedLength: Boolean =
                data.size > 255 || le > 256
            if (extendedLength) {
                addZeroByte()
            }

            addLength(data.size, extendedLength)
            addData(data)

            if (le > 0) {
                addLe(le, extendedLength)
            }
        }
    }

    private fun addZeroByte() {
        buffer.add(0x00)
    }

    private fun addData(data: ByteArray) {
        buffer.addAll(data.asIterable())
    }

    private fun addLength(length: Int, extendedLength: Boolean) {
        if (length >= 256 || extendedLength) {
            buffer.add((length shr 8).toByte())
        }

        buffer.add(length.toByte())
    }

    private fun addHeader(cla: Int, ins: Int, p1: Int, p2: Int) {
        buffer.add(cla.toByte())
        buffer.add(ins.toByte())
        buffer.add(p1.toByte())
        buffer.add(p2.toByte())
    }

    fun toByteArray(): ByteArray {
        return buffer.toByteArray()
    }

    private fun addLe(le: Int, extendedLength: Boolean) {
        if(le >= 256 || extendedLength) {
            // A short Le of 256 is encoded as the single byte 00. In the extended form, 256
            // becomes 01 00.
            if (le == 256 && !extendedLength) {
                buffer.add(0)
            } else if (le < 65536) {
                buffer.add((le shr 8).toByte())
                buffer.add(le.toByte())
            } else if (le == 65536) {
                buffer.add(0)
                buffer.add(0)
            }
        } else {
            buffer.add(le.toByte())
        }
    }
}
