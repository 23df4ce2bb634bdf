package app.codec3;

/**
 * An item a checkout is limited to, as its JSON gives it: two items are the same when their
 * values are.
 */
public final class CartItem {
    public final String value;

    public CartItem(String value) {
        this.value = value;
    }

    public static CartItem parse(String value) {
        return new CartItem(value);
    }

    public final String toJson() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof CartItem && this.value.equals(((CartItem) other).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
