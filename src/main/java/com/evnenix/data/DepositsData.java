/*
 * Holds a deposits response and prepares it for display. postProcess walks the parsed deposit
 * table, works out up to two action buttons for each item from its indicator fields, and gathers
 * the linkable items into a second list. DepositsData, MessageEntity and DepositItemEntity are all
 * Parcelable, and each writes its fields in a fixed order that its Parcel constructor reads back
 * in the same order. A field added on one side must therefore be added at the same position on the
 * other. Items can also be built from a coin deposit summary, and those items are stamped with the
 * old-type code.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.account.DepositSummaryResponse;

import com.evnenix.R;

import java.util.ArrayList;
import java.util.List;

public class DepositsData extends BaseResponseData<DepositsData.MessageEntity> implements Parcelable {

	/**
	 * The type code held in pikNisSugOld that isOldPikNisSug tests for; the coin-deposit
	 * constructor stamps every item it builds with it.
	 */
	public static final String PAHAK_WITHDRAWAL_SUG_PIK_OLD = "240";

	public DepositsData() {
	}

	/**
	 * Reads only the message, matching writeToParcel, which writes nothing else.
	 */
	public DepositsData(Parcel in) {
		message = in.readParcelable(MessageEntity.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Rebuilds zenPikTable from scratch on each call, so calling it twice does not duplicate
	 * items. Button types are recomputed for every item in the deposit table, linkable or not, but
	 * only items whose isLinkable flag is already true land in zenPikTable. With no deposit table
	 * the result is an empty list, not null.
	 */
	@Override
	public void postProcess() {
		MessageEntity.setZenPikTable(message, new ArrayList<MessageEntity.DepositItemEntity>());
		List<MessageEntity.DepositItemEntity> table = getDepositItems();
		if (table != null) {
			for (MessageEntity.DepositItemEntity item : table) {
				item.updateButtonTypes();
				if (item.isLinkable()) {
					MessageEntity.getZenPikTable(message).add(item);
				}
			}
		}
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(message, 0);
	}

	public List<MessageEntity.DepositItemEntity> getDepositItems() {
		return MessageEntity.getMasachPikNisTable(message);
	}

	public static final Parcelable.Creator<DepositsData> CREATOR = new Parcelable.Creator<DepositsData>() {
		public DepositsData createFromParcel(Parcel source) {
			return new DepositsData(source);
		}

		public DepositsData[] newArray(int size) {
			return new DepositsData[size];
		}
	};

	public static class MessageEntity extends BaseMessageEntity implements Parcelable {
		public String sumShoviPikNis;
		public String sumKerenPikNis;
		public List<String> remark;
		public String t05ctlchHe;
		public String t05ctlchEn;
		public String ribitPrime;
		public String kotPikNis;
		/**
		 * The full deposit table as parsed; postProcess reads it but never changes which items it
		 * holds.
		 */
		public List<DepositItemEntity> masachPikNisTable;

		/**
		 * The subset of masachPikNisTable whose items are linkable, filled by postProcess. It is
		 * also parcelled, so a restored object keeps it without rerunning postProcess.
		 */
		public ArrayList<DepositItemEntity> zenPikTable;
		public String sum1AllShoviNis;
		public String sum1AllKerenNis;

		public static class DepositItemEntity implements Parcelable {
			public String misparPikNisOld;
			public String hidushNisInd;
			public String kerenPkdNis;
			public String trHafkadaNis;
			public String hafkadaNisInd;
			public String sugPikNis;
			public String shoviPkdnNis;
			public String meshihaNisInd;
			public String kinuyPikNis;
			public String shviraNisInd;
			public String pikadonNisOld;
			public String pikNisNo;
			public String noHidushNisInd;
			public String pikNisSugOld;
			public String trPeraonNis;
			public String mutzarMuvneNis;
			public String trKarovNis;
			public String arihaShemKinuyNisInd;
			public String kinuyByUser;

			/**
			 * Not set anywhere here; it arrives from parsing or from a parcel, and it decides
			 * membership in zenPikTable.
			 */
			public boolean isLinkable;
			public ButtonType firstButtonType;
			public ButtonType secondButtonType;
			/**
			 * The count of non-NONE button slots, from 0 to 2, kept in step with the two types by
			 * updateButtonTypes.
			 */
			public int numButtons;

			public static final Parcelable.Creator<DepositItemEntity> CREATOR = new Parcelable.Creator<DepositItemEntity>() {
				public DepositItemEntity createFromParcel(Parcel source) {
					return new DepositItemEntity(source);
				}

				public DepositItemEntity[] newArray(int size) {
					return new DepositItemEntity[size];
				}
			};

			public boolean isLinkable() {
				return isLinkable;
			}

			public String getKinuyPikNis() {
				return kinuyPikNis;
			}

			public int getNumButtons() {
				return numButtons;
			}

			/**
			 * True only when pikNisSugOld equals the code exactly; a null code gives false.
			 */
			public boolean isOldPikNisSug() {
				return PAHAK_WITHDRAWAL_SUG_PIK_OLD.equals(pikNisSugOld);
			}

			public ButtonType getFirstButtonType() {
				return firstButtonType;
			}

			public ButtonType getSecondButtonType() {
				return secondButtonType;
			}

			public String getPikNisNo() {
				return pikNisNo;
			}

			public String getShoviPkdnNis() {
				return shoviPkdnNis;
			}

			public String getPikadonNisOld() {
				return pikadonNisOld;
			}

			public String getTrPeraonNis() {
				return trPeraonNis;
			}

			/**
			 * Fills the two button slots in a fixed priority. Renew or cancel renewal takes the
			 * first slot, and cancel wins when both indicators are set. Withdrawal then takes the
			 * first free slot, and the name action comes last. Each indicator counts as set when
			 * it is non-empty, and all of them must be non-null because isEmpty is called on them
			 * directly.
			 */
			public void updateButtonTypes() {
				firstButtonType = ButtonType.NONE;
				secondButtonType = ButtonType.NONE;

				if (!hidushNisInd.isEmpty()) {
					// show renew button
					firstButtonType = ButtonType.RENEW;
				}

				if (!noHidushNisInd.isEmpty()) {
					// show cancel renewal button
					firstButtonType = ButtonType.CANCEL_RENEWAL;
				}

				// Either of these two indicators being non-empty adds a single withdrawal button.
				if (!meshihaNisInd.isEmpty() || !shviraNisInd.isEmpty()) {
					// show withdrawal button
					if (firstButtonType == ButtonType.NONE)
						firstButtonType = ButtonType.WITHDRAW;
					else
						secondButtonType = ButtonType.WITHDRAW;
				}

				if (!arihaShemKinuyNisInd.isEmpty()) {
					ButtonType buttonType;
					// Only the exact value "2" selects update; any other non-empty value selects
					// add.
					if (arihaShemKinuyNisInd.equals("2"))
						// update
						buttonType = ButtonType.UPDATE_NAME;
					else
						// add
						buttonType = ButtonType.ADD_NAME;

					// The name action replaces whatever is in the second slot. Example: renew "1",
					// withdrawal "1" and name "2" give RENEW first and WITHDRAW second, then
					// UPDATE_NAME overwrites WITHDRAW, leaving RENEW and UPDATE_NAME.
					if (firstButtonType == ButtonType.NONE)
						firstButtonType = buttonType;
					else
						secondButtonType = buttonType;
				}

				// Recounted from the final slots, so an overwritten second slot still counts once;
				// in the example above numButtons is 2.
				numButtons = 0;
				if (firstButtonType != ButtonType.NONE)
					numButtons++;
				if (secondButtonType != ButtonType.NONE)
					numButtons++;
			}

			/**
			 * The field order must match writeToParcel exactly, since Parcel reads are positional.
			 */
			public DepositItemEntity(Parcel in) {
				misparPikNisOld = in.readString();
				hidushNisInd = in.readString();
				kerenPkdNis = in.readString();
				trHafkadaNis = in.readString();
				hafkadaNisInd = in.readString();
				sugPikNis = in.readString();
				shoviPkdnNis = in.readString();
				meshihaNisInd = in.readString();
				kinuyPikNis = in.readString();
				shviraNisInd = in.readString();
				pikadonNisOld = in.readString();
				pikNisNo = in.readString();
				noHidushNisInd = in.readString();
				pikNisSugOld = in.readString();
				trPeraonNis = in.readString();
				mutzarMuvneNis = in.readString();
				trKarovNis = in.readString();
				arihaShemKinuyNisInd = in.readString();
				kinuyByUser = in.readString();
				// Button types travel as enum ordinals, with -1 standing for null. Reordering the
				// ButtonType constants changes the ordinals, so a parcel written before such a
				// change would decode to different buttons after it.
				int tmpFirstButtonType = in.readInt();
				this.firstButtonType = tmpFirstButtonType == -1 ? null : ButtonType.values()[tmpFirstButtonType];
				int tmpSecondButtonType = in.readInt();
				this.secondButtonType = tmpSecondButtonType == -1 ? null : ButtonType.values()[tmpSecondButtonType];
				this.isLinkable = in.readByte() != 0;
				this.numButtons = in.readInt();
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(misparPikNisOld);
				dest.writeString(hidushNisInd);
				dest.writeString(kerenPkdNis);
				dest.writeString(trHafkadaNis);
				dest.writeString(hafkadaNisInd);
				dest.writeString(sugPikNis);
				dest.writeString(shoviPkdnNis);
				dest.writeString(meshihaNisInd);
				dest.writeString(kinuyPikNis);
				dest.writeString(shviraNisInd);
				dest.writeString(pikadonNisOld);
				dest.writeString(pikNisNo);
				dest.writeString(noHidushNisInd);
				dest.writeString(pikNisSugOld);
				dest.writeString(trPeraonNis);
				dest.writeString(mutzarMuvneNis);
				dest.writeString(trKarovNis);
				dest.writeString(arihaShemKinuyNisInd);
				dest.writeString(kinuyByUser);
				dest.writeInt(this.firstButtonType == null ? -1 : this.firstButtonType.ordinal());
				dest.writeInt(this.secondButtonType == null ? -1 : this.secondButtonType.ordinal());
				dest.writeByte(this.isLinkable ? (byte) 1 : (byte) 0);
				dest.writeInt(this.numButtons);
			}

			public DepositItemEntity() {}

			/**
			 * Builds an item from a coin deposit. The display name is the user's nickname when it
			 * is non-empty, otherwise the deposit name; for example, nickname "" and name "X" give
			 * "X". Every other field stays null, and the type code is set so that isOldPikNisSug
			 * returns true.
			 */
			public DepositItemEntity(DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit deposit) {
				this.kinuyPikNis = TextUtils.isEmpty(deposit.nickNameByUser) ? deposit.depositName : deposit.nickNameByUser;
				this.pikNisSugOld = PAHAK_WITHDRAWAL_SUG_PIK_OLD;
			}
		}

		/**
		 * Reads the base-class part first through super, then these fields in exactly the order
		 * writeToParcel writes them after the messages list.
		 */
		public MessageEntity(Parcel in) {
			super(in);
			sumShoviPikNis = in.readString();
			sumKerenPikNis = in.readString();
			remark = in.createStringArrayList();
			t05ctlchHe = in.readString();
			t05ctlchEn = in.readString();
			ribitPrime = in.readString();
			kotPikNis = in.readString();
			masachPikNisTable = in.createTypedArrayList(DepositItemEntity.CREATOR);
			zenPikTable = in.createTypedArrayList(DepositItemEntity.CREATOR);
			sum1AllShoviNis = in.readString();
			sum1AllKerenNis = in.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeTypedList(this.messages);
			dest.writeString(this.sumShoviPikNis);
			dest.writeString(this.sumKerenPikNis);
			dest.writeStringList(this.remark);
			dest.writeString(this.t05ctlchHe);
			dest.writeString(this.t05ctlchEn);
			dest.writeString(this.ribitPrime);
			dest.writeString(this.kotPikNis);
			dest.writeTypedList(this.masachPikNisTable);
			dest.writeTypedList(this.zenPikTable);
			dest.writeString(this.sum1AllShoviNis);
			dest.writeString(this.sum1AllKerenNis);
		}

		public MessageEntity() {}

		public static final Parcelable.Creator<MessageEntity> CREATOR = new Parcelable.Creator<MessageEntity>() {
			public MessageEntity createFromParcel(Parcel source) {
				return new MessageEntity(source);
			}

			public MessageEntity[] newArray(int size) {
				return new MessageEntity[size];
			}
		};

		/**
		 * Static accessors with raw list types; setZenPikTable returns the list it assigned, and
		 * postProcess ignores that return value.
		 */
		public static ArrayList getZenPikTable(MessageEntity message) {
			return message.zenPikTable;
		}

		public static ArrayList setZenPikTable(MessageEntity message, ArrayList value) {
			return message.zenPikTable = value;
		}

		public static List getMasachPikNisTable(MessageEntity message) {
			return message.masachPikNisTable;
		}
	}

	/**
	 * Each constant carries the string resource of its button title. NONE carries 0, meaning no
	 * title, and marks an empty slot.
	 */
	public static enum ButtonType {
		RENEW(R.string.deposit_zen_renewal),
		CANCEL_RENEWAL(R.string.deposit_zen_cancel_renewal),
		WITHDRAW(R.string.deposit_zen_withdrawal),
		ADD_NAME(R.string.deposit_zen_add_name),
		UPDATE_NAME(R.string.deposit_zen_update_name),
		NONE(0);

		public int titleId;

		ButtonType(int titleId) {
			this.titleId = titleId;
		}

		public int getTitleStringId() {
			return titleId;
		}
	}
}
