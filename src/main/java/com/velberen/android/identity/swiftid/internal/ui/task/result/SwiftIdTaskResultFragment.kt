/*
 * Shared base for the task result fragments: it extends SwiftIdSdkFragment and gives each instance
 * a logger named after its concrete class.
 */
package com.velberen.android.identity.swiftid.internal.ui.task.result

import android.os.Bundle

import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.swiftid.internal.ui.SwiftIdActivity
import com.velberen.android.identity.swiftid.internal.ui.base.SwiftIdSdkFragment

internal abstract class SwiftIdTaskResultFragment : SwiftIdSdkFragment() {

    /**
     * The tag is the runtime subclass name, e.g. SwiftIdTaskDeniedFragment, and the component
     * lookup runs when the fragment is constructed.
     */
    private val logger : ClassLogger = ClassLogger(this::class.java.simpleName, SwiftIdActivity.component().logger())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
