/*
 * Sends "getSmsAgreement" with params copied from an SMSAgreementRequestParams in the constructor.
 * It then forwards the SMSAgreementResponseData to onSuccess, or the NetworkResult to onError,
 * when a listener is set.
 */
package api.request;

import app.network.result.NetworkResult;
import app.http.client.params.RequestParams;

import com.evnenix.data.sms_agreement_request.SMSAgreementRequestParams;
import com.evnenix.data.sms_agreement_request.SMSAgreementResponseData;

public class SmsAgreementRequest extends BaseRequest<SMSAgreementResponseData> {

	public SmsAgreementRequest.SmsAgreementListener listener;

	/**
	 * Five values are copied at construction: getShlavibud() goes to I-SHLAV-IBUD, and the
	 * agreement id, version, tr-agree and timestamp go to matching I- keys. A null amounts throws
	 * NullPointerException before any key is put.
	 */
	public SmsAgreementRequest(SMSAgreementRequestParams amounts,
			SmsAgreementListener listener) {
		super(SMSAgreementResponseData.class, "getSmsAgreement");
		this.listener = listener;

		RequestParams params = getParams();

		params.values.put("I-SHLAV-IBUD", amounts.getShlavibud());
		params.values.put("I-AGREEMENTID", amounts.getAgreementId());
		params.values.put("I-VERSION", amounts.getVersion());
		params.values.put("I-TR-AGREE", amounts.getTrAgree());
		params.values.put("I-TIMESTAMP", amounts.getTimestamp());
	}

	@Override
	public void deliverResult(NetworkResult errorResult) {
		if (listener != null)
			listener.onError(errorResult);
	}

	@Override
	public void deliverData() {
		if (listener != null)
			listener.onSuccess(getData());
	}

	public interface SmsAgreementListener {

		void onError(NetworkResult errorResult);

		void onSuccess(SMSAgreementResponseData result);
	}
}
