/*
 * Shows branches on a list and a map, narrowed by a city name and by lists of service and
 * accessibility codes taken from the fragment arguments. The three filters are pushed into the
 * inherited branch adapter and applied with an empty filter text. Each code also becomes a
 * removable chip; removing one drops its code and refilters. Every filter result comes back
 * through FilterCompleteCallback, which updates the count header, moves the sheet and redraws the
 * markers. A one-time layout pass measures a sample row to get the row height those sheet
 * calculations use.
 */
package app.branch.finder;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evnenix.R;
import com.evnenix.data.BranchService;
import com.evnenix.data.BranchesData;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;

public class BranchListFragment extends BranchFinderFragment {
    public String cityName;
    public ArrayList<String> servicesList;
    public ArrayList<String> accessibilitiesList;
    public TextView headerText;
    public LinearLayout servicesLayout;
    public HorizontalScrollView servicesScrollView;

    @Override
    public void initListViews(LayoutInflater layoutInflater, View view) {
        servicesLayout = ((LinearLayout) view.findViewById(R.id.servicesLayout));
        servicesScrollView = ((HorizontalScrollView) view.findViewById(R.id.servicesHorizontalScrollView));
        headerText = ((TextView) view.findViewById(R.id.closeBranchesText));
        // Replaces the adapter's listener so that each completed filter run updates this fragment.
        branchAdapter.dataListener = new FilterCompleteCallback();
        servicesScrollView.setVisibility(View.VISIBLE);
        servicesScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollToEndListener());
        // The three fields are assigned before filter is called so the run uses the current lists,
        // with empty text as the query.
        branchAdapter.cityFilter = cityName;
        branchAdapter.serviceFilters = servicesList;
        branchAdapter.accessibilityFilters = accessibilitiesList;
        branchAdapter.getFilter().filter("");
        // Each code must be a key in the branch data's map, because its name is read directly from
        // the looked-up entry. Chips are added in list order, services first and then
        // accessibilities.
        Iterator<String> iterator = servicesList.iterator();
        while (iterator.hasNext()) {
            String serviceCode = iterator.next();
            addServiceItem(layoutInflater, ((BranchService) branchData.getServicesMap().get(serviceCode)).getName(), serviceCode, ServiceType.SERVICE);
        }
        iterator = accessibilitiesList.iterator();
        while (iterator.hasNext()) {
            String accessibilityCode = iterator.next();
            addServiceItem(layoutInflater, ((BranchService) branchData.getAccessibilitiesMap().get(accessibilityCode)).getName(), accessibilityCode, ServiceType.ACCESSIBILITI);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            cityName = getArguments().getString("cityName");
            servicesList = getArguments().getStringArrayList("servicesList");
            accessibilitiesList = getArguments().getStringArrayList("accessibilitiesList");
        }
    }

    @Override
    public void onGlobalLayout() {
        // Does nothing until the header has a nonzero height. It then sizes everything once and
        // unregisters itself further down.
        if (headerText.getHeight() > 0) {
            sheetTranslationY = binding.headerLayout.getTranslationY();
            BranchAdapter adapter = branchAdapter;
            ListView listView = binding.branchList;
            BranchesData.Branch branch = adapter.getItem(0);
            LayoutInflater layoutInflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflates a throwaway row of the item layout and fills it with the first branch's
            // details, or blanks when there is no branch, only so it can be measured.
            View view = layoutInflater.inflate(R.layout.find_brannch_item, null);
            if (view != null) {
                if (view.getTag() == null) {
                    BranchAdapter.BranchViewHolder viewHolder = new BranchAdapter.BranchViewHolder();
                    viewHolder.cityView = (TextView) view.findViewById(R.id.cityName);
                    viewHolder.nameView = (TextView) view.findViewById(R.id.branchName);
                    viewHolder.addressView = (TextView) view.findViewById(R.id.branchAddress);
                    viewHolder.numberView = (TextView) view.findViewById(R.id.branchNumber);
                    viewHolder.bankView = (TextView) view.findViewById(R.id.branchBankName);
                    view.setTag(viewHolder);
                }
                BranchAdapter.BranchViewHolder holder = (BranchAdapter.BranchViewHolder) view.getTag();
                TextView cityTextView = holder.cityView;
                String city = "";
                if (branch != null) {
                    city = branch.getCity();
                }
                cityTextView.setText(city);
                if (branch != null) {
                    // The bank label comes from a string resource whose name is built from the
                    // bank id. For example, bank id 12 looks up branch_details_bank_12.
                    int bankId = adapter.context.getResources().getIdentifier("branch_details_bank_" + branch.getBankId(), "string", adapter.context.getPackageName());
                    holder.bankView.setText(bankId);
                } else {
                    holder.bankView.setText("");
                }
                holder.nameView.setText((branch == null) ? "" : branch.getName());
                holder.addressView.setText((branch == null) ? "" : branch.getAddress());
                holder.numberView.setText((branch == null) ? "" : branch.getNumber());
            }
            // UNSPECIFIED in both directions lets the row take its natural size. That height is
            // stored in itemHeight and reused later by FilterCompleteCallback.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            itemHeight = view.getMeasuredHeight();
            int itemsHeight = branchAdapter.getCount() * itemHeight;
            // If the title plus all rows fit in the header layout above the current offset, the
            // sheet is first pushed down by the full header layout height.
            if (binding.titleText.getHeight() + itemsHeight < binding.headerLayout.getHeight() - sheetTranslationY) {
                sheetTranslationY = binding.headerLayout.getHeight();
                binding.headerLayout.setTranslationY(sheetTranslationY);
            }
            binding.branchList.setPadding(0, 0, 0, (int) sheetTranslationY);
            binding.branchList.setAdapter(branchAdapter);
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            headerText.setText(getActivity().getResources().getString(R.string.find_bracnch_result_header_list, new Object[]{branchAdapter.getCount()}));
            int maxHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.find_branch_max_map_height);
            int itemsHeight1 = this.branchAdapter.getCount() * itemHeight;
            // If the rows plus the header fit in the header layout height minus the maximum map
            // height, the sheet rises just enough to show them; otherwise it stops at the maximum
            // map height. For example, with a header layout of 1600, a max map height of 600, a
            // header of 100 and rows of 150: 3 rows total 550, which is under 1000, so the offset
            // is 1050. With 10 rows the total is 1600, so the offset is 600.
            if (itemsHeight1 + headerText.getHeight() < binding.headerLayout.getHeight() - maxHeight) {
                sheetTranslationY = binding.headerLayout.getHeight() - (itemsHeight1 + headerText.getHeight());
            } else {
                sheetTranslationY = maxHeight;
            }
            binding.headerLayout.setTranslationY(sheetTranslationY);
            binding.branchList.setPadding(0, 0, 0, (int) sheetTranslationY);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        binding.titleText.setOnTouchListener(this);
        binding.branchList.setOnItemClickListener(this);
        // Location tracking starts only when the coarse and fine location check returns true. 101
        // is the request code passed along with it.
        if (safeCheckForPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 101)) {
            startLocationTracking();
        }
        SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // The map loads asynchronously and starts at city zoom. Touches on the map view are routed
        // to onMapTouch.
        supportMapFragment.getMapAsync(new MapReadyCallback());
        zoomLevel = MapZoomLevel.CITY;
        mapView = supportMapFragment.getView();
        mapView.setOnTouchListener(BranchListFragment.this::onMapTouch);
        getActivity();
    }

    @Override
    public LatLng getFocusLatLng() {
        // Returns null when the list is empty or its first entry is null.
        if (!branches.isEmpty()) {
            BranchesData.Branch branch = branches.get(0);
            if (branch != null) {
                return branchToLatLng(branch);
            }
        }
        return null;
    }

    @Override
    public String getTitle() {
        // A null or empty city name gives the untitled string. Otherwise the city name is appended
        // directly to the title string.
        if (cityName == null || cityName.isEmpty()) {
            return getActivity().getResources().getString(R.string.find_bracnch_result_title_no_title);
        }
        return getActivity().getResources().getString(R.string.find_bracnch_result_title) + cityName;
    }

    @Override
    public boolean hasCurrentLocation() {
        return true;
    }

    public final void addServiceItem(LayoutInflater layoutInflater, String serviceName, String serviceCode, BranchListFragment.ServiceType type) {
        View serviceView = layoutInflater.inflate(R.layout.find_branch_service_item, null);
        ((TextView) serviceView.findViewById(R.id.serviceName)).setText(serviceName);
        View xButton = serviceView.findViewById(R.id.xButton);
        xButton.setOnClickListener(new RemoveServiceClickListener());
        // The chip's tag holds the code and its type, and the x button's tag holds the chip
        // itself. This lets the remove handler reach both the view to remove and the code to drop.
        ServiceTag serviceTag = new ServiceTag();
        serviceTag.name = serviceCode;
        serviceTag.type = type;
        serviceView.setTag(serviceTag);
        xButton.setTag(serviceView);
        servicesLayout.addView(serviceView);
    }

    public enum ServiceType {
        SERVICE, ACCESSIBILITI
    }

    private class FilterCompleteCallback implements BaseBranchAdapter.DataChangeListener {
        FilterCompleteCallback() {
        }

        @Override
        public void onDataChanged() {
            // Filtering finishes asynchronously, so a result can arrive after the fragment is
            // detached. At that point getActivity would return null, so such results are dropped.
            if (!isAdded())
                return;
            headerText.setText(getActivity().getResources().getString(R.string.find_bracnch_result_header_list, new Object[]{branchAdapter.getCount()}));
            int maxHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.find_branch_max_map_height);
            int itemsHeight1 = branchAdapter.getCount() * itemHeight;
            // Uses the same offset rule as the one-time layout pass, with the row height measured
            // there.
            if (itemsHeight1 + headerText.getHeight() < binding.headerLayout.getHeight() - maxHeight) {
                sheetTranslationY = binding.headerLayout.getHeight() - (itemsHeight1 + headerText.getHeight());
            } else {
                sheetTranslationY = maxHeight;
            }
            binding.headerLayout.setTranslationY(sheetTranslationY);
            updateListPadding();
            // The branch list now refers to the adapter's filtered list, which feeds both the
            // markers and getFocusLatLng.
            branches = (ArrayList) branchAdapter.filteredBranches;
            showBranchMarkers(branches);
        }
    }

    private class RemoveServiceClickListener implements View.OnClickListener {
        RemoveServiceClickListener() {
        }

        @Override
        public void onClick(View clickedView) {
            View view = (View) clickedView.getTag();
            servicesLayout.removeView(view);
            BranchListFragment.ServiceTag serviceTag = (BranchListFragment.ServiceTag) view.getTag();
            ArrayList<String> list;
            if (serviceTag.type == ServiceType.SERVICE)
                list = servicesList;
            else
                list = accessibilitiesList;
            // List.remove with a String removes only the first equal code. The filters are then
            // reassigned and run again so the adapter uses the shorter list.
            list.remove(serviceTag.name);
            branchAdapter.cityFilter = cityName;
            branchAdapter.serviceFilters = servicesList;
            branchAdapter.accessibilityFilters = accessibilitiesList;
            branchAdapter.getFilter().filter("");
        }
    }

    private class ScrollToEndListener implements ViewTreeObserver.OnGlobalLayoutListener {
        ScrollToEndListener() {
        }

        @Override
        public void onGlobalLayout() {
            // Scrolls to the far end once the row has a real width after layout. It then
            // unregisters, so later layouts keep the current scroll position.
            servicesScrollView.scrollTo(servicesLayout.getWidth(), 0);
            servicesScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    private class ServiceTag {
        BranchListFragment.ServiceType type;
        String name;
    }
}
