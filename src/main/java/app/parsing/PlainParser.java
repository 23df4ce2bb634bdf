package app.parsing;

import app.emv2.RetailPayApplication;
import app.emv2.PaymentApplication;
import app.json.SafeJson;

public final class PlainParser extends ModelParser {
    public static int plainTurn;

    @Override
    public final PaymentApplication createModel(String str) {
        RetailPayApplication plainApplication = new RetailPayApplication(str);
        int i = plainTurn + 17;
        int i1 = i % 128;
        int i2 = i % 2;
        return plainApplication;
    }

    @Override
    public final void fillModel(PaymentApplication transactionRequest, SafeJson sk) {
        int i = plainTurn + 79;
        int i1 = i % 128;
        int i2 = i % 2;
    }
}
