/*
 * Runs one account-opening step where the user picks a city and then a bank branch on a list and a
 * map. The activity's view model supplies the branches, city names and the city name/code mapping,
 * and receives each branch choice. When saved data loads, a starting city is chosen, geocoded, and
 * the branch list is sorted against that point; the first branch is selected, highlighted on the
 * map and shown in the detail panel. City text is checked against the known names, and the submit
 * button is enabled only when a branch is selected and the city is valid. The package's listener
 * classes reach the fragment's fields through the static accessors, while the expand and collapse
 * animations switch map gestures and scroll-view touch interception.
 */
package app.openaccount.address;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account2.OpenAccountViewModel;
import app.navigation.KeyboardCallback;
import app.openaccount.address.suggest.BranchAdapter;
import app.openaccount.address.suggest.SearchSuggestionAdapter;
import app.openaccount.base.OpenAccountStepFragment;
import app.intent.ViewUtils;


import com.evnenix.R;
import com.evnenix.data.BranchesData;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;
import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;
import com.ralvilix.ui.main.open_account_steps.find_branch.WorkaroundMapFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class BranchFinderFragment extends OpenAccountStepFragment
{
    /**
     * Camera zoom levels passed to moveCamera: CITY when an address or a selected branch is known,
     * ISRAEL when showBranches gets no address.
     */
    public enum MapZoomLevel
    {
        CITY(14f), ISRAEL(7f);

        private float zoom;

        MapZoomLevel(float zoom)
        {
            this.zoom = zoom;
        }

        public float getZoom()
        {
            return zoom;
        }
    }
    /**
     * Screen name for analytics, read from a string resource.
     */
    @Override
    public String getTrackScreenName()
    {
        return getString(R.string.open_account_track_step_7_choose_brunch);
    }
    public interface BranchSelectionListener extends StepListener
    {

    }

    public RalviLixEditText cityInput;
    RecyclerView branchesList;
    SearchSuggestionAdapter cityAdapter;
    RecyclerView cityList;
    BranchAdapter branchAdapter;
    WorkaroundMapFragment mapFragment;
    com.google.android.gms.maps.GoogleMap googleMap;
    private LinearLayout branchDetails;
    private MapZoomLevel mapZoom;
    private FibiFontTextView nameText;
    private FibiFontTextView streetText;
    private FibiFontTextView phoneText;
    private FibiFontTextView hoursText;
    private FibiFontTextView extraText;
    LinearLayout itemContainer;
    private LinearLayout titleDetails;
    View branchDetailsIcon;
    private FibiFontTextView branchesText;
    private com.google.android.gms.maps.model.Marker marker = null;
    private View mapView;
    Address lastAddress;
    private ImageButton mapToggleButton;
    NestedScrollView mapScrollView;
    FibiFontTextView mapTitle;
    View mapContainer;
    public BranchSelectionListener listener;
    private Button submitButton;
    public BranchesData.Branch selectedBranch;
    boolean cityValid = false;
    NestedScrollView listScrollView;
    public View rootView;
    private OpenAccountViewModel viewModel;
    int mapCollapsedHeight;
    int mapHeight;
    View bottomView;
    View dropdownIcon;
    private LinearLayout branchesLayout;
    boolean mapMoved;

    /**
     * Forwards to the host's help callback; does nothing once onDetach has cleared the listener.
     */
    @Override
    public void fetchTemplateData()
    {
        if (listener != null) {
            listener.onHelpClicked();
        }
    }

    /**
     * Asks the server for the saved branch, branch city code, and home and mail address fields;
     * onDataLoaded reads these to pick the starting city.
     */
    @Override
    public OpenAccountGetDataParams getDataParams()
    {
        OpenAccountGetDataParams params = new OpenAccountGetDataParams();
        params.setBranchCityCode(true);
        params.setBranch(true);
        params.setAddressCityHe(true);
        params.setAddressStreetHe(true);
        params.setAddressCityCode(true);
        params.setAddressStreetCode(true);
        params.setMailCityHe(true);
        params.setMailStreetHe(true);
        params.setAddressStreetCode(true);
        return params;
    }

    /**
     * Sends the branch city code, branch number and branch name only when both the city input and
     * a selected branch exist; otherwise the params go out empty. The city code comes from
     * resolveCity, which maps the typed display name back to a code.
     */
    @Override
    public OpenAccountSetDataParams setDataParams()
    {
        OpenAccountSetDataParams params = new OpenAccountSetDataParams();
        if (cityInput != null && selectedBranch != null) {
            params.setBranchCityCode(resolveCity(cityInput.getText()));
            params.setBranch(selectedBranch.getNumber());
            params.setBranchNameHe(selectedBranch.getName());
        }
        return params;
    }

    /**
     * Static accessors for the listener classes of this package.
     */
    static RecyclerView getCityList(BranchFinderFragment owner) {
        return owner.cityList;
    }

    static SearchSuggestionAdapter getCityAdapter(BranchFinderFragment owner) {
        return owner.cityAdapter;
    }

    /**
     * Goes through onCityTextChanged, so the input error state and the submit button are refreshed
     * along with the flag.
     */
    static void updateCityValid(BranchFinderFragment owner, String text) {
        owner.onCityTextChanged(text);
    }

    /**
     * Sets the flag only; callers must call updateSubmitButton themselves for the button to
     * reflect it.
     */
    static void setCityValid(BranchFinderFragment owner, boolean valid) {
        owner.cityValid = valid;
    }

    static void updateSubmitButton(BranchFinderFragment owner) {
        owner.updateSubmitButtonState();
    }

    static Address findAddress(BranchFinderFragment owner, String name) {
        return owner.geocodeAddress(name);
    }

    static void showNearestBranchOf(BranchFinderFragment owner, Address address) {
        owner.showNearestBranch(address);
    }

    static BranchAdapter getBranchAdapter(BranchFinderFragment owner) {
        return owner.branchAdapter;
    }

    static RecyclerView getBranchesList(BranchFinderFragment owner) {
        return owner.branchesList;
    }

    static View getDropdownIcon(BranchFinderFragment owner) {
        return owner.dropdownIcon;
    }

    static View getBranchDetailsIcon(BranchFinderFragment owner) {
        return owner.branchDetailsIcon;
    }

    static LinearLayout getItemContainer(BranchFinderFragment owner) {
        return owner.itemContainer;
    }

    static View getMapContainer(BranchFinderFragment owner) {
        return owner.mapContainer;
    }

    static NestedScrollView getMapScrollView(BranchFinderFragment owner) {
        return owner.mapScrollView;
    }

    static boolean isMapMoved(BranchFinderFragment owner) {
        return owner.mapMoved;
    }

    static void setMapMoved(BranchFinderFragment owner, boolean moved) {
        owner.mapMoved = moved;
    }

    static int getMapHeight(BranchFinderFragment owner) {
        return owner.mapHeight;
    }

    static void setMapHeight(BranchFinderFragment owner, int height) {
        owner.mapHeight = height;
    }

    static int getMapCollapsedHeight(BranchFinderFragment owner) {
        return owner.mapCollapsedHeight;
    }

    /**
     * Kept once, before the first expand, so a later collapse returns to it.
     */
    static void setMapExpandedHeight(BranchFinderFragment owner, int height) {
        owner.mapCollapsedHeight = height;
    }

    static void hideBranchList(BranchFinderFragment owner) {
        owner.hideBranchList();
    }

    /**
     * Starts the height animation; MapCollapseListener restores the height and touch handling when
     * it ends.
     */
    static void animateMapCollapse(BranchFinderFragment owner) {
        owner.collapseMap();
    }

    public BranchesData getBranchData()
    {
        return viewModel.getBranches();
    }

    public ArrayList<String> getCityNames()
    {
        return viewModel.getPendingOptions();
    }

    /**
     * Fills the five detail text views from the selected branch; the panel is made visible even
     * when no branch is selected, in which case the texts keep their previous values.
     */
    private void showBranchDetails()
    {
        branchDetails.setVisibility(View.VISIBLE);

        if (selectedBranch != null) {
            nameText.setText(selectedBranch.getAddress());
            streetText.setText(selectedBranch.getMainPhone());
            phoneText.setText(selectedBranch.getFax());
            // Builds one "days hours" line per work-hours entry, with a newline between entries
            // but not after the last; two entries give "d1 h1\nd2 h2", and a null or empty list
            // gives an empty text.
            StringBuilder sb = new StringBuilder();
            if (selectedBranch.getWorkHours() != null && !selectedBranch.getWorkHours().isEmpty()) {
                for (int i = 0; i < selectedBranch.getWorkHours().size(); i++) {
                    BranchesData.Branch.WorkHours workHour = selectedBranch.getWorkHours().get(i);
                    sb.append("" + workHour.getDays() + " " + workHour.getHours());
                    if (i < selectedBranch.getWorkHours().size() - 1)
                        sb.append("\n");
                }
            }
            hoursText.setText(sb);
            extraText.setText(selectedBranch.getManagerName());
        }
    }

    /**
     * Creates the branch adapter only when the view model already has branch data; otherwise
     * branchAdapter stays null and the list has no adapter.
     */
    public void setupBranchList()
    {


        branchesList = rootView.findViewById(R.id.branchesListView);
        branchesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (getBranchData() != null) {
            branchAdapter = new BranchAdapter(branchesList, getActivity(), getBranchData().getBranches(), new AddressSearchListener(this), R.layout.cutsom_spinner_item_list);
            branchesList.setAdapter(branchAdapter);
        }
    }

    /**
     * The button is enabled only when both a branch is selected and the city text exactly matches
     * a known city name.
     */
    void updateSubmitButtonState()
    {
        boolean enable = selectedBranch != null && cityValid;
        if (enable)
            submitButton.setEnabled(true);
        else
            submitButton.setEnabled(false);
    }

    /**
     * Runs on each city text change: the exact-match check drives both the input's error display
     * and the submit button.
     */
    void onCityTextChanged(String text)
    {
        cityValid = isKnownCity(text);
        cityInput.updateError(cityValid);
        updateSubmitButtonState();
    }

    /**
     * The scroll runnable is posted to this thread's looper 200 ms later, so it runs after the
     * list has been set to GONE.
     */
    void hideBranchList()
    {
        dropdownIcon.setActivated(false);
        branchesList.setVisibility(View.GONE);
        new Handler().postDelayed(new ScrollIntoViewRunnable(this), 200);
    }

    void collapseMap()
    {
        ViewUtils.animateHeight(mapContainer, 250, 0, new MapCollapseListener());
    }

    /**
     * Applies the raw-resource JSON map style; a missing resource is only logged, and the map
     * keeps its default style.
     */
    void styleMap()
    {
        try {
            googleMap.setMapStyle(com.google.android.gms.maps.model.MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.style_json));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first of up to five geocoder results for the name. If none are found, the same
     * lookup is retried with three fixed Hebrew prefixes in turn. It returns null when all four
     * lookups find nothing or when the geocoder throws IOException, for example because the
     * network is unavailable.
     */
    Address geocodeAddress(String name)
    {
        Geocoder coder = new Geocoder(getActivity(), Locale.getDefault());
        List<Address> address;
        Address location = null;
        try {
            address = coder.getFromLocationName(name, 5);
            if (address == null || address.isEmpty()) {
                address = coder.getFromLocationName("ישוב" + name, 5);
            }
            if (address == null || address.isEmpty())
                address = coder.getFromLocationName("מושב" + name, 5);
            if (address == null || address.isEmpty()) {
                address = coder.getFromLocationName("קיבוץ" + name, 5);
            }
            if (address == null || address.isEmpty()) {
                return null;
            }
            location = address.get(0);

        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return location;
    }

    /**
     * Sets the zoom level from whether an address is known, adds a plain pin for each non-null
     * branch, then re-applies the current selection so the highlighted marker and camera are set
     * again. An empty list returns before anything changes.
     */
    void showBranches(ArrayList<BranchesData.Branch> branches, Address address)
    {
        if (branches.isEmpty()) {
            return;
        }
        // zoom to city level when a location is known, otherwise show the whole country
        if (address != null) {
            mapZoom = MapZoomLevel.CITY;
        } else {
            mapZoom = MapZoomLevel.ISRAEL;
        }

        for (int i = 0; i < branches.size(); i++) {
            BranchesData.Branch branch = branches.get(i);
            if (branch != null) {
                addBranchMarker(toLatLng(branch));
            }
        }
        // selectBranch adds a plain pin at the previous selection and sets the zoom to CITY
        // whenever a branch is selected, so the CITY/ISRAEL choice above only matters when nothing
        // is selected.
        selectBranch(selectedBranch);
    }

    /**
     * Despite its name, this matches the given string against each branch's number, using exact
     * equals. The first match wins. Returns null for a null string, missing branch data or no
     * match.
     */
    public BranchesData.Branch findBranchByName(String name)
    {
        if (name == null || getBranchData() == null) {
            return null;
        }
        ArrayList<BranchesData.Branch> branches = getBranchData().getBranches();
        for (int i = 0; i < branches.size(); i++) {
            BranchesData.Branch branch = branches.get(i);
            if (name.equals(branch.getNumber())) {
                return branch;
            }
        }
        return null;
    }

    public LatLng toLatLng(BranchesData.Branch branch)
    {
        return new LatLng(branch.getLatitude(), branch.getLongitude());
    }

    /**
     * Wires the city input's text listener and the city suggestion list. Choosing a suggestion
     * goes through AddressSelectionListener, and the suggestions come from the view model's
     * pending options.
     */
    public void setupCityList(View rootView)
    {
        cityInput.setListener(new SearchTextListener(this));
        ArrayList<String> cityNames = getCityNames();

        cityList = rootView.findViewById(R.id.cityListView);
        cityList.setLayoutManager(new LinearLayoutManager(getActivity()));
        cityAdapter = new SearchSuggestionAdapter(cityList, getActivity(), cityNames, new AddressSelectionListener(this), R.layout.cutsom_autocomlete_item_list);
        cityList.setAdapter(cityAdapter);

    }

    /**
     * Maps a stored city code to its display name via the view model; resolveCity does the
     * reverse.
     */
    public String formatCityName(String str) { return viewModel.getCityAreaByCode(str); }

    /**
     * Only informs the view model; it does not change selectedBranch or the map.
     */
    public void setSelectedBranch(BranchesData.Branch branch)
    {
        viewModel.onBranchChanged(branch);
    }

    public String resolveCity(String str)
    {
        return viewModel.getCityCodeByArea(str);
    }

    /**
     * Case-sensitive exact match against the view model's city list; partial or differently spaced
     * text counts as unknown.
     */
    private boolean isKnownCity(String text)
    {
        ArrayList<String> cities = getCityNames();
        if (cities.contains(text)) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * For a known city, it geocodes the name, selects the nearest branch, and filters the branch
     * list by the city name. For any other text, it clears the branch title, hides details and the
     * list, disables the branch dropdown, and clears the selection in both the fragment and the
     * view model.
     */
    public void onCitySelected(String selection)
    {
        ArrayList<String> names = getCityNames();
        boolean found = names.contains(selection);
        if (found) {
            Address address = geocodeAddress(selection);
            showNearestBranch(address);
            if (branchAdapter != null && getBranchData() != null) {
                branchAdapter.setBranches(getBranchData().getBranches());
                branchAdapter.filter.filter(selection);
            }
            branchesLayout.setClickable(true);
        } else {
            branchesText.setText("");
            branchDetails.setVisibility(View.GONE);
            branchesLayout.setClickable(false);
            dropdownIcon.setActivated(false);
            branchesLayout.setActivated(false);
            branchesList.setVisibility(View.GONE);
            selectedBranch = null;
            setSelectedBranch(null);
        }
    }

    /**
     * Chooses the starting city in priority order: the saved branch city code, which is mapped to
     * its name and also gives the saved branch; then the mail city with its street; then the home
     * city with its street; otherwise a fixed default city. The lists must be set up first,
     * because setSearchAddress and onCitySelected use the branch adapter.
     */
    @Override
    public void onDataLoaded(OpenAccountResponseData response)
    {
        String city = "תל אביב - יפו";
        String street = null;
        String branch = null;
        setupCityList(rootView);
        setupBranchList();
        if (response != null) {
            if (response.getBranchCityCode() != null && !response.getBranchCityCode().isEmpty()) {
                city = formatCityName(response.getBranchCityCode());
                branch = response.getBranch();
            } else if (response.getMailCityHe() != null && !response.getMailCityHe().isEmpty()) {
                city = response.getMailCityHe();
                street = response.getMailStreetHe();
            } else if (response.getAddressCityHe() != null && !response.getAddressCityHe().isEmpty()) {
                city = response.getAddressCityHe();
                street = response.getAddressStreetHe();
            }
        }

        // formatCityName may return null or empty for an unknown code, so the default city is
        // restored here.
        if (city == null || city.isEmpty()) {
            city = "תל אביב - יפו";
        }
        setSearchAddress(city, street);
        if (!city.isEmpty()) {
            cityInput.setText(city);
        }
        // The city is geocoded a second time here, without the street, which also refilters the
        // branch list and reselects the nearest branch.
        onCitySelected(city);
        if (listener != null) {
            listener.onSkipClicked();
        }
        // A saved branch number overrides the nearest-branch choice made above; if no branch
        // matches that number, selectBranch(null) leaves the current selection, then updates the
        // button.
        if (branch != null) {
            selectBranch(findBranchByName(branch));
        }
    }

    /**
     * Sorts the shared branch list in place with the comparator built from the address point, and
     * treats element 0 as the nearest. That branch becomes the selection, its title and details
     * are shown, and the map is cleared and re-pinned. A null address or missing branch data does
     * nothing.
     */
    void showNearestBranch(Address address)
    {
        if (address != null && getBranchData() != null) {

            ArrayList<BranchesData.Branch> branches = getBranchData().getBranches();

            if (branches != null) {
                Location point = new Location("Location");
                // Address.getLatitude and getLongitude throw IllegalStateException when the
                // address has no coordinates; the catch leaves the point at its default
                // coordinates instead of failing.
                try {
                    point.setLatitude(address.getLatitude());
                    point.setLongitude(address.getLongitude());
                } catch (Throwable ignored) {
                }
                Collections.sort(branches, new BranchesData.BranchComperator(point));
            }
            selectedBranch = branches.get(0);

            String title = selectedBranch.getName() + " | " + selectedBranch.getNumber() + " | " + selectedBranch.getCity();
            branchesText.setText(title);

            setSelectedBranch(selectedBranch);

            showBranchDetails();
            if (googleMap != null) {
                googleMap.clear();
            }
            showBranches(branches, address);
        }
    }

    /**
     * First re-adds a plain pin where the old highlighted branch was, so it stays visible after
     * its highlight marker is removed. Then it places a highlight marker at the new branch, moves
     * the camera there at CITY zoom, closes the dropdown and refreshes the details. A null branch
     * clears the selection and only refreshes the button.
     */
    public void selectBranch(BranchesData.Branch branch)
    {
        if (selectedBranch != null) {
            addBranchMarker(toLatLng(selectedBranch));
        }
        selectedBranch = branch;
        if (selectedBranch != null) {
            String title = selectedBranch.getName() + " | " + selectedBranch.getNumber() + " | " + selectedBranch.getCity();
            branchesText.setText(title);
            setSelectedBranch(selectedBranch);
            LatLng latLng = toLatLng(selectedBranch);

            mapZoom = MapZoomLevel.CITY;

            if (marker != null) {
                marker.remove();
            }
            com.google.android.gms.maps.model.MarkerOptions options = new com.google.android.gms.maps.model.MarkerOptions();
            options.position(latLng);
            // selected branch icon, requested from the maps descriptor factory
            com.google.android.gms.maps.model.BitmapDescriptor icon;
            // Standard map pin tinted with hue 230 degrees, so the selection stands out from the
            // yellow bitmap pins added by addBranchMarker.
            icon = com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(230.0F);
            options.icon(icon);
            // Before the map is ready, the marker handle stays as it was and the camera does not
            // move; MapReadyCallback calls showBranches, which reselects and places it later.
            if (googleMap != null) {
                marker = googleMap.addMarker(options);


                float zoom = mapZoom.getZoom();
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
            }
            branchesList.setVisibility(View.GONE);
            dropdownIcon.setActivated(false);
            branchesLayout.setActivated(false);

            showBranchDetails();
        }
        updateSubmitButtonState();
    }

    /**
     * Geocodes "city street", or the city alone when the street is null or empty, and passes an
     * empty string when the city is missing. For city "A" and street "B", the query is "A B". It
     * then selects the nearest branch, resets the adapter to all branches filtered by city, and
     * re-pins the map if it exists.
     */
    public void setSearchAddress(String city, String street)
    {
        ArrayList<BranchesData.Branch> branches = null;
        if (getBranchData() != null) {
            branches = getBranchData().getBranches();
            String address = "";
            if (city != null && !city.isEmpty()) {
                address = city;
            }
            if (address != null && !address.isEmpty()) {
                if (street != null && !street.isEmpty()) {
                    address = city + " " + street;
                }
            }
            if(googleMap != null) {
                googleMap.clear();
            }
            lastAddress = geocodeAddress(address);
            showNearestBranch(lastAddress);
            if (getBranchData() != null) {
                branchAdapter.setBranches(getBranchData().getBranches());
            }
            branchAdapter.filter.filter(city);
            if (googleMap != null) {
                showBranches(branches, lastAddress);
            }
        }
    }

    /**
     * Runs when the map shrinks back into the page. It hides the title, then at the end disables
     * map gestures, lets the scroll view intercept touches again, restores the stored map height
     * and recenters on the selection.
     */
    private class MapCollapseListener implements Animator.AnimatorListener
    {
        @Override
        public void onAnimationStart(Animator animation)
        {
           mapTitle.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationEnd(Animator animation)
        {
            ViewGroup.LayoutParams params = mapContainer.getLayoutParams();

            if(googleMap != null) {
                googleMap.getUiSettings().setAllGesturesEnabled(false);
            }

            mapFragment.setTouchListener(() -> {
                listScrollView.requestDisallowInterceptTouchEvent(false);
            });

            params.height = mapHeight;
            mapContainer.setLayoutParams(params);
            selectBranch(selectedBranch);
        }

        @Override
        public void onAnimationCancel(Animator animation)
        {

        }

        @Override
        public void onAnimationRepeat(Animator animation)
        {

        }
    }

    /**
     * At the start, it scrolls the page to the top and sets the map container to the content
     * area's height. At the end, it shows the branch title, enables map gestures and stops the
     * scroll view from stealing drags, so the map can be panned.
     */
    class MapExpandListener implements Animator.AnimatorListener
    {
        @Override
        public void onAnimationStart(Animator animation)
        {
            listScrollView.scrollTo(0, 0);
            View root = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            ViewGroup.LayoutParams params = mapContainer.getLayoutParams();
            params.height = root.getHeight();
            mapContainer.setLayoutParams(params);
        }

        @Override
        public void onAnimationEnd(Animator animation)
        {
            if (selectedBranch != null) {
                mapTitle.setText(selectedBranch.getName() + " | " + selectedBranch.getNumber() + " | " + selectedBranch.getCity());
                mapTitle.setVisibility(View.VISIBLE);
            }

            if(googleMap != null) {
                googleMap.getUiSettings().setAllGesturesEnabled(true);
            }
            selectBranch(selectedBranch);

            mapFragment.setTouchListener(() -> {
                listScrollView.requestDisallowInterceptTouchEvent(true);
            });
        }

        @Override
        public void onAnimationCancel(Animator animation)
        {

        }

        @Override
        public void onAnimationRepeat(Animator animation)
        {

        }
    }

    /**
     * Stores the map once it is ready and keeps gestures off while the map is embedded in the
     * scroll view. It pins all branches around lastAddress, which is still null if data has not
     * loaded yet, in which case the ISRAEL zoom is chosen.
     */
    private class MapReadyCallback implements com.google.android.gms.maps.OnMapReadyCallback
    {

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap)
    {
        BranchFinderFragment.this.googleMap = googleMap;
        googleMap.getUiSettings().setAllGesturesEnabled(false);

        styleMap();

        setMarkerClickListener();
        // pin all branches first
        if (getBranchData()!= null) {
            ArrayList<BranchesData.Branch> branches = getBranchData().getBranches();
            showBranches(branches, lastAddress);
        }
    }
    }

    /**
     * Returning false lets the map run its default marker-click behaviour, which centres the
     * camera on the marker and opens its info window.
     */
    private class MarkerClickListener implements com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
    {
        @Override
        public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker)
        {
            String id = marker.getTitle();
            if (!TextUtils.isEmpty(id)) {
                int number = Integer.parseInt(id);
            }

            return false;
        }
    }


    /**
     * Hides the bottom bar while the soft keyboard is open. When the keyboard closes, it brings
     * the bar back and drops focus from the city input.
     */
    class LayoutListener implements KeyboardCallback
    {

        @Override
        public void onKeyboardShown(int height)
        {
            bottomView.setVisibility(View.GONE);
        }

        @Override
        public void onKeyboardHidden()
        {
            bottomView.setVisibility(View.VISIBLE);
            cityInput.setFocusableInTouchMode(true);
            cityInput.clearFocus();
        }
    }
    /**
     * Registered with the activity in onCreateView, so keyboard events are reported to this
     * fragment.
     */
    private LayoutListener layoutListener = new LayoutListener();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Binds every view the step uses. The map is requested asynchronously here, so googleMap
        // stays null until MapReadyCallback runs, and every map call in this class checks for
        // null.
        rootView = inflater.inflate(R.layout.fragment_open_account_find_branch, container, false);

        cityInput = rootView.findViewById(R.id.cityView);
        cityInput.setFocusableInTouchMode(true);
        cityInput.clearFocus();

        bottomView = rootView.findViewById(R.id.bottom);

        submitButton = rootView.findViewById(R.id.bottombutton);
        submitButton.setOnClickListener(new NextStepClickListener(this));
        // Starts disabled; only updateSubmitButtonState enables it, once a branch and a valid city
        // are present.
        submitButton.setEnabled(false);
        listScrollView = rootView.findViewById(R.id.nestedListView);

        // map
        View framentView = rootView;
        mapFragment = (WorkaroundMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(new MapReadyCallback());
        // In its initial, collapsed state, the map lets the scroll view intercept touches, so
        // dragging over it scrolls the page.
        mapFragment.setTouchListener(() -> {
            listScrollView.requestDisallowInterceptTouchEvent(false);
        });
        mapZoom = MapZoomLevel.CITY;

        mapView = mapFragment.getView();
        // Touching the map hides the keyboard; returning false lets the map still handle the
        // touch.
        mapView.setOnTouchListener((v, event) -> {
            ViewUtils.hideKeyboard(getActivity(), v);
            return false;
        });


        mapContainer = framentView.findViewById(R.id.map_container);
        mapTitle = framentView.findViewById(R.id.mapTitle);
        mapToggleButton = framentView.findViewById(R.id.map_extend_collapse_button);
        mapToggleButton.setActivated(false);
        mapToggleButton.setOnClickListener(new ToggleAddressClickListener(this));

        // This looks up the same view id as listScrollView, so both fields refer to the same
        // scroll view.
        mapScrollView = framentView.findViewById(R.id.nestedListView);
        mapScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightListener(this));

        // selected branch details
        View detailsRoot = rootView;
        FibiFontTextView header = detailsRoot.findViewById(R.id.branchHint);
        itemContainer = detailsRoot.findViewById(R.id.itemContainer);
        titleDetails = detailsRoot.findViewById(R.id.titleDetails);
        branchDetails = detailsRoot.findViewById(R.id.branchDetails);
        branchDetailsIcon = detailsRoot.findViewById(R.id.branchDetailsIcon);
        nameText = detailsRoot.findViewById(com.evnenix.nativeapp.R.id.item1);
        streetText = detailsRoot.findViewById(com.evnenix.nativeapp.R.id.item2);
        phoneText = detailsRoot.findViewById(com.evnenix.nativeapp.R.id.item3);
        hoursText = detailsRoot.findViewById(com.evnenix.nativeapp.R.id.item4);
        extraText = detailsRoot.findViewById(com.evnenix.nativeapp.R.id.item5);

        titleDetails.setOnClickListener(new ExpandCollapseClickListener(this));

        branchesText  = detailsRoot.findViewById(R.id.branchesTextView);
        dropdownIcon = detailsRoot.findViewById(R.id.iconDropdown);
        branchesLayout = detailsRoot.findViewById(R.id.branchesLayout);
        branchesLayout.setOnClickListener(new ActivatedToggleClickListener(this));

        View body = rootView.findViewById(R.id.body);

        ViewUtils.registerKeyboardCallback(getActivity(), layoutListener);

        return rootView;
    }

    /**
     * The host activity must implement BranchSelectionListener; any other host fails fast with a
     * RuntimeException when attached.
     */
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        if(context instanceof BranchSelectionListener) {
            listener = (BranchSelectionListener) context;
        } else {
            throw new RuntimeException(context + " must implement Step3FragmentListener");
        }
    }

    /**
     * The view model is scoped to the activity, so this step shares its branch data and choices
     * with the activity's other fragments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The activity's view model, which loaded the branches before this step opened.
        viewModel = ViewModelProviders.of(getActivity()).get(OpenAccountViewModel.class);
    }

    /**
     * Clearing the listener here is why fetchTemplateData and onDataLoaded check it for null.
     */
    @Override
    public void onDetach()
    {
        super.onDetach();
        listener = null;
    }

    /**
     * Adds a branch pin using the yellow bitmap drawable, and a default pin if that drawable has
     * no bitmap. The pin is not tracked, so only googleMap.clear() removes it. It does nothing
     * until the map is ready or when latLng is null.
     */
    private void addBranchMarker(LatLng latLng)
    {
        if (latLng != null && googleMap != null) {
            Resources resources = getResources();
            BitmapDrawable iconDrawable = (BitmapDrawable) resources.getDrawable(R.drawable.branch_location_yellow_icon);
            Bitmap bitmap = iconDrawable.getBitmap();
            if (bitmap == null) {
                com.google.android.gms.maps.model.MarkerOptions options = new com.google.android.gms.maps.model.MarkerOptions();
                options.position(latLng);
                googleMap.addMarker(options);
            } else {
                com.google.android.gms.maps.model.MarkerOptions options = new com.google.android.gms.maps.model.MarkerOptions();
                options.position(latLng);
                options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                googleMap.addMarker(options);
            }
        }
    }

    /**
     * Must be called only after googleMap is set, as MapReadyCallback does.
     */
    private void setMarkerClickListener()
    {
        googleMap.setOnMarkerClickListener(new MarkerClickListener());
    }
}
