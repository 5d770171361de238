/*
 * Feeds a RecyclerView from a list of mixed rows: getItemViewType maps each row to 0 for an
 * AccountsBalancesTitle, 1 for an AccountDetails and 2 for anything else. onCreateViewHolder
 * inflates the binding and holder matching that code, and onBindViewHolder casts the holder and
 * row back by the same code to fill them. The row list given to the constructor is kept by
 * reference, so count and positions follow its current contents. Two static counters shared by
 * every instance are advanced by adding a constant and reducing modulo 128.
 */
package com.velberen.credittracker.fcr.data.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velberen.credittracker.api.model.fullcreditreport.AccountDetails;
import com.velberen.credittracker.databinding.HeaderAccountBalancesBinding;
import com.velberen.credittracker.databinding.RowAccountBalanceItemBinding;
import com.velberen.credittracker.databinding.RowAccountBalanceTitleBinding;
import com.velberen.credittracker.fcr.data.account.AccountsBalancesTitle;
import com.velberen.credittracker.fcr.data.account.BaseAccountBalanceRow;
import com.velberen.credittracker.fcr.ui.view.account.AccountTitleViewHolder;
import com.velberen.credittracker.fcr.ui.view.account.FCRAccountItemViewHolder;
import com.velberen.credittracker.fcr.ui.view.account.FCRAccountsBalancesHeader;
import com.velberen.credittracker.fcr.ui.view.account.FCRAccountsHeaderViewHolder;

import java.util.AbstractCollection;
import java.util.ArrayList;

