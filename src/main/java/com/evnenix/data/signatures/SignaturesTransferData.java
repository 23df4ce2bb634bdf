/*
 * Holds a parsed response for one transfer awaiting signatures and derives display values from it.
 * After the base class fills message, postProcess overwrites the date fields with formatted text,
 * caches a joined shuratAmla string and resolves operationType from sugbaka. The operation-type
 * checks depend on that lookup, so postProcess must have run, or the object must have been
 * restored from a parcel, before they are called. Most getters read straight from the nested
 * Message; some swap null for "", and others join a string list on every call. Message, Details
 * and Signatory each write their fields in a fixed order that their Parcel constructors read back
 * in the same order.
 */
package com.evnenix.data.signatures;

import android.os.Parcel;
import android.os.Parcelable;

import app.intent.ViewUtils;

import app.navigation.DatePattern;
import app.navigation.AmountFormatter;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcels three things: the Message, the cached shuratAmlaFormatted and the resolved
 * operationType. It keeps no other state of its own.
 */
public class SignaturesTransferData extends BaseResponseData<SignaturesTransferData.Message> implements Parcelable {

	/**
	 * isNeedAuth compares this against needAuth after lowercasing it, so "TRUE" and "True" also
	 * count as true.
	 */
	public static final String TRUE_VALUE = "true";
	/**
	 * isSignedAlreadyByCurrentUser calls equals on this constant, so a null statusChotem yields
	 * false rather than an exception.
	 */
	public static final String STATUS_CHOTEM_SIGNED_ALREADY_BY_CURRENT_USER = "7";
	public static final String WARNING_ID_VALUE = "WARNING";
	/**
	 * Stays null until postProcess runs or the Parcel constructor restores it.
	 */
	public String shuratAmlaFormatted;
	/**
	 * Stays null until postProcess or the Parcel constructor sets it. isForeignOperation and
	 * isShekelOperation dereference it, so they need one of those to have run first.
	 */
	public SignaturesOperationType operationType;


	@Override
	public void postProcess() {
		Message msg = message;
		// trErech is formatted with no null guard. trTokef goes through getTrTokef, which turns
		// null into "", so formatDate receives "" rather than null for that field.
		msg.trErech = ViewUtils.formatDate(getTrErech(), DatePattern.DDMMYYYY_WithDots);
		msg.trTokef = ViewUtils.formatDate(getTrTokef(), DatePattern.DDMMYYYY_WithDots);

		// Only transferDate is guarded, so a missing transfer date stays null instead of being
		// passed to formatDate.
		if (getTransferDate() != null){
			msg.transferDate = ViewUtils.formatDate(getTransferDate(), DatePattern.DDMMYYYY_WithDots);
		}

		// Needs signatories to be non-null, because the loop dereferences the list. Each entry's
		// signatureDate is replaced in place by its formatted form.
		for (Signatory sig : getSignatories()) {
			sig.signatureDate = ViewUtils.formatDate(sig.getSignatureDate(), DatePattern.DDMMYYYY_WithDots);
		}

		// Joined once here and cached. The other list getters call join again on every access.
		this.shuratAmlaFormatted = AmountFormatter.join(msg.shuratAmla, true);

		// The checks that compare operationType against specific constants return false if this
		// lookup yields a type that matches none of them.
		operationType = SignaturesOperationType.getOperationTypeByCode(getSugbaka());

	}

	//Getters
	public String getSugbaka() {
		return message.sugbaka;
	}

	public boolean isSignedAlreadyByCurrentUser() {
		// Returns true only when statusChotem is exactly the "7" constant.
		return STATUS_CHOTEM_SIGNED_ALREADY_BY_CURRENT_USER.equals(getStatusChotem());
	}

	public String getCommisionBranch() {
		return message.commisionBranch;
	}

	public String getTaxId() {
		return message.taxId;
	}

	public String getCommisionCurrency() {
		// Two spellings of the commission currency can be present. The commionCurrency spelling
		// wins whenever it is non-null.
		return (message.commionCurrency != null) ? message.commionCurrency : message.commisionCurrency;
	}

	public String getTaxOffice() {
		return message.taxOffice;
	}

	public String getCommisionMch() {
		return message.commisionMch;
	}

	public String getTimestamp() {
		return message.timestamp;
	}

	public String getCommisionMessageText() {
		return message.commisionMessageText;
	}

	public String getTrErech() {
		return message.trErech;
	}

	public String getCommisionSch() {
		return message.commisionSch;
	}

