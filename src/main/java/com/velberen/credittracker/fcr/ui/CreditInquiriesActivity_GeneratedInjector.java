/*
 * Empty injector interface for CreditInquiriesActivity, declaring no methods.
 */
package com.velberen.credittracker.fcr.ui;

public interface CreditInquiriesActivity_GeneratedInjector {
}
