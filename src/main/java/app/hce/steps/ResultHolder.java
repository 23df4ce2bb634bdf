package app.hce.steps;

import app.jobs2.AccountInfo;
import location.task.JobMode;

public final class ResultHolder {
    public AccountInfo detail;
    public JobMode result;
    // Rolling counters updated on every accessor call.
    public static int resultCode;
    public static int tmp = 1;

    public ResultHolder(JobMode resultBuilder, AccountInfo currentCommand) {
        this.result = resultBuilder;
        this.detail = currentCommand;
    }

    public final JobMode getResult() {
        int current = tmp;
        int step = (current & 0x6d) + (current | 0x6d);
        resultCode = step % 128;
        JobMode emvresultbuilder;
        if (step % 2 == 0) {
            emvresultbuilder = this.result;
        } else {
            emvresultbuilder = this.result;
            int length = ((Object[]) null).length;
        }
        int nextStep = resultCode + 75;
        tmp = nextStep % 128;
        int nextBit = nextStep % 2;
        return emvresultbuilder;
    }

    public final AccountInfo getDetail() {
        int current = tmp;
        int step = ((current | 0x79) << 1) - (current ^ 0x79);
        resultCode = step % 128;
        AccountInfo aidselection;
        if (step % 2 == 0) {
            aidselection = this.detail;
        } else {
            aidselection = this.detail;
            int length = ((Object[]) null).length;
        }
        return aidselection;
    }
}
