/*
 * Fills a table that maps CipherMode ordinals to fixed case numbers: ECB 1, CBC 2, CTR 3, GCM 4,
 * CFB 5 and OFB 6. Code switching on a CipherMode can then look up a dense index. Each store is
 * guarded by NoSuchFieldError, so a constant absent from the runtime enum is skipped and its slot,
 * like any unlisted ordinal, stays 0. Successful stores also step the static counters.
 */
package app.rules;

import app.auth.CipherMode;

/**
 * Switch table for {@link CipherMode} ordinals.
 */
public final class ItemKindMap {
    public static final int[] $SwitchMap$app$auth$CipherMode;
    public static int stateCounter;
    public static int stateSeed;

    static {
        ItemKindMap.stateCounter = 1;
        // Sized by the runtime enum, so every ordinal has a slot even if the enum has more
        // constants than are listed here.
        $SwitchMap$app$auth$CipherMode = new int[CipherMode.values().length];
        ecbCase: {
            try {
                $SwitchMap$app$auth$CipherMode[CipherMode.ECB.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
                // Leaving the labeled block skips that case's counter update as well as the store.
                break ecbCase;
            }
            int seed = ItemKindMap.stateSeed;
            // ((s | 0x55) << 1) - (s ^ 0x55) is s + 0x55. With stateSeed still at its default 0,
            // it gives 85.
            int next = ((seed | 0x55) << 1) - (seed ^ 0x55);
            ItemKindMap.stateCounter = next % 128;
            int parity = next % 2;
        }
        cbcCase: {
            try {
                $SwitchMap$app$auth$CipherMode[CipherMode.CBC.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
                break cbcCase;
            }
            int next = ItemKindMap.stateSeed + 12 - 1;
            ItemKindMap.stateCounter = next % 128;
            if (next % 2 == 0) {}
        }
        ctrCase: {
            try {
                $SwitchMap$app$auth$CipherMode[CipherMode.CTR.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
                break ctrCase;
            }
            int next = ItemKindMap.stateSeed + 22 - 1;
            ItemKindMap.stateCounter = next % 128;
            int parity = next % 2;
        }
        gcmCase: {
            try {
                $SwitchMap$app$auth$CipherMode[CipherMode.GCM.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
                break gcmCase;
            }
            int counter = ItemKindMap.stateCounter;
            int next = ((counter | 0x67) << 1) - (counter ^ 0x67);
            ItemKindMap.stateSeed = next % 128;
            if (next % 2 != 0) {}
        }
        cfbCase: {
            try {
                $SwitchMap$app$auth$CipherMode[CipherMode.CFB.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
                break cfbCase;
            }
            int next = ItemKindMap.stateSeed + 49;
            ItemKindMap.stateCounter = next % 128;
            if (next % 2 == 0) {}
        }
        try {
            $SwitchMap$app$auth$CipherMode[CipherMode.OFB.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
