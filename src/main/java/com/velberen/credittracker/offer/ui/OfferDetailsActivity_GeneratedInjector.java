package com.velberen.credittracker.offer.ui;

/**
 * Declares no members. The component only has to implement it for the cast in
 * Hilt_OfferDetailsActivity.
 */
public interface OfferDetailsActivity_GeneratedInjector {}
