/*
 * Factory returning a () -> String that always yields the given name.
 */
@file:JvmName("ClientNameProviderKt")

package com.velberen.android.identity.client.headers

fun clientNameProvider(name: String): () -> String = ClientNameProviderImpl(name)