	public String getTrTokef() {
		// Returns "" for a missing value. postProcess depends on this when it formats trTokef.
		return message.trTokef == null ? "" : message.trTokef;
	}

	public String getCorrespondedMaam() {
		return message.correspondedMaam;
	}

	public String getTransferDate() {
		return message.transferDate;
	}

	public String getCorrespondedTax() {
		// Joins the list again on every call instead of caching the result.
		return AmountFormatter.join(message.correspondedTax, true);
	}

	public String getTransferReason() {
		return message.transferReason == null ? "" : message.transferReason;
	}

	public String getCurrency() {
		return message.currency;
	}

	public String getTuvinMessage() {
		return message.tuvinMessage;
	}

	public String getDealNumber() {
		return message.dealNumber;
	}

	public String getYitra() {
		return message.yitra;
	}

	public String getDeclarationTax() {
		return AmountFormatter.join(message.declarationTax, true);
	}

	public boolean isForeignOperation() {
		// Delegates to the resolved operation type, so it needs postProcess or parcel restoration
		// to have run.
		return operationType.isForeignOperation();
	}

	public String getDeclarationTaxMore() {
		return AmountFormatter.join(message.declarationTaxMore, true);
	}

	public boolean isDefinedPayeeInQuatevikInsideBank() {
		// Identity comparison is valid because operationType is an enum constant. It also returns
		// false when operationType is still null.
		return operationType == SignaturesOperationType.DEFINED_PAYEE_IN_QUATEVIK_INSIDE_BANK;
	}

	public List<Details> getDetailsArr() {
		return message.detailsArr;
	}

	public boolean isRandomPayeeInQuatevikOutsideBank() {
		return operationType == SignaturesOperationType.RANDOM_PAYEE_IN_QUATEVIK_OUTSIDE_BANK;
	}

	public String getEstimatedCommision() {
		return message.estimatedCommision == null ? "" : message.estimatedCommision;
	}

	public boolean isShekelOperation() {
		return operationType.isShekelOperation();
	}

	public String getEstimatedCommisionCurrency() {
		// The preference order is the reverse of getCommisionCurrency: the
		// estimatedCommisionCurrency spelling is checked first, and the estimatedComissionCurrency
		// spelling is the fallback.
		return (message.estimatedCommisionCurrency != null) ? message.estimatedCommisionCurrency : message.estimatedComissionCurrency;
	}

	public boolean isDefinedPayeeInShekel() {
		return operationType == SignaturesOperationType.DEFINED_PAYEE_IN_SHEKEL;
	}

	public String getFutureDealMessage() {
		return message.futureDealMessage;
	}

	public boolean isFuturedDeal() {
		return message.isFuturedDeal;
	}

	public String getHribank() {
		// The only list getter that passes false to AmountFormatter.join; every other list getter
		// passes true.
		return AmountFormatter.join(message.hribank, false);
	}

	public boolean isPaymentToGovernmentOffices() {
		return operationType == SignaturesOperationType.PAYMENT_TO_GOVERNMENT_OFFICES;
	}

	public String getMeshoarCommision() {
		return message.meshoarCommision;
	}

	public boolean isNeedAuth() {
		// A null needAuth gives false. Any other value is compared case-insensitively against
		// "true" by lowercasing it first.
		return (message.needAuth != null && message.needAuth.toLowerCase().equals(TRUE_VALUE));
	}

	public String getMislaka() {
		return message.mislaka;
	}

	public boolean isRTGS() {
		return message.isRTGS;
	}

	public String getMislakaMemberKod() {
		return message.mislakaMemberKod;
	}

	public String getMustApprovedTodayMessage() {
		return message.mustApprovedTodayMessage;
	}

	public boolean isSpecialCompany() {
		return message.isSpecialCompany;
	}

	public String[] getMutavAddress() {
		return message.mutavAddress;
	}

	public boolean isStopSnif() {
		return message.isStopSnif;
	}

	public String getMutavBank() {
		return message.mutavBank == null ? "" : message.mutavBank;
	}

	public boolean isTransferForeignToRandomBeneficiary() {
		return operationType == SignaturesOperationType.TRANSFER_FOREIGN_TO_RANDOM_BENEFICIARY;
	}

	public String getMutavBankName() {
		return message.mutavBankName == null ? "" : message.mutavBankName;
	}

	public boolean hasIncomeTaxDeclaration() {
		return message.hasIncomeTax;
	}

