// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package support;

public class CallDispatcher {
    // The loop position the hidden helpers move forward (CreditViewActivity.decodeChars reads it).
    public int index;
}
