/*
 * Describes one antenna position in millimetres, with inch values derived in the constructor. Only
 * the two millimetre ints cross a Parcel, so inches are recomputed on the receiving side.
 */
package com.mirenix.model

import android.os.Parcel
import android.os.Parcelable
import app.nfc.parcel.NfcAntennaCreator

class NfcAntenna(locationXmm: Int, locationYmm: Int) : Parcelable {
    val xMm: Int = locationXmm
    val yMm: Int = locationYmm
    // 0.03937 converts millimetres to inches
    val xInches: Float = (locationXmm * 0.03937).toFloat()
    val yInches: Float = (locationYmm * 0.03937).toFloat()

    /**
     * Reads x before y, the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(xMm)
        dest.writeInt(yMm)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "NfcAntenna Xmm: ${xMm}, Ymm: ${yMm}, Xin: $xInches, Yin: $yInches"
    }

    override fun hashCode(): Int {
        val prime = 31
        var result = 1
        result = prime * result + this.xMm
        result = prime * result + this.yMm
        // Adding a Float promotes the sum, then toInt truncates; for x=10, y=20: 41, 1291, 40021
        // (adds 0.3937), 1240651 (adds 0.7874).
        result = (prime * result + this.xInches).toInt()
        result = (prime * result + this.yInches).toInt()
        return result
    }

    /**
     * Only the millimetre values are compared; the inch values derive from them, so equal objects
     * also hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (javaClass != other.javaClass) return false
        other as NfcAntenna
        if (xMm != other.xMm) {
            return false
        } else if (yMm != other.yMm) {
            return false
        }
        return true
    }

    companion object {
        @JvmField
        val CREATOR = NfcAntennaCreator()
    }
}
