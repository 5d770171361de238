/*
 * Declares an empty contract that the configuration implements anonymously as its default.
 */
package com.velberen.credittracker.alert.config

interface ITPLocalizationProvider {

}
