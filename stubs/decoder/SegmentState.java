// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package decoder;

public class SegmentState {
    public char current;
    public int mark;
    public int shift;
}
