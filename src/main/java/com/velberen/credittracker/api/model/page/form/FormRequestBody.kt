package com.velberen.credittracker.api.model.page.form

import com.fasterxml.jackson.annotation.JsonProperty

/** The body a form submits: the form's id and the answer given to each of its questions. */
data class FormRequestBody(
    @JsonProperty("formData")
    val formData: FormData
) {
    data class FormData(
        @JsonProperty("formId")
        val formId: String,
        @JsonProperty("questions")
        val questions: List<QuestionData>
    ) {
        data class QuestionData(
            @JsonProperty("questionId")
            val questionId: String,
            @JsonProperty("value")
            val value: String
        )
    }
}
