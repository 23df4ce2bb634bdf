package app.config;

import java.util.HashMap;
import java.util.Map;

// The feature values the report picks by the keys of EmptyStringArrays; like those keys, the
// values are hidden literals that are not in the tree.
public final class ValueMaps {
    public static final Map<String, String> primary = new HashMap<>();
    public static final Map<String, String> secondary = new HashMap<>();
}
