/*
 * Wraps one Boolean flag in a modifier. getFlag and setFlag go through a static dispatch that,
 * from two constants and the identity hash, picks either the reader or the writer. Both of those
 * update the static counters state and stage, which all instances share.
 */
package com.velberen.credittracker.improve.simulator.data;

public class BooleanTypeSimulatorModifier extends SimulatorModifier
{
	/**
	 * Starts false, not null, so getFlag returns false until a value is set.
	 */
	private Boolean flag = Boolean.valueOf(false);
	
	// Routes to the getter or setter selected by the key arithmetic.
	public static Object dispatch(Object[] obj, int key, int offset, int hash)
	{
		int notOffset = ~offset;
		int notHash = ~hash;
		// Only a combined value of exactly 1 selects writeFlag, and every other value selects
		// readFlag.
		return key * 319 + offset * -317 + (~(~key | hash) | notOffset) * -318 + (~(notOffset | hash) | ~(notHash | key | offset)) * 318
				+ (~(key | offset | hash) | ~(notOffset | notHash | key)) * 318 != 1 ? readFlag(obj) : writeFlag(obj);
	}
	
	public final Boolean getFlag()
	{
	    return (Boolean)dispatch(new Object[] {this}, -2141736561, 2141736561, System.identityHashCode(this));
	}
	
	// Rolling counters used by the accessors' checks.
	private static int state = 1;
	private static int stage = 0;
	private static Object readFlag(Object[] obj) {
		BooleanTypeSimulatorModifier _this = (BooleanTypeSimulatorModifier) obj[0];
		int zero = 2 % 2;
		// Starting from stage 0, next is 85, so state becomes 85.
		int next = stage + 85;
		state = next % 128;
		int parity = next % 2;
		Boolean result = _this.flag;
		if (parity == 0) { int fault = 66 / 0; }
		return result;
	}
	
	private static Object writeFlag(Object[] obj) {
		BooleanTypeSimulatorModifier _this = (BooleanTypeSimulatorModifier) obj[0];
		Boolean newFlag = (Boolean)obj[1];
		int zero = 2 % 2;
		int current = state;
		// With state still at its start value of 1, next is 94, so stage becomes 94.
		int next = current + 93;
		stage = next % 128;
		int parity = next % 2;
		_this.flag = newFlag;
		int low = current & 57;
		int mixed = ~low & (current | 57);
		int carry = -(-(low << 1));
		// (m & c) + (m | c) equals m + c, which here is current + 57.
		int after = (mixed & carry) + (carry | mixed);
		stage = after % 128;
		if (after % 2 != 0) { int fault = 41 / 0; }
		return null;
	}
	
	public final void setFlag(Boolean flag)
	{
	    // The flag travels as obj[1], and the returned null is ignored.
	    dispatch(new Object[] {this, flag}, -1884484787, 1884484788, System.identityHashCode(this));
	}
	
	public BooleanTypeSimulatorModifier(String name)
	{
	    super(name);
	}
}
