// Stand-in for a class of the Welrovex device-print SDK that the source lacks: what each of its device-detail collectors implements.
package com.welrovex.mobile.android.device

import android.content.Context

interface InfoProvider {
    /** The details this collector reads from the device, by key. */
    fun collect(context: Context): Map<String, String?>

    /** Name of the collector, used when a collection fails. */
    val label: String
}
