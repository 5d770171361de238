/*
 * A function object that returns ExperienceMetadata.valueSupplier()'s result, typed as nullable
 * Any.
 */
package com.velberen.credittracker.api.model.page

class ExperienceMetadataSupplier1: () -> Any? {
    override fun invoke(): Any? = ExperienceMetadata.valueSupplier()
}
