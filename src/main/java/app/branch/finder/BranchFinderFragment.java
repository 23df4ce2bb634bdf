/*
 * Shows bank branches as markers on a Google map and as a list in a sheet that slides over the
 * map, and opens a details panel when a marker is tapped. onCreate restores branch data from the
 * app repository or saved state. onViewCreated asks for location permission, starts tracking and
 * requests the map. When the map is ready it is styled, gets a marker click handler, and branches
 * are fetched or, if already held, shown at once. refreshBranchList orders the branches by the
 * current location, places markers titled with each branch's list index, and registers a one-shot
 * layout listener that sizes the sheet and attaches the list adapter. Subclasses supply the title
 * and initListViews.
 */
package app.branch.finder;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.intent.ViewUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import app.databinding2.FindBranchBinding;
import api.request.ApiRequest;
import api.request.BaseRequest;
import app.network.result.NetworkResult;
import app.session.LocationTracker;
import app.ui.base.PermissionFragment;
import app.ui.listeners2.ViewLayerResetAnimatorListener;
import app.network2.RequestQueue;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.BranchesData;
import com.evnenix.data.BranchesData.Branch;
import com.evnenix.ui.find_branch.FindBranchCallAndNavigateToBranchView;
import com.evnenix.ui.find_branch.FindBranchFilterBracnchesView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;

