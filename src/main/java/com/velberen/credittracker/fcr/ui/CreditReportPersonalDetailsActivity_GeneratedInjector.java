/*
 * Declares an empty interface; implementers gain no methods or constants from it.
 */
package com.velberen.credittracker.fcr.ui;

public interface CreditReportPersonalDetailsActivity_GeneratedInjector {
}
