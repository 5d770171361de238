/*
 * Wraps one nullable Integer day count in a modifier. getDays and setDays reach it only through a
 * static dispatch. From two constants and the identity hash, dispatch picks readDays or writeDays,
 * and each of those advances the static counters state and stage that all instances share.
 */
package com.velberen.credittracker.improve.simulator.data;

public class DaysTypeSimulatorModifier extends SimulatorModifier
{
	/**
	 * Null until setDays stores a value.
	 */
	private Integer days;
	
	// Routes to the getter or setter selected by the key arithmetic.
	public static Object dispatch(Object[] obj, int key, int offset, int hash)
	{
		int notHash = ~hash;
		// A combined value of exactly 1 selects readDays, and any other value selects writeDays.
		return key * 221 + offset * -219 + (~(~key | ~offset) | ~(notHash | key | offset)) * 220 + (~(notHash | offset) | key) * -440
				+ (key | offset | hash) * 220 != 1 ? writeDays(obj) : readDays(obj);
	}
	
	public final Integer getDays()
	{
	    return (Integer)dispatch(new Object[] {this}, -1487596, 1487597, System.identityHashCode(this));
	}
	
	// Rolling counters used by the accessors' checks.
	private static int state = 0;
	private static int stage = 1;
	private static Object readDays(Object[] obj) {
		DaysTypeSimulatorModifier _this = (DaysTypeSimulatorModifier) obj[0];
		int zero = 2 % 2;
		int current = state;
		int low = current & 67;
		// The AND plus the OR-with-XOR term is current + 67, so a state of 0 gives 67.
		int next = low + (current ^ 67 | low);
		stage = next % 128;
		int parity = next % 2;
		Integer result = _this.days;
		if (parity == 0) { ((Object) null).hashCode(); throw null; }
		return result;
	}
	
	private static Object writeDays(Object[] obj) {
		DaysTypeSimulatorModifier _this = (DaysTypeSimulatorModifier) obj[0];
		Integer newDays = (Integer)obj[1];
		int zero = 2 % 2;
		int current = state;
		// With state at its start value of 0, next is 7 and stage becomes 7.
		int next = current + 7;
		stage = next % 128;
		int parity = next % 2;
		_this.days = newDays;
		if (parity == 0) { int fault = 52 / 0; }
		int low = current & 63;
		// ~-(-y) is -y - 1, so the expression reduces to low + y, which is current + 63.
		int after = low - ~-(-(current ^ 63 | low)) - 1;
		stage = after % 128;
		if (after % 2 == 0) { ((Object) null).hashCode(); throw null; }
		return null;
	}
	
	public final void setDays(Integer days)
	{
	    // The Integer goes in as obj[1] and is stored as given, null included.
	    dispatch(new Object[] {this, days}, 663668408, -663668408, System.identityHashCode(this));
	}
	
	public DaysTypeSimulatorModifier(String name)
	{
	    super(name);
	}
}
