/*
 * Builds deposit-to-deposit gateway requests and exposes each reply as LiveData. The three request
 * methods form a chain. openDeposit fills newDepositResult. updateDeposit reads the DepositParams
 * held there, builds its request from it and fills updateResult. reloadDeposit then reads
 * updateResult and fills refreshResult. Each call swaps its field for a fresh LiveData, returns
 * it, and a ResultCallback tied to that instance posts the reply into it. A later step sees only a
 * reply that has already been posted, so calling it too early throws NullPointerException.
 */
package app.deposits.depositing;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.account.DepositParams;
import app.network.NetworkViewModel;
import api.request.JsonGatewayRequest;
import api.request.ResponseCallback;
import app.deposits.DepositToDepositRequest;

import androidx.lifecycle.MutableLiveData;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.evnenix.data.FibiJsonToMfData.FibSugbakaConstants;
import com.evnenix.network.requests.new_deposits.FibiNewDepositsDepositToDepositParams;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DepositToDepositViewModel extends NetworkViewModel
{
    /**
     * Request codes chosen by the toDeposit argument or the isDepositToDeposit flag:
     * depositSugbaka when true, savingSugbaka otherwise; both are fixed in the constructor.
     */
    public final String savingSugbaka;
    public final String depositSugbaka;
    /**
     * Replaced on every openDeposit call and read by updateDeposit, so observers of an older
     * instance never see later replies.
     */
    public MutableLiveData<DepositParams> newDepositResult;
    /**
     * Replaced on every updateDeposit call and read by reloadDeposit.
     */
    public MutableLiveData<DepositParams> updateResult;
    /**
     * Replaced on every reloadDeposit call; nothing in this class reads it back.
     */
    public MutableLiveData<DepositParams> refreshResult;

    public final MutableLiveData<DepositParams> getNewDepositResult()
    {
        return newDepositResult;
    }

    public final MutableLiveData<DepositParams> getUpdateResult()
    {
        return updateResult;
    }

    public final MutableLiveData<DepositParams> getRefreshResult()
    {
        return refreshResult;
    }

    /**
     * Removes every comma so formatted amounts go out as plain digits, e.g. "1,250,000" becomes
     * "1250000". Null passes through as null.
     */
    public final String stripCommas(String str)
    {
        if (str != null)
        {
            return str.replace(",", "");
        }
        else
        {
            return null;
        }
    }

    /**
     * Starts a new deposit for misparMutzar and sugpik, with toDeposit choosing the request code.
     * A null string throws with the parameter's name before anything is sent.
     */
    @NonNull
    public final MutableLiveData<DepositParams> openDeposit(@NonNull String misparMutzar, @NonNull String sugpik, boolean toDeposit)
    {
        if (misparMutzar == null)
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "misparMutzar");
            throw null;
        }
        else if (sugpik == null)
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "sugpik");
            throw null;
        }
        else
        {
            // A fresh LiveData per call means this call's callback writes only into this result,
            // even if an older request answers later.
            newDepositResult = new MutableLiveData<>();
            FibiNewDepositsDepositToDepositParams params = new FibiNewDepositsDepositToDepositParams(
                                                toDeposit ? depositSugbaka : savingSugbaka);
            params.setMisparMutzarAndSugpik(misparMutzar, sugpik);
            JsonGatewayRequest<FibiNewDepositsDepositToDepositParams, DepositParams.DepositMessageData, DepositParams> request =
                    new DepositToDepositRequest(new ResultCallback(newDepositResult));
            request.setParams(params);
            // The returned LiveData holds no value until the response is posted.
            execute(request);
            return newDepositResult;
        }
    }

    /**
     * Resends the deposit described by the latest updateDeposit reply, copying its stored fields
     * into a checked request. It throws NullPointerException unless updateResult already holds a
     * reply whose isDepositToDeposit is set.
     */
    @NonNull
    public final MutableLiveData<DepositParams> reloadDeposit()
    {
        refreshResult = new MutableLiveData<>();
        LiveData updateData = updateResult;
        DepositParams deposit = null;
        if (updateData != null)
        {
            deposit = (DepositParams)updateData.getValue();
        }

        Boolean toDeposit = deposit != null ? deposit.isDepositToDeposit : null;
        if (toDeposit == null)
        {
            Intrinsics.throwNpe();
            throw null;
        }
        String sugbaka = toDeposit.booleanValue() ? depositSugbaka : savingSugbaka;
        FibiNewDepositsDepositToDepositParams params = new FibiNewDepositsDepositToDepositParams(sugbaka);
        // An empty amount falls back to the second amount field
        String amountValue = ((DepositParams.DepositMessageData)deposit.message).amount;
        String rawAmount = amountValue == null || amountValue.length() == 0
                ? ((DepositParams.DepositMessageData)deposit.message).amountFallback
                : amountValue;
        String depositId = ((DepositParams.DepositMessageData)deposit.message).depositId;
        String misparMutzar = deposit.getMisparMutzar();
        BaseMessageEntity message = deposit.message;
        String trHafkada = ((DepositParams.DepositMessageData)message).trHafkada;
        String kinuy = ((DepositParams.DepositMessageData)message).kinuy;
        // Only amount, schText and depositAmount have their commas stripped; the other fields are
        // copied as stored.
        String amount = stripCommas(rawAmount);
        String schText = stripCommas(((DepositParams.DepositMessageData)deposit.message).schText);
        CharSequence amountText = deposit.getAmountText();
        // depositAmount is empty when amountText is null, empty or exactly "0": "0" yields "",
        // while "2,000" yields "2000".
        String depositAmount = amountText != null && amountText.length() != 0
                && !Intrinsics.areEqual(deposit.getAmountText(), "0")
                ? stripCommas(deposit.getAmountText())
                : "";
        String extraText = ((DepositParams.DepositMessageData)deposit.message).extraText;
        String numDays = String.valueOf(deposit.getNumDays());
        BaseMessageEntity currentMessage = deposit.message;
        String dayInMM = ((DepositParams.DepositMessageData)currentMessage).dayInMM;
        // A null pkHidushRb is sent as an empty string.
        String pkHidushRb = ((DepositParams.DepositMessageData)currentMessage).pkHidushRb == null
                ? ""
                : ((DepositParams.DepositMessageData)currentMessage).pkHidushRb;
        CharSequence secondAmount = deposit.getSecondAmountText();
        // Uses the same null, empty or "0" rule as depositAmount, but keeps any commas.
        String secondAmountText = secondAmount != null && secondAmount.length() != 0
                && !Intrinsics.areEqual(deposit.getSecondAmountText(), "0")
                ? deposit.getSecondAmountText()
                : "";
        String sugPik = ((DepositParams.DepositMessageData)deposit.message).sugpik;
        params.setDepositToDepositWithCheck(depositId, misparMutzar, trHafkada, kinuy, amount, schText, depositAmount, extraText, numDays, dayInMM, pkHidushRb, secondAmountText, sugPik);
        JsonGatewayRequest<FibiNewDepositsDepositToDepositParams, DepositParams.DepositMessageData, DepositParams> request =
                new DepositToDepositRequest(new ResultCallback(refreshResult));
        request.setParams(params);
        execute(request);
        return refreshResult;
    }

    @NonNull
    public final MutableLiveData<DepositParams> updateDeposit(@NonNull String inSugMatara, @NonNull String inKinuy, @NonNull String schTextHadPaami, @NonNull String schText, @NonNull String inTrHafkada, @NonNull String inDayInMM, @NonNull String inPkHidushRb, String inAmountText, String inExtraText)
    {
        if (inSugMatara == null
        )
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "inSugMatara");
            throw null;
        }
        else if (inKinuy == null
        )
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "inKinuy");
            throw null;
        }
        else if (schTextHadPaami == null
        )
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "schTextHadPaami");
            throw null;
        }
        else if (schText == null
        )
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "schText");
            throw null;
        }
        else if (inTrHafkada == null
        )
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "inTrHafkada");
            throw null;
        }
        else if (inDayInMM == null
        )
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "inDayInMM");
            throw null;
        }
        else if (inPkHidushRb == null
        )
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "inPkHidushRb");
            throw null;
        }
        else
        {
            // updateResult is replaced before the open result is read, so a failed lookup below
            // still leaves a fresh, empty updateResult.
            updateResult = new MutableLiveData<>();
            LiveData newData = newDepositResult;
            DepositParams deposit = newData != null ? (DepositParams)newData.getValue() : null;
            Boolean toDeposit = deposit != null ? deposit.isDepositToDeposit : null;
            if (toDeposit == null)
            {
                Intrinsics.throwNpe();
                throw null;
            }

            String sugbaka = toDeposit.booleanValue() ? depositSugbaka : savingSugbaka;
            FibiNewDepositsDepositToDepositParams params = new FibiNewDepositsDepositToDepositParams(sugbaka);
            String depositId = ((DepositParams.DepositMessageData)deposit.message).depositId;
            BaseMessageEntity message = deposit.message;
            String misparMutzarText = ((DepositParams.DepositMessageData)message).misparMutzarText;
            // Both the stored kinuy and the new inKinuy go into the request.
            String oldKinuy = ((DepositParams.DepositMessageData)message).kinuy;
            // A value of "0" is sent as empty
            String hadPaamiText = Intrinsics.areEqual(schTextHadPaami, "0") ? "" : schTextHadPaami;
            // inDayInMM follows the same "0" rule; any other value is sent as given.
            String dayInMM = Intrinsics.areEqual(inDayInMM, "0") ? "" : inDayInMM;
            String sugPik = ((DepositParams.DepositMessageData)deposit.message).sugpik;
            params.setDepositToDepositFull(depositId, misparMutzarText, inSugMatara, oldKinuy, inKinuy, hadPaamiText, schText, inAmountText, inTrHafkada, dayInMM, inPkHidushRb, sugPik, inExtraText);
            JsonGatewayRequest<FibiNewDepositsDepositToDepositParams, DepositParams.DepositMessageData, DepositParams> request =
                    new DepositToDepositRequest(new ResultCallback(updateResult));
            request.setParams(params);
            execute(request);
            return updateResult;
        }
    }

    /**
     * Bridges one gateway reply into the LiveData given at construction. postValue hands the value
     * over for delivery on the main thread, and a null resultData drops the reply.
     */
    private static final class ResultCallback implements ResponseCallback
    {
        public final MutableLiveData<DepositParams> resultData;

        @Override
        public void onResponse(BaseResponseData responseData)
        {
            // The cast requires every reply to these requests to be a DepositParams.
            DepositParams data = (DepositParams)responseData;
            MutableLiveData<DepositParams> result = resultData;
            if (result != null)
            {
                result.postValue(data);
            }

        }

        public ResultCallback(MutableLiveData<DepositParams> resultData)
        {
            this.resultData = resultData;
        }
    }

    public DepositToDepositViewModel(@NonNull Application application)
    {
        super(application);
        if (application == null)
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "application");
            throw null;
        }
        else
        {
            // Both request codes are read once from FibSugbakaConstants and kept as strings; a
            // null toString result throws here.
            String saving = (FibSugbakaConstants.NEW_DEPOSITS_DEPOSIT_TO_SAVING_SUGBAKA).toString();
            Intrinsics.checkExpressionValueIsNotNull(saving, "FibSugbakaConstants.NEW_\u2026SAVING_SUGBAKA.toString()");
            this.savingSugbaka = saving;
            String deposit = (FibSugbakaConstants.NEW_DEPOSITS_DEPOSIT_TO_DEPOSIT_SUGBAKA).toString();
            Intrinsics.checkExpressionValueIsNotNull(deposit, "FibSugbakaConstants.NEW_\u2026EPOSIT_SUGBAKA.toString()");
            this.depositSugbaka = deposit;
        }
    }
}
