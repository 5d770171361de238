/*
 * Forwards item clicks from the activity's list view to the activity's static dispatchItemClick,
 * along with the clicked position. onItemClick packs its arguments into an Object array, and
 * dispatch hands that array to dispatchClick, which unpacks it. On each click two static counters,
 * which all instances share, are also mixed.
 */
package com.velberen.credittracker.fcr.ui;

import android.view.View;
import android.widget.AdapterView;

public final /* synthetic */ class CreditPublicRecordsActivity$$ExternalSyntheticLambda0 implements AdapterView.OnItemClickListener {
    /**
     * Set by dispatchClick from clickCounter and read back when it computes the next clickCounter.
     */
    private static int clickState = 1;
    private static int clickCounter;
    /**
     * Set once by the constructor; dispatchClick passes it to dispatchItemClick.
     */
    private CreditPublicRecordsActivity activity;

    public CreditPublicRecordsActivity$$ExternalSyntheticLambda0(CreditPublicRecordsActivity creditPublicRecordsActivity) {
        this.activity = creditPublicRecordsActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The array order is this, view parent, view, position, id, and dispatchClick reads it by
        // those indexes; the two int keys and the trailing position are not read by dispatch.
        dispatch(new Object[]{this, adapterView, view, Integer.valueOf(position), Long.valueOf(id)}, 732000670, -732000670, position);
    }

    /**
     * Ignores key, inverseKey and noise and returns dispatchClick's result unchanged.
     */
    public static Object dispatch(Object[] args, int key, int inverseKey, int noise) {
        return dispatchClick(args);
    }

    private static Object dispatchClick(Object[] args) {
        CreditPublicRecordsActivity$$ExternalSyntheticLambda0 lambda = (CreditPublicRecordsActivity$$ExternalSyntheticLambda0) args[0];
        AdapterView adapterView = (AdapterView) args[1];
        final View view = (View) args[2];
        // Unboxing goes through Number, so any boxed numeric type works in these slots; the id in
        // args[4] is read and then discarded.
        int position = ((Number) args[3]).intValue();
        ((Number) args[4]).longValue();
        int zero = 2 % 2;
        int counter = clickCounter;
        // Because (a ^ b) + ((a & b) << 1) equals a + b, this is clickCounter + 61; for example
        // clickCounter 0 gives next 61 and clickState 61.
        int next = (counter ^ 0x3e) + ((counter & 0x3e) << 1) - 1;
        clickState = next % 128;
        int parity = next % 2;
        CreditPublicRecordsActivity.dispatchItemClick(lambda.activity, position);
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int after = clickState + 115;
        clickCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
}
