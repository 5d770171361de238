package com.velberen.credittracker.api.model.page

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/** Parcel wrapper of [VerticalAlignment], as Parceler writes them. */
class `VerticalAlignment$$Parcelable`(private val value: VerticalAlignment?) : Parcelable, ParcelWrapper<VerticalAlignment?> {
    override fun writeToParcel(parcel: Parcel, flags: Int) = write(value, parcel, flags, IdentityCollection())

    override fun describeContents(): Int = 0

    override fun getParcel(): VerticalAlignment? = value

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`VerticalAlignment$$Parcelable`> = object : Parcelable.Creator<`VerticalAlignment$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) = `VerticalAlignment$$Parcelable`(read(parcel, IdentityCollection()))

            override fun newArray(size: Int) = arrayOfNulls<`VerticalAlignment$$Parcelable`>(size)
        }

        @JvmStatic
        fun write(value: VerticalAlignment?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val identity = identityMap.getKey(value)
            // The value was already written in this pass, so only its id is written. The reader
            // returns the same instance.
            if (identity != -1) {
                parcel.writeInt(identity)
                return
            }
            // The id goes first and alignment second, which is the order read follows.
            parcel.writeInt(identityMap.put(value))
            // This is the only field. A null alignment is written and read back as null.
            parcel.writeString(value!!.alignment)
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): VerticalAlignment? {
            val identity = parcel.readInt()
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    // A reserved but unfilled id means a reference loop, so reading stops here.
                    throw ParcelerRuntimeException("An instance loop was detected whilst building Parcelable and deserialization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity)
            }
            // The slot is reserved before the field is read, so a loop back to this object is
            // detected.
            val reservation = identityMap.reserve()
            val value = VerticalAlignment()
            identityMap.put(reservation, value)
            value.alignment = parcel.readString()
            // The written id is mapped to the built object so later references resolve to it.
            identityMap.put(identity, value)
            return value
        }
    }
}
