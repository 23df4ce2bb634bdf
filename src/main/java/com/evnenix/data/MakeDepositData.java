package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply to each step of opening a deposit or a savings plan (api.request.DepositRequest): the
 * product's limits and balances (step one), the offer with its rates and dates (step two, stage
 * hdShlvibud "U") and the opened deposit (step three). The screens read the same message under the
 * names getInfo, getDetails, getData and getMessage.
 */
public class MakeDepositData extends BaseResponseData<MakeDepositData.MessageEntity> implements Parcelable {

    public MakeDepositData() {
    }

    public MakeDepositData(Parcel in) {
        message = in.readParcelable(MessageEntity.class.getClassLoader());
    }

    public MessageEntity getInfo() {
        return message;
    }

    public MessageEntity getDetails() {
        return message;
    }

    public MessageEntity getData() {
        return message;
    }

    public MessageEntity getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(message, flags);
    }

    public static final Creator<MakeDepositData> CREATOR = new Creator<MakeDepositData>() {
        @Override
        public MakeDepositData createFromParcel(Parcel in) {
            return new MakeDepositData(in);
        }

        @Override
        public MakeDepositData[] newArray(int size) {
            return new MakeDepositData[size];
        }
    };

    /**
     * hdTSLogp is the time stamp each next step sends back; hdShlvibud the stage reached; trPrn the
     * repayment date and hfDays the period in days; tahana1-3 the exit points.
     */
    public static class MessageEntity extends BaseMessageEntity implements Parcelable {
        public String sugpik, inSugpik, shempik, schtext, schpeula, schmin, schmax, hdSchtext;
        public String hdShlvibud, hdTSLogp, hdChidush2, hfDays, mhiraphk, txtPeraonMukdam, hrDanach, ppSchpeula;
        public String ppTrErch, ppRibit, ylSchum, ylSchum3, ypSchum, tahana1, tahana2, tahana3, trTahana;
        public String kinuy, kinuyInd, hdKinuy, dayInMm, chodChis, paarribittitle, achuzpaarribit;
        public SellBuyForexData.IdValueEntity trErch, trPrn, trHafkada, ribit, sugShinui, rbPrime;
        public SellBuyForexData.IdValueEntity rbMtm, rbMtmTrueFor, ahmshoar, itraMeshihaLifnae, itraMeshihaLifnaeEdkun;
        public List<String> disclosure, hearaot;

        public MessageEntity() {
        }

        public MessageEntity(Parcel in) {
            super(in);
            sugpik = in.readString();
            inSugpik = in.readString();
            shempik = in.readString();
            schtext = in.readString();
            schpeula = in.readString();
            schmin = in.readString();
            schmax = in.readString();
            hdSchtext = in.readString();
            hdShlvibud = in.readString();
            hdTSLogp = in.readString();
            hdChidush2 = in.readString();
            hfDays = in.readString();
            mhiraphk = in.readString();
            txtPeraonMukdam = in.readString();
            hrDanach = in.readString();
            ppSchpeula = in.readString();
            ppTrErch = in.readString();
            ppRibit = in.readString();
            ylSchum = in.readString();
            ylSchum3 = in.readString();
            ypSchum = in.readString();
            tahana1 = in.readString();
            tahana2 = in.readString();
            tahana3 = in.readString();
            trTahana = in.readString();
            kinuy = in.readString();
            kinuyInd = in.readString();
            hdKinuy = in.readString();
            dayInMm = in.readString();
            chodChis = in.readString();
            paarribittitle = in.readString();
            achuzpaarribit = in.readString();
            trErch = in.readParcelable(SellBuyForexData.IdValueEntity.class.getClassLoader());
            trPrn = in.readParcelable(SellBuyForexData.IdValueEntity.class.getClassLoader());
            trHafkada = in.readParcelable(SellBuyForexData.IdValueEntity.class.getClassLoader());
            ribit = in.readParcelable(SellBuyForexData.IdValueEntity.class.getClassLoader());
            sugShinui = in.readParcelable(SellBuyForexData.IdValueEntity.class.getClassLoader());
            rbPrime = in.readParcelable(SellBuyForexData.IdValueEntity.class.getClassLoader());
            rbMtm = in.readParcelable(SellBuyForexData.IdValueEntity.class.getClassLoader());
            rbMtmTrueFor = in.readParcelable(SellBuyForexData.IdValueEntity.class.getClassLoader());
            ahmshoar = in.readParcelable(SellBuyForexData.IdValueEntity.class.getClassLoader());
            itraMeshihaLifnae = in.readParcelable(SellBuyForexData.IdValueEntity.class.getClassLoader());
            itraMeshihaLifnaeEdkun = in.readParcelable(SellBuyForexData.IdValueEntity.class.getClassLoader());
            disclosure = in.createStringArrayList();
            hearaot = in.createStringArrayList();
        }

        public String getRepaymentDate() {
            return trPrn == null ? "" : trPrn.getValue();
        }

        public SellBuyForexData.IdValueEntity getInterestRate() {
            return ribit;
        }

        public SellBuyForexData.IdValueEntity getSelectedChangeType() {
            return sugShinui;
        }

        /** The exit points given, joined. */
        public String getTahanaText() {
            List<String> points = new ArrayList<>();
            for (String point : new String[]{tahana1, tahana2, tahana3}) {
                if (!TextUtils.isEmpty(point)) {
                    points.add(point);
                }
            }
            return TextUtils.join(", ", points);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(sugpik);
            dest.writeString(inSugpik);
            dest.writeString(shempik);
            dest.writeString(schtext);
            dest.writeString(schpeula);
            dest.writeString(schmin);
            dest.writeString(schmax);
            dest.writeString(hdSchtext);
            dest.writeString(hdShlvibud);
            dest.writeString(hdTSLogp);
            dest.writeString(hdChidush2);
            dest.writeString(hfDays);
            dest.writeString(mhiraphk);
            dest.writeString(txtPeraonMukdam);
            dest.writeString(hrDanach);
            dest.writeString(ppSchpeula);
            dest.writeString(ppTrErch);
            dest.writeString(ppRibit);
            dest.writeString(ylSchum);
            dest.writeString(ylSchum3);
            dest.writeString(ypSchum);
            dest.writeString(tahana1);
            dest.writeString(tahana2);
            dest.writeString(tahana3);
            dest.writeString(trTahana);
            dest.writeString(kinuy);
            dest.writeString(kinuyInd);
            dest.writeString(hdKinuy);
            dest.writeString(dayInMm);
            dest.writeString(chodChis);
            dest.writeString(paarribittitle);
            dest.writeString(achuzpaarribit);
            dest.writeParcelable(trErch, flags);
            dest.writeParcelable(trPrn, flags);
            dest.writeParcelable(trHafkada, flags);
            dest.writeParcelable(ribit, flags);
            dest.writeParcelable(sugShinui, flags);
            dest.writeParcelable(rbPrime, flags);
            dest.writeParcelable(rbMtm, flags);
            dest.writeParcelable(rbMtmTrueFor, flags);
            dest.writeParcelable(ahmshoar, flags);
            dest.writeParcelable(itraMeshihaLifnae, flags);
            dest.writeParcelable(itraMeshihaLifnaeEdkun, flags);
            dest.writeStringList(disclosure);
            dest.writeStringList(hearaot);
        }

        public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {
            @Override
            public MessageEntity createFromParcel(Parcel in) {
                return new MessageEntity(in);
            }

            @Override
            public MessageEntity[] newArray(int size) {
                return new MessageEntity[size];
            }
        };
    }
}
