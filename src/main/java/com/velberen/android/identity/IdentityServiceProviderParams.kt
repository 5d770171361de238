/*
 * Wraps an identity service provider choice; BusinessAsUsual fixes the provider to
 * BusinessAsUsual.
 */
package com.velberen.android.identity

internal sealed class IdentityServiceProviderParams(@JvmField var provider: IdentityServiceProvider) {
   class BusinessAsUsual(
      valueProvider: suspend () -> String,
   ) : IdentityServiceProviderParams(IdentityServiceProvider.BusinessAsUsual)
}
