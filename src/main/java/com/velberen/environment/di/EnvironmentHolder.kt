/*
 * Implemented by the application context object so code can reach the shared Environment.
 */
package com.velberen.environment.di

interface EnvironmentHolder{
        val environment: Environment
}
