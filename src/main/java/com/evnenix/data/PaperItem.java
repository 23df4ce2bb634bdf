/*
 * Carries one order row as public string fields plus a few display-side values, and passes it
 * between Android components as a Parcelable. An item is built empty and then assigned directly,
 * built from a portfolio-operations Order, or rebuilt from a Parcel. The Parcel is read by
 * position, so writeToParcel and the Parcel constructor must list the same 34 strings, followed by
 * the isOpen byte, in the same sequence. isSameOrder treats two items as one order when seven key
 * fields match, not when they are the same object.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.capital_market_gto.ZalreVikGtoMyPortfolioOperationsData;

public class PaperItem implements Parcelable {

  //region Attributes

  //region JSON Params

  public String mispasm;

  public String actionType;

  public String amount;

  public String amountNIS;

  public String bakar;

  public String baseValue;

  public String bizua;

  public String disket;

  public String actionCompatibility;

  public String currency;

  public String doublePaper;

  public String isJambo;

  public String leftSum;

  public String mischar;

  public String mispdaf;

  public String paperQuantity;

  public String actionDate;

  public String siduri;

  public String sugn;

  /**
   * Holds BUY_TYPE or SELL_TYPE when the item comes from an Order; otherwise it holds whatever was
   * assigned.
   */
  public String sugp;

  public String sughazaga;

  public String sugresh;

  public String sugniar;

  public String tachana;

  public String stopPrice;

  public String status;

  public String submit;

  /**
   * The Order constructor sets this to a fixed nine-zero string instead of copying anything from
   * the order.
   */
  public String niarold;

  //endregion

  //region Local Params

  public String name;

  public String percent;

  public String type;

  /**
   * Only its presence matters here: hasCancelAction treats any non-empty value as true.
   */
  public String cancelAction;

  public String refreshText;

  public boolean isOpen = false;

  //endregion
  //endregion

  //region Constructors

  public PaperItem() {
  }

  /**
   * Reads values back in exactly the order writeToParcel wrote them. Adding or moving one line
   * here without the same change there shifts every later value into the wrong field.
   */
  public PaperItem(Parcel parcel) {
    mispdaf = parcel.readString();
    mischar = parcel.readString();
    sugresh = parcel.readString();
    paperQuantity = parcel.readString();
    mispasm = parcel.readString();
    actionCompatibility = parcel.readString();
    currency = parcel.readString();
    sugn = parcel.readString();
    submit = parcel.readString();
    bizua = parcel.readString();
    baseValue = parcel.readString();
    siduri = parcel.readString();
    name = parcel.readString();
    disket = parcel.readString();
    sugp = parcel.readString();
    isJambo = parcel.readString();
    tachana = parcel.readString();
    doublePaper = parcel.readString();
    type = parcel.readString();
    percent = parcel.readString();
    stopPrice = parcel.readString();
    sughazaga = parcel.readString();
    status = parcel.readString();
    actionType = parcel.readString();
    amountNIS = parcel.readString();
    leftSum = parcel.readString();
    cancelAction = parcel.readString();
    amount = parcel.readString();
    actionDate = parcel.readString();
    niarold = parcel.readString();
    bakar = parcel.readString();
    sugniar = parcel.readString();
    refreshText = parcel.readString();
    refreshDate = parcel.readString();
    // Any non-zero byte means open; writeToParcel only writes 1 or 0.
    isOpen = parcel.readByte() != 0;
  }

  /**
   * Copies only the fields an Order supplies. All other fields, including name, amount, status and
   * refreshText, stay null until assigned.
   */
  public PaperItem(ZalreVikGtoMyPortfolioOperationsData.Message.Order order) {
    paperQuantity = order.getMispNiar();
    // Either of the two buy literals maps to BUY_TYPE ("819"). Any other value maps to SELL_TYPE
    // ("851"), and that includes null, because the literal is the receiver of equals.
    sugp = ("קניה".equals(order.getSugP()) || "קנייה".equals(order.getSugP())) ? BUY_TYPE : SELL_TYPE;
    sugn = order.getSugN();
    bakar = order.getBakar();
    disket = order.getDisket();
    tachana = order.getTachana();
    siduri = order.getSuduri();
    actionType = order.getSugShaar();
    niarold = "000000000";
    submit = order.getDSubmit();
    mispasm = order.getMispasm();
    sugresh = order.getSugResh();
    mispdaf = order.getMispDaf();
    mischar = order.getMischar();
    bizua = order.getBizua();
  }

   //endregion

  //region SetterGetterMethods

  public String getActionDate() {
    return actionDate;
  }

  public String getActionType() {
    return actionType;
  }

  public String getAmount() {
    return amount;
  }

  public String getAmountNIS() {
    return amountNIS;
  }

  public String getBakar() {
    return bakar;
  }

  public String getBaseValue() {
    return baseValue;
  }

  public String getBizua() {
    return bizua;
  }

  public String getIsJambo() {
    return isJambo;
  }

  public String getCurrency() {
    return currency;
  }

  public String getDisket() {
    return disket;
  }

  public String getDoublePaper() {
    return doublePaper;
  }

  public String getLeftSum() {
    return leftSum;
  }

  public String getMischar() {
    return mischar;
  }

  public String getMispasm() {
    return mispasm;
  }

  public String getMispdaf() {
    return mispdaf;
  }

  public String getName() {
    return name;
  }

  public String getNiarold() {
    return niarold;
  }

  public String getPaperQuantity() {
    return paperQuantity;
  }

  public String getPercent() {
    return percent;
  }

  public String getRefreshText() {
    return refreshText;
  }

  public String getSiduri() {
    return siduri;
  }

  public String getSugn() {
    return sugn;
  }

  public String getSugp() {
    return sugp;
  }

  public String getSugresh() {
    return sugresh;
  }

  public String getStatus() {
    return status;
  }

  public String getTachana() {
    return tachana;
  }

  public String getType() {
    return type;
  }

  public boolean isOpen() {
    return isOpen;
  }

  /**
   * True only for a non-null, non-empty cancelAction; both null and "" give false.
   */
  public boolean hasCancelAction() {
    return cancelAction != null && !cancelAction.isEmpty();
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOpen(boolean open) {
    isOpen = open;
  }

  /**
   * Two items match when all seven key fields are equal by String.equals, even if fields such as
   * status or amount differ. The key fields of this item are dereferenced, so they must be
   * non-null. Null key fields on the argument just make the result false.
   */
  public boolean isSameOrder(PaperItem paperItem) {
    return mispasm.equals(paperItem.mispasm) &&
      sugresh.equals(paperItem.sugresh) &&
      bizua.equals(paperItem.bizua) &&
      bakar.equals(paperItem.bakar) &&
      disket.equals(paperItem.disket) &&
      tachana.equals(paperItem.tachana) &&
      siduri.equals(paperItem.siduri);
  }

  public void setRefreshText(String refreshText) {
    this.refreshText = refreshText;
  }

  //endregion

  //region Actions

  @Override
  public int describeContents() {
    // Returns 0 because the parcel holds no file descriptors.
    return 0;
  }

  /**
   * Layout is 34 strings, then one byte. refreshDate is declared at the bottom of the class but
   * sits between refreshText and isOpen, and that position must match the Parcel constructor.
   */
  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(mispdaf);
    parcel.writeString(mischar);
    parcel.writeString(sugresh);
    parcel.writeString(paperQuantity);
    parcel.writeString(mispasm);
    parcel.writeString(actionCompatibility);
    parcel.writeString(currency);
    parcel.writeString(sugn);
    parcel.writeString(submit);
    parcel.writeString(bizua);
    parcel.writeString(baseValue);
    parcel.writeString(siduri);
    parcel.writeString(name);
    parcel.writeString(disket);
    parcel.writeString(sugp);
    parcel.writeString(isJambo);
    parcel.writeString(tachana);
    parcel.writeString(doublePaper);
    parcel.writeString(type);
    parcel.writeString(percent);
    parcel.writeString(stopPrice);
    parcel.writeString(sughazaga);
    parcel.writeString(status);
    parcel.writeString(actionType);
    parcel.writeString(amountNIS);
    parcel.writeString(leftSum);
    parcel.writeString(cancelAction);
    parcel.writeString(amount);
    parcel.writeString(actionDate);
    parcel.writeString(niarold);
    parcel.writeString(bakar);
    parcel.writeString(sugniar);
    parcel.writeString(refreshText);
    parcel.writeString(refreshDate);
    parcel.writeByte((byte) (isOpen ? 1 : 0));
  }

  /**
   * Android finds this static field by name when it rebuilds items, including inside typed lists
   * such as the papers list in PapersData.
   */
  public static final Creator<PaperItem> CREATOR = new Creator<PaperItem>() {
    @Override
    public PaperItem createFromParcel(Parcel in) {
      return new PaperItem(in);
    }

    @Override
    public PaperItem[] newArray(int size) {
      return new PaperItem[size];
    }
  };

  //endregion

    public static final String BUY_TYPE = "819";
    /**
     * sugp takes this value for any Order whose side is not one of the two buy literals.
     */
    public static final String SELL_TYPE = "851";

  /** The market screen's "updated at" text, set on each order the portfolio opens in its details pager. */
  public String refreshDate;

  /**
   * refreshDate is included in the parcel, so a value set here survives passing the item through a
   * Parcel.
   */
  public void setRefreshDate(String refreshDate) {
    this.refreshDate = refreshDate;
  }
}
