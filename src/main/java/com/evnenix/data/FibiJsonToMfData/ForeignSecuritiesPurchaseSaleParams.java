/*
 * Holds the string values of a request, each with a preset default, and turns them into an ordered
 * list of named Param entries in buildParams. Constructors set some of the fields and leave the
 * rest at their defaults. Setters change single fields afterward, so buildParams must run after
 * the last change for it to appear in params. The object also crosses Android Parcels, and
 * writeToParcel and the Parcel constructor must keep one shared field order.
 */
package com.evnenix.data.FibiJsonToMfData;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Extends FibiJsonToMfParams, which supplies the params list and the sugbaka field that
 * buildParams and both Parcel methods use alongside the fields below.
 */
public class ForeignSecuritiesPurchaseSaleParams extends FibiJsonToMfParams implements Parcelable {

  /**
   * These initial values are what buildParams sends for any field that no constructor or setter
   * touches. For example, the twelve-argument constructor leaves sugNiar at "4" and bakasha at
   * "393".
   */
  public String sugNiar = "4";
  public String msNiari = "";
  public String kamuti = "";
  public String sugShar = "";
  public String shaarZ = "";
  public String gvulZ = "";
  public String tokefAr = "";
  public String dSubmit = "0";
  public String dMischar = "";
  public String chInd = "";
  public String myouatz = "";
  public String partNo = "1";
  public String zihuyYoetz = "";
  public String zihuyYoetz3 = "";
  public String zihuyYoetzDef= "";
  public String symbol= "";
  public String sugB= "000";
  public String bakasha= "393";
  public String back= "";
  public String clear= "";
  public String bidask= "";
  /**
   * last, bid and ask start as eleven '0' characters rather than an empty string, and their Params
   * carry that text unless the fields are replaced.
   */
  public String last= "00000000000";
  public String bid= "00000000000";
  public String ask= "00000000000";
  public String dateLast= "";
  public String timeLast= "";
  public String linkAmla= "1";
  public String kodTelephoni= "";
  public String shemMoserHor= "";
  public String schHamara= "";
  public String hearotChecked= "";

  /**
   * Gives the key each field is sent under; buildParams pairs each constant with one field, so
   * changing a constant changes the key sent. SUGBAKA has no constant here and is written as a
   * literal in buildParams.
   */
  public class Params{
    public static final String PARAM_SUGNIAR = "IN-SUGNIAR";
    public static final String PARAM_MSNIARI = "MSNIARI";
    public static final String PARAM_KAMUTI = "IN-KAMUTI";
    public static final String PARAM_SUGSHAR = "SUGSHAR";
    public static final String PARAM_SHAARZ = "IN-SHAARZ";
    public static final String PARAM_GVULZ= "IN-GVULZ";
    public static final String PARAM_TOKEFAR = "TOKEFAR";
    public static final String PARAM_DSUBMIT = "IN-DSUBMIT";
    public static final String PARAM_DMISCHAR = "IN-DMISCHAR";
    public static final String PARAM_CH_IND = "IN-CH-IND";
    public static final String PARAM_MYOUATZ = "IN-MYOUATZ";
    public static final String PARAM_PART_NO  = "PART-NO";
    public static final String PARAM_ZIHUY_YOETZ = "ZIHUY-YOETZ";
    public static final String PARAM_ZIHUY_YOETZ3= "ZIHUY-YOETZ3";
    public static final String PARAM_ZIHUY_YOETZ_DEF = "ZIHUY-YOETZ-DEF";
    public static final String PARAM_SYMBOL = "IN-SYMBOL";
    public static final String PARAM_SUGB = "IN-SUGB";
    public static final String PARAM_BAKASHA  = "BAKASHA";
    public static final String PARAM_BACK = "IN-BACK";
    public static final String PARAM_CLEAR = "IN-CLEAR";
    public static final String PARAM_BIDASK= "IN-BIDASK";
    public static final String PARAM_LAST= "IN-LAST";
    public static final String PARAM_BID = "IN-BID";
    public static final String PARAM_ASK  = "IN-ASK";
    public static final String PARAM_DATE_LAST = "IN-DATE-LAST";
    public static final String PARAM_TIME_LAST= "IN-TIME-LAST";
    public static final String PARAM_LINK_AMLA = "IN-LINK-AMLA";
    public static final String PARAM_KOD_TELEPHONI= "IN-KOD-TELEPHONI";
    public static final String PARAM_SHEM_MOSER_HOR = "IN-SHEM-MOSER-HOR";
    public static final String PARAM_SCH_HAMARA= "IN-SCH-HAMARA";
    public static final String PARAM_HEAROT_CHECKED = "IN-HEAROT-CHECKED";
  }

