package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.AmountFormatter;
import java.util.List;

/**
 * Details of one deposit: its type and source, sums, dates, interest options and remarks.
 */
public class DepositDetailsData extends BaseResponseData<DepositDetailsData.Message> implements Parcelable {

    public DepositDetailsData() {
    }

    public DepositDetailsData(Parcel in) {
        message = in.readParcelable(Message.class.getClassLoader());
    }

    public static final Creator<DepositDetailsData> CREATOR = new Creator<DepositDetailsData>() {
        @Override
        public DepositDetailsData createFromParcel(Parcel in) {
            return new DepositDetailsData(in);
        }

        @Override
        public DepositDetailsData[] newArray(int size) {
            return new DepositDetailsData[size];
        }
    };

    public String getPkdnmisparpikadon() {
        return message.pkdnmisparpikadon;
    }

    public String getPkdnkinuypikadon() {
        return message.pkdnkinuypikadon;
    }

    public String getPkdnmakoridkun() {
        return message.pkdnmakoridkun;
    }

    public String getShemmishptatmishp() {
        return message.shemmishptatmishp;
    }

    public String getPkdnschumkeren() {
        return message.pkdnschumkeren;
    }

    public String getHafkschummekorinis() {
        return message.hafkschummekorinis;
    }

    public String getIndhoraatkeva() {
        return message.indhoraatkeva;
    }

    public String getSumpikadonlehayomnis() {
        return message.sumpikadonlehayomnis;
    }

    public String getSumpikadonleperaonnis() {
        return message.sumpikadonleperaonnis;
    }

    public String getPkdntrpticha() {
        return message.pkdntrpticha;
    }

    public String getPkdntrsiyum() {
        return message.pkdntrsiyum;
    }

    public String getPkdntrtachanahaba() {
        return message.pkdntrtachanahaba;
    }

    public String getRibitPrime() {
        return message.ribitPrime;
    }

    public List<BreraOptionEntity> getBreraTable() {
        return message.breraTable;
    }

    public List<String> getRemark() {
        return message.remark;
    }

    /** The remarks one under the other. */
    public String joinRemarks() {
        return AmountFormatter.join(message.remark, true);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(message, flags);
    }

    public static class Message extends BaseMessageEntity implements Parcelable {
        public String pkdnmisparpikadon;
        public String pkdnkinuypikadon;
        public String pkdnmakoridkun;
        public String shemmishptatmishp;
        public String pkdnschumkeren;
        public String hafkschummekorinis;
        public String indhoraatkeva;
        public String sumpikadonlehayomnis;
        public String sumpikadonleperaonnis;
        public String pkdntrpticha;
        public String pkdntrsiyum;
        public String pkdntrtachanahaba;
        public String ribitPrime;
        public List<BreraOptionEntity> breraTable;
        public List<String> remark;

        public Message() {
        }

        public Message(Parcel in) {
            super(in);
            pkdnmisparpikadon = in.readString();
            pkdnkinuypikadon = in.readString();
            pkdnmakoridkun = in.readString();
            shemmishptatmishp = in.readString();
            pkdnschumkeren = in.readString();
            hafkschummekorinis = in.readString();
            indhoraatkeva = in.readString();
            sumpikadonlehayomnis = in.readString();
            sumpikadonleperaonnis = in.readString();
            pkdntrpticha = in.readString();
            pkdntrsiyum = in.readString();
            pkdntrtachanahaba = in.readString();
            ribitPrime = in.readString();
            breraTable = in.createTypedArrayList(BreraOptionEntity.CREATOR);
            remark = in.createStringArrayList();
        }

        public static final Creator<Message> CREATOR = new Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel in) {
                return new Message(in);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(pkdnmisparpikadon);
            dest.writeString(pkdnkinuypikadon);
            dest.writeString(pkdnmakoridkun);
            dest.writeString(shemmishptatmishp);
            dest.writeString(pkdnschumkeren);
            dest.writeString(hafkschummekorinis);
            dest.writeString(indhoraatkeva);
            dest.writeString(sumpikadonlehayomnis);
            dest.writeString(sumpikadonleperaonnis);
            dest.writeString(pkdntrpticha);
            dest.writeString(pkdntrsiyum);
            dest.writeString(pkdntrtachanahaba);
            dest.writeString(ribitPrime);
            dest.writeTypedList(breraTable);
            dest.writeStringList(remark);
        }
    }

    public static class BreraOptionEntity implements Parcelable {
        public String maslulBreraNo;
        public String maslulBreraOrech;
        public String hatzkodhatzmada;
        public String ribtkodrb;
        public String shiurribit;
        public String rbmetoemet;

        public BreraOptionEntity() {
        }

        public BreraOptionEntity(Parcel in) {
            maslulBreraNo = in.readString();
            maslulBreraOrech = in.readString();
            hatzkodhatzmada = in.readString();
            ribtkodrb = in.readString();
            shiurribit = in.readString();
            rbmetoemet = in.readString();
        }

        public static final Creator<BreraOptionEntity> CREATOR = new Creator<BreraOptionEntity>() {
            @Override
            public BreraOptionEntity createFromParcel(Parcel in) {
                return new BreraOptionEntity(in);
            }

            @Override
            public BreraOptionEntity[] newArray(int size) {
                return new BreraOptionEntity[size];
            }
        };

        public String getMaslulBreraNo() {
            return maslulBreraNo;
        }

        public String getMaslulBreraOrech() {
            return maslulBreraOrech;
        }

        public String getHatzkodhatzmada() {
            return hatzkodhatzmada;
        }

        public String getRibtkodrb() {
            return ribtkodrb;
        }

        public String getShiurribit() {
            return shiurribit;
        }

        public String getRbmetoemet() {
            return rbmetoemet;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(maslulBreraNo);
            dest.writeString(maslulBreraOrech);
            dest.writeString(hatzkodhatzmada);
            dest.writeString(ribtkodrb);
            dest.writeString(shiurribit);
            dest.writeString(rbmetoemet);
        }
    }
}
