package com.velberen.credittracker.api.model.page.form

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.velberen.credittracker.api.model.page.Component
import kotlinx.serialization.KSerializer
import com.velberen.credittracker.api.model.page.Placement
import com.velberen.credittracker.api.model.page.Component.Companion.childComponentsSerializer
import com.velberen.credittracker.api.model.page.Component.Companion.placementSerializer

/** A server-driven form: its id, its look and its submit link; its questions are its child components. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class FormComponent : Component() {
    /**
     * Unlike most components, this one uses NON_NULL. Empty strings and lists are still
     * serialized, and only nulls are left out.
     */
    @JsonProperty("formId")
    val formId: String? = null

    @JsonProperty("style")
    val style: Style? = null

    /**
     * This is never null when the key is absent: it defaults to an empty FormLinks, so only
     * links.submit needs a null check.
     */
    @JsonProperty("links")
    val links: FormLinks = FormLinks()

    @JsonProperty("submitLabel")
    val submitLabel: String? = null

    /**
     * submitLabel and submitAction are each null when the server sends none.
     */
    @JsonProperty("submitAction")
    val submitAction: SubmitAction? = null

    // The serializers of the fields it takes from Component (FormComponentSerializerFactory,
    // FormComponentChildSerializerFactory).
    companion object {
        /**
         * Both delegate to Component's companion, so a form uses the same placement and child-list
         * serializers as its base.
         */
        @JvmStatic
        fun createSerializer(): KSerializer<Placement> = placementSerializer()

        @JvmStatic
        fun createChildSerializer(): KSerializer<List<Component>> = childComponentsSerializer()
    }
}
