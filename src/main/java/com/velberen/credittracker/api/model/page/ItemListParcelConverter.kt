/*
 * Converts lists of Component to and from an Android Parcel through Parceler. Reading unwraps a
 * Parcelable loaded with Component's class loader, and writing wraps each item under its runtime
 * class before writeParcelable. Both methods also advance two counters in the companion object,
 * which every instance shares. Each counter update is a sum reduced modulo 128, and its parity
 * decides whether a following branch runs.
 */
package com.velberen.credittracker.api.model.page

import android.os.Parcel
import android.os.Parcelable
import org.parceler.Parcels
import org.parceler.converter.ArrayListParcelConverter

class ItemListParcelConverter : ArrayListParcelConverter<Component>() {

    override fun itemFromParcel(parcel: Parcel): Component {
        val i = 2 % 2
        val counter = tokenCounter
        val i1 = counter and 0x4b
        val i2 = counter xor 0x4b or i1
        // The and/or/xor terms reduce to counter + 0x4b, so the starting tokenCounter of 1 gives
        // 76 and frameCounter becomes 76.
        val i3 = (i1 xor i2) + ((i2 and i1) shl 1)
        frameCounter = i3 % 128
        val i4 = i3 % 2
        val classLoader = Component::class.java.classLoader
        val i5 = frameCounter
        // (x and 0x19) + (x or 0x19) equals x + 25, so 76 becomes 101, which is odd, and the
        // branch below is skipped.
        val i6 = (i5 and 0x19) + (i5 or 0x19)
        tokenCounter = i6 % 128
        if (i6 % 2 == 0) {
            val unwrapped: Any = Parcels.unwrap(parcel.readParcelable<Parcelable>(classLoader))
            throw NullPointerException()
        }
        // The class loader comes from Component, so every unwrapped item is resolved through that
        // loader.
        val component: Component = Parcels.unwrap(parcel.readParcelable<Parcelable>(classLoader))
        // With tokenCounter at 101 this gives 194, so frameCounter becomes 66.
        val i7 = tokenCounter + 93
        frameCounter = i7 % 128
        val i8 = i7 % 2
        return component
    }

    override fun itemToParcel(`object`: Component?, parcel: Parcel?) {
        val i = 2 % 2
        val i1 = frameCounter
        val i2 = (i1 xor 0x6b) - (-(-((i1 and 0x6b) shl 1))).inv() - 1
        tokenCounter = i2 % 128
        if (i2 % 2 == 0) {
            val i3 = 41 / 0
        }
        val unit = if (parcel != null) {
            // The wrapper is keyed on the object's runtime class, so a subclass of Component is
            // wrapped as itself; a null object throws at the !! before anything is written.
            val parcelable = Parcels.wrap(`object`!!.javaClass, `object`)
            val i3 = frameCounter
            val i4 = i3 and 0x27
            val i5 = i3 xor 0x27 or i4
            val i6 = ((i4 or i5) shl 1) - (i5 xor i4)
            tokenCounter = i6 % 128
            val i7 = i6 % 2
            parcel.writeParcelable(parcelable, 0)
            val i8 = frameCounter
            val i9 = -2 - ((i8 xor 8) + ((i8 and 8) shl 1)).inv()
            tokenCounter = i9 % 128
            val i10 = i9 % 2
            Unit
        } else {
            val i3 = (i1 xor 0x11) + ((i1 and 0x11) shl 1)
            tokenCounter = i3 % 128
            val i4 = i3 % 2
            null
        }
        // a missing parcel ends in a NullPointerException here
        unit!!
        val i3 = frameCounter
        val i4 = (i3 or 0x5b) shl 1
        val i5 = -(i3.inv() and 0x5b or (i3 and 0x5b.inv()))
        val i6 = ((i4 or i5) shl 1) - (i5 xor i4)
        tokenCounter = i6 % 128
        if (i6 % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var tokenCounter = 1

        private var frameCounter = 0

        init {
            // These steps add 0x33 to 1: i is 102 and i1 is -50, and their sum of 52 seeds
            // frameCounter.
            val i = (1 or 0x33) shl 1
            val i1 = -(1 xor 0x33)
            val i2 = (i xor i1) + ((i and i1) shl 1)
            frameCounter = i2 % 128
            val i3 = i2 % 2
        }
    }

}
