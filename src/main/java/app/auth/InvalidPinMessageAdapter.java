/*
 * Adapts a PinCustomerAuthenticationPrompt to the DraleBexSession.MessageFormatter interface, so a
 * session can ask the prompt for the text to show after a wrong PIN. format passes the
 * failed-attempt count straight to the prompt's invalid-PIN message provider and returns that
 * provider's message.
 */
package app.auth;

import app.dralebex.DraleBexSession;

import fr.welvivik.sdk.authentication.prompt.PinCustomerAuthenticationPrompt;

public final class InvalidPinMessageAdapter implements DraleBexSession.MessageFormatter 
{
    public static int opCount;
    public static int opState = 1;

	public PinCustomerAuthenticationPrompt prompt;

    /**
     * The prompt's invalid-PIN message provider is called without a null check, and
     * PinAttemptState builds this adapter only when that provider is present.
     */
    public InvalidPinMessageAdapter(PinCustomerAuthenticationPrompt prompt)
    {
        this.prompt = prompt;
    }

    @Override
    public final String format(int failedAttempts)
    {
        int next = opCount + 92 - 1;
        opState = next % 128;
        String _result9;
        if (next % 2 == 0)
        {
            _result9 = prompt.getInvalidPinMessageProvider().getMessage(failedAttempts);
            int fail = 2 / 0;
        }
        else
        {
            _result9 = prompt.getInvalidPinMessageProvider().getMessage(failedAttempts);
        }

        int current = opState;
        next = (current ^ 0x4b) + ((current & 0x4b) << 1);
        opCount = next % 128;
        return _result9;
    }
}
