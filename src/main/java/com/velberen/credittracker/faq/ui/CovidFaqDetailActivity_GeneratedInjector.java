/*
 * Empty interface declaring no members, usable only as a type.
 */
package com.velberen.credittracker.faq.ui;

public interface CovidFaqDetailActivity_GeneratedInjector {
}
