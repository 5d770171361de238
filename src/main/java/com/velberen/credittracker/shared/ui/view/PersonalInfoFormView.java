/*
 * Collects and validates a subscriber's personal details (names, date of birth, SSN, email, and
 * phone with its type) and copies the visible values into a Subscriber. onFinishInflate binds the
 * views and wires the focus, text and click listeners. Focus changes and typing run validateField,
 * which shows or clears a layout's error and then reports the whole form to the FormEventListener
 * as submitted or dismissed. setMissingPersonalInfo hides the layouts not named in the
 * missing-field list; hidden layouts count as valid and fillSubscriber skips them. The SSN text is
 * rebuilt from the ssnDigits buffer on each change, the date comes from a DatePickerDialog, and
 * string constants are produced at run time by decodeString and decodeChars.
 */
package com.velberen.credittracker.shared.ui.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.enrollment.Subscriber;
import com.velberen.credittracker.api.model.shared.FormEventFormType;
import com.velberen.credittracker.databinding.PersonalInfoFormBinding;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CTTextUtils;
import com.velberen.credittracker.shared.util.PhoneNumberValidator;
import com.velberen.credittracker.shared.util.Utils;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.Calendar;
import java.util.List;

import codec.KeyStream;
import codec.MethodLoader;
import codec.TableCursor;

/**
 * Implements the date-set and cancel callbacks for its own DatePickerDialog, and TextWatcher for
 * the SSN field alone; the other fields use anonymous watchers.
 */
public class PersonalInfoFormView extends RelativeLayout implements DatePickerDialog.OnDateSetListener, DialogInterface.OnCancelListener, TextWatcher {

    private TextInputLayout firstNameLayout;

    private EditText firstNameField;

    private TextInputLayout middleNameLayout;

    private EditText middleNameField;

    private TextInputLayout lastNameLayout;

    private EditText lastNameField;

    private TextInputLayout dateOfBirthLayout;

    private EditText dateOfBirthField;

    private TextInputLayout ssnLayout;

    private EditText ssnField;

    private TextInputLayout emailLayout;

    private EditText emailField;

    private LinearLayout phoneContainer;

    private EditText phoneField;

    private RadioGroup phoneTypeGroup;

    private TextInputLayout phoneLayout;

    private ImageButton clearButton;

    /**
     * Null until the first date is picked, then reused and updated by later picks; fillSubscriber
     * and isFieldValid read it.
     */
    private Calendar selectedDate;

    /**
     * Set by onDateSet from its age checks; isFieldValid uses it, not the field text, to judge the
     * date.
     */
    private boolean dateOfBirthValid;

    /**
     * Plain SSN text with separators at index 3 and 6; onTextChanged edits it and rewrites the
     * field from it, and fillSubscriber and isSsnValid read it.
     */
    private final StringBuilder ssnDigits = new StringBuilder();

    /**
     * Alternate display form of the SSN, rebuilt by stripSeparators after each change and shown by
     * applySsnMask.
     */
    private String formattedSsn;

    /**
     * Turns on focus analytics in handleFocusChange.
     */
    private boolean isMissingPersonalInfo;

    private List<String> missingFields;

    /**
     * Gets a submitted or dismissed report after each validation that changes or confirms the
     * form's state.
     */
    private FormEventListener formEventListener;

    /**
     * Built on first use by showDatePicker and kept, so later opens reuse the same range and
     * listeners.
     */
    private DatePickerDialog datePickerDialog;

    private TextView headerText;

    /**
     * Fixed order used by validateLayouts; the middle-name layout is not in it.
     */
    private TextInputLayout[] formLayouts;

    /**
     * Fields stay null until onFinishInflate binds them, so no method that touches a view may run
     * before inflation completes.
     */
    public PersonalInfoFormView(Context context) {
        super(context);
    }

