/*
 * Declares an empty interface in this package with no members.
 */
package com.velberen.credittracker.faq.ui;

public interface FAQDetailActivity_GeneratedInjector {}
