// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package internal;

public class DecodeState {
    public int count;
    public int counter;
    public int current;
    public int currentChar;
    public int index;
    public int key;
    public int mark;
    public int position;
    public int previous;
    public int second;
    public int seed;
    public int secondChar;
    public int shift;
}
