package fr.welvivik.sdk;

public final class EmptyStringArrays {

    public static final String[] SINGLE_EMPTY = {""};

    public static final String[] PAIR_EMPTY = {"", ""};

    public static final String[] PAIR_EMPTY_WRAPPED = {"",
            ""};

    public static final String[] SIGNATURE_MARKERS = {};

    public static final String[] PRIMARY_KEYS = {};

    public static final String[] SECONDARY_KEYS = {};
}
