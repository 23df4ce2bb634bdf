package app.device;

import fr.welvivik.sdk.settings.TransactionStartCondition;

// The device state a checker demands before a transaction starts.
public enum AccessMode {
    DEFAULT,
    SCREEN,
    KEYGUARD;

    public static TransactionStartCondition toStartCondition(AccessMode mode) {
        if (mode == null) {
            return null;
        }
        switch (ReportKindMap.$SwitchMap$app$device$AccessMode[mode.ordinal()]) {
            case 2:
                return TransactionStartCondition.ScreenOn;
            case 3:
                return TransactionStartCondition.PhoneUnlocked;
            default:
                return TransactionStartCondition.No;
        }
    }
}
