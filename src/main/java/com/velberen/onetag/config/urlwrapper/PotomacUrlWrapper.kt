/*
 * Gives the full collector URL that tracking events are sent to.
 */
package com.velberen.onetag.config.urlwrapper

interface PotomacUrlWrapper {
    fun buildUrl(): String
}
