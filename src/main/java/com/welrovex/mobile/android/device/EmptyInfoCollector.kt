/*
 * collect returns an empty map whatever context it is given.
 */
package com.welrovex.mobile.android.device

import android.content.Context

class EmptyInfoCollector : InfoProvider {
    override fun collect(context: Context): Map<String, String> {
        return emptyMap()
    }

    override val label: String get() = ""
}
