/*
 * Supplies an Int on demand by delegating each invoke to ExperienceFragment.currentIndex.
 */
package com.velberen.credittracker.shared.ui

class IndexProvider : Function0<Int> {
    override fun invoke(): Int = ExperienceFragment.currentIndex()
}
