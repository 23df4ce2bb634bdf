/*
 * Displays a vertical stack of inflated message rows. Each row is a TextView tinted by its
 * MessageType, and the view keeps a parallel list of MessageItem entries so the rows survive
 * saving the view's state. The add methods append one row and its item. The show and set methods
 * first clear both through the overridden removeAllViews, which also hides the layout. setMessages
 * and setRTLMessages sort entities into error, warning and plain-message passes. On save the list
 * goes into a MessagesSavedState parcel, and on restore each item is rebuilt through
 * addLtrMessage.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.listeners2.EmptyHolderE;
import app.ui.listeners2.MessagesLinearLayoutCreator;
import app.ui.listeners2.MessagesLinearLayoutStateCreator;

import com.evnenix.R;
import com.evnenix.data.BaseMessageEntity;

import java.util.ArrayList;

public class MessagesLinearLayout
        extends LinearLayout {
    public MessagesLinearLayout(Context context)
    {
        super(context, (AttributeSet) null, 0);
    }

    public MessagesLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs, 0);
    }

    public MessagesLinearLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * Holds one MessageItem per row added, in row order. The add methods append to it and
     * removeAllViews clears it, which keeps it matched with the child views.
     */
    public ArrayList<MessageItem> messages = new ArrayList<>();

    /**
     * Each constant carries a color resource id, which is resolved to an actual color only when a
     * row is built.
     */
    public static enum MessageType {
        MESSAGE(R.color.message_blue),
        WARNING(R.color.message),
        ERROR(R.color.error_background);
        public int color;

        MessageType(int color)
        {
            this.color = color;
        }
    }

    /**
     * Parcelable snapshot of one row's text and type, used by MessagesSavedState.
     */
    public static class MessageItem implements Parcelable {
        public CharSequence text;
        public MessageType type;

        public MessageItem(String text, MessageType type)
        {
            this.text = text;
            this.type = type;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags)
        {
            TextUtils.writeToParcel(this.text, out, flags);
            // The type is stored by ordinal, with -1 for null, so reordering the MessageType
            // constants changes which type a saved int maps back to.
            out.writeInt(type == null ? -1 : type.ordinal());
        }

        public static final Parcelable.Creator<MessageItem> CREATOR
                = new MessagesLinearLayoutCreator();

        /**
         * Reads the fields in the order writeToParcel wrote them: text first, then the type
         * ordinal.
         */
        public MessageItem(Parcel in)
        {
            text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            int typeIndex = in.readInt();
            type = typeIndex == -1 ? null : MessageType.values()[typeIndex];
        }
    }

    /**
     * Appends one left-to-right row. msg and type must be non-null, since msg.length() and
     * type.color are read. An empty msg adds nothing, neither a row nor a list item.
     */
    public void addLtrMessage(CharSequence msg, MessageType type)
    {
        if (msg.length() == 0)
            return;
        messages.add(new MessageItem(msg.toString(), type));
        // Set on each add so rows stack vertically whatever orientation the layout was given.
        this.setOrientation(VERTICAL);

        LayoutInflater inflater = (LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with this as parent so layout params apply, but not attached, so the addView
        // call below decides when the row joins.
        TextView tv = (TextView) inflater.inflate(R.layout.message_layout, this, false);

        tv.setText("" + msg);
        tv.setTextDirection(View.TEXT_DIRECTION_LTR);
        // The color resource id from the type is resolved through resources into an actual color
        // value for the background.
        tv.setBackground(new ColorDrawable(this.getContext().getResources().getColor(type.color)));
        // Only error rows also switch their text color, to the t1 color resource; other rows keep
        // the layout's text color.
        if (type == MessageType.ERROR) {
            tv.setTextColor(getResources().getColor(R.color.t1));
        }
        this.addView(tv);
        this.setVisibility(View.VISIBLE);
    }

    /**
     * Same as addLtrMessage, but sets right-to-left text direction on the row.
     */
    public final void addRtlMessage(CharSequence msg, MessageType type)
    {
        if (msg.length() == 0)
            return;
        messages.add(new MessageItem(msg.toString(), type));
        this.setOrientation(VERTICAL);

        LayoutInflater inflater = (LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextView tv = (TextView) inflater.inflate(R.layout.message_layout, this, false);

        tv.setText("" + msg);
        tv.setTextDirection(View.TEXT_DIRECTION_RTL);
        tv.setBackground(new ColorDrawable(this.getContext().getResources().getColor(type.color)));
        if (type == MessageType.ERROR) {
            tv.setTextColor(getResources().getColor(R.color.t1));
        }
        this.addView(tv);
        this.setVisibility(VISIBLE);
    }

    /**
     * Replaces every current row with this one message; an empty msg leaves the layout cleared and
     * hidden.
     */
    public void showLtrMessage(CharSequence msg, MessageType type)
    {
        this.removeAllViews();
        this.addLtrMessage(msg, type);
    }

    public void showRtlMessage(CharSequence msg, MessageType type)
    {
        this.removeAllViews();
        this.addRtlMessage(msg, type);
    }

    /**
     * Carries the message list through the saved-state parcel alongside the superclass state.
     */
    public static class MessagesSavedState extends BaseSavedState {
        public ArrayList<MessageItem> messages = new ArrayList<>();

        public MessagesSavedState(MessagesLinearLayout frameLayout, Parcelable state)
        {
            super(state);
            this.messages = frameLayout.messages;
        }

        public static final Parcelable.Creator<MessagesSavedState> CREATOR
                = new MessagesLinearLayoutStateCreator();

        public MessagesSavedState(Parcel in, EmptyHolderE marker)
        {
            super(in);
            // Fills the list in the same order writeToParcel writes it, after the superclass
            // fields consumed by super(in).
            in.readTypedList(messages, MessageItem.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel out, int flags)
        {
            super.writeToParcel(out, flags);
            out.writeTypedList(messages);
        }
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        Parcelable superState = super.onSaveInstanceState();
        return new MessagesSavedState(this, superState);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        // States not produced by this view's onSaveInstanceState are passed to the superclass
        // unchanged.
        if (!(state instanceof MessagesSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        MessagesSavedState savedState = (MessagesSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.removeAllViews();
        // Each saved item is re-added through addLtrMessage, which also re-appends it to messages.
        for (MessageItem msg : savedState.messages)
            this.addLtrMessage(msg.text, msg.type);
    }

    /**
     * Overridden so that clearing the rows also empties messages and hides the layout. Every show
     * and set method relies on this to start from an empty state.
     */
    @Override
    public void removeAllViews()
    {
        super.removeAllViews();
        messages.clear();
        this.setVisibility(GONE);
    }

    /**
     * Rebuilds the rows from entities in three passes, so all errors come first, then warnings,
     * then messages, info and exec messages. For [warning A, error B, info C] the rows are B, A,
     * C. An entity passing more than one test is added once per pass it matches, and null input
     * leaves the layout empty and gone.
     */
    public void setMessages(ArrayList<BaseMessageEntity.MessagesEntity> messages)
    {
        removeAllViews();
        if (messages == null)
            return;

        for (BaseMessageEntity.MessagesEntity msg : messages) {
            if (msg.isError())
                addLtrMessage(msg.getValue(), MessageType.ERROR);
        }

        for (BaseMessageEntity.MessagesEntity msg : messages) {
            if (msg.isWarning())
                addLtrMessage(msg.getValue(), MessageType.WARNING);
        }

        for (BaseMessageEntity.MessagesEntity msg : messages) {
            if (msg.isMessage() || msg.isInfo() || msg.isExecMsg())
                addLtrMessage(msg.getValue(), MessageType.MESSAGE);
        }

        // Hidden when no row was added, for example when every value was empty or no entity
        // matched a pass.
        this.setVisibility(this.getChildCount() == 0 ? GONE : VISIBLE);
    }

    /**
     * Right-to-left counterpart of setMessages, with the same pass order.
     */
    public void setRTLMessages(ArrayList<BaseMessageEntity.MessagesEntity> errors)
    {
        removeAllViews();
        if (errors == null)
            return;

        for (BaseMessageEntity.MessagesEntity msg : errors) {
            if (msg.isError())
                addRtlMessage(msg.getValue(), MessageType.ERROR);
        }

        for (BaseMessageEntity.MessagesEntity msg : errors) {
            if (msg.isWarning())
                addRtlMessage(msg.getValue(), MessageType.WARNING);
        }

        for (BaseMessageEntity.MessagesEntity msg : errors) {
            if (msg.isMessage() || msg.isInfo() || msg.isExecMsg())
                addRtlMessage(msg.getValue(), MessageType.MESSAGE);
        }

        this.setVisibility(this.getChildCount() == 0 ? GONE : VISIBLE);
    }
}
