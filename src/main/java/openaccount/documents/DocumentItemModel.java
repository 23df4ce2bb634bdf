/*
 * Turns a template document entry into the title, id, viewed flag and type that DocumentItemView
 * displays.
 */
package openaccount.documents;

import com.ralvilix.data.open_account.template.OpenAccountTemplateData;

public class DocumentItemModel {

    public String title;
    public String itemId;
    public boolean viewed;
    public DocumentType type;

    public DocumentItemModel(OpenAccountTemplateData.DocumentItem documentItem){
        this.title = documentItem.getTitle();
        this.itemId = documentItem.getId();
        String user = documentItem.getUser();
        // A document counts as viewed only when its user field equals "viewed", ignoring case.
        // Null, empty or any other value leaves it unviewed.
        this.viewed = user != null && !user.isEmpty() && user.equalsIgnoreCase("viewed");
        String type = documentItem.getType();
        // TYPE_A is the default. For example, "B" maps to TYPE_B, while "a", "c", empty or null
        // all map to TYPE_A.
        DocumentType dType = DocumentType.TYPE_A ;
        if(type != null && !type.isEmpty()) {
            if(type.equalsIgnoreCase("a")){
                dType = DocumentType.TYPE_A;
            }else if(type.equalsIgnoreCase("b")){
                dType = DocumentType.TYPE_B;
            }
        }
        this.type = dType;
    }

    public String getTitle() {
        return title;
    }

    public enum DocumentType {
        TYPE_A,
        TYPE_B

    }
}
