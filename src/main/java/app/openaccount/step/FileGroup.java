/*
 * Holds the display data of one file group taken from a template FileItem: title, subtitle, link,
 * allowed types, items, and an icon decoded from a Base64 string.
 */
package app.openaccount.step;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.ralvilix.data.open_account.template.OpenAccountTemplateData;

import java.util.ArrayList;
import java.util.List;

public class FileGroup {
    public String title;
    public String description;
    public Bitmap image;
    public ArrayList<OpenAccountTemplateData.FileData.FileItem.ItemData> items;
    public List<String> types;
    public OpenAccountTemplateData.FileData.FileItem.Link link;

    public FileGroup(OpenAccountTemplateData.FileData.FileItem fileItem) {
        Bitmap image = null;
        // Any exception while decoding leaves image null, and BitmapFactory also returns null for
        // bytes it cannot decode.
        try {
            byte[] decodedString = Base64.decode(fileItem.getIcon(), Base64.DEFAULT);
            image = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        } catch (Exception ignored) {
        }
        this.image = image;

        this.title = fileItem.getTitle();
        this.description = fileItem.getSubtitle();
        this.link = fileItem.getLink();
        // The cast requires getItems to return an ArrayList; any other List type makes it throw
        // ClassCastException.
        this.items = (ArrayList<OpenAccountTemplateData.FileData.FileItem.ItemData>) fileItem.getItems();
        this.types = fileItem.getTypes();
    }

    public List<String> getTypes() {
        return types;
    }
}
