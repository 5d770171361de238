/*
 * Analytic holds four string tags (TYPE, APP_NAME, USE_CASE, SPECIFIC_ANALYTIC) and a data map
 * seeded from the customers argument. It is Parcelable: writeToParcel writes the tags and then the
 * data, each as a count followed by key/value string pairs. The private Parcel constructor reads
 * them back in that same order, so the two must change together. Because data values are written
 * with toString, a value of 5 comes back as the string "5".
 */
package com.velberen.analytics.analytic

import android.os.Parcel
import android.os.Parcelable

import java.util.Collections

open class Analytic : Parcelable {

    /**
     * Keyed by the four tag names; the public constructor always fills all of them.
     */
    private var tags : MutableMap<String, String>
    private var data : MutableMap<String, Any>

    constructor(type : String = "STATE",
                appName : String = "",
                useCase : String = "",
                specificAnalytic : String = "",
                customers : Map<String, Any> = mutableMapOf()) {
        tags = mutableMapOf()
        // toMutableMap copies the caller's map, so later changes to it do not reach this Analytic.
        data = customers.toMutableMap()
        tags["TYPE"] = type
        tags["APP_NAME"] = appName
        tags["USE_CASE"] = useCase
        tags["SPECIFIC_ANALYTIC"] = specificAnalytic
    }

    fun getType() : String {
        // The !! holds for the public constructor, which always sets TYPE; an unparcelled instance
        // has TYPE only if the written tags had it.
        return this.tags["TYPE"]!!
    }

    fun getSpecificAnalytic() : String {
        return this.tags["SPECIFIC_ANALYTIC"]!!
    }

    fun getData() : Map<String, Any> {
        // Returns a read-only view over the live map rather than a copy.
        return Collections.unmodifiableMap(data)
    }

    override fun toString(): String {
        return "Analytic{" +
                "tag=" + tags +
                ", data=" + data +
                '}'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a subclass instance never equals a plain Analytic, even when
        // both maps match.
        if (other == null || javaClass != other.javaClass) return false
        val analytic = other as Analytic
        if (tags != analytic.tags) return false
        return data == analytic.data
    }

    override fun hashCode(): Int {
        var result = tags.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tags.size)
        tags.forEach { (key, value) ->
            parcel.writeString(key as String)
            parcel.writeString(value as String)

        }
        // Data values are written as strings and read back as strings.
        parcel.writeInt(data.size)
        data.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value.toString())
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Analytic> = object : Parcelable.Creator<Analytic> {
            override fun createFromParcel(parcel: Parcel): Analytic {
                return Analytic(parcel)
            }

            override fun newArray(size: Int): Array<Analytic?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) {
        val tags = mutableMapOf<String, String>()
        var size = parcel.readInt()
        // Reads exactly the number of pairs given by the count prefix; !! throws if a key or value
        // was written as null.
        while (size > 0) {
            tags[parcel.readString()!!] = parcel.readString()!!
            size--
        }
        this.tags = tags

        var customerSize = parcel.readInt()
        val data = mutableMapOf<String, Any>()
        while (customerSize > 0) {
            // Values are stored as the strings that writeToParcel produced, not as their original
            // types.
            data[parcel.readString()!!] = parcel.readString()!!
            customerSize--
        }
        this.data = data
    }
}
