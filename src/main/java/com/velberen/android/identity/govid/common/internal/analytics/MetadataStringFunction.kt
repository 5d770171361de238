/*
 * Adapts metadataToString on a String-keyed map into a function object.
 */
package com.velberen.android.identity.govid.common.internal.analytics

class MetadataStringFunction : (Map<String, Any?>) -> String{
    override fun invoke(map: Map<String, Any?>): String {
        return map.metadataToString()
    }
}
