/*
 * Focus listener for a ValidatorInputLayout's EditText: on focus loss it sets the validator's
 * error, forwards the event to any listener set on the layout itself, then either gives the
 * floating view the focus color or revalidates.
 */
package com.velberen.credittracker.precustomerflow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velberen.credittracker.R;

class ValidatorInputLayout$2
  implements View.OnFocusChangeListener
{
  private ValidatorInputLayout owner;

  ValidatorInputLayout$2(ValidatorInputLayout paramValidatorInputLayout) {
    this.owner = paramValidatorInputLayout;
  }
  
  @Override
  public void onFocusChange(View paramView, boolean paramBoolean)
  {
    // Runs only on focus loss; a null validator result clears the error.
    if ((!paramBoolean) && (ValidatorInputLayout.validatorOf(this.owner) != null)) {
      this.owner.setError(ValidatorInputLayout.validatorOf(this.owner).validate(this.owner.getEditText().getText().toString()));
    }
    if (this.owner.getOnFocusChangeListener() != null) {
      this.owner.getOnFocusChangeListener().onFocusChange(paramView, paramBoolean);
    }
    if (ValidatorInputLayout.floatingViewOf(this.owner) == null) {
      return;
    }
    // On gaining focus, a field never validated, or one whose text is now valid, gets the focus
    // color; every other case, including focus loss, falls through to validate.
    if ((paramBoolean) && ((!this.owner.focusPending) || (this.owner.hasValidText())))
    {
      TextView floatingView = ValidatorInputLayout.floatingViewOf(this.owner);
      Context context = this.owner.getContext();
      floatingView.setTextColor(ContextCompat.getColor(context, R.color.ICustomTabsCallbackStub));
      return;
    }
    this.owner.validate();
  }
}
