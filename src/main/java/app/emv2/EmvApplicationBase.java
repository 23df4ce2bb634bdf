package app.emv2;

import app.auth.step.JsonAuthStep;
import app.error.WalletCore;
import app.hce.steps.ApplicationKind;
import app.net2.ClientConnection;
import app.net3.PayloadMessage;
import app.sync.SyncJob;
import app.sync.TimedItemList;
import fr.welvivik.sdk.card.emvapplication.EmvApplicationType;

public class EmvApplicationBase extends EmvCardApplication {
    // Parity counters driving the opaque branches below.
    public static int stateA = 0;
    public static int stateB = 1;

    public String label;
    public byte[] processingOptions2;
    public byte[] aid4;
    public boolean selected;
    public int priority2;
    public byte[] record;
    public int sfi;
    public int retryCount;
    public boolean enabled;
    public int maxRecords;
    public boolean searchable;
    public byte[] appTemplate;
    public int timeLimit;
    public int level;

    public final boolean isSelected() {
        int next = stateB + 1;
        stateA = next % 128;
        boolean result = selected;
        if (next % 2 != 0) {
            int boom = 42 / 0;
        }
        return result;
    }

    public final byte[] getAid4() {
        int next = stateA + 41;
        stateB = next % 128;
        byte[] result = aid4;
        if (next % 2 == 0) {
            Object none = null;
            int sz = ((Object[]) none).length;
        }
        int after = stateB + 79;
        stateA = after % 128;
        if (after % 2 != 0) {
            int boom = 11 / 0;
        }
        return result;
    }

    public final int getMaxRecords() {
        int next = stateA + 5;
        stateB = next % 128;
        int result = maxRecords;
        if (next % 2 == 0) {
            int boom = 99 / 0;
        }
        int after = stateA + 103;
        stateB = after % 128;
        if (after % 2 != 0) {
            return result;
        }
        throw new NullPointerException();
    }

    public final boolean isSearchable() {
        int next = stateB + 33;
        stateA = next % 128;
        boolean result = searchable;
        if (next % 2 != 0) {
            int boom = 5 / 0;
        }
        int after = stateA + 0x37;
        stateB = after % 128;
        if (after % 2 == 0) {
            Object none = null;
            int sz = ((Object[]) none).length;
        }
        return result;
    }

    public final int getPriority2() {
        int next = stateA + 0x43;
        stateB = next % 128;
        if (next % 2 != 0) {
            return priority2;
        }
        throw new NullPointerException();
    }

    public final int getTimeLimit() {
        int next = stateB + 115;
        stateA = next % 128;
        int result = timeLimit;
        if (next % 2 != 0) {
            int boom = 34 / 0;
        }
        return result;
    }

    public final int getLevel() {
        int next = stateB + 71;
        stateA = next % 128;
        int result = level;
        int after = stateB + 0x25;
        stateA = after % 128;
        if (after % 2 == 0) {
            return result;
        }
        Object none = null;
        int sz = ((Object[]) none).length;
        return result;
    }

    public final void markSelected() {
        int next = stateB + 39;
        stateA = next % 128;
        selected = true;
        int after = stateA + 1;
        stateB = after % 128;
        if (after % 2 != 0) {
            return;
        }
        throw new NullPointerException();
    }

    public final int getRetryCount() {
        int next = stateA + 53;
        stateB = next % 128;
        int result = retryCount;
        int after = stateA + 83;
        stateB = after % 128;
        return result;
    }

    public final String getLabel() {
        int next = stateB + 0x6b;
        stateA = next % 128;
        String result = label;
        int after = stateB + 35;
        stateA = after % 128;
        if (after % 2 != 0) {
            int boom = 94 / 0;
        }
        return result;
    }

    public final boolean isEnabled() {
        int next = stateA + 0x3f;
        stateB = next % 128;
        boolean result = enabled;
        int after = stateB + 0x57;
        stateA = after % 128;
        if (after % 2 == 0) {
            return result;
        }
        throw new NullPointerException();
    }

    public final byte[] getProcessingOptions2() {
        int next = stateA + 0x13;
        stateB = next % 128;
        byte[] result = processingOptions2;
        int after = stateA + 23;
        stateB = after % 128;
        return result;
    }

