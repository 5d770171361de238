/*
 * Declares the one method that injects dependencies into a CreditSummaryFragment.
 */
package com.velberen.credittracker.summary.ui;

public interface CreditSummaryFragment_GeneratedInjector {
  void injectCreditSummaryFragment(CreditSummaryFragment creditSummaryFragment);

}
