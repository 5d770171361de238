// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package o;

public class ICustomTabsService {
    public int ArtificialStackFrames;
    public char CoroutineDebuggingKt;
    public char ICustomTabsCallback;
    public int ICustomTabsCallbackStub;
    public int ICustomTabsCallbackStubProxy;
    public int ICustomTabsService;
    public int a;
}