    public final byte[] getRecord() {
        int next = stateA + 1;
        stateB = next % 128;
        byte[] result = record;
        int after = stateA + 0x47;
        stateB = after % 128;
        if (after % 2 != 0) {
            return result;
        }
        int boom = 50 / 0;
        return result;
    }

    public final byte[] getAppTemplate() {
        int next = stateA + 0x61;
        stateB = next % 128;
        byte[] result = appTemplate;
        if (next % 2 == 0) {
            Object none = null;
            int sz = ((Object[]) none).length;
        }
        int after = stateA + 1;
        stateB = after % 128;
        return result;
    }

    public final int getSfi() {
        int next = stateA + 0x27;
        stateB = next % 128;
        if (next % 2 != 0) {
            return sfi;
        }
        throw new NullPointerException();
    }

    public EmvApplicationBase(String cardSetKey, String productName, int priority, String aid4) {
        super(cardSetKey, ApplicationKind.HCE_ISSUER_MASTERCARD, productName, priority, aid4);
        selected = false;
        enabled = true;
        searchable = true;
    }

    @Override
    public SyncJob createRequest(String endpoint) {
        int next = stateA + 101;
        stateB = next % 128;
        TimedItemList<? extends PayloadMessage> session = createCardSession(endpoint);
        int after = stateA + 9;
        stateB = after % 128;
        return session;
    }

    public final void setPriority(int value) {
        int next = stateB + 45;
        stateA = next % 128;
        this.priority2 = value;
        if (next % 2 != 0) {
            int boom = 6 / 0;
        }
        int after = stateA + 1;
        stateB = after % 128;
    }

    public final void setSfi(int value) {
        int next = stateB + 51;
        stateA = next % 128;
        this.sfi = value;
        int after = stateA + 23;
        stateB = after % 128;
    }

    @Override
    public EmvApplicationType getApplicationType() {
        int next = stateA + 0x5b;
        stateB = next % 128;
        EmvApplicationType out = EmvApplicationType.HceIssuerMastercard;
        if (next % 2 == 0) {
            Object none = null;
            int sz = ((Object[]) none).length;
        }
        int after = stateB + 0x51;
        stateA = after % 128;
        return out;
    }

    public TimedItemList<? extends PayloadMessage> createCardSession(String endpoint) {
        ClientConnection session = new ClientConnection(getAid(), endpoint, false);
        int next = stateA + 0x53;
        stateB = next % 128;
        return session;
    }

    public final void setAid(byte[] aid) {
        int next = stateB + 0x37;
        stateA = next % 128;
        this.aid4 = aid;
        int after = stateB + 0x4b;
        stateA = after % 128;
        if (after % 2 == 0) {
            return;
        }
        int boom = 45 / 0;
    }

    public final void setProcessingOptions2(byte[] value) {
        int next = stateA + 19;
        stateB = next % 128;
        this.processingOptions2 = value;
        int after = stateA + 0x69;
        stateB = after % 128;
    }

    public final void setLabel(String value) {
        int next = stateB + 0x3f;
        stateA = next % 128;
        this.label = value;
        if (next % 2 != 0) {
            Object none = null;
            int sz = ((Object[]) none).length;
        }
        int after = stateA + 59;
        stateB = after % 128;
    }

    public final void setRecord(byte[] value) {
        int next = stateB + 43;
        stateA = next % 128;
        this.record = value;
        int after = stateA + 75;
        stateB = after % 128;
    }

    public final void setAppTemplate(byte[] value) {
        int next = stateB + 5;
        stateA = next % 128;
        this.appTemplate = value;
        if (next % 2 != 0) {
            int boom = 23 / 0;
        }
    }

    @Override
    public final byte[] getApplicationData() {
        int next = stateB + 89;
        stateA = next % 128;
        JsonAuthStep step = WalletCore.getInstance().getConfigStore().getStepStore().find(this);
        if (next % 2 != 0) {
            Object none = null;
            int sz = ((Object[]) none).length;
        }
        if (step instanceof PayloadMessage) {
            byte[] data = ((PayloadMessage) step).getPayload();
            int after = stateA + 111;
            stateB = after % 128;
            return data;
        }
        int after = stateA + 3;
        stateB = after % 128;
        if (after % 2 == 0) {
            Object none = null;
            int sz = ((Object[]) none).length;
        }
        return null;
    }
}
