/*
 * Kinds of zen item. ZenItemCollection parcels one as a Serializable, and both pager adapters pass
 * it to ViewUtils.createFragment along with each item.
 */
package zen;

public enum ZenItemType {
    TYPE_CHEQUE_WITHDRAWAL,
    TYPE_CREDIT_CARD_TRANSACTION,
    TYPE_SECURITY_TRANSACTION,
    TYPE_TRANSFER,
    TYPE_PAPER,
    TYPE_ORDER,
    TYPE_CREDIT_CARD,
    TYPE_CREDIT_CARD_EXTERNAL,
    TYPE_LOAN,
    TYPE_SECURITY,
    TYPE_PORTFOLIO_ORDER,
    TYPE_DEPOSIT,
    TYPE_CHEQUES_DEPOSIT,
    TYPE_FUTURE_TRANSFER,
    TYPE_ACCEPT_BRANCH_LOAN;
}
