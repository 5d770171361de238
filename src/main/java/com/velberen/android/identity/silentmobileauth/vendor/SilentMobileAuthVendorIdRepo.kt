package com.velberen.android.identity.silentmobileauth.vendor

/**
 * Holds the vendor id as an Int, with null meaning none is set.
 */
public interface SilentMobileAuthVendorIdRepo {

    /**
     * Set the Id provided by silent mobile auth.
     */
    public fun setVendorId(id: Int)

    /**
     * Clear the Id provided by silent mobile auth.
     */
    public fun clearVendorId()

    /**
     * Get the vendor Id that was set, or null if none is set.
     */
    public fun getVendorId(): Int?
}
