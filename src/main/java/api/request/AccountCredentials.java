/*
 * Holds the five account fields that InMomentRegistersRequest copies into its request parameters;
 * all fields are public and mutable, and getters cover only three of them.
 */
package api.request;

public class AccountCredentials {
    public String branch;
    public String account;
    public String uuid;
    public String bankId;
    public String username;

    public AccountCredentials(String branch, String account, String uuid, String bankId, String username) {
        this.branch = branch;
        this.account = account;
        this.uuid = uuid;
        this.bankId = bankId;
        this.username = username;
    }

    public String getBankId() {
        return bankId;
    }

    public String getUsername() {
        return username;
    }

    public String getUuid() {
        return uuid;
    }
}
