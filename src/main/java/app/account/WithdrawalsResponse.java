/*
 * Models a Gson-mapped reply carrying an array of withdrawals and makes its types Parcelable.
 * WithdrawnItem round-trips its two strings in the order date, sum. WithdrawalsMessage writes only
 * its inherited messages list, and WithdrawalsResponse writes and reads nothing, so a parcelled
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

public final class WithdrawalsResponse extends BaseResponseData<WithdrawalsResponse.WithdrawalsMessage> implements Parcelable {
    /**
     * Parcel readers look up this public static field by the name CREATOR, so the name must stay
     * as it is.
     */
    public static final WithdrawalsResponseCreator CREATOR = new WithdrawalsResponseCreator(null);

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

    public static final class WithdrawalsResponseCreator implements Creator<WithdrawalsResponse> {
        public WithdrawalsResponseCreator(DefaultConstructorMarker constructorMarker) {
        }

        public WithdrawalsResponse createFromParcel(Parcel parcel) {
            if (parcel != null) {
                return new WithdrawalsResponse(parcel);
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        }

        public WithdrawalsResponse[] newArray(int size) {
            return new WithdrawalsResponse[size];
        }
    }

    public static final class WithdrawalsMessage extends BaseMessageEntity implements Parcelable {
        public static final WithdrawalsMessageCreator CREATOR = new WithdrawalsMessageCreator(null);
        /**
         * Gson fills this from the JSON key withdrawnArray. The field is not part of the parcel
         * layout.
         */
        @SerializedName("withdrawnArray")
        public ArrayList<WithdrawnItem> withdrawals;

        public int describeContents() {
            return 0;
        }

        /**
         * Writes only the inherited messages list with writeTypedList; the withdrawals field is
         * not written.
         */
        public void writeToParcel(Parcel parcel, int flags) {
            if (parcel != null) {
                parcel.writeTypedList(messages);
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                throw null;
            }
        }

        public static final class WithdrawalsMessageCreator implements Creator<WithdrawalsMessage> {
            public WithdrawalsMessageCreator(DefaultConstructorMarker constructorMarker) {
            }

            /**
             * Throws NullPointerException for a null Parcel, otherwise delegates to the Parcel
             * constructor.
             */
            public WithdrawalsMessage createFromParcel(Parcel parcel) {
                if (parcel != null) {
                    return new WithdrawalsMessage(parcel);
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                throw null;
            }

            public WithdrawalsMessage[] newArray(int size) {
                return new WithdrawalsMessage[size];
            }
        }

        public static final class WithdrawnItem implements Parcelable {
            /**
             * This CREATOR is the separate top-level WithdrawnItemCreator; Parcel readers find it
             * through this field name.
             */
            public static final Creator<WithdrawnItem> CREATOR = new WithdrawnItemCreator();
            @SerializedName("withdrawnDate")
            public String withdrawnDate;
            @SerializedName("withdrawnSum")
            public String withdrawnSum;

            public int describeContents() {
                return 0;
            }

            /**
             * Reads withdrawnDate then withdrawnSum, the order writeToParcel uses. Both are
             * strings, so swapping the order on one side only would silently exchange the values.
             */
            public WithdrawnItem(Parcel source) {
                if (source == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "source");
                    throw null;
                }
                this.withdrawnDate = source.readString();
                this.withdrawnSum = source.readString();
            }

            /**
             * writeString accepts null and the constructor's readString returns it as null, so
             * absent values survive the round trip.
             */
            public void writeToParcel(Parcel dest, int flags) {
                if (dest == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "dest");
                    throw null;
                }
                dest.writeString(this.withdrawnDate);
                dest.writeString(this.withdrawnSum);
            }

            public WithdrawnItem() {
            }
        }

        /**
         * Reads only the inherited messages list, so withdrawals stays null on an instance rebuilt
         * this way.
         */
        public WithdrawalsMessage(Parcel parcel) {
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
    public WithdrawalsResponse(Parcel p) {
        if (p == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        }
    }

    /**
     * No-argument constructor, which Gson can use before filling the inherited message.
     */
    public WithdrawalsResponse() {
    }
}
