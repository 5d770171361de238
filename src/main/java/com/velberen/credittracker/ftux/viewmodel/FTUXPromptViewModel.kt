package com.velberen.credittracker.ftux.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velberen.credittracker.api.model.page.Experience
import com.velberen.credittracker.coreapp.repository.PushNotificationRepository
import com.velberen.credittracker.shared.util.ExperienceFetchState
import com.velberen.credittracker.shared.util.Resource
import kotlinx.coroutines.launch

/**
 * The first-time prompt's model: turns push notifications on through the repository and publishes
 * the request's state (loading, then success or failure) for FTUXPromptActivity.
 */
class FTUXPromptViewModel(
    application: Application,
    private val pushNotificationRepository: PushNotificationRepository
) : AndroidViewModel(application) {

    /**
     * Starts as not fetched, with an empty message, until enablePushNotifications is called.
     */
    private val mutableFetchState = MutableLiveData(ExperienceFetchState.notFetched(""))

    val fetchState: LiveData<ExperienceFetchState> = mutableFetchState

    fun enablePushNotifications() {
        // Set to loading synchronously, before the coroutine starts, so the screen disables its
        // button at once.
        mutableFetchState.value = ExperienceFetchState.loading()
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting the value here is allowed. If
            // the model is cleared, the request is cancelled and no result is published. A failure
            // with no message gives an empty string, and success carries an empty Experience.
            mutableFetchState.value = when (val result = pushNotificationRepository.enablePushNotifications()) {
                is Resource.Success -> ExperienceFetchState.success("", Experience())
                is Resource.Failure -> ExperienceFetchState.failure(result.value.message ?: "")
            }
        }
    }
}
