package androidx.savedstate;

public final class R {
    public static final class id {
        public static int ArtificialStackFrames = 2131364395;
    }
}
