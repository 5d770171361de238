package com.velberen.credittracker.shared.ui;

/**
 * Empty interface: implementing types take on this type but gain no methods to provide.
 */
public interface WebViewActivity_GeneratedInjector {}
