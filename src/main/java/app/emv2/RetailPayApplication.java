package app.emv2;

import app.hce.steps.ApplicationKind;
import fr.welvivik.sdk.Product;
import fr.welvivik.sdk.card.emvapplication.EmvApplicationType;

public final class RetailPayApplication extends PaymentApplication {

    public static int state3;

    @Override
    public final EmvApplicationType getApplicationType() {
        final int b;
        {
            int a = state3;
            b = ((a ^ 87) + ((a & 87) << 1));
        }
        boolean odd = (b % 2 != 0);
        EmvApplicationType type;
        if (odd) {
            type = EmvApplicationType.CarrefourPay;
        } else {
            type = EmvApplicationType.CarrefourPay;
            Object o = null;
            @SuppressWarnings("all") int len = ((Object[]) o).length;
        }
        return type;
    }

    @Override
    public final Product getProduct() {
        boolean cond = (((state3 + 28) - 1) % 2 != 0);
        if (cond) {
            return Product.Checkout;
        } else {
            Product p = Product.Checkout;
            Object n = null;
            int sz = ((Object[]) n).length;    // intentional NPE
            return p;
        }
    }

    public RetailPayApplication(String name) {
        super(name, ApplicationKind.RETAIL_PAY);
    }
}
