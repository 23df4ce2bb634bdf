/*
 * Models the transfers-history reply as a Message of string fields plus an array of TransferRow
 * records, each row being a flat set of strings. Message and TransferRow become Parcelable through
 * paired constructors and writeToParcel methods that must keep the same field order. Message nests
 * the rows with writeTypedArray and createTypedArray. The outer class adds array and list views of
 * the rows.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

public class TransfersHistoryData extends BaseResponseData<TransfersHistoryData.Message> {

    /**
     * Returns the Message's own array, so changes to its elements show up in the Message.
     */
    public TransferRow[] getTransfersRow(){return Message.getTransfersRow(message);}

    /**
     * Copies the rows into a new ArrayList, so adding or removing items leaves the Message array
     * untouched, whereas Arrays.asList alone is fixed-size and backed by the array. Requires
     * transfersRow to be non-null, because Arrays.asList on a null array throws
     * NullPointerException.
     */
    public ArrayList<TransferRow> getTransferRowList(){
        return new ArrayList<>(Arrays.asList(Message.getTransfersRow(message)));
    }

    @Override
    public void postProcess(){}

    public static class Message extends BaseMessageEntity {

        public String t05ctlchen;
        public String outlink;
        public String hschumtill;
        public TransferRow[] transfersRow;
        public String outschumfrom;
        public String htrtill;
        public String outtrtill;
        public String htrfrom;
        public String hsrikamonemezuke;
        public String hsrikatimestamp;
        public String hshlvibud;
        public String hschumfrom;
        public String t05ctlchhe;
        public String outtrfrom;
        public String outschumtill;

        public Message() {
            super();
        }

        /**
         * After super(from), reads fourteen strings and the row array in exactly the order
         * writeToParcel writes them after the messages list. The array comes third, right after
         * hschumtill.
         */
        public Message(Parcel from) {
            super(from);

            t05ctlchen = from.readString();
            outlink = from.readString();
            hschumtill = from.readString();
            // createTypedArray rebuilds each row through TransferRow.CREATOR, matching
            // writeTypedArray on the writing side.
            transfersRow = from.createTypedArray(TransferRow.CREATOR);
            outschumfrom = from.readString();
            htrtill = from.readString();
            outtrtill = from.readString();
            htrfrom = from.readString();
            hsrikamonemezuke = from.readString();
            hsrikatimestamp = from.readString();
            hshlvibud = from.readString();
            hschumfrom = from.readString();
            t05ctlchhe = from.readString();
            outtrfrom = from.readString();
            outschumtill = from.readString();
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            // Inherited messages go first, then the own fields in the constructor's read order.
            // Moving any line shifts every later read.
            dest.writeTypedList(messages);
            dest.writeString(t05ctlchen);
            dest.writeString(outlink);
            dest.writeString(hschumtill);
            // Passes the incoming flags on to each row's writeToParcel.
            dest.writeTypedArray(transfersRow, flags);
            dest.writeString(outschumfrom);
            dest.writeString(htrtill);
            dest.writeString(outtrtill);
            dest.writeString(htrfrom);
            dest.writeString(hsrikamonemezuke);
            dest.writeString(hsrikatimestamp);
            dest.writeString(hshlvibud);
            dest.writeString(hschumfrom);
            dest.writeString(t05ctlchhe);
            dest.writeString(outtrfrom);
            dest.writeString(outschumtill);
        }

        public static TransferRow[] getTransfersRow(Message message) {
            return message.transfersRow;
        }

        public static final Creator<Message> CREATOR =
                new Creator<Message>() {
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
    }

    /**
     * One history entry held as raw strings. Only some fields have getters, and the rest are read
     * as public fields.
     */
    public static class TransferRow implements Parcelable {
        public String wssch;
        public String wslinkshura;
        public String wsmonesidurimezuke;
        public String wsdata2misiska;
        public String wsmch;
        public String wsdatehvr;
        public String wsmchzar;
        public String wsmakaf;
        public String wsdata2siba;
        public String wsschum;
        public String wssnif;
        public String wsdata2makor;
        public String wsbank;
        public String wsdata2zihuy;
        public String wsmutav;
        public String wsdata2sp;
        public String wsshaa;
        public String wsshemmutav;

        public String getBank() {
            return wsbank;
        }

        public String getData2Makor() {
            return wsdata2makor;
        }

        public String getData2Siba() {
            return wsdata2siba;
        }

        public String getDateHvr() {
            return wsdatehvr;
        }

        public String getMch() {
            return wsmch;
        }

        public String getMchZar() {
            return wsmchzar;
        }

        public String getMutav() {
            return wsmutav;
        }

        public String getSchum() {
            return wsschum;
        }

        public String getShemMutav() {
            return wsshemmutav;
        }

        public String getSnif() {
            return wssnif;
        }

        /**
         * Reads eighteen strings, in the order writeToParcel writes them.
         */
        public TransferRow(Parcel from) {
            wssch = from.readString();
            wslinkshura = from.readString();
            wsmonesidurimezuke = from.readString();
            wsdata2misiska = from.readString();
            wsmch = from.readString();
            wsdatehvr = from.readString();
            wsmchzar = from.readString();
            wsmakaf = from.readString();
            wsdata2siba = from.readString();
            wsschum = from.readString();
            wssnif = from.readString();
            wsdata2makor = from.readString();
            wsbank = from.readString();
            wsdata2zihuy = from.readString();
            wsmutav = from.readString();
            wsdata2sp = from.readString();
            wsshaa = from.readString();
            wsshemmutav = from.readString();
        }

        public static final Creator<TransferRow> CREATOR =
                new Creator<TransferRow>() {
                    @Override
                    public TransferRow createFromParcel(Parcel in) {
                        return new TransferRow(in);
                    }

                    @Override
                    public TransferRow[] newArray(int size) {
                        return new TransferRow[size];
                    }
                };

        @Override
        public int describeContents() {
            return 0;
        }

        // Falls back to wsmchzar when wsmch is empty
        public String getDisplayMch() {
            // Null counts as empty too. With wsmch null or "", the result is wsmchzar, which may
            // itself be null or empty. Any other wsmch, even " ", is returned as is.
            String result = getMch();
            if (result == null || result.length() == 0) {
                result = getMchZar();
            }
            return result;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            // Uses the same order as the Parcel constructor, so a new field must go in at the same
            // position in both.
            dest.writeString(wssch);
            dest.writeString(wslinkshura);
            dest.writeString(wsmonesidurimezuke);
            dest.writeString(wsdata2misiska);
            dest.writeString(wsmch);
            dest.writeString(wsdatehvr);
            dest.writeString(wsmchzar);
            dest.writeString(wsmakaf);
            dest.writeString(wsdata2siba);
            dest.writeString(wsschum);
            dest.writeString(wssnif);
            dest.writeString(wsdata2makor);
            dest.writeString(wsbank);
            dest.writeString(wsdata2zihuy);
            dest.writeString(wsmutav);
            dest.writeString(wsdata2sp);
            dest.writeString(wsshaa);
            dest.writeString(wsshemmutav);
        }
    }

}
