/*
 * Small static helpers: a lazily held value from createEmpty, a whitespace-only test for character
 * sequences, a presized mutable copy of a map, and a map wrapper paired with a transform.
 */
package unnamed;

import java.util.Map;

public abstract class MapUtilsKt {
    private static final LazyValue lazyEmpty = Lazies.lazy(MapUtilsKt::createEmpty);

    public static TransformedMap createEmpty() {
        return null;
    }

    public static final boolean isBlank(CharSequence charSequence) {
        return allWhitespace(charSequence);
    }

    public static final SizedMap copyToMutable(Map map) {
        return copyMap(map);
    }

    /**
     * An empty sequence has no characters to test, so it counts as blank and returns true. A null
     * argument throws when length() is called.
     */
    private static final boolean allWhitespace(CharSequence charSequence) {
        int length = charSequence.length();
        for (int i = 0; i < length; i++) {
            if (!CharUtils.isWhitespace(charSequence.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static final SizedMap copyMap(Map map) {
        // The copy is created with the source's entry count before putAll adds the entries.
        SizedMap copy = new SizedMap(map.size());
        copy.putAll(map);
        return copy;
    }

    public static final TransformedMap fromMap(Map map, Transform transform) {
        return new TransformedMapImpl(map, transform);
    }

    public static final LazyValue getLazyEmpty() {
        return lazyEmpty;
    }
}
