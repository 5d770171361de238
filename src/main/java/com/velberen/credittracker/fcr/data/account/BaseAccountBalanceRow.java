/*
 * Data row carrying one title, annotated with Parceler's @Parcel so its generated wrapper can
 * parcel and rebuild it.
 */
package com.velberen.credittracker.fcr.data.account;

import org.parceler.Parcel;

@Parcel
public class BaseAccountBalanceRow
{
	// Opaque control-flow state; it never changes what getTitle returns.
	private static int rowState = 1;
	private static int rowCounter;
	protected String title;

	public String getTitle()
	{
		int zero = 2 % 2;
		int state = rowState;
		// This equals rowState + 3; rowState 1 gives 4.
		int mixed = (state ^ 3) + ((state & 3) << 1);
		rowCounter = mixed % 128;
		int mixedParity = mixed % 2;
		String title = this.title;
		int next = state + 59;
		rowCounter = next % 128;
		int nextParity = next % 2;
		return title;
	}
	
}
