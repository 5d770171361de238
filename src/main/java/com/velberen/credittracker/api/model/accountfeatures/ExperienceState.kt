/*
 * Optional per-key interaction counts and completed task keys, read and written as JSON by Jackson
 * and marked for Parceler.
 */
package com.velberen.credittracker.api.model.accountfeatures

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import org.parceler.Parcel

@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ExperienceState(
    @JsonProperty("interactionCounts")
    val interactionCounts: Map<String, Int>? = null,

    @JsonProperty("completedTasks")
    val completedTasks: List<String>? = null
) {
    /**
     * A null map or an absent key both give 0.
     */
    fun getInteractionCountsForSessionViewCountKey(key: String): Int =
        interactionCounts?.get(key) ?: 0

    /**
     * Comparing to true turns a null list into false.
     */
    fun isTaskCompleted(task: ExperienceCompletedTask): Boolean =
        completedTasks?.contains(task.key) == true
}
