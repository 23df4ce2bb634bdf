/*
 * Maps each bank to its three-digit code string and finds the bank whose code equals the running
 * app's code.
 */
package app.navigation;

import com.evnenix.FibiApplication;

public enum Bank {

    FIBI("031"),
    UBANK("026"),
    PAGI("052"),
    OTSAR("014"),
    MASSAD("046");

    public String associatedValue;


    Bank(String associatedValue) {
        this.associatedValue = associatedValue;
    }

    public String getBankNumber(Bank bank) {
        return associatedValue;
    }

    public static Bank getBankByNumber(String bankNumber) {
        for (Bank bank: values()) {
            // getBankNumber returns this constant's own code whatever bank is passed. A code with
            // no match, such as "099", makes the loop end and return null.
            if (bank.getBankNumber(bank).contentEquals(bankNumber)) {
                return bank;
            }
        }
        return null;
    }

    public static Bank getCurrentBank(){
        return Bank.getBankByNumber(FibiApplication.instance.getAppCode());
    }
}