public abstract class BranchFinderFragment extends PermissionFragment implements View.OnClickListener, AdapterView.OnItemClickListener, View.OnTouchListener,
		ViewTreeObserver.OnGlobalLayoutListener, FindBranchFilterBracnchesView.BranchFilterCallback {

	/**
	 * Zoom values passed to newLatLngZoom: CITY is chosen when the device location is known and
	 * ISRAEL when it is not.
	 */
	public enum MapZoomLevel {
		CITY(13), ISRAEL(7);

		public float zoom;

		MapZoomLevel(float zoom) {
			this.zoom = zoom;
		}

		public float getZoom() {
			return zoom;
		}
	}

	public FindBranchBinding binding;

	public View rootView;
	public TextQueryListener host;
	public com.google.android.gms.maps.GoogleMap map;
	/**
	 * Set to CITY in onViewCreated and replaced by showBranchMarkers; moveCamera reads it, so it
	 * must be non-null before any camera move.
	 */
	public MapZoomLevel zoomLevel;
	public View mapView;
	public LocationTracker locationProvider;
	public Location currentLocation;
	public LocationCallback locationCallback;
	public BranchesData branchData;
	/**
	 * Marker titles are indexes into this list, so the marker click handler only finds the right
	 * branch while the list keeps the order it had when the markers were drawn.
	 */
	public ArrayList<Branch> branches;
	public BranchAdapter branchAdapter;

	/**
	 * Raw screen Y recorded at ACTION_DOWN; compared with the release point to choose where the
	 * sheet snaps.
	 */
	public float touchDownY;
	/**
	 * Resting offset of the sheet header, set in onGlobalLayout; the drag and snap logic treat it
	 * as the lowest allowed position.
	 */
	public float sheetTranslationY;
	/**
	 * Measured height of one list row, taken in onGlobalLayout.
	 */
	public int itemHeight;
	/**
	 * Raw Y of the previous DOWN or MOVE event, so each MOVE shifts the sheet by the distance
	 * since the last event.
	 */
	public float lastTouchY;
	public BranchSelectedListener branchListener;
	public BranchesData.Branch selectedBranch;

	/**
	 * Needs map to be non-null, which is why it is called from onMapReady.
	 */
	public static void attachMarkerClickListener(BranchFinderFragment fragment) {
		MarkerClickListener listener = fragment.new MarkerClickListener();
		fragment.map.setOnMarkerClickListener(listener);
	}

	/**
	 * With no data, the map is hidden and the main layout shown while a request for every branch
	 * of the app's bank is queued; the callback handles the reply. With data already held, the
	 * list and markers are rebuilt directly.
	 */
	public static void loadBranches(BranchFinderFragment fragment) {
		if (fragment.branchData == null) {
			fragment.mapView.setVisibility(View.GONE);
			fragment.binding.mainLayout.setVisibility(View.VISIBLE);
			RequestQueue requestQueue = FibiApplication.instance.getSession();
			BaseRequest<BranchesData> request = new ApiRequest(fragment.new BranchesCallback());
			request.getParams().values.put("bankId", FibiApplication.instance.getAppCode());
			request.getParams().values.put("all", String.valueOf(true));
			requestQueue.enqueue(request);
		} else {
			fragment.refreshBranchList();
		}
	}

	/**
	 * Does nothing until branchData exists. Branches are ordered by the comparator built from the
	 * current location only when a location is known; otherwise they keep the order the data
	 * gives. The layout listener runs after the next layout pass and is where the adapter is
	 * actually attached to the list.
	 */
	public void refreshBranchList() {
		if (branchData != null) {
			branches = branchData.getBranches();
			if (branches != null && currentLocation != null) {
				Collections.sort(branches, new BranchesData.BranchComperator(currentLocation));
			}
			branchAdapter = new BranchAdapter(getActivity(), branches, false);
			showBranchMarkers(branches);
			rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
			initListViews(getActivity().getLayoutInflater(), rootView);
		}
	}

	/**
	 * Clears every marker and redraws them. The first branch gets the logo icon with CITY zoom
	 * when a location is known, or the yellow icon with ISRAEL zoom when it is not; the rest get
	 * yellow icons titled with their index, so three branches give titles "0", "1" and "2". The
	 * camera then moves to getFocusLatLng.
	 */
	public void showBranchMarkers(ArrayList<Branch> branches) {
		map.clear();

		// With an empty list no branch marker is added and zoomLevel keeps its earlier value.
		if (!branches.isEmpty()) {
			Branch branch = branches.get(0);
			LatLng latLng = branchToLatLng(branch);
			if (hasCurrentLocation()) {
				zoomLevel = MapZoomLevel.CITY;
				addMarker(latLng, "0", loadBitmap(R.drawable.branch_location_logo_icon));
			} else {
				addDefaultMarker(latLng, "0");
				zoomLevel = MapZoomLevel.ISRAEL;
			}

			for (int i = 1; i < branches.size(); i++) {
				Branch b = branches.get(i);
				// A branch missing a coordinate gets no marker; later branches are still marked.
				if (b.getLatitude() == null || b.getLongitude() == null)
					continue;
				addDefaultMarker(branchToLatLng(b), String.valueOf(i));
			}
		}

		// The current-location marker gets no title, so the marker click handler's empty-title
		// check ignores taps on it.
		if (currentLocation != null) {
			LatLng latLng = locationToLatLng(currentLocation);
			Bitmap bitmap = loadBitmap(R.drawable.branch_current_location_icon);
			com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
			markerOptions.position(latLng);
			markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
			map.addMarker(markerOptions);
		}

		moveCamera(getFocusLatLng());
	}

	/**
	 * The title carries the id string that MarkerClickListener parses back into a list index.
	 */
	public final void addMarker(LatLng latLng, String id, Bitmap bitmap) {
		com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
		markerOptions.position(latLng);
		markerOptions.title(id);
		markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
		map.addMarker(markerOptions);
	}

	public final void addDefaultMarker(LatLng latLng, String id) {
		Bitmap bitmap = loadBitmap(R.drawable.branch_location_yellow_icon);
		com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
		markerOptions.position(latLng);
		markerOptions.title(id);
		markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
		map.addMarker(markerOptions);
	}

	/**
	 * Moves the camera without animation; a null point or a map that is not ready yet leaves the
	 * camera where it is.
	 */
	public void moveCamera(LatLng latLng) {
		if (latLng != null) {
			float zoom = zoomLevel.getZoom();
			if (map != null) {
				map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
			}
		}
	}

	/**
	 * Prefers the device location and falls back to the first branch in the list; returns null
	 * when neither exists, which moveCamera treats as no move.
	 */
	public LatLng getFocusLatLng() {
		LatLng latLng = null;

		if (currentLocation != null) {
			latLng = locationToLatLng(currentLocation);
		} else {
			if (branches != null && branches.size() > 0) {
				BranchesData.Branch branch = branches.get(0);
				if (branch != null) {
					latLng = branchToLatLng(branch);
				}
			}
		}
		return latLng;
	}

	/**
	 * Parses the tapped marker's title as an index into branches, fills the details panel, and
	 * resets the view switcher to its first child before showNext so the details child is shown
	 * whatever was displayed before. Returning false lets the map also run its default marker
	 * behaviour.
	 */
	private class MarkerClickListener implements com.google.android.gms.maps.GoogleMap.OnMarkerClickListener {

		@Override
		public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
			// the marker title holds the branch's index in the list
			String id = marker.getTitle();
			if (!TextUtils.isEmpty(id)) {
				int i = Integer.parseInt(id);
				BranchesData.Branch b = branches.get(i);

				showBranchDetails(b);
				binding.viewSwitcher.setDisplayedChild(0);
				binding.viewSwitcher.showNext();
			}
			return false;
		}
	}

	/**
	 * Registered with the location tracker while tracking is on, removed in onPause and added
	 * again in onResume.
	 */
	public class LocationCallback implements LocationTracker.LocationListener {
		public final BranchFinderFragment outer = BranchFinderFragment.this;
	}

	/**
	 * Stores the result on the calling thread at once, but posts the UI work to the main thread
	 * only while the fragment is still added to its activity.
	 */
	class BranchesCallback implements ApiRequest.ApiCallback {

		public final BranchFinderFragment finder = BranchFinderFragment.this;

		public BranchesCallback() {
		}

		@Override
		public void onBranchesLoaded(BranchesData result) {
			branchData = result;
			if (BranchFinderFragment.this.isAdded()) {
				BranchFinderFragment.this.getActivity().runOnUiThread(new SaveBranchesRunnable(BranchesCallback.this, result));
			}
		}

		@Override
		public void onBranchesError(NetworkResult result) {
			if (BranchFinderFragment.this.isAdded()) {
				BranchFinderFragment.this.getActivity().runOnUiThread(new ShowStatusRunnable(BranchesCallback.this, result));
			}
		}
	}

	/**
	 * Order matters: map must be assigned before styling, listener setup and loadBranches, since
	 * showBranchMarkers calls map.clear.
	 */
	class MapReadyCallback implements com.google.android.gms.maps.OnMapReadyCallback {

		@Override
		public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
			map = googleMap;
			BranchFinderFragment.setupMap(BranchFinderFragment.this);
			BranchFinderFragment.attachMarkerClickListener(BranchFinderFragment.this);
			loadBranches(BranchFinderFragment.this);
		}
	}

	/**
	 * Repository data is the default; saved state overrides it and is written back so the
	 * repository matches.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		branchData = FibiApplication.instance.getDataRepository().getTargetBankBranchesData();
		if (savedInstanceState != null) {
			branchData = savedInstanceState.getParcelable("EXTRA_DATA");
			FibiApplication.instance.getDataRepository().setTargetBankBranchesData(branchData);
		}
	}

	/**
	 * host must already be set by onAttach, so the activity has to implement TextQueryListener.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = (FindBranchBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.find_branch_main_fragment, container, false);
		rootView = binding.getRoot();
		host.onQueryChanged(getTitle());
		return rootView;
	}

	/**
	 * Stops the tracker's updates only when this was its last listener, so other listeners keep
	 * receiving locations.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (locationCallback != null) {
			locationProvider.listeners.remove(locationCallback);
			if (locationProvider.listeners.isEmpty()) {
				locationProvider.stopUpdates();
			}
		}
	}

	/**
	 * locationCallback exists only after tracking has started, so without permission nothing is
	 * registered.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (locationCallback != null) {
			locationProvider.addListener(locationCallback);
		}
	}

	// Dragging the title moves the list sheet; on release it snaps to the top gap or back to its resting offset.
	@Override public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchDownY = event.getRawY();
				break;

			case MotionEvent.ACTION_UP:
				final float touchUpY = event.getRawY();
				final float delta = touchDownY - touchUpY;
				// A release above the press point, or a downward move of at most a fifth of the
				// resting offset, snaps the sheet to the top gap. With sheetTranslationY 500, a
				// drag 80 px down gives delta -80, within 100, so it goes to the top; 150 px down
				// snaps back to 500.
				boolean goMinimumPosition = (delta > 0) || (Math.abs(delta) <= sheetTranslationY / 5f);
				if (goMinimumPosition) {
					PropertyValuesHolder animateDownY = PropertyValuesHolder.ofFloat("translationY", binding.headerLayout.getTranslationY(),
							getResources().getDimensionPixelSize(R.dimen.find_branch_list_and_top_map_minimal_gap));
					ObjectAnimator setDownAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.headerLayout, animateDownY);
					setDownAnimator.setDuration(200);
					AnimatorSet set = new AnimatorSet();
					set.addListener(new ViewLayerResetAnimatorListener(binding.headerLayout));
					set.play(setDownAnimator);
					set.start();
					// Bottom padding follows the header's offset so the last rows can still be
					// scrolled into view.
					binding.branchList.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.find_branch_list_and_top_map_minimal_gap));
				} else {
					PropertyValuesHolder animateDownY = PropertyValuesHolder.ofFloat("translationY", binding.headerLayout.getTranslationY(), sheetTranslationY);
					ObjectAnimator setUpAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.headerLayout, animateDownY);
					setUpAnimator.setDuration(200);
					AnimatorSet set = new AnimatorSet();
					set.addListener(new ViewLayerResetAnimatorListener(binding.headerLayout));
					set.play(setUpAnimator);
					set.start();
					binding.branchList.setPadding(0, 0, 0, (int) sheetTranslationY);
				}
				return true;

			case MotionEvent.ACTION_MOVE:
				final float currentY = event.getRawY();
				final float yd = lastTouchY - currentY;
				final float minY = getResources().getDimensionPixelSize(R.dimen.find_branch_list_and_top_map_minimal_gap);
				final float currentTranslation = binding.headerLayout.getTranslationY() - minY;
				// Applies the move only while the new offset stays at or below the top gap and the
				// current offset is within the resting offset. With a gap of 40 and translation
				// 140, currentTranslation is 100; a 30 px upward move gives 70, which is allowed.
				if (currentTranslation - yd >= 0 && currentTranslation <= sheetTranslationY) {
					binding.headerLayout.setTranslationY(binding.headerLayout.getTranslationY() - yd);
				}
				break;

			// Other actions return early, so lastTouchY is not updated for them.
			default:
				return true;
		}
		// Reached after DOWN and MOVE only, so the first MOVE is measured from the press point.
		lastTouchY = event.getRawY();
		return true;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// touches on the title drag the list sheet up and down
		binding.titleText.setOnTouchListener(this);
		binding.branchList.setOnItemClickListener(this);
		String[] permissions = new String[] {
				Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.ACCESS_FINE_LOCATION
		};
		// Request code 101 matches onPermissionResult; if permission is already held, tracking
		// starts now, otherwise it waits for the result.
		if (safeCheckForPermissions(permissions, 101)) {
			startLocationTracking();
		}
		SupportMapFragment fragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
		// The map arrives later through MapReadyCallback, which then loads the branches.
		fragment.getMapAsync(new MapReadyCallback());
		zoomLevel = MapZoomLevel.CITY;
		mapView = fragment.getView();
		// Map touches hide the keyboard; returning false lets the map still handle the gesture.
		mapView.setOnTouchListener(this::onMapTouch);
	}

	@Override public void onGlobalLayout() {
		// Runs once after the first layout pass: measures one list item to decide the sheet's resting offset.
		sheetTranslationY = binding.headerLayout.getTranslationY();
		final BranchAdapter listAdapter = branchAdapter;
		ListView parent = binding.branchList;
		Branch o = listAdapter.getItem(0);

		View listItem;
		LayoutInflater mInflater = (LayoutInflater) listAdapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A separate row is inflated and filled with the first branch only to measure its height;
		// it is never added to the list.
		listItem = mInflater.inflate(R.layout.find_brannch_item, null);
		if (listItem != null) {
			if (listItem.getTag() == null) {
				BranchAdapter.BranchViewHolder tag = new BranchAdapter.BranchViewHolder();
				tag.cityView = (TextView) listItem.findViewById(R.id.cityName);
				tag.nameView = (TextView) listItem.findViewById(R.id.branchName);
				tag.addressView = (TextView) listItem.findViewById(R.id.branchAddress);
				tag.numberView = (TextView) listItem.findViewById(R.id.branchNumber);
				tag.bankView = (TextView) listItem.findViewById(R.id.branchBankName);
				listItem.setTag(tag);
			}
			BranchAdapter.BranchViewHolder holder = (BranchAdapter.BranchViewHolder) listItem.getTag();
			holder.cityView.setText(o == null ? "" : o.getCity());
			if (o != null) {
				// The bank name is a string resource looked up by a name built from the bank id,
				// so bank id 12 gives "branch_details_bank_12".
				int id = listAdapter.context.getResources().getIdentifier("branch_details_bank_" + o.getBankId(), "string", listAdapter.context.getPackageName());
				holder.bankView.setText(id);
			} else {
				holder.bankView.setText("");
			}
			holder.nameView.setText(o == null ? "" : o.getName());
			holder.addressView.setText(o == null ? "" : o.getAddress());
			holder.numberView.setText(o == null ? "" : o.getNumber());
		}
		// UNSPECIFIED specs let the row take its natural size.
		int maxItemWidthMS = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int maxItemHeightMS = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		listItem.measure(maxItemWidthMS, maxItemHeightMS);

		itemHeight = listItem.getMeasuredHeight();

		int combinedItemsHeight = itemHeight * listAdapter.getCount();

		// When all rows plus the title fit in the space below the resting offset, the header is
		// pushed down by its full height instead. With a header 1000 px tall and an offset of 400,
		// three rows of 150 plus a 100 px title give 550, under 600, so the offset becomes 1000.
		if (combinedItemsHeight + binding.titleText.getHeight() < (binding.headerLayout.getHeight() - sheetTranslationY)) {
			sheetTranslationY = binding.headerLayout.getHeight();
			binding.headerLayout.setTranslationY(sheetTranslationY);
		}
		binding.branchList.setPadding(0, 0, 0, (int) sheetTranslationY);
		binding.branchList.setAdapter(listAdapter);
		// Removing itself keeps this to one run for each refreshBranchList call.
		rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}

	/**
	 * Registers with the app's tracker and, if the tracker has no last location, seeds it from the
	 * network provider and then the passive provider; currentLocation takes whatever results,
	 * which may still be null.
	 */
	public final void startLocationTracking() {
		locationProvider = FibiApplication.instance.getDataStore();
		locationCallback = new LocationCallback();
		locationProvider.addListener(locationCallback);
		if (locationProvider.lastLocation == null) {
			locationProvider.lastLocation = locationProvider.locationManager.getLastKnownLocation("network");
		}
		if (locationProvider.lastLocation == null) {
			locationProvider.lastLocation = locationProvider.locationManager.getLastKnownLocation("passive");
		}
		currentLocation = locationProvider.lastLocation;
	}

	public boolean hasCurrentLocation() {
		return (currentLocation != null);
	}

	public abstract String getTitle();

	/**
	 * If the style resource is missing, the error is printed and the map keeps its default style.
	 */
	public final void applyMapStyle() {
		try {
			map.setMapStyle(com.google.android.gms.maps.model.MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.style_json));
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Carries the branch shown in the details panel to the call-and-navigate view.
	 */
	public class BranchClickListener implements FindBranchCallAndNavigateToBranchView.BranchActionCallback {

		public BranchesData.Branch branch;
		public BranchFinderFragment fragment = BranchFinderFragment.this;

		public BranchClickListener(BranchesData.Branch branch) {
			this.branch = branch;
		}
	}

	/**
	 * Same padding rule as onGlobalLayout: bottom padding equals the resting offset.
	 */
	public void updateListPadding() {
		binding.branchList.setPadding(0, 0, 0, (int) sheetTranslationY);
	}

	public abstract void initListViews(LayoutInflater inflater, View rootView);

	public boolean onMapTouch(View v, MotionEvent event) {
		ViewUtils.hideKeyboard(getActivity(), v);
		return false;
	}

	/**
	 * Remembers the branch so that the full-details click can forward it, and sets this fragment
	 * as the click listener for the close and full-details views.
	 */
	public void showBranchDetails(BranchesData.Branch branch) {
		selectedBranch = branch;
		int id = getResources().getIdentifier("branch_details_bank_" + branch.getBankId(), "string", getContext().getPackageName());
		binding.includedBinding.bankName.setText(id);
		binding.includedBinding.branchName.setText(branch.getName());
		binding.includedBinding.branchNumber.setText(branch.getNumber());
		binding.includedBinding.cityName.setText(branch.getCity());
		binding.includedBinding.branchAddress.setText(branch.getAddress());
		binding.includedBinding.closeButton.setOnClickListener(this);
		binding.includedBinding.showFullDetailsFrame.setOnClickListener(this);
		binding.includedBinding.callAndNavigateView.setBranchPhoneNumber(branch.getMainPhone());
		binding.includedBinding.callAndNavigateView.setOnClickListener(new BranchClickListener(branch));
		binding.includedBinding.workingHoursView.setWorkHours(branch.getWorkHours(), branch.getMessages());
	}

	/**
	 * Full details hands selectedBranch to the activity; close returns the view switcher to its
	 * first child and restores the generic title.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.showFullDetailsFrame:
				if (branchListener != null) {
					branchListener.onBranchSelected(selectedBranch);
				}
				break;

			case R.id.closeButton:
				binding.viewSwitcher.setDisplayedChild(0);
				host.onQueryChanged(getString(R.string.find_branch_title));
				break;
		}
	}

	public static void setupMap(BranchFinderFragment fragment) {
		fragment.applyMapStyle();
	}

	public final LatLng locationToLatLng(Location location) {
		return new LatLng(location.getLatitude(), location.getLongitude());
	}

	/**
	 * Both coordinates must be non-null; unboxing a null one throws a NullPointerException.
	 */
	public LatLng branchToLatLng(Branch branch) {
		return new LatLng(branch.getLatitude(), branch.getLongitude());
	}

	/**
	 * After a grant, tracking starts and the list and markers are rebuilt so they are ordered by
	 * the new location; without branch data the rebuild does nothing.
	 */
	@Override
	public void onPermissionResult(int requestCode, String[] permissions, boolean allGranted) {
		super.onPermissionResult(requestCode, permissions, allGranted);
		if (allGranted) {
			switch (requestCode) {
				case 101:
					startLocationTracking();
					refreshBranchList();
					break;
			}
		}
	}

	/**
	 * The resource must be a BitmapDrawable, or the cast throws a ClassCastException.
	 */
	public final Bitmap loadBitmap(int id) {
		return ((BitmapDrawable) getResources().getDrawable(id)).getBitmap();
	}

	/**
	 * If the activity lacks either interface, the exception is printed and the remaining listeners
	 * stay null; a failing first cast skips the second.
	 */
	@Override
	public void onAttach(Activity activity) {
		try {
			host = (TextQueryListener) activity;
			branchListener = (BranchFinderFragment.BranchSelectedListener) activity;
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
		super.onAttach(activity);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (branchListener != null) {
			BranchesData.Branch branch = branchAdapter.getItem(position);
			branchListener.onBranchSelected(branch);
		}
	}

	public interface BranchSelectedListener {

		void onBranchSelected(BranchesData.Branch branch);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("EXTRA_DATA", branchData);
	}
}
