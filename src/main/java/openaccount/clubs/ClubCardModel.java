/*
 * Holds the display state for one club card, built from a club item: its id, title, subtitle and a
 * logo decoded from a Base64 icon string. The two constructors differ only in whether the card's
 * radio button is shown. The link is shown in both. ClubCardView reads these public fields in bind
 * and writes nothing back, except where callers change checked themselves.
 */
package openaccount.clubs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.ralvilix.data.open_account.cms_data.OACMSClubsData;

public class ClubCardModel {

    public String code;
    public OACMSClubsData.ClubItem item;
    public Bitmap logo = null;
    public String title;
    public String description;
    public boolean radioVisible = false;
    public boolean linkVisible = false;
    public boolean checked = false;

    /**
     * Shows both the radio button and the link. If the icon is null, is not valid Base64, or does
     * not decode to an image, logo stays null and the card shows no icon.
     */
    public ClubCardModel(OACMSClubsData.ClubItem item){
        this.item = item;
        this.code = item.getId();
        String icon = item.getIcon();
        Bitmap bitmap = null;
        try {
            // Base64.decode throws on malformed input and decodeByteArray returns null for bytes
            // that are not an image, so either failure leaves bitmap null instead of ending
            // construction.
            byte[] decodedString = Base64.decode(icon, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        } catch (Exception ignored) {
        }
        logo = bitmap;
        title = item.getTitle();
        description = item.getSubtitle();
        radioVisible = true;
        linkVisible = true;
    }

    /**
     * Builds the same card as the one-argument constructor but hides the radio button. The last
     * flag does not change any field.
     */
    public ClubCardModel(OACMSClubsData.ClubItem item, boolean last){
        this.item = item;
        this.code = item.getId();
        String icon = item.getIcon();
        Bitmap bitmap = null;
        try {
            byte[] decodedString = Base64.decode(icon, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        } catch (Exception ignored) {
        }
        logo = bitmap;
        title = item.getTitle();
        description = item.getSubtitle();
        radioVisible = false;
        linkVisible = true;
    }
}
