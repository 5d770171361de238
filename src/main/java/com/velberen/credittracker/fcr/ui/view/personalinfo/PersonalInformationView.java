/*
 * Fills a card with a consumer's name, birth date, phone, current address and employer from a
 * PersonalInformation model, hiding each section whose data is missing. onFinishInflate binds the
 * generated layout and caches its child views in fields, so setViewsFromModel may only run after
 * inflation finishes; it then calls one show method per section, and each reads only the first
 * entry of its list. The birth date is compared with a string built at runtime by decodeString,
 * which finds helper methods through reflection and walks the static keys and table set by the
 * static initializer. The address text comes from formatCityState, which needs both a city and a
 * state.
 */
package com.velberen.credittracker.fcr.ui.view.personalinfo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.velberen.core.ui.resizable.ResizableStandardTextView;
import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.fullcreditreport.AddressDisplay;
import com.velberen.credittracker.api.model.fullcreditreport.BirthDateListDisplay;
import com.velberen.credittracker.api.model.fullcreditreport.EmployerList;
import com.velberen.credittracker.api.model.fullcreditreport.PersonalInformation;
import com.velberen.credittracker.api.model.fullcreditreport.PhoneNumber;
import com.velberen.credittracker.api.model.fullcreditreport.PrimaryNameDisplay;
import com.velberen.credittracker.api.model.fullcreditreport.TelephoneNumberListDisplay;
import com.velberen.credittracker.databinding.FcrPersonalInformationBinding;
import com.velberen.credittracker.shared.util.Utils;

import java.lang.reflect.Method;
import java.util.List;

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

/**
 * Displays the personal information from {@link PersonalInformation} model
 * object.
 */

public class PersonalInformationView extends CardView {

    /**
     * Null until onFinishInflate runs; every cached view below comes from it.
     */
    private FcrPersonalInformationBinding binding;
    private ResizableStandardTextView nameView;
    private RelativeLayout birthDateLayout;
    private TextView birthDateView;
    private LinearLayout phoneLayout;
    private TextView phoneView;
    private LinearLayout addressLayout;
    private TextView addressView;
    private LinearLayout employerLayout;
    private TextView employerView;
    private View footerView;

