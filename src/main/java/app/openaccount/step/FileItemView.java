/*
 * Shows one file of a group. While the item does not exist yet, it shows a loading text with a
 * running progress animation; once uploaded, it shows the file name with a delete icon.
 * setUploadResult switches to the uploaded state or to a failure state with a retry icon. The item
 * id kept in fileName is what the click listeners pass on to the fragment.
 */
package app.openaccount.step;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.databinding2.ViewBindingFileBase;

import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.ralvilix.data.open_account.template.OpenAccountTemplateData;

public class FileItemView extends FrameLayout {
    public OpenAccountTemplateData.FileData.FileItem.ItemData itemData;
    public ViewBindingFileBase binding;
    public FileItemView.FileItemListener listener;
    /**
     * Holds the item id, not a display name. It is the key used by FileGroupView and by the click
     * listeners.
     */
    public String fileName;

    public FileItemView(OpenAccountTemplateData.FileData.FileItem.ItemData itemData, Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.binding = DataBindingUtil.inflate(inflater, R.layout.open_account_file_item, this, true);

        this.itemData = itemData;
        this.fileName = itemData.getId();
        itemData.getExist();

        if (itemData.getExist())
            showUploadedState();
        else {
            binding.fileNameText.setText(getResources().getString(R.string.open_account_step_6_loading_file));
            binding.actionIcon.setVisibility(GONE);
            binding.progressView.setVisibility(VISIBLE);
            binding.progressView.playAnimation();

            binding.itemContainer.setBackgroundColor(getResources().getColor(R.color.load_file));
        }
    }

    /**
     * On failure the progress is hidden, and the action icon becomes a red mark whose click asks
     * the fragment to remove this item.
     */
    public void setUploadResult(boolean success) {
        if (success)
            showUploadedState();
        else {
            binding.progressView.setVisibility(GONE);
            binding.actionIcon.setVisibility(VISIBLE);
            binding.fileNameText.setText(getResources().getString(R.string.open_account_step_6_upload_failed));

            binding.itemContainer.setBackgroundColor(getResources().getColor(R.color.load_file_error));
            binding.actionIcon.setImageResource(R.drawable.open_account_red_x);

            binding.actionIcon.setOnClickListener(new FileRetryListener(this));
        }
    }

    public void setListener(FileItemView.FileItemListener listener) {
        this.listener = listener;
    }

    public static FileItemView.FileItemListener getListener(FileItemView itemView) {
        return itemView.listener;
    }

    public static String getFileName(FileItemView itemView) {
        return itemView.fileName;
    }

    public void showLink() {
        binding.linkView.setVisibility(VISIBLE);
    }

    /**
     * Replaces any earlier action listener, so a failed item that later succeeds gets the delete
     * action instead of retry. Clicking the name requests the stored file.
     */
    public final void showUploadedState() {
        binding.progressView.setVisibility(GONE);
        binding.actionIcon.setVisibility(VISIBLE);
        binding.actionIcon.setImageResource(R.drawable.icon_open_account_delete_file);
        binding.fileNameText.setText(itemData.getName());

        binding.itemContainer.setBackgroundColor(getResources().getColor(R.color.load_file));

        binding.actionIcon.setOnClickListener(new FileDeleteListener(this));
        binding.fileNameText.setOnClickListener(new FileUploadListener(this));
    }

    public interface FileItemListener {
    }
}
