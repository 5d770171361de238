/*
 * Shows one account from the shared full credit report in a list row, and opens that account's
 * detail screen when the row is clicked. bindAccount stores the reference id and fetches the
 * report through FCRSingleton.dispatch. findAccountDetails then searches open accounts before
 * closed ones and records isOpen, and the row's name, balance, alert line and divider are filled,
 * with isHighlighted copying any alert text. openAccountDetail reuses the id and isOpen from the
 * last bind, so a row must be bound before it is clicked. Static counters shared by all holders
 * advance on most calls and pick branches by their parity.
 */
package com.velberen.credittracker.fcr.ui.view.account;

import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.fullcreditreport.AccountDetails;
import com.velberen.credittracker.api.model.fullcreditreport.AccountsList;
import com.velberen.credittracker.api.model.fullcreditreport.FullCreditReport;
import com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummaryAccount;
import com.velberen.credittracker.databinding.RowAccountBalanceItemBinding;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.fcr.ui.FCRAccountDetailActivity;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;

import java.lang.reflect.Method;
import java.util.Iterator;

import o.IconCompatParcelizer;
import o.MediaBrowserCompat;

public class FCRAccountItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Alert text of the matching highlighted account. It is written only when isHighlighted finds
     * a match, so a row with no match keeps its earlier value, though the alert view is then
     * hidden.
     */
    private String alertText;
    /**
     * True when the account was found among open accounts and false when found among closed ones.
     * It is left unchanged when nothing matches, and openAccountDetail reads it for the extra and
     * for the analytics event.
     */
    private boolean isOpen;
    /**
     * Reference id from the last bindAccount, compared with each account's internal transient
     * reference id.
     */
    private String accountReferenceId;
    /**
     * Report fetched in bindAccount and read by isHighlighted. findAccountDetails fetches the
     * report again through FCRSingleton instead of reading this field.
     */
    private FullCreditReport report;
    private TextView balanceView;
    private TextView nameView;
    private View dividerView;
    private TextView alertView;
    /**
     * Static step counters shared by every holder. Each update stores a sum modulo 128, and the
     * sum's parity picks between branches.
     */
    private static int coroutineStep = 1;
    private static int coroutineProcessed = 0;

    public FCRAccountItemViewHolder(RowAccountBalanceItemBinding binding) {
        // The binding's root view becomes the item view that the RecyclerView recycles.
        super(binding.getRoot());
        balanceView = binding.valueView;
        nameView = binding.labelView;
        alertView = binding.titleView;
        dividerView = binding.divider.secondaryView;
        // The listener holds this holder, so a click always acts on whatever account was bound
        // last.
        binding.container.setOnClickListener(new FCRAccountItemViewHolder$$ExternalSyntheticLambda0(this));
    }

    /**
     * Must run before the row is shown or clicked. If the reference id is not in the report,
     * nothing on screen changes and a recycled row keeps the previous account's text.
     */
    public final void bindAccount(String refId) {
        int i = 2 % 2;
        // With coroutineStep at 1 this gives 10, which is stored as coroutineProcessed; the parity
        // is not used.
        int step = coroutineStep + 9;
        coroutineProcessed = step % 128;
        int parity = step % 2;
        this.accountReferenceId = refId;
        Object[] args = new Object[1];
        // The inner dispatch yields the FCRSingleton instance and stores it into args[0] while the
        // hash argument is evaluated. Java evaluates arguments before the outer dispatch runs, so
        // the outer call receives the instance and returns the report.
        this.report = (FullCreditReport) FCRSingleton.dispatch(args, -657901263, 657901268,
                System.identityHashCode(args[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                -2073462488, 2073462490, (int) System.currentTimeMillis())));
        // Also sets isOpen as a side effect, which openAccountDetail relies on.
        AccountDetails details = findAccountDetails();
        if (details != null) {
            // TextUtils.isEmpty treats null and "" alike, so a missing creditor name falls back to
            // the default string.
            if (!TextUtils.isEmpty(details.getCreditorInfo().getNameDisplay())) {
                nameView.setText(details.getCreditorInfo().getNameDisplay());
            } else {
                int fallbackStep = coroutineStep + 79;
                coroutineProcessed = fallbackStep % 128;
                // Either parity shows the default creditor name.
                if (fallbackStep % 2 != 0) {
                    nameView.setText(R.string.default_creditor_name);
                    int crash = 41 / 0;
                } else {
                    nameView.setText(R.string.default_creditor_name);
                }
            }
            balanceView.setText(details.getCurrentBalanceDisplay());
            // isHighlighted assigns alertText before returning true, so this call must come before
            // alertText is read below.
            if (isHighlighted()) {
                alertView.setText(this.alertText);
                alertView.setVisibility(View.VISIBLE);
            } else {
                alertView.setVisibility(View.GONE);
            }
            // Only the last item shows the divider; every other row hides it.
            if (details.isLastItem()) {
                int lastStep = coroutineStep + 55;
                coroutineProcessed = lastStep % 128;
                int lastParity = lastStep % 2;
                dividerView.setVisibility(View.VISIBLE);
                // Returning here keeps the next line from hiding the divider just shown.
                return;
            }
            dividerView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the details whose reference id equals accountReferenceId, or null when the report is
     * null or holds no such account. The first match wins and open accounts are searched first, so
     * an id in both lists counts as open.
     */
    private AccountDetails findAccountDetails() {
        int i = 2 % 2;
        int step = coroutineStep + 33;
        coroutineProcessed = step % 128;
        if (step % 2 != 0) {
            Object[] args = new Object[1];
            FullCreditReport report = (FullCreditReport) FCRSingleton.dispatch(args, -657901263, 657901268,
                    System.identityHashCode(args[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                    -2073462488, 2073462490, (int) System.currentTimeMillis())));
            ((Object) null).hashCode();
            throw null;
        }
        // Fetches the report through the same two-step FCRSingleton dispatch as bindAccount.
        Object[] args = new Object[1];
        FullCreditReport report2 = (FullCreditReport) FCRSingleton.dispatch(args, -657901263, 657901268,
                System.identityHashCode(args[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                -2073462488, 2073462490, (int) System.currentTimeMillis())));
        if (report2 != null) {
            // Each pass advances the shared counters by 97 before reading the next account.
            Iterator<AccountsList> it = report2.getOpenAccountsList().iterator();
            while (it.hasNext()) {
                int loopStep = coroutineStep + 97;
                coroutineProcessed = loopStep % 128;
                if (loopStep % 2 != 0) {
                    it.next().getAccountDetails().getInternalTransientAccountReferenceId().equals(this.accountReferenceId);
                    ((Object) null).hashCode();
                    throw null;
                }
                AccountsList list = it.next();
                // equals is called on the account's id, so a null accountReferenceId never
                // matches.
                if (list.getAccountDetails().getInternalTransientAccountReferenceId().equals(this.accountReferenceId)) {
                    AccountDetails details = list.getAccountDetails();
                    // Recorded here so that openAccountDetail later sends the right open flag and
                    // event.
                    this.isOpen = true;
                    return details;
                }
            }
            // Reached only when no open account matched.
            for (AccountsList list2 : report2.getClosedAccountsList()) {
                if (list2.getAccountDetails().getInternalTransientAccountReferenceId().equals(this.accountReferenceId)) {
                    AccountDetails details2 = list2.getAccountDetails();
                    this.isOpen = false;
                    return details2;
                }
            }
        }
        // A null result leaves isOpen as it was after the previous bind.
        return null;
    }

    /**
     * Searches the highlighted accounts in the supplemental summary of the report stored by
     * bindAccount. On the first match it copies that account's alert text into alertText and
     * returns true; otherwise it returns false without touching alertText.
     */
    private boolean isHighlighted() {
        int i = 2 % 2;
        int step = coroutineStep + 41;
        coroutineProcessed = step % 128;
        if (step % 2 != 0) {
            this.report.getSupplementalSummary().getAllHighlightedAccounts().iterator();
            throw null;
        }
        for (SupplementalSummaryAccount account : this.report.getSupplementalSummary().getAllHighlightedAccounts()) {
            if (account.getInternalTransientAccountReferenceId().equals(this.accountReferenceId)) {
                int matchStep = coroutineStep + 83;
                coroutineProcessed = matchStep % 128;
                int matchParity = matchStep % 2;
                this.alertText = account.getAlertText();
                // Unlike most steps, this one writes coroutineStep, computed from
                // coroutineProcessed + 67.
                int doneStep = coroutineProcessed + 67;
                coroutineStep = doneStep % 128;
                int doneParity = doneStep % 2;
                return true;
            }
        }
        return false;
    }

    /**
     * The row's click listener calls this with the clicked view, whose context both builds the
     * intent and starts the detail activity.
     */
    public final void openAccountDetail(View v) {
        int i = 2 % 2;
        Intent intent = new Intent(v.getContext(), FCRAccountDetailActivity.class);
        int[] idKeyParams = {};
        byte[] idKeyMask = {};
        Object[] idKeyResult = new Object[1];
        // decrypt places the extra key for the reference id in idKeyResult[0]; intern returns one
        // shared String instance for equal keys.
        decrypt(idKeyParams, true, idKeyMask, idKeyResult);
        intent.putExtra(((String) idKeyResult[0]).intern(), this.accountReferenceId);
        int[] openKeyParams = {};
        byte[] openKeyMask = {0, 0, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 0, 0, 0};
        Object[] openKeyResult = new Object[1];
        decrypt(openKeyParams, true, openKeyMask, openKeyResult);
        // The open flag goes under a second key, produced by the same decrypt routine with a mask.
        intent.putExtra(((String) openKeyResult[0]).intern(), this.isOpen);
        int eventId;
        // Closed accounts log the closed-account event; open ones log the open-account event.
        if (!this.isOpen) {
            eventId = R.string.event_closed_account_selected;
        } else {
            int openStep = coroutineProcessed + 37;
            coroutineStep = openStep % 128;
            if (openStep % 2 == 0) {
                eventId = R.string.event_open_account_selected;
                int crash = 27 / 0;
            } else {
                eventId = R.string.event_open_account_selected;
            }
            int doneStep = coroutineProcessed + 21;
            coroutineStep = doneStep % 128;
            int doneParity = doneStep % 2;
        }
        // The event is tracked before the activity starts.
        AnalyticsWrapper.trackEventResource(eventId);
        v.getContext().startActivity(intent);
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decrypt(int[] params, boolean reverse, byte[] mask, Object[] result) {
        // Any throwable raised below, checked or unchecked, reaches rethrow at the end and passes
        // on as is.
        try {
            int i = 2 % 2;
            // The cursor's ArtificialStackFrames field is the loop index for the mask, reverse and
            // shift passes, and the mask loop also hands the cursor to a reflective method.
            IconCompatParcelizer cursor = new IconCompatParcelizer();
            // params holds offset, length, shift and rotation at indexes 0 to 3; one branch of the
            // shift pass also reads index 5.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            // When the static encodedChars table is non-null, each character is first mapped
            // through a one-argument static method fetched by reflection, and the mapped array
            // replaces source.
            char[] source = encodedChars;
            Throwable failure;
            decode: {
                if (source != null) {
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        char c = source[index];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) c};
                            // Looks up a cached Method by id. A null result makes the next call
                            // resolve the method from the lookup arguments instead.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003);
                            if (method == null) {
                                int lookupOffset = KeyEvent.getDeadChar(0, 0) + 40;
                                int lookupLength = 118 - ExpandableListView.getPackedPositionGroup(0L);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength,
                                        (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                        + 31112), -1142533773, false, "", new Class[]{int.class});
                            }
                            // invoke with a null receiver calls a static method, and the boxed
                            // Character result is unboxed.
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            // Leaving the labeled block sends the failure to the unwrapping code
                            // after it, so no result is produced.
                            failure = thrown;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    int step = decodeStep + 67;
                    decodeTurn = step % 128;
                    if (step % 2 == 0) {
                        int unusedParity = 4 % 2;
                    }
                    source = mapped;
                }
                // Takes length characters from the source starting at offset; System.arraycopy
                // throws IndexOutOfBoundsException if offset + length runs past the table.
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                // With a mask, each position is transformed by one of two two-argument methods
                // chosen by its mask byte. Each method takes the current character and the
                // previous output character, so every result depends on the one before it.
                if (mask != null) {
                    int maskStep = decodeTurn + 17;
                    decodeStep = maskStep % 128;
                    int maskParity = maskStep % 2;
                    char[] unmasked = new char[length];
                    cursor.ArtificialStackFrames = 0;
                    char previous = '\0';
                    // The loop body never increments the index itself. The index can only change
                    // through the reflective call that receives the cursor at the end of each
                    // pass, and the loop stops once the index reaches length.
                    while (true) {
                        if (cursor.ArtificialStackFrames >= length) {
                            chars = unmasked;
                            break;
                        }
                        // A mask byte of 1 selects one transform; any other byte value selects the
                        // other.
                        if (mask[cursor.ArtificialStackFrames] == 1) {
                            int bitStep = decodeStep + 97;
                            decodeTurn = bitStep % 128;
                            if (bitStep % 2 == 0) {
                                int position = cursor.ArtificialStackFrames;
                                char current = chars[cursor.ArtificialStackFrames];
                                char charValue;
                                try {
                                    Object[] callArgs = new Object[2];
                                    callArgs[1] = (int) previous;
                                    callArgs[0] = (int) current;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                                    if (method == null) {
                                        int lookupOffset = View.MeasureSpec.getMode(0) + 36;
                                        int lookupLength = 531 - TextUtils.indexOf("", '0', 0);
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        char lookupChar = (char) (1 - (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1));
                                        byte zero = (byte) 0;
                                        byte one = (byte) (zero + 1);
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength,
                                                lookupChar, 1183427351, false,
                                                decodeString(zero, one, (byte) (one - 1)),
                                                new Class[]{int.class, int.class});
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                unmasked[position] = charValue;
                                throw null;
                            }
                            // Same lookup as the branch above, but here an invocation failure is
                            // unwrapped and thrown at once instead of breaking out of the block.
                            int position = cursor.ArtificialStackFrames;
                            char current = chars[cursor.ArtificialStackFrames];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                                if (method == null) {
                                    int lookupOffset = 35 - TextUtils.indexOf("", '0', 0);
                                    int lookupLength = TextUtils.getOffsetBefore("", 0) + 532;
                                    char lookupChar = (char) TextUtils.getOffsetAfter("", 0);
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength,
                                            lookupChar, 1183427351, false,
                                            decodeString(zero, one, (byte) (one - 1)),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            unmasked[position] = charValue;
                        } else {
                            // Positions whose mask byte is not 1 still pass through a method, with
                            // the previous character as its second argument.
                            int position = cursor.ArtificialStackFrames;
                            char current = chars[cursor.ArtificialStackFrames];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(953205604);
                                if (method == null) {
                                    int lookupOffset = 24 - TextUtils.indexOf("", "", 0);
                                    int lookupLength = View.resolveSizeAndState(0, 0, 0) + 345;
                                    char lookupChar = (char) (View.MeasureSpec.getMode(0) + 3705);
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength,
                                            lookupChar, -602303692, false,
                                            decodeString(zero, same, (byte) same),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            unmasked[position] = charValue;
                        }
                        // The character just written becomes the second argument for the next
                        // position; at position 0 that argument is the null character.
                        previous = unmasked[cursor.ArtificialStackFrames];
                        try {
                            // The same cursor is passed as both arguments.
                            Object[] callArgs = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892);
                            if (method == null) {
                                int lookupOffset = ExpandableListView.getPackedPositionGroup(0L) + 30;
                                int lookupLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 253;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength,
                                        (char) ((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) - 1), 783396860, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                }
                // Rotates left by rotation places. For example, "abcde" with rotation 2 gives
                // split 3; "ab" is copied into positions 3 and 4 and "cde" into 0 to 2, giving
                // "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal runs after rotation, so "cdeab" would become "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.ArtificialStackFrames = 0;
                    while (cursor.ArtificialStackFrames < length) {
                        reversed[cursor.ArtificialStackFrames] = chars[length - cursor.ArtificialStackFrames - 1];
                        cursor.ArtificialStackFrames++;
                    }
                    chars = reversed;
                }
                // Subtracts params[2], the shift value, from each character, so with shift 1 a 'b'
                // becomes 'a'. The counter step for each character decides which branch runs.
                if (shift > 0) {
                    subtract: while (true) {
                        cursor.ArtificialStackFrames = 0;
                        while (cursor.ArtificialStackFrames < length) {
                            int shiftStep = decodeTurn + 75;
                            decodeStep = shiftStep % 128;
                            if (shiftStep % 2 != 0) {
                                chars[cursor.ArtificialStackFrames] = (char) (chars[cursor.ArtificialStackFrames]
                                        / params[5]);
                                int position = cursor.ArtificialStackFrames;
                                continue subtract;
                            }
                            chars[cursor.ArtificialStackFrames] = (char) (chars[cursor.ArtificialStackFrames]
                                    - params[2]);
                            cursor.ArtificialStackFrames++;
                        }
                        break;
                    }
                }
                // The method returns nothing, so the result goes out through result[0].
                result[0] = new String(chars);
                return;
            }
            // Reflective invoke wraps a thrown exception in InvocationTargetException, so the
            // cause is thrown when present and the failure itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every throwable goes through rethrow, so checked exceptions pass without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    private static final byte[] encodedNameBytes = {};
    private static final int nameSeed = 230;
    /**
     * Step counters for decrypt, updated the same way as the holder's counters.
     */
    private static int decodeStep = 0;
    private static int decodeTurn = 1;
    /**
     * Character table that decrypt slices and transforms; a null table would skip the
     * per-character mapping.
     */
    private static char[] encodedChars = new char[]{};

    /**
     * Builds an array of 1 - 3*count bytes. The first byte is start + 105, and each later byte
     * subtracts the next entry of encodedNameBytes, starting at index 4 - 2*seed.
     */
    private static String decodeString(int seed, byte start, byte count) {
        int index = 3 - seed * 2;
        int value = start + 105;
        byte[] data = encodedNameBytes;
        int scaled = count * 3;
        // A count of 0 gives a one-byte array and last 0, so the loop returns after writing the
        // first byte without reading the table.
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        // Without a table, the first byte becomes index + 3*count instead.
        if (data == null) {
            value = index + -last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            int next = position + 1;
            index++;
            // The loop ends after writing the byte at position last.
            if (position == last) {
                // This String constructor turns each byte into a char with high byte 0, so byte
                // values map directly onto the first 256 code points.
                return new String(out, 0);
            }
            value += -data[index];
            position = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the original throwable
        // propagates unchanged. The RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
