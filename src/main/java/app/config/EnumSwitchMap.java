package app.config;

import app.deviceinfo.ConfigKinds;

// Case numbers of the ConfigKinds kinds for the report's switch: a missing detail is a
// configuration error.
public final class EnumSwitchMap {
    public static final int[] kindMap = new int[ConfigKinds.ConfigKind.values().length];

    static {
        try {
            kindMap[ConfigKinds.ConfigKind.MISSING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
