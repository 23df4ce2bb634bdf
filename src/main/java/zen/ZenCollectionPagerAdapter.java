/*
 * Pages through a ZenItemCollection, creating each page's fragment from the collection's item
 * type, the item at that position and the position itself.
 */
package zen;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.intent.ViewUtils;

public class ZenCollectionPagerAdapter extends FragmentStatePagerAdapter {


    public ZenItemCollection collection;

    public ZenCollectionPagerAdapter(FragmentManager fm, ZenItemCollection collection) {
        super(fm);
        this.collection = collection;
    }

    @Override
    public int getCount() {
        return collection.getCount();
    }

    @Override
    public Fragment getItem(int position) {
        // Every fragment created must implement ZenCollectionCallback, or the cast throws; each
        // receives the whole collection, not just its own item.
        Fragment fragment = ViewUtils.createFragment((collection.itemType), collection.getItem(position), position);

        ((ZenItemCollection.ZenCollectionCallback) fragment).onCollection(collection);

        return fragment;
    }
}