	public boolean isShowTaxDeclarationPanel() {
		return message.showTaxDeclarationPanel;
	}

	public String getMutavBranch() {
		return message.mutavBranch;
	}

	public String getMutavBranchAddress() {
		return message.mutavBranchAddress;
	}

	public String getMutavClass() {
		return message.mutavClass;
	}

	public String getMutavCurrency() {
		return message.mutavCurrency;
	}

	public String getMutavMch() {
		return message.mutavMch == null ? "" : message.mutavMch;
	}

	public String getMutavName() {
		return message.mutavName == null ? "" : message.mutavName;
	}

	public String getMutavSch() {
		return message.mutavSch;
	}

	public String getMutavState() {
		return message.mutavState;
	}

	public String getNumberOfTransfers() {
		return message.numberOfTransfers;
	}

	public String getPaymentDetails() {
		return AmountFormatter.join(message.paymentDetails, true);
	}

	public String getPaymentNumber() {
		return message.paymentNumber;
	}

	public String getReference() {
		return message.reference;
	}

	public String getRtgsIban() {
		return message.rtgsIban;
	}

	public String getRtgsMaavirEngName() {
		return message.rtgsMaavirEngName;
	}

	public String getRtgsMutavEngName() {
		return message.rtgsMutavEngName;
	}

	public String getShlvibud() {
		return message.shlvibud;
	}

	/**
	 * Returns the value cached by postProcess rather than joining shuratAmla again, so it is null
	 * if postProcess has not run.
	 */
	public String getShuratAmlaFormatted() {
		return shuratAmlaFormatted;
	}

	public List<Signatory> getSignatories() {
		return message.signatories;
	}

	public String getSpecialCompanyBagNumber() {
		return message.specialCompanyBagNumber;
	}

	public String getSpecialCompanyId() {
		return message.specialCompanyId;
	}

	public String getSpecialCompanyName() {
		return message.specialCompanyName;
	}

	public String getAmount() {
		return message.amount;
	}

	public String getSpecialCompanyReason() {
		return message.specialCompanyReason;
	}

	public String getAmountTransferDateText() {
		return message.amountTransferDateText;
	}

	public String getStatusChotem() {
		return message.statusChotem;
	}

	public String getAuthTimestamp() {
		return message.authTimestamp;
	}

	public String getStopSnifDetails() {
		return message.stopSnifDetails;
	}

	public String getClientAddress() {
		return message.clientAddress;
	}

	public String getStopSnifText() {
		return message.stopSnifText;
	}

	public String getClientName() {
		return message.clientName;
	}

	public String getClientRemark() {
		return message.clientRemark;
	}

	public String getSwift() {
		return message.swift;
	}

	public String getCommision() {
		return message.commision;
	}

	public String getTaxCaseNumber() {
		return message.taxCaseNumber;
	}

	public String getCommisionBank() {
		return message.commisionBank;
	}

	public String getTaxDecMessage() {
		return AmountFormatter.join(message.taxDecMessage, true);
	}

	public String getAmlotDeclarationTextAsString() {
		// Joins the declaration lines with newline separators, one entry per line, and reads them
		// through Message's static accessor.
		return AmountFormatter.joinWithSeparator(Message.getAmlotDeclarationText(message), "\n");
	}

	/**
	 * Field-for-field holder of the response body. Its writeToParcel order and its Parcel
	 * constructor order must match exactly.
	 */
	public static class Message extends BaseMessageEntity {

