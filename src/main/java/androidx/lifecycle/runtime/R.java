package androidx.lifecycle.runtime;

public final class R {
    public static final class id {
        public static int ICustomTabsCallback = 2131364393;
    }
}
