/*
 * Connects a file item view to its group view so that item clicks can reach the group's listener.
 */
package app.openaccount.step;

public class GroupFileItemListener implements FileItemView.FileItemListener {
    public final FileGroupView group;

    public GroupFileItemListener(FileGroupView fileGroupView) {
        this.group = fileGroupView;
    }
}
