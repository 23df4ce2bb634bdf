package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply to getDepositTypes: the deposit products offered, in groups (short term, long term, standing
 * order, special ...), each group with its product types.
 */
public class DepositTypesData extends BaseResponseData<DepositTypesData.MessageEntity> {

    public static class MessageEntity extends BaseMessageEntity {
        public List<DepositsEntity> deposits;

        /** A group of products: its name and its product types. */
        public static class DepositsEntity {
            public String sugMutzar;
            public List<SugMutzarListEntity> sugMutzarList;

            /**
             * One product type. It travels to the deposit screens as their EXTRA_DATA: its code
             * (sch, sent as SUGPIK), the service code (sugbaka: 536 and 540 are the savings plans)
             * and its full and short names.
             */
            public static class SugMutzarListEntity implements Parcelable {
                public int sch;
                public String sugbaka;
                public String shemmutzarmale;
                public String shemmutzarkatzar;

                public SugMutzarListEntity() {
                }

                public SugMutzarListEntity(Parcel in) {
                    sch = in.readInt();
                    sugbaka = in.readString();
                    shemmutzarmale = in.readString();
                    shemmutzarkatzar = in.readString();
                }

                public boolean isSugbaka540() {
                    return "540".equals(sugbaka);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(sch);
                    dest.writeString(sugbaka);
                    dest.writeString(shemmutzarmale);
                    dest.writeString(shemmutzarkatzar);
                }

                public static final Creator<SugMutzarListEntity> CREATOR = new Creator<SugMutzarListEntity>() {
                    @Override
                    public SugMutzarListEntity createFromParcel(Parcel in) {
                        return new SugMutzarListEntity(in);
                    }

                    @Override
                    public SugMutzarListEntity[] newArray(int size) {
                        return new SugMutzarListEntity[size];
                    }
                };
            }
        }
    }
}
