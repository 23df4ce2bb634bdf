/*
 * Loads the home screen cards one at a time as the user scrolls, keeping one queue of requests and
 * one queue of containers in the same display order. A scroll listener and a one-shot layout
 * listener call showNextCard when the progress bar at the bottom comes into view and nothing is
 * loading, and showNextCard sends the request at the head of the queue. Each response handler
 * either commits a card fragment through showFragment or drops the card's container through
 * dismissCurrentCard. Both paths end in flushContainers, which reveals containers that already
 * hold a view, clears the loading flag, or asks for the next request. Once no requests are left,
 * the last container is revealed and the progress bar is hidden.
 */
package app.home.cards;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.intent.ViewUtils;
import app.account.DepositSummaryResponse;
import app.network.NetworkManager;
import api.request.AdRequest;
import api.request.BaseRequest;
import api.request.BaseResponseListener;
import api.request.OblaniaStatusRecommendationRequest;
import api.request.ForeignCurrencyAccountRequest;
import api.request.PlaceholderRequest;
import app.creditcards.requests.CreditCardsRequest;
import app.creditcard.transactions.CreditCardsFragment;
import app.deposits.GatewayRequest;
import app.market.gto.GtoMyPortfolioRequest;
import app.market.gto.SimplePortfolioParams;
import app.loans.Loans;
import app.network.result.NetworkResult;
import app.databinding.BaseActivity;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.AdData;
import com.evnenix.data.BaseResponseData;
import com.evnenix.data.OblaniaStatusRecommendationData;
import com.evnenix.data.LoginData;
import com.evnenix.data.QuatevikData;
import com.evnenix.data.capital_market_gto.GtoMyPortfolioData;
import com.evnenix.data.credit_cards.CreditCardsData;
import com.evnenix.data.loans.LoansData;
import com.evnenix.ui.views.scrolling_utils.NGObservableScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeCardsController {

	public final DepositsHandler depositsCallback;
	public final CreditCardsHandler creditCardsCallback;
	public final View progressBar;
	public final LinearLayout myAccountContainer;
	public final FrameLayout creditCardsContainer;
	public final FrameLayout securitiesContainer;
	public final FrameLayout oblaniaContainer;
	public final FrameLayout depositsContainer;
	public final FrameLayout loansContainer;
	public final FrameLayout firstBannerContainer;
	public final FrameLayout secondBannerContainer;
	public final NGObservableScrollView scrollView;
	public final FrameLayout foreignCurrencyContainer;

	public NetworkManager dispatcher;
	public SecuritiesHandler securitiesCallback;
	public BaseActivity activity;
	/**
	 * Requests not yet sent, built in the same order as pendingContainers. Requests leave the
	 * front when they are sent, and containers leave when they are revealed or dismissed, so the
	 * two heads do not stay at the same card.
	 */
	public List<BaseRequest> pendingRequests;
	/**
	 * Containers not yet revealed. flushContainers and dismissCurrentCard read the first one or
	 * two entries to decide what to show.
	 */
	public List<ViewGroup> pendingContainers;
	/**
	 * Tags are class names, so both banners add the same AdBannerFragment tag and the list can
	 * hold duplicates.
	 */
	public ArrayList<String> shownFragmentTags = new ArrayList<String>();
	/**
	 * Set by showNextCard when it sends a request and cleared by flushContainers. While it is
	 * true, scroll and layout callbacks send nothing, so at most one card request is started from
	 * them at a time.
	 */
	public boolean loading;
	/**
	 * Passed to the Oblania card as "SIVUG_STATUS". The constructor may overwrite it from the
	 * login menu codes.
	 */
	public boolean sivugStatus = true;

	public HomeCardsController(BaseActivity activity, NGObservableScrollView scrollView , CardHost host) {
		this.activity = activity;
		this.scrollView = scrollView;
		this.creditCardsContainer = (FrameLayout) scrollView.findViewById(R.id.containerCreditCards);
		this.securitiesContainer = (FrameLayout) scrollView.findViewById(R.id.containerSecurities);
		this.oblaniaContainer = (FrameLayout) scrollView.findViewById(R.id.containerOblania);
		this.depositsContainer = (FrameLayout) scrollView.findViewById(R.id.containerDeposits);
		this.foreignCurrencyContainer = (FrameLayout) scrollView.findViewById(R.id.containerForeignCurrency);
		this.loansContainer = (FrameLayout) scrollView.findViewById(R.id.containerLoans);
		this.firstBannerContainer = (FrameLayout) scrollView.findViewById(R.id.containerFirstBanner);
		this.myAccountContainer =(LinearLayout) scrollView.findViewById(R.id.containerMyaccount);
		this.secondBannerContainer = (FrameLayout) scrollView.findViewById(R.id.containerSecondBanner);
		this.progressBar = scrollView.findViewById(R.id.lazyScrollingProgressBar);

		// The bar starts visible so the layout listener can detect it below the cards and trigger
		// the first request.
		progressBar.setVisibility(View.VISIBLE);

		pendingContainers = new ArrayList<>();
		pendingContainers.addAll(Arrays.asList(creditCardsContainer, depositsContainer, securitiesContainer,
				firstBannerContainer, foreignCurrencyContainer, loansContainer, secondBannerContainer));

		pendingRequests = new ArrayList<>();

		AdRequest firstBannerReq = new AdRequest(new FirstBannerHandler());
		firstBannerReq.setPlacement(AdRequest.AdPlacement.HOME_MIDDLE);
		AdRequest secondBannerReq = new AdRequest(new SecondBannerHandler());
		secondBannerReq.setPlacement(AdRequest.AdPlacement.HOME_BOTTOM);


		securitiesCallback = new SecuritiesHandler();
		depositsCallback = new DepositsHandler();
		GatewayRequest gatewayReq = new GatewayRequest(depositsCallback);
		gatewayReq.requestParams.values.put("SUGBAKA", "565");
		gatewayReq.setListener(depositsCallback);

		creditCardsCallback = new CreditCardsHandler();
		BaseRequest<CreditCardsData> req = new CreditCardsRequest(creditCardsCallback);
		req.getRequestParams().values.put("SUGBAKA", "211");
		req.setListener(creditCardsCallback);

		GtoMyPortfolioRequest securitiesReq = new GtoMyPortfolioRequest(securitiesCallback);
		securitiesReq.setParams(new SimplePortfolioParams());
		securitiesReq.setListener((BaseRequest.ResponseListener) securitiesCallback);

		// The same order as pendingContainers: credit cards, deposits, securities, first banner,
		// foreign currency, loans, second banner. Each entry's handler later shows or drops the
		// matching container.
		pendingRequests.addAll(Arrays.asList(req, gatewayReq, securitiesReq, firstBannerReq,
				new ForeignCurrencyAccountRequest(new ForeignCurrencyHandler()),
				new Loans(new LoansHandler()), secondBannerReq));

		LoginData data = FibiApplication.instance.getDataRepository().getLoginData();
		boolean isOblaniaEnabled = false;
		// The menu codes decide whether the Oblania card is shown and which status it gets
		if (data != null) {
			ArrayList<String> sivugimMenuList = data.getSivugimMenu();
			// "2127" together with "2129" shows the card with sivugStatus true. "2129" alone shows
			// it with false. Without "2129" there is no Oblania card, and sivugStatus keeps its
			// default.
			if (sivugimMenuList.contains("2127") && data.getSivugimMenu().contains("2129")) {
				sivugStatus = true;
				isOblaniaEnabled = true;
			} else if (sivugimMenuList.contains("2129")) {
				sivugStatus = false;
				isOblaniaEnabled = true;
			}
		}
		if (isOblaniaEnabled) {
			// Inserting at index 2 in both lists keeps them aligned and places Oblania between
			// deposits and securities.
			pendingContainers.add(2, oblaniaContainer);
			pendingRequests.add(2, new OblaniaStatusRecommendationRequest(new OblaniaHandler()));
		}

		dispatcher = ((FibiApplication) activity.getApplication()).getSession();

		// Two separate watcher instances are created. The scroll one stays registered, while the
		// layout one removes itself after its first qualifying layout pass.
		scrollView.setOnScrollListener(new ScrollWatcher());
		progressBar.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollWatcher());
	}


	private class SecuritiesHandler implements BaseResponseListener, BaseRequest.ResponseListener {

		@Override
		public void onResponse(BaseResponseData childElement) {
			// A response flagged as having no data drops the securities container instead of
			// showing an empty card.
			GtoMyPortfolioData data = (GtoMyPortfolioData) childElement;
			if (!data.hasNoDataFlag()) {
				// The fragment is only committed while the activity is neither destroyed nor
				// finishing. Otherwise nothing is shown and nothing is dismissed.
				if (!activity.isDestroyed() && !activity.isFinishing()) {
					SecuritiesCardFragment fragment = new SecuritiesCardFragment();
					ViewUtils.setFragmentArgument(fragment, "KEY_DATA", data);
					showFragment(fragment, R.id.containerSecurities);
				}
			} else {
				dismissCurrentCard();
			}
		}

		@Override
		public void onResult(NetworkResult data) {
			// Any onResult callback drops the securities container, which moves the queue on as a
			// failed card.
			dismissCurrentCard();
		}
	}

	private class CreditCardsHandler implements BaseResponseListener, BaseRequest.ResponseListener {

		@Override
		public void onResponse(BaseResponseData childElement) {
			CreditCardsData data = (CreditCardsData) childElement;
			// The card is shown only when there is at least one local card. An empty list
			// dismisses it.
			if (data.getLocalCards().size() > 0) {
				if (!activity.isDestroyed() && !activity.isFinishing()) {
					CreditCardsFragment fragment = new CreditCardsFragment();
					ViewUtils.setFragmentArgument(fragment, "KEY_DATA", data);
					showFragment(fragment, R.id.containerCreditCards);
				}
			} else {
				dismissCurrentCard();
			}
		}

		@Override
		public void onResult(NetworkResult data) {
			dismissCurrentCard();
		}
	}

	private class OblaniaHandler implements OblaniaStatusRecommendationRequest.OblaniaStatusRecommendationListener {

		@Override
		public void onSuccess(OblaniaStatusRecommendationData statusResponse) {
			boolean showCard = false;
			// The card is shown if any status equals NOT_OPENED_YET or OPENED, ignoring case. An
			// empty list, or a list with only other statuses, dismisses it.
			if (!statusResponse.getAllStatus().isEmpty()) {
				for (OblaniaStatusRecommendationData.MessageEntity.StatusItemData status: statusResponse.getAllStatus()) {
					if (status.getStatus().equalsIgnoreCase("NOT_OPENED_YET") || status.getStatus().equalsIgnoreCase("OPENED")) {
						showCard = true;
						break;
					}
				}
			}

			if (showCard) {
				if (!activity.isDestroyed() && !activity.isFinishing()) {
					Fragment fragment = new OblaniaCardFragment();
					fragment.setArguments(new Bundle());
					fragment.getArguments().putParcelable("KEY_DATA", statusResponse);
					fragment.getArguments().putBoolean("SIVUG_STATUS", sivugStatus);
					showFragment(fragment, R.id.containerOblania);
				}
			} else {
				dismissCurrentCard();
			}
		}

		@Override
		public void onError(NetworkResult networkResult) {
			dismissCurrentCard();
		}
	}


	class DepositsHandler implements BaseResponseListener, BaseRequest.ResponseListener {

		@Override
		public void onResponse(BaseResponseData childElement) {

			DepositSummaryResponse data = (DepositSummaryResponse) childElement;
			// A null or empty table drops the deposits container. Otherwise the fragment is
			// committed inside the activity's runOnUIThreadSafe.
			if (data.getTableArray() != null && data.getTableArray().size() != 0) {
				activity.runOnUIThreadSafe(() -> {
					DepositsCardFragment fragment = new DepositsCardFragment();
					ViewUtils.setFragmentArgument(fragment, "KEY_DATA", data);
					showFragment(fragment, R.id.containerDeposits);
				});
			} else {
				dismissCurrentCard();
			}
		}

		@Override
		public void onResult(NetworkResult data) {
			dismissCurrentCard();
		}
	}

	class ForeignCurrencyHandler implements ForeignCurrencyAccountRequest.Listener {

		@Override
		public void onSuccess(QuatevikData mac) {
			if (!activity.isDestroyed() && !activity.isFinishing()) {
				ForeignCardFragment fragment = new ForeignCardFragment();
				ViewUtils.setFragmentArgument(fragment, "KEY_DATA", mac);
				showFragment(fragment, R.id.containerForeignCurrency);
			}
		}

		@Override
		public void onError(NetworkResult networkResult) {
			dismissCurrentCard();
		}
	}

	class LoansHandler implements Loans.LoansCallback {

		@Override
		public void onSuccess(LoansData loansData) {
			// An empty loan list drops the loans container rather than showing a card with no
			// loans.
			if (loansData.getLoans().isEmpty()) {
				dismissCurrentCard();
			} else {
				if (!activity.isDestroyed() && !activity.isFinishing()) {
					LoansCardFragment fragment = new LoansCardFragment();
					ViewUtils.setFragmentArgument(fragment, "KEY_DATA", loansData);
					showFragment(fragment, R.id.containerLoans);
				}
			}
		}

		@Override
		public void onError(NetworkResult networkResult) {
			dismissCurrentCard();
		}
	}

	class FirstBannerHandler implements AdRequest.AdListener {

		@Override
		public void onError(NetworkResult data) {
			dismissCurrentCard();
		}

		@Override
		public void onSuccess(AdData data) {
			if (!activity.isDestroyed() && !activity.isFinishing()) {
				AdBannerFragment frg = AdBannerFragment.newInstance(data);
				showFragment(frg, R.id.containerFirstBanner);
			}
		}
	}

	class SecondBannerHandler implements AdRequest.AdListener {

		@Override
		public void onError(NetworkResult data) {
			dismissCurrentCard();
		}

		@Override
		public void onSuccess(AdData data) {
			if (!activity.isDestroyed() && !activity.isFinishing()) {
				AdBannerFragment frg = AdBannerFragment.newInstance(data);
				showFragment(frg, R.id.containerSecondBanner);
			}
		}
	}

	class ScrollWatcher implements NGObservableScrollView.OnScrollListener, ViewTreeObserver.OnGlobalLayoutListener {

		/**
		 * Sends the next request when the progress bar's visible rectangle overlaps the scroll
		 * view's. For example, while the bar is still below the visible area, the rectangles do
		 * not intersect and nothing happens.
		 */
		@Override
		public void onScrolled(NGObservableScrollView sv, int i, int y, int i2, int i3) {
			if (!loading) {
				Rect rect = new Rect();
				Rect rectScroll = new Rect();
				progressBar.getGlobalVisibleRect(rect);
				sv.getGlobalVisibleRect(rectScroll);
				if (Rect.intersects(rect, rectScroll)) {
					showNextCard();
				}
			}
		}

		@Override
		public void onScrollReleased(NGObservableScrollView ngObservableScrollView, int i, int i1) {
		}

		@Override
		public void onGlobalLayout() {
			// A top above zero means the bar has been laid out under at least one card. Until then
			// the listener stays registered for later layout passes.
			if (progressBar.getTop() > 0) {
				// Removing the listener here makes the layout path fire at most once. Later
				// requests come only from scrolling.
				progressBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				ScrollView sv = scrollView;
				if (!loading) {
					Rect rect = new Rect();
					Rect rectScroll = new Rect();
					progressBar.getGlobalVisibleRect(rect);
					sv.getGlobalVisibleRect(rectScroll);
					if (Rect.intersects(rect, rectScroll)) {
						showNextCard();
					}
				}
			}
		}
	}

	// Sends the next pending request, or reveals the last container once all requests are done
	public void showNextCard() {
		if (pendingRequests.size() > 0) {
			this.loading = true;
			// A PlaceholderRequest is never sent. It is dropped, and flushContainers runs as if
			// its response had arrived.
			if (pendingRequests.get(0) instanceof PlaceholderRequest) {
				pendingRequests.remove(0);
				flushContainers();
			} else {
				dispatcher.enqueue(pendingRequests.get(0));
				pendingRequests.remove(0);
			}
		} else {
			// With no requests left, the head container, if any, is revealed directly and the
			// progress bar goes away.
			if (!pendingContainers.isEmpty()) {
				pendingContainers.get(0).setVisibility(View.VISIBLE);
				pendingContainers.remove(0);
			}
			progressBar.setVisibility(View.GONE);
		}
	}


	public void showFragment(Fragment frag, int container) {
		FragmentTransaction trans = activity.getSupportFragmentManager().beginTransaction();
		// The fragment's class name is its tag. flushContainers then decides whether this
		// container can be shown yet.
		trans.add(container, frag, frag.getClass().getName());
		trans.commit();
		shownFragmentTags.add(frag.getClass().getName());
		flushContainers();
	}

	public void dismissCurrentCard() {
		activity.runOnUiThread(() -> {
			if (pendingContainers.size() > 0) {

				// Picks the container that failed. If the head already holds a view, the failure
				// belongs to the next one. For example, credit cards is filled and deposits fails,
				// so deposits is removed and credit cards waits at the head for a new partner.
				ViewGroup container = pendingContainers.get(0);
				if (container.getChildCount() > 0) {
					container = pendingContainers.get(1);
				}

				pendingContainers.remove(container);
				// When only one request remains and the account container has content, the cards
				// are flushed instead of sending that last request.
				if (pendingRequests.size() == 1 && myAccountContainer.getChildCount() > 0) {
					flushContainers();
				} else {
					showNextCard();
				}
			}
		});
	}

	public void flushContainers() {
		activity.runOnUiThread(() -> {
			// In this branch, leading containers that hold a view are revealed one by one until
			// the first empty one. Then the account container is shown and loading ends.
			if (pendingRequests.size() == 1 && myAccountContainer.getChildCount() > 0) {
				while (pendingContainers.get(0).getChildCount() > 0){
					pendingContainers.get(0).setVisibility(View.VISIBLE);
					pendingContainers.remove(0);
				}
				loading = false;
				myAccountContainer.setVisibility(View.VISIBLE);
			} else {
				// A single remaining container is shown on its own and removed by the removal
				// after this block.
				if (pendingContainers.size() == 1) {
					pendingContainers.get(0).setVisibility(View.VISIBLE);
				} else {
					// Containers are revealed in pairs. For example, if credit cards and deposits
					// both hold views, both become visible, the head is removed here and deposits
					// by the removal below, so securities becomes the head. If either is empty,
					// the next request is sent instead.
					if (pendingContainers.get(0).getChildCount() > 0 && pendingContainers.get(1).getChildCount() > 0) {
						pendingContainers.get(0).setVisibility(View.VISIBLE);
						pendingContainers.get(1).setVisibility(View.VISIBLE);
						pendingContainers.remove(0);
					} else {
						showNextCard();
						// Returning skips the removal and the loading reset below, so nothing is
						// revealed until another response arrives.
						return;
					}
				}
				pendingContainers.remove(0);
				loading = false;
			}
		});
	}

	public interface CardHost {
	}
}
