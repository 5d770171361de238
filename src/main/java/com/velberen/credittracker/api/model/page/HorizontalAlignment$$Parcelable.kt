package com.velberen.credittracker.api.model.page

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/** Parcel wrapper of [HorizontalAlignment], as Parceler writes them. */
class `HorizontalAlignment$$Parcelable`(private val value: HorizontalAlignment?) : Parcelable, ParcelWrapper<HorizontalAlignment?> {
    override fun writeToParcel(parcel: Parcel, flags: Int) = write(value, parcel, flags, IdentityCollection())

    override fun describeContents(): Int = 0

    override fun getParcel(): HorizontalAlignment? = value

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`HorizontalAlignment$$Parcelable`> = object : Parcelable.Creator<`HorizontalAlignment$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) = `HorizontalAlignment$$Parcelable`(read(parcel, IdentityCollection()))

            override fun newArray(size: Int) = arrayOfNulls<`HorizontalAlignment$$Parcelable`>(size)
        }

        @JvmStatic
        fun write(value: HorizontalAlignment?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val identity = identityMap.getKey(value)
            // The value was already written in this pass, so only its id is written and the reader
            // returns the same instance.
            if (identity != -1) {
                parcel.writeInt(identity)
                return
            }
            // The id is written first and alignment second. read takes them back in that order.
            parcel.writeInt(identityMap.put(value))
            // This is the only field. A null alignment is written and read back as null.
            parcel.writeString(value!!.alignment)
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): HorizontalAlignment? {
            val identity = parcel.readInt()
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    // A reserved but unfilled id means a reference loop, so reading stops with
                    // this exception.
                    throw ParcelerRuntimeException("An instance loop was detected whilst building Parcelable and deserialization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity)
            }
            // The slot is reserved before the field is read, so a loop is detected rather than
            // recursed into.
            val reservation = identityMap.reserve()
            val value = HorizontalAlignment()
            identityMap.put(reservation, value)
            value.alignment = parcel.readString()
            // The written id is mapped to the built object so later references resolve to it.
            identityMap.put(identity, value)
            return value
        }
    }
}
