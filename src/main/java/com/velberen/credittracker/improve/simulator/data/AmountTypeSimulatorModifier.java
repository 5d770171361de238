/*
 * Stores a modifier with a label string, an enabled flag that starts true, and two Integer amounts
 * named extra and value. Each public accessor puts the instance, plus any argument, into an Object
 * array and calls the static dispatch with two constants and the instance's identity hash.
 * dispatch turns these into a switch value and calls one private static reader or writer. That
 * method casts obj[0] back to the instance, touches one field, and advances the static counters
 * state and stage, which every instance shares.
 */
package com.velberen.credittracker.improve.simulator.data;

public class AmountTypeSimulatorModifier extends SimulatorModifier
{
	private String label;
	private boolean enabled;
	/**
	 * Nullable until a setter stores a value, because the constructor sets only enabled.
	 */
	private Integer extra;
	private Integer value;
	
	// Routes to the accessor selected by the key arithmetic.
	public static Object dispatch(Object obj[], int key, int offset, int hash)
	{
		int notKey = ~key;
		int notOffset = ~offset;
		int neither = ~(key | hash);
		Object result;
		// The bitwise terms and the hash are folded into one int. Values 1 to 7 each select a
		// named accessor, and any other value falls to readValue, so the constants each public
		// method passes decide which field it reaches.
		switch (key * 881 + offset * 881 + (~(notOffset | hash) | (~(notKey | notOffset) | ~(notKey | hash))) * -880
				+ (offset | ~(notKey | ~hash) | neither) * -880 + neither * 880) {
			case 1:
				result = writeLabel(obj);
				break;
			case 2:
				result = writeExtra(obj);
				break;
			case 3:
				result = readLabel(obj);
				break;
			case 4:
				result = clearEnabled(obj);
				break;
			case 5:
				result = writeValue(obj);
				break;
			case 6:
				result = readExtra(obj);
				break;
			case 7:
				result = readEnabled(obj);
				break;
			default:
				result = readValue(obj);
				break;
		}
		return result;
	}
	
	public final boolean isEnabled()
	{
	    // The result is cast to Boolean, so the accessor that dispatch selects here must return a
	    // Boolean.
	    return (Boolean)dispatch(new Object[] {this}, 522788820, -522788813, System.identityHashCode(this));
	}
	
	private static Object readEnabled(Object obj[]) {
		AmountTypeSimulatorModifier _this = (AmountTypeSimulatorModifier) obj[0];
		int zero = 2 % 2;
		int current = stage;
		int mixed = current & ~71 | ~current & 71;
		int carry = -(-((current & 71) << 1));
		// Because (x | y) * 2 - (x ^ y) equals x + y, and mixed plus carry is current + 71, next
		// is current + 71; with stage at its start value of 1, next is 72, and state becomes 72.
		int next = ((mixed | carry) << 1) - (carry ^ mixed);
		state = next % 128;
		int parity = next % 2;
		boolean result = _this.enabled;
		if (parity != 0) { throw null; }
		return result;
	}
	
	public AmountTypeSimulatorModifier(String name)
	{
	    super(name);
	    // Only enabled gets a starting value here; label, extra and value stay null.
	    enabled = true;
	}
	
	public final void setLabel(String label)
	{
	    // The label travels as obj[1], which the writer casts back to String before storing it.
	    dispatch(new Object[] {this, label}, -807113769, 807113770, System.identityHashCode(this));
	}
	
	public final String getLabel()
	{
	    return (String)dispatch(new Object[] {this}, -1580087388, 1580087391, System.identityHashCode(this));
	}
	
	public final void setExtra(Integer extra)
	{
	    dispatch(new Object[] {this, extra}, -1025700194, 1025700196, System.identityHashCode(this));
	}

	public final Integer getExtra()
	{
	    return (Integer)dispatch(new Object[] {this}, 268009439, -268009433, System.identityHashCode(this));
	}
	
	public final void setValue(Integer value)
	{
		dispatch(new Object[] {this, value}, 468224724, -468224719, System.identityHashCode(this));
	}
	
	public final Integer getValue()
	{
	    return (Integer)dispatch(new Object[] {this}, -1735881997, 1735881997, System.identityHashCode(this));
	}
	
	public final void reset()
	{
		dispatch(new Object[] {this}, -338634824, 338634828, System.identityHashCode(this));
	}
	
