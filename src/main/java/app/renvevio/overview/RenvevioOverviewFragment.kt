/*
 * Shows the derivatives of one base asset for one expiration period, with filter menus for the
 * asset and the period, a tab row, a three-position switch and an in-the-money checkbox. onCreate
 * reads the asset data and a RenvevioMode from the arguments. onCreateView resolves the asset at
 * the mode's stockIndex, builds its period labels and expiration, and reports the choice through
 * RenvevioCallback.onEntrySelected. The host then supplies derivativesData and calls bindMainData
 * or loadDerivativesForSelection to fill the screen. The one selectedMode object holds every user
 * choice; the tab, switch, filter and checkbox handlers write to it, and getSelectedMode exposes
 * it.
 */
package app.renvevio.overview

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.TabbedScreenBinding
import app.navigation.AmountFormatter
import app.navigation.DatePattern
import app.navigation.SpannableTextBuilder
import app.ui.base.PermissionFragment
import app.intent.ViewUtils
import com.evnenix.R
import com.evnenix.data.capital_market_gto.ZalreVikGtoBaseAssetsData
import com.evnenix.data.capital_market_gto.ZalreVikGtoDerivativesData
import com.evnenix.data.capital_market_gto.ZalreVikGtoMainData
import com.evnenix.ui.stock.gto.stock.FibiGTOStockActivity
import com.evnenix.ui.stock.gto.stock.views.FibiGTOStockMultiSwitchView
import com.evnenix.ui.stock.gto.writing_options.GTOWritingOptionsActivity
import com.evnenix.ui.stock.trade.StockTradeActivity
import com.evnenix.ui.views.FibiFilterView
import com.google.android.material.tabs.TabLayout
import androidx.core.widget.NestedScrollView
import unnamed.ScrollRunnable

class RenvevioOverviewFragment : PermissionFragment() {

