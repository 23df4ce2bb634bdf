package app.alert.ui;

import android.os.Bundle;

import b.m.a.C;
import b.m.a.i_2;
import b.m.a.p_2;

public class AlartPagerAdapter extends C {

    /**
     * Must equal the number of cases in c and the number of tabs added in AlartSearchFragment. A
     * larger value makes c return null.
     */
    public static int pageCount = 4;

    public AlartPagerAdapter(p_2 fm) {
        super(fm);
    }

    @Override
    public i_2 c(int position) {
        // Positions 0, 1, 2, 3 carry pageNumber 3, 1, 2, 0, so position and pageNumber agree only
        // for 1 and 2.
        switch (position) {
            case 0: {
                i_2 fragment = new PortfolioFragment();
                Bundle args = new Bundle();
                args.putInt("pageNumber", 3);
                fragment.setArguments(args);
                return fragment;
            }

            case 1: {
                i_2 fragment = new MostDownTabFragment();
                Bundle args = new Bundle();
                args.putInt("pageNumber", 1);
                fragment.setArguments(args);
                return fragment;
            }

            case 2: {
                i_2 fragment = new MostUpTabFragment();
                Bundle args = new Bundle();
                args.putInt("pageNumber", 2);
                fragment.setArguments(args);
                return fragment;
            }

            case 3: {
                i_2 fragment = new MostActiveTabFragment();
                Bundle args = new Bundle();
                args.putInt("pageNumber", 0);
                fragment.setArguments(args);
                return fragment;
            }

            default:
                return null;
        }
    }

    @Override
    public int a() {
        return pageCount;
    }

}
