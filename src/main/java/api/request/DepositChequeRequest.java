/*
 * Builds the "depositCheque" request and routes its results to a DepositChequeListener.
 * DepositChequeParams first takes the payee branch and account number from the current account. It
 * is then filled either from a selected drawer account string with an amount and phone numbers, or
 * from a previous DepositChequeData response with cheque row data and up to six images. setParams
 * copies the params into the JSON body under IN-* keys. The params class is Parcelable, so it can
 * be written to and restored from a Parcel.
 */
package api.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import app.network.result.NetworkResult;
import com.evnenix.FibiApplication;
import com.evnenix.data.DepositChequeData;
import com.evnenix.data.FibiDataRepository;

public class DepositChequeRequest extends BaseRequest<DepositChequeData> {

    /**
     * Every field starts as an empty string, so a field that no constructor sets is sent as an
     * empty value.
     */
    public static class DepositChequeParams implements Parcelable {
        public String snifMutav = "";
        public String maftechTzilumChek = "";
        public String kidometTel = "";
        public String schMutav = "";
        public String bankMutav = "";
        public String snifChotem = "";
        public String indIshrTnaim = "";
        public String maftechBitulCheck = "";
        public String misparHamchaa = "";
        public String telephone = "";
        public String achuzVadautTzilum = "";
        public String indBdikotShlavCel = "";
        public String schumPeula = "";
        public String mchChotem = "";
        public String shlvibud = "";
        public String mchMutav = "";
        public String bankChotem = "";
        public String snifSbChotem = "";
        public String trPeulaDmy = "";
        public String chequeRowData = "";

        /**
         * These fields hold Base64 text of the cheque images. Each stays empty when its byte array
         * was null.
         */
        public String colorFrontPic = "";
        public String colorBackPic = "";
        public String grayFrontPic = "";
        public String grayBackPic = "";
        public String blackwhiteFrontPic = "";
        public String blackwhiteBackPic = "";


        /**
         * Requires a current account in the data repository. Only the payee fields and shlvibud
         * are set here.
         */
        public DepositChequeParams() {
            FibiDataRepository dr = FibiApplication.instance.getDataRepository();
            String acctId = dr.getCurrentAccountId();
            // branch number is the part of the account id before the first '-'
            int pos = acctId.indexOf('-');
            // Without a '-', pos becomes 0 and the branch is empty. For example, "123-456789"
            // gives "123", while "123456" gives "".
            if (pos == -1) {
                pos = 0;
            }
            String snifNumber = acctId.substring(0, pos);
            String mchMutav = dr.getCurrentAccountNumber();

            snifMutav = snifNumber;
            schMutav = "";
            this.mchMutav = mchMutav;
            // shlvibud stays "0" only until a data-based constructor overwrites it from the
            // response entity.
            shlvibud = "0";
        }

        /**
         * Chains to this() so the payee fields are set first. After that, the drawer fields come
         * from selectedAcct, and the amount and phone fields come from the arguments.
         */
        public DepositChequeParams(DepositChequeData data, String schumPeula, String kidometTel,
                                   String telephone, String selectedAcct) {
            this();
            // selectedAcct is expected as four '-' separated parts
            String[] parts = (selectedAcct == null) ? null : selectedAcct.split("-");
            String snifChotem = "000";
            String snifSbChotem = "00";
            String bankChotem = "00";
            String misparHamchaa;
            String mchChotem;
            // A null account string or one without exactly four parts falls back to zero-filled
            // placeholders for the cheque number and drawer account, with bank "00".
            if (parts == null || parts.length != 4) {
                misparHamchaa = "0000000";
                mchChotem = "000000000";
                snifSbChotem = "00";
            } else {
                misparHamchaa = parts[0];
                bankChotem = parts[1];
                // Only a third part longer than three characters is split into branch and
                // sub-branch. For example, "5-12-34567-890" gives bank "12", branch "345",
                // sub-branch "67" and account "890". A third part of three characters or fewer
                // leaves "000" and "00" in place.
                if (parts[2].length() > 3) {
                    snifChotem = parts[2].substring(0, 3);
                    snifSbChotem = parts[2].substring(3);
                }
                mchChotem = parts[3];
            }

            maftechTzilumChek = "";
            this.kidometTel = kidometTel;
            maftechBitulCheck = "0";
            this.telephone = telephone;
            achuzVadautTzilum = "0";
            this.indBdikotShlavCel = "0";
            this.schumPeula = schumPeula;

            // Both data and its message entity must be non-null here.
            shlvibud = data.getMessageEntity().hdshlvibud;

            this.mchChotem = mchChotem;
            this.bankChotem = bankChotem;
            this.snifChotem = snifChotem;
            this.snifSbChotem = snifSbChotem;
            this.misparHamchaa = misparHamchaa;
            bankMutav = data.getMessageEntity().outBank;
            indIshrTnaim = "1";
        }

