/*
 * Holds a table indexed by WelvivikErrorCode ordinal that gives WalletDeleted case 1 and
 * WalletLocked case 2 for switch statements; every other code keeps 0.
 */
package app.creditcards.adapter;

import fr.welvivik.sdk.WelvivikErrorCode;

public final class WelvivikErrorCodeSwitchMap {
    public static final int[] $SwitchMap$fr$welvivik$sdk$WelvivikErrorCode = new int[WelvivikErrorCode.values().length];

    static {
        $SwitchMap$fr$welvivik$sdk$WelvivikErrorCode[WelvivikErrorCode.WalletDeleted.ordinal()] = 1;
        $SwitchMap$fr$welvivik$sdk$WelvivikErrorCode[WelvivikErrorCode.WalletLocked.ordinal()] = 2;
    }
}
