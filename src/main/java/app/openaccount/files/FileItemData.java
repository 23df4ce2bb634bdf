package app.openaccount.files;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

import java.util.List;

/**
 * One section of the documents to bring to the meeting, as FileItemView shows it.
 */
public class FileItemData {

    public final BaseOpenAccountResponseData.Error.Sections section;

    public FileItemData(BaseOpenAccountResponseData.Error.Sections section) {
        this.section = section;
    }

    public String getTitle() {
        return section.getTitle();
    }

    public String getNote() {
        return section.getNote();
    }

    public List<BaseOpenAccountResponseData.Error.Sections.Document> getDocuments() {
        return section.getDocuments();
    }
}
