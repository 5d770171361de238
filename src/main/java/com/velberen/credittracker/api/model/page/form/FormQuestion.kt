package com.velberen.credittracker.api.model.page.form

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.velberen.credittracker.api.model.page.Component
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer as serializerOf

/** A question of a server-driven form: its id, type, label, checks and the details of its input. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class FormQuestion : Component() {
    /**
     * NON_NULL means empty strings and lists stay in the output, and only null fields are dropped.
     */
    @JsonProperty("questionId")
    val questionId: String? = null

    @JsonProperty("questionType")
    val questionType: QuestionType? = null

    @JsonProperty("label")
    val label: String? = null

    /**
     * This is a nullable Boolean, so an absent value stays null and is kept distinct from false.
     */
    @JsonProperty("required")
    val required: Boolean? = null

    @JsonProperty("validations")
    val validations: Validations? = null

    @JsonProperty("inputDetails")
    val inputDetails: InputDetails? = null

    @JsonProperty("numberPickerDetails")
    val numberPickerDetails: NumberPickerDetails? = null

    @JsonProperty("radioButtonDetails")
    val radioButtonDetails: RadioButtonDetails? = null

    /**
     * questionTypeSerializer comes from the serializer of QuestionType itself and is not built by
     * hand.
     */
    companion object {
        /** The serializer of [questionType] (FormQuestion$$ExternalSyntheticLambda2 supplies it). */
        @JvmStatic
        fun questionTypeSerializer(): KSerializer<QuestionType> = serializerOf()
    }
}