	internal lateinit var mainBinding: TabbedScreenBinding
	/**
	 * Receives onEntrySelected when the asset or period changes and onRefreshDerivatives on a tab
	 * change or an up-to-date tap; while it is null these notifications are dropped.
	 */
	var listener: RenvevioCallback? = null
	var baseAssetsData: ZalreVikGtoBaseAssetsData? = null
	/**
	 * Must be set before loadDerivativesForSelection runs, which dereferences it with !!.
	 */
	var derivativesData: ZalreVikGtoDerivativesData? = null
	var isUpToDate = false
	internal var adapter: DerivativesListAdapter? = null
	private lateinit var selectedMode: RenvevioMode
	/**
	 * "1" while tab 0 is selected, "0" for any other tab; see modeToParam.
	 */
	private lateinit var selectedPositionParam: String
	lateinit var selectedEntry: ZalreVikGtoBaseAssetsData.Entry
	private lateinit var selectedPeriod: String
	/**
	 * The entry at selectedMode.periodIndex in selectedEntry's expiration list; loadExpirations
	 * and the period filter set it.
	 */
	lateinit var selectedExpiration: ZalreVikGtoBaseAssetsData.Entry.Expirations.ExpirationEntry
	/**
	 * One label per expiration, in the same order, so index i names expirationEntryList[i].
	 */
	private lateinit var periodsFilterList: MutableList<String>
	internal var recycleWidth = 0
	/**
	 * Stays 0 until TopViewHeightRunnable measures section three after layout.
	 */
	internal var topViewHeight = 0
	var pendingFlag = false
	internal var screenWidth = 0f

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Both parcelables must be present, or onCreate throws; newInstance stores them under the
		// same keys.
		arguments!!.apply {
			baseAssetsData = getParcelable<ZalreVikGtoBaseAssetsData>(EXTRA_RENVEVIO_OVERVIEW_BASE_ASSETS_DATA)!!
			selectedMode = getParcelable<RenvevioMode>(EXTRA_RENVEVIO_SELECTED_MODE)!!
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		mainBinding = DataBindingUtil.inflate(inflater, R.layout.gto_renvevio_overview_layout, container, false)
		// Posted, so it runs after the layout pass, once section three has a real height.
		mainBinding.nestedScroll.post(TopViewHeightRunnable())
		val displayMetrics = DisplayMetrics()
		val windowManager = activity!!.windowManager
		windowManager.defaultDisplay.getMetrics(displayMetrics)
		// Usable width is the display width minus 40dp: 1080 px at density 3 gives 1080 − 120 =
		// 960.
		screenWidth = displayMetrics.widthPixels - 40 * displayMetrics.density
		bindUpToDate()
		mainBinding.switchView.setOnCheckedChangeListener(CheckedListener())
		mainBinding.sectionTwo.firstItem.titleText.text = getString(R.string.gto_stock_renvevio_assets_base_rate_title)
		mainBinding.sectionTwo.secondItem.titleText.text = getString(R.string.gto_stock_renvevio_last_known_rate_title)
		mainBinding.sectionTwo.thirdItem.titleText.text = getString(R.string.gto_stock_renvevio_galum_rate_title)
		mainBinding.sectionTwo.fourthItem.titleText.text = getString(R.string.gto_stock_renvevio_dates_to_expire_title)
		mainBinding.sectionTwo.firstItem.percentText.visibility = View.INVISIBLE
		mainBinding.sectionTwo.fourthItem.percentText.visibility = View.INVISIBLE
		mainBinding.multiSwitch.setTitlesResources(resources.getStringArray(R.array.gto_renvevio_multi_switch_titles))
		mainBinding.multiSwitch.setOnSelectionChangedListener(SwitchListener())
		mainBinding.multiSwitch.selectedPosition = selectedMode.switchPosition
		selectedPositionParam = modeToParam(selectedMode.tabPosition)
		mainBinding.tabLayout.setTabs(resources.getStringArray(R.array.gto_renvevio_tabs_titles))
		// The listener is added before selectTabAt, but onTabSelected only reacts when the tab
		// differs from selectedMode.tabPosition, so this initial selection fires no refresh.
		mainBinding.tabLayout.addOnTabSelectedListener(TabListener())
		mainBinding.tabLayout.selectTabAt(selectedMode.tabPosition)
		val d1 = screenWidth.toDouble()
		// The list is made 1.8 times the usable width, 960 → 1728 px, so the horizontal scroll has
		// room to move between the switch positions.
		val d2 = d1 * 1.8
		mainBinding.itemsList.layoutParams.width = d2.toInt()
		recycleWidth = mainBinding.itemsList.layoutParams.width
		mainBinding.horizontalScroll.isSmoothScrollingEnabled = true
		// The touch listener returns true for every event, so manual dragging never reaches the
		// scroll view; only flings move it, through selectMode.
		mainBinding.horizontalScroll.setOnTouchListener(TouchListener())
		// No adapter exists yet, so this only posts the scroll.
		scrollToPosition(selectedMode.switchPosition)
		val fa = mainBinding.sectionOne.filterStocks
		val ca = baseAssetsData!!.namesList
		val ga = mainBinding.secondaryLayout
		setupFilter(fa, ca, ga)
		val ha = baseAssetsData
		val ia = if(ha != null) {
			val ja = ha.namesList
			ha.findEntry(ja[selectedMode.stockIndex])
		} else null
		selectedEntry = ia!!
		// Must run before the next line, because it sets selectedExpiration and periodsFilterList.
		loadExpirations(selectedEntry)
		listener?.onEntrySelected(selectedEntry, selectedExpiration.date!!, modeToParam(selectedMode.tabPosition))
		selectedPeriod = periodsFilterList[selectedMode.periodIndex]
		mainBinding.nestedScroll.setOnScrollChangeListener(TopViewScrollListener())
		return mainBinding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	/**
	 * The title shows the base assets' asOfDate, and a tap on the bar asks for a refresh.
	 */
	fun bindUpToDate() {
		val ca = baseAssetsData!!.baseAssets!!
		val da = ViewUtils.formatDate(ca.asOfDate, DatePattern.GTO_ISO_TIME)
		mainBinding.sectionFour.titleText.text = resources.getString(R.string.capital_market_up_to_date, da)
		mainBinding.sectionFour.actionLayout.setOnClickListener(UpToDateClickListener())
	}

	/**
	 * Needs a non-null argument whose first security is non-null, and onCreateView must already
	 * have set selectedEntry and selectedExpiration.
	 */
	fun bindMainData(gto_main_data: ZalreVikGtoMainData?) {
		val ca = gto_main_data!!.securities[0]
		mainBinding.sectionTwo.firstItem.amountText.text = selectedEntry.assetBaseRate
		mainBinding.sectionTwo.secondItem.amountText.text = ca!!.lastKnownRate
		mainBinding.sectionTwo.thirdItem.amountText.text = ca.galumPrice
		mainBinding.sectionTwo.fourthItem.amountText.text = selectedExpiration.daysToExpiry
		mainBinding.sectionThree.labelText.text = selectedEntry.name
		mainBinding.sectionThree.valueText.text = buildTitleSpannable(selectedPeriod)
		val expires = selectedEntry.assetBaseRate
		var ea: SpannableStringBuilder? = null
		if(expires != null) {
			val fa = AmountFormatter.formatAmount(expires)
			// The formatted amount goes into the title after two spaces; its range then gets the
			// roboto font. A null base rate leaves the title null.
			val string = resources.getString(R.string.gto_stock_renvevio_assets_base_rate_top, "  $fa")
			val ja = SpannableTextBuilder(string)
			val ka = ja.findRange(fa)
			ka.addStringRes(activity!!, R.string.roboto_regular)
			ea = ja.text
		}
		mainBinding.sectionThree.titleText.text = ea
		mainBinding.sectionThree.subtitleText.text =
			resources.getString(R.string.gto_stock_renvevio_dates_to_expire_title_and_value, selectedExpiration.daysToExpiry)
	}

	/**
	 * z is the checkbox state; s2 is the position param, so tab 0 ("1") gives false and any other
	 * tab ("0") gives true for the adapter.
	 */
	fun loadDerivativesForSelection(z: Boolean, s2: String) {
		val bool = s2 == "0"
		if(z) {
			// A LinkedHashMap keeps the derivatives' original order while filtering; if
			// derivatives is null it stays null and nothing loads.
			var map2: LinkedHashMap<String, ZalreVikGtoDerivativesData.Derivatives>? = null

			val derivative = derivativesData!!.derivatives

			derivative?.let{
				map2 = LinkedHashMap()

				// Only derivatives that are in the money
				derivative.forEach { (key: String, value: ZalreVikGtoDerivativesData.Derivatives) ->
					if(value.inMoney == 1){
						map2!![key] = value
					}
				}
			}

			map2?.let{
				loadDerivatives(it, bool) 
			}
		} else {
			// Unchecked: every derivative is passed unfiltered.
			val derivative = derivativesData!!.derivatives

			derivative?.let {
				loadDerivatives(it, bool)
			}
		}
	}

	fun loadDerivatives(map: Map<String, ZalreVikGtoDerivativesData.Derivatives>? , z: Boolean) {
		// The first call creates the adapter and the layout manager. A later call with a map
		// replaces the adapter; one without posts the update to the current thread's looper.
		if(adapter == null) {
			mainBinding.itemsList.layoutManager = LinearLayoutManager(context)
			// The adapter is still null here, so selectMode only posts the scroll and sets the
			// switch.
			selectMode(selectedMode.switchPosition)

			map?.let{
				adapter = DerivativesListAdapter(it)
			}

			adapter?.listener = AdapterListener()

			mainBinding.itemsList.adapter = adapter
			adapter!!.updateData(z, selectedEntry.assetBaseRate, selectedMode.switchPosition)
		} else if (map != null) {
			adapter = DerivativesListAdapter(map)
			adapter?.listener = AdapterListener()
			// The new adapter needs its base rate before the list binds it.
			adapter!!.updateData(z, selectedEntry.assetBaseRate, selectedMode.switchPosition)
			mainBinding.itemsList.adapter = adapter
		} else {
			Handler().post { adapter!!.updateData(z, selectedEntry.assetBaseRate, selectedMode.switchPosition) }
		}
	}

	/**
	 * Labels weekly expirations (periodInDays "7") with their day/month/year date, and others with
	 * month name and year.
	 */
	private fun loadExpirations(entry: ZalreVikGtoBaseAssetsData.Entry) {
		val ea = entry.expirations
		val ga = ea!!.expirationEntryList!!
		val ha = mutableListOf<String>()
		periodsFilterList = ha

		for(ia in ga) {
			val ja: String
			if(EXPIRATION_WEEKLY == ia.periodInDays) {
				ja = resources
					.getString(R.string.gto_stock_renvevio_weekly_period, ViewUtils.formatDate(ia.date, DatePattern.GTO_ISO_TIME, DatePattern.DDMMYYYY_WithSlash))
			} else {
				val format = ViewUtils.formatDate(ia.date, DatePattern.GTO_ISO_TIME, DatePattern.MM)
				// The two-digit month is parsed to an int, so "03" becomes 3 before the month-name
				// lookup.
				val jj = resources.getString(ViewUtils.getMonthNameRes(Integer.valueOf(format).toInt()))
				val format2 = ViewUtils.formatDate(ia.date, DatePattern.GTO_ISO_TIME, DatePattern.YYYY)
				ja = "$jj $format2"
			}

			val ka = periodsFilterList
			ka.add(0, ja)
		}
		// Periods were prepended above, reversing restores the expirations' order
		val ka: MutableList<String>
		// Prepending A, B, C gives C, B, A; the reversed copy is A, B, C again, so labels line up
		// with ga. Lists of zero or one item are kept as they are.
		if(periodsFilterList.size <= 1) {
			ka = periodsFilterList
		} else {
			ka = periodsFilterList.toMutableList()
			ka.reverse()
		}
		periodsFilterList = ka
		val ka2 = mainBinding.sectionOne.filterPeriods
		val la = mainBinding.contentLayout
		val ma = periodsFilterList
		setupFilter(ka2, ma, la)
		// periodIndex must be within ga; the stock filter resets it to 0 before calling this.
		selectedExpiration = ga[selectedMode.periodIndex]
	}

	/**
	 * The view's id chooses the title style: the stock filter gets the plain name, the period
	 * filter a spannable label. Both start on the index stored in selectedMode.
	 */
	private fun setupFilter(view: FibiFilterView, list: List<String>?, linearLayout: LinearLayout) {
		view.setFilterLayout(linearLayout)
		view.setFilterOptionsList(list!!.toTypedArray())

		if(view.id == R.id.filterStocks) {
			view.setSelectedItem(selectedMode.stockIndex)
			view.setTitle(list[selectedMode.stockIndex])
		} else {
			view.setSelectedItem(selectedMode.periodIndex)
			view.setSpannableTitle(buildTitleSpannable(list[selectedMode.periodIndex]))
		}

		view.setListener(FilterListener())
		view.collapseMenu()
	}

	private fun buildTitleSpannable(s2: String): SpannableStringBuilder {
		val ca = SpannableTextBuilder(s2)
		// The non-letter part of the title (digits and separators) gets its own font
		val string = s2.filter { !it.isLetter() }
		val ea = ca.findRange(string, 0)
		ea.addStringRes(activity!!, R.string.reforma_regular)
		return ca.text
	}

	/**
	 * Opens StockTradeActivity for the paper as a buy or sell, with the foreign, kranot and fund
	 * flags off.
	 */
	internal fun openStockTrade(paper_id: String, is_sell: Boolean) {
		val intent = Intent(activity, StockTradeActivity::class.java)
		intent.putExtra(EXTRA_IS_SELL, is_sell)
		intent.putExtra(EXTRA_IS_FOREIGN, false)
		intent.putExtra(EXTRA_IS_KRANOT, false)
		intent.putExtra(EXTRA_IS_FUND, false)
		intent.putExtra(EXTRA_PAPER_ID, paper_id)
		startActivity(intent)
	}

	internal fun openWritingOptions(paper_id: String, paper_name: String) {
		val intent = Intent(activity, GTOWritingOptionsActivity::class.java)
		intent.putExtra(EXTRA_PAPER_ID, paper_id)
		intent.putExtra(EXTRA_PAPER_NAME, paper_name)
		startActivity(intent)
	}

	internal fun openStockDetail(selectedStockKey: String) {
		val intent = Intent(activity, FibiGTOStockActivity::class.java)
		intent.putExtra(EXTRA_SELECTED_STOCK_KEY, selectedStockKey)
		startActivity(intent)
	}

	/**
	 * A left fling steps one position right: 0→1, 1→2, and 2 stays at 2.
	 */
	private fun onSwipeLeft() {
		val ca = mainBinding.multiSwitch.selectedPosition
		selectMode(if (ca == 0) 1 else 2)
	}

	fun selectMode(c1: Int) {
		scrollToPosition(c1)
		mainBinding.multiSwitch.selectedPosition = c1
		selectedMode.switchPosition = c1
	}

	/**
	 * Mirror of onSwipeLeft: 2→1, 1→0, and 0 stays at 0.
	 */
	private fun onSwipeRight() {
		val ca = mainBinding.multiSwitch.selectedPosition
		selectMode(if (ca == 2) 1 else 0)
	}

	/**
	 * The mapping is reversed, 0→2, 1→1, 2→0. Any other position posts no scroll but still reaches
	 * the adapter's mode.
	 */
	private fun scrollToPosition(position: Int) {
		when (position) {
			0 -> mainBinding.horizontalScroll.post(ScrollRunnable(2, this))
			1 -> mainBinding.horizontalScroll.post(ScrollRunnable(1, this))
			2 -> mainBinding.horizontalScroll.post(ScrollRunnable(0, this))
		}

		adapter?.let {
			it.mode = position
			it.notifyDataSetChanged()
		}
	}

	internal fun hideFilter(view: FibiFilterView) {
		view.collapseMenu()
		setShadowVisible(false)
	}

	// Closes whichever filter menu is currently open
	internal fun toggleActiveFilter() {
		// The stock menu is checked first; if neither menu is open the method returns without
		// touching the shadow.
		val receiver = if(mainBinding.sectionOne.filterStocks.isMenuVisible) {
			mainBinding.sectionOne.filterStocks
		} else {
			if(! mainBinding.sectionOne.filterPeriods.isMenuVisible) return
			mainBinding.sectionOne.filterPeriods
		}
		receiver.collapseMenu()
		setShadowVisible(false)
	}

	/**
	 * Keeps one menu open: when the stock menu opens the period menu closes; otherwise the stock
	 * menu closes.
	 */
	private fun onFilterSelected(view: FibiFilterView?) {
		if(view == mainBinding.sectionOne.filterStocks) {
			if(mainBinding.sectionOne.filterStocks.isMenuVisible) {
				mainBinding.sectionOne.filterPeriods.collapseMenu()
				return
			}
		}
		mainBinding.sectionOne.filterStocks.collapseMenu()
	}

	/**
	 * While shown, the shadow blocks vertical scrolling and is clickable, so a tap reaches its
	 * click listener and not the views under it.
	 */
	private fun setShadowVisible(b: Boolean) {
		if(b) {
			mainBinding.bottomLayout.setBackgroundColor(resources.getColor(R.color.blue700_transparent70))
			mainBinding.nestedScroll.setScrollingEnabled(false)
			mainBinding.bottomLayout.isClickable = true
		} else {
			mainBinding.bottomLayout.setBackgroundColor(Color.TRANSPARENT)
			mainBinding.nestedScroll.setScrollingEnabled(true)
			mainBinding.bottomLayout.isClickable = false
		}
	}

	fun getSelectedMode(): RenvevioMode {
		return selectedMode
	}

	fun getSelectedPositionParam(): String {
		return selectedPositionParam
	}

	/**
	 * Clamps the offset to [-topViewHeight, 0]. With height 120: 30 → 0, shown; -50 → -50, shown;
	 * -200 → -120, gone. Exactly -120 stays VISIBLE, as only offsets strictly below hide it.
	 */
	internal fun updateTopViewOffset(offset: Float) {
		var f1 = offset
		when {
			f1 > 0 -> {
				f1 = 0.0f
				mainBinding.sectionThree.root.visibility = View.VISIBLE
			}
			f1 < -topViewHeight -> {
				f1 = -topViewHeight.toFloat()
				mainBinding.sectionThree.root.visibility = View.GONE
			}
			else -> {
				mainBinding.sectionThree.root.visibility = View.VISIBLE
			}
		}
		mainBinding.sectionThree.root.translationY = f1
		mainBinding.sectionThree.root.isClickable = true
	}

	/**
	 * Tab 0 maps to "1"; every other tab maps to "0".
	 */
	fun modeToParam(i: Int): String = when(i) {
			0 -> "1"
			else -> "0"
		}

	private inner class TabListener : TabLayout.OnTabSelectedListener {
		override fun onTabUnselected(tab: TabLayout.Tab) {}

		override fun onTabReselected(tab: TabLayout.Tab) {}

		override fun onTabSelected(tab: TabLayout.Tab) {
			if(selectedMode.tabPosition != tab.position) {
				selectedMode.tabPosition = tab.position
				selectedPositionParam = modeToParam(selectedMode.tabPosition)
				// Stores the scroll position before the refresh request.
				selectedMode.scrollY = mainBinding.nestedScroll.scrollY
				listener?.onRefreshDerivatives(getSelectedPositionParam(), selectedExpiration.date!!)
			}
		}
	}

	private inner class SwitchListener : FibiGTOStockMultiSwitchView.OnSelectionChangedListener {
		override fun onSelected(c1: Int) {
			selectedMode.switchPosition = c1
			scrollToPosition(c1)
		}
	}

	private inner class CheckedListener : CompoundButton.OnCheckedChangeListener {
		override fun onCheckedChanged(compoundButton: CompoundButton?, f1: Boolean) {
			// The param comes from the current tab, so the filter reloads for the selected tab.
			val string = getSelectedPositionParam()
			loadDerivativesForSelection(f1, string)
			selectedMode.checked = f1
		}
	}

	/**
	 * The default argument calls activity!!, so the listener must be built while the fragment is
	 * attached, as onCreateView does.
	 */
	inner class TouchListener(val gestureDetector: GestureDetector = GestureDetector(activity!!, GestureListener())) : View.OnTouchListener {

		override fun onTouch(view: View, event: MotionEvent): Boolean {
			gestureDetector.onTouchEvent(event)
			return true
		}
	}

	inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
		/**
		 * Compared with the fling velocity, in pixels per second.
		 */
		private val minFlingVelocity = 100

		override fun onDown(event: MotionEvent): Boolean {
			return true
		}

		override fun onScroll(
			motionEvent: MotionEvent?,
			motionEvent2: MotionEvent,
			f1: Float,
			f2: Float
		): Boolean {
			// Returning false leaves plain scrolls unhandled; only flings count.
			return false
		}

		override fun onFling(motionEvent: MotionEvent?, motionEvent2: MotionEvent, f1: Float, f2: Float): Boolean {
			// f1 is the horizontal velocity: -250 passes the threshold and is a left swipe; 80 is
			// ignored and returns false.
			if(Math.abs(f1) > minFlingVelocity) {
				if(f1 < 0) {
					onSwipeLeft()
				} else {
					onSwipeRight()
				}
				return true
			}
			return false
		}
	}

