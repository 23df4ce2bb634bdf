/*
 * Models the response for ordering a credit card. The server's data sits in the nested Message,
 * and the outer class keeps the user's pending edits in the current* fields. Most getters forward
 * to Message's static accessors. Each current* getter returns the edit when one is set and
 * otherwise falls back to the matching server value, so screens read one value whatever its
 * source. The index helpers map the chosen charge day or currency back to positions in the
 * server's lists, and both classes are Parcelable with reads that must follow their writes
 * exactly.
 */
package com.evnenix.data.credit_cards.order_credit_card;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.evnenix.data.GeneralItemEntity;
import com.evnenix.data.branch_list.FibiGetBranchListData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderCreditCardData extends BaseResponseData<OrderCreditCardData.Message> implements Parcelable
{
	/**
	 * Stays -1 until setSelectedCardIndex is called or a parcel restores another value.
	 */
	public int selectedCardIndex = -1;
	public String currentBankName;
	public String currentBankNumber;
	public String currentBranchNumber;
	public String currentBranchAddress;
	public String currentBranchCity;
	public String currentChargeCurrency;
	public String currentChargeDay;
	public String currentFName;
	public String currentLName;
	/**
	 * Boxed so that an amount not yet entered stays distinct from zero. getChargeAmount and
	 * getChargeAmountText turn null into 0.
	 */
	public Integer currentChargeAmount;
	
	/**
	 * Filled only through setOtherBankBranches, not from Message.
	 */
	public ArrayList<FibiGetBranchListData.Branch> otherBankBranches;
	
	public OrderCreditCardData()
	{
	}
	
	/**
	 * Reads in exactly the order writeToParcel writes, so moving or adding a read without the
	 * matching write shifts every later value. currentBankName and currentBankNumber are not in
	 * the parcel, so after restoring they are null and their getters fall back to Message.
	 */
	public OrderCreditCardData(Parcel in)
	{
		selectedCardIndex = in.readInt();
		currentChargeDay = in.readString();
		currentChargeCurrency = in.readString();
		// readValue pairs with writeValue, so a null Integer survives the round trip.
		currentChargeAmount = (Integer) in.readValue(Integer.class.getClassLoader());
		currentBranchNumber = in.readString();
		currentBranchAddress = in.readString();
		currentBranchCity = in.readString();
		currentFName = in.readString();
		currentLName = in.readString();
		otherBankBranches = in.createTypedArrayList(FibiGetBranchListData.Branch.CREATOR);
		// readParcelable uses the Message class loader to find Message.CREATOR. A message written
		// as null by writeParcelable comes back null.
		message = in.readParcelable(Message.class.getClassLoader());
	}
	
	public static final Creator<OrderCreditCardData> CREATOR = new Creator<OrderCreditCardData>()
	{
		@Override
		public OrderCreditCardData createFromParcel(Parcel in)
		{
			return new OrderCreditCardData(in);
		}
		
		@Override
		public OrderCreditCardData[] newArray(int size)
		{
			return new OrderCreditCardData[size];
		}
	};
	
	/**
	 * When no name was stored, looks up the selected bank id in the banks list with findById and
	 * returns that entry's display value instead of the stored name.
	 */
	public String getCurrentBankName()
	{
		return currentBankName == null ? GeneralItemEntity.findById(getSelectedBank(), getBanks()).getValue() : currentBankName;
	}
	
	public ArrayList<GeneralItemEntity> getBanks()
	{
		return Message.getBanks(message);
	}
	
	public String getSelectedBank()
	{
		return Message.getSelectedBank(message);
	}
	
	public String getSelectedBankName()
	{
		return Message.getSelectedBankName(message);
	}
	
	public SelectedCard getSelectedCard()
	{
		return Message.getSelectedCard(message);
	}
	
	public void setSelectedCardIndex(int selectedCardIndex)
	{
		this.selectedCardIndex = selectedCardIndex;
	}
	
	public void setCurrentChargeAmount(Integer currentChargeAmount)
	{
		this.currentChargeAmount = currentChargeAmount;
	}
	
	public void setCurrentBankName(String currentBankName)
	{
		this.currentBankName = currentBankName;
	}
	
	public void setOtherBankBranches(ArrayList<FibiGetBranchListData.Branch> otherBankBranches)
	{
		this.otherBankBranches = otherBankBranches;
	}
	
	public String getSuccessMes2()
	{
		return Message.getSuccessMes2(message);
	}

	/**
	 * The delivery and address choices step 2 returns, sent on with step 3.
	 */
	public String getDeliveryOption()
	{
		return message.deliveryOption;
	}

	/**
	 * Like getDeliveryOption, reads the Message field directly instead of through a static helper.
	 * Either way, a null message throws NullPointerException.
	 */
	public String getHouseNumber()
	{
		return message.houseNumber;
	}

	public String getZipCode()
	{
		return message.zipCode;
	}

	public boolean isPaperlessSelected()
	{
		return message.indPaperless;
	}

	public boolean isTermsApproved()
	{
		return message.indTermsApproved;
	}
	
	public String getSuccessMes1()
	{
		return Message.getSuccessMes1(message);
	}
	
	public String getMail()
	{
		return Message.getMail(message);
	}
	
	public String getCell()
	{
		return Message.getCell(message);
	}
	
	public String getLastNameHe()
	{
		return Message.getLastNameHe(message);
	}
	
	public String getFirstNameHe()
	{
		return Message.getFirstNameHe(message);
	}
	
	public String getSelectedChargeCurrencyDes()
	{
		return Message.getSelectedChargeCurrencyDes(message);
	}
	
	public String getSelectedChargeCurrency()
	{
		return Message.getSelectedChargeCurrency(message);
	}
	
	public String getShlvibud()
	{
		return Message.getShlvibud(message);
	}
	
	public String getAgreementId()
	{
		return Message.getAgreementId(message);
	}
	
	public String getAgreementDate()
	{
		return Message.getAgreementDate(message);
	}
	
	public String getSelectedChargeDay()
	{
		return Message.getSelectedChargeDay(message);
	}
	
	public String getSelectedSnif()
	{
		return Message.getSelectedSnif(message);
	}
	
	public String getSelectedSnifAddr()
	{
		return Message.getSelectedSnifAddr(message);
	}
	
	public String getSelectedSnifName()
	{
		return Message.getSelectedSnifName(message);
	}
	
	public String getMinMonthlyChargedAmount()
	{
		return Message.getMinMonthlyChargedAmount(message);
	}
	
	public String getMaxMonthlyChargedAmount()
	{
		return Message.getMaxMonthlyChargedAmount(message);
	}
	
	
	public int getSelectedCardIndex()
	{
		return selectedCardIndex;
	}
	
	public void setCurrentBankNumber(String currentBankNumber)
	{
		this.currentBankNumber = currentBankNumber;
	}
	
	public void setCurrentBranchAddress(String currentBranchAddress)
	{
		this.currentBranchAddress = currentBranchAddress;
	}
	
	public void setCurrentBranchCity(String currentBranchCity)
	{
		this.currentBranchCity = currentBranchCity;
	}
	
	public void setCurrentBranchNumber(String currentBranchNumber)
	{
		this.currentBranchNumber = currentBranchNumber;
	}
	
	public void setCurrentChargeCurrency(String currentChargeCurrency)
	{
		this.currentChargeCurrency = currentChargeCurrency;
	}
	
	public void setCurrentChargeDay(String currentChargeDay)
	{
		this.currentChargeDay = currentChargeDay;
	}
	
	public void setCurrentFName(String currentFName)
	{
		this.currentFName = currentFName;
	}
	
	public void setCurrentLName(String currentLName)
	{
		this.currentLName = currentLName;
	}
	
	public ArrayList<String> getChargeDays()
	{
		return Message.getChargeDays(message);
	}
	
	/**
	 * Falls back to the server's selectedBank id, the same id that getCurrentBankName looks up
	 * when no name was set.
	 */
	public String getCurrentBankNumber()
	{
		return currentBankNumber == null ? Message.getSelectedBank(message) : currentBankNumber;
	}
	
	public String getCurrentBranchAddress()
	{
		return currentBranchAddress == null ? getSelectedSnifAddr() : currentBranchAddress;
	}
	
	/**
	 * Falls back to the server's selectedSnifName when no city was set.
	 */
	public String getCurrentBranchCity()
	{
		return currentBranchCity == null ? getSelectedSnifName() : currentBranchCity;
	}
	
	public String getCurrentBranchNumber()
	{
		return currentBranchNumber == null ? getSelectedSnif() : currentBranchNumber;
	}
	
	public Integer getCurrentChargeAmount()
	{
		return currentChargeAmount;
	}
	
	public String getCurrentChargeCurrency()
	{
		return currentChargeCurrency == null ? getSelectedChargeCurrency() : currentChargeCurrency;
	}
	
	/**
	 * Resolves the current currency id (the edit or the server default) to its entry with
	 * findById, then to that entry's position in getChargeCurrencies. indexOf yields -1 when the
	 * entry is not in the list. The position lines up with getChargeCurrencyNames, which is built
	 * in the same order.
	 */
	public int getChargeCurrencyIndex()
	{
		ArrayList<GeneralItemEntity> currencies = getChargeCurrencies();
		GeneralItemEntity currency = GeneralItemEntity.findById(getCurrentChargeCurrency(), currencies);
		return currencies.indexOf(currency);
	}
	
	public String getCurrentChargeDay()
	{
		return currentChargeDay == null ? getSelectedChargeDay() : currentChargeDay;
	}
	
	/**
	 * Compares strings with equals, so the current day must match a list entry exactly. For
	 * example, days ["2","10","15"] with current "10" gives 1, and "5" gives -1.
	 */
	public int getChargeDayIndex()
	{
		ArrayList<String> chargeDays = getChargeDays();
		return chargeDays.indexOf(getCurrentChargeDay());
	}
	
	public String getCurrentFName()
	{
		return currentFName == null ? getFirstName() : currentFName;
	}
	
	public String getCurrentLName()
	{
		return currentLName == null ? getLastName() : currentLName;
	}
	
	public String getChachakAmount()
	{
		return Message.getChachakAmount(message);
	}
	
	
	/**
	 * A null amount becomes 0. For example, null gives BigDecimal 0 and 250 gives 250, both with
	 * scale 0 from the int constructor.
	 */
	public BigDecimal getChargeAmount()
	{
		return new BigDecimal(currentChargeAmount == null ? 0 : currentChargeAmount);
	}
	
	/**
	 * Follows the same null-to-0 rule as getChargeAmount, but as text: null gives "0" and 250
	 * gives "250".
	 */
	public String getChargeAmountText()
	{
		return String.valueOf(currentChargeAmount == null ? 0 : currentChargeAmount);
	}
	
	public ArrayList<GeneralItemEntity> getChargeCurrencies()
	{
		return Message.getChargeCurrencies(message);
	}
	
	/**
	 * Builds a fresh list of display values in the server's order, so position i names the same
	 * currency as index i from getChargeCurrencyIndex. An empty currency list gives an empty
	 * result, and a null list throws NullPointerException in the loop.
	 */
	public List<String> getChargeCurrencyNames()
	{
		List<String> currenciesNames = new ArrayList<>();
		ArrayList<GeneralItemEntity> currencies = getChargeCurrencies();
		for (GeneralItemEntity currency : currencies)
		{
			currenciesNames.add(currency.getValue());
		}
		
		return currenciesNames;
	}
	
	/**
	 * Parses the server's string with BigDecimal(String). For example, "1500" gives 1500, a null
	 * string throws NullPointerException and a non-numeric one throws NumberFormatException.
	 * getMinMonthlyChargedAmountBD follows the same rules.
	 */
	public BigDecimal getMaxMonthlyChargedAmountBD()
	{
		return new BigDecimal(getMaxMonthlyChargedAmount());
	}
	
	public BigDecimal getMinMonthlyChargedAmountBD()
	{
		return new BigDecimal(getMinMonthlyChargedAmount());
	}
	
	public ArrayList<OrderCreditCardItem> getCardsList()
	{
		return Message.getCardsList(message);
	}
	
	public String getAddress()
	{
		return Message.getAddress(message);
	}
	
	public String getFirstName()
	{
		return Message.getFirstName(message);
	}
	
	public String getLastName()
	{
		return Message.getLastName(message);
	}
	
	public boolean isChargedDay()
	{
		return Message.isChargedDay(message);
	}
	
	public boolean isInternational()
	{
		return Message.isInternational(message);
	}
	
	public boolean isChachak()
	{
		return Message.isChachak(message);
	}
	
	public ArrayList<FibiGetBranchListData.Branch> getOtherBankBranches()
	{
		return otherBankBranches;
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		// This write order is the contract the Parcel constructor reads back, so keep the two in
		// step.
		parcel.writeInt(selectedCardIndex);
		parcel.writeString(currentChargeDay);
		parcel.writeString(currentChargeCurrency);
		parcel.writeValue(currentChargeAmount);
		parcel.writeString(currentBranchNumber);
		parcel.writeString(currentBranchAddress);
		parcel.writeString(currentBranchCity);
		parcel.writeString(currentFName);
		parcel.writeString(currentLName);
		// writeTypedList writes a -1 length for a null list, which createTypedArrayList turns back
		// into null.
		parcel.writeTypedList(otherBankBranches);
		// Passes flags on, so Message is written with the same parceling flags as its container.
		parcel.writeParcelable(message, flags);
	}

	/**
	 * Server payload for the order flow. Each static accessor takes the instance as an argument
	 * and returns one field, so passing null throws NullPointerException.
	 */
	public static class Message extends BaseMessageEntity
	{
		public String successMes2;
		public String successMes1;
		public String agreementDate;
		public String maxMonthlyChargedAmount;
		public String minMonthlyChargedAmount;
		
		public String agreementId;
		public String firstNameHe;
		public String lastNameHe;
		public String selectedChargeCurrencyDes;
		public String selectedChargeCurrency;
		
		public String mail;
		public String shlvibud;
		
		public String chachakAmount;
		
		public String firstName;
		public String lastName;
		
		public String cell;
		public String selectedChargeDay;
		/**
		 * Charge days as strings, the list that getChargeDayIndex searches.
		 */
		public ArrayList<String> chargeDays;
		
		public String address;
		public String selectedSnifName;
		public String selectedSnif;
		public String selectedSnifAddr;
		
		public String selectedBank;
		public String selectedBankName;
		
		public SelectedCard selectedCard;
		
		public ArrayList<GeneralItemEntity> banks;
		/**
		 * Entries whose ids findById matches against selectedChargeCurrency. banks is searched the
		 * same way with selectedBank.
		 */
		public ArrayList<GeneralItemEntity> chargeCurrencies;
		public ArrayList<OrderCreditCardItem> cardsList;
		
		public boolean indInternational;
		public boolean indChargedDay;
		public boolean indChachak;
		public String deliveryOption;
		public String houseNumber;
		public String zipCode;
		public boolean indPaperless;
		public boolean indTermsApproved;
		
		public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>()
		{
			@Override
			public Message createFromParcel(Parcel in)
			{
				return new Message(in);
			}
			
			@Override
			public Message[] newArray(int size)
			{
				return new Message[size];
			}
		};
		
		public Message()
		{
		}
		
		/**
		 * super(in) runs first because writeToParcel writes the inherited messages list before any
		 * field declared here. The remaining reads follow the write order one for one.
		 */
		public Message(Parcel in)
		{
			super(in);
			shlvibud = in.readString();
			cardsList = in.createTypedArrayList(OrderCreditCardItem.CREATOR);
			agreementDate = in.readString();
			agreementId = in.readString();
			firstNameHe = in.readString();
			lastNameHe = in.readString();
			firstName = in.readString();
			lastName = in.readString();
			cell = in.readString();
			mail = in.readString();
			address = in.readString();
			selectedBank = in.readString();
			selectedSnifName = in.readString();
			selectedSnif = in.readString();
			selectedSnifAddr = in.readString();
			banks = in.createTypedArrayList(GeneralItemEntity.CREATOR);
			// Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads
			// back true.
			indInternational = in.readByte() != 0;
			selectedChargeCurrency = in.readString();
			chargeCurrencies = in.createTypedArrayList(GeneralItemEntity.CREATOR);
			indChargedDay = in.readByte() != 0;
			selectedChargeDay = in.readString();
			chargeDays = in.createStringArrayList();
			indChachak = in.readByte() != 0;
			maxMonthlyChargedAmount = in.readString();
			minMonthlyChargedAmount = in.readString();
			// readParcelable needs the SelectedCard class loader to find its CREATOR.
			selectedCard = in.readParcelable(SelectedCard.class.getClassLoader());
			selectedChargeCurrencyDes = in.readString();
			chachakAmount = in.readString();
			selectedBankName = in.readString();
			successMes1 = in.readString();
			successMes2 = in.readString();
			deliveryOption = in.readString();
			houseNumber = in.readString();
			zipCode = in.readString();
			indPaperless = in.readByte() != 0;
			indTermsApproved = in.readByte() != 0;
		}
		
		@Override
		public int describeContents()
		{
			return 0;
		}
		
		@Override
		public void writeToParcel(Parcel parcel, int i)
		{
			// The inherited messages list goes first, ahead of this class's fields, matching
			// super(in) at the start of the Parcel constructor.
			parcel.writeTypedList(messages);
			parcel.writeString(shlvibud);
			parcel.writeTypedList(cardsList);
			parcel.writeString(agreementDate);
			parcel.writeString(agreementId);
			parcel.writeString(firstNameHe);
			parcel.writeString(lastNameHe);
			parcel.writeString(firstName);
			parcel.writeString(lastName);
			parcel.writeString(cell);
			parcel.writeString(mail);
			parcel.writeString(address);
			parcel.writeString(selectedBank);
			parcel.writeString(selectedSnifName);
			parcel.writeString(selectedSnif);
			parcel.writeString(selectedSnifAddr);
			parcel.writeTypedList(banks);
			parcel.writeByte((byte) (indInternational ? 1 : 0));
			parcel.writeString(selectedChargeCurrency);
			parcel.writeTypedList(chargeCurrencies);
			parcel.writeByte((byte) (indChargedDay ? 1 : 0));
			parcel.writeString(selectedChargeDay);
			parcel.writeStringList(chargeDays);
			parcel.writeByte((byte) (indChachak ? 1 : 0));
			parcel.writeString(maxMonthlyChargedAmount);
			parcel.writeString(minMonthlyChargedAmount);
			parcel.writeParcelable(selectedCard, i);
			parcel.writeString(selectedChargeCurrencyDes);
			parcel.writeString(chachakAmount);
			parcel.writeString(selectedBankName);
			parcel.writeString(successMes1);
			parcel.writeString(successMes2);
			parcel.writeString(deliveryOption);
			parcel.writeString(houseNumber);
			parcel.writeString(zipCode);
			parcel.writeByte((byte) (indPaperless ? 1 : 0));
			parcel.writeByte((byte) (indTermsApproved ? 1 : 0));
		}
		
		public static String getShlvibud(Message message)
		{
			return message.shlvibud;
		}
		
		public static ArrayList<OrderCreditCardItem> getCardsList(Message message)
		{
			return message.cardsList;
		}
		
		public static String getChachakAmount(Message message)
		{
			return message.chachakAmount;
		}
		
		public static String getLastName(Message message)
		{
			return message.lastName;
		}
		
		public static String getLastNameHe(Message message)
		{
			return message.lastNameHe;
		}
		
		public static String getFirstName(Message message)
		{
			return message.firstName;
		}
		
		public static String getFirstNameHe(Message message)
		{
			return message.firstNameHe;
		}
		
		public static String getAgreementId(Message message)
		{
			return message.agreementId;
		}
		
		public static String getAgreementDate(Message message)
		{
			return message.agreementDate;
		}
		
		public static String getSelectedBank(Message message)
		{
			return message.selectedBank;
		}
		
		public static String getSelectedBankName(Message message)
		{
			return message.selectedBankName;
		}
		
		public static ArrayList<GeneralItemEntity> getBanks(Message message)
		{
			return message.banks;
		}
		
		public static ArrayList<String> getChargeDays(Message message)
		{
			return message.chargeDays;
		}
		
		public static String getSelectedChargeDay(Message message)
		{
			return message.selectedChargeDay;
		}
		
		public static String getSelectedChargeCurrency(Message message)
		{
			return message.selectedChargeCurrency;
		}
		
		public static ArrayList<GeneralItemEntity> getChargeCurrencies(Message message)
		{
			return message.chargeCurrencies;
		}
		
		public static String getMaxMonthlyChargedAmount(Message message)
		{
			return message.maxMonthlyChargedAmount;
		}
		
		public static String getMinMonthlyChargedAmount(Message message)
		{
			return message.minMonthlyChargedAmount;
		}
		
		public static SelectedCard getSelectedCard(Message message)
		{
			return message.selectedCard;
		}
		
		public static boolean isInternational(Message message)
		{
			return message.indInternational;
		}
		
		public static boolean isChachak(Message message)
		{
			return message.indChachak;
		}
		
		public static boolean isChargedDay(Message message)
		{
			return message.indChargedDay;
		}
		
		public static String getSelectedChargeCurrencyDes(Message message)
		{
			return message.selectedChargeCurrencyDes;
		}
		
		public static String getSuccessMes1(Message message)
		{
			return message.successMes1;
		}
		
		public static String getSuccessMes2(Message message)
		{
			return message.successMes2;
		}
		
		public static String getAddress(Message message)
		{
			return message.address;
		}
		
		public static String getCell(Message message)
		{
			return message.cell;
		}
		
		public static String getMail(Message message)
		{
			return message.mail;
		}
		
		public static String getSelectedSnifName(Message message)
		{
			return message.selectedSnifName;
		}
		
		public static String getSelectedSnifAddr(Message message)
		{
			return message.selectedSnifAddr;
		}
		
		public static String getSelectedSnif(Message message)
		{
			return message.selectedSnif;
		}
	}
}