		public String timestamp;
		public String shlvibud;
		public String[] mutavAddress;
		public String mutavClass;
		public String swift;
		public String mutavBank;
		public String mutavBankName;
		public String mutavMch;
		public String mutavName;
		public String mutavBranch;
		public String mutavBranchAddress;
		public String commision;
		public String amount;
		public List<Signatory> signatories;
        public boolean isLastSignatory;
		public String sugbaka;
		public List<Details> detailsArr;
		public String trTokef;
		public String transferDate;
		public boolean isFuturedDeal;
		public String transferReason;
		public String reference;
		public boolean isRTGS;
		public String rtgsMaavirEngName;
		public String rtgsMutavEngName;
		public String rtgsIban;
		public String rtgsAmla;
		public List<String> hribank;
		public List<String> shuratAmla;
		public String statusChotem;
		public String currency;
		public String estimatedComissionCurrency;
		public String estimatedCommisionCurrency;
		public String estimatedCommision;
		public String commisionMch;
		public String commisionCurrency;
		public String commionCurrency;
		public String clientName;
		public String dealNumber;
		public String commisionBank;
		public String commisionBranch;
		public String commisionSch;
		public List<String> paymentDetails;
		public String mutavSch;
		public String mutavCurrency;
		public String trErech;
		public String mutavState;
		public String clientNameForCommisionMessage;
		public String minCommision;
		public String yitra;
		public String amountTransferDateText;
		public List<String> declarationTax;
		public List<String> declarationTaxMore;
		public String tuvinMessage;
		public List<String> correspondedTax;
		public String rtgsMessage;
		public String commisionMessageText;
		public String clientAddress;
		public String clientRemark;
		public String futureDealMessage;
		public boolean hasIncomeTax;
		public String taxCaseNumber;
		public String taxId;
		public String taxOffice;
		public String needAuth;
		public String authTimestamp;
		public boolean isStopSnif;
		public String stopSnifText;
		public String stopSnifDetails;
		public String paymentNumber;
		public String numberOfTransfers;
		public String mustApprovedTodayMessage;
		public boolean isSpecialCompany;
		public String specialCompanyName;
		public String specialCompanyId;
		public String specialCompanyBagNumber;
		public String specialCompanyReason;
		public List<String> taxDecMessage;
		public boolean showTaxDeclarationPanel;
		public ArrayList<String> amlotDeclarationText;
		public String correspondedMaam;
		public String meshoarCommision;
		public String mislaka;
		public String mislakaMemberKod;

		// Parcelable
		public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
			@Override
			public Message createFromParcel(Parcel in) {
				return new Message(in);
			}

			@Override
			public Message[] newArray(int size) {
				return new Message[size];
			}
		};

		public Message() {}

