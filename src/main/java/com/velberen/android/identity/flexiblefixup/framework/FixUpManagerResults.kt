/*
 * Wraps a map from each FixUp to its FixUpManagerResult in a read-only Map type, forwarding every
 * query to the wrapped map.
 */
package com.velberen.android.identity.flexiblefixup.framework

import com.velberen.android.identity.flexiblefixup.FixUp

class FixUpManagerResults(private val map: Map<FixUp, FixUpManagerResult>) :
    Map<FixUp, FixUpManagerResult> {

    override val size: Int
        get() = map.size

    override fun containsKey(key: FixUp): Boolean = map.containsKey(key)

    override fun containsValue(value: FixUpManagerResult): Boolean = map.containsValue(value)

    /**
     * Null means the FixUp has no entry, since stored results are declared non-null.
     */
    override fun get(key: FixUp): FixUpManagerResult? = map[key]

    override val keys: Set<FixUp>
        get() = map.keys
    override val values: Collection<FixUpManagerResult>
        get() = map.values
    /**
     * Keys, values and entries come straight from the wrapped map.
     */
    override val entries: Set<Map.Entry<FixUp, FixUpManagerResult>>
        get() = map.entries

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }
}
