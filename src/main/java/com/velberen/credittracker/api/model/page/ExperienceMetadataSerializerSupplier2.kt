/*
 * A no-argument function object that hands back the serializer from
 * ExperienceMetadata.serializerSupplier2().
 */
package com.velberen.credittracker.api.model.page

import kotlinx.serialization.KSerializer

class ExperienceMetadataSerializerSupplier2 : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = ExperienceMetadata.serializerSupplier2()

}
