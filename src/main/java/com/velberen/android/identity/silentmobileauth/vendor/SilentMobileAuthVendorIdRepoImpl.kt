/*
 * Keeps one vendor id in memory. Null means no id is set, both at first and after clearing.
 */
package com.velberen.android.identity.silentmobileauth.vendor

internal class SilentMobileAuthVendorIdRepoImpl : SilentMobileAuthVendorIdRepo {
    @Volatile
    private var vendorId: Int? = null

    override fun setVendorId(id: Int) {
        this.vendorId = id
    }

    override fun clearVendorId() {
        this.vendorId = null
    }

    override fun getVendorId(): Int? = vendorId
}
