/*
 * Holds the display state for one CheckBoxItemView row, built from one of three template item
 * types. Each constructor copies the ids, title and subtitle, derives the starting CheckBoxState
 * from the item's stored value or default state, and sets the flags that bind reads to show the
 * link, badge and info icon. Activity and securities items may also carry a CheckBoxNotes panel,
 * but only when they are not untouchable. trackLabelResId is set separately and is resolved when
 * the box is toggled.
 */
package openaccount.checkbox;

import com.ralvilix.data.open_account.template.OpenAccountTemplateData;
import com.ralvilix.data.open_account.template.commnlines.CommlinesItem;

import java.util.ArrayList;

public class CheckBoxItemViewModel {
    /**
     * Flags default to false, so each row hides its link, badge and info icon unless a constructor
     * turns them on.
     */
    public boolean hasLink = false;
    public boolean hasNote = false;
    public boolean showBadge = false;
    public CheckBoxItemView.CheckBoxState state;
    public String linkUrl;
    public String supportText;
    public String subtitle;
    public String errorText;
    public String data;
    public String itemId;
    public String contentId;
    public int trackLabelResId;

    /**
     * Null means init hides the whole more-info layout.
     */
    public CheckBoxNotes notes;

    /**
     * A null item leaves every field at its default, including a null state, which the view cannot
     * bind.
     */
    public CheckBoxItemViewModel(OpenAccountTemplateData.ActivityItem activityItem) {
        if (activityItem != null) {
            this.itemId = activityItem.getId();
            this.contentId = activityItem.getId();
            this.supportText = activityItem.getTitle();
            this.subtitle = activityItem.getDescription();
            this.errorText = activityItem.getError();

            // The info string doubles as linkUrl, so tapping the info icon opens that link instead
            // of calling onContentClick.
            this.hasNote = (activityItem.getInfo() != null && !activityItem.getInfo().isEmpty());
            if (this.hasNote) {
                this.linkUrl = activityItem.getInfo();
            }

            if (activityItem.getUntouchable()) {
                this.state = CheckBoxItemView.CheckBoxState.untouchable;
            } else {
                // An empty value falls back to the default state; otherwise only a
                // case-insensitive "true" means checked. For example, "TRUE" gives checked, "yes"
                // gives unChecked, and "" with default true gives checked.
                boolean isChecked = activityItem.getValue().isEmpty() ? activityItem.getDefaultState() : activityItem.getValue().equalsIgnoreCase("true") ;
                this.state = isChecked? CheckBoxItemView.CheckBoxState.checked : CheckBoxItemView.CheckBoxState.unChecked;
                if (activityItem.getMore() != null) {
                    OpenAccountTemplateData.ActivityItem.MoreItem moreItem = activityItem.getMore();
                    String title = moreItem.getTitle();
                    String description = moreItem.getNote();
                    // The note strings are copied into a new list, so later changes to that list
                    // do not touch the template item.
                    ArrayList<String> notes = new ArrayList<>(moreItem.getData());
                    this.notes = new CheckBoxNotes(title, notes, description);
                }
            }
        }
    }

    /**
     * Same mapping as the activity constructor, except that errorText is not set, so untouchable
     * securities rows have no error tap.
     */
    public CheckBoxItemViewModel(OpenAccountTemplateData.SecuritiesItem securitiesItem) {
        if (securitiesItem != null) {
            this.itemId = securitiesItem.getId();
            this.contentId = securitiesItem.getId();
            this.supportText = securitiesItem.getTitle();
            this.subtitle =  securitiesItem.getDescription();

            this.hasNote = (securitiesItem.getInfo() != null && !securitiesItem.getInfo().isEmpty());
            if (this.hasNote) {
                this.linkUrl = securitiesItem.getInfo();
            }

            if (securitiesItem.getUntouchable()) {
                this.state = CheckBoxItemView.CheckBoxState.untouchable;
            } else {
                boolean isChecked = securitiesItem.getValue().isEmpty() ? securitiesItem.getDefaultState() : securitiesItem.getValue().equalsIgnoreCase("true") ;
                this.state = isChecked? CheckBoxItemView.CheckBoxState.checked : CheckBoxItemView.CheckBoxState.unChecked;
                if (securitiesItem.getMore() != null) {
                    OpenAccountTemplateData.SecuritiesItem.More moreItem =securitiesItem.getMore();
                    String title = moreItem.getTitle();
                    String description =  moreItem.getNote();
                    ArrayList<String> notes = new ArrayList<>(moreItem.getData());
                    this.notes = new CheckBoxNotes(title, notes, description);
                }
            }
        }
    }

    /**
     * contentId comes separately from itemId, and level serves both as data and as the hasLink
     * switch. For example, a level of "" leaves the link hidden.
     */
    public CheckBoxItemViewModel(CommlinesItem commlinesItem) {
        if (commlinesItem != null) {
            this.itemId = commlinesItem.getId();
            this.contentId = commlinesItem.getContentId();
            this.supportText = commlinesItem.getTitle();
            this.subtitle =  commlinesItem.getSubtitle();
            this.data =  commlinesItem.getLevel();

            this.hasLink = (commlinesItem.getLevel() != null && !commlinesItem.getLevel().isEmpty());

            // The icon is shown from a flag without any linkUrl, so a tap on it goes to
            // onContentClick with contentId.
            this.hasNote = commlinesItem.isMoreInfo();
            this.showBadge = false;

            // Only updatable items read their checked value; all other commlines items become
            // untouchable, meaning locked and checked.
            if (commlinesItem.getUpdatable()) {
                boolean isChecked = commlinesItem.getChecked().isEmpty() ? commlinesItem.getDefaultState() : commlinesItem.getChecked().equalsIgnoreCase("true") ;
                this.state = isChecked? CheckBoxItemView.CheckBoxState.checked : CheckBoxItemView.CheckBoxState.unChecked;
            } else {
                this.state = CheckBoxItemView.CheckBoxState.untouchable;
            }
        }
    }

    public void setChecked(boolean checked) {
    }

    /**
     * Inner class; null or empty title, description or list each hide only their own part of the
     * panel in init.
     */
    public class CheckBoxNotes{
        public String title;
        public ArrayList<String> noteList;
        public String description;

        public CheckBoxNotes(String title, ArrayList<String> noteList, String description) {
            this.title = title;
            this.noteList = noteList;
            this.description = description;
        }
    }

    /**
     * Must be called before the user can toggle the box, since the view's check listener resolves
     * this id with getString.
     */
    public void setTrackLabelResId(int trackLabelResId) {
        this.trackLabelResId = trackLabelResId;
    }
}
