package app.auth;

import android.content.Context;

import app.consent.ConsentPrompt;
import app.route.Route;

import fr.welvivik.sdk.authentication.prompt.CustomerAuthenticationPrompt;
import fr.welvivik.sdk.authentication.prompt.CustomerConsentPrompt;
import fr.welvivik.sdk.exception.WalletValidationErrorCode;
import fr.welvivik.sdk.exception.WalletValidationException;

import lib.text.cipher.CharCipher;

public final class ConsentPromptFactory extends AbstractAuthenticationMethod {

    // Control-flow counters; their parity picks the branch taken.
    public static int flowCounter;
    public static int flowStep = 1;

    public static char[] alphabet = {};
    public static char gridWidth = '\u0004';

    public ConsentPromptFactory() {
        super(CipherMode.CONSENT);
    }

    @Override
    public final Route createAuthenticationRequest(Context context, CustomerAuthenticationPrompt prompt) {
        flowCounter = (flowStep + 119) % 128;
        if (!(prompt instanceof CustomerConsentPrompt)) {
            WalletValidationErrorCode code = WalletValidationErrorCode.InvalidFormat;
            char[] encoded = "".toCharArray();
            char[] grid = alphabet;
            char width = gridWidth;
            char[] decoded = new char[28];
            flowStep = (flowCounter + 15) % 128;
            for (int index = 0; index < 28; index += 2) {
                int pairStep = flowStep + 63;
                flowCounter = pairStep % 128;
                int first = encoded[index];
                int second;
                if (pairStep % 2 == 0) {
                    second = encoded[index + 1];
                } else {
                    second = encoded[index];
                }
                if (first == second) {
                    decoded[index] = (char) (first - 93);
                    decoded[index + 1] = (char) (second - 93);
                    flowStep = (flowCounter + 73) % 128;
                    continue;
                }
                int firstRow = first / width;
                int firstColumn = first % width;
                int secondRow = second / width;
                int secondColumn = second % width;
                if (firstColumn == secondColumn) {
                    flowStep = (flowCounter + 79) % 128;
                    int shiftedFirstRow = CharCipher.shiftIndex(firstRow, width);
                    int shiftedSecondRow = CharCipher.shiftIndex(secondRow, width);
                    decoded[index] = grid[shiftedFirstRow * width + firstColumn];
                    decoded[index + 1] = grid[shiftedSecondRow * width + secondColumn];
                    continue;
                }
                if (firstRow == secondRow) {
                    int shiftedFirstColumn = CharCipher.shiftIndex(firstColumn, width);
                    int shiftedSecondColumn = CharCipher.shiftIndex(secondColumn, width);
                    decoded[index] = grid[firstRow * width + shiftedFirstColumn];
                    decoded[index + 1] = grid[secondRow * width + shiftedSecondColumn];
                    continue;
                }
                decoded[index] = grid[firstRow * width + secondColumn];
                decoded[index + 1] = grid[secondRow * width + firstColumn];
            }
            throw rethrowUnchecked(new WalletValidationException(code, new String(decoded).intern()));
        }
        CustomerConsentPrompt customerConsentPrompt = (CustomerConsentPrompt) prompt;
        ConsentPrompt consentPrompt = new ConsentPrompt(context, customerConsentPrompt.getTitle(), customerConsentPrompt.getSubtitle());
        int exitStep = flowCounter + 29;
        flowStep = exitStep % 128;
        if (exitStep % 2 != 0) {
            return consentPrompt;
        }
        throw null;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
