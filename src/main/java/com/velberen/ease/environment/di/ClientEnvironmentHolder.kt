/*
 * Holder that exposes a ClientEnvironment on top of the base environment it inherits.
 */
package com.velberen.ease.environment.di

import com.velberen.environment.di.EnvironmentHolder

interface ClientEnvironmentHolder: EnvironmentHolder{
    val clientEnvironment: ClientEnvironment
}
