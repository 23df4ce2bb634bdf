package api.request;

import android.os.Parcel;
import android.os.Parcelable;

import app.network.result.NetworkResult;
import com.evnenix.data.PaperActionInfoData;

/**
 * Request for the "paperAction" method: carries out the buy or sell order of an Israeli security
 * or fund that the details screen showed, by the action reference the server gave it there. The
 * server's reply goes to the listener given here.
 */
public class PaperActionRequest extends BaseRequest<PaperActionInfoData> {

    public static class PaperActionParams implements Parcelable {
        public String actionReference = "";

        public PaperActionParams() {
        }

        public PaperActionParams(Parcel in) {
            actionReference = in.readString();
        }

        public static final Parcelable.Creator<PaperActionParams> CREATOR = new Parcelable.Creator<PaperActionParams>() {
            @Override
            public PaperActionParams createFromParcel(Parcel in) {
                return new PaperActionParams(in);
            }

            @Override
            public PaperActionParams[] newArray(int size) {
                return new PaperActionParams[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(actionReference);
        }
    }

    public interface PaperActionListener {
        void onSuccess(PaperActionInfoData result);

        void onFailure(NetworkResult error);
    }

    public PaperActionListener listener;

    public PaperActionRequest(PaperActionListener listener) {
        super(PaperActionInfoData.class, "paperAction");
        this.listener = listener;
    }

    /**
     * Puts the order's action reference in the request; perform asks the server to carry the
     * order out rather than only check it.
     */
    public PaperActionRequest execute(PaperActionParams params, boolean perform) {
        getParams().values.put("actionReference", params.actionReference);
        getParams().values.put("perform", perform ? "1" : "0");
        return this;
    }

    @Override
    public void deliverData() {
        PaperActionInfoData data = getData();
        if (listener != null)
            listener.onSuccess(data);
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (listener != null)
            listener.onFailure(result);
    }
}