	// Rolling counters used by the accessors' checks.
	private static int state;
	private static int stage = 1;
	private static Object readValue(Object obj[]) {
		AmountTypeSimulatorModifier _this = (AmountTypeSimulatorModifier) obj[0];
		int zero = 2 % 2;
		int current = stage;
		// XOR plus shifted carry adds 1, so a stage of 1 gives next = 2.
		int next = (current ^ 1) + ((current & 1) << 1);
		int bucket = next % 128;
		state = bucket;
		int parity = next % 2;
		Integer result = _this.value;
		if (parity != 0) { int fault = 62 / 0; }
		// (a & b) + (a | b) equals a + b, so after is bucket + 37.
		int after = (bucket & 38) + (bucket | 38) - 1;
		stage = after % 128;
		if (after % 2 == 0) { throw null; }
		return result;
	}
	
	private static Object writeValue(Object obj[]) {
		AmountTypeSimulatorModifier _this = (AmountTypeSimulatorModifier) obj[0];
		Integer newValue = (Integer)obj[1];
		int zero = 2 % 2;
		int current = state;
		int low = current & 9;
		int mixed = ~low & (current | 9);
		int shifted = low << 1;
		// The XOR and carry terms sum to current + 9.
		int next = (mixed ^ shifted) + ((shifted & mixed) << 1);
		stage = next % 128;
		int parity = next % 2;
		_this.value = newValue;
		// after is current + 5, and it replaces the stage value written just above.
		int after = (current & 5) + (current | 5);
		stage = after % 128;
		int afterParity = after % 2;
		return null;
	}
	
	private static Object readLabel(Object obj[]) {
		AmountTypeSimulatorModifier _this = (AmountTypeSimulatorModifier) obj[0];
		int zero = 2 % 2;
		int current = state;
		int mixed = current ^ 107;
		int carry = -(-((current & 107) << 1));
		// The same shifted-OR identity gives next = current + 107.
		int next = ((mixed | carry) << 1) - (mixed ^ carry);
		stage = next % 128;
		int parity = next % 2;
		String result = _this.label;
		int low = current & 29;
		int high = -(-(current | 29));
		// The AND and OR halves of current and 29 add back to current + 29.
		int after = (low ^ high) + ((high & low) << 1);
		stage = after % 128;
		int afterParity = after % 2;
		return result;
	}
	
	private static Object writeLabel(Object obj[]) {
		AmountTypeSimulatorModifier _this = (AmountTypeSimulatorModifier) obj[0];
		String newLabel = (String)obj[1];
		int zero = 2 % 2;
		int current = state;
		// (a & b) + (a | b) gives next = current + 23.
		int next = (current & 23) + (current | 23);
		stage = next % 128;
		int parity = next % 2;
		_this.label = newLabel;
		if (parity == 0) { ((Object) null).hashCode(); throw null; }
		int low = current & 91;
		// The masked OR plus the doubled AND is current + 91.
		int after = (~low & (current | 91)) + (low << 1);
		stage = after % 128;
		if (after % 2 == 0) { int fault = 87 / 0; }
		return null;
	}
	
	private static Object readExtra(Object obj[]) {
		AmountTypeSimulatorModifier _this = (AmountTypeSimulatorModifier) obj[0];
		int zero = 2 % 2;
		int current = state;
		// Twice the OR minus the XOR of current and 59 gives current + 59.
		int next = ((current ^ 59 | current & 59) << 1) - (~current & 59 | current & ~59);
		stage = next % 128;
		int parity = next % 2;
		Integer result = _this.extra;
		if (parity == 0) { throw null; }
		return result;
	}
	
	private static Object writeExtra(Object obj[]) {
		AmountTypeSimulatorModifier _this = (AmountTypeSimulatorModifier) obj[0];
		Integer newExtra = (Integer)obj[1];
		int zero = 2 % 2;
		int current = state;
		int doubled = (current | 81) << 1;
		int negated = -(~current & 81 | current & ~81);
		// Twice (current | 81) minus (current ^ 81) gives current + 81.
		int next = (doubled ^ negated) + ((negated & doubled) << 1);
		stage = next % 128;
		int parity = next % 2;
		_this.extra = newExtra;
		if (parity == 0) { throw null; }
		return null;
	}
	
	private static Object clearEnabled(Object obj[]) {
		AmountTypeSimulatorModifier _this = (AmountTypeSimulatorModifier) obj[0];
		int zero = 2 % 2;
		int current = state;
		int low = current & 23;
		// low plus the OR term is current + 23.
		int next = low + (current ^ 23 | low);
		stage = next % 128;
		int parity = next % 2;
		// Sets enabled to false, and no accessor in this class sets it back to true.
		_this.enabled = false;
		int mixed = current ^ 41;
		int doubled = (current & 41 | mixed) << 1;
		int negated = -mixed;
		// Twice (current | 41) minus (current ^ 41) makes after current + 41, which is then stored
		// in stage.
		int after = (doubled ^ negated) + ((negated & doubled) << 1);
		stage = after % 128;
		int afterParity = after % 2;
		return null;
	}
}
