package com.velberen.android.identity.stylable.views.builders

/**
 * The identity views as the SDK styles them when the client configures none: a builder whose
 * build() gives every widget its default params (IdentitySdkBuilder, applyIdentityViews).
 */
internal fun defaultIdentityViews(): IdentityViewsBuilder = IdentityViewsBuilder()
