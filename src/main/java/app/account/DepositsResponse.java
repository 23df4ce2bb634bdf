/*
 * Models a Gson-mapped reply carrying an array of deposits and makes its types Parcelable.
 * DepositItem round-trips its three strings in the order sum, date, status. DepositsMessage writes
 * only its inherited messages list, and DepositsResponse writes and reads nothing, so a parcelled
 * response comes back without its message. A null Parcel is rejected with a NullPointerException
 * from Kotlin's checkNotNullParameter.
 */
package app.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DepositsResponse extends BaseResponseData<DepositsResponse.DepositsMessage> implements Parcelable {
    /**
     * Parcel readers look up this public static field by the name CREATOR, so the name must stay
     * as it is.
     */
    public static final DepositsResponseCreator CREATOR = new DepositsResponseCreator(null);

    public int describeContents() {
        return 0;
    }

    /**
     * Pairs with the Parcel constructor, which reads nothing either, so both sides stay in step at
     * an empty layout.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        }
        // The message is not written to the parcel.
    }

    public static final class DepositsResponseCreator implements Creator<DepositsResponse> {
        public DepositsResponseCreator(DefaultConstructorMarker constructorMarker) {
        }

        public DepositsResponse createFromParcel(Parcel parcel) {
            if (parcel != null) {
                return new DepositsResponse(parcel);
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        }

        public DepositsResponse[] newArray(int size) {
            return new DepositsResponse[size];
        }
    }

    public static final class DepositsMessage extends BaseMessageEntity implements Parcelable {
        public static final DepositsMessageCreator CREATOR = new DepositsMessageCreator(null);
        /**
         * Gson fills this from the key DepositsArray with a capital D. The field is not part of
         * the parcel layout.
         */
        @SerializedName("DepositsArray")
        public ArrayList<DepositItem> deposits;

        public int describeContents() {
            return 0;
        }

        /**
         * Writes only the inherited messages list with writeTypedList; the deposits field is not
         * written.
         */
        public void writeToParcel(Parcel parcel, int flags) {
            if (parcel != null) {
                parcel.writeTypedList(messages);
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                throw null;
            }
        }

        public static final class DepositsMessageCreator implements Creator<DepositsMessage> {
            public DepositsMessageCreator(DefaultConstructorMarker constructorMarker) {
            }

            /**
             * Throws NullPointerException for a null Parcel, otherwise delegates to the Parcel
             * constructor.
             */
            public DepositsMessage createFromParcel(Parcel parcel) {
                if (parcel != null) {
                    return new DepositsMessage(parcel);
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                throw null;
            }

            public DepositsMessage[] newArray(int size) {
                return new DepositsMessage[size];
            }
        }

        public static final class DepositItem implements Parcelable {
            /**
             * Unlike the nested creators elsewhere, this CREATOR is the separate top-level
             * DepositItemCreator; Parcel readers still find it through this field name.
             */
            public static final Creator<DepositItem> CREATOR = new DepositItemCreator();
            @SerializedName("depositsDate")
            public String depositsDate;
            @SerializedName("depositsStatus")
            public String depositsStatus;
            @SerializedName("depositsSum")
            public String depositsSum;

            public int describeContents() {
                return 0;
            }

            /**
             * Reads sum, date and status, the same order writeToParcel uses, which differs from
             * the declaration order. Null strings written earlier come back as null.
             */
            public DepositItem(Parcel source) {
                if (source == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "source");
                    throw null;
                }
                this.depositsSum = source.readString();
                this.depositsDate = source.readString();
                this.depositsStatus = source.readString();
            }

            /**
             * Any change to this order has to be made in the Parcel constructor too, because reads
             * are positional.
             */
            public void writeToParcel(Parcel dest, int flags) {
                if (dest == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "dest");
                    throw null;
                }
                dest.writeString(this.depositsSum);
                dest.writeString(this.depositsDate);
                dest.writeString(this.depositsStatus);
            }

            public DepositItem() {
            }
        }

        /**
         * Reads only the inherited messages list, so deposits stays null on an instance rebuilt
         * this way.
         */
        public DepositsMessage(Parcel parcel) {
            super(parcel);
            if (parcel == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                throw null;
            }
        }
    }

    /**
     * Reads nothing from the Parcel and assigns no message, matching writeToParcel.
     */
    public DepositsResponse(Parcel p) {
        if (p == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        }
    }

    /**
     * No-argument constructor, which Gson can use before filling the inherited message.
     */
    public DepositsResponse() {
    }
}
