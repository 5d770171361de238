/*
 * Empty interface with no members, named after InquiryDetailsActivity.
 */
package com.velberen.credittracker.fcr.ui;

public interface InquiryDetailsActivity_GeneratedInjector {
}
