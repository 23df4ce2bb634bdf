/*
 * Prepares the "getLoansToChange" request in two modes that share one parameter map. In insert
 * mode, fillInsertParams sets IN-SHLVIBUD to "I" and takes the partial amount from the caller. In
 * update mode, fillUpdateParams sets it to "U", takes the amount from the data and sets
 * I-AGREE-TSV to "1". Both modes go through getParams, which seeds all nine keys with empty
 * strings while the map is empty, so keys a mode leaves alone are still present as empty values.
 * The parsed ChangeLoanData or the error goes to the callback.
 */
package app.loans;

import api.request.BaseRequest;
import app.http.client.params.RequestParams;
import app.network.result.NetworkResult;


import com.evnenix.data.loans.ChangeLoanData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChangeLoan extends BaseRequest<ChangeLoanData> {
    public ChangeLoanCallback callback;

    public interface ChangeLoanCallback {
        void onSuccess(ChangeLoanData data);
        void onError(NetworkResult error);
    }

    public final RequestParams getParams() {
        RequestParams requestParams = super.getParams();
        // Seeding happens only while the map is empty; once any key exists, later calls return the
        // map unchanged, so filled values are never reset to empty.
        if (requestParams.values.size() == 0) {
            // empty default value
            requestParams.values.put("IN-SUG-PEULA", "");
            requestParams.values.put("IN-TKF-SHN-SW", "");
            requestParams.values.put("IN-HLV-NO", "");
            requestParams.values.put("IN-SCH", "");
            requestParams.values.put("IN-TR-HLV", "");
            requestParams.values.put("TIME-STAMP", "");
            requestParams.values.put("IN-SCHUM-PRN-CHLKI", "");
            // IN-SUG-PEULA is never set by either fill method and stays empty. In insert mode
            // I-AGREE-TSV also keeps this empty default.
            requestParams.values.put("I-AGREE-TSV", "");
            requestParams.values.put("IN-SHLVIBUD", "");
        }

        return requestParams;
    }

    public final void fillInsertParams(ChangeLoanData data, String optional) {
        RequestParams requestParams = getParams();
        requestParams.values.put("IN-HLV-NO", data.getLoan().getHlvNo());
        requestParams.values.put("IN-SCH", data.getLoan().getSch());
        // Converts a two-digit-year date to eight digits; for example "05.03.24" becomes
        // "05032024". SimpleDateFormat places a two-digit year within 80 years before and 20 years
        // after the current time.
        SimpleDateFormat originalDateFormat = new SimpleDateFormat("dd.MM.yy");
        SimpleDateFormat destinationDateFormat = new SimpleDateFormat("ddMMyyyy");
        Date date;
        try {
            // A null getTrHlv makes parse throw NullPointerException, which this catch does not
            // handle.
            date = originalDateFormat.parse(data.getLoan().getTrHlv());
            requestParams.values.put("IN-TR-HLV", destinationDateFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        requestParams.values.put("TIME-STAMP", data.getTimeStamp());
        requestParams.values.put("IN-SCHUM-PRN-CHLKI", optional);
        requestParams.values.put("IN-SHLVIBUD", "I");
    }

    public final void fillUpdateParams(ChangeLoanData data) {
        RequestParams requestParams = getParams();
        requestParams.values.put("IN-HLV-NO", data.getLoan().getHlvNo());
        requestParams.values.put("IN-SCH", data.getLoan().getSch());
        SimpleDateFormat originalDateFormat = new SimpleDateFormat("dd.MM.yy");
        SimpleDateFormat destinationDateFormat = new SimpleDateFormat("ddMMyyyy");
        Date date;
        try {
            date = originalDateFormat.parse(data.getLoan().getTrHlv());
            requestParams.values.put("IN-TR-HLV", destinationDateFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        requestParams.values.put("TIME-STAMP", data.getTimeStamp());
        // Unlike insert mode, the partial amount comes from the data rather than from a caller
        // argument.
        requestParams.values.put("IN-SCHUM-PRN-CHLKI", data.getPartialPayAmount());
        requestParams.values.put("I-AGREE-TSV", "1");
        requestParams.values.put("IN-SHLVIBUD", "U");
    }

    public ChangeLoan(ChangeLoanCallback callback) {
        super(ChangeLoanData.class, "getLoansToChange");
        this.callback = callback;
    }

    @Override
    public void deliverResult(NetworkResult error) {
        if (callback != null) {
            callback.onError(error);
        }
    }

    @Override
    public void deliverData() {
        if (callback != null) {
            callback.onSuccess((ChangeLoanData) getResponseData());
        }
    }
}
