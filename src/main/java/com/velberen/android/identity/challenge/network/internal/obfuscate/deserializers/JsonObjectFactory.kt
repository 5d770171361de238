/*
 * Parses the third element of an argument array into a JSONObject; jsonObjectFrom packs its three
 * strings into that array, calls create and casts the result, while a private counter pair is
 * stepped on each parse.
 */
package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import org.json.JSONObject

object JsonObjectFactory {
    private var counterA: Int = 1
    private var counterB: Int = 0

    /**
     * The routeId, routeCheck and stamp arguments are ignored; the result comes only from
     * createFromArgs.
     */
    @JvmStatic
    fun create(args: Array<Any?>, routeId: Int, routeCheck: Int, stamp: Int): Any? =
        createFromArgs(args)

    private fun createFromArgs(args: Array<Any?>): Any {
        // Only index 2 is used, so args must hold at least three elements and that slot must be a
        // String, or the cast throws.
        val text = args[2] as String
        val json = JSONObject(text)
        val current = counterA
        // (c and 4) + (c or 4) equals c + 4, so step is counterA + 3; with counterA at 1 it is 4,
        // and counterB becomes 4.
        val step = (current and 4) + (current or 4) - 1
        counterB = step % 128
        return json
    }

    /**
     * Only text is parsed; value and valueName occupy slots 0 and 1 and have no effect on the
     * result.
     */
    @JvmStatic
    fun jsonObjectFrom(value: String, valueName: String, text: String): JSONObject =
        create(
            arrayOf(
                value,
                valueName,
                text
            ),
            612501907, -612501907, System.currentTimeMillis().toInt()
        ) as JSONObject
}
