package app.error;

import fr.welvivik.exposed.WelvivikCheckoutTransactionService;
import fr.welvivik.exposed.WelvivikHostApduService;
import fr.welvivik.sdk.Product;

import app.json.ValueProvider;

import java.util.List;

/**
 * The wallet's products, each with the feature the server must turn on for it and the Android
 * component that serves it. Some files name a product differently; those names stand below the
 * constants as aliases.
 */
public enum ApplicationHolder implements ValueProvider<Product> {
    PRIMARY("hce", ComponentInfo.HCE, WelvivikHostApduService.class),
    SECONDARY("checkout", ComponentInfo.CHECKOUT, WelvivikCheckoutTransactionService.class),
    TERTIARY("sca", ComponentInfo.SCA, null);

    /** Contactless payment, whose component is the HCE service. */
    public static final ApplicationHolder INSTANCE = PRIMARY;
    /** Contactless payment, checked before each payment. */
    public static final ApplicationHolder CHECK_ENABLED = PRIMARY;
    /** Online payment. */
    public static final ApplicationHolder CHECKOUT = SECONDARY;
    /** Push authentication, required to open an authentication session. */
    public static final ApplicationHolder REQUIRED_FEATURE = TERTIARY;

    public final String key;
    public final ComponentInfo feature;
    public final Class<?> componentClass;

    ApplicationHolder(String key, ComponentInfo feature, Class<?> componentClass) {
        this.key = key;
        this.feature = feature;
        this.componentClass = componentClass;
    }

    /**
     * The key of this product in the server's eligibility answer.
     */
    public final String key() {
        return key;
    }

    /**
     * The product as the application knows it.
     */
    @Override
    public final Product getValue() {
        return Product.values()[ordinal()];
    }

    public final Class<?> getComponentClass() {
        return componentClass;
    }

    /**
     * Whether the given features, as the server's configuration lists them, turn this product on.
     */
    public final boolean isEnabledFor(List<ComponentInfo> features) {
        return features.contains(feature);
    }
}
