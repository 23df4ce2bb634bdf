package com.ts.mobile.sdk;

/**
 * Represents the source of the ticket value.
 */
public enum TicketIdFormat {
    /**
     * Value obtained from QR code
     */
    Qr,
    
    Alphanumeric;
    
    public static TicketIdFormat valueOf(Integer n) {
        // The index follows declaration order: 0 gives Qr and 1 gives Alphanumeric; a null Integer
        // throws on unboxing.
        return TicketIdFormat.class.getEnumConstants()[n];
    }
}