    public PersonalInfoFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonalInfoFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must be set before setMissingPersonalInfo, any typing, focus change or date pick, because
     * validateField and onDateSet call it without a null check.
     */
    public void setFormEventListener(FormEventListener formEventListener) {
        this.formEventListener = formEventListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binds the already inflated children. The middle-name views are bound but are left out of
        // formLayouts and validateAllFields.
        final PersonalInfoFormBinding binding = PersonalInfoFormBinding.bind(this);
        firstNameLayout = binding.firstInputLayout;
        firstNameField = binding.firstEditText;
        middleNameLayout = binding.secondInputLayout;
        middleNameField = binding.secondEditText;
        lastNameLayout = binding.thirdInputLayout;
        lastNameField = binding.thirdEditText;
        dateOfBirthLayout = binding.fourthInputLayout;
        dateOfBirthField = binding.fourthEditText;
        ssnLayout = binding.seventhInputLayout;
        ssnField = binding.noMenuEditText;
        emailLayout = binding.fifthInputLayout;
        emailField = binding.fifthEditText;
        phoneContainer = binding.secondLinearLayout;
        phoneField = binding.sixthEditText;
        phoneLayout = binding.sixthInputLayout;
        phoneTypeGroup = binding.radioGroup;
        clearButton = binding.imageButton;
        headerText = binding.firstTextView;
        // The header text is replaced only when CTTextUtils.isNotCurrentPackage accepts one
        // decoded constant. The new text is CTTextUtils.currentPackage applied to a second decoded
        // constant.
        float minVolume = AudioTrack.getMinVolume();
        Object[] decoded = new Object[1];
        decodeString(null, new byte[]{}, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127, null, decoded);
        if (CTTextUtils.isNotCurrentPackage(((String) decoded[0]).intern())) {
            Object[] decodedHeader = new Object[1];
            decodeString(null, new byte[]{}, AndroidCharacter.getMirror('0') + 79, null, decodedHeader);
            headerText.setText(CTTextUtils.currentPackage(((String) decodedHeader[0]).intern()));
        }

        // The text fields except the date share handleFocusChange; the date goes through
        // onDateOfBirthFocusChanged, so gaining focus there also opens the picker.
        firstNameField.setOnFocusChangeListener((v, hasFocus) -> handleFocusChange(v, hasFocus));

        middleNameField.setOnFocusChangeListener((v, hasFocus) -> handleFocusChange(v, hasFocus));

        lastNameField.setOnFocusChangeListener((v, hasFocus) -> handleFocusChange(v, hasFocus));

        dateOfBirthField.setOnFocusChangeListener((v, hasFocus) -> onDateOfBirthFocusChanged(this, v, hasFocus));

        ssnField.setOnFocusChangeListener((v, hasFocus) -> handleFocusChange(v, hasFocus));

        emailField.setOnFocusChangeListener((v, hasFocus) -> handleFocusChange(v, hasFocus));

        phoneField.setOnFocusChangeListener((v, hasFocus) -> handleFocusChange(v, hasFocus));

        // Each of these watchers revalidates its own layout on every keystroke through
        // validateField, which then reports the whole form to the listener.
        firstNameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                onNameChanged(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        lastNameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                onLastNameChanged(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        emailField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                onEmailChanged(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        phoneField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                onPhoneChanged(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Tapping the clear button switches the SSN between its plain and formattedSsn forms; it
        // does not empty the field.
        clearButton.setOnClickListener(v -> handleClearButtonClick(this));

        // With no key listener the date field cannot be typed into; in this class its text is set
        // only by onDateSet.
        dateOfBirthField.setKeyListener(null);
        // The view itself watches the SSN; onTextChanged detaches and reattaches it around its own
        // setText calls.
        ssnField.addTextChangedListener(this);
        isMissingPersonalInfo = false;

        // Order matters: validateLayouts walks this array from the front and validates each layout
        // that comes before the one gaining focus.
        formLayouts = new TextInputLayout[]{firstNameLayout, lastNameLayout, dateOfBirthLayout,
                ssnLayout, emailLayout, phoneLayout};
        // Added after the onPhoneChanged watcher, so the phone text is both validated and
        // reformatted as the user types; fillSubscriber removes matches of a decoded pattern
        // before storing it.
        phoneField.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        // Changing the phone type revalidates email and phone, which also refreshes the whole-form
        // report.
        phoneTypeGroup.setOnCheckedChangeListener((group, checkedId) -> revalidateContactFields(this));
    }

    public void setIsMissingPersonalInfo(boolean isMissingPersonalInfo) {
        this.isMissingPersonalInfo = isMissingPersonalInfo;
    }

    /**
     * Shows only the fields named in the list of missing fields, reports whether the form is
     * complete and prefills the email address.
     *
     * @param missingFields fields that still need data
     * @param email         email address to prefill, or null
     */
    public void setMissingPersonalInfo(List<String> missingFields, String email) {
        // Kept for hideNonMissingFields. A null or empty list leaves every layout as it is and
        // sends no report.
        this.missingFields = missingFields;
        if (missingFields != null && !missingFields.isEmpty()) {

            // Hidden before validating, because isFieldValid treats hidden layouts as valid, so
            // the report reflects only the fields asked for.
            hideNonMissingFields();
            if (!validateAllFields()) {
                formEventListener.onFormDismissed(FormEventFormType.PERSONAL_INFO);
            } else {
                formEventListener.onFormSubmitted(FormEventFormType.PERSONAL_INFO);
            }
        }

        // setText fires onEmailChanged, so a prefilled email is validated and reported again at
        // once.
        if (email != null) {
            emailField.setText(email);
        }
    }

    /** The form's last input (the SSN) while the form is shown, else null. */
    public final TextView getLastInputView() {
        return getVisibility() == View.VISIBLE ? ssnField : null;
    }

    /**
     * Hands the formLayouts array and fixed int arguments to FormViewUtils.dispatch and casts the
     * result to EditText; a non-null result of another type fails the cast.
     */
    public final EditText findFirstFocusable() {
        return (EditText) FormViewUtils.dispatch(new Object[]{formLayouts}, -643167283, 643167283,
                (int) System.currentTimeMillis());
    }

    public final void focusEmailField() {
        requestFocusDelayed(emailField);
    }

    public final void focusPhoneField() {
        requestFocusDelayed(phoneField);
    }

    /**
     * Requests focus now and calls Utils.hideKeyboard for the view 100 ms later, from the view's
     * message queue.
     */
    private void requestFocusDelayed(View v) {
        v.requestFocus();
        v.postDelayed(() -> hideKeyboardFor(this, v), 100L);
    }

    /**
     * Static bridge used by the lambda posted in requestFocusDelayed.
     */
    public static void hideKeyboardFor(PersonalInfoFormView personalInformationFormView,
                                       View v) {
        personalInformationFormView.hideKeyboard(v);
    }

    private void hideKeyboard(View v) {
        Utils.hideKeyboard(getContext(), v);
    }

    /**
     * Validates the layouts before email, then email itself, then the layouts before phone, then
     * phone; a layout's own check is skipped when it has no EditText or no text.
     */
    public final void validateContactFields() {
        validateLayouts(emailLayout, true);
        if (emailLayout.getEditText() != null && emailLayout.getEditText().getText() != null) {
            validateField(emailLayout, getErrorResId(emailLayout.getId()), emailLayout.getEditText().getText().toString());
        }
        validateLayouts(phoneLayout, true);
        if (phoneLayout.getEditText() != null && phoneLayout.getEditText().getText() != null) {
            validateField(phoneLayout, getErrorResId(phoneLayout.getId()), phoneLayout.getEditText().getText().toString());
        }
    }

    private void revalidateContacts() {
        validateContactFields();
    }

    /**
     * Runs only from setMissingPersonalInfo with a non-empty list. The middle name is always
     * hidden; each other section is hidden when the list lacks its decoded key, and hiding email
     * also hides the header text.
     */
    private void hideNonMissingFields() {
        middleNameLayout.setVisibility(View.GONE);
        Object[] decoded = new Object[1];
        decodeString(null, new byte[]{}, KeyEvent.normalizeMetaState(0) + 127, null, decoded);
        if (!missingFields.contains(((String) decoded[0]).intern())) {
            firstNameLayout.setVisibility(View.GONE);
        }

        decoded = new Object[1];
        // This key comes from decodeChars; the other keys here come from decodeString.
        decodeChars(-(byte) KeyEvent.getModifierMetaStateMask(), new char[]{}, decoded);
        if (!missingFields.contains(((String) decoded[0]).intern())) {
            lastNameLayout.setVisibility(View.GONE);
        }

        decoded = new Object[1];
        decodeString(null, new byte[]{}, TextUtils.getCapsMode("", 0, 0) + 127, null, decoded);
        if (!missingFields.contains(((String) decoded[0]).intern())) {
            dateOfBirthLayout.setVisibility(View.GONE);
        }

        decoded = new Object[1];
        decodeString(null, new byte[]{}, Color.argb(0, 0, 0, 0) + 127, null, decoded);
        if (!missingFields.contains(((String) decoded[0]).intern())) {
            ssnLayout.setVisibility(View.GONE);
        }

        decoded = new Object[1];
        decodeString(null, new byte[]{}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 127, null, decoded);
        if (!missingFields.contains(((String) decoded[0]).intern())) {
            emailLayout.setVisibility(View.GONE);
            headerText.setVisibility(View.GONE);
        }

        decoded = new Object[1];
        // The phone container is what gets hidden, and isFieldValid and isPhoneTypeValid check
        // that container's visibility.
        decodeString(null, new byte[]{}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, null, decoded);
        if (!missingFields.contains(((String) decoded[0]).intern())) {
            phoneContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog is built once and reused. It opens on 1 January 1975, because DatePickerDialog
     * months start at 0.
     */
    private void showDatePicker() {
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(getContext(),
                    2132083232, this, 1975, 0, 1);
            datePickerDialog.setOnCancelListener(this);
            datePickerDialog.setTitle(R.string.ImageCaptureScreenFlash);
            Calendar c = Calendar.getInstance();
            // Dates after the moment of creation cannot be picked. The earliest date is
            // 4,199,126,400,000 ms earlier, which is 48,601 days or about 133 years.
            datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis() - 4199126400000L);
        }
        datePickerDialog.show();
    }

    /**
     * Copies only the fields whose layout is visible, so values for hidden fields keep whatever
     * the passed subscriber held. A null subscriber is replaced by a new one.
     */
    public final Subscriber fillSubscriber(Subscriber subscriber) {
        if (subscriber == null) {
            subscriber = new Subscriber();
        }

        if (firstNameLayout.getVisibility() == View.VISIBLE) {
            subscriber.setFirstName(Utils.getText(firstNameField));
        }

        if (middleNameLayout.getVisibility() == View.VISIBLE) {
            subscriber.setMiddleName(Utils.getText(middleNameField));
        }

        if (lastNameLayout.getVisibility() == View.VISIBLE) {
            subscriber.setLastName(Utils.getText(lastNameField));
        }

        if (dateOfBirthLayout.getVisibility() == View.VISIBLE) {
            Object[] decoded = new Object[1];
            // Formats selectedDate with a decoded pattern, so onDateSet must have run once;
            // selectedDate stays null until then.
            decodeString(null, new byte[]{}, ImageFormat.getBitsPerPixel(0) + 128, null, decoded);
            subscriber.setDateOfBirth(DateFormat.format(((String) decoded[0]).intern(), selectedDate).toString());
        }

        if (ssnLayout.getVisibility() == View.VISIBLE) {
            String dashes = getContext().getString(R.string.getAutoSizeMaxTextSize);
            // Uses ssnDigits and not the field text, since the field may show the formattedSsn
            // form. replaceAll treats the separator string as a regular expression.
            subscriber.setSsn(ssnDigits.toString().trim().replaceAll(dashes, ""));
        }

        if (emailLayout.getVisibility() == View.VISIBLE) {
            subscriber.setEmailAddress(Utils.getText(emailField));
        }

        if (phoneLayout.getVisibility() == View.VISIBLE) {
            String phone = Utils.getText(phoneField);
            Object[] decoded = new Object[1];
            decodeString(null, new byte[]{}, 127 - Color.alpha(0), null, decoded);
            // Every match of a decoded regular expression is removed from the phone text before it
            // is stored. The type comes from the checked radio button and is null when none is
            // checked.
            subscriber.setPhoneNumber(phone.replaceAll(((String) decoded[0]).intern(), ""));
            subscriber.setPhoneType(getPhoneType());
        }

        return subscriber;
    }

    /**
     * Picks one of two string resources from the isSsnValid result. getErrorResId and
     * onTextChanged call it, so the SSN message follows the current buffer.
     */
    private int getSsnErrorMessageId() {
        int titleId = 2132017984;
        if (isSsnValid()) {
            titleId = R.string.SubMenuBuilder;
        }
        return titleId;
    }

    /**
     * Losing focus validates only that field's layout. Gaining focus validates every layout ahead
     * of it in formLayouts, so fields the user skipped show their errors.
     */
    public final void handleFocusChange(View v, boolean hasFocus) {
        if (v.getId() == R.id.AlertControllerAlertParams3) {
            validateLayouts(firstNameLayout, hasFocus);
        } else if (v.getId() == R.id.AppCompatDelegateImplListMenuDecorView) {
            validateLayouts(lastNameLayout, hasFocus);
        } else if (v.getId() == R.id.onLayout) {
            validateLayouts(ssnLayout, hasFocus);
        } else if (v.getId() == R.id.BackHandlerKtBackHandler3) {
            validateLayouts(emailLayout, hasFocus);
        } else if (v.getId() == R.id.ActionMenuPresenter) {
            validateLayouts(phoneLayout, hasFocus);
        }
        // Gaining focus on an empty SSN field hides the clear button, since there is nothing to
        // switch.
        if (hasFocus) {
            if (isMissingPersonalInfo) {
                trackFieldFocus(v.getId());
            }
            if (v.getId() == R.id.onLayout) {
                if (TextUtils.isEmpty(ssnField.getText().toString())) {
                    clearButton.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Maps a focused field's id to an analytics event string resource and passes it, with an empty
     * entry array, to AnalyticsWrapper.dispatch. Ids not listed send nothing.
     */
    private static void trackFieldFocus(int viewId) {
        if (viewId == R.id.AlertControllerAlertParams3) {
            int eventId = R.string.Camera2CameraImplStateCallbackScheduledReopenExternalSyntheticLambda0;
            AnalyticsWrapper.dispatch(new Object[]{eventId, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, eventId);
        } else if (viewId == R.id.AppCompatDelegateImplListMenuDecorView) {
            int eventId = R.string.Camera2CameraImplUseCaseInfo;
            AnalyticsWrapper.dispatch(new Object[]{eventId, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, eventId);
        } else if (viewId == R.id.SupportMenuInflaterMenuState) {
            int eventId = R.string.Camera2CameraImplStateCallbackScheduledReopen;
            AnalyticsWrapper.dispatch(new Object[]{eventId, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, eventId);
        } else if (viewId == R.id.addCancellable) {
            int eventId = R.string.Camera2CameraImplStateCallback;
            AnalyticsWrapper.dispatch(new Object[]{eventId, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, eventId);
        } else if (viewId == R.id.onLayout) {
            int eventId = R.string.Camera2CaptureCallbacksComboSessionCaptureCallback;
            AnalyticsWrapper.dispatch(new Object[]{eventId, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, eventId);
        } else if (viewId == R.id.BackHandlerKtBackHandler3) {
            int eventId = R.string.Camera2CameraImplStateCallbackCameraReopenMonitor;
            AnalyticsWrapper.dispatch(new Object[]{eventId, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, eventId);
        }
    }

    /**
     * On gaining focus, the layouts before the date are validated and then the picker opens;
     * losing focus does nothing here.
     */
    private void handleDobToggle(boolean toggle) {
        if (toggle) {
            validateLayouts(dateOfBirthLayout, true);
            showDatePicker();
        }
    }

    /**
     * Focus handling runs before the picker opens, so errors on the earlier fields are already set
     * when the dialog appears.
     */
    private void handleDateOfBirthFocus(View v, boolean hasFocus) {
        handleFocusChange(v, hasFocus);
        handleDobToggle(hasFocus);
    }

    public static void onDateOfBirthFocusChanged(PersonalInfoFormView personalInformationFormView, View v,
                                                 boolean hasFocus) {
        personalInformationFormView.handleDateOfBirthFocus(v, hasFocus);
    }

    /**
     * Each of these checks its layout against the new text; the resource id is the error shown
     * when the text fails.
     */
    public final void onNameChanged(CharSequence s) {
        validateField(firstNameLayout, R.string.StandardMenuPopup, s);
    }

    public final void onLastNameChanged(CharSequence s) {
        validateField(lastNameLayout, R.string.MenuWrapperICS, s);
    }

    public final void onEmailChanged(CharSequence s) {
        validateField(emailLayout, R.string.StandardMenuPopup1, s);
    }

    public final void onPhoneChanged(CharSequence s) {
        validateField(phoneLayout, R.string.TemplateParamsOverride, s);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Keeps ssnDigits as the SSN text and rewrites the field from it. A new text shorter than the
     * trimmed buffer counts as a deletion; otherwise the typed characters are inserted at start.
     * Separators are then stripped and put back at fixed places.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button shows only while the SSN field has text.
        if (!TextUtils.isEmpty(s)) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }

        if (s.length() < ssnDigits.toString().trim().length()) {
            //We're deleting
            if (before > 1) {
                //more than 1 character deleted
                int end = before + start;
                // A multi-character deletion removes the range start to start + before from the
                // buffer; with start 4 and before 3, characters 4, 5 and 6 go.
                if (end < start) {
                    ssnDigits.replace(before, start, "");
                } else {
                    ssnDigits.replace(start, end, "");
                }
            } else {
                //One character deleted
                ssnDigits.deleteCharAt(start);
            }
        } else {
            //We're adding
            ssnDigits.insert(start, s.toString().substring(start, start + count));
        }
        // The separator is a string resource compared with one character at a time, so it has to
        // be exactly one character for the strip loop to match it.
        String dashes = getContext().getString(R.string.getAutoSizeMaxTextSize);
        //Scrapping out any dashes we entered in, in case
        for (int i = 0; i < ssnDigits.length(); i++) {
            if (String.valueOf(ssnDigits.charAt(i)).equals(dashes)) {
                ssnDigits.deleteCharAt(i);
                i--;
            }
        }

        // With separators removed, nine digits 123456789 get a separator at index 3 and, after
        // that insert shifts them, another at index 6. The result is 123, separator, 45,
        // separator, 6789: eleven characters, the length isFieldValid requires.
        for (int i = 0; i < ssnDigits.length(); i++) {
            if (i == 3 || i == 6) {
                ssnDigits.insert(i, dashes);
            }
        }

        // Derived from the rebuilt buffer and kept ready for the clear-button switch.
        formattedSsn = stripSeparators(ssnDigits.toString().trim());

        // Detaching the watcher stops setText from re-entering this method and editing ssnDigits a
        // second time.
        ssnField.removeTextChangedListener(this);
        // The button tag records which form applySsnMask last showed. The formattedSsn form stays
        // on screen only when the tag names that drawable; otherwise the plain buffer is shown.
        if (clearButton.getTag() != null) {
            if (((int) clearButton.getTag()) == R.drawable.MediaSessionCompatApi21QueueItem) {
                ssnField.setText(formattedSsn);
                setCursorToEnd(formattedSsn);
            } else {
                ssnField.setText(ssnDigits.toString().trim());
                setCursorToEnd(ssnDigits);
            }
        } else {
            ssnField.setText(ssnDigits.toString().trim());
            setCursorToEnd(ssnDigits);
        }
        ssnField.addTextChangedListener(this);

        // Clearing the error first lets validateField set a fresh message, because it sets an
        // error only when none is enabled, and the SSN message may have changed.
        ssnLayout.setErrorEnabled(false);
        ssnLayout.setError(null);
        validateField(ssnLayout, getSsnErrorMessageId(), ssnField.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {
        //unused
    }


    /**
     * Moves the cursor to the end of the given text, which should be the text just put into
     * ssnField. Null or blank text leaves the selection alone.
     */
    private void setCursorToEnd(CharSequence editable) {
        if (editable != null && !editable.toString().isBlank()) {
            int maxLength = editable.length();
            if (ssnField.getSelectionEnd() != maxLength) {
                ssnField.setSelection(maxLength);
            }
        }
    }


    /**
     * Called after a date is picked, moving the user on to the SSN.
     */
    private void focusSsnField() {
        requestFocusDelayed(ssnField);
    }

    /**
     * Takes LinearLayout so that both TextInputLayouts and the phone container can be passed.
     * Hidden layouts always pass; a visible one is judged by its id, and an unknown id fails.
     */
    private boolean isFieldValid(LinearLayout inputLayout, CharSequence s) {
        if (inputLayout.getVisibility() == GONE) {
            return true;
        }
        String text = s == null ? "" : s.toString().trim();
        int viewId = inputLayout.getId();
        if (viewId == R.id.AlertControllerCheckedItemAdapter || viewId == R.id.AppCompatDelegateImplAutoTimeNightModeManager) {
            // The two name layouts need only some non-space text.
            return text.length() > 0;
        } else if (viewId == R.id.getEnabledChangedCallbackactivity_release) {
            // The date is judged by selectedDate and the flag set by onDateSet, never by the text
            // argument, which validateAllFields passes as null.
            return !(selectedDate == null || !dateOfBirthValid);
        } else if (viewId == R.id.setCompoundDrawablesRelativeWithIntrinsicBounds) {
            // The SSN needs exactly eleven characters (nine digits plus two separators) together
            // with the isSsnValid result.
            return text.length() == 11 && !isSsnValid();
        } else if (viewId == R.id.ViewTreeFullyDrawnReporterOwner) {
            // Email validity is the Boolean that CTTextUtils.dispatch returns for the trimmed
            // text.
            return ((Boolean) CTTextUtils.dispatch(new Object[]{text}, 136350360, -136350360,
                    (int) System.currentTimeMillis())).booleanValue();
        } else if (viewId == R.id.ActionBarOverlayLayoutActionBarVisibilityCallback || viewId == R.id.ActionBarOverlayLayout3) {
            // PhoneNumberValidator returning null means it found no error, so the number passes.
            return new PhoneNumberValidator(getContext().getString(R.string.TemplateParamsOverride))
                    .validate(text) == null;
        } else {
            return false;
        }
    }

    /**
     * Stops at the first failing field, so later fields are not checked. The middle name never
     * counts toward the result.
     */
    private boolean validateAllFields() {
        return isFieldValid(firstNameLayout, firstNameField.getText().toString())
                && isFieldValid(lastNameLayout, lastNameField.getText().toString())
                && isFieldValid(dateOfBirthLayout, null)
                && isFieldValid(ssnLayout, ssnField.getText().toString())
                && isFieldValid(emailLayout, emailField.getText().toString())
                && isFieldValid(phoneContainer, phoneField.getText().toString())
                && isPhoneTypeValid();
    }

    /**
     * When the phone section is shown, a phone type must also be chosen.
     */
    private boolean isPhoneTypeValid() {
        if (phoneContainer.getVisibility() == View.GONE) {
            return true;
        } else {
            return getPhoneType() != null;
        }
    }

    /**
     * Maps the checked radio button to a decoded type constant; no button or another id gives
     * null.
     */
    private String getPhoneType() {
        int id = phoneTypeGroup.getCheckedRadioButtonId();
        if (id == R.id.setSupportProgressBarIndeterminateVisibility) {
            Object[] decoded = new Object[1];
            decodeString(null, new byte[]{}, 126 - (byte) KeyEvent.getModifierMetaStateMask(), null, decoded);
            return ((String) decoded[0]).intern();
        } else if (id == R.id.setIcon) {
            Object[] decoded = new Object[1];
            decodeString(null, new byte[]{}, 127 - (ViewConfiguration.getScrollDefaultDelay() >> 16), null, decoded);
            return ((String) decoded[0]).intern();
        } else {
            return null;
        }
    }

    /**
     * Checks ssnDigits, the plain form with separators, not the text the field shows.
     */
    private boolean isSsnValid() {
        String ssn = ssnDigits.toString();
        return CTTextUtils.matchesPattern(ssn);
    }

    /**
     * With toggleVal true, validates each layout in formLayouts that comes before inputLayout,
     * stopping when it reaches inputLayout, a null entry or one without an EditText; inputLayout
     * itself is not checked. For emailLayout that means first name, last name, date and SSN. With
     * toggleVal false, only inputLayout is checked.
     */
    private void validateLayouts(TextInputLayout inputLayout, boolean toggleVal) {
        if (toggleVal) {
            // Validates the fields placed before the given one
            for (TextInputLayout formLayout : formLayouts) {
                if (formLayout == null || formLayout.getEditText() == null) {
                    return;
                }
                if (formLayout == inputLayout) {
                    return;
                } else {
                    validateField(formLayout, getErrorResId(formLayout.getId()), formLayout.getEditText().getText().toString());
                }
            }
        } else {
            if (inputLayout.getEditText() != null && inputLayout.getEditText().getText() != null) {
                validateField(inputLayout, getErrorResId(inputLayout.getId()), inputLayout.getEditText().getText().toString());
            }
        }
    }

    /**
     * Returns the error message resource for a layout id; the SSN id follows getSsnErrorMessageId,
     * and ids not listed give -1.
     */
    private int getErrorResId(int viewId) {
        if (viewId == R.id.AlertControllerCheckedItemAdapter) {
            return R.string.StandardMenuPopup;
        } else if (viewId == R.id.AppCompatDelegateImplAutoTimeNightModeManager) {
            return R.string.MenuWrapperICS;
        } else if (viewId == R.id.getEnabledChangedCallbackactivity_release) {
            return R.string.MenuPopupHelper1;
        } else if (viewId == R.id.setCompoundDrawablesRelativeWithIntrinsicBounds) {
            return getSsnErrorMessageId();
        } else if (viewId == R.id.ViewTreeFullyDrawnReporterOwner) {
            return R.string.StandardMenuPopup1;
        } else if (viewId == R.id.ActionBarOverlayLayoutActionBarVisibilityCallback) {
            return R.string.TemplateParamsOverride;
        }
        return -1;
    }

    /**
     * Valid text clears the layout's error and reports the whole form as submitted or dismissed.
     * Invalid text sets the error and reports dismissed only when no error is already shown, so a
     * run of invalid keystrokes sends one report.
     */
    private void validateField(TextInputLayout textInputLayout, int errorMessageId, CharSequence text) {
        if (isFieldValid(textInputLayout, text)) {
            textInputLayout.setError(null);
            textInputLayout.setErrorEnabled(false);
            if (validateAllFields()) {
                formEventListener.onFormSubmitted(FormEventFormType.PERSONAL_INFO);
            } else {
                formEventListener.onFormDismissed(FormEventFormType.PERSONAL_INFO);
            }
        } else if (!textInputLayout.isErrorEnabled()) {
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(getContext().getString(errorMessageId));
            formEventListener.onFormDismissed(FormEventFormType.PERSONAL_INFO);
        }
    }


    /**
     * Requests focus for this layout when the picker is cancelled; the date field reopens the
     * picker only when it gains focus.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        requestFocus();
    }

    /**
     * Stores the picked date, shows it, and checks the age against two integer resources. An age
     * below the first or above the second marks the date invalid, each with its own message. Then
     * the whole form is reported and focus moves to the SSN.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (selectedDate == null) {
            selectedDate = Calendar.getInstance();
        }
        selectedDate.set(year, month, dayOfMonth);
        dateOfBirthField.setText(DateFormat.format(getResources()
                .getString(R.string.VideoStabilizationFeatureStabilizationMode), selectedDate));
        dateOfBirthLayout.setContentDescription(new StringBuilder()
                .append((Object) DateFormat.format(getResources()
                        .getString(R.string.VideoStabilizationFeatureStabilizationMode), selectedDate))
                .append(getResources().getString(R.string.OnBackPressedDispatcher5)).toString());
        // With focus cleared, a later tap gives the field focus again, and that is what reopens
        // the picker.
        dateOfBirthField.clearFocus();
        if (Utils.getAge(selectedDate.getTime()) < getResources().getInteger(R.integer.ICustomTabsCallbackStubProxy)) {
            dateOfBirthValid = false;
            dateOfBirthLayout.setErrorEnabled(true);
            dateOfBirthLayout.setError(getContext().getString(R.string.MenuPresenterCallback));
        } else if (Utils.getAge(selectedDate.getTime()) > getResources().getInteger(R.integer.ICustomTabsCallback_Parcel)) {
            dateOfBirthValid = false;
            dateOfBirthLayout.setErrorEnabled(true);
            dateOfBirthLayout.setError(getContext().getString(R.string.MenuViewItemView));
        } else if (TextUtils.isEmpty(dateOfBirthField.getText().toString())) {
            dateOfBirthLayout.setErrorEnabled(true);
            dateOfBirthLayout.setError(getContext().getString(R.string.MenuPopupHelper1));
        } else {
            dateOfBirthValid = true;
            dateOfBirthLayout.setError(null);
            dateOfBirthLayout.setErrorEnabled(false);
        }
        if (validateAllFields()) {
            formEventListener.onFormSubmitted(FormEventFormType.PERSONAL_INFO);
        } else {
            formEventListener.onFormDismissed(FormEventFormType.PERSONAL_INFO);
        }
        focusSsnField();
    }

    /**
     * Switches the SSN text between the plain buffer and formattedSsn. If the current text
     * contains the OnBackPressedDispatcher3 string the plain buffer is shown, otherwise
     * formattedSsn. The button's background and tag record the new state for onTextChanged. An
     * empty field is left alone.
     */
    private void applySsnMask(TextInputLayout ssnInputLayout, ImageButton clearButton) {
        EditText et = ssnInputLayout.getEditText();
        if (et != null && !TextUtils.isEmpty(et.getText())) {
            et.removeTextChangedListener(this);
            if (et.getText().toString().contains(getContext().getString(R.string.OnBackPressedDispatcher3))) {
                et.setText(ssnDigits.toString().trim());
                clearButton.setBackgroundResource(R.drawable.ParcelableVolumeInfo1);
                clearButton.setTag(R.drawable.ParcelableVolumeInfo1);
            } else {
                et.setText(formattedSsn);
                clearButton.setBackgroundResource(R.drawable.MediaSessionCompatApi21QueueItem);
                clearButton.setTag(R.drawable.MediaSessionCompatApi21QueueItem);
            }
            et.addTextChangedListener(this);
            setCursorToEnd(et.getText());
        }
    }

    /**
     * Static bridge used by the radio group listener.
     */
    public static void revalidateContactFields(PersonalInfoFormView personalInformationFormView) {
        personalInformationFormView.revalidateContacts();
    }

    /**
     * Static bridge used by the clear button's click listener.
     */
    public static void handleClearButtonClick(PersonalInfoFormView personalInformationFormView) {
        personalInformationFormView.onClearButtonClick();
    }

    private void onClearButtonClick() {
        toggleSsnMask();
    }

    private void toggleSsnMask() {
        applySsnMask(ssnLayout, clearButton);
    }

    /**
     * Returns the text with every match of a decoded regular expression replaced by the
     * OnBackPressedDispatcher3 string. Null or empty text gives an empty string.
     */
    private String stripSeparators(String clean) {
        if (TextUtils.isEmpty(clean)) {
            return "";
        }
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] decoded = new Object[1];
        decodeChars(-(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), new char[]{}, decoded);
        String dashes = getContext().getString(R.string.OnBackPressedDispatcher3);
        return clean.replaceAll(((String) decoded[0]).intern(), dashes);
    }

    /**
     * Values read by the decoders below. cipherMask feeds the keyStart values, xorKey is used by
     * decodeChars, charTable and intKey by decodeString, and the two flags choose decodeString's
     * branch.
     */
    private static final byte[] cipherBytes = {};
    private static final int cipherMask = 233;
    private static long xorKey = -9144167486079895389L;
    private static char[] charTable = new char[]{};
    private static int intKey = 1089839466;
    private static boolean useCharKeys = true;
    private static boolean useByteKeys = true;

    // Builds the name handed to the method loader from the key bytes
    private static String buildKeyString(short start, byte length, short offset) {
        // Builds length*2+1 bytes. The first is 120 - 2*start, and each later byte adds the next
        // entry of cipherBytes, read from index 4 - 3*offset onward. With length 0, only the first
        // byte is produced and cipherBytes is not read. new String(bytes, 0) uses 0 as the high
        // byte, so each byte becomes a char from 0 to 255.
        byte[] selectedBytes = cipherBytes;
        int current = 120 - start * 2;
        int index = 3 - offset * 3;
        int size = length * 2 + 1;
        byte[] buffer = new byte[size];
        int position;
        if (selectedBytes == null) {
            position = 0;
            current = index + size;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            buffer[position] = (byte) current;
            if (next == size) {
                return new String(buffer, 0);
            }
            byte step = selectedBytes[index];
            position = next;
            current += step;
        }
    }

    // Decodes an encrypted string constant into results[0]
    private static void decodeString(int[] indexTable, byte[] cipher, int length,
                                     char[] charBuffer, Object[] results) {
        // Has three branches, tried in this order: useByteKeys reads cipher, useCharKeys reads
        // charBuffer, otherwise indexTable is used. For each output char, an input value is read
        // from the end backward, shifted by length, used as an index into table, and keyValue is
        // subtracted.
        try {
            TableCursor cursor = new TableCursor();
            char[] table = charTable;
            Throwable failure;
            decode:
            {
                // charTable is first mapped entry by entry through a method from MethodLoader,
                // taken from its cache by id or loaded on first use. Any failure leaves the block
                // and is rethrown below.
                if (table != null) {
                    int size = table.length;
                    char[] buffer = new char[size];
                    for (int i = 0; i < size; i++) {
                        char c = table[i];
                        char value;
                        try {
                            Object[] args = {(int) c};
                            Object method = MethodLoader.cached(-266190856);
                            if (method == null) {
                                method = MethodLoader.load(26 - (android.os.Process.myPid() >> 22),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 2200,
                                        (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 55234), 350973864,
                                        false, "", new Class[]{int.class});
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        buffer[i] = value;
                    }
                    table = buffer;
                }
                // keyValue is the Integer that a second loaded method returns for intKey.
                int key = intKey;
                int keyValue;
                try {
                    Object[] args = {key};
                    Object method = MethodLoader.cached(1596886212);
                    keyValue = (Integer) ((Method) (method == null
                            ? MethodLoader.load(40
                            - (android.os.Process.getThreadPriority(0) + 20 >> 6), View.getDefaultSize(0, 0) + 118,
                            (char) (31112 - (android.os.Process.myPid() >> 22)), -1142432620, false, "",
                            new Class[]{int.class}) : method)).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                if (useByteKeys) {
                    cursor.length = cipher.length;
                    char[] resultBuffer = new char[cursor.length];
                    cursor.index = 0;
                    // This loop never increments cursor.index; the loaded method receives the
                    // cursor and must advance it for the loop to end.
                    while (cursor.index < cursor.length) {
                        // Output position i uses cipher[length - 1 - i], with the length argument
                        // added to it as an index offset.
                        resultBuffer[cursor.index] = (char) (table[cipher[cursor.length - 1 - cursor.index] + length]
                                - keyValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodLoader.cached(-48914213);
                            if (method == null) {
                                int first = 34 - TextUtils.getOffsetAfter("", 0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int second = 1984 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                char marker = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 8566);
                                byte keyStart = (byte) (cipherMask & 0x1e);
                                byte keyLength = (byte) 0;
                                method = MethodLoader.load(first, second, marker, 433909899, false,
                                        buildKeyString(keyStart, keyLength, (byte) keyLength), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Reflection wraps errors in InvocationTargetException, so the cause
                            // is thrown when there is one.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    results[0] = new String(resultBuffer);
                    return;
                }
                if (useCharKeys) {
                    cursor.length = charBuffer.length;
                    char[] resultBuffer = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        resultBuffer[cursor.index] = (char) (table[charBuffer[cursor.length - 1 - cursor.index] - length]
                                - keyValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodLoader.cached(-48914213);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int first = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 33;
                                int second = View.MeasureSpec.makeMeasureSpec(0, 0) + 1983;
                                char marker = (char) (TextUtils.indexOf("", '0', 0, 0) + 8568);
                                byte keyStart = (byte) (cipherMask & 0x1e);
                                byte keyLength = (byte) 0;
                                method = MethodLoader.load(first, second, marker, 433909899, false,
                                        buildKeyString(keyStart, keyLength, (byte) keyLength), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    results[0] = new String(resultBuffer);
                    return;
                }
                // Only this branch advances the cursor itself.
                cursor.length = indexTable.length;
                char[] resultBuffer = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    resultBuffer[cursor.index] = (char) (table[indexTable[cursor.length - 1 - cursor.index] - length]
                            - keyValue);
                    cursor.index++;
                }
                results[0] = new String(resultBuffer);
                return;
            }
            // Failures from the table and key steps arrive here; a wrapped cause is thrown in
            // place of its wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave without a throws clause or wrapping.
            throw rethrow(thrown);
        }
    }

    // Decodes an encrypted string constant into resultHolder[0]
    private static void decodeChars(int index, char[] charArray, Object[] resultHolder) {
        try {
            // KeyStream.expand builds a table from xorKey and the input. Its first four entries
            // act as a key, and the result is the rest of the table from index 4 on.
            KeyStream writer = new KeyStream();
            char[] table = KeyStream.expand(xorKey ^ 0xfd7ea5f3076c89feL, charArray, index);
            writer.position = 4;
            while (writer.position < table.length) {
                writer.offset = writer.position - 4;
                int position = writer.position;
                // Each entry is XORed with the key entry at position mod 4, then sent with its
                // offset past index 4 and xorKey to a loaded method whose char replaces it.
                long mixed = table[writer.position] ^ table[writer.position % 4];
                long offset = writer.offset;
                long key = xorKey;
                char value;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    Object method = MethodLoader.cached(-2017583314);
                    if (method == null) {
                        int first = View.getDefaultSize(0, 0) + 25;
                        int second = View.getDefaultSize(0, 0) + 1834;
                        char marker = (char) (View.MeasureSpec.getSize(0) + 38002);
                        byte keyStart = (byte) 0;
                        byte keyLength = (byte) keyStart;
                        method = MethodLoader.load(first, second, marker, 1668763518, false,
                                buildKeyString(keyStart, keyLength, (byte) keyLength), new Class[]{long.class, long.class, long.class});
                    }
                    value = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                table[position] = value;
                // The loop never advances writer.position itself; this second loaded method
                // receives the writer and must do so.
                try {
                    Object[] args = {writer, writer};
                    Object method = MethodLoader.cached(1673083216);
                    if (method == null) {
                        int first = ExpandableListView.getPackedPositionChild(0L) + 32;
                        int second = KeyEvent.normalizeMetaState(0) + 436;
                        char marker = (char) (31774 - Color.argb(0, 0, 0, 0));
                        byte keyStart = (byte) (cipherMask & 7);
                        byte keyLength = (byte) (keyStart - 1);
                        method = MethodLoader.load(first, second, marker, -2022676224, false,
                                buildKeyString(keyStart, keyLength, (byte) keyLength), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            // Drops the four key entries from the front of the table.
            resultHolder[0] = new String(table, 4, table.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * At call sites T is inferred as an unchecked type, so any Throwable, checked or not, is
     * thrown as it is. The RuntimeException return type lets callers write throw rethrow(e) so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
