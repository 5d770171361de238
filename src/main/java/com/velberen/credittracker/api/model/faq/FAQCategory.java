package com.velberen.credittracker.api.model.faq;

/**
 * The FAQ categories the FAQ screens list; FAQUtil builds each category's entries.
 */
public enum FAQCategory {
    /**
     * values() returns the categories in declaration order, so reordering them changes any
     * iteration over them.
     */
    MY_CREDIT_SCORE,
    MY_CREDIT_INFO,
    INFO_ACCURACY,
    HOW_CREDITWISE_WORKS,
    HOW_DSR_WORKS,
    MY_ACCOUNT,
    MY_ALERTS,
    SCORE_IMPROVEMENT,
    COVID_NINETEEN
}
