// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package o;

public class ICustomTabsCallback_Parcel {
    public int ArtificialStackFrames;
    public int CoroutineDebuggingKt;
    public int ICustomTabsCallback;
    public char ICustomTabsCallbackStub;
    public char a;
    public int backStack;
    public int challengeStatus;
}
