/*
 * Collects request parameters whose Gson @SerializedName annotations give the wire keys. Every
 * field but idMessageIndex starts as an empty string, so Gson writes it even when unset, while
 * under Gson's default settings a null field is left out. The HiddenFields constructor fills the
 * identity and routing values, then setAnswers copies the user's answers into the matching fields.
 * Calling setAnswers after the constructor lets a KOD_ASHRAI answer replace the kodAshrai taken
 * from the hidden data.
 */
package com.evnenix.data;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Iterator;

public class SelvaFenParameters
{
    /**
     * Keys for setAnswers; each of the fifteen constants has its own case there and its own target
     * field.
     */
    public enum eAnswerType
    {
        DAY, MONTH, YEAR, TELEPHONE, MISPAR_KARTIS, MIKUD, KOD_ASHRAI, BEZEQ, PIKDONOT, NIAR_ERECH, QUATEVIK, HALVAOT, HACHNASA,
        CHASHMAL, KITZBAT
    }

    public static final String I_MASLUL_DEFAULT_VALUE = "2";

    @SerializedName("idwMessageIndex")
    public String idMessageIndex;
    @SerializedName("ZIHMIST")
    public String userCode = "";
    @SerializedName("TZEHUT")
    public String userId = "";
    @SerializedName("SNIFA")
    public String branchNumber = "";
    @SerializedName("MCHA")
    public String accountNumber = "";
    @SerializedName("I-SHLVIBUD")
    public String shlvibud = "";
    @SerializedName("I-TIME-STAMP")
    public String timeStamp = "";
    @SerializedName("I-MASLUL")
    public String maslul = "";
    @SerializedName("I-KOD-ZIHUY-TEL")
    public String kodZihuyTel = "";
    @SerializedName("I-MASLUL-IND")
    public String maslulInd = "";
    @SerializedName("I-DAY")
    public String day = "";
    @SerializedName("I-MONTH")
    public String month = "";
    @SerializedName("I-YEAR")
    public String year = "";
    @SerializedName("I-TELEPHONE")
    public String telephone = "";
    @SerializedName("I-MISPAR-KARTIS")
    public String misparKartis = "";
    @SerializedName("I-MIKUD")
    public String mikud = "";
    @SerializedName("I-KOD-ASHRAI")
    public String kodAshrai = "";
    @SerializedName("I-BEZEQ")
    public String bezeq = "";
    @SerializedName("I-PIKDONOT")
    public String pikdonot = "";
    @SerializedName("I-NIAR-ERECH")
    public String niarErech = "";
    @SerializedName("I-QUATEVIK")
    public String quatevik = "";
    @SerializedName("I-HALVAOT")
    public String halvaot = "";
    @SerializedName("I-HACHNASA")
    public String hachnasa = "";
    @SerializedName("I-CHASHMAL")
    public String chashmal = "";
    @SerializedName("I-KITZBAT")
    public String kitzbat = "";

    @SerializedName("smsCode")
    public String smsCode = "";


    public SelvaFenParameters()
    {
    }


    /**
     * Copies nine values from the hidden fields; the answer fields other than kodAshrai, plus
     * maslulInd and smsCode, keep their empty defaults. A null returned by a HiddenFields getter
     * is stored as null and so drops out of the Gson output.
     */
    public SelvaFenParameters(SelvaFenData.HiddenFields hiddenData)
    {
        kodAshrai = hiddenData.getKodAshrai();
        kodZihuyTel = hiddenData.getKodZihuyTel();
        maslul = hiddenData.getMaslul();
        accountNumber = hiddenData.getMch();
        shlvibud = hiddenData.getShlvibud();
        branchNumber = hiddenData.getSnif();
        timeStamp = hiddenData.getTimeStamp();
        userCode = hiddenData.getZihmist();
        userId = hiddenData.getZihuy();
    }

    public String getAccountNumber()
    {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber)
    {
        this.accountNumber = accountNumber;
    }

    /**
     * Only keys present in the map change fields; absent ones keep their current values. Iteration
     * order does not matter, because no two keys target the same field.
     */
    public void setAnswers(HashMap<eAnswerType, String> answers)
    {
        Iterator<eAnswerType> i = answers.keySet().iterator();
        String str;
        eAnswerType key;

        while (i.hasNext())
        {
            key = i.next();
            // A null value is stored as is, replacing the empty default with null.
            str = answers.get(key);

            // A null key in the map would make this switch throw NullPointerException.
            switch (key)
            {
            case DAY:
                this.day = str;
                break;
            case MONTH:
                this.month = str;
                break;
            case YEAR:
                this.year = str;
                break;
            case TELEPHONE:
                this.telephone = str;
                break;
            case MISPAR_KARTIS:
                this.misparKartis = str;
                break;
            case MIKUD:
                this.mikud = str;
                break;
            case KOD_ASHRAI:
                this.kodAshrai = str;
                break;
            case BEZEQ:
                this.bezeq = str;
                break;
            case PIKDONOT:
                this.pikdonot = str;
                break;
            case NIAR_ERECH:
                this.niarErech = str;
                break;
            case QUATEVIK:
                this.quatevik = str;
                break;
            case HALVAOT:
                this.halvaot = str;
                break;
            case HACHNASA:
                this.hachnasa = str;
                break;
            case CHASHMAL:
                this.chashmal = str;
                break;
            case KITZBAT:
                this.kitzbat = str;
                break;
            }
        }
    }

    public String getBranchNumber()
    {
        return branchNumber;
    }

    public void setBranchNumber(String branchNumber)
    {
        this.branchNumber = branchNumber;
    }

    public String getTimeStamp()
    {
        return timeStamp;
    }

    public void setMaslulInd(String maslulInd)
    {
        this.maslulInd = maslulInd;
    }

    public String getUserCode()
    {
        return userCode;
    }

    public void setUserCode(String userCode)
    {
        this.userCode = userCode;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }


}
