package com.velberen.credittracker.preference.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import com.velberen.core.utils.RegExUtils;
import android.view.View;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.config.ITPConfigurable;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.databinding.ActivityYourInformationBinding;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.Utils;

import java.lang.reflect.InvocationTargetException;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The "your information" screen that the credit view's menu starts: the user's e-mail address from
 * the account preferences ({@link PopulateAddressCallback}), which the user may change when the
 * account allows it ({@link HandleChangeEmailAddressCallback}), with the identity-protection
 * configuration the component injects.
 */
@AndroidEntryPoint
public class YourInformationActivity extends Hilt_YourInformationActivity {

    ITPConfigurable itpConfigurable;

    ActivityYourInformationBinding binding;

    CustomProgressDialog progressDialog;

    private final RestClient restClient = RestClient.Builder.create();

    /** Whether the account lets the user change the address (the preferences say so). */
    private boolean canEditEmail = true;

    /** The address the preferences gave, or the one last saved. */
    private String emailAddress;

    /**
     * True while the address field is open; it decides what the change button's next tap does.
     */
    private boolean editing;

    /**
     * super() declares these exceptions, so this constructor has to as well.
     */
    public YourInformationActivity() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        super();
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        binding = ActivityYourInformationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        progressDialog = new CustomProgressDialog(this, R.style.MediaDescriptionCompatApi21Builder);
        // onAddressChanged ignores text while the field is closed.
        binding.inputField.addTextChangedListener(new PopulateAddressTextWatcher(this));
        // Both stay hidden until the preferences arrive; route 4 shows the button when changes are
        // allowed.
        binding.inputField.setVisibility(View.GONE);
        binding.inputButton.setVisibility(View.GONE);
        // Covers the load; PopulateAddressCallback reaches this dialog through route 17.
        progressDialog.show();
        restClient.getAccountPreferences(new PopulateAddressCallback(this));
    }

    @Override
    protected boolean isUpdateRequired() {
        return true;
    }

    /**
     * The routes PopulateAddressCallback takes into this screen: 17 its progress dialog, 4 whether
     * the address may be changed, 24 the address to keep, 27 the address kept, 31 the binding,
     * 18 the change button's tap, 9 a failed load (the edit closes), 26 and 3 the generic error's
     * title and message.
     */
    public static Object dispatch(Object[] args, int key, int check, int hash) {
        YourInformationActivity activity = (YourInformationActivity) args[0];
        // The route is the sum key + check, so pairs with equal sums take the same route. An
        // unlisted sum throws with the sum as its message.
        switch (key + check) {
            case 17:
                return activity.progressDialog;
            case 4:
                // Unboxing: a null argument throws.
                activity.canEditEmail = (Boolean) args[1];
                // Only the button's visibility follows; startEmailEdit checks the flag again.
                activity.binding.inputButton.setVisibility(activity.canEditEmail ? View.VISIBLE : View.GONE);
                return null;
            case 24:
                activity.emailAddress = (String) args[1];
                return null;
            case 27:
                return activity.emailAddress;
            case 31:
                return activity.binding;
            case 18:
                activity.startEmailEdit();
                return null;
            case 9:
                activity.closeEmailEdit();
                return null;
            case 26:
                return activity.getGenericErrorTitle();
            case 3:
                return activity.getGenericErrorMessage();
            default:
                throw new IllegalArgumentException(String.valueOf(key + check));
        }
    }

    public String getGenericErrorTitle() {
        return getString(R.string.your_information_error_title);
    }

    public String getGenericErrorMessage() {
        return getString(R.string.your_information_error_message);
    }

    /** The change button: the first tap opens the field, the next asks to save a valid address. */
    private void startEmailEdit() {
        // Checked again here, so route 18 does nothing when changes are not allowed.
        if (!canEditEmail) {
            return;
        }
        if (!editing) {
            editing = true;
            // Starts from the address kept; null shows an empty field.
            binding.inputField.setText(emailAddress);
            binding.inputField.setVisibility(View.VISIBLE);
            binding.inputField.requestFocus();
            Utils.showKeyboard(this, binding.inputField);
            // Validates the prefilled text at once, so the button is right before any keystroke.
            onAddressChanged(binding.inputField.getText());
            return;
        }
        // Second tap: the button is only enabled for a valid address, and the dialog shows it
        // trimmed to confirm.
        new CreditWiseDialogBuilder(this)
                .setTitle(R.string.your_information_change_email_title)
                .setMessage(binding.inputField.getText().toString().trim())
                .setPositiveButton(R.string.ok, new YourInformationActivityLambda2(this))
                .setNegativeButton(android.R.string.cancel, new YourInformationActivityLambda1(this))
                .create()
                .show();
    }

    /** Closes the address field; the address shown stays. */
    public void closeEmailEdit() {
        editing = false;
        binding.inputField.setVisibility(View.GONE);
        // Re-enabled because the validation only applies while the field is open.
        binding.inputButton.setEnabled(true);
        Utils.hideKeyboard(this, binding.inputField);
    }

    /** While the field is open, the change button only takes a well-formed address. */
    public void onAddressChanged(CharSequence text) {
        // While the field is closed, the button keeps its state, since a tap then opens the field.
        if (editing) {
            // Trimmed before checking, the same way submitEmailAddress trims, so surrounding
            // spaces do not fail validation.
            binding.inputButton.setEnabled(text != null && RegExUtils.isValidEmail(text.toString().trim()));
        }
    }

    public void saveEmailAddress(String emailAddress) {
        // Only changes what the next edit starts from; nothing is sent.
        this.emailAddress = emailAddress;
    }

    private void submitEmailAddress() {
        // The callback gets the same trimmed address that is sent.
        String newAddress = binding.inputField.getText().toString().trim();
        progressDialog.show();
        restClient.updateEmail(newAddress, new HandleChangeEmailAddressCallback(this, newAddress));
    }

    /** Shows the hint under the address. */
    public static void getEmailHint(YourInformationActivity activity) {
        activity.binding.inputHelperText.setVisibility(View.VISIBLE);
    }

    /** The change was not confirmed: the field closes. */
    public static void onDialogClosed(YourInformationActivity activity, DialogInterface dialog) {
        dialog.dismiss();
        // Any typed change is dropped; the kept address stays.
        activity.closeEmailEdit();
    }

    /** The change was confirmed: the new address is sent. */
    public static void onDialogButtonClicked(YourInformationActivity activity, DialogInterface dialog) {
        dialog.dismiss();
        activity.submitEmailAddress();
    }
}
