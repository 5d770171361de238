// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package o;

public class read {
    public char CoroutineDebuggingKt;
    public int ICustomTabsCallback;
    public int ICustomTabsCallbackStub;
    public int a;
    public char current;
    public char currentChar;
    public int index;
    public int mark;
    public int rotation;
    public int shift;
    public char value;
    public int windowSize;
}
