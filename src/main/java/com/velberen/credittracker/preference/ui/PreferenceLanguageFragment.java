/*
 * Shows two radio buttons for choosing the app language, checks the one that matches the current
 * locale, and posts a new choice on the EventBus. onCreateView inflates the layout and gives both
 * buttons onLanguageCheckedChanged as listener. That handler asks isCurrentLanguage whether the
 * tapped button is already the language in use, and otherwise posts a SelectionResult. Every
 * compared or posted string is rebuilt at run time by decodeString, whose helper methods are found
 * by reflection under names built by decodeName. The fragment is registered on the EventBus from
 * onStart to onStop, so handleSpanishDisclaimerResult only receives DisclaimerResult events while
 * the fragment is started.
 */
package com.velberen.credittracker.preference.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;

import androidx.lifecycle.ViewModelProvider;

import com.velberen.credittracker.R;
import com.velberen.credittracker.databinding.PreferenceLanguageLayoutBinding;
import com.velberen.credittracker.shared.ui.view.CreditWiseRadioButton;
import com.velberen.credittracker.shared.util.LocaleHelper;
import com.velberen.credittracker.shared.util.event.DisclaimerResult;

import java.lang.reflect.Method;

import guard.CipherCursor;
import guard.MethodCache;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PreferenceLanguageFragment extends Hilt_PreferenceLanguageFragment {
    /**
     * Byte table that decodeName adds up, entry by entry, to build the names of the reflective
     * helpers used in decodeString.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * Written by decodeString as a sum reduced modulo 128, so the value stays within 0..127.
     */
    private static int decodeSeed;
    private static int decodeCounter;
    /**
     * Rewritten by the lifecycle methods and handlers, each time as a non-negative sum taken
     * modulo 128, so both counters stay within 0..127.
     */
    private static int branchCounter;
    private static int branchSeed;
    /**
     * Key passed to CipherCursor.decode, after an XOR with a fixed constant, and also passed
     * unchanged to the per-character reflective decoder in decodeString.
     */
    private static long cipherKey;
    /**
     * Set in onCreateView; both buttons are taken from it, and its root becomes the fragment's
     * view.
     */
    private PreferenceLanguageLayoutBinding binding;
    private CreditWiseRadioButton primaryLanguageButton;
    private CreditWiseRadioButton secondaryLanguageButton;

    static {
        nameSeed = 180;
        decodeSeed = 0;
        decodeCounter = 1;
        branchCounter = 0;
        branchSeed = 1;
        cipherKey = 3213400347721931903L;
    }

    @Override
    public Context getContext() {
        int zero = 2 % 2;
        int next = branchSeed + 97;
        branchCounter = next % 128;
        int parity = next % 2;
        Context context = super.getContext();
        int after = branchSeed + 41;
        branchCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return context;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int zero = 2 % 2;
        int next = branchCounter + 93;
        branchSeed = next % 128;
        int parity = next % 2;
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        int after = branchCounter + 55;
        branchSeed = after % 128;
        int afterParity = after % 2;
        return defaultViewModelProviderFactory;
    }

    @Override
    public void onAttach(Activity activity) {
        int zero = 2 % 2;
        int next = branchCounter + 15;
        branchSeed = next % 128;
        int parity = next % 2;
        super.onAttach(activity);
        if (parity == 0) {
            throw null;
        }
    }

    @Override
    public void onAttach(Context context) {
        int zero = 2 % 2;
        int next = branchSeed + 5;
        branchCounter = next % 128;
        int parity = next % 2;
        super.onAttach(context);
        int after = branchCounter + 9;
        branchSeed = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int zero = 2 % 2;
        int next = branchCounter + 55;
        branchSeed = next % 128;
        int parity = next % 2;
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        int after = branchSeed + 123;
        branchCounter = after % 128;
        if (after % 2 != 0) {
            int filler = 4 / 0;
        }
        return layoutInflater;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int zero = 2 % 2;
        // Both buttons come from the same binding, so they are only valid between onCreateView and
        // the destruction of this view.
        primaryLanguageButton = (binding = PreferenceLanguageLayoutBinding.inflate(layoutInflater,
                viewGroup)).firstButton;
        secondaryLanguageButton = binding.secondButton;
        // Both buttons share one listener, so onLanguageCheckedChanged tells them apart by view
        // id. The listeners are attached before the setChecked calls below, so the initial check
        // also runs the handler, which posts only if isCurrentLanguage returns false for that
        // button.
        primaryLanguageButton.setOnCheckedChangeListener(this::onLanguageCheckedChanged);
        secondaryLanguageButton.setOnCheckedChangeListener(this::onLanguageCheckedChanged);
        getResources();
        String language = LocaleHelper.getCurrentLocale().getLanguage();
        // MeasureSpec.getMode(0) is 0 (UNSPECIFIED), so length is 1 here.
        int length = View.MeasureSpec.getMode(0) + 1;
        char[] encoded = {};
        Object[] out = new Object[1];
        decodeString(length, encoded, out);
        // The comparison is by content through equals. A match checks the first button and
        // anything else checks the second, so one button always starts checked.
        if (language.equals(((String) out[0]).intern())) {
            int next = branchCounter + 55;
            branchSeed = next % 128;
            int parity = next % 2;
            primaryLanguageButton.setChecked(true);
            int after = branchCounter + 67;
            branchSeed = after % 128;
            int afterParity = after % 2;
        } else {
            secondaryLanguageButton.setChecked(true);
        }
        ((PreferenceActivity) getActivity()).setScreenTitle(getString(R.string.SearchView10));
        return binding.getRoot();
    }

    // Decodes the encoded characters and stores the resulting string in out[0].
    private static void decodeString(int length, char[] encoded, Object[] out) {
        try {
            int zero = 2 % 2;
            // The cursor carries the current position (index) and that position minus the
            // four-character prefix (offset) to the reflective decoder.
            CipherCursor cursor = new CipherCursor();
            // The first stage produces a working array whose first four chars act as a prefix:
            // they feed the mixing below but are not part of the result.
            char[] chars = CipherCursor.decode(cipherKey ^ 0xfd7ea5f3076c89feL, encoded, length);
            // Decoding starts after the prefix. Position 9, for example, is mixed with prefix
            // position 9 % 4 = 1.
            cursor.index = 4;
            int next = decodeSeed + 105;
            decodeCounter = next % 128;
            if (next % 2 == 0) {
                int filler = 4 % 4;
            }
            while (cursor.index < chars.length) {
                int step = decodeSeed + 59;
                decodeCounter = step % 128;
                int stepParity = step % 2;
                cursor.offset = cursor.index - 4;
                int position = cursor.index;
                long mixed = chars[cursor.index] ^ chars[cursor.index % 4];
                long offset = cursor.offset;
                long key = cipherKey;
                Throwable failure;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // The decoder for one character is cached by MethodCache. On a cache miss
                        // it is loaded by a name from decodeName and must take three long
                        // arguments.
                        Object method = MethodCache.get(-2017583314);
                        if (method == null) {
                            int lookupIndex = ExpandableListView.getPackedPositionType(0L) + 25;
                            int lookupOffset = 1834 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            char lookupChar = (char) (TextUtils.indexOf("", '0') + 38003);
                            byte zeroByte = (byte) 0;
                            byte sameByte = (byte) zeroByte;
                            method = MethodCache.load(lookupIndex, lookupOffset, lookupChar, 1668763518, false,
                                    decodeName(zeroByte, sameByte, (byte) (sameByte + 1)),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        // The call returns a boxed Character for (mixed, offset, key), which is
                        // written back into the array in place.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    chars[position] = decoded;
                    try {
                        // This call receives the cursor twice. The loop body does not change
                        // cursor.index itself, so moving to the next position depends on this
                        // call.
                        Object[] args = {cursor, cursor};
                        Object method = MethodCache.get(1673083216);
                        if (method == null) {
                            int lookupIndex = 31 - (ViewConfiguration.getTapTimeout() >> 16);
                            int lookupOffset = Color.argb(0, 0, 0, 0) + 436;
                            char lookupChar = (char) (TextUtils.lastIndexOf("", '0') + 31775);
                            byte zeroByte = (byte) 0;
                            byte sameByte = (byte) zeroByte;
                            method = MethodCache.load(lookupIndex, lookupOffset, lookupChar, -2022676224, false,
                                    decodeName(zeroByte, sameByte, (byte) sameByte),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // On success the loop test runs again; falling out of the labelled block
                        // means one of the two reflective calls threw.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // Method.invoke wraps an exception thrown by the invoked method in
                // InvocationTargetException, so the cause is rethrown when present and the wrapper
                // only otherwise.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Drops the four prefix chars, so a working array of n chars yields a string of n - 4
            // chars.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // Rethrows any Throwable unwrapped, checked ones included, although the method
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onStart() {
        int zero = 2 % 2;
        int next = branchCounter + 77;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            super.onStart();
            EventBus.getDefault().isRegistered(this);
            ((Object) null).hashCode();
            throw null;
        }
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when it is not already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            int step = branchSeed + 35;
            branchCounter = step % 128;
            if (step % 2 != 0) {
                int filler = 3 % 4;
            }
        }
        int after = branchCounter + 35;
        branchSeed = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onStop() {
        int zero = 2 % 2;
        int next = branchSeed + 27;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            super.onStop();
            boolean registered = EventBus.getDefault().isRegistered(this);
            int filler = 32 / 0;
            if (registered) {
                EventBus.getDefault().unregister(this);
            }
        } else {
            super.onStop();
            // This pairs with the registration in onStart, and the isRegistered check skips
            // unregister for a subscriber that is not registered.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
        int after = branchCounter + 67;
        branchSeed = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Only a button that becomes checked is handled; unchecked events and a tap on the language
     * already in use post nothing.
     */
    public final void onLanguageCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int zero = 2 % 2;
        if (checked) {
            int next = branchCounter + 99;
            branchSeed = next % 128;
            int parity = next % 2;
            if (!isCurrentLanguage(compoundButton.getId())) {
                int step = branchCounter + 25;
                branchSeed = step % 128;
                if (step % 2 == 0) {
                    EventBus.getDefault();
                    compoundButton.getId();
                    int buttonId = R.id.AppCompatDelegateImplPanelFeatureState;
                    ((Object) null).hashCode();
                    throw null;
                }
                EventBus bus = EventBus.getDefault();
                String selection;
                // The id picks which decoded string is posted: the
                // AppCompatDelegateImplPanelFeatureState button gets one string and every other id
                // gets the other.
                if (compoundButton.getId() == R.id.AppCompatDelegateImplPanelFeatureState) {
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and length is
                    // 1.
                    int length = 1 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                    char[] encoded = {};
                    Object[] out = new Object[1];
                    decodeString(length, encoded, out);
                    selection = ((String) out[0]).intern();
                    int after = branchSeed + 13;
                    branchCounter = after % 128;
                    int afterParity = after % 2;
                } else {
                    // TextUtils.indexOf on an empty string returns -1, so length is 1.
                    int length = -TextUtils.indexOf("", '0');
                    char[] encoded = {};
                    Object[] out = new Object[1];
                    decodeString(length, encoded, out);
                    selection = ((String) out[0]).intern();
                }
                // Subscribers read the decoded string through SelectionResult.getSelection.
                bus.post(new SelectionResult(selection));
            }
        }
    }

    /**
     * Returns true only when buttonId is one of the two known ids and the locale language equals
     * that id's decoded string; any other id gives false. A setBackgroundResource id whose string
     * does not match falls through to the second id test and returns false there.
     */
    private boolean isCurrentLanguage(int buttonId) {
        int zero = 2 % 2;
        getResources();
        String language = LocaleHelper.getCurrentLocale().getLanguage();
        if (buttonId == R.id.setBackgroundResource) {
            int next = branchCounter + 113;
            branchSeed = next % 128;
            int parity = next % 2;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // This is 1 once the process has used any CPU time, and 0 if the reported time is 0.
            int length = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
            char[] encoded = {};
            Object[] out = new Object[1];
            decodeString(length, encoded, out);
            if (language.equals(((String) out[0]).intern())) {
                int after = branchCounter + 111;
                branchSeed = after % 128;
                int afterParity = after % 2;
                return true;
            }
        }
        if (buttonId != R.id.AppCompatDelegateImplPanelFeatureState) {
            return false;
        }
        int next = branchSeed + 67;
        branchCounter = next % 128;
        int parity = next % 2;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The packed position for group 0 is 0, so length is 1.
        int length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1;
        char[] encoded = {};
        Object[] out = new Object[1];
        decodeString(length, encoded, out);
        if (!language.equals(((String) out[0]).intern())) {
            return false;
        }
        int after = branchCounter + 111;
        branchSeed = after % 128;
        int afterParity = after % 2;
        return true;
    }

    /**
     * EventBus delivers each posted DisclaimerResult here on the posting thread, since no thread
     * mode is given. A result of 1 leaves the buttons alone; any other value checks one button and
     * unchecks the other. Because those buttons carry onLanguageCheckedChanged, checking one here
     * can itself post a SelectionResult when it is not the current language.
     */
    @Subscribe
    public void handleSpanishDisclaimerResult(DisclaimerResult disclaimerResult) {
        int zero = 2 % 2;
        if (disclaimerResult.getResult() != 1) {
            int next = branchCounter + 101;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                secondaryLanguageButton.setChecked(true);
                primaryLanguageButton.setChecked(false);
            } else {
                secondaryLanguageButton.setChecked(false);
                primaryLanguageButton.setChecked(true);
            }
        }
        int after = branchCounter + 51;
        branchSeed = after % 128;
        int afterParity = after % 2;
    }

    // Builds a method name from the name table, used for the reflective lookups above.
    private static String decodeName(int start, byte count, short seed) {
        // Reading starts at table index 4 - 3*start. The result has 1 - 3*count bytes, so count
        // must be at most 0.
        int index = 4 - start * 3;
        int scaled = count * 3;
        byte[] table = nameBytes;
        // Each output byte is a running sum: it starts from a value derived from seed, and each
        // following byte adds the next table entry.
        int value = seed * 2 + 118;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int position = -1;
        if (table == null) {
            value = last + value;
            index++;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            // position reaches last after last + 1 bytes have been written, so the table is read
            // last times.
            if (position == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to the
                // char of the same value, 0 to 255.
                return new String(result, 0);
            }
            value += table[index];
            index++;
        }
    }

    /**
     * The cast to the type variable T is unchecked, so any Throwable can be thrown without being
     * declared. Callers write throw sneakyThrow(...) only to satisfy flow analysis; the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Event object holding the string chosen in onLanguageCheckedChanged; it is posted on the
     * EventBus and read through getSelection.
     */
    public static class SelectionResult {
        private static long cipherKey;
        private static int resultSeed = 1;
        private static int resultCounter;
        private final String selection;

        static {
            initCipherKey();
            SystemClock.elapsedRealtimeNanos();
            ViewConfiguration.getMaximumFlingVelocity();
            int next = resultSeed + 3;
            resultCounter = next % 128;
            if (next % 2 != 0) {
                int filler = 57 / 0;
            }
        }

        public SelectionResult(String selection) {
            // The reference is stored as given, and no check rejects null.
            this.selection = selection;
        }

        public final String getSelection() {
            int zero = 2 % 2;
            int next = resultSeed + 23;
            int counter = resultCounter = next % 128;
            int parity = next % 2;
            String value = selection;
            int after = counter + 71;
            resultSeed = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            return value;
        }

        static void initCipherKey() {
            cipherKey = -1679702317818107045L;
        }
    }
}
