/*
 * Holds a table indexed by Bank ordinal that gives MASSAD through PAGI the case numbers 1 to 5 for
 * switch statements; any other Bank keeps 0.
 */
package app.creditcards.adapter;

import app.navigation.Bank;

public final class ProviderSwitchMap {
    public static final int[] $SwitchMap$app$navigation$Bank = new int[Bank.values().length];

    static {
        $SwitchMap$app$navigation$Bank[Bank.MASSAD.ordinal()] = 1;
        $SwitchMap$app$navigation$Bank[Bank.OTSAR.ordinal()] = 2;
        $SwitchMap$app$navigation$Bank[Bank.FIBI.ordinal()] = 3;
        $SwitchMap$app$navigation$Bank[Bank.UBANK.ordinal()] = 4;
        $SwitchMap$app$navigation$Bank[Bank.PAGI.ordinal()] = 5;
    }
}
