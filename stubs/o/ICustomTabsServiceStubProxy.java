// Stand-in for the obfuscator's runtime (not in the source): a state holder passed to its hidden code.
package o;

public class ICustomTabsServiceStubProxy {
    public int ArtificialStackFrames;
    public char CoroutineDebuggingKt;
    public int ICustomTabsCallback;
    public int ICustomTabsCallbackStub;
    public int ICustomTabsServiceStub;
    public int ICustomTabsServiceStubProxy;
    public int a;
}
