/*
 * A no-argument function object that hands back the serializer from
 * ExperienceMetadata.serializerSupplier0().
 */
package com.velberen.credittracker.api.model.page

import kotlinx.serialization.KSerializer

class ExperienceMetadataSerializerSupplier0 : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = ExperienceMetadata.serializerSupplier0()
}
