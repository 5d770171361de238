/*
 * Header for an account detail screen that shows the creditor name, the current balance and the
 * date reported. onFinishInflate has to run before bind, because it finds the child views through
 * the generated binding and sets the date view's click listener. bind fills those views from
 * AccountDetails and keeps the reported date and its description, which launchDefinitions reads
 * later to decide whether a tap opens the definitions screen. The balance text is trimmed and
 * labelled with a string that decryptStrings computes at runtime from int blocks, a key table and
 * helper methods found by reflection.
 */
package com.velberen.credittracker.fcr.ui.view.account;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velberen.core.ui.components.StandardTextView;
import com.velberen.core.ui.resizable.ResizableAmountTextView;
import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.fullcreditreport.AccountDetails;
import com.velberen.credittracker.databinding.FcrAccountDetailHeaderBinding;
import com.velberen.credittracker.fcr.ui.FCRDefinitionsActivity;

import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.MethodCache;

public class FCRAccountHeaderView extends LinearLayout {

    /**
     * Set by bind. When it is non-empty, and the date is not the no-date text, the date shows in
     * the link colour and a tap opens the definitions screen.
     */
    private String dateReportedDescription;
    /**
     * Display text of the reported date. It is compared, ignoring case, with the fcr_no_date
     * string.
     */
    private String dateReported;

    private StandardTextView creditorNameView;

    private ResizableAmountTextView amountView;

    private TextView dateReportedView;

    public FCRAccountHeaderView(final Context context) {
        super(context);
    }

    public FCRAccountHeaderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public FCRAccountHeaderView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        final FcrAccountDetailHeaderBinding viewBind = FcrAccountDetailHeaderBinding.bind(this);

        // These fields stay null until this runs, so bind called before inflation finishes would
        // fail on them.
        this.creditorNameView = viewBind.titleView;

        this.amountView = viewBind.amountView;
        this.dateReportedView = viewBind.statusView;