    /**
     * Two-argument constructor used when the card is inflated from XML; no view field is set here.
     */
    public PersonalInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Must follow super.onFinishInflate so the inflated children exist when bind(this) looks
        // them up inside this card.
        binding = FcrPersonalInformationBinding.bind(this);
        bindViews();
    }

    /**
     * Finds and bind views.
     */
    private void bindViews() {
        // Binding ids do not follow the section names, so this mapping is the only place that ties
        // each layout child to the section it shows; check it whenever the layout changes.
        nameView = binding.resizableText;
        birthDateView = binding.valueText;
        birthDateLayout = binding.headerLayout;
        phoneLayout = binding.rowLayout;
        phoneView = binding.rowTextC;
        addressLayout = binding.containerLayout;
        addressView = binding.rowTextE;
        employerLayout = binding.detailsLayout;
        employerView = binding.secondaryText;
        footerView = binding.footerLayout;
    }

    /**
     * The model must be non-null and the views already bound. Each show method only ever hides its
     * own section and none sets a view back to VISIBLE, so the sections are independent of each
     * other and their order here does not matter.
     */
    public void setViewsFromModel(PersonalInformation personalInformation) {
        showPrimaryName(personalInformation);
        showBirthDate(personalInformation);
        showPhone(personalInformation);
        showAddress(personalInformation);
        showEmployer(personalInformation);
    }

    /**
     * Shows consumer's primary name.
     *
     * @param personalInformation : The personal object and it contains consumer's name.
     */
    private void showPrimaryName(PersonalInformation personalInformation) {
        List<PrimaryNameDisplay> primaryNameModel = personalInformation.getPrimaryNameDisplay();
        if (Utils.isNotEmpty(personalInformation.getPrimaryNameDisplay())) {
            // The text is whatever Utils.dispatch returns for the first name entry, two fixed ints
            // and the low 32 bits of the current time; the cast requires that result to be a
            // String.
            nameView.setText((String) Utils.dispatch(new Object[]{primaryNameModel.get(0)}, 1373971028,
                    -1373971022, (int) System.currentTimeMillis()));
        } else {
            // Only the name text is hidden; the rest of the card stays as it is.
            nameView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows consumer's birthDate.
     *
     * @param personalInformation : The personal object and it contains consumer's birthDate.
     */
    private void showBirthDate(PersonalInformation personalInformation) {
        List<BirthDateListDisplay> birthDateListDisplay = personalInformation.getBirthDateListDisplay();
        // Both an empty list and a null date on the first entry hide the whole birth-date header
        // layout, not just its text.
        if (Utils.isNotEmpty(personalInformation.getBirthDateListDisplay()) && birthDateListDisplay.get(0).getDateDisplay() != null) {
            String dateDisplay = birthDateListDisplay.get(0).getDateDisplay();
            // These five values are recomputed from runtime values on every call and become
            // decodeString's mask, start, shift, builder seed and length seed, in that order.
            byte mask = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 96);
            int start = ImageFormat.getBitsPerPixel(0) + 480817549;
            short shift = (short) (13 - (android.os.Process.myPid() >> 22));
            int builderSeed = -1805463565 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int lengthSeed = -83 - Color.blue(0);
            Object[] decoded = new Object[1];
            // decodeString returns its result through the one-slot array, so decoded[0] holds the
            // string afterwards.
            decodeString(mask, start, shift, builderSeed, lengthSeed, decoded);
            // A date equal to the decoded literal is shown as the fallback text
            if (((String) decoded[0]).intern().equalsIgnoreCase(dateDisplay)) {
                // The match ignores case, so any casing of the decoded text selects the resource
                // string instead of the raw date.
                birthDateView.setText(getContext().getString(R.string.StreamConfigurationMapCompatBaseImpl));
            } else {
                birthDateView.setText(dateDisplay);
            }
        } else {
            birthDateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows consumer's phone number.
     *
     * @param personalInformation : The personal object and it contains consumer's phone number.
     */
    private void showPhone(PersonalInformation personalInformation) {
        List<TelephoneNumberListDisplay> telephoneNumbersList = personalInformation.getTelephoneNumberListDisplay();
        if (Utils.isNotEmpty(personalInformation.getTelephoneNumberListDisplay()) && telephoneNumbersList.get(0) != null) {
            PhoneNumber phone = telephoneNumbersList.get(0).getPhoneNumber();
            // A present list entry still hides the phone row when it has no PhoneNumber or no
            // display text.
            if (phone != null && phone.getNumberDisplay() != null) {
                phoneView.setText(phone.getNumberDisplay());
            } else {
                phoneLayout.setVisibility(View.GONE);
            }
        } else {
            phoneLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows consumer's current address.
     *
     * @param personalInformation : The personal object and it contains consumer's address.
     */
    private void showAddress(PersonalInformation personalInformation) {
        // formatAddress returns null when the first address has no AddressDisplay or lacks a city
        // or a state, and that also hides the row.
        if (Utils.isNotEmpty(personalInformation.getCurrentAddressDisplay())) {
            // Uses only the first current address
            String address = formatAddress(personalInformation.getCurrentAddressDisplay().get(0).getAddressDisplay());
            if (address != null) {
                addressView.setText(address);
            } else {
                addressLayout.setVisibility(View.GONE);
            }
        } else {
            addressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows consumer's employer name.
     *
     * @param personalInformation : The personal object and it contains consumer's employer name.
     */
    private void showEmployer(PersonalInformation personalInformation) {
        // An empty list and a null name on the first employer both hide the employer layout.
        if (Utils.isNotEmpty(personalInformation.getEmployerList())
                && personalInformation.getEmployerList().get(0).getNameDisplay() != null) {
            EmployerList employerList = personalInformation.getEmployerList().get(0);
            employerView.setText(employerList.getNameDisplay());
        } else {
            employerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Get the address for AddressDisplay getter value
     */
    private String formatAddress(
            @Nullable AddressDisplay addressDisplay) {
        // The view and the address travel in an Object[] and the result is cast back to String;
        // the identity hash only fills the last int slot.
        return (String) formatCityState(new Object[]{this, addressDisplay}, -748767150, 748767150,
                System.identityHashCode(this));
    }

    /**
     * Get the formatted address displayed with city/state.
     * Expects the view and the {@link AddressDisplay} in {@code args}; the int arguments are not used.
     */
    public static Object formatCityState(Object[] args, int first, int second, int third) {
        // args[0] must be a PersonalInformationView or the cast throws ClassCastException; args[1]
        // may be null, which gives a null result.
        View view = (PersonalInformationView) args[0];
        AddressDisplay addressDisplay = (AddressDisplay) args[1];
        if (addressDisplay != null) {
            String city = addressDisplay.getCity();
            String state = addressDisplay.getStateCode();
            // TextUtils.isEmpty treats null and "" alike, so both parts must have text; with city
            // "Springfield" and state "IL" the resource string is formatted with those two values
            // as its arguments, city first.
            if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(state)) {
                return view.getContext().getString(R.string.ForceCloseCaptureSessionOnConfigured, city, state);
            }
        }
        return null;
    }

    /**
     * Read by decodeLiteral as a run of byte steps.
     */
    private static final byte[] encodedSource = {};
    /**
     * Used by decodeString in place of byteTable only when byteTable is null.
     */
    private static short[] shortTable;
    private static final int encodedSourceLength = 170;
    private static byte[] byteTable;
    /**
     * These keys are stored encoded and are XORed with the same long constant before use;
     * initTables gives them their values.
     */
    private static int indexKey;
    private static int lengthKey;
    private static int charKey;

    static {
        // Runs once when the class loads, so the keys and table are set before any decodeString
        // call.
        initTables();
    }

    /**
     * Builds a string and stores it in out[0]. It first gets a length from a reflected method; a
     * result of -1 makes it read the length from a table instead. It then produces each character
     * as the previous character plus ((entry + shift) ^ mask), reading table entries backwards
     * from a computed position. A length of zero or below leaves the string empty.
     */
    private static void decodeString(byte mask, int start, short shift, int builderSeed, int lengthSeed, Object[] out) {
        try {
            // Shared cursor object: ArtificialStackFrames is the table position, a the previous
            // character, ICustomTabsCallbackStub the current character, and ICustomTabsCallback
            // the count produced.
            ICustomTabsCallback_Parcel state = new ICustomTabsCallback_Parcel();
            StringBuilder builder = new StringBuilder();
            int currentLengthKey = lengthKey;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = currentLengthKey;
                args[0] = lengthSeed;
                // A null result here is taken to mean the method is not yet resolved, and the
                // seven-argument overload is then called with the expected parameter types.
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                if (method == null) {
                    int tableIndex = 41 - (KeyEvent.getMaxKeyCode() >> 16);
                    int tableOffset = 1217 - TextUtils.lastIndexOf("", '0', 0, 0);
                    char tableKey = (char) TextUtils.getTrimmedLength("");
                    byte zero = (byte) 0;
                    byte same = (byte) zero;
                    method = MediaBrowserCompat.CoroutineDebuggingKt(tableIndex, tableOffset, tableKey, 1993533228, false,
                            decodeLiteral(zero, same, (byte) same), new Class[]{int.class, int.class});
                }
                // Invoked as a static method with the length seed and the current length key.
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Reflection wraps the target's exception in InvocationTargetException, so the
                // cause is rethrown to surface the real failure.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // -1 is the signal to take the length from the table rather than from the reflected
            // call.
            boolean fromBytes = length == -1;
            if (fromBytes) {
                // Each byte is passed through a reflected one-argument method into a new array;
                // byteTable itself is left unchanged.
                byte[] table = byteTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decodedTable = new byte[tableLength];
                    for (int j = 0; j < tableLength; j++) {
                        byte value = table[j];
                        byte decodedValue;
                        try {
                            Object[] args = {(int) value};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                int tableIndex = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 33;
                                int tableOffset = Color.red(0) + 1983;
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                char tableKey = (char) (8567
                                        - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(tableIndex, tableOffset, tableKey, -734731147,
                                        false, decodeLiteral(zero, one, (byte) (one - 1)), new Class[]{int.class});
                            }
                            decodedValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedTable[j] = decodedValue;
                    }
                    table = decodedTable;
                }
                if (table != null) {
                    byte[] source = byteTable;
                    int currentIndexKey = indexKey;
                    int position;
                    try {
                        Object[] args = new Object[2];
                        args[1] = currentIndexKey;
                        args[0] = start;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                        if (method == null) {
                            int tableIndex = (ViewConfiguration.getTouchSlop() >> 8) + 41;
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int tableOffset = 1218 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                            char tableKey = (char) View.combineMeasuredStates(0, 0);
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(tableIndex, tableOffset, tableKey, 1993533228,
                                    false, decodeLiteral(zero, same, (byte) same), new Class[]{int.class, int.class});
                        }
                        position = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // XOR with the long keeps only its low bits after the int and byte casts, so
                    // the length is one table byte plus the decoded length key, truncated to a
                    // byte.
                    length = (byte) ((byte) (int) (source[position] ^ 0x386a4e3d0bf406c7L)
                            + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                } else {
                    // Same calculation on shortTable, indexed by start plus the decoded index key
                    // and truncated to a short.
                    length = (short) ((short) (int) (shortTable[start
                            + (int) (indexKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                            + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                }
            }
            if (length > 0) {
                // For example start 10 and length 5 give 13 plus the decoded index key; the byte
                // table path then adds one more.
                int position = start + length - 2 + (int) (indexKey ^ 0x386a4e3d0bf406c7L);
                // Reading from the byte table starts one entry further along
                state.ArtificialStackFrames = position + (fromBytes ? 1 : 0);
                int currentCharKey = charKey;
                Object result;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = currentCharKey;
                    args[1] = builderSeed;
                    args[0] = state;
                    // Invoked with the state, builder seed, character key and builder; its result
                    // is cast, so it must return a StringBuilder, to which the first character is
                    // appended.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                    if (method == null) {
                        int tableIndex = (KeyEvent.getMaxKeyCode() >> 16) + 21;
                        int tableOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2043;
                        char tableKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 12290);
                        byte zero = (byte) 0;
                        byte three = (byte) (zero + 3);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(tableIndex, tableOffset, tableKey, -1074284560, false,
                                decodeLiteral(zero, three, (byte) (three - 3)),
                                new Class[]{Object.class, int.class, int.class, Object.class});
                    }
                    result = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) result).append(state.ICustomTabsCallbackStub);
                // Saving the character in a makes each later character an offset from this one.
                state.a = state.ICustomTabsCallbackStub;
                byte[] table = byteTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decodedTable = new byte[tableLength];
                    for (int j = 0; j < tableLength; j++) {
                        // Only whether this copy is null is used below; the loop reads byteTable
                        // directly and XORs each entry as it goes.
                        decodedTable[j] = (byte) (int) (table[j] ^ 0x386a4e3d0bf406c7L);
                    }
                    table = decodedTable;
                }
                boolean hasTable = table != null;
                // Starts at 1 because one character was appended above, so the loop appends length
                // minus one more.
                state.ICustomTabsCallback = 1;
                while (state.ICustomTabsCallback < length) {
                    if (hasTable) {
                        // The cursor is decremented after each read, so entries are consumed
                        // backwards. With previous character 100, value 5, shift 3 and mask 0 the
                        // new character is 108; the char cast wraps sums into 16 bits.
                        byte value = (byte) (int) (byteTable[state.ArtificialStackFrames--]
                                ^ 0x386a4e3d0bf406c7L);
                        state.ICustomTabsCallbackStub = (char) (state.a + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = (short) (int) (shortTable[state.ArtificialStackFrames--]
                                ^ 0x386a4e3d0bf406c7L);
                        state.ICustomTabsCallbackStub = (char) (state.a + ((short) (value + shift) ^ mask));
                    }
                    builder.append(state.ICustomTabsCallbackStub);
                    state.a = state.ICustomTabsCallbackStub;
                    state.ICustomTabsCallback++;
                }
            }
            // Reached on every path without an exception, so out[0] is always a string, possibly
            // empty.
            out[0] = builder.toString();
        } catch (Throwable undeclared) {
            // Passes any Throwable on unwrapped, checked ones included.
            throw rethrow(undeclared);
        }
    }

    /**
     * Starts from start + 108 and stores lengthSeed * 3 + 1 bytes, adding the next encodedSource
     * byte after each one. With lengthSeed 0, as in every call here, last is 0, so a single byte
     * is stored and returned before encodedSource is read. new String(bytes, 0) uses 0 as the high
     * byte of each character.
     */
    private static String decodeLiteral(byte lengthSeed, short start, byte offsetSeed) {
        int offset = offsetSeed * 2 + 4;
        int value = start + 108;
        byte[] source = encodedSource;
        int last = lengthSeed * 3;
        byte[] result = new byte[last + 1];
        int pos = -1;
        if (source == null) {
            value = last + offset;
            offset++;
            pos = -1;
        }
        while (true) {
            pos++;
            result[pos] = (byte) value;
            if (pos == last) {
                return new String(result, 0);
            }
            value += source[offset];
            offset++;
        }
    }

    /**
     * Sets the encoded keys and the byte table that decodeString reads; any change here changes
     * every decoded string.
     */
    static void initTables() {
        indexKey = -391952205;
        lengthKey = 200541852;
        charKey = 1617508090;
        byteTable = new byte[]{-108, -108, -108, -108, -108, -108, -108, -57};
    }

    /**
     * The cast to T is unchecked and erased at runtime, so any Throwable is thrown as is without a
     * throws clause; the RuntimeException return type lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
