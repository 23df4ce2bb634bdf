/*
 * Names an authentication method by a lowercase string, with one shared constant for each known
 * method and a parser from name strings. getTypeFromName maps each known name, including the
 * _centralized forms of pin and pattern, to its shared constant. A name that starts with
 * placeholder gets a new instance on every call, and any other name throws
 * IllegalArgumentException. equals and hashCode use only mName, so two instances with the same
 * name are interchangeable.
 */
package com.ts.common.internal.core.web.data.controlflow.authentication;

import java.io.Serializable;

public class AuthenticationMethodType implements Serializable
{
    public static final String NAME_CENTRALISED_SUFFIX = "_centralized";
    public static final String NAME_PIN = "pin";
    public static final String NAME_PATTERN = "pattern";
    public static final String NAME_FINGERPRINT = "fingerprint";
    public static final String NAME_PASSWORD = "password";
    public static final String NAME_OTP = "otp";
    public static final String NAME_FACE = "face";
    public static final String NAME_VOICE = "voice";
    public static final String NAME_EYE = "eye";
    public static final String NAME_QUESTIONS = "question";
    /**
     * Evaluates to pin_centralized, which getTypeFromName folds into PIN rather than giving it a
     * separate type.
     */
    public static final String NAME_PIN_CENTRALISED = NAME_PIN + NAME_CENTRALISED_SUFFIX;
    public static final String NAME_PATTERN_CENTRALISED = NAME_PATTERN + NAME_CENTRALISED_SUFFIX;
    /**
     * voice_server is its own type and is not folded into VOICE.
     */
    public static final String NAME_VOICE_SERVER = NAME_VOICE + "_server";
    public static final String NAME_FACE_SERVER = NAME_FACE + "_server";
    public static final String NAME_PLACEHOLDER_PREFIX = "placeholder";
    public static final AuthenticationMethodType PIN = new AuthenticationMethodType(NAME_PIN);
    public static final AuthenticationMethodType PATTERN = new AuthenticationMethodType(NAME_PATTERN);
    public static final AuthenticationMethodType FINGERPRINT = new AuthenticationMethodType(NAME_FINGERPRINT);
    public static final AuthenticationMethodType PASSWORD = new AuthenticationMethodType(NAME_PASSWORD);
    public static final AuthenticationMethodType OTP = new AuthenticationMethodType(NAME_OTP);
    public static final AuthenticationMethodType FACE = new AuthenticationMethodType(NAME_FACE);
    public static final AuthenticationMethodType VOICE = new AuthenticationMethodType(NAME_VOICE);
    public static final AuthenticationMethodType EYE = new AuthenticationMethodType(NAME_EYE);
    public static final AuthenticationMethodType QUESTIONS = new AuthenticationMethodType(NAME_QUESTIONS);
    public static final AuthenticationMethodType VOICE_SERVER = new AuthenticationMethodType(NAME_VOICE_SERVER);
    public static final AuthenticationMethodType FACE_SERVER = new AuthenticationMethodType(NAME_FACE_SERVER);

    public String mName = null;

    public AuthenticationMethodType(String name)
    {
        mName = name;
    }

    public String methodName()
    {
        return mName;
    }

    public boolean isPlaceholder()
    {
        // The check is case-sensitive: Placeholder_x does not count, but placeholder_x does.
        return methodName().startsWith(NAME_PLACEHOLDER_PREFIX);
    }

    public static AuthenticationMethodType fromMethodName(String methodName)
    {
        // Lowercases first, so PIN or Pin both give PIN; a null name throws NullPointerException
        // here.
        return getTypeFromName(methodName.toLowerCase());
    }

    public static AuthenticationMethodType getTypeFromName(String methodName)
    {
        // Matching is exact and case-sensitive; a null methodName throws NullPointerException at
        // the switch.
        switch (methodName)
        {
            case NAME_PIN:
            case NAME_PIN_CENTRALISED:
                return PIN;

            case NAME_PATTERN:
            case NAME_PATTERN_CENTRALISED:
                return PATTERN;

            case NAME_FINGERPRINT:
                return FINGERPRINT;

            case NAME_OTP:
                return OTP;

            case NAME_PASSWORD:
                return PASSWORD;

            case NAME_FACE:
                return FACE;

            case NAME_VOICE:
                return VOICE;

            case NAME_EYE:
                return EYE;

            case NAME_QUESTIONS:
                return QUESTIONS;

            case NAME_VOICE_SERVER:
                return VOICE_SERVER;

            case NAME_FACE_SERVER:
                return FACE_SERVER;
        }

        // For example, placeholder_2 gives a new instance named placeholder_2, which equals any
        // other instance with that name.
        if (methodName.startsWith(NAME_PLACEHOLDER_PREFIX))
        {
            return new AuthenticationMethodType(methodName);
        }

        throw new IllegalArgumentException("Unknown method name: " + methodName);
    }

    @Override
    public boolean equals(final Object other)
    {
        if (this == other)
        {
            return true;
        }

        if (null == other)
        {
            return false;
        }

        // An exact class comparison, so an instance of a subclass never equals one of this class.
        if (other.getClass() != AuthenticationMethodType.class)
        {
            return false;
        }

        AuthenticationMethodType otherType = (AuthenticationMethodType)other;
        // Comparing by name means a deserialized copy of PIN still equals the PIN constant even
        // though it is a different object.
        return mName.equals(otherType.mName);
    }

    @Override
    public int hashCode()
    {
        // Uses the same field as equals, so equal instances always hash alike.
        return mName.hashCode();
    }
}
