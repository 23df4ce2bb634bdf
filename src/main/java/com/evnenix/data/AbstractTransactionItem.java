/*
 * Base for transaction rows whose subclasses supply the raw branch, account, cheque and code
 * strings through the abstract getters, and the two concrete methods build their results only from
 * those getters. getFullAccountKey joins the non-empty account parts into one dotted key.
 * getTransactionType maps the cheque fields and the codes to a TransactionItem.TransactionType,
 * testing them in a fixed priority order.
 */
package com.evnenix.data;

import app.intent.ViewUtils;

public abstract class AbstractTransactionItem {

    public abstract String getChequeNumber();
    public abstract String getChequeAccount();
    public abstract String getAccount();
    public abstract String getBranch();
    public abstract String getOperationCode();
    public abstract String getSubAccount();
    public abstract String getTransactionCode();

    /**
     * Null or empty parts are skipped, and a '.' is added only when the key already holds
     * something, so a missing part leaves no leading or doubled dot. For example, branch "12",
     * account null and sub-account "7" give "12", a dot, then "7".
     */
    public String getFullAccountKey() {
        String branch = getBranch();
        String accountNumber = getAccount();
        String subAccountNumber = getSubAccount();

        String key = "";
        if (branch != null && !branch.isEmpty()) {
            key = ViewUtils.concatStrings(key, branch);
        }
        if (accountNumber != null && !accountNumber.isEmpty()) {
            if (!key.isEmpty()) {
                key = ViewUtils.concatChar(key, '.');
            }
            key = ViewUtils.concatStrings(key, accountNumber);
        }
        if (subAccountNumber != null && !subAccountNumber.isEmpty()) {
            if (!key.isEmpty()) {
                key = ViewUtils.concatChar(key, '.');
            }
            key = ViewUtils.concatStrings(key, subAccountNumber);
        }
        return key;
    }

    /**
     * The checks run top to bottom and the first match wins: cheque fields come before operation
     * codes, and operation codes before transaction codes. A cheque number or account with a null
     * transaction code skips the cheque branch and falls through to the later checks. An item with
     * operation code "220" and transaction code "416" is CHARGE_BY_PERMISSION, not
     * SECURITIES_CREDIT, and any cheque item without a deposit code counts as a withdrawal.
     */
    public TransactionItem.TransactionType getTransactionType() {
        if (((getChequeNumber() != null && !getChequeNumber().isEmpty()) || (getChequeAccount() != null && !getChequeAccount().isEmpty())) && getTransactionCode() != null) {
            // transaction codes 010, 110 and 312 mark a cheque deposit
            if (!getTransactionCode().equals("010") && !getTransactionCode().equals("110") && !getTransactionCode().equals("312")) {
                return TransactionItem.TransactionType.CHEQUE_WITHDRAWAL;
            }
            return TransactionItem.TransactionType.CHEQUE_DEPOSIT;

        } else if (getOperationCode() != null && getOperationCode().equals("220")) {
            return TransactionItem.TransactionType.CHARGE_BY_PERMISSION;

        } else if (getOperationCode() != null && getOperationCode().equals("211")) {
            return TransactionItem.TransactionType.CREDIT_CARD;

        } else if (getOperationCode() != null && getOperationCode().equals("523")) {
            return TransactionItem.TransactionType.TRANSFER_FROM_ACCOUNT;

        } else if (getOperationCode() != null && getOperationCode().equals("526")) {
            return TransactionItem.TransactionType.TRANSFER_TO_ACCOUNT;

        } else if ((getTransactionCode() != null && getTransactionCode().equals("416"))) {
            return TransactionItem.TransactionType.SECURITIES_CREDIT;

        } else if ((getTransactionCode() != null && getTransactionCode().equals("418"))) {
            return TransactionItem.TransactionType.SECURITIES_CREDIT_FOREIGN;

        } else if ((getTransactionCode() != null && getTransactionCode().equals("466"))) {
            return TransactionItem.TransactionType.SECURITIES_DEBIT;

        } else if ((getTransactionCode() != null && getTransactionCode().equals("468"))) {
            return TransactionItem.TransactionType.SECURITIES_DEBIT_FOREIGN;
        }
        return TransactionItem.TransactionType.UNKNOWN;
    }
}
