/*
 * Parcelable model of an active-recommendation response. The outer object holds one MessageEntity
 * in the inherited message field, flattens only that through a Parcel, and its getters forward to
 * MessageEntity's static accessors. MessageEntity carries the recommendation's string fields, buy
 * and sell lists of OblaniaSecurityItemData, and a list of OblaniaRecommInfoData, each of which
 * holds SubInfoRecommData items. At every level, writeToParcel writes fields in a fixed order and
 * the Parcel constructor reads them back in that same order. A field added on one side must be
 * added at the same position on the other.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OblaniaActiveRecommendationData extends BaseResponseData<OblaniaActiveRecommendationData.MessageEntity>
		implements Parcelable {

	/**
	 * Lets Parcel and Bundle rebuild the response. createFromParcel hands the Parcel to the
	 * constructor below, which restores only message.
	 */
	public static final Parcelable.Creator<OblaniaActiveRecommendationData> CREATOR = new Parcelable.Creator<OblaniaActiveRecommendationData>() {
		@Override
		public OblaniaActiveRecommendationData createFromParcel(Parcel in) {
			return new OblaniaActiveRecommendationData(in);
		}

		@Override
		public OblaniaActiveRecommendationData[] newArray(int size) {
			return new OblaniaActiveRecommendationData[size];
		}
	};

	public OblaniaActiveRecommendationData() {
	}

	/**
	 * Reads the single entity written by writeToParcel. MessageEntity's class loader lets the
	 * nested type's CREATOR be found, and a null message written out comes back as null.
	 */
	public OblaniaActiveRecommendationData(Parcel in) {
		message = in.readParcelable(MessageEntity.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only message travels through the parcel. writeParcelable records the entity's class
		// ahead of its fields, which is what readParcelable in the constructor above needs to pick
		// the right CREATOR.
		dest.writeParcelable(message, 0);
	}

	/**
	 * Payload of the response. Its parcel layout is the inherited messages list, then sixteen
	 * strings, then the three typed lists, with openedDate last.
	 */
	public static class MessageEntity extends BaseMessageEntity implements Parcelable {

		public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {
			@Override
			public MessageEntity createFromParcel(Parcel in) {
				return new MessageEntity(in);
			}

			@Override
			public MessageEntity[] newArray(int size) {
				return new MessageEntity[size];
			}
		};
		/**
		 * Every value is kept as a string, including counts, totals and dates, and nothing in this
		 * class parses or checks them.
		 */
		public String recommendationNumber;
		public String prSnif;
		public String prMch;
		public String screenName;
		public String prTsPtichatSicha;
		public String nigudYnianinimText;
		public String nextStep;
		public String nextStepToken;
		public String initParam;
		public String misparSicha;
		public String adviseMeApproval;
		public String activeRecommendationsCount;
		public String activeRecommendationId;

		/**
		 * These come after the block above in declaration order, but not in the parcel. There,
		 * rationalText, totalBuyValue and totalSellValue follow initParam, and openedDate comes
		 * after the three lists. Go by the constructor, not the field order.
		 */
		public String rationalText;
		public String totalBuyValue;
		public String totalSellValue;
		public String openedDate;

		/**
		 * Can be null after a round trip, because createTypedArrayList returns null for a list
		 * that was written as null.
		 */
		public List<OblaniaSecurityItemData> buyingSecurities;
		public List<OblaniaSecurityItemData> sellingSecurities;

		public List<OblaniaRecommInfoData> recommInfo;

		public MessageEntity() {
		}

		public MessageEntity(Parcel in) {
			// super(in) runs before any field here is read, matching writeToParcel, which puts
			// messages ahead of every field this class declares.
			super(in);
			recommendationNumber = in.readString();
			prSnif = in.readString();
			prMch = in.readString();
			screenName = in.readString();
			prTsPtichatSicha = in.readString();
			nigudYnianinimText = in.readString();
			nextStep = in.readString();
			nextStepToken = in.readString();
			initParam = in.readString();
			rationalText = in.readString();
			totalBuyValue = in.readString();
			totalSellValue = in.readString();
			misparSicha = in.readString();
			adviseMeApproval = in.readString();
			activeRecommendationsCount = in.readString();
			activeRecommendationId = in.readString();
			// The three lists are read in the order buying, selling, then recommInfo. For example,
			// if sellingSecurities was never assigned, writeTypedList writes it as null, and it is
			// restored as null rather than as an empty list.
			buyingSecurities = in.createTypedArrayList(OblaniaSecurityItemData.CREATOR);
			sellingSecurities = in.createTypedArrayList(OblaniaSecurityItemData.CREATOR);
			recommInfo = in.createTypedArrayList(OblaniaRecommInfoData.CREATOR);
			openedDate = in.readString();
		}

		/**
		 * Each static accessor takes the entity as an argument and reads its field directly, so a
		 * null data throws NullPointerException. The outer class's getters pass its message field
		 * here.
		 */
		public static String getNigudYnianinimText(MessageEntity data) {
			return data.nigudYnianinimText;
		}

		public static String getRecommendationNumber(MessageEntity data) {
			return data.recommendationNumber;
		}

		public static String getPrSnif(MessageEntity data) {
			return data.prSnif;
		}

		public static String getNextStepToken(MessageEntity data) {
			return data.nextStepToken;
		}

		public static String getInitParam(MessageEntity data) {
			return data.initParam;
		}

		public static String getMisparSicha(MessageEntity data) {
			return data.misparSicha;
		}

		public static String getAdviseMeApproval(MessageEntity data) {
			return data.adviseMeApproval;
		}

		public static String getActiveRecommendationsCount(MessageEntity data) {
			return data.activeRecommendationsCount;
		}

		public static String getActiveRecommendationId(MessageEntity data) {
			return data.activeRecommendationId;
		}

		public static String getOpenedDate(MessageEntity data) {
			return data.openedDate;
		}

		public static List<OblaniaSecurityItemData> getBuyingSecurities(MessageEntity data) {
			return data.buyingSecurities;
		}

		public static List<OblaniaSecurityItemData> getSellingSecurities(MessageEntity data) {
			return data.sellingSecurities;
		}

		public static List<OblaniaRecommInfoData> getRecommInfo(MessageEntity data) {
			return data.recommInfo;
		}

		public static String getPrMch(MessageEntity data) {
			return data.prMch;
		}

		public static String getScreenName(MessageEntity data) {
			return data.screenName;
		}

		public static String getRationalText(MessageEntity data) {
			return data.rationalText;
		}

		public static String getTotalBuyValue(MessageEntity data) {
			return data.totalBuyValue;
		}

		public static String getTotalSellValue(MessageEntity data) {
			return data.totalSellValue;
		}

		public static String getNextStep(MessageEntity data) {
			return data.nextStep;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		// Write order must match the read order of MessageEntity(Parcel)
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// messages goes first so that it lines up with the super(in) call at the start of the
			// Parcel constructor.
			dest.writeTypedList(messages);
			dest.writeString(recommendationNumber);
			dest.writeString(prSnif);
			dest.writeString(prMch);
			dest.writeString(screenName);
			dest.writeString(prTsPtichatSicha);
			dest.writeString(nigudYnianinimText);
			dest.writeString(nextStep);
			dest.writeString(nextStepToken);
			dest.writeString(initParam);
			dest.writeString(rationalText);
			dest.writeString(totalBuyValue);
			dest.writeString(totalSellValue);
			dest.writeString(misparSicha);
			dest.writeString(adviseMeApproval);
			dest.writeString(activeRecommendationsCount);
			dest.writeString(activeRecommendationId);
			dest.writeTypedList(buyingSecurities);
			dest.writeTypedList(sellingSecurities);
			dest.writeTypedList(recommInfo);
			dest.writeString(openedDate);
		}

		/**
		 * One security line in the buy or sell list. All nine values are strings, and the parcel
		 * order is fixed by the constructor and writeToParcel together.
		 */
		public static class OblaniaSecurityItemData implements Parcelable {

			public static final Parcelable.Creator<OblaniaSecurityItemData> CREATOR = new Parcelable.Creator<OblaniaSecurityItemData>() {
				@Override
				public OblaniaSecurityItemData createFromParcel(Parcel in) {
					return new OblaniaSecurityItemData(in);
				}

				@Override
				public OblaniaSecurityItemData[] newArray(int size) {
					return new OblaniaSecurityItemData[size];
				}
			};

			public String name;
			public String currencyCode;
			public String quantity;
			public String prShaar;
			public String prSchumMatbea;
			public String executedValue;
			public String executedQuantity;
			public String meanExecutedPrice;
			public String transactionStatus;

			public OblaniaSecurityItemData() {
			}

			public OblaniaSecurityItemData(Parcel in) {
				name = in.readString();
				currencyCode = in.readString();
				quantity = in.readString();
				prShaar = in.readString();
				prSchumMatbea = in.readString();
				// executedQuantity is read before executedValue, the reverse of their declaration
				// order. writeToParcel keeps the same swap, so the two stay matched.
				executedQuantity = in.readString();
				executedValue = in.readString();
				meanExecutedPrice = in.readString();
				transactionStatus = in.readString();
			}

			@Override
			public int describeContents() {
				return 0;
			}

			public String getName() {
				return name;
			}

			public String getCurrencyCode() {
				return currencyCode;
			}

			public String getQuantity() {
				return quantity;
			}

			public String getPrShaar() {
				return prShaar;
			}

			public String getPrSchumMatbea() {
				return prSchumMatbea;
			}

			public String getExecutedQuantity() {
				return executedQuantity;
			}

			public String getExecutedValue() {
				return executedValue;
			}

			public String getMeanExecutedPrice() {
				return meanExecutedPrice;
			}

			public String getTransactionStatus() {
				return transactionStatus;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(name);
				dest.writeString(currencyCode);
				dest.writeString(quantity);
				dest.writeString(prShaar);
				dest.writeString(prSchumMatbea);
				dest.writeString(executedQuantity);
				dest.writeString(executedValue);
				dest.writeString(meanExecutedPrice);
				dest.writeString(transactionStatus);
			}
		}

		/**
		 * A captioned block of recommendation details. In the parcel, infoCaption comes first and
		 * the typed list of SubInfoRecommData follows it.
		 */
		public static class OblaniaRecommInfoData implements Parcelable {

			public static final Creator<OblaniaRecommInfoData> CREATOR = new Creator<OblaniaRecommInfoData>() {
				@Override
				public OblaniaRecommInfoData createFromParcel(Parcel in) {
					return new OblaniaRecommInfoData(in);
				}

				@Override
				public OblaniaRecommInfoData[] newArray(int size) {
					return new OblaniaRecommInfoData[size];
				}
			};

			public String infoCaption;

			public List<SubInfoRecommData> subRecomm;

			public OblaniaRecommInfoData() {
			}

			public OblaniaRecommInfoData(Parcel in) {
				infoCaption = in.readString();

				// This is null when writeToParcel wrote a null subRecomm, and empty only when an
				// empty list was written.
				subRecomm = in.createTypedArrayList(SubInfoRecommData.CREATOR);
			}

			/**
			 * A caption and text pair, parcelled as subCaption followed by subText.
			 */
			public static class SubInfoRecommData implements Parcelable {

				public static final Parcelable.Creator<SubInfoRecommData> CREATOR = new Parcelable.Creator<SubInfoRecommData>() {
					@Override
					public SubInfoRecommData createFromParcel(Parcel in) {
						return new SubInfoRecommData(in);
					}

					@Override
					public SubInfoRecommData[] newArray(int size) {
						return new SubInfoRecommData[size];
					}
				};

				public String subCaption;

				public String subText;

				public SubInfoRecommData() {
				}

				public SubInfoRecommData(Parcel in) {
					subCaption = in.readString();
					subText = in.readString();
				}

				@Override
				public int describeContents() {
					return 0;
				}

				@Override
				public void writeToParcel(Parcel dest, int flags) {
					dest.writeString(subCaption);
					dest.writeString(subText);
				}

				public String getSubCaption() {
					return subCaption;
				}

				public String getSubText() {
					return subText;
				}
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(infoCaption);
				dest.writeTypedList(subRecomm);
			}

			public String getInfoCaption() {
				return infoCaption;
			}

			public List<SubInfoRecommData> getSubRecomm() {
				return subRecomm;
			}
		}
	}

	/**
	 * Returns the stored entity as is. Each getter below is a shortcut that forwards message to
	 * one static accessor of MessageEntity.
	 */
	public MessageEntity getMessage() {
		return message;
	}

	/**
	 * Like every forwarding getter here, this throws NullPointerException when message is null,
	 * because the static accessor reads a field of it.
	 */
	public String getNigudYnianinimText() {
		return MessageEntity.getNigudYnianinimText(message);
	}

	public String getRecommendationNumber() {
		return MessageEntity.getRecommendationNumber(message);
	}

	public String getPrSnif() {
		return MessageEntity.getPrSnif(message);
	}

	public String getNextStepToken() {
		return MessageEntity.getNextStepToken(message);
	}

	public String getInitParam() {
		return MessageEntity.getInitParam(message);
	}

	public String getMisparSicha() {
		return MessageEntity.getMisparSicha(message);
	}

	public String getAdviseMeApproval() {
		return MessageEntity.getAdviseMeApproval(message);
	}

	public String getActiveRecommendationsCount() {
		return MessageEntity.getActiveRecommendationsCount(message);
	}

	public String getActiveRecommendationId() {
		return MessageEntity.getActiveRecommendationId(message);
	}

	/**
	 * Returns the entity's own list, not a copy, so changes made through it also show up in
	 * message.
	 */
	public List<MessageEntity.OblaniaSecurityItemData> getBuyingSecurities() {
		return MessageEntity.getBuyingSecurities(message);
	}

	public List<MessageEntity.OblaniaRecommInfoData> getRecommInfo() {
		return MessageEntity.getRecommInfo(message);
	}

	public List<MessageEntity.OblaniaSecurityItemData> getSellingSecurities() {
		return MessageEntity.getSellingSecurities(message);
	}

	public String getPrMch() {
		return MessageEntity.getPrMch(message);
	}

	public String getScreenName() {
		return MessageEntity.getScreenName(message);
	}

	public String getRationalText() {
		return MessageEntity.getRationalText(message);
	}

	public String getTotalBuyValue() {
		return MessageEntity.getTotalBuyValue(message);
	}

	public String getTotalSellValue() {
		return MessageEntity.getTotalSellValue(message);
	}

	public String getNextStep() {
		return MessageEntity.getNextStep(message);
	}

	public String getOpenedDate() {
		return MessageEntity.getOpenedDate(message);
	}
}
