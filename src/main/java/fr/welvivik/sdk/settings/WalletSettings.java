package fr.welvivik.sdk.settings;

import fr.welvivik.sdk.authentication.AuthenticationPattern;
import fr.welvivik.sdk.authentication.CustomerAuthenticationMethod;
import fr.welvivik.sdk.authentication.CustomerAuthenticationMethodType;
import fr.welvivik.sdk.authentication.CustomerAuthenticationMethodUsage;

import app.json.AppHelper;
import app.components.ValueMap;
import app.components.WalletLimit;
import app.components.CurrencySettings;
import app.components.WalletSettingsAccess;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Map;

/**
 * Groups the limits, security and locale views. Each is fixed at construction, and the accessors
 * return the same instances.
 */
public final class WalletSettings {

    public final Limits limits;
    public final Security security;
    public final Locale locale;

    public WalletSettings(Limits limits, Security security, Locale locale) {
        this.limits = limits;
        this.security = security;
        this.locale = locale;
    }

    public final Limits limits() {
        return limits;
    }

    public final Locale locale() {
        return locale;
    }

    public final Security security() {
        return security;
    }

    /**
     * Specifies the transaction limits of this wallet.
     */
    public static final class Limits {

        public final WalletLimit innerLimits;

        public Limits(WalletLimit innerLimits) {
            this.innerLimits = innerLimits;
        }

        /**
         * Specifies the maximum payment amount of this wallet.
         *
         * @return The maximum payment amount, including its current value.
         */
        public final WalletSettingsValue<BigDecimal> getMaxPaymentAmount() {
            // This getter and the deprecated one below read the same inner amount, so they always
            // return the same value.
            return innerLimits.getAmountValue();
        }

        /**
         * Specifies the maximum payment amount of this wallet.
         *
         * @return The maximum payment amount, including its current value.
         */
        @Deprecated
        public final WalletSettingsValue<BigDecimal> getMaxTransactionAmount() {
            return innerLimits.getAmountValue();
        }
    }

    public static final class Locale {

        public final CurrencySettings innerLocale;

        public Locale(CurrencySettings innerLocale) {
            this.innerLocale = innerLocale;
        }

        /**
         * Specifies the wallet's currency.
         *
         * @return The wallet's currency, including its current value.
         */
        public final WalletSettingsValue<Currency> getCurrency() {
            return innerLocale.getCurrencyValue();
        }
    }

    /**
     * Specifies the security of this wallet.
     */
    @SuppressWarnings("WeakerAccess")
    public static final class Security {

        public final WalletSettingsAccess innerSecurity;
        /**
         * Kept beside innerSecurity and used only by getAuthenticationPatterns.
         */
        public final ValueMap authenticationPatterns;

        public Security(WalletSettingsAccess innerSecurity, ValueMap authenticationPatterns) {
            this.innerSecurity = innerSecurity;
            this.authenticationPatterns = authenticationPatterns;
        }

        /**
         * Specifies the authentication patterns associated to this wallet.
         *
         * @return The authentication patterns, including their current values.
         */
        public final WalletSettingsValue<Map<String, AuthenticationPattern>> getAuthenticationPatterns() {
            // Unlike the other getters, this builds a new value on every call from the current map
            // entries. It is always marked ReadOnly.
            return new WalletSettingsValue<>(AppHelper.convertMapValues(authenticationPatterns.getEntries()), WalletSettingsRights.ReadOnly);
        }

        /**
         * Specifies the customer authentication methods of this wallet.
         *
         * @return The customer authentication methods, including their current values.
         */
        public final WalletSettingsValue<Map<CustomerAuthenticationMethodType, CustomerAuthenticationMethod>> getCustomerAuthenticationMethods() {
            return innerSecurity.getAuthenticationMethods();
        }

        /**
         * Specifies the customer authentication methods which are usable for this wallet.
         *
         * @param usage     The usages allowed for returned methods.
         * @return The customer authentication methods, including their current values.
         */
        public final WalletSettingsValue<Map<CustomerAuthenticationMethodType, CustomerAuthenticationMethod>> getCustomerAuthenticationMethods(CustomerAuthenticationMethodUsage... usage) {
            // Calling with no usages passes an empty array. What that selects is decided by
            // innerSecurity.
            return innerSecurity.getMethodsByUsage(usage);
        }

        /**
         * Specifies the device conditions required before a transaction can start.
         *
         * @return The startup conditions, including their current value.
         */
        public final WalletSettingsValue<TransactionStartCondition> getTransactionStartCondition() {
            return innerSecurity.getStartCondition();
        }

        /**
         * Specifies if the payments made with this wallet's instruments should be geolocated.
         *
         * @return The geolocation flag, including its current value.
         */
        public final WalletSettingsValue<Boolean> arePaymentsGeolocated() {
            // The geolocation flag is read from the inner locked value.
            return innerSecurity.getLockedValue();
        }
    }
}
