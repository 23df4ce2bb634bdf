/*
 * Supplies the four pages behind the instrument tabs of AlartSearchFragment, building a fresh
 * fragment with a pageNumber argument for each position. Positions 0 to 3 line up with the four
 * tabs added in that fragment.
 */
package app.alert.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class AlartPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Must match the number of cases in getItem, because a larger value would reach the default
     * branch. It is static and mutable, so a change affects every instance.
     */
    public static int pageCount = 4;

    public AlartPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: {
                Fragment fragment = new PortfolioFragment();
                Bundle args = new Bundle();
                // pageNumber values do not follow position order: positions 0, 1, 2 and 3 pass 3,
                // 1, 2 and 0.
                args.putInt("pageNumber", 3);
                fragment.setArguments(args);
                return fragment;
            }

            case 1: {
                Fragment fragment = new MostDownTabFragment();
                Bundle args = new Bundle();
                args.putInt("pageNumber", 1);
                fragment.setArguments(args);
                return fragment;
            }

            case 2: {
                Fragment fragment = new MostUpTabFragment();
                Bundle args = new Bundle();
                args.putInt("pageNumber", 2);
                fragment.setArguments(args);
                return fragment;
            }

            case 3: {
                Fragment fragment = new MostActiveTabFragment();
                Bundle args = new Bundle();
                args.putInt("pageNumber", 0);
                fragment.setArguments(args);
                return fragment;
            }

            default:
                // Reached only for positions outside 0 to 3.
                return null;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

}
