/*
 * Represents the result of fetching an Experience as a status, a message and the payload, and can
 * be read or written by both Jackson and kotlinx.serialization. The companion factories build one
 * state per status, and only success supplies its own experience. The others keep the default
 * Experience().
 */
package com.velberen.credittracker.shared.util

import com.velberen.credittracker.api.model.page.Experience
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import kotlinx.serialization.Serializable

/**
 * Unknown JSON properties are skipped when reading, so extra fields in the input do not fail
 * deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Serializable
data class ExperienceFetchState(
    @JvmField var status: ExperienceStatus,
    val message: String = "",
    val experience: Experience = Experience()
) {
    val isNotFetched: Boolean
        get() = status == ExperienceStatus.NOT_FETCHED
    val isLoading: Boolean
        get() = status == ExperienceStatus.LOADING
    val isFailure: Boolean
        get() = status == ExperienceStatus.FAILURE
    val isSuccess: Boolean
        get() = status == ExperienceStatus.SUCCESS

    companion object {
        @JvmStatic
        fun success(message: String, experience: Experience): ExperienceFetchState = ExperienceFetchState(
            status = ExperienceStatus.SUCCESS,
            message = message,
            experience = experience
        )

        @JvmStatic
        fun loading(): ExperienceFetchState = ExperienceFetchState(
            status = ExperienceStatus.LOADING
        )

        @JvmStatic
        fun failure(message: String): ExperienceFetchState = ExperienceFetchState(
            status = ExperienceStatus.FAILURE,
            message = message
        )

        /**
         * Unlike loading(), this state carries a caller-supplied message.
         */
        @JvmStatic
        fun notFetched(message: String): ExperienceFetchState = ExperienceFetchState(
            status = ExperienceStatus.NOT_FETCHED,
            message = message
        )
    }

    /**
     * The hash is 31*(31*status + message) + experience, using the same three properties as the
     * generated equals. Because status is a var, changing it alters the hash, so don't mutate a
     * state held in a hash set or map.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + experience.hashCode()
        return result
    }
}
