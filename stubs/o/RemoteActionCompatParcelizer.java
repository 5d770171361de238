// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package o;

public class RemoteActionCompatParcelizer {
    public int ArtificialStackFrames;
    public int CoroutineDebuggingKt;
    public int ICustomTabsCallbackStub;
    public int a;
    public int methodGroups;
}
