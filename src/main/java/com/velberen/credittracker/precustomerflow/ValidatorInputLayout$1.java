/*
 * Text watcher that reruns the owning layout's validation after every edit, so the error text and
 * floating-view color follow the input as it is typed; the other two callbacks do nothing.
 */
package com.velberen.credittracker.precustomerflow;

import android.text.Editable;
import android.text.TextWatcher;

class ValidatorInputLayout$1
  implements TextWatcher
{
  private ValidatorInputLayout layout;

  ValidatorInputLayout$1(ValidatorInputLayout paramValidatorInputLayout) {
    this.layout = paramValidatorInputLayout;
  }
  
  @Override
  public void afterTextChanged(Editable paramEditable)
  {
    this.layout.validate();
  }
  
  @Override
  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
  
  @Override
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
}
