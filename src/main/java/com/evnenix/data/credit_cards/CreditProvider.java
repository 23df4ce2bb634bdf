package com.evnenix.data.credit_cards;

import com.evnenix.R;

/**
 * The card companies by the company code the server sends with each card, and their icons. The
 * codes and icons are those the home screen's card carousel maps from a card's issuer code.
 */
public enum CreditProvider {
    VISA(42, R.drawable.credit_card_visa_icon),
    DINERS(43, R.drawable.credit_card_diners_icon),
    AMEX(44, R.drawable.credit_card_american_icon),
    ISRACARD(49, R.drawable.credit_card_isracart_icon),
    MAX(80, R.drawable.max_icon);

    private final int associatedValue;
    private final int iconResource;

    CreditProvider(int associatedValue, int iconResource) {
        this.associatedValue = associatedValue;
        this.iconResource = iconResource;
    }

    public int getAssociatedValue() {
        return associatedValue;
    }

    /**
     * An unknown code gives null.
     */
    public static CreditProvider getCreditProviderByCode(int code) {
        for (CreditProvider provider : values()) {
            if (provider.associatedValue == code) {
                return provider;
            }
        }
        return null;
    }

    /**
     * The company's icon; an unknown code gets the general card icon.
     */
    public static int getCardIconResource(int code) {
        CreditProvider provider = getCreditProviderByCode(code);
        return provider != null ? provider.iconResource : R.drawable.credit_card_general_icon;
    }

    /**
     * The code names no icon per card type, so the type does not change the company's icon.
     */
    public static int getCardIconResource(int code, int cardType) {
        return getCardIconResource(code);
    }
}
