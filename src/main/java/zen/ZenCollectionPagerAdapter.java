package zen;

import b.m.a.C;
import b.m.a.i_2;
import b.m.a.p_2;

import app.intent.ViewUtils;

public class ZenCollectionPagerAdapter extends C {


    public ZenItemCollection collection;

    public ZenCollectionPagerAdapter(p_2 fm, ZenItemCollection collection) {
        super(fm);
        this.collection = collection;
    }

    @Override
    public int a() {
        // The count is read from the collection on every call, not cached.
        return collection.getCount();
    }

    @Override
    public i_2 c(int position) {
        // The fragment that createFragment builds must implement ZenCollectionCallback, or the
        // cast below throws ClassCastException.
        i_2 fragment = ViewUtils.createFragment((collection.itemType), collection.getItem(position), position);

        ((ZenItemCollection.ZenCollectionCallback) fragment).onCollection(collection);

        return fragment;
    }
}
