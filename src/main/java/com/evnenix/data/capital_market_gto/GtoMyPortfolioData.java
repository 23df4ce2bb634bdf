/*
 * Models a portfolio response parsed from JSON, in which a Message holds summary strings, an as-of
 * date and time split over five fields, securities, remarks, comments and up to six pie chart
 * lists. postProcess must run before nisSecurities, foreignSecurities and pieChartItems hold
 * anything, since only it and the parcel constructor fill them. It splits the securities by their
 * isIsrael value and merges the pie chart lists into one. The other outer getters delegate to
 * Message's static accessors and give null when no message is set. The outer object and each
 * nested type move through Parcel, and each writes and reads its fields in one fixed order.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GtoMyPortfolioData extends BaseResponseData<GtoMyPortfolioData.Message> implements Parcelable
 {
  /**
   * Both split lists start empty, so before postProcess they are empty rather than null.
   */
  public List<Security> nisSecurities = new ArrayList<Security>();
  public List<Security> foreignSecurities = new ArrayList<Security>();
  /**
   * Null until postProcess or the parcel constructor sets it.
   */
  public List<PieChartItem> pieChartItems;

  @Override
  public void postProcess()
  {
   if (getSecurities() != null)
   {
        // A security whose isIsrael is exactly "0" goes to nisSecurities, and every other one,
        // including a null value, goes to foreignSecurities; the lists are appended to without
        // being cleared first. For example, isIsrael values "0", "1" and null put one security in
        // nisSecurities and two in foreignSecurities.
        for (int i = 0; i < getSecurities().size(); i++)
        {
             if ("0".equals(Security.isIsraelOf(getSecurities().get(i))))
                  nisSecurities.add(getSecurities().get(i));
                else
                  foreignSecurities.add(getSecurities().get(i));
        }
   }
   // Concatenates the six pie chart lists in order 1 to 6 and skips any that are null: pie_chart1
   // with two items and pie_chart3 with one give those three items in that order. Without a
   // message the result is an empty list, never null.
   List<PieChartItem> list = new ArrayList<PieChartItem>();

   if (message != null)
   {
    if (Message.getPieChart1(message) != null)
     list.addAll(Message.getPieChart1(message));

    if (Message.getPieChart2(message) != null)
     list.addAll(Message.getPieChart2(message));

    if (Message.getPieChart3(message) != null)
     list.addAll(Message.getPieChart3(message));

    if (Message.getPieChart4(message) != null)
     list.addAll(Message.getPieChart4(message));

    if (Message.getPieChart5(message) != null)
     list.addAll(Message.getPieChart5(message));

    if (Message.getPieChart6(message) != null)
     list.addAll(Message.getPieChart6(message));

   }

   pieChartItems = list;
  }

  /**
   * The raw List from Message is returned here as a Security list; it is null when there is no
   * message or the SECURITIES key was absent.
   */
  public List<Security> getSecurities()
  {
   if (message != null)
    return message.getSecurities(message);

   return null;
  }
  public List<Remarks> getRemarks()
  {
   if (message != null)
    return message.getRemarks(message);

   return null;
  }

  /**
   * This and the string getters below pass the message's field through unchanged and return null
   * when there is no message.
   */
  public String getSachShinuyMitz()
  {
   if (message != null)
    return message.getSachShinuyMitz(message);
   return null;
  }
  public String getAsOfDateHour()
  {
   if (message != null)
    return message.getAsOfDateHour(message);
   return null;
  }
  public String getAsOfDateMinutes()
  {
   if (message != null)
    return message.getAsOfDateMinutes(message);
   return null;
  }

  public String getAsOfDateDay()
  {
   if (message != null)
    return message.getAsOfDateDay(message);
   return null;
  }
  public String getAsOfDateMonth()
  {
   if (message != null)
    return message.getAsOfDateMonth(message);
   return null;
  }
  public String getAsOfDateYear()
  {
   if (message != null)
    return message.getAsOfDateYear(message);
   return null;
  }

  public String getAsOfDateTime()
  {
   // Builds the string only when all five parts are present, otherwise null. The parts are joined
   // as given, with no padding: day "7", month "3", year Y, hour "9" and minutes "05" give "7.3.Y
   // |   9:05".
   if (getAsOfDateDay() != null && getAsOfDateMonth() != null && getAsOfDateYear() != null && getAsOfDateHour() != null && getAsOfDateMinutes() != null)
    return getAsOfDateDay() + "." + getAsOfDateMonth() + "." + getAsOfDateYear() + "  |   " + getAsOfDateHour() + ":" + getAsOfDateMinutes();
   return null;
  }

  public List<PieChartItem> getPieChartItems()
  {
   return pieChartItems;
  }

  /**
   * Unlike the other lists, comments defaults to an empty list in Message, so this is empty rather
   * than null when the JSON has no COMMENT key.
   */
  public List<Comment> getComments()
  {
   if (message != null)
    return message.getComments(message);
   return null;
  }

  public String getSachShoviShkl()
  {
   if (message != null)
    return Message.getSachShoviShkl(message);
   return null;
  }

  public String getSachItratMischarIsr()
  {
   if (message != null)
    return Message.getSachItratMischarIsr(message);
   return null;
  }

  public String getOutNeIncomeSum()
  {
   if (message != null)
    return Message.getOutNeIncomeSum(message);
   return null;
  }

  public String getSachItratMischar()
  {
   if (message != null)
    return Message.getSachItratMischar(message);
   return null;
  }

  public String getSachAchuzYomi()
  {
   if (message != null)
    return Message.getSachAchuzYomi(message);
   return null;
  }

  public String getSachAchuzMitz()
  {
   if (message != null)
    return Message.getSachAchuzMitz(message);
   return null;
  }

  public String getSachShinuyYomi()
  {
   if (message != null)
    return Message.getSachShinuyYomi(message);
   return null;
  }


  /**
   * One entry of REMARKS1, holding a single string from the OUT-HEARA key.
   */
  public static class Remarks implements Parcelable
  {
   @SerializedName("OUT-HEARA")
   public String outHeara;

   @Override
   public int describeContents()
   {
    return 0;
   }

   public String getOutHeara()
   {
    return outHeara;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
    dest.writeString(this.outHeara);
   }

   public Remarks() {}

   public Remarks(Parcel in)
   {
    this.outHeara = in.readString();
   }

   public static final Parcelable.Creator<Remarks> CREATOR = new Parcelable.Creator<Remarks>() {
    public Remarks createFromParcel(Parcel source) {
     return new Remarks(source);
    }

    public Remarks[] newArray(int size) {
     return new Remarks[size];
    }
   };
  }


  /**
   * One holding from the SECURITIES array; every field stays the raw JSON string with no number
   * parsing, and the parcel carries all eighteen fields in declaration order.
   */
  public static class Security implements  Parcelable
  {
   @SerializedName("neshinuyacharonahuz")
   public String shinuyAcharOnAhuz;
   @SerializedName("smartrade")
   public String smartrade;
   @SerializedName("nesymbol")
   public String nesymbol;
   @SerializedName("neachuzshinuyyomi")
   public String achuzShinuyYomi;
   @SerializedName("necurrency")
   public String currency;
   @SerializedName("neshinuyacharonnum")
   public String shinuyAcharOnNum;
   @SerializedName("nename")
   public String name;
   @SerializedName("nelasttrtran")
   public String lasttrtran;
   @SerializedName("neshaaracharon")
   public String shaarAcharon;
   @SerializedName("neshinuyshaaralutmutamnum")
   public String shinuyShaarAlutMutamNum;
   @SerializedName("neshoviachzakot")
   public String shoviAchzakot;
   @SerializedName("nekamut")
   public String kamut;
   /**
    * postProcess compares this against "0" to choose between the two split lists.
    */
   @SerializedName("neisisrael")
   public String isIsrael;
   @SerializedName("neshinuyshaaralutmutamahuz")
   public String shinuyShaarAlutMutamAhuz;
   @SerializedName("nesug")
   public String sug;
   @SerializedName("neno")
   public String no;
   @SerializedName("neshaaralutmutam")
   public String shaarAlutMutam;
   @SerializedName("neshovishekli")
   public String neShoviShekli;

   @Override
   public int describeContents()
   {
    return 0;
   }

   public String getNeShoviShekli()
   {
    return neShoviShekli;
   }

   public String getShaarAlutMutam()
   {
    return shaarAlutMutam;
   }

   public String getShaarAcharon()
   {
    return shaarAcharon;
   }

   public String getShinuyShaarAlutMutamAhuz()
   {
    return shinuyShaarAlutMutamAhuz;
   }

   public String getSug()
   {
    return sug;
   }

   public String getNo()
   {
    return no;
   }

   public String getSmartrade()
   {
    return smartrade;
   }

   public String getShoviAchzakot() {
    return shoviAchzakot;
   }

   public String getShinuyShaarAlutMutamNum()
   {
    return shinuyShaarAlutMutamNum;
   }

   public String getAchuzShinuyYomi()
   {
    return achuzShinuyYomi;
   }

   public String getName()
   {
    return name;
   }

   public String getCurrency() {
    return currency;
   }

   public String getNesymbol()
   {
    return nesymbol;
   }

   public String getIsIsrael()
   {
    return isIsrael;
   }

   public String getKamut()
   {
    return kamut;
   }

   /**
    * Static form of getIsIsrael used by postProcess; it dereferences o, so o must not be null.
    */
   public static String isIsraelOf(Security o)
   {
    return o.isIsrael;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
    // A new field has to go at the same position here and in Security(Parcel), or every later
    // field would be read into the wrong place.
    dest.writeString(this.shinuyAcharOnAhuz);
    dest.writeString(this.smartrade);
    dest.writeString(this.nesymbol);
    dest.writeString(this.achuzShinuyYomi);
    dest.writeString(this.currency);
    dest.writeString(this.shinuyAcharOnNum);
    dest.writeString(this.name);
    dest.writeString(this.lasttrtran);
    dest.writeString(this.shaarAcharon);
    dest.writeString(this.shinuyShaarAlutMutamNum);
    dest.writeString(this.shoviAchzakot);
    dest.writeString(this.kamut);
    dest.writeString(this.isIsrael);
    dest.writeString(this.shinuyShaarAlutMutamAhuz);
    dest.writeString(this.sug);
    dest.writeString(this.no);
    dest.writeString(this.shaarAlutMutam);
    dest.writeString(this.neShoviShekli);
   }

   public Security() {}

   public Security(Parcel in)
   {
    this.shinuyAcharOnAhuz = in.readString();
    this.smartrade = in.readString();
    this.nesymbol = in.readString();
    this.achuzShinuyYomi = in.readString();
    this.currency = in.readString();
    this.shinuyAcharOnNum = in.readString();
    this.name = in.readString();
    this.lasttrtran = in.readString();
    this.shaarAcharon = in.readString();
    this.shinuyShaarAlutMutamNum = in.readString();
    this.shoviAchzakot = in.readString();
    this.kamut = in.readString();
    this.isIsrael = in.readString();
    this.shinuyShaarAlutMutamAhuz = in.readString();
    this.sug = in.readString();
    this.no = in.readString();
    this.shaarAlutMutam = in.readString();
    this.neShoviShekli = in.readString();
   }

   public static final Parcelable.Creator<Security> CREATOR = new Parcelable.Creator<Security>() {
    public Security createFromParcel(Parcel source) {
     return new Security(source);
    }

    public Security[] newArray(int size) {
     return new Security[size];
    }
   };
  }


  /**
   * One slice of a pie chart; Gson parses the value as a double, so a missing valuefromportfolio
   * key leaves 0.0.
   */
  public static class PieChartItem implements Parcelable
  {
   @SerializedName("asset")
   public String asset;
   @SerializedName("valuefromportfolio")
   public double valueForMyPortfolio;

   public String getAsset()
   {
    return asset;
   }

   public double getValueForMyPortfolio()
   {
    return valueForMyPortfolio;
   }

   @Override
   public int describeContents()
   {
    return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
    dest.writeString(this.asset);
    dest.writeDouble(this.valueForMyPortfolio);
   }

   public PieChartItem() {}

   public PieChartItem(Parcel in)
   {
    this.asset = in.readString();
    this.valueForMyPortfolio = in.readDouble();
   }

   public static final Parcelable.Creator<PieChartItem> CREATOR = new Parcelable.Creator<PieChartItem>() {
    public PieChartItem createFromParcel(Parcel source) {
     return new PieChartItem(source);
    }

    public PieChartItem[] newArray(int size) {
     return new PieChartItem[size];
    }
   };
  }

  /**
   * One entry of the COMMENT list, holding a single string from the OUT-REMARK key.
   */
  public static class Comment implements Parcelable
  {
   @SerializedName("OUT-REMARK")
   public String outRemarks;

   @Override
   public int describeContents()
   {
    return 0;
   }

   public String getOutRemarks()
   {
    return outRemarks;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
    dest.writeString(this.outRemarks);
   }

   public Comment() {}

   public Comment(Parcel in)
   {
    this.outRemarks = in.readString();
   }

   public static final Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
    public Comment createFromParcel(Parcel source) {
     return new Comment(source);
    }

    public Comment[] newArray(int size) {
     return new Comment[size];
    }
   };
  }

  /**
   * Raw response body. Its accessors are static and take the message as a parameter, and the outer
   * class calls them only after its own null check.
   */
  public static class Message extends BaseMessageEntity
  {
   @SerializedName("OUT-NE-INCOME-SUM")
   public String outNeIncomeSum;
   @SerializedName("SACH-ITRAT-MISCHAR")
   public String sachItratMischar;
   @SerializedName("OUT-MSG-DELAY")
   public String outMsgDelay;
   @SerializedName("SACH-SHINUY-MITZ")
   public String sachShinuyMitz;
   @SerializedName("SACH-ITRAT-MISCHAR-ISR")
   public String sachItratMischarIsr;
   // סכום שווי שוק
   @SerializedName("SACH-SHOVI-SHKL")
   public String sachShoviShkl;

   @SerializedName("T05CHEAD-SH-TADP-HH")
   public String asOfDateHour;

   @SerializedName("T05CHEAD-SH-TADP-MM")
   public String asOfDateMinutes;

   @SerializedName("SACH-SHINUY-YOMI")
   public String sachShinuyYomi;

   @SerializedName("SACH-ACHUZ-MITZ")
   public String sachAchuzMitz;

   @SerializedName("T05CHEAD-TR-TADP-MM")
   public String asOfDateMonth;
   @SerializedName("T05CHEAD-TR-TADP-DD")
   public String asOfDateDay;

   @SerializedName("SACH-ACHUZ-YOMI")
   public String sachAchuzYomi;
   @SerializedName("T05CHEAD-TR-TADP-YYYY")
   public String asOfDateYear;
   /**
    * The six pie chart lists come only from JSON; the parcel form of Message leaves them out, and
    * the outer class carries their merged pieChartItems instead.
    */
   @SerializedName("pie_chart1")
   public List<PieChartItem> pieChart1;
   @SerializedName("pie_chart2")
   public List<PieChartItem> pieChart2;
   @SerializedName("pie_chart3")
   public List<PieChartItem> pieChart3;
   @SerializedName("pie_chart4")
   public List<PieChartItem> pieChart4;
   @SerializedName("pie_chart5")
   public List<PieChartItem> pieChart5;
   @SerializedName("pie_chart6")
   public List<PieChartItem> pieChart6;

   /**
    * Starts as an empty list, so a response without COMMENT yields an empty list rather than null.
    */
   @SerializedName("COMMENT")
   public List<Comment> comments = new ArrayList<Comment>();

   @SerializedName("SECURITIES")
   public List<Security> securities;
   @SerializedName("REMARKS1")
   public List<Remarks> remarks1;

   /**
    * Returns a raw List, so the outer getters assign it to typed lists without a compile-time
    * check.
    */
   public static List getSecurities(Message o)
   {
    return o.securities;
   }

   public static List getComments(Message o)
   {
    return o.comments;
   }
   public static List getRemarks(Message o)
   {
    return o.remarks1;
   }

   public static String getSachShinuyMitz(Message o)
   {
    return o.sachShinuyMitz;
   }

   public static String getAsOfDateHour(Message o)
   {
    return o.asOfDateHour;
   }
   public static String getAsOfDateMinutes(Message o)
   {
    return o.asOfDateMinutes;
   }

   public static String getAsOfDateDay(Message o)
   {
    return o.asOfDateDay;
   }
   public static String getAsOfDateMonth(Message o)
   {
    return o.asOfDateMonth;
   }
   public static String getAsOfDateYear(Message o)
   {
    return o.asOfDateYear;
   }

   public static List getPieChart1(Message o)
   {
    return o.pieChart1;
   }
   public static List getPieChart2(Message o)
   {
    return o.pieChart2;
   }
   public static List getPieChart3(Message o)
   {
    return o.pieChart3;
   }
   public static List getPieChart4(Message o)
   {
    return o.pieChart4;
   }
   public static List getPieChart5(Message o)
   {
    return o.pieChart5;
   }
   public static List getPieChart6(Message o)
   {
    return o.pieChart6;
   }


   public static String getSachItratMischarIsr(Message o)
   {
    return o.sachItratMischarIsr;
   }

   public static String getOutNeIncomeSum(Message o)
   {
    return o.outNeIncomeSum;
   }

   public static String getSachShoviShkl(Message o)
   {
    return o.sachShoviShkl;
   }

   public static String getSachItratMischar(Message o)
   {
    return o.sachItratMischar;
   }

   public static String getSachAchuzYomi(Message o)
   {
    return o.sachAchuzYomi;
   }

   public static String getSachAchuzMitz(Message o)
   {
    return o.sachAchuzMitz;
   }

   public static String getSachShinuyYomi(Message o)
   {
    return o.sachShinuyYomi;
   }


   @Override
   public int describeContents()
   {
    return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
    // Writes must keep the same order as the reads in Message(Parcel): the base part first, the
    // fourteen strings next, and securities, remarks and comments last.
    dest.writeTypedList(messages);
    dest.writeString(this.outNeIncomeSum);
    dest.writeString(this.sachItratMischar);
    dest.writeString(this.outMsgDelay);
    dest.writeString(this.sachShinuyMitz);
    dest.writeString(this.sachItratMischarIsr);
    dest.writeString(this.sachShoviShkl);
    dest.writeString(this.asOfDateHour);
    dest.writeString(this.asOfDateMinutes);
    dest.writeString(this.sachShinuyYomi);
    dest.writeString(this.sachAchuzMitz);
    dest.writeString(this.asOfDateMonth);
    dest.writeString(this.asOfDateDay);
    dest.writeString(this.sachAchuzYomi);
    dest.writeString(this.asOfDateYear);
    // writeList stores each element with its class name, so readList in Message(Parcel) needs the
    // matching class loader to rebuild the Security, Remarks and Comment objects.
    dest.writeList(this.securities);
    dest.writeList(this.remarks1);
    dest.writeList(this.comments);
   }

   public Message() {}

   public Message(Parcel in)
   {
    super(in);
    this.outNeIncomeSum = in.readString();
    this.sachItratMischar = in.readString();
    this.outMsgDelay = in.readString();
    this.sachShinuyMitz = in.readString();
    this.sachItratMischarIsr = in.readString();
    this.sachShoviShkl = in.readString();
    this.asOfDateHour = in.readString();
    this.asOfDateMinutes = in.readString();
    this.sachShinuyYomi = in.readString();
    this.sachAchuzMitz = in.readString();
    this.asOfDateMonth = in.readString();
    this.asOfDateDay = in.readString();
    this.sachAchuzYomi = in.readString();
    this.asOfDateYear = in.readString();
    // Each list is created empty before readList fills it, so these three lists are non-null after
    // unparceling.
    this.securities = new ArrayList<Security>();
    in.readList(this.securities, Security.class.getClassLoader());
    this.remarks1 = new ArrayList<Remarks>();
    in.readList(this.remarks1, Remarks.class.getClassLoader());
    this.comments = new ArrayList<Comment>();
    in.readList(this.comments, Comment.class.getClassLoader());
   }

   public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
    public Message createFromParcel(Parcel source) {
     return new Message(source);
    }

    public Message[] newArray(int size) {
     return new Message[size];
    }
   };
  }

  @Override
  public int describeContents()
  {
   return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {

   // The split lists and merged pie items are written before the message, and the parcel
   // constructor reads them in the same order, so a restored object already holds them without
   // another postProcess.
   dest.writeTypedList(this.nisSecurities);
   dest.writeTypedList(this.foreignSecurities);
   dest.writeTypedList(this.pieChartItems);
   dest.writeParcelable(this.message, flags);
  }

  public GtoMyPortfolioData() {}

  public GtoMyPortfolioData(Parcel in)
  {
   this.nisSecurities = in.createTypedArrayList(Security.CREATOR);
   this.foreignSecurities = in.createTypedArrayList(Security.CREATOR);
   this.pieChartItems = in.createTypedArrayList(PieChartItem.CREATOR);
   // The message is read last, through Message's CREATOR and class loader.
   this.message = in.readParcelable(Message.class.getClassLoader());
  }


  public List<Security> getForeignSecurities()
  {
   return foreignSecurities;
  }

  public List<Security> getNisSecurities()
  {
   return nisSecurities;
  }


  public static final Parcelable.Creator<GtoMyPortfolioData> CREATOR = new Parcelable.Creator<GtoMyPortfolioData>() {
   public GtoMyPortfolioData createFromParcel(Parcel source)
   {
   return new GtoMyPortfolioData(source);
   }

   public GtoMyPortfolioData[] newArray(int size)
   {
    return new GtoMyPortfolioData[size];
   }
  };
 }
