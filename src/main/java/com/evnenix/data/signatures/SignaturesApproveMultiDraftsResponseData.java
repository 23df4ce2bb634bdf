/*
 * Holds the result of a multi-draft approval as a Message with declaration lines, remarks,
 * messages and a list of MultiSignaturesActionData. The outer object parcels only its inherited
 * message, as a nested parcelable. Its helpers turn Message's lists into display strings or filter
 * the actions. Every helper reads through Message's static accessors, so message has to be
 * non-null, and so does any list a helper iterates.
 */
package com.evnenix.data.signatures;

import android.os.Parcel;
import android.os.Parcelable;

import app.intent.ViewUtils;
import app.navigation.AmountFormatter;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

import java.util.ArrayList;
import java.util.List;

public class SignaturesApproveMultiDraftsResponseData  extends BaseResponseData<SignaturesApproveMultiDraftsResponseData.Message> implements Parcelable {



    public static class Message extends BaseMessageEntity {

        public ArrayList<String> amlotDeclarationText;
        public List<MultiSignaturesActionData> multiSignaturesAction;
        public ArrayList<String> attentionRemarks;
        public ArrayList<String> amlotMsg;

        /**
         * super(in) reads the base entity's data first; the four lists follow in the same order
         * writeToParcel writes them, and a list written as null comes back null.
         */
        public Message(Parcel in) {
            super(in);
            amlotDeclarationText = new ArrayList<String>();
            amlotDeclarationText = in.createStringArrayList();
            multiSignaturesAction = new ArrayList<>();
            multiSignaturesAction = in.createTypedArrayList(MultiSignaturesActionData.CREATOR);
            attentionRemarks = new ArrayList<String>();
            attentionRemarks = in.createStringArrayList();
            amlotMsg = new ArrayList<String>();
            amlotMsg= in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the inherited messages list first, which has to agree with what super(in)
            // reads, then the four lists.
            dest.writeTypedList(messages);
            dest.writeStringList(amlotDeclarationText);
            dest.writeTypedList(multiSignaturesAction);
            dest.writeStringList(attentionRemarks);
            dest.writeStringList(amlotMsg);
        }

        public Message(){}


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

        /**
         * Static raw-typed accessors; the outer class casts their results to the element type.
         */
        public static List getMultiSignaturesActions(Message message) {
            return message.multiSignaturesAction;
        }

        public static ArrayList getAttentionRemarks(Message message) {
            return message.attentionRemarks;
        }

        public static ArrayList getAmlotMessages(Message message) {
            return message.amlotMsg;
        }

        public static ArrayList getAmlotDeclarationText(Message message) {
            return message.amlotDeclarationText;
        }
    }

    public static final Creator<SignaturesApproveMultiDraftsResponseData> CREATOR = new Creator<SignaturesApproveMultiDraftsResponseData>() {
        @Override
        public SignaturesApproveMultiDraftsResponseData createFromParcel(Parcel in) {
            return new SignaturesApproveMultiDraftsResponseData(in);
        }

        @Override
        public SignaturesApproveMultiDraftsResponseData[] newArray(int size) {
            return new SignaturesApproveMultiDraftsResponseData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
     // writeParcelable stores Message's class name ahead of its contents; the Parcel constructor
     // reads it back with Message's class loader.
     dest.writeParcelable(message, flags);
    }

    public SignaturesApproveMultiDraftsResponseData(Parcel in) {
        message = in.readParcelable(Message.class.getClassLoader());
    }
    public SignaturesApproveMultiDraftsResponseData(){
        super();
    }

    public String getDeclarationText(){
        // Hands the declaration lines and a newline separator to AmountFormatter.join.
        return AmountFormatter.join(Message.getAmlotDeclarationText(message), "\n");
    }

    public String getAmlotMessageText(){
        // Starts from "" and folds each message in through ViewUtils.concatThreeStrings, so an
        // empty list yields "".
        String amlotMessages = "";
            for(String text: (ArrayList<String>)Message.getAmlotMessages(message)){
               amlotMessages = ViewUtils.concatThreeStrings(amlotMessages, text, "");
            }
        return amlotMessages;
    }

    public String getAttentionText(){
        String attention = "";
        // Folds attentionRemarks the same way getAmlotMessageText folds amlotMsg.
        for(String text: (ArrayList<String>)Message.getAttentionRemarks(message)){
            attention = ViewUtils.concatThreeStrings(attention, text, "");
        }
        return attention;
    }

    /**
     * Returns the list held by message itself, not a copy.
     */
    public List<MultiSignaturesActionData> getActions(){
        return Message.getMultiSignaturesActions(message);
    }

    public List<MultiSignaturesActionData> getSupportedActions(){
        // Builds a new list holding only the actions whose isSupported is true, in their original
        // order; for example, flags true, false, true keep the first and third actions.
        List<MultiSignaturesActionData> supportedActions = new ArrayList<>();
        for(MultiSignaturesActionData action : (List<MultiSignaturesActionData>)Message.getMultiSignaturesActions(message)){
            if(action.isSupported()){
                supportedActions.add(action);
            }
        }
        return supportedActions;
    }
}
