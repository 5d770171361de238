package com.velberen.credittracker.offer.ui;

/**
 * Declares no members. The component only has to implement it to inject this fragment.
 */
public interface OfferItemFragment_GeneratedInjector {}