        /**
         * Chains to this() for the payee fields. It then copies the drawer details, cheque keys,
         * amount and phone fields from the earlier response's hd* entity fields, so it expects the
         * response from a previous depositCheque call.
         */
        public DepositChequeParams(DepositChequeData data, String chequeRowData, byte[] colorFront,
                                   byte[] colorBack, byte[] grayFront, byte[] grayBack,
                                   byte[] blackWhiteFront, byte[] blackWhiteBack) {
            this();
            bankChotem = data.getMessageEntity().hdbankchotem;
            snifChotem = data.getMessageEntity().hdsnifchotem;
            snifSbChotem = data.getMessageEntity().hdsnifsbchotem;
            mchChotem = data.getMessageEntity().hdmchchotem;
            misparHamchaa = data.getMessageEntity().hdmisparhamchaa;
            maftechTzilumChek = data.getMessageEntity().hdmafteahtzilumchek;
            maftechBitulCheck = data.getMessageEntity().hdmafteachbitulcheck;
            achuzVadautTzilum = data.getMessageEntity().hdachuzvadauttzilum;
            indBdikotShlavCel = data.getMessageEntity().hdindbdikotshlavcel;
            kidometTel = data.getMessageEntity().hdkidomettel;
            telephone = data.getMessageEntity().hdtelephone;
            schumPeula = data.getMessageEntity().hdschumpeula;
            // Every '/' becomes '-', so "a/b/c" is sent as "a-b-c". outtrpeuladmy must not
            // return null.
            trPeulaDmy = data.getMessageEntity().outtrpeuladmy.replace("/", "-");
            this.chequeRowData = chequeRowData;
            shlvibud = data.getMessageEntity().hdshlvibud;
            bankMutav = data.getMessageEntity().outBank;
            indIshrTnaim = "1";


            // A null array leaves its field empty. NO_WRAP keeps each Base64 string on one line,
            // with no newline characters.
            if (colorFront != null)
                colorFrontPic = Base64.encodeToString(colorFront, Base64.NO_WRAP);
            if (colorBack != null)
                colorBackPic = Base64.encodeToString(colorBack, Base64.NO_WRAP);
            if (grayFront != null)
                grayFrontPic = Base64.encodeToString(grayFront, Base64.NO_WRAP);
            if (grayBack != null)
                grayBackPic = Base64.encodeToString(grayBack, Base64.NO_WRAP);
            if (blackWhiteFront != null)
                blackwhiteFrontPic = Base64.encodeToString(blackWhiteFront, Base64.NO_WRAP);
            if (blackWhiteBack != null)
                blackwhiteBackPic = Base64.encodeToString(blackWhiteBack, Base64.NO_WRAP);
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. The two methods must be
         * changed together, or the values shift into the wrong fields.
         */
        public DepositChequeParams(Parcel in) {
            super();
            snifMutav = in.readString();
            maftechTzilumChek = in.readString();
            kidometTel = in.readString();
            schMutav = in.readString();
            bankMutav = in.readString();
            snifChotem = in.readString();
            indIshrTnaim = in.readString();
            maftechBitulCheck = in.readString();
            misparHamchaa = in.readString();
            telephone = in.readString();
            achuzVadautTzilum = in.readString();
            indBdikotShlavCel = in.readString();
            schumPeula = in.readString();
            mchChotem = in.readString();
            shlvibud = in.readString();
            mchMutav = in.readString();
            bankChotem = in.readString();
            snifSbChotem = in.readString();
            colorFrontPic = in.readString();
            colorBackPic = in.readString();
            grayFrontPic = in.readString();
            grayBackPic = in.readString();
            blackwhiteFrontPic = in.readString();
            blackwhiteBackPic = in.readString();
        }

        /**
         * Android finds a Parcelable's creator through a static field with this exact name.
         */
        public static final Parcelable.Creator<DepositChequeParams> CREATOR = new DepositChequeParamsCreator();

        @Override
        public int describeContents() {
            // 0 means the parcel holds no special objects such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The write order must match the read order in the Parcel constructor.
            parcel.writeString(snifMutav);
            parcel.writeString(maftechTzilumChek);
            parcel.writeString(kidometTel);
            parcel.writeString(schMutav);
            parcel.writeString(bankMutav);
            parcel.writeString(snifChotem);
            parcel.writeString(indIshrTnaim);
            parcel.writeString(maftechBitulCheck);
            parcel.writeString(misparHamchaa);
            parcel.writeString(telephone);
            parcel.writeString(achuzVadautTzilum);
            parcel.writeString(indBdikotShlavCel);
            parcel.writeString(schumPeula);
            parcel.writeString(mchChotem);
            parcel.writeString(shlvibud);
            parcel.writeString(mchMutav);
            parcel.writeString(bankChotem);
            parcel.writeString(snifSbChotem);
            parcel.writeString(colorFrontPic);
            parcel.writeString(colorBackPic);
            parcel.writeString(grayFrontPic);
            parcel.writeString(grayBackPic);
            parcel.writeString(blackwhiteFrontPic);
            parcel.writeString(blackwhiteBackPic);
        }
    }


