/*
 * Parses one contact JSON object into a [ContactEntry], reading every key name from the shared
 * ContactKeys instance. The constructor flag does two jobs: it fills the entry's `default` field,
 * and it is the fallback for `selected` when the JSON lacks that key.
 */
package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import com.velberen.android.identity.challenge.network.internal.ContactEntry
import com.velberen.android.identity.networking.internal.SuspendingJsonAdapter
import org.json.JSONObject

/**
 * Json adapter (deserializer) for [ContactEntry] model class.
 * Converts server response json to [ContactEntry].
 */
internal class ContactEntryDeserializer constructor(private val defaultFlag: Boolean) :
    SuspendingJsonAdapter<ContactEntry> {

    /**
     * Converts the returned json into a
     * `[ContactEntry]` object.
     *
     * @return deserialized `[ContactEntry]` object
     */
    override suspend fun fromJson(json: String)
    = parse(json)

    private fun parse(json: String): ContactEntry{
        val contact = JSONObject(json)
        ContactKeys.getInstance().let{
            // optBoolean returns defaultFlag when the key is absent or is not a boolean, so a
            // missing `selected` never fails the parse.
            val selected = contact.optBoolean(it.isContactPointStable, defaultFlag)
            // getString throws JSONException when a key is missing, so these four fields are
            // required.
            val contactPoint = contact.getString(it.contactPointKey)
            val id = contact.getString(it.dispatchIdKey())
            // The raw type string is turned into the enum by ContactEntry.Type.parse, which
            // handles any value it does not recognise.
            val type = ContactEntry.Type.parse(contact.getString(it.typeKey))
            val name = contact.getString(it.maskedContactKey)
            return ContactEntry(
                id = id,
                type = type,
                contact = contactPoint,
                name = name,
                selected = selected,
                default = defaultFlag
            )
        }
    }
}