        this.dateReportedView.setOnClickListener(new FCRAccountHeaderView$$ExternalSyntheticLambda0(this));
    }

    /**
     * Expects accountDetail and its creditor info to be non-null, because both are dereferenced
     * directly. A view whose value is missing keeps the visibility it had.
     */
    public final void bind(AccountDetails accountDetail) {

        if (!accountDetail.getCreditorInfo().getNameDisplay().isEmpty()) {
            this.creditorNameView.setText(accountDetail.getCreditorInfo().getNameDisplay());
            this.creditorNameView.setVisibility(VISIBLE);
        }

        if (accountDetail.getCurrentBalanceDisplay() != null) {
            String currentAmountCents = accountDetail.getCurrentBalanceDisplay();
            Object[] decryptedText = new Object[1];
            // The length argument is 1 - ((priority + 20) >> 6). A thread priority from -20 to 19
            // gives 0 to 39, which shifts to 0, so only the first decrypted char is kept.
            decryptStrings(1 - (android.os.Process.getThreadPriority(0) + 20 >> 6), new int[]{125786074, 241438490}, decryptedText);
            String currentAmount = currentAmountCents.replace(((String) decryptedText[0]).intern(), "");
            Object[] decryptedLabel = new Object[1];
            // getBitsPerPixel on format 0 returns -1, so this length is also 1. The block pair is
            // the same as above, so the label equals the char that was removed from the balance
            // text.
            decryptStrings(-ImageFormat.getBitsPerPixel(0), new int[]{125786074, 241438490}, decryptedLabel);
            amountView.setValues(((String) decryptedLabel[0]).intern(), currentAmount, null);
            amountView.setVisibility(VISIBLE);
        }

        if (accountDetail.getDateReportedDisplay() != null) {
            this.dateReported = accountDetail.getDateReportedDisplay();
            this.dateReportedView.setText(getContext().getString(R.string.fcr_date_reported, this.dateReported));
            this.dateReportedView.setVisibility(VISIBLE);
        }

        // These lines run even when the guarded block above was skipped, so a null date is still
        // formatted into the fcr_date_reported text.
        dateReported = accountDetail.getDateReportedDisplay();
        dateReportedDescription = accountDetail.getDateReportedDescriptionContent();
        dateReportedView.setText(getContext().getString(R.string.fcr_date_reported, dateReported));

        final boolean isDateReported = !TextUtils.isEmpty(dateReportedDescription);
        // Example: if dateReported matches fcr_no_date apart from letter case, the date gets the
        // plain colour even when a description is present.
        final boolean isReportedNA = getContext().getString(R.string.fcr_no_date).equalsIgnoreCase(dateReported);

        if (!isDateReported || isReportedNA) {
            dateReportedView.setTextColor(ContextCompat.getColor(getContext(), R.color.fcr_date_plain));
        } else {
            dateReportedView.setTextColor(ContextCompat.getColor(getContext(), R.color.fcr_date_link));
        }
    }

    private void openInfo() {
        launchDefinitions();
    }

    private void launchDefinitions() {
        // This uses the same test as the link colour in bind, so the date is link-coloured exactly
        // when a tap opens the definitions screen.
        if (!TextUtils.isEmpty(dateReportedDescription) && !getContext().getString(R.string.fcr_no_date).equalsIgnoreCase(dateReported)) {
            FCRDefinitionsActivity.launch(
                    getContext(),
                    null,
                    getContext().getString(R.string.fcr_date_reported, ""),
                    dateReportedDescription,
                    getContext().getString(R.string.fcr_definitions_action));
        }
    }

    /**
     * Static entry point used by the click listener, so that the private openInfo can be reached.
     */
    public static void handleInfoClick(FCRAccountHeaderView cls) {
        cls.openInfo();
    }

    // Decrypts the int blocks with the key table and stores the first length chars in results[0].
    private static void decryptStrings(int length, int[] block, Object[] results) {
        try {
            // tea carries the block index and the two 32-bit halves through the rounds, and it is
            // passed to the helpers invoked by reflection.
            CipherState tea = new CipherState();
            char[] buf = new char[4];
            char[] result = new char[block.length * 2];
            int[] decoded = keyTable;
            if (decoded != null) {
                int[] newKey = new int[decoded.length];
                for (int kidx = 0; kidx < decoded.length; kidx++) {
                    int keyWord;
                    try {
                        // The method is looked up in MethodCache first and resolved only on a
                        // miss. Each keyTable word goes through this int-to-int method into a new
                        // array, so keyTable itself is never changed.
                        Object method = MethodCache.lookup(-1091570964);
                        if (method == null) {
                            // Both resolve calls build the same arguments: the shifted
                            // ViewConfiguration durations and Color.green(0) and Color.red(0) add
                            // nothing, which gives 15, 597 and 54782.
                            method = MethodCache.resolve(Color.alpha(0) + 15,
                                    597 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (char) (54782 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                    1512481468, false, buildKeyString((byte) 0, 6, -1), new Class[]{int.class});
                        }
                        keyWord = (Integer) ((Method) method).invoke(null, decoded[kidx]);
                    } catch (Throwable t) {
                        // Method.invoke wraps the helper's exception in InvocationTargetException,
                        // so the cause is rethrown to surface the original failure.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    newKey[kidx] = keyWord;
                }
                decoded = newKey;
            }
            int[] key = new int[decoded.length];
            int[] source = keyTable;
            if (source != null) {
                int[] sourceKey = new int[source.length];
                for (int kidx = 0; kidx < source.length; kidx++) {
                    int keyWord;
                    try {
                        Object method = MethodCache.lookup(-1091570964);
                        if (method == null) {
                            method = MethodCache.resolve(15 - (ViewConfiguration.getTapTimeout() >> 16),
                                    Color.red(0) + 597,
                                    (char) (54782 - Color.green(0)),
                                    1512481468, false, buildKeyString((byte) 0, 6, -1), new Class[]{int.class});
                        }
                        keyWord = (Integer) ((Method) method).invoke(null, source[kidx]);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    sourceKey[kidx] = keyWord;
                }
                source = sourceKey;
            }
            // Only decoded.length words are copied. key must hold at least 18 words, because the
            // rounds use key[0] to key[15] and the final step uses key[16] and key[17].
            System.arraycopy(source, 0, key, 0, decoded.length);
            tea.index = 0;
            // Each pass reads two ints and writes four chars. This method sets tea.index only
            // before the loop, so the loop moves on only through the helper that is given tea at
            // the end of each pass.
            while (tea.index < block.length) {
                buf[0] = (char)(block[tea.index] >> 16);
                buf[1] = (char)(block[tea.index]);
                buf[2] = (char)(block[tea.index + 1] >> 16);
                buf[3] = (char)(block[tea.index + 1]);
                // The chars are unsigned 16-bit values, so this rebuilds exactly block[index] and
                // block[index + 1].
                tea.left = (buf[0] << 16) + buf[1];
                tea.keyC = (buf[2] << 16) + buf[3];
                // reverseKey is applied once before the 16 rounds and once after them, so the same
                // key operation surrounds each block.
                CipherState.reverseKey(key);
                for (int i = 0; i < 16; i++) {
                    tea.left ^= key[i];
                    int mixed = CipherState.roundFunction(tea.left);
                    try {
                        Object method = MethodCache.lookup(-359089511);
                        if (method == null) {
                            // These expressions come to 29, 1754 and char 0: getCapsMode on an
                            // empty string gives 0, the zero coordinate converts to 0.0, and the
                            // fling velocity shifted by 16 is 0.
                            int nameLength = TextUtils.getCapsMode("", 0, 0) + 29;
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = MethodCache.resolve(nameLength,
                                    (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1754,
                                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    240249545, false, buildKeyString((byte) 0, 1, -1),
                                    new Class[]{Object.class, int.class, Object.class, Object.class});
                        }
                        mixed = (Integer) ((Method) method).invoke(null, tea, mixed, tea, tea);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // Each round moves the right half to the left and puts the mixed value on the
                    // right.
                    tea.left = tea.keyC;
                    tea.keyC = mixed;
                }
                // This swap reverses the exchange made by the last round before the final key
                // words are XORed in.
                int swap = tea.left;
                tea.left = tea.keyC;
                tea.keyC = swap;
                tea.keyC ^= key[16];
                tea.left ^= key[17];
                buf[0] = (char)(tea.left >> 16);
                buf[1] = (char)(tea.left);
                buf[2] = (char)(tea.keyC >> 16);
                buf[3] = (char)(tea.keyC);
                CipherState.reverseKey(key);
                // Example: for the two-int block {a, b} the result holds 4 chars, and index 0
                // fills result[0] to result[3].
                result[tea.index * 2] = buf[0];
                result[(tea.index * 2) + 1] = buf[1];
                result[(tea.index * 2) + 2] = buf[2];
                result[(tea.index * 2) + 3] = buf[3];
                try {
                    Object method = MethodCache.lookup(-2047896294);
                    if (method == null) {
                        float distance = PointF.length(0.0F, 0.0F);
                        // PointF.length(0, 0) is 0 and getBitsPerPixel(0) is -1, so the arguments
                        // are 24, 914 and char 51742.
                        method = MethodCache.resolve(24 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1),
                                913 - ImageFormat.getBitsPerPixel(0),
                                (char) (Color.green(0) + 51742),
                                1629930826, false, buildKeyString((byte) 0, 0, -1),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, tea, tea);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // length must not exceed block.length * 2, otherwise the String constructor throws.
            results[0] = new String(result, 0, length);
        } catch (Throwable t) {
            // Any failure, including a helper's unwrapped cause, reaches the caller of bind as an
            // unchecked throwable.
            throw sneakyThrow(t);
        }
    }
    private static final int keySeed = 168;
    private static final byte[] encodedStrings;
    /**
     * decryptStrings reads this table on every call and builds its transformed copies in fresh
     * arrays.
     */
    private static int[] keyTable = {};
    static {
        encodedStrings = new byte[] {};
    }

    // Builds a short method name from encodedStrings for the reflective lookups.
    private static String buildKeyString(byte offset, int length, int seed) {
        // With offset 0 the working array holds one byte and lastIndex is 0, so the loop stores
        // 116 - length and returns on its first pass without reading source. The calls with
        // lengths 6, 1 and 0 therefore give three different one-char names.
        int actualOffset = offset * 4;
        int charIndex = seed + 4;
        byte[] source = encodedStrings;
        int value = 116 - length;
        byte[] workingArray = new byte[1 - actualOffset];
        int lastIndex = 0 - actualOffset;
        int workingOffset = 0;
        if (source == null) {
            value = lastIndex + -charIndex;
        }
        while (true) {
            workingArray[workingOffset] = (byte) value;
            charIndex++;
            if (workingOffset == lastIndex) {
                // The hibyte constructor sets each char to the byte's low 8 bits, with a zero high
                // byte.
                return new String(workingArray, 0);
            }
            workingOffset++;
            value += -source[charIndex];
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable passes through unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
