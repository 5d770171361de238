/*
 * Backs a US address entry form with two street lines, city, state and postal code. It checks each
 * field as it changes or loses focus and tells a FormEventListener whether the whole visible form
 * is valid. Text watchers and focus listeners set up in onFinishInflate feed the per-field
 * validators and reportError, and these all end in isLayoutValid and isFormValid, where hidden
 * layouts count as valid. Suggestions picked from a Places autocomplete adapter on the first
 * street line go to an AddressFormListener, and setSmartyStreetsAddress fills the fields from
 * outside. Internal helpers are reached through dispatch, and log messages, field keys and a split
 * separator are decoded at run time; both listeners must be set before any field changes or gains
 * focus.
 */
package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.enrollment.Subscriber;
import com.velberen.credittracker.api.model.enrollment.USStatesTerritoriesArmedForcesResources;
import com.velberen.credittracker.api.model.shared.FormEventFormType;
import com.velberen.credittracker.databinding.AddressFormBinding;
import com.velberen.credittracker.shared.data.adapter.GooglePlacesAutocompleteAdapter;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.List;
import java.util.regex.Pattern;

import runtime.CipherState;
import o.IntBox;
import runtime.MethodCache;

public class AddressFormView extends RelativeLayout implements AdapterView.OnItemClickListener {
  /**
   * Assigned by initKeys; decodeString passes it, with each character's position and key, to the
   * call that produces that character's value.
   */
  private static long indexKey;
  /**
   * Source table that decodeString reads from a caller-given offset; assigned by initKeys, which
   * must run before any decodeString call.
   */
  private static char[] encodedChars;
  /**
   * Assigned by initKeys; decodeChars XORs every decoded value with this key combined with a fixed
   * constant.
   */
  private static long charKey;
  /**
   * Byte table walked by methodName, but only when it builds more than one byte.
   */
  private static final byte[] nameBytes = {};

  /**
   * Decoded once in the static initializer and interned, then shared as the tag by every log call
   * in onFocusChange.
   */
  private static final String logTag;

  private AutoCompleteTextView addressLine1Input;
  private EditText addressLine2Input;
  private EditText cityInput;
  private EditText postalCodeInput;
  private EditText stateInput;

  /**
   * Layouts in form order: first street line, second street line, city, state, postal code;
   * validateLayouts relies on this order to decide which fields come before the focused one.
   */
  private TextInputLayout[] formLayouts;
  private TextInputLayout addressLine1Layout;
  private TextInputLayout addressLine2Layout;
  private TextInputLayout cityLayout;
  private TextInputLayout postalCodeLayout;
  private TextInputLayout stateLayout;

  /**
   * NO_STATE stands for no choice: setState then shows empty text, and a visible state layout
   * fails isLayoutValid until another value is set.
   */
  private USStatesTerritoriesArmedForcesResources selectedState = USStatesTerritoriesArmedForcesResources.NO_STATE;

  /**
   * Called on nearly every validation path without a null check, so it must be set before any text
   * change, focus change, setState or setMissingPersonalInfo call.
   */
  private FormEventListener formEventListener;
  /**
   * Used without a null check by validateLayouts and onItemClick; only launchUSStateList checks it
   * for null.
   */
  private AddressFormListener addressFormListener;
  /**
   * When true, any field gaining focus sends an analytics event through dispatchInt;
   * onFinishInflate resets it to false.
   */
  private boolean missingPersonalInfo;
  /**
   * Keys of the fields that should stay visible; updateVisibility hides each layout whose key is
   * not in this list.
   */
  private List<String> missingPersonalInfoFields;

  static {
    // initKeys must come first because decodeString reads encodedChars and indexKey; key, length
    // and offset are then computed through platform calls and the decoded tag is interned.
    initKeys();
    char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 14;
    int offset = TextUtils.indexOf("", '0', 0, 0) + 1;
    Object[] tag = new Object[1];
    decodeString(key, length, offset, tag);
    logTag = ((String) tag[0]).intern();
  }

  /**
   * Instances built in code inflate the layout themselves and then call onFinishInflate directly,
   * because the framework calls it only after XML inflation.
   */
  public AddressFormView(Context context) {
    super(context);

    inflateLayout(context);
    onFinishInflate();
  }

  /**
   * XML inflation supplies the children and the framework calls onFinishInflate afterwards, so
   * this constructor does not inflate anything.
   */
  public AddressFormView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AddressFormView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Binding needs the inflated children already attached, which is why setup happens here rather
    // than in the constructors.
    AddressFormBinding binding = AddressFormBinding.bind(this);

    addressLine1Layout = binding.inputLayout1;
    addressLine1Input = binding.autoCompleteInput;
    addressLine1Input.setOnFocusChangeListener(this::onFocusChange);
    addressLine1Input.addTextChangedListener(new TextWatcher() {
      // Fires for typing and for setText alike, so filling fields from code, as
      // setSmartyStreetsAddress does, also runs validation and sends listener events.
      @Override public void onTextChanged(final CharSequence s, int start, int before, int count) {
        validateAddressLine1(s);
      }

      @Override public void beforeTextChanged(final CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });

    addressLine2Layout = binding.inputLayout2;
    addressLine2Input = binding.editText1;
    addressLine2Input.setOnFocusChangeListener(this::onFocusChange);
    addressLine2Input.addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(final CharSequence s, int start, int before, int count) {
        validateAddressLine2(s);
      }

      @Override public void beforeTextChanged(final CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });

