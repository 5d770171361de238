/*
 * Shows a dialog with one text field for an email address and enables the primary button only
 * while the input passes RegExUtils.isValidEmail. onConfigureView binds the dialog's views, resets
 * the field and attaches DialogEditTextWatcher, whose afterTextChanged switches the primary button
 * and the keyboard Done action on or off together. editorListener then forwards Done to the
 * primary button's click listener. The field value is kept in savedText, which onSaveInstanceState
 * writes under "editTextValue" and onCreate reads back so that onConfigureView can restore it.
 * refresh clears the error state and re-enables the inputs, and the watcher calls it before the
 * next edit whenever pendingReset is set.
 */
package com.velberen.core.ui.components;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.velberen.core.utils.RegExUtils;
import com.velberen.standard.dialog.fragment.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import runtime.DecodeState;
import runtime.MethodCache;

@Deprecated
public class StandardEmailEditTextDialogFragment extends StandardDialogFragment {
    private String hintText;
    private String labelText;
    /**
     * Appended after the character count and the decoded text when onTextChanged rewrites
     * labelView in the non-label mode.
     */
    private int suffix;
    private String savedText;
    /**
     * Picks the watcher's mode: true means email validation with labelView hidden; false means any
     * non-blank text is accepted and labelView shows a character count. While true,
     * onConfigureView also hides errorView.
     */
    private boolean showingLabel = true;
    /**
     * When true, the next edit triggers refresh, and refresh clears the flag again through
     * resetInput.
     */
    private boolean pendingReset;
    private FloatingHintEditText editText;
    private TextView labelView;
    private StandardTextView messageView;
    private StandardButton positiveButton;
    private StandardButton negativeButton;
    private StandardTextView errorView;
    private StandardProgressBarLayout progressLayout;
    private View.OnClickListener positiveListener;
    private InputFilter inputFilter;
    /**
     * The same watcher instance is passed to addTextChangedListener in onConfigureView, so its
     * callbacks see the fragment's current views.
     */
    private final TextWatcher textWatcher = new DialogEditTextWatcher();
    /**
     * afterTextChanged installs this listener only while the input is acceptable and passes null
     * otherwise, so Done does nothing for invalid text.
     */
    private TextView.OnEditorActionListener editorListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (positiveListener != null && positiveButton != null) {
                // 6 is EditorInfo.IME_ACTION_DONE, the same action set through setImeOptions(6).
                // Returning true consumes it; any other action, or a missing button or listener,
                // returns false and the framework handles it.
                if (actionId == 6) {
                    positiveListener.onClick(positiveButton);
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    };

    public StandardEmailEditTextDialogFragment() {
        this.inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (!TextUtils.isEmpty(source) && !source.toString().matches("")) {
                    return source.toString().replaceAll("", "");
                } else {
                    return source;
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on first creation; after a recreation it holds the value written by
        // onSaveInstanceState, which may itself be null.
        if (savedInstanceState != null) {
            this.savedText = savedInstanceState.getString("editTextValue");
        }
    }

    @Override
    protected final void onConfigureView(View view) {
        super.onConfigureView(view);
        this.messageView = (StandardTextView) view.findViewById(R.id.message);
        this.positiveButton = (StandardButton) view.findViewById(R.id.primaryButton);
        this.negativeButton = (StandardButton) view.findViewById(R.id.secondaryButton);
        this.progressLayout = (StandardProgressBarLayout) view.findViewById(R.id.progressLayout);
        this.editText = (FloatingHintEditText) view.findViewById(R.id.editText);
        this.labelView = (TextView) view.findViewById(R.id.label);
        this.errorView = (StandardTextView) view.findViewById(R.id.error);
        // Every later step dereferences these views, so the whole setup is skipped if any required
        // view is missing; labelView is optional and is checked separately.
        if (!this.hasMissingViews() && !this.hasMissingButtons() && this.progressLayout != null) {
            if (this.labelView != null) {
                this.labelView.setVisibility(View.VISIBLE);
                this.labelView.setText(this.labelText);
            }

            List<InputFilter> filterList = new ArrayList<>();
            if (!filterList.isEmpty()) {
                this.editText.setFilters((InputFilter[]) filterList.toArray(new InputFilter[0]));
            }

            // The field is reset and the positive button disabled first, so the dialog cannot be
            // confirmed until the watcher has seen acceptable input.
            this.editText.reset();
            this.messageView.setText("");
            this.positiveButton.setEnabled(false);
            this.editText.setVisibility(View.VISIBLE);
            this.messageView.setVisibility(View.GONE);
            this.editText.setHint(this.hintText);
            // The watcher is attached before the saved text is restored below, so that setText
            // runs afterTextChanged and the positive button state matches the restored value.
            this.editText.addTextChangedListener(this.textWatcher);
            this.editText.setImeOptions(6);
            // 524321 is 0x80021: TYPE_CLASS_TEXT (0x1) with TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            // (0x20) and TYPE_TEXT_FLAG_NO_SUGGESTIONS (0x80000).
            this.editText.setInputType(524321);
            if (!TextUtils.isEmpty(this.savedText)) {
                this.editText.setText(this.savedText);
                this.editText.setSelection(this.editText.getText().length());
            }

            if (this.showingLabel) {
                this.errorView.setVisibility(View.GONE);
            }

        }
    }

    public final void refresh() {
        // Does nothing until onConfigureView has found these views, so calling it before the view
        // exists is harmless.
        if (this.errorView != null && this.editText != null && this.progressLayout != null) {
            this.resetInput();
            this.enableFields();
        }

    }

    private void resetInput() {
        if (this.errorView != null && this.editText != null) {
            // Clearing the flag first keeps beforeTextChanged from calling refresh again on every
            // following edit.
            this.pendingReset = false;
            this.errorView.setText("");
            this.editText.applyNormalColors();
        }

    }

    private void enableFields() {
        // The positive button is left alone here; its enabled state comes only from
        // afterTextChanged.
        if (this.editText != null && this.negativeButton != null && this.progressLayout != null) {
            this.editText.setEnabled(true);
            this.negativeButton.setEnabled(true);
            this.progressLayout.setEnabled(true);
        }

    }

    private boolean hasMissingViews() {
        return this.messageView == null || this.editText == null || this.errorView == null;
    }

    private boolean hasMissingButtons() {
        return this.positiveButton == null || this.negativeButton == null;
    }

    @Override
    public void onPause() {
        if (this.labelView != null) {
            // Moves focus from the edit text onto the label before the fragment pauses.
            this.labelView.requestFocus();
        }

        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // savedText may be null; getString then returns null in onCreate and onConfigureView skips
        // the restore because of the isEmpty check.
        outState.putString("editTextValue", this.savedText);
    }


    /**
     * Drives the dialog from edits: beforeTextChanged runs a pending refresh, onTextChanged
     * updates savedText and labelView in the non-label mode, and afterTextChanged enables or
     * disables confirmation. The static members and decode, rethrow and decodeName only produce
     * the text that onTextChanged inserts into the label.
     */
    class DialogEditTextWatcher implements TextWatcher {
        private static short[] shortTable;
        private static final byte[] nameBytes = {};
        /**
         * branchSeed and branchState are counters kept modulo 128; decode advances them and uses
         * their parity to choose between branches.
         */
        private static int branchSeed;
        private static int branchState;
        private static int indexKey;
        private static int lengthKey;
        private static int appendKey;
        private static byte[] byteTable;
        private StandardEmailEditTextDialogFragment fragment = StandardEmailEditTextDialogFragment.this;

        static {
            branchSeed = 0;
            branchState = 1;
            indexKey = -1526558861;
            lengthKey = 200541913;
            appendKey = -1878629219;
            byteTable = new byte[]{};
        }

        // Decodes an obfuscated string and stores it in out[0].
        private static void decode(byte key, int start, short shift, int appendArg, int lengthArg, Object[] out) {
            // Works in three stages. A reflectively loaded two-int method gives the character
            // count. If it returns -1, the count is read from byteTable or shortTable instead.
            // Then the characters are generated into builder, one per step.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthSeed = lengthKey;
            Throwable failure;
            decoding: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthSeed;
                    args[0] = lengthArg;
                    // Each reflective target is first looked up in MethodCache by id; only on a
                    // miss is it loaded from name parameters computed by platform calls and
                    // decodeName.
                    Object method = MethodCache.get(-1843677316);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int nameLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 40;
                        int nameOffset = 1218 - TextUtils.indexOf("", "", 0, 0);
                        char nameKey = (char) Color.green(0);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = MethodCache.load(nameLength, nameOffset, nameKey, 1993533228, false,
                                decodeName(first, second, (byte) second), new Class[]{int.class, int.class});
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                int useTables;
                // -1 is the signal to take the count from the tables rather than from the call's
                // result.
                if (count == -1) {
                    useTables = 1;
                } else {
                    useTables = 0;
                }
                if (useTables != 0) {
                    // Each byte of byteTable is converted through a second reflective one-int
                    // method into a new array. The loop stops at the first failure.
                    byte[] table = byteTable;
                    if (table != null) {
                        int length = table.length;
                        byte[] decoded = new byte[length];
                        for (int index = 0; index < length; index++) {
                            byte value = table[index];
                            byte converted;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodCache.get(821933093);
                                if (method == null) {
                                    int nameLength = 34 - View.MeasureSpec.getSize(0);
                                    int nameOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 1983;
                                    char nameKey = (char) (Drawable.resolveOpacity(0, 0) + 8567);
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    method = MethodCache.load(nameLength, nameOffset, nameKey, -734731147, false,
                                            decodeName(first, second, (byte) (second - 1)), new Class[]{int.class});
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            decoded[index] = converted;
                        }
                        table = decoded;
                    }
                    // With a byte table the count comes from byteTable at a reflectively computed
                    // index; without one it comes from shortTable offset by start.
                    if (table != null) {
                        byte[] source = byteTable;
                        int indexSeed = indexKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexSeed;
                            args[0] = start;
                            Object method = MethodCache.get(-1843677316);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                int nameLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 40;
                                int nameOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 1218;
                                char nameKey = (char) Gravity.getAbsoluteGravity(0, 0);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = MethodCache.load(nameLength, nameOffset, nameKey, 1993533228, false,
                                        decodeName(first, second, (byte) second), new Class[]{int.class, int.class});
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        count = (byte) ((byte) (int) (source[tableIndex] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    } else {
                        count = (short) ((short) (int) (shortTable[start
                                + (int) (indexKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A count of zero or less skips generation, so out[0] receives the empty builder's
                // text.
                if (count > 0) {
                    int step = branchSeed + 105;
                    branchState = step % 128;
                    int base;
                    int adjust;
                    // The parity of step chooses which formula sets the starting table index;
                    // useTables adds one in either branch.
                    if (step % 2 == 0) {
                        base = start % count - 5 >> (int) (indexKey ^ 0x386a4e3d0bf406c7L);
                        if ((useTables ^ 1) != 0) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    } else {
                        base = start + count - 2 + (int) (indexKey ^ 0x386a4e3d0bf406c7L);
                        if (useTables == 0) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    }
                    state.index = base + adjust;
                    int appendSeed = appendKey;
                    Object appended;
                    try {
                        // This four-argument call gets the state and the builder and returns the
                        // builder; the first character is appended to it before the loop below.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = appendSeed;
                        args[1] = appendArg;
                        args[0] = state;
                        Object method = MethodCache.get(1530849184);
                        if (method == null) {
                            int nameLength = 20 - MotionEvent.axisFromString("");
                            int nameOffset = TextUtils.indexOf("", '0') + 2044;
                            char nameKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 12290);
                            byte first = (byte) 0;
                            byte second = (byte) (first + 3);
                            method = MethodCache.load(nameLength, nameOffset, nameKey, -1074284560, false,
                                    decodeName(first, second, (byte) (second - 3)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decoding;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int length = table.length;
                        byte[] decoded = new byte[length];
                        for (int index = 0; index < length; index++) {
                            decoded[index] = (byte) (int) (table[index] ^ 0x386a4e3d0bf406c7L);
                        }
                        table = decoded;
                    }
                    int useBytes;
                    // With a byte table present, the parity of branchState plus 99 decides whether
                    // the loop reads byteTable or shortTable.
                    if (table != null) {
                        int next = branchState + 99;
                        branchSeed = next % 128;
                        if (next % 2 == 0) {
                            useBytes = 1;
                        } else {
                            useBytes = 0;
                        }
                    } else {
                        useBytes = 0;
                    }
                    // Position starts at 1 because the first character is already appended. Each
                    // step reads the table while counting the index down and adds ((value + shift)
                    // ^ key) to the previous character, so each character depends on the one
                    // before it; a previous 'a' (97) and a result of 1 give 'b'.
                    state.position = 1;
                    while (state.position < count) {
                        if ((useBytes ^ 1) != 0) {
                            short value = (short) (int) (shortTable[state.index--] ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ key));
                        } else {
                            int next = branchSeed + 65;
                            branchState = next % 128;
                            byte value = (byte) (int) (byteTable[state.index--] ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ key));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Exceptions thrown by reflective calls arrive wrapped in InvocationTargetException,
            // so the cause is rethrown when present and the caller sees the underlying exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                rethrow(cause);
            }
            rethrow(failure);
        }

        // Rethrows any throwable without wrapping it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> void rethrow(Throwable throwable) throws T {
            // Because of type erasure the cast is unchecked, which lets a checked exception leave
            // without a throws clause on the callers.
            throw (T) throwable;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // A reset flagged after an earlier action is applied as soon as the user starts
            // editing again.
            if (StandardEmailEditTextDialogFragment.this.pendingReset) {
                this.fragment.refresh();
            }

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Character-count mode: the label becomes the text length, then the decoded text, then
            // suffix.
            if (!StandardEmailEditTextDialogFragment.this.showingLabel) {
                StandardEmailEditTextDialogFragment.this.savedText = s.toString();
                TextView view = StandardEmailEditTextDialogFragment.this.labelView;
                // For input "abc" the builder starts as "3" before the decoded text and suffix are
                // appended.
                StringBuilder builder = new StringBuilder().append(String.valueOf(s.length()));
                byte key = (byte) (-57 - TextUtils.lastIndexOf("", '0', 0));
                int offset = AndroidCharacter.getMirror('0') + 1359574556;
                short shift = (short) View.combineMeasuredStates(0, 0);
                int appendArg = 1678613957 - TextUtils.lastIndexOf("", '0');
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int lengthArg = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 28;
                Object[] result = new Object[1];
                // decode writes its result into result[0] instead of returning it, so a
                // one-element array is passed in.
                decode(key, offset, shift, appendArg, lengthArg, result);
                view.setText(builder.append(((String) result[0]).intern())
                        .append(StandardEmailEditTextDialogFragment.this.suffix)
                        .toString());
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Until onConfigureView has bound these views, edits have no effect here.
            if (StandardEmailEditTextDialogFragment.this.progressLayout != null && StandardEmailEditTextDialogFragment.this.editText != null) {
                if (StandardEmailEditTextDialogFragment.this.showingLabel) {
                    StandardEmailEditTextDialogFragment.this.labelView.setVisibility(View.GONE);
                    // Confirmation and the Done action are enabled together, only while the whole
                    // text matches the email check.
                    boolean isEmailvalid = RegExUtils.isValidEmail(s.toString());
                    StandardEmailEditTextDialogFragment.this.progressLayout.setEnabledView(StandardEmailEditTextDialogFragment.this.positiveButton, isEmailvalid);
                    StandardEmailEditTextDialogFragment.this.editText.setOnEditorActionListener(isEmailvalid ? StandardEmailEditTextDialogFragment.this.editorListener : null);
                } else {
                    StandardEmailEditTextDialogFragment.this.errorView.setVisibility(View.GONE);
                    // Trimming makes whitespace-only input count as empty: "   " becomes "", so
                    // the button stays disabled.
                    boolean isTextEmpty = TextUtils.isEmpty(s.toString().trim());
                    StandardEmailEditTextDialogFragment.this.progressLayout.setEnabledView(StandardEmailEditTextDialogFragment.this.positiveButton, !isTextEmpty);
                    StandardEmailEditTextDialogFragment.this.editText.setOnEditorActionListener(!isTextEmpty ? StandardEmailEditTextDialogFragment.this.editorListener : null);
                }

            }
        }

        // Builds the method name that MethodCache resolves reflectively.
        private static String decodeName(short length, int seed, byte offset) {
            // Builds length * 2 + 1 bytes. The first byte is seed + 108, and each later byte adds
            // the next nameBytes entry to the previous value. position starts at 3 - offset * 2
            // and advances before each read.
            byte[] source = nameBytes;
            int position = 3 - offset * 2;
            int last = length * 2;
            int value = seed + 108;
            byte[] result = new byte[last + 1];
            int index;
            if (source == null) {
                value += position;
                index = 0;
            } else {
                index = 0;
            }
            while (true) {
                result[index] = (byte) value;
                position++;
                // With length 0, last is 0 and a single byte is returned without reading from
                // source.
                if (index == last) {
                    // The hibyte constructor makes each char (0 << 8) | (byte & 0xff), so every
                    // char falls in the range 0 to 255.
                    return new String(result, 0);
                }
                byte next = source[position];
                index++;
                value = next + value;
            }
        }
    }
}
