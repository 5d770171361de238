/*
 * Supplies an Int on demand by delegating each invoke to ExperienceFragment.currentCount.
 */
package com.velberen.credittracker.shared.ui

class CountProvider : Function0<Int> {
    override fun invoke(): Int = ExperienceFragment.currentCount()
}