	private inner class FilterListener : FibiFilterView.FilterListener {
		override fun onOptionSelected(receiver: FibiFilterView?, n:Int) {
			setShadowVisible(false)

			when(receiver!!.id) {
				R.id.filterPeriods -> {
					// The index selects both the label and the expiration, since the two lists are
					// parallel.
					selectedMode.periodIndex = n
					selectedPeriod = periodsFilterList[selectedMode.periodIndex]
					receiver.setSpannableTitle(buildTitleSpannable(selectedPeriod))
					val ea = selectedEntry
					val ga = ea.expirations?.expirationEntryList!!
					selectedExpiration = ga[selectedMode.periodIndex]
					listener?.onEntrySelected(ea, selectedExpiration.date!!, modeToParam(selectedMode.tabPosition))
				}
				R.id.filterStocks -> {
					selectedMode.stockIndex = n
					// Reset before loadExpirations, which reads periodIndex; the new asset may
					// have fewer expirations than the old one.
					selectedMode.periodIndex = 0

					val string = baseAssetsData!!.namesList[selectedMode.stockIndex]
					val ja = baseAssetsData!!.findEntry(string)
					selectedEntry = ja!!
					loadExpirations(selectedEntry)
					selectedPeriod = periodsFilterList[selectedMode.periodIndex]
					listener?.onEntrySelected(selectedEntry, selectedExpiration.date!!, modeToParam(selectedMode.tabPosition))
				}
			}
		}

		override fun onMenuToggled(view: FibiFilterView?, isOpen: Boolean) {
			if(isOpen) {
				onFilterSelected(view)
				setShadowVisible(isOpen)
				// The shadow's click handler is bound to the menu that just opened.
				mainBinding.bottomLayout.setOnClickListener(FilterClickListener(this, view))
			} else {
				setShadowVisible(false)
			}
		}
	}

