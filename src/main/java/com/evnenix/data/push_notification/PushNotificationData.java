/*
 * Carries a push notification's message id, action type, account, branch and action parameters
 * between Android components as a Parcelable. The write order in writeToParcel and the read order
 * in the Parcel constructor must match field for field.
 */
package com.evnenix.data.push_notification;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PushNotificationData implements Parcelable {
	public PushNotificationData() {
	}

	public PushNotificationData(Parcel in) {
		msgId = in.readString();
		pushActionType = in.readString();
		account = in.readString();
		branch = in.readString();
		// If a null list was written, createStringArrayList returns null here, replacing the empty
		// default list.
		actionParams = in.createStringArrayList();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getAccount() {
		return account;
	}

	public List<String> getActionParams() {
		return actionParams;
	}

	public String getMsgId() {
		return msgId;
	}

	public String getPushActionType() {
		return pushActionType;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setActionParams(List<String> actionParams) {
		this.actionParams = actionParams;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public void setMessageId(String msgId) {
		this.msgId = msgId;
	}

	public void setPushActionType(String pushActionType) {
		this.pushActionType = pushActionType;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(msgId);
		dest.writeString(pushActionType);
		dest.writeString(account);
		dest.writeString(branch);
		dest.writeStringList(actionParams);
	}

	public static final Creator<PushNotificationData> CREATOR = new Creator<PushNotificationData>() {
		@Override
		public PushNotificationData createFromParcel(Parcel in) {
			return new PushNotificationData(in);
		}

		@Override
		public PushNotificationData[] newArray(int size) {
			return new PushNotificationData[size];
		}
	};

	public String msgId;
	public String pushActionType;
	public String account;
	public String branch;
	/**
	 * Starts as an empty list, so an object built with the no-argument constructor has a non-null
	 * actionParams. setActionParams and the Parcel constructor can still replace it.
	 */
	public List<String> actionParams = new ArrayList<>();
}
