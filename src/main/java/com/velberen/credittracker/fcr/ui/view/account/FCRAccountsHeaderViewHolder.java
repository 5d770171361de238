/*
 * Shows the header row of the accounts balances list: a resizable amount view holds the total, and
 * the value, title and subtitle views stay hidden. Every entry point calls the static dispatch
 * with a key pair, and the sum of the two keys picks the handler. A sum of 1 binds the header,
 * while sums of 0, 2 and 3 all end in posting a TOTAL AccountsStringClickedEvent on the default
 * EventBus. Clicks on the details layout come back through the click listener with a sum of 2,
 * which chains 2 to 0 to 3 before the event is posted.
 */
package com.velberen.credittracker.fcr.ui.view.account;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velberen.core.ui.resizable.R;
import com.velberen.core.ui.resizable.ResizableAmountTextView;
import com.velberen.credittracker.api.model.fcr.AccountsBalancesTipType;
import com.velberen.credittracker.databinding.HeaderAccountBalancesBinding;
import com.velberen.credittracker.fcr.util.AccountsStringClickedEvent;

import org.greenrobot.eventbus.EventBus;

public class FCRAccountsHeaderViewHolder extends RecyclerView.ViewHolder {
    private TextView footerView;
    /**
     * This is the only view that shows data; the constructor hides the other three, and nothing in
     * this class shows them again.
     */
    private ResizableAmountTextView infoView;
    private TextView infoView2;
    private TextView infoView3;

    // Routes to the handler selected by key1 + key2; salt does not affect the choice.
    public static Object dispatch(Object[] args, int key1, int key2, int salt) {
        int selector = key1 + key2;
        // A sum of 1 goes to bindHeader, 2 to handleTotalClick and 3 to postTotalClick; any other
        // sum, such as 0, goes to forwardTotalClick.
        return selector != 1 ? selector != 2 ? selector != 3 ? forwardTotalClick(args) : postTotalClick(args)
                : handleTotalClick(args) : bindHeader(args);
    }

    public FCRAccountsHeaderViewHolder(HeaderAccountBalancesBinding binding) {
        super(binding.getRoot());

        this.infoView = binding.amountView;
        this.infoView2 = binding.valueView;
        this.infoView3 = binding.titleView;
        this.footerView = binding.subtitleView;

        // The listener keeps this holder and, on a click, runs the sum-2 path that ends in the
        // TOTAL event.
        binding.detailsLayout.setOnClickListener(new FCRAccountsHeaderViewHolderClickListener(this));

        infoView2.setVisibility(View.GONE);
        infoView3.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
    }

    private static Object forwardTotalClick(Object[] args) {
        // -1587941203 + 1587941206 = 3, so this always ends in postTotalClick.
        dispatch(new Object[0], -1587941203, 1587941206, (int) System.currentTimeMillis());
        return null;
    }

    private static Object bindHeader(Object[] args) {
        FCRAccountsHeaderViewHolder holder = (FCRAccountsHeaderViewHolder) args[0];
        FCRAccountsBalancesHeader header = (FCRAccountsBalancesHeader) args[1];
        // The key sum is 0 for FCRAccountsBalancesHeader.dispatch, and its result is cast to
        // String; an empty string would make charAt(0) below throw
        // StringIndexOutOfBoundsException.
        String totalString = (String) FCRAccountsBalancesHeader.dispatch(new Object[]{header}, 1031375983,
                -1031375983, System.identityHashCode(header));

        // A total that starts and ends with a digit is shown as is; otherwise its leading character is dropped.
        if (Character.isDigit(totalString.charAt(0))
                && Character.isDigit(totalString.charAt(totalString.length() - 1))) {
            // For example, "1,234" passes the check and is set unchanged as the amount, with the
            // resizableTitle string as the title.
            Resources resources = holder.itemView.getResources();
            holder.infoView.setValues(resources.getString(R.string.resizableTitle),
                    (String) FCRAccountsBalancesHeader.dispatch(new Object[]{header}, 1031375983,
                            -1031375983, System.identityHashCode(header)),
                    null);
        } else {
            // For example, "$1,234" fails the check and becomes "1,234"; exactly one character is
            // removed.
            holder.infoView.setValues(holder.itemView.getResources().getString(R.string.resizableTitle),
                    ((String) FCRAccountsBalancesHeader.dispatch(new Object[]{header}, 1031375983,
                            -1031375983, System.identityHashCode(header))).substring(1),
                    null);
        }
        return null;
    }

    private static Object postTotalClick(Object[] args) {
        EventBus bus = EventBus.getDefault();
        // The event carries only the TOTAL tip type; nothing from args is used.
        AccountsStringClickedEvent event = new AccountsStringClickedEvent(AccountsBalancesTipType.TOTAL);
        bus.post(event);
        return null;
    }

    private static Object handleTotalClick(Object[] args) {
        // The sum is 0, so the call goes to forwardTotalClick, which dispatches a sum of 3, making
        // two hops before the event is posted.
        dispatch(new Object[0], -1645558515, 1645558515, (int) System.currentTimeMillis());
        return null;
    }

    /**
     * This uses the same key pair as forwardTotalClick and posts the TOTAL event directly through
     * a sum of 3.
     */
    private static void requestTotalClickPost() {
        dispatch(new Object[0], -1587941203, 1587941206, (int) System.currentTimeMillis());
    }

    public final void onHeaderUpdated(FCRAccountsBalancesHeader header) {
        // 305202191 - 305202190 = 1, so bindHeader receives the holder and the header in the order
        // it casts them, as args[0] and args[1].
        dispatch(new Object[]{this, header}, 305202191, -305202190, System.identityHashCode(this));
    }

    private static void requestTotalClickForward() {
        // A sum of 0 goes through forwardTotalClick and then postTotalClick.
        dispatch(new Object[0], -1645558515, 1645558515, (int) System.currentTimeMillis());
    }

    public static void refresh(FCRAccountsHeaderViewHolder holder) {
        // A sum of 2 takes the same path as a click on the details layout; the holder passed in is
        // not read anywhere along that path.
        dispatch(new Object[]{holder}, 1232720941, -1232720939, (int) System.currentTimeMillis());
    }
}
