/*
 * Pairs each transfer-date kind with a string code and maps codes back to kinds.
 */
package com.evnenix.data.transfer_money;

public enum  TransferDateType {
    None("-1"),
    NextDay("0"),
    Future("1"),
    Period("2");
    public String value;

    TransferDateType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static TransferDateType getTransferDateType(String s) {
        switch (s)
        {
            case "0":return NextDay;

            case "1":return Future;

            case "2":return Period;

            // Any other code, including "-1", falls back to None; a null code throws before the
            // switch is reached.
            default:return None;

        }
    }
}
