/*
 * Decodes JSON text into a Command by delegating to the injected adapter, which alone decides
 * parsing and error behaviour.
 */
package com.velberen.android.identity.govid.core.net.response.deserializer.edge

import com.velberen.android.identity.govid.common.internal.data.model.commands.Command
import com.velberen.android.identity.networking.internal.JsonAdapter

internal class CommandDeserializer constructor(private val adapter: JsonAdapter<Command>) {
  fun decodeCommand(text: String): Command = adapter.fromJson(text)
}
