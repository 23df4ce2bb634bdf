/*
 * Base row type; 4 selects ChannelsAdapter's plain transparent-rectangle row.
 */
package app.channels.list;

public class ListItem {
    public int getType() {
        return 4;
    }
}