    cityLayout = binding.inputLayout3;
    cityInput = binding.editText2;
    cityInput.setOnFocusChangeListener(this::onFocusChange);
    cityInput.addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(final CharSequence s, int start, int before, int count) {
        validateCity(s);
      }

      @Override public void beforeTextChanged(final CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });

    stateLayout = binding.inputLayout4;
    stateInput = binding.editText3;
    // The state field uses onFocusChanged, which also calls launchUSStateList. It has no text
    // watcher because its text changes only through setState.
    stateInput.setOnFocusChangeListener(this::onFocusChanged);

    postalCodeLayout = binding.inputLayout5;
    postalCodeInput = binding.editText4;
    postalCodeInput.setOnFocusChangeListener(this::onFocusChange);
    postalCodeInput.addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(final CharSequence s, int start, int before, int count) {
        validatePostalCode(s);
      }

      @Override public void beforeTextChanged(final CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });

    // Built after every layout is bound so that validateLayouts never meets a null entry after a
    // normal inflation.
    formLayouts = new TextInputLayout[]{ addressLine1Layout, addressLine2Layout, cityLayout, stateLayout, postalCodeLayout };

    // Supplies suggestions for the first street line; picking one calls onItemClick on this view.
    GooglePlacesAutocompleteAdapter adapter = new GooglePlacesAutocompleteAdapter(getContext(), R.layout.IMediaSessionStubProxy);
    addressLine1Input.setAdapter(adapter);
    addressLine1Input.setOnItemClickListener(this);

    // A null key listener stops keyboard editing of the state field, but the field can still take
    // focus and so still opens the state list.
    stateInput.setKeyListener(null);

    // Cleared on every inflation, so setIsMissingPersonalInfo must be called afterwards to turn
    // focus analytics on.
    missingPersonalInfo = false;
  }

  // region Initialization

  private void inflateLayout(Context context) {
    // attachToRoot is true, so the inflated children are added directly under this RelativeLayout.
    LayoutInflater.from(context).inflate(R.layout.MediaControllerCompatCallback, this, true);
  }

  public void setFormEventListener(FormEventListener formEventListener) {
    this.formEventListener = formEventListener;
  }

  public void setOnAddressFormListener(AddressFormListener listener) {
    this.addressFormListener = listener;
  }

  /**
   * Only sets the flag read by onFocusChange; it changes no visibility and sends no events.
   */
  public void setIsMissingPersonalInfo(boolean isMissingPersonalInfo) {
    missingPersonalInfo = isMissingPersonalInfo;
  }

  /**
   * A null or empty list is stored without changing visibility or sending events. A non-empty list
   * hides the absent fields, then reports the form state at once.
   */
  public void setMissingPersonalInfo(List<String> missingPersonalInfoFields) {
    this.missingPersonalInfoFields = missingPersonalInfoFields;

    if (missingPersonalInfoFields != null && !missingPersonalInfoFields.isEmpty()) {
      updateVisibility();

      // Hidden layouts now pass isLayoutValid, so this report reflects only the fields left
      // visible.
      if (isFormValid()) {
        formEventListener.onFormSubmitted(FormEventFormType.ADDRESS_INFO);
      } else {
        formEventListener.onFormDismissed(FormEventFormType.ADDRESS_INFO);
      }
    }
  }

  // endregion

  // region Subscriber

  /**
   * Get the subscriber model for this form.
   *
   * @param subscriber Instance of the subscriber to use. If {@code null}
   *                   then a new instance will be created.
   * @return Address-specific subscriber instance filled with any values
   * entered in the visible fields of this form.
   */
  public final Subscriber fillSubscriber(Subscriber subscriber) {
    if (subscriber == null) {
      subscriber = new Subscriber();
    }

    // A hidden field leaves its subscriber property untouched, so values already in a passed-in
    // subscriber survive.
    if (addressLine1Layout.getVisibility() == View.VISIBLE) {
      subscriber.setAddressLine1((Utils.getText(addressLine1Input)));
    }

    if (addressLine2Layout.getVisibility() == View.VISIBLE) {
      subscriber.setAddressLine2(Utils.getText(addressLine2Input));
    }

    if (cityLayout.getVisibility() == View.VISIBLE) {
      subscriber.setCity((Utils.getText(cityInput)));
    }

    if (stateLayout.getVisibility() == View.VISIBLE) {
      // The state comes from selectedState, not from the state field's text.
      subscriber.setStateCode(selectedState.getAbbreviation());
    }

    if (postalCodeLayout.getVisibility() == View.VISIBLE) {
      subscriber.setPostalCode((Utils.getText(postalCodeInput)));
    }

    return subscriber;
  }

  // endregion

  // region Validators

  public final void validateAddressLine1(CharSequence s) {
    // The trimmed text is invalid if the pattern test finds a match, or if it is empty, and each
    // case has its own message. Otherwise the error is cleared and whole-form validity is
    // reported. For example, "   " trims to empty and, unless it matches, gets the empty-field
    // message.
    String addressLine1 = s.toString().trim();

    // Keys -2064035207 and 2064035207 sum to 0, so dispatch falls through to its default case,
    // matchesRegex, which returns a Boolean.
    if ((Boolean) dispatch(new Object[]{addressLine1}, -2064035207, 2064035207, (int)System.currentTimeMillis())) {
      addressLine1Layout.setErrorEnabled(true);
      addressLine1Layout.setError(getContext().getString(R.string.MenuItemWrapperICSOnMenuItemClickListenerWrapper));
      formEventListener.onFormDismissed(FormEventFormType.ADDRESS_INFO);
    } else if(addressLine1.isEmpty()) {
      addressLine1Layout.setErrorEnabled(true);
      addressLine1Layout.setError(getContext().getString(R.string.MenuPopup));
      formEventListener.onFormDismissed(FormEventFormType.ADDRESS_INFO);
    } else {
      addressLine1Layout.setError(null);
      addressLine1Layout.setErrorEnabled(false);
      if (isFormValid()) {
        formEventListener.onFormSubmitted(FormEventFormType.ADDRESS_INFO);
      } else {
        formEventListener.onFormDismissed(FormEventFormType.ADDRESS_INFO);
      }
    }
  }

  public final void validateAddressLine2(CharSequence s) {
    // The second street line may be empty; only a pattern match makes it invalid, and it shares
    // its error message with the first line.
    String addressLine2 = s.toString().trim();

    if ((Boolean) dispatch(new Object[]{addressLine2}, -2064035207, 2064035207, (int)System.currentTimeMillis())) {
      addressLine2Layout.setErrorEnabled(true);
      addressLine2Layout.setError(getContext().getString(R.string.MenuItemWrapperICSOnMenuItemClickListenerWrapper));
      formEventListener.onFormDismissed(FormEventFormType.ADDRESS_INFO);
    } else {
      addressLine2Layout.setError(null);
      addressLine2Layout.setErrorEnabled(false);
      if (isFormValid()) {
        formEventListener.onFormSubmitted(FormEventFormType.ADDRESS_INFO);
      } else {
        formEventListener.onFormDismissed(FormEventFormType.ADDRESS_INFO);
      }
    }
  }

  public final void validateCity(CharSequence s) {
    // City and postal code go through reportError, which applies isLayoutValid's rule for the
    // layout's id and then shows or clears the given message.
    reportError(cityLayout, R.string.MenuItemWrapperICSCollapsibleActionViewWrapper, s);
  }

  public final void validatePostalCode(CharSequence s) {
    reportError(postalCodeLayout, R.string.setContentHeight, s);
  }

  // Finds a match of the decoded pattern in the text.
  private static Object matchesRegex(Object[] args) {
    // Compiles the decoded pattern on every call. find() makes the result true when any part of
    // the text matches, not only the whole text.
    CharSequence s = (CharSequence) args[0];
    float complexToFloat = TypedValue.complexToFloat(0);
    Object[] pattern = new Object[1];
    decodeChars(65239 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), new char[]{}, pattern);
    return Pattern.compile(((String) pattern[0]).intern()).matcher(s).find();
  }

  // endregion

  public void setState(USStatesTerritoriesArmedForcesResources state) {
    selectedState = state;
    // NO_STATE shows an empty field; any other value shows its abbreviation.
    stateInput.setText(selectedState == USStatesTerritoriesArmedForcesResources.NO_STATE ? "" : selectedState.getAbbreviation());
    stateLayout.setContentDescription(getResources().getString(R.string.SurfaceRequestExternalSyntheticLambda8));
    // Dropping focus lets the state field fire its focus listener again, and open the list again,
    // the next time it is tapped.
    stateInput.clearFocus();

    if (isFormValid()) {
      formEventListener.onFormSubmitted(FormEventFormType.ADDRESS_INFO);
    } else {
      formEventListener.onFormDismissed(FormEventFormType.ADDRESS_INFO);
    }
  }

  private void launchUSStateList(boolean hasFocus) {
    // Runs only on focus gain with a listener set; it first checks the layouts before the state
    // layout, then asks the listener to show the state choice.
    if (hasFocus && addressFormListener != null) {
      validateLayouts(stateLayout, true);
      addressFormListener.onAddressComplete();
    }
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The suggestion text must split into at least three parts, or the index reads below throw
    // ArrayIndexOutOfBoundsException.
    String fullAddress = (String) parent.getItemAtPosition(position);
    Object[] separator = new Object[1];
    decodeChars(6197 - View.resolveSizeAndState(0, 0, 0), new char[]{'\u605e'}, separator);
    // The separator is decoded on each click and interned before it is used as the split regex.
    String[] addressTokens = fullAddress.split(((String) separator[0]).intern());

    //Notify listener
    AddressFormListener listener = addressFormListener;
    String addressLine1 = addressTokens[0].trim();
    String city = addressTokens[1].trim();
    String state = addressTokens[2].trim();
    char key = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 53883);
    int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 2;
    int offset = TextUtils.lastIndexOf("", '0') + 125;
    Object[] detail = new Object[1];
    decodeString(key, length, offset, detail);
    // The first three parts are trimmed and passed in order, with a decoded fourth argument. This
    // view does not fill the fields here; the listener receives the values.
    listener.onAddressSelected(addressLine1, city, state, ((String) detail[0]).intern());

    // Focus moves on to the city field and the keyboard is hidden, so the listener's result can be
    // shown without the keyboard covering the form.
    cityInput.requestFocus();
    Utils.hideKeyboard(getContext(), this);
  }

  private void hideKeyboard() {
    Utils.hideKeyboard(getContext(), postalCodeInput);
  }

  /**
   * Static entry points that let other classes in this package reach the private hideKeyboard and
   * onFocusChanged.
   */
  static void hideKeyboardFor(AddressFormView view) {
    view.hideKeyboard();
  }

  static void onFieldFocusChangedFor(AddressFormView formView, View view, boolean hasFocus) {
    formView.onFocusChanged(view, hasFocus);
  }

  public void setSmartyStreetsAddress(String addressLine1, String city, String state, String postalCode) {
    addressLine1Input.setText(addressLine1);
    cityInput.setText(city);
    // Goes through setState, so selectedState, the state text and a validity report are all
    // updated together.
    setState(USStatesTerritoriesArmedForcesResources.getStateFromCode(state));
    // A null postal code becomes an empty string before setText.
    postalCodeInput.setText(postalCode != null ? postalCode : "");

    // A null or empty postal code moves focus to that field so the user can finish the address.
    if (TextUtils.isEmpty(postalCode)) {
      focusPostalCodeDelayed();
    }
  }

  private void focusPostalCodeDelayed() {
    // The field takes focus first, and any soft keyboard that focus brings up is hidden 100 ms
    // later on the view's message queue.
    postalCodeInput.requestFocus();
    postalCodeInput.postDelayed(this::hideKeyboard, 100);
  }

  /** The form's last input (the postal code) while the form is shown, else null. */
  public final TextView getLastInputView() {
    return getVisibility() == View.VISIBLE ? postalCodeInput : null;
  }

  public final EditText findFirstFocusableInput() {
    // Hands the ordered layout array to FormViewUtils.dispatch and casts what comes back to
    // EditText.
    return (EditText) FormViewUtils.dispatch(new Object[]{formLayouts}, -643167283, 643167283, (int)System.currentTimeMillis());
  }

  public final void focusEmptyPostalCode() {
    // Acts only when the postal code layout exists, is visible and its field is empty.
    if (postalCodeLayout != null && postalCodeLayout.getVisibility() == View.VISIBLE) {
      if (TextUtils.isEmpty(postalCodeInput.getText())) {
        focusPostalCodeDelayed();
      }
    }
  }

  private void onFocusChanged(View view, boolean hasFocus) {
    // Validates first, then may open the state list; this order runs the notify-and-check step of
    // validateLayouts before onAddressComplete.
    onFocusChange(view, hasFocus);
    launchUSStateList(hasFocus);
  }

  public final void onFocusChange(View view, boolean hasFocus) {
    // Input view ids are compared here, not the layout ids used by isLayoutValid. Each known input
    // logs a decoded debug message and calls validateLayouts for its layout. An unknown id, the
    // state field's included, logs at error level and checks nothing.
    int viewId = view.getId();
    if (viewId == R.id.RatingCompat1) {
      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
      int key = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 47868;
      Object[] message = new Object[1];
      decodeChars(key, new char[]{}, message);
      LogInstrumentation.d(logTag, ((String) message[0]).intern());
      validateLayouts(addressLine1Layout, hasFocus);
    } else if (viewId == R.id.IMediaControllerCallbackStubProxy) {
      float maxVolume = AudioTrack.getMaxVolume();
      int key = 8162 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
      Object[] message = new Object[1];
      decodeChars(key, new char[]{}, message);
      LogInstrumentation.d(logTag, ((String) message[0]).intern());
      validateLayouts(addressLine2Layout, hasFocus);
    } else if (viewId == R.id.peekAvailableContext) {
      char key = (char) (48670 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
      int length = 25 - TextUtils.lastIndexOf("", '0', 0);
      int offset = 38 - (ViewConfiguration.getEdgeSlop() >> 16);
      Object[] message = new Object[1];
      decodeString(key, length, offset, message);
      LogInstrumentation.d(logTag, ((String) message[0]).intern());
      validateLayouts(cityLayout, hasFocus);
    } else if (viewId == R.id.SwitchCompatEmojiCompatInitCallback) {
      char key = (char) (Color.argb(0, 0, 0, 0) + 52235);
      int length = 30 - ExpandableListView.getPackedPositionType(0L);
      int offset = 64 - View.getDefaultSize(0, 0);
      Object[] message = new Object[1];
      decodeString(key, length, offset, message);
      LogInstrumentation.d(logTag, ((String) message[0]).intern());
      validateLayouts(postalCodeLayout, hasFocus);
    } else {
      char key = (char) KeyEvent.normalizeMetaState(0);
      int length = (KeyEvent.getMaxKeyCode() >> 16) + 30;
      float scrollFriction = ViewConfiguration.getScrollFriction();
      int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 93;
      Object[] message = new Object[1];
      decodeString(key, length, offset, message);
      LogInstrumentation.e(logTag, ((String) message[0]).intern());
    }

    // Runs for any id, known or not, but only on focus gain with missingPersonalInfo set.
    if (hasFocus && missingPersonalInfo) {
      dispatchInt(view.getId());
    }
  }

  private void validateLayouts(TextInputLayout layout, boolean hasFocus) {
    // On focus gain this notifies onValidationStarted, then reports each layout before the focused
    // one in formLayouts. It stops at the focused layout, at a null layout or at one without an
    // EditText. For example, focusing the city field checks only the two street lines, and
    // focusing the first line checks nothing.
    if (hasFocus) {
      addressFormListener.onValidationStarted();
      for (TextInputLayout currentLayout : formLayouts) {
        if (currentLayout == null) {
          return;
        }
        if (currentLayout.getEditText() == null) {
          return;
        }
        if (currentLayout == layout) {
          return;
        }
        // A hidden layout passes isLayoutValid, so its error is cleared rather than set.
        reportError(currentLayout, errorStringForId(currentLayout.getId()), currentLayout.getEditText().getText().toString());
      }
    } else if (layout.getEditText() != null && layout.getEditText().getText() != null){
      reportError(layout, errorStringForId(layout.getId()), layout.getEditText().getText().toString());
    }
  }

  private void reportError(TextInputLayout layout, int stringResourceId, CharSequence s) {
    // Keys 1140681817 and -1140681814 sum to 3, which picks dispatch's layout-check case. The
    // string id also fills the third key, which does not affect which case runs.
    dispatch(new Object[]{this, layout, Integer.valueOf(stringResourceId), s}, 1140681817, -1140681814, stringResourceId);
  }

  private int errorStringForId(int viewId) {
    // The first branch asks addressLine1Error (keys -1586904380 + 1586904382 = 2) which of two
    // messages fits the current first-line text. The other branches return fixed messages, and
    // unknown ids give -1.
    if (viewId == R.id.RatingCompat) {
      return (Integer) dispatch(new Object[]{this}, -1586904380, 1586904382, System.identityHashCode(this));
    } else if (viewId == R.id.onUserLeaveHint) {
      return R.string.MenuItemWrapperICSCollapsibleActionViewWrapper;
    } else if (viewId == R.id.setPrecomputedText) {
      return R.string.StandardMenuPopup2;
    } else if (viewId == R.id.ThemeUtils) {
      return R.string.setContentHeight;
    } else {
      return -1;
    }
  }

  private static Object addressLine1Error(Object[] args) {
    // Checks the pattern first, then emptiness of the trimmed text, and returns -1 when the first
    // street line has neither problem; the result is boxed as an Integer.
    AddressFormView addressFormView = (AddressFormView) args[0];
    String addressLine1 = addressFormView.addressLine1Input.getText().toString().trim();
    return (Boolean) dispatch(new Object[]{ addressLine1 }, -2064035207, 2064035207, (int)System.currentTimeMillis())
        ? R.string.MenuItemWrapperICSOnMenuItemClickListenerWrapper
        : addressLine1.length() == 0
        ? R.string.MenuPopup
        : -1;
  }

  private static Object trackAddressEvent(Object[] args) {
    // Each known input id sends its own analytics event string resource with an empty attribute
    // array; other ids send nothing. It always returns null, which dispatchInt ignores.
    int type = ((Number) args[0]).intValue();
    if (type == R.id.RatingCompat1) {
      int eventResId = R.string.Camera2CaptureCallbacksNoOpSessionCaptureCallback;
      AnalyticsWrapper.dispatch(new Object[]{eventResId, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, eventResId);
    } else if (type == R.id.IMediaControllerCallbackStubProxy) {
      int eventResId = R.string.Camera2CaptureCallbacks;
      AnalyticsWrapper.dispatch(new Object[]{eventResId, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, eventResId);
    } else if (type == R.id.peekAvailableContext) {
      int eventResId = R.string.Camera2CameraImplInternalState;
      AnalyticsWrapper.dispatch(new Object[]{eventResId, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, eventResId);
    } else if (type == R.id.setLineHeight) {
      int eventResId = R.string.Camera2CameraInfoImpl;
      AnalyticsWrapper.dispatch(new Object[]{eventResId, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, eventResId);
    } else if (type == R.id.SwitchCompatEmojiCompatInitCallback) {
      int eventResId = R.string.Camera2CapturePipelineAePreCaptureTaskExternalSyntheticLambda0;
      AnalyticsWrapper.dispatch(new Object[]{eventResId, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, eventResId);
    }
    return null;
  }

  private boolean isFormValid() {
    // Stops at the first invalid layout. The state is checked last, with null text, because its
    // rule reads only selectedState.
    if (!isLayoutValid(addressLine1Layout, addressLine1Input.getText().toString())) {
      return false;
    }

    if (!isLayoutValid(addressLine2Layout, addressLine2Input.getText().toString())) {
      return false;
    }

    if (!isLayoutValid(cityLayout, cityInput.getText().toString())) {
      return false;
    }

    if (!isLayoutValid(postalCodeLayout, postalCodeInput.getText().toString())) {
      return false;
    }

    if (!isLayoutValid(stateLayout, null)) {
      return false;
    }

    return true;
  }

  private boolean isLayoutValid(TextInputLayout layout, CharSequence s) {
    // GONE layouts always pass, but INVISIBLE ones are still checked.
    if (layout.getVisibility() == View.GONE) {
      return true;
    }

    // A null text counts as empty, which only matters for the rules that read the trimmed string.
    String string = s == null ? "" : s.toString().trim();

    // R's ids are not constants here, so the layout id is matched in an if chain.
    int layoutId = layout.getId();
    // Rules by layout id: no pattern match and not empty; no pattern match, empty allowed; not
    // empty; a state chosen; exactly five characters after trimming, so "12345" passes while
    // "1234" and "12345-6789" fail. Unknown ids fail.
    if (layoutId == R.id.RatingCompat) {
        // The pattern is tested on the untrimmed text, while the emptiness check uses the trimmed
        // copy.
        boolean isValidAddressLine1 = !(Boolean) dispatch(new Object[]{s}, -2064035207, 2064035207, (int)System.currentTimeMillis()) && string.length() > 0;
        return isValidAddressLine1;
    } else if (layoutId == R.id.IMediaControllerCallback) {
        return !(Boolean) dispatch(new Object[]{s}, -2064035207, 2064035207, (int)System.currentTimeMillis());
    } else if (layoutId == R.id.onUserLeaveHint) {
        return string.length() > 0;
    } else if (layoutId == R.id.setPrecomputedText) {
        return selectedState != USStatesTerritoriesArmedForcesResources.NO_STATE;
    } else if (layoutId == R.id.ThemeUtils) {
        return string.length() == 5;
    } else {
        return false;
    }
  }

  private static void dispatchInt(int viewId) {
    // -954156123 + 954156124 = 1, which selects trackAddressEvent with the view id as its only
    // argument.
    dispatch(new Object[]{ viewId }, -954156123, 954156124, viewId);
  }

  /**
   * Only hides layouts: each field's key is decoded, and a layout whose key is not in the list is
   * set to GONE. Nothing here makes a layout visible again, so a later call with more fields does
   * not bring hidden ones back.
   */
  private void updateVisibility() {
    Object[] addressLine1Field = new Object[1];
    decodeChars(TextUtils.indexOf("", '0') + 59342, new char[]{}, addressLine1Field);
    if (!missingPersonalInfoFields.contains(((String) addressLine1Field[0]).intern())) {
      addressLine1Layout.setVisibility(View.GONE);
    }

    Object[] addressLine2Field = new Object[1];
    decodeChars(34123 - View.combineMeasuredStates(0, 0), new char[]{}, addressLine2Field);
    if (!missingPersonalInfoFields.contains(((String) addressLine2Field[0]).intern())) {
      addressLine2Layout.setVisibility(View.GONE);
    }

    char cityKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 33473);
    int cityLength = 3 - MotionEvent.axisFromString("");
    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    int cityOffset = 15 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
    Object[] cityField = new Object[1];
    decodeString(cityKey, cityLength, cityOffset, cityField);
    if (!missingPersonalInfoFields.contains(((String) cityField[0]).intern())) {
      cityLayout.setVisibility(View.GONE);
    }

    char stateKey = (char) (View.resolveSizeAndState(0, 0, 0) + 4449);
    int stateLength = TextUtils.indexOf("", "", 0, 0) + 9;
    int stateOffset = 19 - Color.argb(0, 0, 0, 0);
    Object[] stateField = new Object[1];
    decodeString(stateKey, stateLength, stateOffset, stateField);
    if (!missingPersonalInfoFields.contains(((String) stateField[0]).intern())) {
      stateLayout.setVisibility(View.GONE);
    }

    char postalCodeKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 31104);
    float minVolume = AudioTrack.getMinVolume();
    int postalCodeLength = 10 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
    int postalCodeOffset = MotionEvent.axisFromString("") + 29;
    Object[] postalCodeField = new Object[1];
    decodeString(postalCodeKey, postalCodeLength, postalCodeOffset, postalCodeField);
    if (!missingPersonalInfoFields.contains(((String) postalCodeField[0]).intern())) {
      postalCodeLayout.setVisibility(View.GONE);
    }
  }

  private static boolean checkText(CharSequence txt) {
    // Runs the same pattern test as the validators through dispatch's default case.
    return (Boolean) dispatch(new Object[]{ txt }, -2064035207, 2064035207, (int)System.currentTimeMillis());
  }

  private int identityHash() {
    // The first two keys sum to 2, so this returns addressLine1Error's message id; the identity
    // hash only fills the third key.
    return (Integer) dispatch(new Object[]{this}, -1586904380, 1586904382, System.identityHashCode(this));
  }

  // Routes to the helper that the three key arguments select.
  public static Object dispatch(Object[] args, int key1, int key2, int key3) {
    int notKey1 = ~key1;
    int mixed = ~(notKey1 | key3) | ~(~key2 | notKey1);
    // Checked for every combination of bits, this expression equals key1 + key2, so key3 never
    // changes the case. 1 runs trackAddressEvent, 2 addressLine1Error, 3 the layout check and
    // anything else matchesRegex. For example, 1140681817 + -1140681814 = 3.
    int selector = key1 * -495 + key2 * -495 + mixed * 992 + (~(key1 | ~key3 | key2) | mixed) * -496 + (key2 | key3) * 496;
    switch (selector) {
      case 1:
        return trackAddressEvent(args);
      case 2:
        return addressLine1Error(args);
      case 3:
        AddressFormView addressFormView = (AddressFormView) args[0];
        TextInputLayout textInputLayout = (TextInputLayout) args[1];
        int intValue = ((Number) args[2]).intValue();
        CharSequence charSequence = (CharSequence) args[3];
        // The args are the form, the layout, the error string id and the text. On failure the
        // error is shown and dismissal is reported; the string is read only in this branch, so a
        // -1 id is never looked up for a valid layout.
        if (!addressFormView.isLayoutValid(textInputLayout, charSequence)) {
          textInputLayout.setError(addressFormView.getContext().getString(intValue));
          textInputLayout.setErrorEnabled(true);
          addressFormView.formEventListener.onFormDismissed(FormEventFormType.ADDRESS_INFO);
          return null;
        }
        // On success the error is cleared and the whole form's validity decides between submitted
        // and dismissed.
        textInputLayout.setError(null);
        textInputLayout.setErrorEnabled(false);
        if (addressFormView.isFormValid()) {
          addressFormView.formEventListener.onFormSubmitted(FormEventFormType.ADDRESS_INFO);
          return null;
        }
        addressFormView.formEventListener.onFormDismissed(FormEventFormType.ADDRESS_INFO);
        return null;
      default:
        return matchesRegex(args);
    }
  }

  // Decodes the given characters into out[0].
  private static void decodeChars(int key, char[] chars, Object[] out) {
    try {
      CipherState state = new CipherState();
      state.key = key;
      int length = chars.length;
      long[] decoded = new long[length];
      state.index = 0;
      // First pass: a cached reflective method turns each character and the shared state into a
      // long, which is then XORed with charKey combined with a constant. Nothing else here changes
      // state.index, so the loop ends only if the second cached call advances it.
      while (state.index < chars.length) {
        int index = state.index;
        char encoded = chars[state.index];
        long value;
        try {
          Object[] args = new Object[3];
          args[2] = state;
          args[1] = state;
          args[0] = (int) encoded;
          // MethodCache.get returns null on a miss, and only then is the method loaded, using
          // arguments computed from platform calls.
          Object method = MethodCache.get(-685635174);
          if (method == null) {
            int first = AndroidCharacter.getMirror('0') - 11;
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            method = MethodCache.load(first,
                283 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                (char) View.MeasureSpec.getMode(0), 871061962, false, "",
                new Class[]{int.class, Object.class, Object.class});
          }
          value = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Method.invoke wraps what the invoked method throws, so the cause is rethrown instead
          // of the wrapper when there is one.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        decoded[index] = value ^ (charKey ^ 0x63ac783c8156cb00L);
        try {
          Object[] args = {state, state};
          Object method = MethodCache.get(742444722);
          if (method == null) {
            int first = 21 - Color.blue(0);
            int second = 659 - (byte) KeyEvent.getModifierMetaStateMask();
            char third = (char) (23601 - View.resolveSize(0, 0));
            byte zero = (byte) 0;
            method = MethodCache.load(first, second, third, -930504990, false,
                methodName(zero, (byte) (zero | 0x23), zero), new Class[]{Object.class, Object.class});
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
      // Second pass narrows each long to its low 16 bits as the output character, advancing
      // through the same cached call.
      char[] result = new char[length];
      state.index = 0;
      while (state.index < chars.length) {
        result[state.index] = (char) (int) decoded[state.index];
        try {
          Object[] args = {state, state};
          Object method = MethodCache.get(742444722);
          if (method == null) {
            int first = android.os.Process.getGidForName("") + 22;
            int second = (ViewConfiguration.getTapTimeout() >> 16) + 660;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char third = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 23600);
            byte zero = (byte) 0;
            method = MethodCache.load(first, second, third, -930504990, false,
                methodName(zero, (byte) (zero | 0x23), zero), new Class[]{Object.class, Object.class});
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
      out[0] = new String(result);
    } catch (Throwable thrown) {
      // rethrow passes checked throwables on without a throws clause, so callers see the original
      // exception.
      throw rethrow(thrown);
    }
  }

  // Decodes length characters of encodedChars, starting at offset, into out[0].
  private static void decodeString(char key, int length, int offset, Object[] out) {
    // Reads length characters from encodedChars starting at offset; offset + length beyond the
    // table's size throws ArrayIndexOutOfBoundsException, which is rethrown as is.
    try {
      IntBox index = new IntBox();
      long[] decoded = new long[length];
      index.value = 0;
      while (index.value < length) {
        int position = index.value;
        char encoded = encodedChars[offset + position];
        long value;
        try {
          // Each character is first mapped to a long by one cached call, then combined with its
          // position, indexKey and key by a second.
          Object[] args = {(int) encoded};
          Object method = MethodCache.get(660603269);
          if (method == null) {
            float minVolume = AudioTrack.getMinVolume();
            int first = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 30;
            int second = Gravity.getAbsoluteGravity(0, 0) + 771;
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            char third = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 38419);
            byte zero = (byte) 0;
            method = MethodCache.load(first, second, third, -1012313643, false,
                methodName(zero, (byte) (zero | 0x34), zero), new Class[]{int.class});
          }
          value = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        long mixedValue;
        try {
          Object[] args = new Object[4];
          args[3] = (int) key;
          args[2] = indexKey;
          args[1] = (long) position;
          args[0] = value;
          Object method = MethodCache.get(-2045371220);
          if (method == null) {
            method = MethodCache.load(TextUtils.lastIndexOf("", '0', 0, 0) + 33,
                192 - View.MeasureSpec.getSize(0),
                (char) (65160 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), 1658801404,
                false, "", new Class[]{long.class, long.class, long.class, int.class});
          }
          mixedValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        decoded[position] = mixedValue;
        // The third cached call gets the shared IntBox and is the only code here that can move
        // index.value, so it decides when the loop ends.
        try {
          Object[] args = {index, index};
          Object method = MethodCache.get(-1967682321);
          if (method == null) {
            int first = TextUtils.getTrimmedLength("") + 17;
            int second = 2182 - TextUtils.indexOf("", '0');
            char third = (char) (32848 - TextUtils.indexOf("", '0'));
            byte zero = (byte) 0;
            method = MethodCache.load(first, second, third, 1853807807, false,
                methodName(zero, zero, zero), new Class[]{Object.class, Object.class});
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
      char[] result = new char[length];
      index.value = 0;
      while (index.value < length) {
        // The low 16 bits of each combined value become the output character.
        result[index.value] = (char) (int) decoded[index.value];
        try {
          Object[] args = {index, index};
          Object method = MethodCache.get(-1967682321);
          if (method == null) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int first = 18 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            int second = 2183 - (ViewConfiguration.getPressedStateDuration() >> 16);
            char third = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 32849);
            byte zero = (byte) 0;
            method = MethodCache.load(first, second, third, 1853807807, false,
                methodName(zero, zero, zero), new Class[]{Object.class, Object.class});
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
      out[0] = new String(result);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static void initKeys() {
    // Sets the shared decode table and keys; the static initializer calls this before its first
    // decodeString.
    encodedChars = new char[]{};
    indexKey = 3860216933458051683L;
    charKey = 5479329244110236530L;
  }

  // Builds a method name from nameBytes.
  private static String methodName(short start, byte seed, short position) {
    // In every call here start and position are 0, so the result holds a single byte, seed + 65,
    // and the loop returns before nameBytes is read. new String(bytes, 0) uses hibyte 0, so each
    // byte becomes one character.
    int index = 4 - position * 4;
    byte[] bytes = nameBytes;
    int value = seed + 65;
    int offset = start * 4;
    byte[] result = new byte[1 - offset];
    int last = 0 - offset;
    int i;
    if (bytes == null) {
      int current = index;
      index++;
      value = -value + current;
      i = 0;
    } else {
      i = 0;
    }
    while (true) {
      result[i] = (byte) value;
      if (i == last) {
        return new String(result, 0);
      }
      i++;
      byte next = bytes[index];
      index++;
      value = -next + value;
    }
  }

  /**
   * The cast to the inferred type parameter lets a checked throwable leave without a throws
   * clause. It never returns; the RuntimeException return type only lets callers write throw
   * rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public interface AddressFormListener {
    /**
     * Called when a field gains focus, before the layouts ahead of it are checked.
     */
    void onValidationStarted();

    /**
     * Called when the state field gains focus, after the layouts before it are checked.
     */
    void onAddressComplete();

    /**
     * Receives the trimmed first three parts of a picked suggestion and a decoded fourth value.
     */
    void onAddressSelected(String addressLine1, String city, String state, String detail);
  }
}
