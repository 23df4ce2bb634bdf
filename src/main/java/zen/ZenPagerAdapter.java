/*
 * Pages through a list of ZenItemHolder objects that share one item type, creating each page's
 * fragment from the type, the holder and its position.
 */
package zen;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.intent.ViewUtils;

public class ZenPagerAdapter extends FragmentStatePagerAdapter {

	public ArrayList<ZenItemHolder> items;
	public ZenItemType itemType;
	public ZenPagerAdapter(FragmentManager fm, ArrayList<ZenItemHolder> items, ZenItemType itemType) {
		super(fm);
		this.items = items;
		this.itemType = itemType;
	}

	@Override
    public int getCount() {
        return items.size();
    }

	@Override
    public Fragment getItem(int position) {
		ZenItemHolder item = items.get(position);
		// Unlike ZenCollectionPagerAdapter, this adapter hands no collection to the fragment, so
		// the fragment need not implement ZenCollectionCallback.
		Fragment fragment = ViewUtils.createFragment(itemType, item, position);

        return fragment;
    }
}
