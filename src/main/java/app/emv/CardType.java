package app.emv;

import fr.welvivik.sdk.card.EmvApplicationActivationMethodType;

/**
 * The channel of an activation method as the wallet server names it, with the type the app
 * sees.
 */
public enum CardType {
    SMS("sms", EmvApplicationActivationMethodType.Sms),
    EMAIL("email", EmvApplicationActivationMethodType.Email),
    CALL("call", EmvApplicationActivationMethodType.Call),
    BANK_APP("bank_app", EmvApplicationActivationMethodType.BankApp);

    public final String code;
    public final EmvApplicationActivationMethodType activationMethod;

    CardType(String code, EmvApplicationActivationMethodType activationMethod) {
        this.code = code;
        this.activationMethod = activationMethod;
    }

    public final EmvApplicationActivationMethodType getActivationMethod() {
        return activationMethod;
    }

    /**
     * @throws IllegalArgumentException when the server names a channel this wallet does not know
     */
    public static CardType fromCode(String code) {
        for (CardType type : values()) {
            if (type.code.equalsIgnoreCase(code)) {
                return type;
            }
        }
        throw new IllegalArgumentException(code);
    }
}
