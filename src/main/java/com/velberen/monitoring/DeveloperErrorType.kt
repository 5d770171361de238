package com.velberen.monitoring

/**
 * The kinds of error in the client's own code that a [DeveloperError] reports; its code is its name.
 */
enum class DeveloperErrorType : MonitoringErrorType {
    /**
     * The reported code is this entry's name, so renaming it changes the code.
     */
    DEAD_PATH;

    val code: String
        get() = name
}
