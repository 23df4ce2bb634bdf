package app.hce.steps;

import fr.welvivik.sdk.transaction.hce.HceTransactionStepName;

public final class StepHolder {
    // Rolling counters updated on every accessor call.
    public static int resultCode;
    public HceTransactionStepName step;
    public int index;
    public static int tmp = 1;

    public StepHolder(HceTransactionStepName step, int index) {
        this.step = step;
        this.index = index;
    }

    public final HceTransactionStepName getStep() {
        int current = StepHolder.tmp;
        int stepValue = (current ^ 0x57) + ((current & 0x57) << 1);
        resultCode = stepValue % 128;
        int stepBit = stepValue % 2;
        HceTransactionStepName hceTransactionStepName = this.step;
        int nextStep = resultCode + 74 - 1;
        StepHolder.tmp = nextStep % 128;
        int nextBit = nextStep % 2;
        return hceTransactionStepName;
    }

    public final int getIndex() {
        int stepValue = resultCode + 57;
        tmp = stepValue % 128;
        int stepBit = stepValue % 2;
        int i = this.index;
        int nextStep = tmp + 83;
        resultCode = nextStep % 128;
        int nextBit = nextStep % 2;
        return i;
    }
}
