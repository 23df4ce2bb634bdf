/*
 * Renders PhoneContact rows with a name, an avatar and a background chosen by position, so that
 * the rows together look like one card. Rows are recycled through a holder kept in each view's
 * tag. contacts is the same list handed to the superclass, and getView reads from it by position.
 */
package app.transfer.contact;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evnenix.R;
import com.evnenix.data.PhoneContact;
import com.evnenix.ui.views.TransferToContactUserAvatarView;

import java.util.ArrayList;

public class ContactListAdapter extends ArrayAdapter<PhoneContact> {
    public final Context context;
    public ArrayList<PhoneContact> contacts;


    public ContactListAdapter(Context context, ArrayList<PhoneContact> objects) {
        super(context, R.layout.transfer_to_contacts_list_row_pattern, objects);

        this.contacts = objects;
        this.context = context;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent)
    {
        ContactRowHolder pattern;

        // A row is inflated and its holder built only when there is no recycled view. Otherwise
        // the holder stored in the tag is reused, which avoids repeated findViewById calls.
        if(row == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            row = inflater.inflate(R.layout.transfer_to_contacts_list_row_pattern, parent, false);

            pattern = new ContactRowHolder();
            pattern.nameView = (TextView)row.findViewById(R.id.name);
            pattern.avatarView = (TransferToContactUserAvatarView) row.findViewById(R.id.photo);
            row.setTag(pattern);
        } else {
            pattern = (ContactRowHolder)row.getTag();
        }

        //Get object from objects list based on position in adapter view
        PhoneContact contact = contacts.get(position);
        pattern.nameView.setText(contact.getName());

        TransferToContactUserAvatarView imageView = pattern.avatarView;
        Uri photo;
        photo = contact.getPhoto();
        // Contacts without a photo URI get the default avatar drawable.
        if (photo == null) {
            imageView.setImageResourceIcon(R.drawable.transfer_to_contact_default_avatar);
        } else {
            imageView.setAvatarImage(photo);
        }

        int rowBgDrawableId = 0;
        int lastIndex = getCount() - 1;
        // Example: with 3 rows, position 0 gets top corners curved, 1 sharp corners and 2 bottom
        // corners curved. With 1 row, position 0 is both first and last and gets all corners
        // curved; the position == 0 check runs first, so the bottom branch is never taken for it.
        if (position == 0) {
            rowBgDrawableId = getCount() == 1 ? R.drawable.transfer_to_contacts_all_corners_curved_row_bg : R.drawable.transfer_to_contacts_top_corners_curved_row_bg;

        } else if (position == lastIndex) {
            rowBgDrawableId = R.drawable.transfer_to_contacts_bottom_corners_curved_row_bg;
        } else {
            rowBgDrawableId = R.drawable.transfer_to_contacts_all_corners_sharp_row_bg;
        }

        // The background is set on every call, because a recycled row may carry the shape from its
        // earlier position.
        row.setBackground(context.getResources().getDrawable(rowBgDrawableId));
        return row;
    }



    /**
     * Caches a row's child views; it is stored with setTag and read back with getTag.
     */
    private class ContactRowHolder {
        TransferToContactUserAvatarView avatarView;
        TextView nameView;

    }
}