		/**
		 * super(in) runs before any field here is read, so the base class consumes its share of
		 * the parcel first. The reads below must follow the same sequence as writeToParcel:
		 * adding, removing or reordering one field shifts every read after it.
		 */
		public Message(Parcel in) {
			super(in);
			timestamp = in.readString();
			shlvibud = in.readString();
			// createStringArray pairs with writeStringArray and reads back the array that was
			// written.
			mutavAddress = in.createStringArray();
			mutavClass = in.readString();
			swift = in.readString();
			mutavBank = in.readString();
			mutavBankName = in.readString();
			mutavMch = in.readString();
			mutavName = in.readString();
			mutavBranch = in.readString();
			mutavBranchAddress = in.readString();
			commision = in.readString();
			amount = in.readString();
			// Typed lists need the element CREATOR here, matching the writeTypedList call on the
			// write side.
			signatories = in.createTypedArrayList(Signatory.CREATOR);
            // Booleans travel as a single byte: 1 for true, 0 for false, and any nonzero byte
            // reads back as true.
            isLastSignatory = in.readByte() != 0;
			sugbaka = in.readString();
			detailsArr = in.createTypedArrayList(Details.CREATOR);
			trTokef = in.readString();
			transferDate = in.readString();
			isFuturedDeal = in.readByte() != 0;
			transferReason = in.readString();
			reference = in.readString();
			isRTGS = in.readByte() != 0;
			rtgsMaavirEngName = in.readString();
			rtgsMutavEngName = in.readString();
			rtgsIban = in.readString();
			rtgsAmla = in.readString();
			// createStringArrayList is the read counterpart of writeStringList.
			hribank = in.createStringArrayList();
			shuratAmla = in.createStringArrayList();
			statusChotem = in.readString();
			currency = in.readString();
			estimatedComissionCurrency = in.readString();
			estimatedCommisionCurrency = in.readString();
			estimatedCommision = in.readString();
			commisionMch = in.readString();
			commisionCurrency = in.readString();
			commionCurrency = in.readString();
			clientName = in.readString();
			dealNumber = in.readString();
			commisionBank = in.readString();
			commisionBranch = in.readString();
			commisionSch = in.readString();
			paymentDetails = in.createStringArrayList();
			mutavSch = in.readString();
			mutavCurrency = in.readString();
			trErech = in.readString();
			mutavState = in.readString();
			clientNameForCommisionMessage = in.readString();
			minCommision = in.readString();
			yitra = in.readString();
			amountTransferDateText = in.readString();
			declarationTax = in.createStringArrayList();
			declarationTaxMore = in.createStringArrayList();
			tuvinMessage = in.readString();
			correspondedTax = in.createStringArrayList();
			rtgsMessage = in.readString();
			commisionMessageText = in.readString();
			clientAddress = in.readString();
			clientRemark = in.readString();
			futureDealMessage = in.readString();
			hasIncomeTax = in.readByte() != 0;
			taxCaseNumber = in.readString();
			taxId = in.readString();
			taxOffice = in.readString();
			needAuth = in.readString();
			authTimestamp = in.readString();
			isStopSnif = in.readByte() != 0;
			stopSnifText = in.readString();
			stopSnifDetails = in.readString();
			paymentNumber = in.readString();
			numberOfTransfers = in.readString();
			mustApprovedTodayMessage = in.readString();
			isSpecialCompany = in.readByte() != 0;
			specialCompanyName = in.readString();
			specialCompanyId = in.readString();
			specialCompanyBagNumber = in.readString();
			specialCompanyReason = in.readString();
			taxDecMessage = in.createStringArrayList();
			showTaxDeclarationPanel = in.readByte() != 0;
			amlotDeclarationText = in.createStringArrayList();
			correspondedMaam = in.readString();
			meshoarCommision = in.readString();
			mislaka = in.readString();
			mislakaMemberKod = in.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The inherited messages list is written first. It is the data consumed before the
			// field reads, when the Parcel constructor calls super(in).
			dest.writeTypedList(messages);
			dest.writeString(timestamp);
			dest.writeString(shlvibud);
			dest.writeStringArray(mutavAddress);
			dest.writeString(mutavClass);
			dest.writeString(swift);
			dest.writeString(mutavBank);
			dest.writeString(mutavBankName);
			dest.writeString(mutavMch);
			dest.writeString(mutavName);
			dest.writeString(mutavBranch);
			dest.writeString(mutavBranchAddress);
			dest.writeString(commision);
			dest.writeString(amount);
			dest.writeTypedList(signatories);
            // Encodes the boolean as 1 or 0, which the constructor decodes with readByte() != 0.
            dest.writeByte((byte) (isLastSignatory ? 1 : 0));
			dest.writeString(sugbaka);
			dest.writeTypedList(detailsArr);
			dest.writeString(trTokef);
			dest.writeString(transferDate);
			dest.writeByte((byte) (isFuturedDeal ? 1 : 0));
			dest.writeString(transferReason);
			dest.writeString(reference);
			dest.writeByte((byte) (isRTGS ? 1 : 0));
			dest.writeString(rtgsMaavirEngName);
			dest.writeString(rtgsMutavEngName);
			dest.writeString(rtgsIban);
			dest.writeString(rtgsAmla);
			dest.writeStringList(hribank);
			dest.writeStringList(shuratAmla);
			dest.writeString(statusChotem);
			dest.writeString(currency);
			dest.writeString(estimatedComissionCurrency);
			dest.writeString(estimatedCommisionCurrency);
			dest.writeString(estimatedCommision);
			dest.writeString(commisionMch);
			dest.writeString(commisionCurrency);
			dest.writeString(commionCurrency);
			dest.writeString(clientName);
			dest.writeString(dealNumber);
			dest.writeString(commisionBank);
			dest.writeString(commisionBranch);
			dest.writeString(commisionSch);
			dest.writeStringList(paymentDetails);
			dest.writeString(mutavSch);
			dest.writeString(mutavCurrency);
			dest.writeString(trErech);
			dest.writeString(mutavState);
			dest.writeString(clientNameForCommisionMessage);
			dest.writeString(minCommision);
			dest.writeString(yitra);
			dest.writeString(amountTransferDateText);
			dest.writeStringList(declarationTax);
			dest.writeStringList(declarationTaxMore);
			dest.writeString(tuvinMessage);
			dest.writeStringList(correspondedTax);
			dest.writeString(rtgsMessage);
			dest.writeString(commisionMessageText);
			dest.writeString(clientAddress);
			dest.writeString(clientRemark);
			dest.writeString(futureDealMessage);
			dest.writeByte((byte) (hasIncomeTax ? 1 : 0));
			dest.writeString(taxCaseNumber);
			dest.writeString(taxId);
			dest.writeString(taxOffice);
			dest.writeString(needAuth);
			dest.writeString(authTimestamp);
			dest.writeByte((byte) (isStopSnif ? 1 : 0));
			dest.writeString(stopSnifText);
			dest.writeString(stopSnifDetails);
			dest.writeString(paymentNumber);
			dest.writeString(numberOfTransfers);
			dest.writeString(mustApprovedTodayMessage);
			dest.writeByte((byte) (isSpecialCompany ? 1 : 0));
			dest.writeString(specialCompanyName);
			dest.writeString(specialCompanyId);
			dest.writeString(specialCompanyBagNumber);
			dest.writeString(specialCompanyReason);
			dest.writeStringList(taxDecMessage);
			dest.writeByte((byte) (showTaxDeclarationPanel ? 1 : 0));
			// amlotDeclarationText is an ArrayList but is written through writeStringList, which
			// accepts any List of strings.
			dest.writeStringList(amlotDeclarationText);
			dest.writeString(correspondedMaam);
			dest.writeString(meshoarCommision);
			dest.writeString(mislaka);
			dest.writeString(mislakaMemberKod);
		}

