package app.emv2;

/**
 * A card application that was provisioned from the issuer's product catalogue: the product and
 * variant it was made from and the id of its provisioning.
 */
public interface ProvisionableApplication {

    String getProductId();

    String getVariantId();

    String getProvisioningId();
}
