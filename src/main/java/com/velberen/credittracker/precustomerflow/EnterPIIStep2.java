/*
 * Runs the second step of a pre-customer enrolment form: it collects date of birth, SSN, phone
 * number and phone type, street address, city, state and postal code, validates them as the user
 * types, and submits them. onCreateView binds the views, wires watchers and validators through
 * setupListeners, setupFieldWatchers and setupStateSpinner, restores any values passed in the
 * fragment arguments, and then sets the submit button from isFormValid. Text changes, the consent
 * box and the phone-type group all lead to updateSubmitEnabled, so the button tracks the full rule
 * set. On submit, buildSubscriber gathers and transforms the fields and submitEnrollment sends
 * them through apiClient. Bundle keys, log text and other literals come from two static decoders
 * whose key fields initKeys fills before first use.
 */
package com.velberen.credittracker.precustomerflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.api.model.enrollment.CustomerAddress;
import com.velberen.credittracker.api.model.enrollment.CustomerName;
import com.velberen.credittracker.api.model.enrollment.EnrolleeInfo;
import com.velberen.credittracker.api.model.enrollment.EnrollmentMxRequest;
import com.velberen.credittracker.api.model.enrollment.Subscriber;
import com.velberen.credittracker.api.model.enrollment.USStatesTerritoriesArmedForcesResources;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.databinding.ViewPceStepTwoBinding;
import com.velberen.credittracker.shared.data.adapter.GooglePlacesAutocompleteAdapter;
import com.velberen.credittracker.shared.data.manager.FeatureManager;
import com.velberen.credittracker.shared.ui.WebViewActivity;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.DobTextFormatter;
import com.velberen.credittracker.shared.util.DobValidator;
import com.velberen.credittracker.shared.util.EmptyTextValidator;
import com.velberen.credittracker.shared.util.LocaleHelper;
import com.velberen.credittracker.shared.util.PhoneNumberValidator;
import com.velberen.credittracker.shared.util.SsnTextFormatter;
import com.velberen.credittracker.shared.util.SsnValidator;
import com.velberen.credittracker.shared.util.Utils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.Locale;

import o.ICustomTabsService;
import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

/**
 * stateSpinner, addressLayout, apartmentLayout, cityLayout, zipLayout and apiClient are not
 * declared in this class; they are inherited, so their types and any behaviour behind them live up
 * the superclass chain.
 */
public class EnterPIIStep2 extends Hilt_EnterPIIStep2 {
    // Key material of the string decoders below
    private static long streamLongKey;
    private static char streamCharKey;
    private static char[] tableAlphabet;
    private static char tableWidth;
    private static int streamIntKey;
    /**
     * Source bytes that reflectionName sums into method names; reflectionName reads entries from
     * it by position, so its length bounds the names that can be built.
     */
    private static final byte[] NAME_BYTES = {};
    /**
     * Tag for the debug log line in submitEnrollment; it is final, so the static block must assign
     * it exactly once, after initKeys.
     */
    private static final String LOG_TAG;

