/*
 * Wraps a server response for the UI with an error code, a user message and an auto-disconnect
 * flag derived from it. A success with no messages leaves code and message null; a success with
 * messages takes the primary message as code; a failure takes the server code and description, or
 * a fixed disconnect text for the invalid-token code. Only code, message and flag go into a
 * Parcel, so a result rebuilt from one has no response and reports false from isSuccess and
 * isRecoverable.
 */
package app.network.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.network.NetworkManager;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.BaseResponseData;

/**
 * The Class NetworkResult.
 */
public class NetworkResult implements Parcelable {

    /**
     * The Constant CREATOR.
     */
    public static final Creator<NetworkResult> CREATOR = new ResultCreator();
    /**
     * The response data.
     */
    public BaseResponseData response;
    /**
     * The error code.
     */
    public String errorCode;
    public String message;
    /**
     * Set true only for the INVALID_TOKEN code "1000".
     */
    public boolean isAutoDisconnect = false;

    /**
     * Instantiates a new network result.
     *
     * @param response the response data
     */
    public NetworkResult(BaseResponseData response) {
        this.response = response;
        if (response != null) {
            String message = null;
            if (response.isSuccess()) {
                if (response.getMessagesList().isEmpty()) {
                    // Returning here skips setMessage, so message stays null instead of the
                    // general error text.
                    return;
                }
                errorCode = response.getPrimaryMessage();
                message = response.getMessageDetail();
            } else {
                errorCode = response.getErrorCode();
                // For example code "1000" sets the flag and the disconnect string, and
                // getErrorDesc is not used.
                if (response.getErrorCode() != null && response.getErrorCode().equals(NetworkManager.ErrorCode.INVALID_TOKEN.getErrorValue())) {
                    this.isAutoDisconnect = true;
                    message = FibiApplication.instance.getString(R.string.auto_network_disconnect);
                } else {
                    message = response.getErrorDesc();
                }
            }
            setMessage(message);
        }
    }


    /**
     * Leaves response null, so isSuccess and isRecoverable return false.
     */
    public NetworkResult(String message) {
        setMessage(message);
    }

    public void setMessage(String message) {
        // Null or empty text falls back to the general error string; FibiApplication.instance must
        // already be set.
        this.message = (message == null || message.isEmpty()) ? FibiApplication.instance.getString(R.string.error_general_message) : message;
    }

    /**
     * Instantiates a new network result.
     *
     * @param in the in
     */
    public NetworkResult(Parcel in) {
        // Must read in the order writeToParcel writes: code, message, then the flag byte.
        errorCode = in.readString();
        message = in.readString();
        isAutoDisconnect = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isRecoverable() {
        return response != null && response.hasNoDataWithoutErrors();
    }

    /**
     * Checks if is success.
     *
     * @return true, if is success
     */
    public boolean isSuccess() {
        return response != null && response.isSuccess();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(errorCode);
        dest.writeString(message);
        dest.writeByte((byte) (isAutoDisconnect ? 1 : 0));
    }
}