public class FCRAccountsBalancesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Control-flow counters mixed and updated on every call.
    private static int stateCounter = 1;
    /**
     * Starts at 0; each update reads one of the two counters and writes the other, so both values
     * depend on the order of all earlier calls on any instance.
     */
    private static int altStateCounter;
    /**
     * Elements must be an AccountsBalancesTitle, an AccountDetails or an
     * FCRAccountsBalancesHeader, because any other type gets code 2 and would not pass the header
     * cast in onBindViewHolder.
     */
    private final ArrayList<BaseAccountBalanceRow> rows;

    public FCRAccountsBalancesAdapter(
        ArrayList<BaseAccountBalanceRow> rows) {
        this.rows = rows;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        int unused = 2 % 2;
        int counter = altStateCounter;
        int masked = counter & 0xf;
        // 2*(counter|15) minus (counter^15) is counter + 15, so with altStateCounter at 0 this
        // stores 15 in stateCounter.
        int next = ((counter ^ 0xf | masked) << 1) - ((counter | 0xf) & ~masked);
        stateCounter = next % 128;
        int parity = next % 2;
        int itemViewType = viewHolder.getItemViewType();
        // Code 0 is the title row; the nonzero codes split below into 2 for the header and
        // anything else for an account item.
        if (itemViewType != 0) {
            int counter2 = altStateCounter;
            int low = counter2 & 0x3f;
            int high = counter2 | 0x3f;
            int next2 = (low & high) + (high | low);
            int reduced = next2 % 128;
            stateCounter = reduced;
            int parity2 = next2 % 2;
            if (itemViewType != 2) {
                int next3 = (reduced ^ 0x59) + ((reduced & 0x59) << 1);
                altStateCounter = next3 % 128;
                if (next3 % 2 != 0) {
                    FCRAccountItemViewHolder itemHolder = (FCRAccountItemViewHolder) viewHolder;
                    this.rows.get(index);
                    ((Object) null).hashCode();
                    throw null;
                }
                // An item row must be an AccountDetails, and only its transient reference id is
                // handed to the holder.
                FCRAccountItemViewHolder itemHolder = (FCRAccountItemViewHolder) viewHolder;
                Object row = this.rows.get(index);
                int counter3 = stateCounter;
                int shifted = (counter3 ^ 7 | counter3 & 7) << 1;
                int negated = -(~counter3 & 7 | counter3 & ~7);
                // shifted plus negated comes to counter3 + 7, so a stateCounter of 125 gives 132
                // and altStateCounter becomes 4.
                int next4 = ((shifted | negated) << 1) - (negated ^ shifted);
                altStateCounter = next4 % 128;
                int parity3 = next4 % 2;
                itemHolder.bindAccount(((AccountDetails) row).getInternalTransientAccountReferenceId());
                int counter4 = altStateCounter;
                int masked2 = counter4 & 0x37;
                int shifted2 = (counter4 ^ 0x37 | masked2) << 1;
                int negated2 = -((counter4 | 0x37) & ~masked2);
                int next5 = (shifted2 ^ negated2) + ((negated2 & shifted2) << 1);
                stateCounter = next5 % 128;
                if (next5 % 2 == 0) {
                    throw null;
                }
                return;
            }
            // The header is bound through a static dispatch that takes the holder and header row
            // in an Object array, together with fixed arguments and the holder's identity hash
            // code.
            Object[] args = new Object[2];
            FCRAccountsHeaderViewHolder headerHolder = (FCRAccountsHeaderViewHolder) viewHolder;
            args[0] = headerHolder;
            args[1] = (FCRAccountsBalancesHeader) this.rows.get(index);
            int counter3 = stateCounter;
            // (counter3 & 0x75) + (counter3 | 0x75) is counter3 + 117.
            int next3 = (counter3 & 0x75) + (counter3 | 0x75);
            altStateCounter = next3 % 128;
            int parity3 = next3 % 2;
            int identityHashCode = System.identityHashCode(headerHolder);
            if (parity3 != 0) {
                FCRAccountsHeaderViewHolder.dispatch(args, 305202191, -305202190, identityHashCode);
                int crash = 78 / 0;
            } else {
                FCRAccountsHeaderViewHolder.dispatch(args, 305202191, -305202190, identityHashCode);
            }
            return;
        }
        // Code 0 rows are cast to AccountsBalancesTitle and bound directly.
        AccountTitleViewHolder accountTitleViewHolder = (AccountTitleViewHolder) viewHolder;
        Object row = this.rows.get(index);
        int counter2 = altStateCounter;
        // Works out to counter2 + 65.
        int next2 = ((counter2 | 0x42) << 1) - (counter2 ^ 0x42) - 1;
        stateCounter = next2 % 128;
        if (next2 % 2 == 0) {
            accountTitleViewHolder.bind((AccountsBalancesTitle) row);
            int crash = 24 / 0;
        } else {
            accountTitleViewHolder.bind((AccountsBalancesTitle) row);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int unused = 2 % 2;
        int counter = stateCounter;
        // Equals counter + 27, so with stateCounter at 1 this stores 28 in altStateCounter.
        int next = ((counter | 0x1c) << 1) - (counter ^ 0x1c) - 1;
        altStateCounter = next % 128;
        if (next % 2 != 0) {
            LayoutInflater.from(parent.getContext());
            ((Object) null).hashCode();
            throw null;
        }
        // The inflater is tied to the parent's context, and each binding below is inflated with
        // parent as its layout parent.
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        if (viewType != 0) {
            int counter2 = stateCounter;
            int next2 = -2 - ~(((counter2 | 0x12) << 1) - (counter2 ^ 0x12));
            altStateCounter = next2 % 128;
            int parity = next2 % 2;
            // Code 2 gets the header layout, while 1 and any other nonzero code get the account
            // item layout, matching the casts in onBindViewHolder.
            if (viewType != 2) {
                RowAccountBalanceItemBinding binding = RowAccountBalanceItemBinding.inflate(from, parent);
                FCRAccountItemViewHolder holder = new FCRAccountItemViewHolder(binding);
                int counter3 = stateCounter;
                // The xor and the shifted carry add up to counter3 + 75.
                int xored = counter3 & ~0x4b | ~counter3 & 0x4b;
                int carry = (counter3 & 0x4b) << 1;
                int next3 = (xored ^ carry) + ((carry & xored) << 1);
                altStateCounter = next3 % 128;
                int parity2 = next3 % 2;
                return holder;
            }
            HeaderAccountBalancesBinding binding = HeaderAccountBalancesBinding.inflate(from, parent);
            FCRAccountsHeaderViewHolder holder = new FCRAccountsHeaderViewHolder(binding);
            int counter3 = altStateCounter;
            int masked = counter3 & 0x63;
            int combined = counter3 ^ 0x63 | masked;
            // masked plus combined is (counter3 & 0x63) + (counter3 | 0x63), that is counter3 +
            // 99.
            int next3 = (masked ^ combined) + ((combined & masked) << 1);
            stateCounter = next3 % 128;
            int parity2 = next3 % 2;
            return holder;
        }
        // Code 0 gets the title layout.
        RowAccountBalanceTitleBinding binding = RowAccountBalanceTitleBinding.inflate(from, parent);
        AccountTitleViewHolder holder = new AccountTitleViewHolder(binding);
        int counter2 = altStateCounter;
        int next2 = (counter2 ^ 0x21) + ((counter2 & 0x21) << 1);
        stateCounter = next2 % 128;
        int parity = next2 % 2;
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int unused = 2 % 2;
        int counter = stateCounter;
        // Reduces to counter + 85.
        int next = (counter & ~0x55 | ~counter & 0x55) - ~((counter & 0x55) << 1) - 1;
        altStateCounter = next % 128;
        if (next % 2 != 0) {
            boolean z = this.rows.get(position) instanceof AccountsBalancesTitle;
            ((Object) null).hashCode();
            throw null;
        }
        // Title is tested first, then AccountDetails, and a row matching neither falls through to
        // code 2.
        if (!(this.rows.get(position) instanceof AccountsBalancesTitle)) {
            if (this.rows.get(position) instanceof AccountDetails) {
                int counter2 = altStateCounter;
                int masked = counter2 & 0x73;
                int shifted = (counter2 ^ 0x73 | masked) << 1;
                int negated = -(~masked & (counter2 | 0x73));
                int next2 = ((shifted | negated) << 1) - (shifted ^ negated);
                stateCounter = next2 % 128;
                int parity = next2 % 2;
                // This reuses the counter2 read above, so stateCounter ends as (counter2 + 33) %
                // 128 and the counter2 + 115 result just stored is overwritten; counter2 = 100
                // gives 5.
                int masked2 = counter2 & 0x21;
                int shifted2 = (counter2 ^ 0x21 | masked2) << 1;
                int negated2 = -((counter2 | 0x21) & ~masked2);
                int next3 = ((shifted2 | negated2) << 1) - (negated2 ^ shifted2);
                stateCounter = next3 % 128;
                int parity2 = next3 % 2;
                return 1;
            }
            // Rows that are neither titles nor account details take code 2, the header code.
            int next2 = stateCounter + 3;
            altStateCounter = next2 % 128;
            int parity = next2 % 2;
            return 2;
        }
        int counter2 = stateCounter;
        int xored = counter2 ^ 0x43;
        int carry = -(-((counter2 & 0x43) << 1));
        // xored plus carry is counter2 + 67.
        int next2 = (xored ^ carry) + ((carry & xored) << 1);
        altStateCounter = next2 % 128;
        int parity = next2 % 2;
        return 0;
    }

    @Override
    public int getItemCount() {
        int unused = 2 % 2;
        int sum = stateCounter + 88;
        // ~sum + 2*sum is sum - 1, so next is stateCounter + 87; with stateCounter at 1 it is 88.
        int next = ~sum + (sum << 1);
        altStateCounter = next % 128;
        int parity = next % 2;
        AbstractCollection collection = this.rows;
        if (parity != 0) {
            collection.size();
            ((Object) null).hashCode();
            throw null;
        }
        // The size is read from the list shared with the caller, so additions or removals made
        // there show up here once the adapter is notified.
        int size = collection.size();
        int counter = stateCounter;
        int xored = counter ^ 0x7b;
        int carry = -(-((counter & 0x7b) << 1));
        // Adds 123 to counter before the modulo.
        int next2 = ((xored | carry) << 1) - (carry ^ xored);
        altStateCounter = next2 % 128;
        int parity2 = next2 % 2;
        return size;
    }
}
