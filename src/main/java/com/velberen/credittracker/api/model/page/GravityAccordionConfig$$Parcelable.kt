package com.velberen.credittracker.api.model.page

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/** Parcel wrapper of [GravityAccordionConfig], as Parceler writes them. */
class `GravityAccordionConfig$$Parcelable`(private val value: GravityAccordionConfig?) :
    Parcelable, ParcelWrapper<GravityAccordionConfig?> {
    override fun writeToParcel(parcel: Parcel, flags: Int) = write(value, parcel, flags, IdentityCollection())

    override fun describeContents(): Int = 0

    override fun getParcel(): GravityAccordionConfig? = value

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`GravityAccordionConfig$$Parcelable`> =
            object : Parcelable.Creator<`GravityAccordionConfig$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel) =
                    `GravityAccordionConfig$$Parcelable`(read(parcel, IdentityCollection()))

                override fun newArray(size: Int) = arrayOfNulls<`GravityAccordionConfig$$Parcelable`>(size)
            }

        @JvmStatic
        fun write(value: GravityAccordionConfig?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val identity = identityMap.getKey(value)
            // The value was already written in this pass, so only its id is written. The reader
            // then returns the same instance, and cycles stop here.
            if (identity != -1) {
                parcel.writeInt(identity)
                return
            }
            // On the first sight, the value is registered and its new id written before its
            // fields. read expects the id first.
            parcel.writeInt(identityMap.put(value))
            // Fields are written in the order read takes them back: titleContainer, then content.
            // Changing one side alone breaks parcels.
            `Component$$Parcelable`.write(value!!.titleContainer, parcel, flags, identityMap)
            ItemListParcelConverter().toParcel(value.content, parcel)
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): GravityAccordionConfig? {
            val identity = parcel.readInt()
            if (identityMap.containsKey(identity)) {
                // A reserved id means the object refers back to itself while it is still being
                // built, and reading fails.
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whilst building Parcelable.")
                }
                return identityMap.get(identity)
            }
            // A slot is reserved before the fields are read, so a nested reference back to this
            // object is caught as a loop.
            val reservation = identityMap.reserve()
            val value = GravityAccordionConfig()
            identityMap.put(reservation, value)
            // The value is read as a Component and cast. Anything that is not a ContainerComponent
            // there throws ClassCastException.
            value.titleContainer = `Component$$Parcelable`.read(parcel, identityMap) as ContainerComponent?
            value.content = ItemListParcelConverter().fromParcel(parcel)
            // The written id is mapped to the finished object, so later references to that id get
            // this instance.
            identityMap.put(identity, value)
            return value
        }
    }
}
