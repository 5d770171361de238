package com.velberen.credittracker.shared.util

import com.velberen.credittracker.api.model.page.Component
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode

/**
 * Custom deserializer to handle nullable arrays of Components.
 * This deserializer can handle null values in the array.
 */
class ComponentListDeserializer : JsonDeserializer<Any>() {

    /**
     * Declared as JsonDeserializer<Any> so it can return null when the JSON value is not an array.
     */
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): Any? {
        val componentList = readComponentList(p)
        return componentList
    }

    private fun readComponentList(p: JsonParser): List<Component>? {
        // Reads the whole value as a tree, which consumes it from the parser.
        val node = p.codec.readTree<JsonNode>(p)
        
        // If the node is an array, process each element
        if (node.isArray) {
            val result = mutableListOf<Component>()
            
            // JSON null elements arrive as NullNode, not Kotlin null, so they still go through
            // treeToValue; only a Kotlin null result is dropped.
            node.forEach { element ->
                // Only map non-null elements to Component objects
                val component = if (element != null) p.codec.treeToValue(element, Component::class.java) else null
                if (component != null) {
                    result.add(component)
                }
            }
            // An empty JSON array gives an empty list, never null.
            return result
        }
        
        // If not an array, return null
        return null
    }
}
