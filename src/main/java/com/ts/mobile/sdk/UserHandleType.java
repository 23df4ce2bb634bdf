package com.ts.mobile.sdk;

/**
 * Represents the type of UserHandle
 */
public enum UserHandleType {
    /**
     * A unique identifier of the user
     */
    UserId,
    
    /**
     * A JWT Object holding user information
     */
    IdToken;
    
    public static UserHandleType valueOf(Integer n) {
        // The index follows declaration order: 0 is UserId and 1 is IdToken.
        return UserHandleType.class.getEnumConstants()[n];
    }
}
