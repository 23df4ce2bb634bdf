/*
 * Holds the section title that ChannelsAdapter binds into a header row.
 */
package app.channels.list;

public class HeaderItem extends ListItem {
    public String title;

    public HeaderItem(String title) {

        this.title = title;
    }

    @Override
    public int getType() {

        return ChannelsAdapter.HEADER_TYPE;
    }
}
