// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package o;

public class SubscriptionService {
    public int index;
    public char value;
}
