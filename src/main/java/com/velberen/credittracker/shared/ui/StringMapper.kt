/*
 * Adapts a Kotlin String mapper to java.util.function.Function, routing every apply through
 * ExperienceFragment.mapToString.
 */
package com.velberen.credittracker.shared.ui

import java.util.function.Function

class StringMapper(
    private val mapper: Function1<Any?, String>,
) : Function<Any?, String> {
    override fun apply(value: Any?): String = ExperienceFragment.mapToString(mapper, value)
}