	inner class AdapterListener : DerivativesListAdapter.DerivativeRowListener

	/**
	 * Measures the top view once the layout is done, and starts with it hidden.
	 */
	private inner class TopViewHeightRunnable : Runnable {
		override fun run() {
			topViewHeight = mainBinding.sectionThree.root.height
			updateTopViewOffset(-topViewHeight.toFloat())
		}
	}

	/**
	 * Slides the top view in as the header data scrolls away: hidden until the scroll passes the
	 * header's bottom, fully shown one top-view height later.
	 */
	private inner class TopViewScrollListener : NestedScrollView.OnScrollChangeListener {
		/**
		 * With section two's bottom at 400 and height 120: scrollY 400 gives -120, 460 gives -60,
		 * and 520 or more gives 0.
		 */
		override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
			updateTopViewOffset((scrollY - mainBinding.sectionTwo.root.bottom - topViewHeight).toFloat())
		}
	}

	/**
	 * A tap on the up-to-date bar asks the listener for fresh derivatives of the current expiration.
	 */
	private inner class UpToDateClickListener : View.OnClickListener {
		override fun onClick(view: View) {
			listener?.onRefreshDerivatives(getSelectedPositionParam(), selectedExpiration.date!!)
		}
	}

	/**
	 * A tap on the shadow closes the filter menu that opened it.
	 */
	private inner class FilterClickListener(val owner: FibiFilterView.FilterListener, val view: FibiFilterView?) : View.OnClickListener {
		override fun onClick(v: View) {
			hideFilter(view!!)
		}
	}

	/**
	 * Implemented by the host, which receives each selection and refresh request.
	 */
	interface RenvevioCallback {
		fun onEntrySelected(entry: ZalreVikGtoBaseAssetsData.Entry, date: String, positionParam: String)

		fun onRefreshDerivatives(selectedPositionParam: String, date: String)
	}

	companion object {
		private const val EXTRA_RENVEVIO_OVERVIEW_BASE_ASSETS_DATA = "renvevioOverviewBaseAssetsData"
		private const val EXTRA_RENVEVIO_SELECTED_MODE = "selectedMode"
		/**
		 * Matched against periodInDays as a string.
		 */
		private const val EXPIRATION_WEEKLY = "7"
		private const val EXTRA_IS_SELL = "EXTRA_IS_SELL"
		private const val EXTRA_IS_FOREIGN = "EXTRA_IS_FOREIGN"
		private const val EXTRA_IS_KRANOT = "EXTRA_IS_KRANOT"
		private const val EXTRA_IS_FUND = "EXTRA_IS_FUND"
		private const val EXTRA_PAPER_ID = "EXTRA_PAPER_ID"
		private const val EXTRA_PAPER_NAME = "EXTRA_PAPER_NAME"
		private const val EXTRA_SELECTED_STOCK_KEY = "selectedStockKey"

		/**
		 * Reads a lateinit field, so it throws if called before onCreateView.
		 */
		@JvmStatic
		fun getMainBinding(fragment: RenvevioOverviewFragment): TabbedScreenBinding = fragment.mainBinding

		@JvmStatic
		fun getRecycleWidth(fragment: RenvevioOverviewFragment): Int = fragment.recycleWidth

		/**
		 * The signature accepts null asset data, but onCreate requires it to be non-null.
		 */
		fun newInstance(
			gto_base_assets_data: ZalreVikGtoBaseAssetsData?,
			renvevio_mode: RenvevioMode
		): RenvevioOverviewFragment {
			val bundle = Bundle()
			// These literal keys must match EXTRA_RENVEVIO_OVERVIEW_BASE_ASSETS_DATA and
			// EXTRA_RENVEVIO_SELECTED_MODE, which onCreate reads.
			bundle.putParcelable("renvevioOverviewBaseAssetsData", gto_base_assets_data)
			bundle.putParcelable("selectedMode", renvevio_mode)
			val ca = RenvevioOverviewFragment()
			ca.arguments = bundle
			return ca
		}
	}
}
