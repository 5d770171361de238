package com.velberen.android.identity.signin.networking.internal.login

import com.velberen.android.identity.internal.hiddenString
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.networking.internal.JsonAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the login answer's array of fix-up landing pages; an entry that can't be read is reported
 * and skipped.
 */
internal class LandingUrlResponseJsonAdapter(
    private val errorHandler: ErrorHandler
) : JsonAdapter<LandingUrlEntries> {

    override fun fromJson(json: String): LandingUrlEntries {
        // A body that is not a JSON array throws here. Only single entries are skipped.
        val array = JSONArray(json)
        val urls = (0 until array.length()).mapNotNull { index ->
            try {
                // An entry that is not an object, or has no type, throws and is skipped. A missing
                // method reads as an empty string.
                val entry = array.getJSONObject(index)
                LandingUrl(
                    entry.getString(TYPE),
                    entry.optString(METHOD),
                    if (entry.has(CLEAR_SESSION)) entry.getBoolean(CLEAR_SESSION) else null
                )
            } catch (e: JSONException) {
                errorHandler.report(LandingUrlResponseJsonAdapter::class.java.simpleName, e.message, e = e)
                null
            }
        }
        return LandingUrlEntries(urls)
    }

    override fun toJson(value: LandingUrlEntries): String {
        val array = JSONArray()
        // A null clear-session flag makes put drop the key, so it reads back as null rather than
        // false.
        value.urls.forEach { url ->
            array.put(
                JSONObject().put(TYPE, url.type).put(METHOD, url.method).put(CLEAR_SESSION, url.isSessionCleared())
            )
        }
        // An empty list writes "[]", which reads back as no entries.
        return array.toString()
    }

    private companion object {
        // The wire names are hidden in the first commit and no piece holds them: reading one stops here.
        val TYPE: String get() = hiddenName()
        val METHOD: String get() = hiddenName()
        val CLEAR_SESSION: String get() = hiddenName()

        fun hiddenName(): String =
            hiddenString("the landing pages' wire names are hidden")
    }
}
