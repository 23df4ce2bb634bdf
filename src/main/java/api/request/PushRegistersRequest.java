package api.request;

/**
 * Registers this device's push token for the messages of an account's services (the FIELD
 * "service-true" entries): the in-moment registration call with the push token in TOKEN. The code
 * names no server method for it; its parent's (dataInMomentRegister) is a guess.
 */
public class PushRegistersRequest extends InMomentRegistersRequest {

    public String registerType;
    public String pushToken;

    public PushRegistersRequest(String registerType, String pushToken, Listener listener) {
        super(listener);
        this.registerType = registerType;
        this.pushToken = pushToken;
    }

    @Override
    public void loadData(AccountCredentials credentials) {
        super.loadData(credentials);
        getParams().values.put("TOKEN", pushToken == null ? "" : pushToken);
    }

    @Override
    public void updateData(AccountCredentials credentials, String fieldName) {
        super.updateData(credentials, fieldName);
        getParams().values.put("TOKEN", pushToken == null ? "" : pushToken);
    }
}
