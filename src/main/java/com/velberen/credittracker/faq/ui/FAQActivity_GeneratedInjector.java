/*
 * Empty interface in the FAQ UI package that declares no members.
 */
package com.velberen.credittracker.faq.ui;

public interface FAQActivity_GeneratedInjector {

}
