/*
 * Adapts a Kotlin Int mapper to java.util.function.Function, routing every apply through
 * ExperienceFragment.mapToInt.
 */
package com.velberen.credittracker.shared.ui

import java.util.function.Function

class IntMapper(
    private val mapper: Function1<Any?, Int>,
) : Function<Any?, Int> {
    override fun apply(value: Any?): Int = ExperienceFragment.mapToInt(mapper, value)
}
