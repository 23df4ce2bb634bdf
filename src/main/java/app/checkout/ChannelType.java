package app.checkout;

/**
 * The channel a checkout transaction came through, as its JSON gives it.
 */
public final class ChannelType {
    public final String value;

    public ChannelType(String value) {
        this.value = value;
    }

    public static ChannelType fromValue(String value) {
        return new ChannelType(value);
    }

    public final String toJson() {
        return this.value;
    }
}
