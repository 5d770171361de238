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
        return RestClient.Builder.create()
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

    /**
     * The two keys of a call add up to its route: 0 provides the authentication manager, 1 the
     * REST client, 2 the account features repository, 3 the FCR singleton, each from the module
     * args[0].
     */
    @JvmStatic
    fun dispatch(args: Array<Any?>, code: Int, check: Int, identity: Int): Any? {
        val module = args[0] as ManagerModule
        return when (code + check) {
            0 -> module.provideAuthenticationManager()
            1 -> module.provideRestClient()
            2 -> module.provideAccountFeaturesRepository()
            else -> module.provideFcrSingleton()
        }
    }
}
