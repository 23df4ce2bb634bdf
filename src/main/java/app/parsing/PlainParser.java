package app.parsing;

import app.emv2.PlainApplication;
import app.emv2.TransactionRequest;
import app.json.SafeJson;

public final class PlainParser extends ModelParser {
    public static int plainTurn;

    @Override
    public final TransactionRequest createModel(String str) {
        PlainApplication plainApplication = new PlainApplication(str);
        int i = plainTurn + 17;
        int i1 = i % 128;
        int i2 = i % 2;
        return plainApplication;
    }

    @Override
    public final void fillModel(TransactionRequest transactionRequest, SafeJson sk) {
        int i = plainTurn + 79;
        int i1 = i % 128;
        int i2 = i % 2;
    }
}