    /**
     * Holds the SSN field's masked or unmasked state and produces the text sent on submit; it is
     * created in setupFieldWatchers, so it is null until onCreateView has run.
     */
    private SsnTextFormatter ssnFormatter;
    /**
     * Shown by submitWithLogging just before the request goes out; nothing in this class dismisses
     * it, so that is left to code that sees the request's result.
     */
    CustomProgressDialog progressDialog;
    private Button submitButton;
    RadioGroup phoneTypeGroup;
    private ViewPceStepTwoBinding binding;
    /**
     * Package-private, like ssnInput, so code outside the class in this package can reach the
     * field without an accessor.
     */
    ValidatorInputLayout dobInput;
    ValidatorInputLayout ssnInput;
    private ValidatorInputLayout phoneInput;
    private ValidatorInputLayout addressLine1Input;
    private ValidatorInputLayout addressLine2Input;
    private ValidatorInputLayout cityInput;
    private ValidatorInputLayout postalCodeInput;
    private View clearButton;
    private TextView infoView;
    private CompoundButton consentCheckBox;
    // Set once a complete postal code has been typed
    private boolean postalCodeEntered;
    AppCompatImageView statusImage;

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            updateSubmitEnabled();
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }
    };

    static {
        // Must run first: decodeTable reads tableAlphabet and tableWidth, so decoding LOG_TAG
        // before the keys are set would work on default values.
        initKeys();
        Object[] tagResult = new Object[1];
        decodeTable(13 - Gravity.getAbsoluteGravity(0, 0),
                (byte) (74 - ExpandableListView.getPackedPositionGroup(0L)), new char[]{}, tagResult);
        // Interning gives the tag one canonical String instance; the decoder builds a new String
        // on every call.
        LOG_TAG = ((String) tagResult[0]).intern();
    }

    /**
     * Sets every key field the two decoders read; the static initializer calls it once, before any
     * decoding happens.
     */
    static void initKeys() {
        tableAlphabet = new char[]{};
        tableWidth = '\ucfcd';
        streamLongKey = -2211835783358727520L;
        streamIntKey = -412632416;
        streamCharKey = '\uc5fd';
    }

    /**
     * These overrides only forward to the superclass and add no behaviour of their own.
     */
    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with the container but without an attach flag lets the binding decide whether
        // to attach; its root is what onCreateView returns.
        binding = ViewPceStepTwoBinding.inflate(inflater, container);
        // Binding field names do not describe their roles; these assignments are what fix which
        // view acts as date of birth, SSN, phone, address, city, state list and postal code for
        // the rest of the class.
        dobInput = binding.comingFromIsTablet;
        ssnInput = binding.context;
        phoneInput = binding.tilPhoneNumber;
        addressLine1Input = binding.getTocAccepted;
        addressLine2Input = binding.getDarkMode;
        cityInput = binding.isCreate;
        clearButton = binding.getCount;
        stateSpinner = binding.optionPlaceholderSpinner;
        infoView = binding.stateContentDescription;
        postalCodeInput = binding.getSavedStateRegistry;
        // the base fragment's address look-up fills the same fields
        addressLayout = addressLine1Input;
        apartmentLayout = addressLine2Input;
        cityLayout = cityInput;
        zipLayout = postalCodeInput;
        consentCheckBox = binding.attachBaseContext;
        // statusImage is the same view as binding.onPanelClosed, whose click listener below
        // toggles SSN masking.
        statusImage = binding.onPanelClosed;
        submitButton = binding.afterAuthTokenTimeRemaining;
        phoneTypeGroup = binding.getSystemService;
        // Submit re-checks isFormValid instead of trusting the enabled state, so a click that
        // lands while the form is invalid does nothing.
        submitButton.setOnClickListener(v -> submitIfValid());
        binding.onPanelClosed.setOnClickListener(v -> updateLockIcon());
        binding.messageViewPlaceHolder.setOnClickListener(v -> openLocalizedPage());
        binding.overlayView.setOnClickListener(v -> launchWebView());

        // Must come after all view fields are assigned, because setupListeners and the methods it
        // calls dereference them directly.
        setupListeners();
        AnalyticsWrapper.trackStringResource(R.string.FeatureTypeInternal);

        // Arguments may be absent; only when present are earlier values copied back into the
        // fields.
        Bundle savedFormState = getArguments();
        if (savedFormState != null) {
            prefillFromArguments(savedFormState);
        }

        // Run after prefilling so restored values count toward the button's initial enabled state.
        updateSubmitEnabled();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding with the view; the separate view fields keep their references until
        // the next onCreateView reassigns them.
        binding = null;
    }

    private void setupListeners() {
        // The dialog is tied to the host activity, so requireActivity() throws if the fragment is
        // not attached at this point.
        progressDialog = new CustomProgressDialog(requireActivity(), R.style.MediaDescriptionCompatApi23Builder);
        int progressColor = R.color.MediaBrowserCompat;
        // Each dispatch passes the dialog and a resource id to CustomProgressDialog; which member
        // runs is chosen inside dispatch from the two int arguments, so they have to stay as a
        // matched pair.
        CustomProgressDialog.dispatch(new Object[]{progressDialog, progressColor}, 307575086, -307575085, progressColor);
        int progressDrawable = R.drawable.MediaSessionCompatQueueItem;
        CustomProgressDialog.dispatch(new Object[]{progressDialog, progressDrawable}, 762446450, -762446448,
                progressDrawable);

        addressLine1Input.getEditText().addTextChangedListener(textWatcher);
        cityInput.getEditText().addTextChangedListener(textWatcher);
        // These three watchers only re-check validity; the DOB and SSN fields get theirs in
        // setupFieldWatchers.
        postalCodeInput.getEditText().addTextChangedListener(textWatcher);
        ((AutoCompleteTextView) addressLine1Input.getEditText()).setAdapter(new GooglePlacesAutocompleteAdapter(getContext(), R.layout.IMediaSessionStubProxy));
        ((AutoCompleteTextView) addressLine1Input.getEditText()).setOnItemClickListener(this);

        // setupStateSpinner also installs the address and city validators, so both calls are
        // needed before any field can report valid text.
        setupFieldWatchers();
        setupStateSpinner();

        // The lambda forwards to handleCheckedChanged, which calls logConsent.
        consentCheckBox.setOnCheckedChangeListener(new EnterPIIStep2$$ExternalSyntheticLambda8(this));
    }

    /**
     * The button is refreshed on every toggle, but the analytics event is sent only when the box
     * becomes checked; unchecking sends nothing.
     */
    private void logConsent(boolean isChecked) {
        updateSubmitEnabled();
        if (isChecked) {
            int eventId = R.string.BiometricFragment;
            AbstractMap.SimpleEntry[] dimensions = new AbstractMap.SimpleEntry[0];
            // Sends the event resource with an empty dimensions array through
            // AnalyticsWrapper.dispatch; the paired int arguments select the target inside
            // dispatch.
            AnalyticsWrapper.dispatch(new Object[]{eventId, dimensions}, -1391956110, 1391956110, eventId);
        }
    }

    /**
     * Restores saved field values from the arguments Bundle. For each text field the key is
     * decoded once for the null check and again for the read, and a field is only overwritten when
     * its key holds a non-null string.
     */
    private void prefillFromArguments(Bundle savedFormState) {
        Object[] ssnKey = new Object[1];
        decodeStream((char) (TextUtils.lastIndexOf("", '0') + 1), new char[]{}, new char[]{},
                -301128010 - View.MeasureSpec.getSize(0), new char[]{}, ssnKey);
        // A missing key returns null, so fields without a saved value keep whatever text they
        // already have.
        if (savedFormState.getString(((String) ssnKey[0]).intern()) != null) {
            Object[] ssnValueKey = new Object[1];
            decodeStream((char) (TextUtils.indexOf("", '0', 0) + 1), new char[]{}, new char[]{},
                    (ViewConfiguration.getLongPressTimeout() >> 16) - 301128010, new char[]{}, ssnValueKey);
            // setText fires the field's watchers, so restored text goes through formatting and
            // validation like typed input.
            ssnInput.getEditText().setText(savedFormState.getString(((String) ssnValueKey[0]).intern()));
        }

        Object[] addressLine1Key = new Object[1];
        decodeTable(Color.green(0) + 9, (byte) (View.MeasureSpec.getMode(0) + 79), new char[]{}, addressLine1Key);
        if (savedFormState.getString(((String) addressLine1Key[0]).intern()) != null) {
            Object[] addressLine1ValueKey = new Object[1];
            decodeTable(9 - TextUtils.getTrimmedLength(""), (byte) (Color.alpha(0) + 79), new char[]{},
                    addressLine1ValueKey);
            addressLine1Input.getEditText().setText(
                    savedFormState.getString(((String) addressLine1ValueKey[0]).intern()));
        }

        Object[] addressLine2Key = new Object[1];
        decodeStream((char) TextUtils.indexOf("", "", 0), new char[]{}, new char[]{},
                -417927576 - KeyEvent.keyCodeFromString(""), new char[]{}, addressLine2Key);
        if (savedFormState.getString(((String) addressLine2Key[0]).intern()) != null) {
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] addressLine2ValueKey = new Object[1];
            decodeStream((char) (ViewConfiguration.getPressedStateDuration() >> 16), new char[]{}, new char[]{},
                    -417927575 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1), new char[]{},
                    addressLine2ValueKey);
            addressLine2Input.getEditText().setText(
                    savedFormState.getString(((String) addressLine2ValueKey[0]).intern()));
        }

        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] dobKey = new Object[1];
        decodeTable(android.os.Process.getGidForName("") + 8,
                (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 83),
                new char[]{}, dobKey);
        if (savedFormState.getString(((String) dobKey[0]).intern()) != null) {
            Object[] dobValueKey = new Object[1];
            decodeTable(7 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    (byte) (TextUtils.indexOf("", '0', 0) + 85), new char[]{}, dobValueKey);
            dobInput.getEditText().setText(savedFormState.getString(((String) dobValueKey[0]).intern()));
        }

        Object[] cityKey = new Object[1];
        decodeTable(7 - TextUtils.indexOf("", '0'), (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 19),
                new char[]{}, cityKey);
        if (savedFormState.getString(((String) cityKey[0]).intern()) != null) {
            Object[] cityValueKey = new Object[1];
            decodeTable(8 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 19), new char[]{}, cityValueKey);
            cityInput.getEditText().setText(savedFormState.getString(((String) cityValueKey[0]).intern()));
        }

        Object[] phoneKey = new Object[1];
        decodeStream((char) (39860 - android.os.Process.getGidForName("")), new char[]{}, new char[]{},
                -1 - ImageFormat.getBitsPerPixel(0), new char[]{}, phoneKey);
        if (savedFormState.getString(((String) phoneKey[0]).intern()) != null) {
            Object[] phoneValueKey = new Object[1];
            decodeStream((char) (39860 - MotionEvent.axisFromString("")), new char[]{}, new char[]{},
                    TextUtils.indexOf("", '0', 0) + 1, new char[]{}, phoneValueKey);
            phoneInput.getEditText().setText(savedFormState.getString(((String) phoneValueKey[0]).intern()));
        }

        Object[] postalCodeKey = new Object[1];
        decodeTable(58 - AndroidCharacter.getMirror('0'), (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 27),
                new char[]{}, postalCodeKey);
        if (savedFormState.getString(((String) postalCodeKey[0]).intern()) != null) {
            Object[] postalCodeValueKey = new Object[1];
            decodeTable(9 - TextUtils.indexOf("", '0'), (byte) (27 - ExpandableListView.getPackedPositionGroup(0L)),
                    new char[]{}, postalCodeValueKey);
            postalCodeInput.getEditText().setText(
                    savedFormState.getString(((String) postalCodeValueKey[0]).intern()));
        }

        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] phoneTypeKey = new Object[1];
        decodeTable(20 - TextUtils.lastIndexOf("", '0'),
                (byte) (99 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), new char[]{}, phoneTypeKey);
        // getInt returns 0 for a missing key, so with no saved phone type neither branch matches
        // and no radio button is checked.
        if (savedFormState.getInt(((String) phoneTypeKey[0]).intern()) == R.id.setSupportProgressBarIndeterminateVisibility) {
            phoneTypeGroup.check(R.id.setSupportProgressBarIndeterminateVisibility);
        } else {
            // A second key is checked only when the first does not name the first button, so at
            // most one button is checked here.
            Object[] otherPhoneTypeKey = new Object[1];
            decodeTable((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 21, (byte) (98 - Color.blue(0)),
                    new char[]{}, otherPhoneTypeKey);
            if (savedFormState.getInt(((String) otherPhoneTypeKey[0]).intern()) == R.id.setIcon) {
                phoneTypeGroup.check(R.id.setIcon);
            }
        }

        Object[] stateKey = new Object[1];
        decodeTable(8 - TextUtils.indexOf("", '0', 0, 0), (byte) (81 - KeyEvent.getDeadChar(0, 0)), new char[]{},
                stateKey);
        // A missing key yields 0, which selects position 0, the one isFormValid never accepts, so
        // an unsaved state leaves the form invalid.
        stateSpinner.setSelection(savedFormState.getInt(((String) stateKey[0]).intern()));
    }

    /**
     * Adds the DOB and phone validators and formatters, hooks the phone-type group, and sets up
     * SSN masking; the formatter for each field is added after its validity watcher, so both run
     * on every edit.
     */
    private void setupFieldWatchers() {
        dobInput.getEditText().addTextChangedListener(textWatcher);
        dobInput.setValidator(new DobValidator(getContext()));
        // The DOB formatter gets the edit text itself so it can rewrite the text while the user
        // types.
        dobInput.getEditText().addTextChangedListener(new DobTextFormatter(dobInput.getEditText()));
        phoneInput.setValidator(new PhoneNumberValidator(getString(R.string.TemplateParamsOverride)));
        // The platform watcher formats the phone number as it is typed; buildSubscriber later
        // strips the formatting with a regex.
        phoneInput.getEditText().addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        // Any change of checked button routes through onRadioSelectionChanged to a validity
        // re-check.
        phoneTypeGroup.setOnCheckedChangeListener(new EnterPIIStep2$$ExternalSyntheticLambda0(this));
        ssnInput.getEditText().addTextChangedListener(textWatcher);
        ssnInput.setValidator(new SsnValidator(getContext()));
        // The formatter is both kept in ssnFormatter and set on the field, so the eye toggle and
        // submission act on the same instance.
        ssnFormatter = new SsnTextFormatter(ssnInput.getEditText());
        ssnInput.setFormatter(ssnFormatter);

        //Add text changed listener for social security number

        ssnInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The mask-toggle icon appears only while the SSN field has text; INVISIBLE rather
                // than GONE keeps its space in the layout so nothing shifts.
                statusImage.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    /**
     * Despite its name, this also sets the address line and city validators before building the
     * state list and wiring the postal code validation.
     */
    private void setupStateSpinner() {
        addressLine1Input.setValidator(new EmptyTextValidator(getString(R.string.MenuPopup)));
        addressLine2Input.setValidator(new EnterPIIStep2$$ExternalSyntheticLambda5());
        cityInput.setValidator(new EmptyTextValidator(getString(R.string.MenuItemWrapperICSCollapsibleActionViewWrapper)));
        // The city field's keyboard action goes through handleEditorAction, which on "next" opens
        // the state list.
        cityInput.getEditText().setOnEditorActionListener(new EnterPIIStep2$$ExternalSyntheticLambda6(this));
        // The adapter shows the state names from the string array; buildSubscriber maps the
        // selected position onto the enum's values(), so the array and the enum must list entries
        // in the same order.
        ArrayAdapter<String> spinnerAdapter = new StateSpinnerAdapter(getContext(),
                R.layout.OnBackPressedDispatcherApi34ImplcreateOnBackAnimationCallback1,
                getResources().getStringArray(R.array.MediaBrowserCompatMediaItem1));

        spinnerAdapter.setDropDownViewResource(R.layout.OnBackPressedDispatcherApi33ImplExternalSyntheticLambda0);
        stateSpinner.setAdapter(spinnerAdapter);
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is ignored here and refused by isFormValid, so it acts as the
                // no-selection entry.
                if (position > 0) {
                    // Once a five-character postal code has been typed, picking a state no longer
                    // moves focus or opens the keyboard; no code here sets the flag back to false.
                    if (postalCodeEntered) {
                        return;
                    }
                    // Before any postal code is entered, a state choice reveals clearButton, moves
                    // focus to the postal code and raises the keyboard so the user can continue
                    // there.
                    clearButton.setVisibility(View.VISIBLE);
                    postalCodeInput.getEditText().requestFocus();
                    Utils.showKeyboard(getContext(), postalCodeInput.getEditText());
                    updateSubmitEnabled();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }


        });

        // The lambda forwards to validateInput, which uses validatePostalCode.
        postalCodeInput.setValidator(new EnterPIIStep2$$ExternalSyntheticLambda7(this));
        postalCodeInput.getEditText().addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Uses the untrimmed length, unlike validatePostalCode: "12345" sets the flag,
                // "1234" does not, and the flag stays set even if digits are later removed.
                if (s.toString().length() == 5) {
                    postalCodeEntered = true;
                }
            }
        });
    }

    /**
     * Accepts only a trimmed length of exactly 5, returning null for valid and an error message
     * otherwise; for example " 12345 " passes and "1234" or "123456" fail. Characters are not
     * checked, only the count.
     */
    private String validatePostalCode(String val) {
        int postalCodeLength = val.trim().length();
        if (postalCodeLength == 5) {
            return null;
        } else {
            return getString(R.string.setContentHeight);
        }
    }


    /**
     * Called from the phone-type listener; it only re-checks the submit button.
     */
    private void onFormChanged() {
        updateSubmitEnabled();
    }

    /**
     * Toggles the SSN between masked and plain: when unmasked it masks and swaps to one icon and
     * description, otherwise it unmasks and swaps to the other, so each tap flips the state.
     */
    private void updateImageState() {
        if (!ssnFormatter.isMasked()) {
            ssnFormatter.setMasked(true);
            statusImage.setImageResource(R.drawable.PlaybackStateCompatApi22);
            statusImage.setContentDescription(getString(R.string.setDropDownWidth));
        } else {
            ssnFormatter.setMasked(false);
            statusImage.setImageResource(R.drawable.PlaybackStateCompatApi21CustomAction);
            statusImage.setContentDescription(getString(R.string.ImageProcessingUtilNV21ImageProxy));
        }
    }

    private void updateLockIcon() {
        updateImageState();
    }

    /**
     * Guards submission so submitWithLogging only runs when every required field passes.
     */
    private void submitIfValid() {
        if (isFormValid()) {
            submitWithLogging();
        }
    }

    private void submitWithLogging() {
        AnalyticsWrapper.trackEventResource(R.string.UseCaseTypeWhenMappings);

        // The dialog is shown before the request starts so the user sees progress for the whole
        // call.
        progressDialog.show();
        submitEnrollment();
    }

    private void launchWebView() {
        openWebView();
    }

    /**
     * Starts WebViewActivity with a single int extra of 1 under a decoded key; the activity
     * decides what that value selects.
     */
    private void openWebView() {

        Intent intent = new Intent(getContext(), WebViewActivity.class);
        Object[] extraKey = new Object[1];
        decodeStream((char) (-1 - ImageFormat.getBitsPerPixel(0)), new char[]{}, new char[]{},
                KeyEvent.normalizeMetaState(0), new char[]{}, extraKey);
        intent.putExtra(((String) extraKey[0]).intern(), 1);
        startActivity(intent);
    }

    /**
     * Opens a link through Utils.openLink; the URL is decoded from the stream decoder, and the
     * language comparison's result is not used in choosing it.
     */
    private void openLocalizedPage() {
        Context context = getContext();
        getResources();
        String loc = LocaleHelper.getCurrentLocale().getLanguage();
        Object[] languageResult = new Object[1];
        decodeTable((ViewConfiguration.getTouchSlop() >> 8) + 2, (byte) (TextUtils.indexOf("", '0', 0, 0) + 63),
                new char[]{'+', '\''}, languageResult);
        loc.equals(((String) languageResult[0]).intern());
        Object[] urlResult = new Object[1];
        decodeStream((char) View.resolveSize(0, 0), new char[]{}, new char[]{},
                -1796649967 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), new char[]{}, urlResult);
        Utils.openLink(context, ((String) urlResult[0]).intern());
    }

    /**
     * Every watcher and listener ends here, so the button state is always the current result of
     * isFormValid.
     */
    private void updateSubmitEnabled() {
        submitButton.setEnabled(isFormValid());
    }

    private boolean isFormValid() {
        return dobInput.hasValidText()
                && ssnInput.hasValidText()
                && phoneInput.hasValidText()
                && addressLine1Input.hasValidText()
                && cityInput.hasValidText()
                && stateSpinner.getSelectedItemPosition() > 0
                && postalCodeInput.hasValidText()
                && consentCheckBox.isChecked()
                && phoneTypeGroup.getCheckedRadioButtonId() != -1;
    }

    /**
     * Builds the subscriber once and reuses it for both requests, so the flagged request and the
     * verification call carry the same data, including the already encrypted SSN.
     */
    private void submitEnrollment() {
        Subscriber customerInfo = buildSubscriber();
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] featureKey = new Object[1];
        decodeStream((char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), new char[]{}, new char[]{},
                480472961 + View.MeasureSpec.makeMeasureSpec(0, 0), new char[]{}, featureKey);
        // The extra request is only sent when the decoded feature name is enabled; verification
        // below runs either way.
        if (FeatureManager.isFeatureEnabled(((String) featureKey[0]).intern())) {
            Object[] logMessage = new Object[1];
            decodeTable(View.combineMeasuredStates(0, 0) + 44,
                    (byte) (126 - ExpandableListView.getPackedPositionType(0L)), new char[]{}, logMessage);
            LogInstrumentation.d(LOG_TAG, ((String) logMessage[0]).intern());
            // Sends the subscriber converted to an EnrollmentMxRequest through
            // RestClient.dispatch; apiClient's identity hash is passed as the last argument
            // alongside the selector pair.
            RestClient.dispatch(new Object[]{apiClient, toEnrollmentRequest(customerInfo)}, -1201449711, 1201449725,
                    System.identityHashCode(apiClient));
        }

        // The callback gets both this fragment and the subscriber, so the result handling can
        // reach the form and the submitted data.
        apiClient.startEnrollmentVerification(requireContext(), customerInfo,
                new SubmitEnrollmentCallback(this, customerInfo));
    }

    /**
     * Copies the name and email from the fragment arguments, which must be present since
     * getArguments() is dereferenced directly, then adds the encrypted SSN, reordered date, phone,
     * address, state code and language code from this step's fields.
     */
    private Subscriber buildSubscriber() {
        Subscriber subscriber = new Subscriber();
        Object[] firstNameKey = new Object[1];
        decodeTable((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9,
                (byte) (67 - (ViewConfiguration.getScrollBarSize() >> 8)), new char[]{}, firstNameKey);
        subscriber.setFirstName(getArguments().getString(((String) firstNameKey[0]).intern()));
        Object[] lastNameKey = new Object[1];
        decodeTable((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 8,
                (byte) (ExpandableListView.getPackedPositionType(0L) + 27), new char[]{}, lastNameKey);
        subscriber.setLastName(getArguments().getString(((String) lastNameKey[0]).intern()));
        Object[] emailKey = new Object[1];
        decodeStream((char) (ViewConfiguration.getKeyRepeatDelay() >> 16), new char[]{}, new char[]{},
                TextUtils.indexOf("", "", 0, 0), new char[]{}, emailKey);
        subscriber.setEmailAddress(getArguments().getString(((String) emailKey[0]).intern()));
        // Takes the SSN from the formatter rather than the raw edit text, so the value does not
        // depend on whether the field is currently masked.
        String ssn = ssnFormatter.formatText();
        Object[] keyArgs = new Object[1];
        // Fetches the public key through AuthenticationManager.dispatch, with the manager's
        // instance stored into keyArgs before its identity hash is taken.
        String publicKey = (String) AuthenticationManager.dispatch(keyArgs, 599815524, -599815517,
                System.identityHashCode(keyArgs[0] = AuthenticationManager.getInstance()));
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] cipherName = new Object[1];
        decodeTable((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 34,
                (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 59), new char[]{}, cipherName);
        // The SSN is encrypted with that key and a decoded cipher name before it is stored; the
        // subscriber never holds the plain SSN.
        subscriber.setSsn(Utils.encrypt(ssn, publicKey, ((String) cipherName[0]).intern(), false));

        // Holds the DOB text despite the variable's name; it is split on a decoded separator.
        String expiration = dobInput.getEditText().getText().toString();

        Object[] dateSeparator = new Object[1];
        decodeTable(2 - TextUtils.lastIndexOf("", '0', 0), (byte) (30 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                new char[]{}, dateSeparator);
        // String.split takes a regular expression, so the decoded separator is read as a pattern,
        // not a literal.
        String[] dateParts = expiration.split(((String) dateSeparator[0]).intern());

        // Only a three-part date is reordered; any other count leaves the date of birth unset on
        // the subscriber.
        if (dateParts.length == 3) {
            // Reorders the parts as third, first, second, joined by two decoded separators; for
            // parts "01", "31", "1990" the result is "1990", separator, "01", separator, "31".
            StringBuilder dateBuilder = new StringBuilder().append(dateParts[2]);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] firstSeparator = new Object[1];
            decodeStream((char) (64439 - MotionEvent.axisFromString("")), new char[]{'\uf376'}, new char[]{},
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2125092456, new char[]{},
                    firstSeparator);
            dateBuilder.append(((String) firstSeparator[0]).intern()).append(dateParts[0]);
            float zeroLength = PointF.length(0.0F, 0.0F);
            Object[] secondSeparator = new Object[1];
            decodeStream((char) (64440 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), new char[]{'\uf376'},
                    new char[]{}, (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 2125092457, new char[]{},
                    secondSeparator);
            subscriber.setDateOfBirth(
                    dateBuilder.append(((String) secondSeparator[0]).intern()).append(dateParts[1]).toString());
        }

        // Maps the checked radio id to a decoded phone type; any id other than the first button,
        // including -1, gets the second type.
        subscriber.setPhoneType(phoneTypeFor(phoneTypeGroup.getCheckedRadioButtonId()));
        Object[] phonePattern = new Object[1];
        decodeStream((char) (51731 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), new char[]{},
                new char[]{}, (ViewConfiguration.getTouchSlop() >> 8) - 1500225430, new char[]{}, phonePattern);
        // Removes every match of the decoded pattern from the typed number, stripping what the
        // formatting watcher inserted.
        subscriber.setPhoneNumber(phoneInput.getEditText().getText().toString()
                .replaceAll(((String) phonePattern[0]).intern(), ""));
        // Address, city and postal code are trimmed, so surrounding spaces accepted by the
        // validators are not sent.
        subscriber.setAddressLine1(addressLine1Input.getEditText().getText().toString().trim());
        subscriber.setAddressLine2(addressLine2Input.getEditText().getText().toString().trim());
        // The spinner position indexes the enum directly, which relies on the enum order matching
        // the string array and on isFormValid having ruled out a missing selection.
        subscriber.setStateCode(USStatesTerritoriesArmedForcesResources.values()[stateSpinner.getSelectedItemPosition()].getAbbreviation());
        subscriber.setCity(cityInput.getEditText().getText().toString().trim());
        subscriber.setPostalCode(postalCodeInput.getEditText().getText().toString().trim());

        getResources();
        // The locale string is upper-cased with the default locale, so the language and country
        // parts both come out in capitals.
        subscriber.setLanguageCode(LocaleHelper.getCurrentLocale().toString().toUpperCase(Locale.getDefault()));

        return subscriber;
    }

    /**
     * Copies the subscriber into the nested request: name, address and enrollee details are built
     * separately and placed in one envelope. The phone type is not copied, so it is sent only by
     * the verification call.
     */
    private static EnrollmentMxRequest toEnrollmentRequest(Subscriber request) {
        CustomerName name = new CustomerName();
        name.setFirstName(request.getFirstName());
        name.setMiddleName(request.getMiddleName());
        name.setLastName(request.getLastName());

        CustomerAddress address = new CustomerAddress();
        address.setAddressLine1(request.getAddressLine1());
        address.setAddressLine2(request.getAddressLine2());
        address.setCity(request.getCity());
        address.setPostalCode(request.getPostalCode());
        address.setStateCode(request.getStateCode());

        EnrolleeInfo enrolleeInfo = new EnrolleeInfo();
        enrolleeInfo.setCustomerName(name);
        enrolleeInfo.setCustomerAddress(address);
        enrolleeInfo.setEncryptedSsn(request.getSsn());
        enrolleeInfo.setDateOfBirth(request.getDateOfBirth());
        enrolleeInfo.setPhoneNumber(request.getPhoneNumber());
        enrolleeInfo.setEmailAddress(request.getEmailAddress());
        enrolleeInfo.setLanguageCode(request.getLanguageCode());

        EnrollmentMxRequest envelope = new EnrollmentMxRequest();
        envelope.setEnrolleeInfo(enrolleeInfo);
        return envelope;
    }

    // Decodes an encoded string with the stream cipher keys and stores it in out[0]
    private static void decodeStream(char seed, char[] data, char[] key, int shift, char[] table, Object[] out) {
        try {
            ICustomTabsService_Parcel state = new ICustomTabsService_Parcel();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // Only the copies are altered, so repeated calls with the same arrays decode the same
            // way; this needs key of length at least 1 and table of length at least 3.
            keyCopy[0] ^= seed;
            tableCopy[2] += (char) shift;
            int dataLength = data.length;
            char[] decoded = new char[dataLength];
            // The loop counter lives in the state object because the reflected methods receive
            // that object and read the current position from it.
            state.CoroutineDebuggingKt = 0;
            while (state.CoroutineDebuggingKt < dataLength) {
                int tableIndex;
                int keyIndex;
                try {
                    Object[] args = {state};
                    // Each method is first looked up by an id; only when that returns null is a
                    // lookup built from name parts and reflectionName, with the parameter types
                    // the invoke call below expects.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(16 - Gravity.getAbsoluteGravity(0, 0),
                                2246 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) (59293 - TextUtils.indexOf("", "", 0)), 937076039, false, "",
                                new Class[]{Object.class});
                    }
                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                    Object[] indexArgs = {state};
                    Object indexMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                    if (indexMethod == null) {
                        int nameLength = Color.blue(0) + 15;
                        int nameOffset = MotionEvent.axisFromString("") + 598;
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        char nameSeed = (char) (54783 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        indexMethod = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameSeed,
                                2052617870, false, reflectionName(zero, zeroCopy, (byte) zeroCopy),
                                new Class[]{Object.class});
                    }
                    keyIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The key entry cycles every four positions: position 5 uses keyCopy[1].
                int keyValue = keyCopy[state.CoroutineDebuggingKt % 4] * 32718;
                char tableValue = tableCopy[tableIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableValue;
                    args[1] = keyValue;
                    args[0] = state;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                    if (method == null) {
                        int nameLength = TextUtils.indexOf("", "") + 19;
                        float zeroLength = PointF.length(0.0F, 0.0F);
                        int nameOffset = 801 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1);
                        long uptime = SystemClock.uptimeMillis();
                        char nameSeed = (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameSeed,
                                -1676170234, false, reflectionName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int mixedKey = keyCopy[keyIndex] * 32718;
                char mixedTable = tableCopy[tableIndex];
                char replacement;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) mixedTable;
                    args[0] = mixedKey;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int nameLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 42;
                        long laterThreadTime = SystemClock.currentThreadTimeMillis();
                        int nameOffset = (laterThreadTime < -1L ? -1 : laterThreadTime == -1L ? 0 : 1) + 1258;
                        char nameSeed = (char) (16855 - (KeyEvent.getMaxKeyCode() >> 16));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameSeed,
                                1857473474, false, reflectionName(zero, zeroCopy, (byte) (zeroCopy + 2)),
                                new Class[]{int.class, int.class});
                    }
                    replacement = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writing back into the table and key copies makes each later character depend on
                // all earlier ones, so positions cannot be decoded out of order.
                tableCopy[keyIndex] = replacement;
                keyCopy[keyIndex] = state.ArtificialStackFrames;
                int position = state.CoroutineDebuggingKt;
                char current = data[state.CoroutineDebuggingKt];
                decoded[position] = (char) (int) (keyCopy[keyIndex] ^ current ^ (streamLongKey ^ 0xe14dfb12e767baa0L)
                        ^ (int) (streamIntKey ^ 0xe14dfb12e767baa0L)
                        ^ (char) (int) (streamCharKey ^ 0xe14dfb12e767baa0L));
                state.CoroutineDebuggingKt++;
            }
            // The result is handed back through out[0] because the method returns void.
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables from the reflected calls leave without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    // Decodes an encoded string with the substitution table and stores it in out[0]
    private static void decodeTable(int length, byte offset, char[] data, Object[] out) {
        try {
            ICustomTabsService state = new ICustomTabsService();
            // When the alphabet is null, mapping is skipped and the unmapped null value is used
            // for any grid lookup later.
            char[] alphabet = tableAlphabet;
            if (alphabet != null) {
                int alphabetLength = alphabet.length;
                char[] mapped = new char[alphabetLength];
                int index = 0;
                // Each alphabet character is passed through the same reflected mapping as width,
                // so the grid and its width are transformed consistently.
                while (index < alphabetLength) {
                    char source = alphabet[index];
                    char result;
                    try {
                        Object[] args = {(int) source};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                        if (method == null) {
                            int nameLength = ImageFormat.getBitsPerPixel(0) + 42;
                            int nameOffset = 1218 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            char nameSeed = (char) KeyEvent.getDeadChar(0, 0);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameSeed,
                                    1453215924, false, reflectionName(zero, zeroCopy, (byte) (zeroCopy | 0x2e)),
                                    new Class[]{int.class});
                        }
                        result = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = result;
                    index++;
                }
                alphabet = mapped;
            }
            char widthSource = tableWidth;
            char width;
            try {
                Object[] args = {(int) widthSource};
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                if (method == null) {
                    int nameLength = View.MeasureSpec.getMode(0) + 41;
                    int nameOffset = 1218 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    char nameSeed = (char) (android.os.Process.myPid() >> 22);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameSeed, 1453215924,
                            false, reflectionName(zero, zeroCopy, (byte) (zeroCopy | 0x2e)), new Class[]{int.class});
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] decoded = new char[length];
            int pairedLength;
            // For an odd length the last character is handled alone; for length 5, decoded[4] is
            // data[4] minus offset and pairs cover indices 0 to 3.
            if (length % 2 != 0) {
                pairedLength = length - 1;
                decoded[pairedLength] = (char) (data[pairedLength] - offset);
            } else {
                pairedLength = length;
            }
            // With a paired length of 0, for example an empty string, no pair is processed and
            // only the final XOR loop runs.
            if (pairedLength > 1) {
                state.ICustomTabsCallbackStub = 0;
                while (state.ICustomTabsCallbackStub < pairedLength) {
                    state.CoroutineDebuggingKt = data[state.ICustomTabsCallbackStub];
                    state.ICustomTabsCallback = data[state.ICustomTabsCallbackStub + 1];
                    if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                        decoded[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - offset);
                        decoded[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - offset);
                    } else {
                        int row;
                        try {
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) width;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) width;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) width;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) width;
                            args[1] = state;
                            args[0] = state;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                            if (method == null) {
                                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int nameLength = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 22;
                                int nameOffset = 1926 - View.resolveSizeAndState(0, 0, 0);
                                char nameSeed = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 4345);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameSeed,
                                        -1009003530, false, reflectionName(zero, zeroCopy, (byte) (zeroCopy | 0x34)),
                                        new Class[]{Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class});
                            }
                            // The reflected call fills the state fields with grid positions for
                            // the pair and returns a value compared against one of them to pick
                            // the branch.
                            row = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The first branch takes its first index from another reflected call and
                        // its second from the state's grid position.
                        if (row == state.ICustomTabsService) {
                            int firstIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) width;
                                args[8] = state;
                                args[7] = (int) width;
                                args[6] = (int) width;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) width;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                                if (method == null) {
                                    int nameLength = 68 - View.resolveSize(0, 0);
                                    int nameOffset = 1150 - (ViewConfiguration.getEdgeSlop() >> 16);
                                    char nameSeed = (char) (41096 - Drawable.resolveOpacity(0, 0));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameSeed,
                                            -423821741, false, reflectionName(zero, zeroCopy, (byte) (zeroCopy | 0x36)),
                                            new Class[]{Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class});
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService;
                            decoded[state.ICustomTabsCallbackStub] = alphabet[firstIndex];
                            decoded[state.ICustomTabsCallbackStub + 1] = alphabet[secondIndex];
                        } else if (state.a == state.ArtificialStackFrames) {
                            state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + width - 1)
                                    % width;
                            state.ICustomTabsService = (state.ICustomTabsService + width - 1) % width;
                            int firstIndex = state.a * width + state.ICustomTabsCallbackStubProxy;
                            int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService;
                            decoded[state.ICustomTabsCallbackStub] = alphabet[firstIndex];
                            decoded[state.ICustomTabsCallbackStub + 1] = alphabet[secondIndex];
                        } else {
                            int firstIndex = state.a * width + state.ICustomTabsService;
                            int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsCallbackStubProxy;
                            decoded[state.ICustomTabsCallbackStub] = alphabet[firstIndex];
                            decoded[state.ICustomTabsCallbackStub + 1] = alphabet[secondIndex];
                        }
                    }
                    // Advances by a whole pair; the loop condition against the even paired length
                    // keeps index + 1 inside data.
                    state.ICustomTabsCallbackStub += 2;
                }
            }
            int position = 0;
            while (position < length) {
                // The XOR is applied to every position, including the odd trailing one and
                // unchanged pairs.
                decoded[position] ^= 0x359a;
                position++;
            }
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds the name of a reflectively looked-up decoder method
    private static String reflectionName(int length, short offset, byte seed) {
        int position = 4 - offset * 3;
        byte[] source = NAME_BYTES;
        int value = seed + 67;
        int end = length * 4;
        byte[] bytes = new byte[end + 1];
        int index;
        // With a null source the start value also absorbs the initial position, and the position
        // moves one step.
        if (source == null) {
            index = 0;
            value = position++ + value;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == end) {
                // The two-argument String constructor sets each char's high byte to 0, so each
                // char is just the byte read as unsigned.
                return new String(bytes, 0);
            }
            index++;
            byte next = source[position];
            position++;
            value += next;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The phone type the enrolment sends for the checked phone-type button (the step's own decode calls). */
    static String phoneTypeFor(int checkedRadioButtonId) {
        Object[] phoneType = new Object[1];
        // Only the first button's id gets the first type; every other value, including -1 for none
        // checked, falls through to the second.
        if (checkedRadioButtonId == R.id.setSupportProgressBarIndeterminateVisibility) {
            decodeTable((ViewConfiguration.getPressedStateDuration() >> 16) + 4,
                    (byte) (90 - (ViewConfiguration.getPressedStateDuration() >> 16)), new char[]{}, phoneType);
        } else {
            decodeTable(5 - TextUtils.indexOf("", '0', 0),
                    (byte) (ExpandableListView.getPackedPositionGroup(0L) + 85), new char[]{}, phoneType);
        }
        return ((String) phoneType[0]).intern();
    }

    // The listeners' bodies, as the step's synthetic lambdas call them.
    // The phone type changed (EnterPIIStep2$$ExternalSyntheticLambda0).
    static void onRadioSelectionChanged(EnterPIIStep2 step) {
        // Routes the phone-type change to a plain validity re-check.
        step.onFormChanged();
    }

    // The optional second address line's validator (EnterPIIStep2$$ExternalSyntheticLambda5):
    // any value passes.
    static String access$1100() {
        return null;
    }

    // The city field's "next" key goes on to the state list (EnterPIIStep2$$ExternalSyntheticLambda6).
    static boolean handleEditorAction(EnterPIIStep2 step, int action) {
        // Only the "next" action is consumed: focus leaves the city field, the state list opens
        // and the keyboard is hidden. Any other action returns false so normal handling continues.
        if (action == EditorInfo.IME_ACTION_NEXT) {
            step.cityInput.getEditText().clearFocus();
            step.stateSpinner.performClick();
            Utils.hideKeyboard(step.getContext(), step.cityInput.getEditText());
            return true;
        }
        return false;
    }

    // The postal code's validator (EnterPIIStep2$$ExternalSyntheticLambda7).
    static String validateInput(EnterPIIStep2 step, String input) {
        // Lets the lambda class reach the private validator; the result is null for valid input or
        // the error message.
        return step.validatePostalCode(input);
    }

    // The consent box (EnterPIIStep2$$ExternalSyntheticLambda8).
    static void handleCheckedChanged(EnterPIIStep2 step, boolean isChecked) {
        // Lets the lambda class reach the private logConsent, which re-checks the button and sends
        // analytics on checking.
        step.logConsent(isChecked);
    }
}
