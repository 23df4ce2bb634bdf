/*
 * Shows one upload group as a header row with an icon, a title, an optional description, an info
 * link and an add button, plus one FileItemView for each item that already exists. It keeps a map
 * from item id to item view so the fragment can later update, link or remove single items by that
 * id. The add button is enabled only while fewer item views are shown than the group allows. The
 * listener is cast to UploadFilesFragment on every click, and setListener must be called before
 * showGroup for existing files to be reported.
 */
package app.openaccount.step;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.databinding2.LinkRowBase;

import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.ralvilix.data.open_account.template.OpenAccountTemplateData;

import java.util.HashMap;
import java.util.List;

import app.openaccount.tracks.upload.UploadFilesFragment;

public class FileGroupView extends FrameLayout {

    public FileGroupView.FileGroupListener listener;
    public FileGroup group;

    /**
     * Keyed by item id. If two items share an id, both views stay in the layout but only the later
     * one stays in the map.
     */
    public HashMap<String, FileItemView> itemViews = new HashMap<>();
    public LinkRowBase binding;

    public FileGroupView(Context context) {
        super(context);
    }

    public void showGroup(FileGroup group) {
        this.group = group;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflates the layout and attaches it to this frame, so the binding's root becomes this
        // view's child.
        binding = DataBindingUtil.inflate(inflater, R.layout.open_account_upload_files_type_item_view, this, true);

        if (binding != null) {
            binding.leadingIcon.setImageBitmap(group.image);

            if (group.description != null && !group.description.isEmpty()) {
                binding.primaryText.setText(group.description);
                binding.primaryText.setVisibility(VISIBLE);
            }
            if (group.link != null) {
                binding.linkView.setText(group.link.getTitle());
                binding.linkView.setVisibility(VISIBLE);
                binding.linkView.setOnClickListener(new LinkClickListener());
            } else {
                binding.linkView.setVisibility(GONE);
            }
            binding.secondaryText.setText(group.title);

            // The add button starts enabled if at least one item does not exist yet. For example,
            // items [present, missing] enable it and [present, present] disable it.
            boolean canAddFiles = false;
            for (OpenAccountTemplateData.FileData.FileItem.ItemData item : this.group.items) {
                if (!item.getExist()) {
                    canAddFiles = true;
                    break;
                }
            }
            if (canAddFiles)
                binding.trailingIcon.setEnabled(true);
            else
                binding.trailingIcon.setEnabled(false);
            binding.trailingIcon.setOnClickListener(new AddFileClickListener());

            // Each existing item gets a view. When a listener is set, the item is also reported to
            // the fragment together with the group's file kind.
            for (OpenAccountTemplateData.FileData.FileItem.ItemData itemData : this.group.items) {
                if (itemData.getExist()) {
                    addFileItem(itemData);

                    if (this.listener != null) {
                        FileKind kind = resolveKind(this.group.getTypes());
                        ((UploadFilesFragment) this.listener).initializeExistingFile(itemData, kind, this);
                    }
                }
            }
        }
    }

    public void addFileItem(OpenAccountTemplateData.FileData.FileItem.ItemData itemData) {
        FileItemView fileItemView = new FileItemView(itemData, getContext());
        fileItemView.setListener(new GroupFileItemListener(this));
        binding.contentLayout.addView(fileItemView);
        updateAddEnabled();

        itemViews.put(itemData.getId(), fileItemView);
    }

    /**
     * Remove file from group
     *
     * @param fileName file name.
     */
    public void removeFile(String fileName) {
        // mark the matching item as neither present nor in process.
        for (OpenAccountTemplateData.FileData.FileItem.ItemData itemData : this.group.items) {
            if (itemData.getId().equals(fileName)) {
                itemData.setInProcess(false);
                itemData.setExist(false);
                itemData.setExist(false);
                break;
            }
        }

        // Removing the view lowers the child count, which updateAddEnabled then uses to enable the
        // add button again.
        FileItemView fileItemView = itemViews.get(fileName);

        binding.contentLayout.removeView(fileItemView);
        itemViews.remove(fileName);

        updateAddEnabled();
    }


    /**
     * Compares the number of shown item views with the number of allowed items. With 3 items and 2
     * views the button is enabled, and with 3 views it is disabled. This assumes contentLayout
     * holds only item views.
     */
    public final void updateAddEnabled() {
        if (binding.contentLayout.getChildCount() < group.items.size())
            binding.trailingIcon.setEnabled(true);
        else
            binding.trailingIcon.setEnabled(false);
    }

    /**
     * Updates the upload state shown for a file
     *
     * @param fileName file name
     * @param success  state
     */
    public void setFileUploaded(String fileName, boolean success) {
        // An id with no view is ignored.
        FileItemView fileItemView = itemViews.get(fileName);

        if (fileItemView != null)
            fileItemView.setUploadResult(success);
    }

    public void showItemLink(String fileName) {
        FileItemView fileItemView = itemViews.get(fileName);
        fileItemView.showLink();
    }

    private class AddFileClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Only the first item that neither exists nor is in process goes to the fragment, so
            // one click requests one file. Without a listener the click does nothing.
            for (OpenAccountTemplateData.FileData.FileItem.ItemData itemData : group.items) {
                if (!itemData.getExist() && !itemData.getInProcess()) {
                    if (listener != null) {
                        FileKind kind = resolveKind(group.getTypes());
                        ((UploadFilesFragment) listener).addFile(itemData, kind, FileGroupView.this);
                    }
                    break;
                }
            }
        }
    }

    private class LinkClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Shows the link's info title and text through the fragment only when both a listener
            // and a link are present.
            if (FileGroupView.getListener(FileGroupView.this) != null && FileGroupView.getGroup(FileGroupView.this).link != null) {
                ((UploadFilesFragment) FileGroupView.getListener(FileGroupView.this)).showMoreInfo(FileGroupView.getGroup(FileGroupView.this).link.getInfoTitle(), FileGroupView.getGroup(FileGroupView.this).link.getInfo());
            }
        }
    }

    public static FileKind resolveKind(FileGroupView fileGroupView, List list) {
        return fileGroupView.resolveKind(list);
    }

    // more than one allowed type means both images and files are accepted
    public final FileKind resolveKind(List<String> types) {
        if (types.size() > 1)
            return FileKind.both;
        return FileKind.valueOf(types.get(0));
    }

    public void setListener(FileGroupView.FileGroupListener listener) {
        this.listener = listener;
    }

    public enum FileKind {
        image,
        file,
        both,
    }

    public interface FileGroupListener {
    }

    public static FileGroupView.FileGroupListener getListener(FileGroupView fileGroupView) {
        return fileGroupView.listener;
    }

    public static FileGroup getGroup(FileGroupView fileGroupView) {
        return fileGroupView.group;
    }
}
