package com.velberen.android.identity.govid.common.internal.data.model

import android.os.Parcel
import android.os.Parcelable

/** The kind of identity document the user captures; [value] is its name in the Gov ID API. */
sealed class DocumentType(val value: String) : Parcelable {
    /**
     * Each type must also appear in parse's list, or parsing its name and unparcelling it both
     * fail.
     */
    object IdCard : DocumentType("ID_CARD")
    object PassportBook : DocumentType("PASSPORT_BOOK")

    override fun describeContents(): Int = 0

    /**
     * Writes only value. createFromParcel maps it back to the same object, so the types stay
     * singletons across a parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    override fun toString(): String = javaClass.simpleName

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentType> = object : Parcelable.Creator<DocumentType> {
            // The !! throws NullPointerException on a null string. A name that parse doesn't list
            // throws IllegalArgumentException.
            override fun createFromParcel(source: Parcel): DocumentType = fromName(source.readString()!!)

            override fun newArray(size: Int): Array<DocumentType?> = arrayOfNulls(size)
        }

        /** The type named [name] in the API. */
        @JvmStatic
        fun fromName(name: String): DocumentType =
            parse(name) ?: throw IllegalArgumentException(name)

        /** The type named [name] in the API, or null for a name it doesn't know. */
        @JvmStatic
        fun parse(name: String): DocumentType? = listOf(IdCard, PassportBook).firstOrNull { it.value == name }

        /** Dispatch form of the API name: args[0] is the [DocumentType]. */
        @JvmStatic
        fun nameOf(args: Array<Any?>, selector: Int, selectorCheck: Int, salt: Int): String =
            (args[0] as DocumentType).value

        /**
         * dispatch and dispatchValue both return args[0]'s value; the selector, check and salt are
         * not read.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, selectorCheck: Int, salt: Int): String =
            nameOf(args, selector, selectorCheck, salt)

        @JvmStatic
        fun dispatchValue(args: Array<Any?>, selector: Int, selectorCheck: Int, salt: Int): String =
            nameOf(args, selector, selectorCheck, salt)
    }
}
