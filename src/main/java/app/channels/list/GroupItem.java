/*
 * One channel or service row: id keys its child in the adapter's childrenById, state 1 picks the
 * channel wording, a non-empty subtitle shows a joined date, and actionCode drives the join link.
 */
package app.channels.list;

public class GroupItem extends ListItem {
    public String title;
    public String subtitle;
    public boolean joined;
    public int id;
    public int state;
    public String actionCode;

    public GroupItem(String title, String subtitle, boolean joined, int id, int state, String actionCode) {

        this.title = title;
        this.subtitle = subtitle;
        this.joined = joined;
        this.id = id;
        this.state = state;
        this.actionCode = actionCode;
    }

    @Override
    public int getType() {
        return ChannelsAdapter.GROUP_TYPE;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
