// Stand-in for the obfuscator's runtime (not in the source): a reflective method cache and loader.
package internal;

import java.util.HashMap;
import java.util.Map;

/**
 * The obfuscator's hidden method table and string tables aren't in the source: the methods
 * that would resolve or load hidden code or decode hidden strings throw
 * UnsupportedOperationException saying so; nothing is decoded here.
 * The cache answers only what was put into it, and null otherwise.
 */
public class MethodResolver {
    private static final Map<Integer, Object> CACHE = new HashMap<>();

    public static Object cached(int p0) {
        return CACHE.get(p0);
    }

    public static Object resolve(int p0, int p1, char p2, int p3, boolean p4, String p5, Class<?>[] p6) {
        throw new UnsupportedOperationException("the obfuscator's hidden method table isn't in the source");
    }
}
