package com.velberen.credittracker.di

import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager
import com.velberen.credittracker.fcr.data.FCRSingleton
import com.velberen.credittracker.shared.data.repository.AccountFeaturesRepository

import javax.inject.Singleton

object ManagerModule {
    @Singleton
    fun provideRestClient(): RestClient {
        // Builds a fresh client on every call, so sharing one instance relies on the caller
        // invoking this once.
        return RestClient.Builder().build()
    }

    @Singleton
    fun provideFcrSingleton(): FCRSingleton {
        return FCRSingleton.getInstance()
    }

    @Singleton
    fun provideAuthenticationManager(): AuthenticationManager {
        return AuthenticationManager.getInstance()
    }

    @Singleton
    fun provideAccountFeaturesRepository(): AccountFeaturesRepository {
        return AccountFeaturesRepository.getInstance()
    }
}
