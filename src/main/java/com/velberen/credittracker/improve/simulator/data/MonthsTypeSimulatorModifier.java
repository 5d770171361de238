/*
 * Wraps one nullable Integer month count in a modifier. getMonths and setMonths call a static
 * dispatch that, from two constants and the identity hash, routes to readMonths or writeMonths.
 * Those methods update the shared static counters state and stage, and each one reads one counter
 * and writes the other.
 */
package com.velberen.credittracker.improve.simulator.data;

public class MonthsTypeSimulatorModifier extends SimulatorModifier
{
	private Integer months;
	
	// Routes to the getter or setter selected by the key arithmetic.
	public static Object dispatch(Object[] obj, int key, int offset, int hash)
	{
		int notHash = ~hash;
		// Only a combined value of 1 routes to writeMonths, and all other values route to
		// readMonths.
		return key * -949 + offset * -949 + (~(~offset | notHash) | ~(~key | hash)) * 1900 + (~(notHash | key) | ~(offset | hash)) * -950
				+ (~(key | hash) | ~(offset | notHash)) * 950 != 1 ? readMonths(obj) : writeMonths(obj);
	}
	
	public final Integer getMonths()
	{
	    return (Integer)dispatch(new Object[] {this}, -1208924179, 1208924179, System.identityHashCode(this));
	}
	
	// Rolling counters used by the accessors' checks.
	private static int state = 0;
	private static int stage = 1;
	private static Object readMonths(Object[] obj) {
		MonthsTypeSimulatorModifier _this = (MonthsTypeSimulatorModifier) obj[0];
		int zero = 2 % 2;
		int current = stage;
		int low = current & 65;
		// Twice (current | 65) minus (current ^ 65) is current + 65, so the start stage of 1 gives
		// 66.
		int next = ((current ^ 65 | low) << 1) - ~-(~low & (current | 65)) - 1;
		state = next % 128;
		int parity = next % 2;
		Integer result = _this.months;
		int lowBits = current & 27;
		int doubled = (current ^ 27 | lowBits) << 1;
		int negated = -((current | 27) & ~lowBits);
		// doubled plus negated works out to current + 27, and it overwrites the state value stored
		// just above.
		int after = (doubled ^ negated) + ((negated & doubled) << 1);
		state = after % 128;
		int afterParity = after % 2;
		return result;
	}
	
	private static Object writeMonths(Object[] obj) {
		MonthsTypeSimulatorModifier _this = (MonthsTypeSimulatorModifier) obj[0];
		Integer newMonths = (Integer)obj[1];
		int zero = 2 % 2;
		int current = state;
		// Twice the OR minus the XOR minus 1 is current + 23, so a state of 0 gives 23.
		int next = ((current | 24) << 1) - (current ^ 24) - 1;
		int bucket = next % 128;
		stage = bucket;
		int parity = next % 2;
		_this.months = newMonths;
		// XOR plus shifted carry adds 49 to bucket.
		int after = (bucket ^ 49) + ((bucket & 49) << 1);
		state = after % 128;
		if (after % 2 != 0) { int fault = 68 / 0; }
		return null;
	}
	
	public final void setMonths(Integer months)
	{
	    dispatch(new Object[] {this, months}, 289704507, -289704506, System.identityHashCode(this));
	}

	public MonthsTypeSimulatorModifier(String name)
	{
	    super(name);
	}
}
