/*
 * Receives the Application and a PushNotificationRepository through its injected constructor and
 * exposes the repository to callers, such as the login screen, through getPushRepository.
 */
package com.velberen.credittracker.authentication.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel

import com.velberen.credittracker.coreapp.repository.PushNotificationRepository

import javax.inject.Inject

class LoginViewModel @Inject constructor (
    private val app: Application,
    private val pushRepository: PushNotificationRepository
) :  ViewModel() {
    fun getPushRepository(): PushNotificationRepository {
        return pushRepository
    }
}