    /**
     * Copies each params field into the body under its IN-* key and returns this, so the call can
     * be chained before sending.
     */
    public DepositChequeRequest setParams(DepositChequeParams params) {
        getParams().values.put("IN-SNIF-MUTAV", params.snifMutav);
        getParams().values.put("IN-MAFTEAH-TZILUM-CHEK", params.maftechTzilumChek);
        // isEmpty is called on kidometTel and telephone, so both must be non-null. An empty value
        // is sent as "0".
        getParams().values.put("IN-KIDOMET-TEL", params.kidometTel.isEmpty() ? "0" : params.kidometTel);
        getParams().values.put("IN-SCH-MUTAV", params.schMutav);
        getParams().values.put("IN-BANK-MUTAV", params.bankMutav);
        getParams().values.put("IN-SNIF-CHOTEM", params.snifChotem);
        getParams().values.put("IN-IND-ISHR-TNAIM", params.indIshrTnaim);
        getParams().values.put("IN-TR-PEULA-DMY", params.trPeulaDmy);
        getParams().values.put("IN-CHEQUE-ROW-DATA", params.chequeRowData);
        getParams().values.put("IN-MAFTEACH-BITUL-CHECK", params.maftechBitulCheck);
        getParams().values.put("IN-MISPAR-HAMCHAA", params.misparHamchaa);
        getParams().values.put("IN-TELEPHONE", params.telephone.isEmpty() ? "0" : params.telephone);
        getParams().values.put("IN-ACHUZ-VADAUT-TZILUM", params.achuzVadautTzilum);
        getParams().values.put("IN-IND-BDIKOT-SHLAV-CEL", params.indBdikotShlavCel);
        getParams().values.put("IN-SCHUM-PEULA", params.schumPeula);
        getParams().values.put("IN-MCH-CHOTEM", params.mchChotem);
        getParams().values.put("IN-SHLVIBUD", params.shlvibud);
        getParams().values.put("IN-MCH-MUTAV", params.mchMutav);
        getParams().values.put("IN-BANK-CHOTEM", params.bankChotem);
        getParams().values.put("IN-SNIF-SB-CHOTEM", params.snifSbChotem);
        getParams().values.put("IN-COLOR-FRONT-PIC", params.colorFrontPic);
        getParams().values.put("IN-COLOR-BACK-PIC", params.colorBackPic);
        getParams().values.put("IN-GRAY-FRONT-PIC", params.grayFrontPic);
        getParams().values.put("IN-GRAY-BACK-PIC", params.grayBackPic);
        getParams().values.put("IN-BLACKWHITE-FRONT-PIC", params.blackwhiteFrontPic);
        getParams().values.put("IN-BLACKWHITE-BACK-PIC", params.blackwhiteBackPic);

        return this;
    }

    @Override
    public void deliverData() {
        DepositChequeData data = getResponse();
        if (listener != null)
            listener.onSuccess(data);

    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (listener != null)
            listener.onError(result);
    }


    public interface DepositChequeListener {
        void onSuccess(DepositChequeData data);

        void onError(NetworkResult result);
    }

    /**
     * Held as a strong reference. Delivery uses only this field, so setListener on this request
     * has no effect on its callbacks.
     */
    public DepositChequeListener listener;

    public DepositChequeRequest(DepositChequeListener listener) {
        super(DepositChequeData.class, "depositCheque");
        this.listener = listener;
    }
}
