/*
 * Supplies the shared address-entry behaviour for screens where a user types personal details.
 * Picking from the address dropdown splits the typed address, fills street, city and state at
 * once, focuses the zip field, and starts an address search. That search's callback refills the
 * same fields from the answer. fillAddressFields is the single writer of those fields, and the
 * callback reaches it through the static access$1100 bridge. Separators and patterns are rebuilt
 * at run time by decryptInto, from encoded tables and helpers found reflectively. Most methods
 * also advance the static branchSeed and branchCounter, shared by all instances, whose parity
 * steers branches.
 */
package com.velberen.credittracker.precustomerflow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.ViewModelProvider;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.api.model.enrollment.USStatesTerritoriesArmedForcesResources;
import com.velberen.credittracker.shared.util.CTTextUtils;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.lang.reflect.Method;

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

/**
 * Base fragment while entering User's personal details.
 */
public abstract class EnterPIIBaseFragment extends Hilt_EnterPIIBaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Built once per fragment by the constructor and used only for the address search in
     * onItemClick.
     */
    final RestClient apiClient;
    /**
     * Ordinal of the state last written into stateInput. It holds -1 until fillAddressFields
     * writes stateInput, and the spinner path never sets it.
     */
    int selectedStateIndex;

    ValidatorInputLayout nameLayout;
    ValidatorInputLayout addressLayout;
    ValidatorInputLayout apartmentLayout;
    ValidatorInputLayout cityLayout;

    /**
     * Receives focus after every dropdown pick. Its text is set or cleared by each fill whose
     * street passes the pattern check.
     */
    ValidatorInputLayout zipLayout;

    ValidatorInputLayout suiteLayout, phoneLayout;
    ValidatorInputLayout extraLayout;
    AppCompatCheckBox checkBox;
    /**
     * fillAddressFields writes the spinner when it is non-null and falls back to stateInput
     * otherwise.
     */
    AppCompatSpinner stateSpinner;
    MaterialAutoCompleteTextView stateInput;
    TextView errorText;


    public EnterPIIBaseFragment() {
        // The Builder made here is discarded; the client comes from the static create().
        new RestClient.Builder();
        this.apiClient = RestClient.Builder.create();
        this.selectedStateIndex = -1;
    }

    /**
     * This override returns the superclass's result unchanged, as do
     * getDefaultViewModelProviderFactory and onAttach(Context). Their extra stores only advance
     * the shared counters.
     */
    @Override
    public Context getContext() {
        int zero = 2 % 2;
        int step = branchSeed + 91;
        branchCounter = step % 128;
        int parity = step % 2;
        Context context = super.getContext();
        int step2 = branchSeed + 51;
        branchCounter = step2 % 128;
        int parity2 = step2 % 2;
        return context;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int zero = 2 % 2;
        int step = branchSeed + 61;
        branchCounter = step % 128;
        int parity = step % 2;
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        if (parity != 0) {
            int trap = 93 / 0;
        }
        int step2 = branchSeed + 89;
        branchCounter = step2 % 128;
        int parity2 = step2 % 2;
        return factory;
    }

    @Override
    public void onAttach(Activity activity) {
        int zero = 2 % 2;
        // This reads branchCounter and writes branchSeed, the reverse of most methods here, so the
        // two counters feed each other across calls.
        int step = branchCounter + 43;
        branchSeed = step % 128;
        int parity = step % 2;
        super.onAttach(activity);
        if (parity == 0) {
            int trap = 53 / 0;
        }
    }

    @Override
    public void onAttach(Context context) {
        int zero = 2 % 2;
        int step = branchSeed + 99;
        branchCounter = step % 128;
        int parity = step % 2;
        super.onAttach(context);
        int step2 = branchCounter + 115;
        branchSeed = step2 % 128;
        int parity2 = step2 % 2;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int zero = 2 % 2;
        int step = branchCounter + 77;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            super.onGetLayoutInflater(bundle);
            throw null;
        }
        // On an odd step the superclass's inflater is returned as is.
        return super.onGetLayoutInflater(bundle);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int zero = 2 % 2;
        // The raw text of the address field. It is split below into street, city and state pieces,
        // which also become the search terms.
        String fullAddress = addressLayout.getEditText().getText().toString();
        float maxVolume = AudioTrack.getMaxVolume();
        byte mask = (byte) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        int offset = AndroidCharacter.getMirror('0') + 1917857596;
        short delta = (short) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
        int seed = 247442896 - View.resolveSizeAndState(0, 0, 0);
        int lengthKey = -27 - Color.blue(0);
        Object[] separator = new Object[1];
        // decryptInto rebuilds the separator regex from constants mixed with platform call results
        // and returns it in separator[0]. intern() then yields the canonical copy passed to split.
        decryptInto(mask, offset, delta, seed, lengthKey, separator);
        String[] addressParts = fullAddress.split(((String) separator[0]).intern());

        // Trimming every piece keeps spaces around separators out of both the form fields and the
        // search request.
        for (int i = 0; i < addressParts.length; i++) {
            int step = branchSeed + 31;
            branchCounter = step % 128;
            int parity = step % 2;
            addressParts[i] = addressParts[i].trim();
        }

        // With at least three pieces the form is filled at once, before the search answers. The
        // even branch copies the first three in order, and a three-element array makes
        // fillAddressFields clear the zip.
        if (addressParts.length >= 3) {
            int step = branchSeed + 31;
            branchCounter = step % 128;
            String[] address = new String[3];
            if (step % 2 == 0) {
                address[0] = addressParts[0];
                address[1] = addressParts[1];
                address[2] = addressParts[2];
            } else {
                address[1] = addressParts[0];
                address[0] = addressParts[1];
                address[3] = addressParts[5];
            }

            fillAddressFields(address);
            int step2 = branchCounter + 75;
            branchSeed = step2 % 128;
            int parity = step2 % 2;
        }

        // Focus moves to zip after every pick, whether or not the pieces were enough to fill the
        // form.
        zipLayout.requestFocus();

        byte requestMask = (byte) View.resolveSizeAndState(0, 0, 0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int requestOffset = 1917857646 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        short requestDelta = (short) (ViewConfiguration.getWindowTouchSlop() >> 8);
        int requestSeed = 247442901 - Drawable.resolveOpacity(0, 0);
        int requestLengthKey = KeyEvent.normalizeMetaState(0) - 27;
        Object[] requestParam = new Object[1];
        // A second decoded string, built the same way from its own constants, becomes the fourth
        // search argument.
        decryptInto(requestMask, requestOffset, requestDelta, requestSeed, requestLengthKey, requestParam);

        // The first three pieces are the search terms. The callback also keeps the whole trimmed
        // array so it can refill the form from it when no suggestion comes back or the call fails.
        apiClient.searchAddress(
                addressParts[0],
                addressParts[1],
                addressParts[2], ((String) requestParam[0]).intern(),
                new EnterPIIBaseFragment$1(this, addressParts));
    }

    /**
     * Writes an address array into the form: index 0 street, 1 city, 2 state code, and 3 zip when
     * the array is longer than three. A street that fails the decoded pattern is shown with an
     * error and nothing else changes. Otherwise apartment is cleared and state, city and zip are
     * written.
     */
    private void fillAddressFields(String[] address) {
        int zero = 2 % 2;
        String street = address[0];
        byte mask = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
        int offset = 1917857636 + (byte) KeyEvent.getModifierMetaStateMask();
        short delta = (short) TextUtils.getOffsetAfter("", 0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int seed = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 247442945;
        int lengthKey = -27 - TextUtils.indexOf("", "");
        Object[] pattern = new Object[1];
        decryptInto(mask, offset, delta, seed, lengthKey, pattern);

        // String.matches needs the whole street to fit the pattern, not just a part of it.
        if (!street.matches(((String) pattern[0]).intern())) {
            addressLayout.getEditText().setText(address[0]);
            addressLayout.setError(getString(R.string.invalid_address_error));
            return;
        }

        addressLayout.getEditText().setText(address[0]);
        // Clearing the apartment keeps a unit number from an earlier address from sticking to the
        // new street.
        apartmentLayout.getEditText().setText(null);

        // A code the enum does not recognise comes back as NO_STATE, which leaves both state
        // controls as they were.
        USStatesTerritoriesArmedForcesResources selectedState =
                USStatesTerritoriesArmedForcesResources.getStateFromCode(address[2]);

        if (selectedState != USStatesTerritoriesArmedForcesResources.NO_STATE) {
            if (stateSpinner != null) {
                // The enum ordinal is used as the spinner position, so the spinner's entries must
                // follow the enum's order.
                stateSpinner.setSelection(selectedState.ordinal());
            } else if (stateInput != null) {
                int step = branchSeed + 49;
                branchCounter = step % 128;
                // Both branches store the ordinal and the abbreviation. They differ only in the
                // filter flag given to setText; true lets the dropdown filter on the new text.
                if (step % 2 != 0) {
                    selectedStateIndex = selectedState.ordinal();
                    stateInput.setText(selectedState.getAbbreviation(), true);
                } else {
                    selectedStateIndex = selectedState.ordinal();
                    stateInput.setText(selectedState.getAbbreviation(), false);
                }
                int step2 = branchSeed + 71;
                branchCounter = step2 % 128;
                int parity = step2 % 2;
            }
        }

        cityLayout.getEditText().setText(address[1]);

        // A three-element array always reaches the clearing of the zip below. A longer one sets
        // the zip from index 3 and returns early when the check passes.
        if (address.length > 3) {
            int step = branchSeed + 63;
            branchCounter = step % 128;
            if (step % 2 != 0 ? CTTextUtils.isNotEmpty(address[5]) : CTTextUtils.isNotEmpty(address[3])) {
                zipLayout.getEditText().setText(address[3]);
                return;
            }
        }
        zipLayout.getEditText().setText(null);
    }

    // Lets EnterPIIBaseFragment$1 fill the address fields.
    static void access$1100(EnterPIIBaseFragment fragment, String[] address) {
        int zero = 2 % 2;
        int step = branchSeed + 75;
        branchCounter = step % 128;
        int parity = step % 2;
        // The bridge advances the shared counter around the call but hands the array through
        // untouched.
        fragment.fillAddressFields(address);
        int step2 = branchSeed + 111;
        branchCounter = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
    }



    /**
     * Used by decryptInto in place of encodedData whenever encodedData is null, read from its
     * highest needed index downward.
     */
    private static short[] encodedShorts;
    /**
     * These play the same role inside decryptInto that branchSeed and branchCounter play in the
     * instance methods. Each store is a non-negative sum % 128, so the values stay in 0..127.
     */
    private static int decodeCounter = 0;
    private static int decodeToggle = 1;
    /**
     * Shared by every instance of every subclass; each store is a non-negative sum % 128, keeping
     * both in 0..127.
     */
    static int branchCounter = 0;
    static int branchSeed = 1;
    /**
     * Passed to the reflective helpers in decryptInto and folded into its index arithmetic.
     */
    private static int  writeKey = -2040801702, keyA = 200541917, keyB = -88845157;
    private static byte[] encodedData = new byte[]{};
    /**
     * offsetBase - 4 is 0, the countKey given to every ByteArrayBuilder call here, so each name it
     * builds is one character long.
     */
    private static final int offsetBase = 3 + 1;

    // Decodes one of the class's obfuscated strings into result[0].
    private static void decryptInto(byte mask, int offset, short delta, int seed, int lengthKey, Object[] result) {
        // Works in three stages. A reflective helper turns lengthKey into the output length, or
        // returns -1 so the length is read from the encoded table at a position derived from
        // offset. A second helper, seeded with seed and keyB, yields the first character. The loop
        // then builds each later character from one table entry, shifted by delta, XORed with mask
        // and added to the previous character.
        try {
            int zero = 2 % 2;
            ICustomTabsCallback_Parcel state = new ICustomTabsCallback_Parcel();
            StringBuilder output = new StringBuilder();
            int keyAValue = keyA;
            Throwable error;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = keyAValue;
                    args[0] = lengthKey;
                    // A null from the one-argument lookup leads to the longer overload. That
                    // overload gets a name built by ByteArrayBuilder and the parameter types that
                    // the args array must match.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                    if (method == null) {
                        int lookupStart = 41 - View.MeasureSpec.getMode(0);
                        int lookupEnd = View.resolveSizeAndState(0, 0, 0) + 1218;
                        char lookupKey = (char) (TextUtils.lastIndexOf("", '0') + 1);
                        byte countKey = (byte) (offsetBase - 4);
                        byte valueKey = (byte) (countKey + 3);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupEnd, lookupKey, 1993533228, false,
                                ByteArrayBuilder(countKey, valueKey, (byte) (valueKey - 3)), new Class[]{int.class, int.class});
                    }
                    // Any exception here, including one wrapped by Method.invoke, is kept in error
                    // and ends decoding.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                int useBytes;
                if (length == -1) {
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
                // -1 from the first helper means the length has to be read from the tables
                // themselves.
                if (useBytes != 0) {
                    byte[] bytes = encodedData;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int j = 0; j < count; j++) {
                            byte current = bytes[j];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) current};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                                if (method == null) {
                                    int lookupStart = TextUtils.indexOf("", "", 0, 0) + 34;
                                    int lookupEnd = Color.argb(0, 0, 0, 0) + 1983;
                                    char lookupKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 8567);
                                    byte countKey = (byte) (offsetBase - 4);
                                    byte valueKey = (byte) (countKey + 2);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupEnd, lookupKey, -734731147, false,
                                            ByteArrayBuilder(countKey, valueKey, (byte) (valueKey - 2)), new Class[]{int.class});
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[j] = decodedByte;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        byte[] data = encodedData;
                        int writeValue = writeKey;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = writeValue;
                            args[0] = offset;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                            if (method == null) {
                                int lookupStart = 40 - TextUtils.lastIndexOf("", '0', 0);
                                int lookupEnd = View.MeasureSpec.makeMeasureSpec(0, 0) + 1218;
                                char lookupKey = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                                byte countKey = (byte) (offsetBase - 4);
                                byte valueKey = (byte) (countKey + 3);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupEnd, lookupKey, 1993533228, false,
                                        ByteArrayBuilder(countKey, valueKey, (byte) (valueKey - 3)), new Class[]{int.class, int.class});
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (data[position] ^ 0x386a4e3d0bf406c7L)
                                + (int) (keyA ^ 0x386a4e3d0bf406c7L));
                    } else {
                        length = (short) ((short) (int) (encodedShorts[offset
                                + (int) (writeKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (keyA ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A length of zero or less skips all decoding, so nothing is appended and
                // result[0] receives an empty string.
                if (length > 0) {
                    // The loop reads entries downward from this index, one entry for each
                    // character after the first.
                    int start = offset + length - 2 + (int) (writeKey ^ 0x386a4e3d0bf406c7L);
                    int adjust;
                    if (useBytes != 0) {
                        int step = decodeToggle + 123;
                        decodeCounter = step % 128;
                        if (step % 2 == 0) {
                            adjust = 1;
                        } else {
                            adjust = 0;
                        }
                    } else {
                        adjust = 0;
                    }
                    state.ArtificialStackFrames = start + adjust;
                    int keyBValue = keyB;
                    Object first;
                    try {
                        Object[] args = new Object[4];
                        args[3] = output;
                        args[2] = keyBValue;
                        args[1] = seed;
                        args[0] = state;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                        if (method == null) {
                            int lookupStart = (android.os.Process.myTid() >> 22) + 21;
                            int lookupEnd = 2042 - ExpandableListView.getPackedPositionChild(0L);
                            char lookupKey = (char) (12290 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            byte countKey = (byte) (offsetBase - 4);
                            byte valueKey = (byte) countKey;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupEnd, lookupKey, -1074284560, false,
                                    ByteArrayBuilder(countKey, valueKey, (byte) valueKey),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        first = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    ((StringBuilder) first).append(state.ICustomTabsCallbackStub);
                    // state.a always holds the previous character, and each later character adds
                    // its decoded value to it, so one wrong entry shifts every character after it.
                    state.a = state.ICustomTabsCallbackStub;
                    byte[] bytes = encodedData;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int j = 0; j < count; j++) {
                            int step = decodeCounter + 5;
                            decodeToggle = step % 128;
                            int parity = step % 2;
                            decoded[j] = (byte) (int) (bytes[j] ^ 0x386a4e3d0bf406c7L);
                        }
                        bytes = decoded;
                    }
                    int hasBytes;
                    if (bytes != null) {
                        int step = decodeToggle + 79;
                        decodeCounter = step % 128;
                        int parity = step % 2;
                        hasBytes = 1;
                    } else {
                        hasBytes = 0;
                    }
                    // Counting starts at 1 because the first character is already appended, so
                    // output ends with exactly length characters.
                    state.ICustomTabsCallback = 1;
                    while (state.ICustomTabsCallback < length) {
                        int step = decodeCounter + 113;
                        decodeToggle = step % 128;
                        next: {
                            // When encodedData is null the entries come from encodedShorts as
                            // shorts; otherwise they come from encodedData as bytes, with delta
                            // and mask applied at that narrower width.
                            short value;
                            if (step % 2 == 0) {
                                int trap = 23 / 0;
                                if (hasBytes == 0) {
                                    value = (short) (int) (encodedShorts[state.ArtificialStackFrames--]
                                            ^ 0x386a4e3d0bf406c7L);
                                    state.ICustomTabsCallbackStub = (char) (state.a + ((short) (value + delta) ^ mask));
                                    break next;
                                }
                            } else if (hasBytes == 0) {
                                value = (short) (int) (encodedShorts[state.ArtificialStackFrames--]
                                        ^ 0x386a4e3d0bf406c7L);
                                state.ICustomTabsCallbackStub = (char) (state.a + ((short) (value + delta) ^ mask));
                                break next;
                            }
                            byte current = (byte) (int) (encodedData[state.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.ICustomTabsCallbackStub = (char) (state.a + ((byte) (current + delta) ^ mask));
                            int step2 = decodeToggle + 99;
                            decodeCounter = step2 % 128;
                            int parity = step2 % 2;
                        }
                        output.append(state.ICustomTabsCallbackStub);
                        state.a = state.ICustomTabsCallbackStub;
                        state.ICustomTabsCallback++;
                        int step3 = decodeCounter + 39;
                        decodeToggle = step3 % 128;
                        int parity = step3 % 2;
                    }
                }
                result[0] = output.toString();
                return;
            }
            // Method.invoke wraps a helper's exception, so the cause is rethrown when present to
            // surface the original error.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets a checked throwable leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Builds a short name from encodedBytes for the reflective lookups above.
    private static String ByteArrayBuilder(byte countKey, int valueKey, short indexKey) {
        // count is 1 - 2 * countKey. With the countKey of 0 used by every call here, the array
        // holds one byte, the loop returns on its first pass, and encodedBytes is never indexed.
        // new String(bytes, 0) widens each byte with a zero high byte.
        int index = 4 - indexKey * 3;
        int count = 1 - countKey * 2;
        int value = 111 - valueKey;
        byte[] source = encodedBytes;
        byte[] chars = new byte[count];
        int position;
        if (source == null) {
            index++;
            value += count;
            position = 0;
        } else {
            position = 0;
        }

        while (true) {
            int next = position + 1;
            chars[position] = (byte) value;
            if (next == count) {
                return new String(chars, 0);
            }

            byte step = source[index];
            index++;
            value += step;
            position = next;
        }
    }

    private static final byte[] encodedBytes = new byte[]{};

    /**
     * Throws its argument unchanged. The unchecked cast to T lets a checked Throwable through
     * without a throws clause, and the RuntimeException return type only lets callers write throw
     * rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