  public String getSymbol() {
    return symbol;
  }

  @Override
  public void buildParams() {
    // A new list is made on each call, so running buildParams again replaces the earlier entries
    // instead of appending to them. Each Param gets the field's value at this moment, so later
    // reassignments do not reach it.
    params = new ArrayList<>();
    // SUGBAKA always comes first, taken from the inherited sugbaka field. The remaining fields
    // follow in their declaration order.
    params.add(new Param("SUGBAKA", sugbaka));
    params.add(new Param(Params.PARAM_SUGNIAR, sugNiar));
    params.add(new Param(Params.PARAM_MSNIARI, msNiari));
    params.add(new Param(Params.PARAM_KAMUTI, kamuti));
    params.add(new Param(Params.PARAM_SUGSHAR, sugShar));
    params.add(new Param(Params.PARAM_SHAARZ, shaarZ));
    params.add(new Param(Params.PARAM_GVULZ, gvulZ));
    params.add(new Param(Params.PARAM_TOKEFAR, tokefAr));
    params.add(new Param(Params.PARAM_DSUBMIT, dSubmit));
    params.add(new Param(Params.PARAM_DMISCHAR, dMischar));
    params.add(new Param(Params.PARAM_CH_IND, chInd));
    params.add(new Param(Params.PARAM_MYOUATZ, myouatz));
    params.add(new Param(Params.PARAM_PART_NO, partNo));
    params.add(new Param(Params.PARAM_ZIHUY_YOETZ, zihuyYoetz));
    params.add(new Param(Params.PARAM_ZIHUY_YOETZ3, zihuyYoetz3));
    params.add(new Param(Params.PARAM_ZIHUY_YOETZ_DEF, zihuyYoetzDef));
    params.add(new Param(Params.PARAM_SYMBOL, symbol));
    params.add(new Param(Params.PARAM_SUGB, sugB));
    params.add(new Param(Params.PARAM_BAKASHA, bakasha));
    params.add(new Param(Params.PARAM_BACK, back));
    params.add(new Param(Params.PARAM_CLEAR, clear));
    params.add(new Param(Params.PARAM_BIDASK, bidask));
    params.add(new Param(Params.PARAM_LAST, last));
    params.add(new Param(Params.PARAM_BID, bid));
    params.add(new Param(Params.PARAM_ASK, ask));
    params.add(new Param(Params.PARAM_DATE_LAST, dateLast));
    params.add(new Param(Params.PARAM_TIME_LAST, timeLast));
    params.add(new Param(Params.PARAM_LINK_AMLA, linkAmla));
    params.add(new Param(Params.PARAM_KOD_TELEPHONI, kodTelephoni));
    params.add(new Param(Params.PARAM_SHEM_MOSER_HOR, shemMoserHor));
    params.add(new Param(Params.PARAM_SCH_HAMARA, schHamara));
    params.add(new Param(Params.PARAM_HEAROT_CHECKED, hearotChecked));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Writes the params list as it stands, without calling buildParams, then sugbaka, then every
    // field; the flags argument is not used. Adding a field means writing it here and reading it
    // in the Parcel constructor at the same position.
    parcel.writeList(params);
    parcel.writeString(sugbaka);
    parcel.writeString(sugNiar);
    parcel.writeString(msNiari);
    parcel.writeString(kamuti);
    parcel.writeString(sugShar);
    parcel.writeString(shaarZ);
    parcel.writeString(gvulZ);
    parcel.writeString(tokefAr);
    parcel.writeString(dSubmit);
    parcel.writeString(dMischar);
    parcel.writeString(chInd);
    parcel.writeString(myouatz);
    parcel.writeString(partNo);
    parcel.writeString(zihuyYoetz);
    parcel.writeString(zihuyYoetz3);
    parcel.writeString(zihuyYoetzDef);
    parcel.writeString(symbol);
    parcel.writeString(sugB);
    parcel.writeString(bakasha);
    parcel.writeString(back);
    parcel.writeString(clear);
    parcel.writeString(bidask);
    parcel.writeString(last);
    parcel.writeString(bid);
    parcel.writeString(ask);
    parcel.writeString(dateLast);
    parcel.writeString(timeLast);
    parcel.writeString(linkAmla);
    parcel.writeString(kodTelephoni);
    parcel.writeString(shemMoserHor);
    parcel.writeString(schHamara);
    parcel.writeString(hearotChecked);
  }

