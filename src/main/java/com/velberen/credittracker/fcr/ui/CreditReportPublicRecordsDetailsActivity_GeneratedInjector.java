package com.velberen.credittracker.fcr.ui;

/**
 * Declares no members; it is an empty public interface in this package.
 */
public interface CreditReportPublicRecordsDetailsActivity_GeneratedInjector {
}
