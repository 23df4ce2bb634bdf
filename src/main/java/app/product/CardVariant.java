package app.product;

/**
 * One variant of a card product of the issuer's catalogue: its name and its image.
 */
public final class CardVariant {
    public final String name;
    public final String image;

    public CardVariant(String name, String image) {
        this.name = name;
        this.image = image;
    }

    public final String getName() {
        return this.name;
    }

    public final String getImage() {
        return this.image;
    }
}
