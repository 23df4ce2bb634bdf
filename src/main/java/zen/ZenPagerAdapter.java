package zen;

import b.m.a.C;
import b.m.a.i_2;
import b.m.a.p_2;

import java.util.ArrayList;

import app.intent.ViewUtils;

/**
 * Pages one fragment per holder in items; itemType picks the fragment kind used for every page.
 */
public class ZenPagerAdapter extends C {

	public ArrayList<ZenItemHolder> items;
	public ZenItemType itemType;
	public ZenPagerAdapter(p_2 fm, ArrayList<ZenItemHolder> items, ZenItemType itemType) {
		super(fm);
		this.items = items;
		this.itemType = itemType;
	}

	@Override
    public int a() {
        return items.size();
    }

	@Override
    public i_2 c(int position) {
		// Position must lie between 0 and items.size() minus one, or get throws.
		ZenItemHolder item = items.get(position);
		i_2 fragment = ViewUtils.createFragment(itemType, item, position);

        return fragment;
    }
}
