package app.product;

import java.util.HashMap;
import java.util.Map;

/**
 * A card product of the issuer's catalogue, as the wallet shows it on the transactions made
 * with it, and its variants by id.
 */
public final class CardProduct {
    public final String name;
    public final String shortName;
    public final String description;
    public final String iconUrl;
    public final String color;
    public final Map<String, CardVariant> variants = new HashMap<>();

    public CardProduct(String name, String shortName, String description, String iconUrl, String color) {
        this.name = name;
        this.shortName = shortName;
        this.description = description;
        this.iconUrl = iconUrl;
        this.color = color;
    }

    public final CardVariant getVariant(String variantId) {
        return this.variants.get(variantId);
    }

    public final String getName() {
        return this.name;
    }

    public final String getShortName() {
        return this.shortName;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getColor() {
        return this.color;
    }
}
