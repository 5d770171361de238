/*
 * Carries device size, foldable and NFC flags, and the antenna list across a Parcel. The parcel
 * constructor must read fields in exactly the order writeToParcel writes them: two ints, four flag
 * bytes, then the typed antenna list. Inch sizes are not parcelled; they are rebuilt from the
 * millimetre values.
 */
package com.mirenix.model

import android.os.Parcel
import android.os.Parcelable
import app.nfc.parcel.NfcDeviceInfoCreator

class NfcDeviceInfo(
    deviceWidth: Int,
    deviceHeight: Int,
    deviceFoldable: Boolean,
    nfcSupported: Boolean,
    nfcEnabled: Boolean,
    val hasValidDeviceAntennaInfo: Boolean,
    val nfcAntennas: List<NfcAntenna>
) : Parcelable {
    val deviceWidthMm: Int = deviceWidth
    val deviceHeightMm: Int = deviceHeight
    // 0.03937 converts millimetres to inches
    val deviceWidthIn: Float = if (deviceWidth > 0) (deviceWidth * 0.03937).toFloat() else 0.0F
    val deviceHeightIn: Float = if (deviceHeight > 0) (deviceHeight * 0.03937).toFloat() else 0.0F
    val isDeviceFoldable: Boolean = deviceFoldable
    val isNfcSupported: Boolean = nfcSupported
    val isNfcEnabled: Boolean = nfcEnabled

    /**
     * Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        mutableListOf<NfcAntenna>().apply {
            // readTypedList fills this fresh mutable list, using NfcAntenna.CREATOR for each
            // element.
            parcel.readTypedList(this, NfcAntenna.CREATOR)
        }
    )

    /**
     * Changing the order here without changing the parcel constructor would misread every field
     * after the change.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(deviceWidthMm)
        dest.writeInt(deviceHeightMm)
        dest.writeByte(if (isDeviceFoldable) 1 else 0)
        dest.writeByte(if (isNfcSupported) 1 else 0)
        dest.writeByte(if (isNfcEnabled) 1 else 0)
        dest.writeByte(if (hasValidDeviceAntennaInfo) 1 else 0)
        // Each antenna is written through its own writeToParcel, as its x and y millimetre ints.
        dest.writeTypedList(nfcAntennas)

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "NfcDeviceInfo deviceWidthMm: ${deviceWidthMm}, deviceHeightMm: ${deviceHeightMm}, " +
                "deviceWidthIn: ${deviceWidthIn}, " +
                "deviceHeightIn: ${deviceHeightIn}, isDeviceFoldable: $isDeviceFoldable, " +
                "isNfcSupported: $isNfcSupported, isNfcEnabled: $isNfcEnabled " +
                "hasValidDeviceAntennaInfo: $hasValidDeviceAntennaInfo, " +
                "nfcAntennas.size: ${nfcAntennas.size.toString()}, nfcAntennas: $nfcAntennas"
    }

    companion object {
        @JvmField
        val CREATOR = NfcDeviceInfoCreator()
    }
}