  /**
   * Android rebuilds instances from a Parcel through this static CREATOR field, which calls the
   * Parcel constructor.
   */
  public static final Creator<ForeignSecuritiesPurchaseSaleParams> CREATOR = new Creator<ForeignSecuritiesPurchaseSaleParams>() {
    @Override
    public ForeignSecuritiesPurchaseSaleParams createFromParcel(Parcel in) {
      return new ForeignSecuritiesPurchaseSaleParams(in);
    }

    @Override
    public ForeignSecuritiesPurchaseSaleParams[] newArray(int size) {
      return new ForeignSecuritiesPurchaseSaleParams[size];
    }
  };

  public ForeignSecuritiesPurchaseSaleParams(Parcel parcel){
    // super(parcel) runs first and must consume exactly what writeToParcel wrote before sugNiar,
    // which is the params list and sugbaka. Otherwise every read below shifts by one value.
    super(parcel);
    sugNiar = parcel.readString();
    msNiari = parcel.readString();
    kamuti = parcel.readString();
    sugShar = parcel.readString();
    shaarZ = parcel.readString();
    gvulZ = parcel.readString();
    tokefAr = parcel.readString();
    dSubmit = parcel.readString();
    dMischar = parcel.readString();
    chInd = parcel.readString();
    myouatz = parcel.readString();
    partNo = parcel.readString();
    zihuyYoetz = parcel.readString();
    zihuyYoetz3 = parcel.readString();
    zihuyYoetzDef = parcel.readString();
    symbol = parcel.readString();
    sugB = parcel.readString();
    bakasha  = parcel.readString();
    back= parcel.readString();
    clear= parcel.readString();
    bidask= parcel.readString();
    last= parcel.readString();
    bid = parcel.readString();
    ask  = parcel.readString();
    dateLast= parcel.readString();
    timeLast= parcel.readString();
    linkAmla = parcel.readString();
    kodTelephoni= parcel.readString();
    shemMoserHor= parcel.readString();
    schHamara= parcel.readString();
    hearotChecked= parcel.readString();
  }


  /**
   * The first argument goes to the superclass constructor. Every field except msNiari keeps its
   * declared default.
   */
  public ForeignSecuritiesPurchaseSaleParams(String titleId, String msNiari){
    super(titleId);
    this.msNiari = msNiari;
  }

  public ForeignSecuritiesPurchaseSaleParams(String sugbaka, String msNiari, String kamuti, String sugShar, String shaarZ, String gvulZ,
                                             String tokefAr, String dMischar,String schHamara,
                                             String hearotChecked, String sugB, String symbol){
      // The sugbaka argument is passed on as the superclass constructor's first argument. Fields
      // not in the parameter list keep their defaults, such as sugNiar, dSubmit, partNo, bakasha
      // and the last, bid and ask values.
      this(sugbaka, msNiari);
      this.kamuti = kamuti;
      this.sugShar = sugShar;
      this.shaarZ = shaarZ;
      this.gvulZ = gvulZ;
      this.tokefAr = tokefAr;
      this.dMischar = dMischar;
      this.schHamara = schHamara;
      this.hearotChecked = hearotChecked;
      this.sugB = sugB;
      this.symbol = symbol;
  }

  /**
   * Returns this so it can be chained after a constructor. Like the other setters, it changes only
   * the field, so buildParams must run again for the new code to reach params.
   */
  public ForeignSecuritiesPurchaseSaleParams setBakasha(String code){
    bakasha = code;
    return this;
  }

  /**
   * Returns nothing, unlike setBakasha, so it cannot be chained; the value reaches params only on
   * the next buildParams.
   */
  public void setDMischar(String dMischar){
    this.dMischar = dMischar;
  }

  public void setDSubmit(String dSubmit){
    this.dSubmit = dSubmit;
  }
}
