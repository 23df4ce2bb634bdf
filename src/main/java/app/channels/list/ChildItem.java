/*
 * Holds the three texts of a group's detail row, which ChannelsAdapter binds into
 * ChildViewHolder's title, subtitle and paragraph views.
 */
package app.channels.list;

public class ChildItem extends ListItem {
    public String title;
    public String subtitle;
    public String text;

    public ChildItem(String title, String subtitle, String text) {
        this.title = title;
        this.subtitle = subtitle;
        this.text = text;
    }

    @Override
    public int getType() {
        return ChannelsAdapter.CHILD_TYPE;
    }
}