		/**
		 * Returns the raw ArrayList, with no element type, that the outer class passes to
		 * joinWithSeparator. It returns null if the field was never set.
		 */
		public static ArrayList getAmlotDeclarationText(Message message) {
			return message.amlotDeclarationText;
		}

	}


	/**
	 * One detail row made of id, value and extValue strings. Only a Parcel constructor is
	 * declared, so new instances are built by reading them from a parcel.
	 */
	public static class Details implements Parcelable {

		public String id;
		public String value;
		public String extValue;

		// Parcelable
		public static final Parcelable.Creator<Details> CREATOR = new Parcelable.Creator<Details>() {
			@Override
			public Details createFromParcel(Parcel in) {
				return new Details(in);
			}

			@Override
			public Details[] newArray(int size) {
				return new Details[size];
			}
		};

		/**
		 * Reads id, value and extValue in the same order writeToParcel writes them.
		 */
		public Details(Parcel in) {
			this.id = in.readString();
			this.value = in.readString();
			this.extValue = in.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(id);
			dest.writeString(value);
			dest.writeString(extValue);
		}

		public String getExtValue() {
			return extValue;
		}

		public String getId() {
			return id;
		}

		public String getValue() {
			return value;
		}

	}


	/**
	 * One signer entry. postProcess replaces its signatureDate with the formatted form;
	 * signatureTime is left untouched.
	 */
	public static class Signatory implements Parcelable {

		public String id;
		public String signatureDate;
		public String signatureTime;
		public String name;

		// Parcelable
		public static final Parcelable.Creator<Signatory> CREATOR = new Parcelable.Creator<Signatory>() {
			@Override
			public Signatory createFromParcel(Parcel in) {
				return new Signatory(in);
			}

			@Override
			public Signatory[] newArray(int size) {
				return new Signatory[size];
			}
		};

		public Signatory() { }

		/**
		 * The read order id, signatureDate, signatureTime, name must match writeToParcel.
		 */
		public Signatory(Parcel in) {
			this.id = in.readString();
			this.signatureDate = in.readString();
			this.signatureTime = in.readString();
			this.name = in.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(id);
			dest.writeString(signatureDate);
			dest.writeString(signatureTime);
			dest.writeString(name);
		}

		public String getName() {
			return name;
		}

		public String getSignatureDate() {
			return signatureDate;
		}

		public String getSignatureTime() {
			return signatureTime;
		}

	}

	// Parcelable
	public static final Parcelable.Creator<SignaturesTransferData> CREATOR = new Parcelable.Creator<SignaturesTransferData>() {
		@Override
		public SignaturesTransferData createFromParcel(Parcel in) {
			return new SignaturesTransferData(in);
		}

		@Override
		public SignaturesTransferData[] newArray(int size) {
			return new SignaturesTransferData[size];
		}
	};

	/**
	 * Leaves message, shuratAmlaFormatted and operationType unset until they are filled in and
	 * postProcess runs.
	 */
	public SignaturesTransferData() { }

	/**
	 * Restores the derived fields directly, so the type checks and getShuratAmlaFormatted work
	 * without calling postProcess again. Message's class loader is passed so readParcelable can
	 * find the Message CREATOR.
	 */
	public SignaturesTransferData(Parcel in) {
		message = in.readParcelable(Message.class.getClassLoader());
		shuratAmlaFormatted = in.readString();
		// The operation type travels as a Serializable, so this cast must match the type
		// writeToParcel stored.
		operationType = (SignaturesOperationType) in.readSerializable();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes in the order message, cached string, operation type, mirroring the Parcel
		// constructor.
		dest.writeParcelable(message, flags);
		dest.writeString(shuratAmlaFormatted);
		dest.writeSerializable(operationType);
	}

}
