/*
 * Holds a response whose message carries a list of services and a list of channels, moves it
 * through Android parcels, and turns the lists into rows for a display list. The outer object
 * parcels only its message. The message writes its inherited list, then services, then channels,
 * and its Parcel constructor reads the two lists back after super(in) in that order.
 * buildListItems and buildInfoMap both walk channels first and then services with one running
 * counter, so a group row's index equals the map key of its detail entry. Both need message and
 * both lists set, since a null one throws when read.
 */
package com.evnenix.data.channels_and_services;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import app.channels.list.ChildItem;
import app.channels.list.GroupItem;
import app.channels.list.HeaderItem;
import app.channels.list.ListItem;

import com.evnenix.R;
import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The type argument makes the inherited message field a Message, which getChannels and getServices
 * hand to Message's static accessors.
 */
public class ChannelAndServicesData extends BaseResponseData<ChannelAndServicesData.Message> implements Parcelable {

    public static final Creator<ChannelAndServicesData> CREATOR = new Creator<ChannelAndServicesData>() {
        @Override
        public ChannelAndServicesData createFromParcel(Parcel in) {
            return new ChannelAndServicesData(in);
        }

        @Override
        public ChannelAndServicesData[] newArray(int size) {
            return new ChannelAndServicesData[size];
        }
    };

    public ChannelAndServicesData(){}

    public ChannelAndServicesData(Parcel in) {
        // Reads back what writeToParcel stored with writeParcelable, using Message's class loader
        // to find its creator.
        message = in.readParcelable(Message.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class Message extends BaseMessageEntity {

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

        public ArrayList<ServiceData> services;
        public ArrayList<ChannelData> channels;

        public Message(){}

        public Message(Parcel in) {
            super(in);
            // A list that writeTypedList wrote as null comes back null here, not empty.
            services = in.createTypedArrayList(ServiceData.CREATOR);
            channels = in.createTypedArrayList(ChannelData.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The inherited list is written ahead of the two lists that the Parcel constructor
            // reads after super(in).
            dest.writeTypedList(messages);
            dest.writeTypedList(services);
            dest.writeTypedList(channels);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Throws NullPointerException when message is null; the returned list itself may be null.
         */
        public static ArrayList<ServiceData> getServices(Message message) {
            return message.services;
        }

        public static ArrayList<ChannelData> getChannels(Message message) {
            return message.channels;
        }
    }

    public ArrayList<ChannelData> getChannels() {
        return Message.getChannels(message);
    }

    public ArrayList<ServiceData> getServices() {
        return Message.getServices(message);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(message, flags);
    }

    /**
     * Emits a header, one group row per channel, a blank spacer, a second header, then one group
     * row per service, with i running on across both loops. With 2 channels and 3 services this
     * gives 8 items: channel rows have indexes 0 and 1 and type 1, and service rows have indexes 2
     * to 4 and type 2.
     */
    public List<ListItem> buildListItems(Resources resources) {
        List<ListItem> listItems = new ArrayList<>();
        listItems.add(new HeaderItem(resources.getString(R.string.channels_and_services_communication_channels)));

        List<ChannelData> channels = getChannels();
        int i = 0;
        for (ChannelData data : channels) {
            // row type 1 marks a channel
            listItems.add(new GroupItem(data.getName(), data.getJoiningDate(), data.isRegistered(), i, 1, data.getActionNumber()));
            i++;
        }

        listItems.add(new ListItem()); // Add empty item
        listItems.add(new HeaderItem(resources.getString(R.string.channels_and_services_in_communication_lines)));

        List<ServiceData> services = getServices();
        for (ServiceData data : services) {
            // row type 2 marks a service
            listItems.add(new GroupItem(data.getName(), data.getJoiningDate(), data.isRegistered(), i, 2, data.getActionNumber()));
            i++;
        }
        return listItems;
    }

    /**
     * Keys follow the same channel-then-service count as buildListItems. With 2 channels and 3
     * services, keys 0 and 1 hold channel details and keys 2 to 4 hold service details. Only
     * channels get a title, formatted with their service level; services get a null title.
     */
    public Map<Integer, ListItem> buildInfoMap(Resources resources) {
        Map<Integer, ListItem> infoMap = new HashMap<>();
        int j = 0;
        List<ChannelData> channels = getChannels();
        for (ChannelData data: channels) {
            ChildItem childItem = new ChildItem(
                    resources.getString(R.string.channels_and_services_signed_in_service_level, data.getServiceLevel()),
                    resources.getString(R.string.channels_and_services_info_and_actions),
                    data.getContent());

            infoMap.put(j, childItem);
            j++;
        }

        List<ServiceData> services = getServices();
        for (ServiceData data: services) {
            ChildItem childItem = new ChildItem(
                    null,
                    resources.getString(R.string.channels_and_services_info_and_actions),
                    data.getContent());

            infoMap.put(j, childItem);
            j++;
        }
        return infoMap;
    }

    private static class DataManipulator {

        public DataManipulator() {}

    }

}
