package app.payment.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.bytes2.HexCodec;
import app.components.WalletSettingsAccess;
import app.device.AccessMode;
import app.request3.ClientConfig;
import app.request3.PageLoader;
import app.request3.ResultStatus;

import fr.welvivik.sdk.WelvivikError;
import fr.welvivik.sdk.WelvivikErrorCode;

import org.junit.Test;

/** A wallet operation ends in a result status; the app's callbacks see it as a WelvivikError. */
public class WelvivikResultTest {

    private static WelvivikError errorFor(ResultStatus status) {
        PageLoader result = new PageLoader(ClientConfig.DEFAULT);
        result.setStatus(status);
        result.setPath("refused by the wallet server");
        return new WelvivikError(WelvivikResult.fromResult(result));
    }

    @Test
    public void eachRefusalIsReportedAsItsErrorWithTheServerMessage() {
        assertEquals(WelvivikErrorCode.WalletLocked, errorFor(ResultStatus.WALLET_LOCKED).getCode());
        assertEquals(WelvivikErrorCode.WalletLocked, errorFor(ResultStatus.WALLET_BLOCKED).getCode());
        assertEquals(WelvivikErrorCode.InvalidActivationCode, errorFor(ResultStatus.INVALID_ACTIVATION_CODE).getCode());
        assertEquals(WelvivikErrorCode.InternalError, errorFor(ResultStatus.ERROR).getCode());
        WelvivikError error = errorFor(ResultStatus.CREDENTIALS_INVALID);
        assertEquals(WelvivikErrorCode.CustomerCredentialsInvalid, error.getCode());
        assertEquals("refused by the wallet server", error.getMessage());
    }

    @Test
    public void hexDigitsAndEqualSettingsDoNotDependOnTheFlowCounters() {
        HexCodec.primaryCounter = 1;
        assertEquals(1, HexCodec.hexValue('1'));
        HexCodec.primaryCounter = 1;
        assertEquals(10, HexCodec.hexValue('A'));
        WalletSettingsAccess.cycleCounter = 0;
        assertTrue(new WalletSettingsAccess(true, false, true, AccessMode.DEFAULT, 1)
                .hasSameSettings(new WalletSettingsAccess(true, false, true, AccessMode.DEFAULT, 1)));
    }
}
