/*
 * Hosts a menu of four bubbles (contact us, meeting, exit, FAQ); boolean arguments built in
 * newInstance and read in onCreate decide which ones appear. onCreateView shows and wires each
 * enabled bubble and starts with the container hidden. A bubble click reports a NativeAction and a
 * category string to the BubblesMenuListener, which must be the host Context. animateBubbles
 * toggles the menu by fading all bubbles and the container in one AnimatorSet. Separate show and
 * hide listener classes handle visibility, re-enabling and the opening/closing callbacks, and
 * reach this fragment's state through the static helpers at the end.
 */
package app.openaccount.bubbles;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.navigation.NativeAction;
import app.openaccount.base.OpenAccountBaseFragment;

import com.evnenix.R;
import com.ralvilix.ui.custom_views.bubbles_menu_view.BubbleView;

public class BubblesMenuFragment extends OpenAccountBaseFragment {

	/**
	 * Argument keys shared by newInstance, which writes them, and onCreate, which reads them; a
	 * missing key reads as false and hides that bubble.
	 */
	public static final String ARG_HAS_MEETING = "ARG_HAS_MEETING";
	public static final String ARG_HAS_EXIT = "ARG_HAS_EXIT";
	public static final String ARG_HAS_FAQ = "ARG_HAS_FAQ";
	public static final String ARG_HAS_CONTACT_US = "ARG_HAS_CONTACT_US";

	public boolean hasMeeting;
	public boolean hasFaq;
	public boolean hasContactUs;
	public boolean hasExit;

	/**
	 * True while the menu is shown. animateBubbles flips it right after starting an animation
	 * rather than when the animation ends, so the next toggle always goes the opposite way.
	 */
	public boolean expanded = false;

	/**
	 * Click target that holds the bubbles and toggles the menu. It is disabled while an animation
	 * runs so a repeated tap cannot start an overlapping one.
	 */
	public View boxesContainer;

	/**
	 * Set in onAttach and cleared in onDetach; every click handler and animation callback checks
	 * it for null before use.
	 */
	public BubblesMenuListener listener;

	public BubbleView contactUsBubble;
	public BubbleView meetingBubble;
	public BubbleView faqBubble;
	public BubbleView exitBubble;

	@Override
	public String getTrackScreenName() {
		return null;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host must implement BubblesMenuListener; any other host fails with a
		// RuntimeException at attach time.
		if (context instanceof BubblesMenuListener) {
			this.listener = (BubblesMenuListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement BubblesMenuListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments all four flags stay false, so every bubble is hidden.
		if (getArguments() != null) {
			hasMeeting = getArguments().getBoolean(ARG_HAS_MEETING, false);
			hasExit = getArguments().getBoolean(ARG_HAS_EXIT, false);
			hasFaq = getArguments().getBoolean(ARG_HAS_FAQ, false);
			hasContactUs = getArguments().getBoolean(ARG_HAS_CONTACT_US, false);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.fragment_bubbles_menu, container, false);

		// Contact Us.
		contactUsBubble = (BubbleView) rootView.findViewById(R.id.box1);
		// Each bubble follows the same pattern. When its flag is on, it is made visible and given
		// an icon, a text and a click handler. Otherwise it is GONE so it takes no space.
		if (hasContactUs) {
			contactUsBubble.setVisibility(View.VISIBLE);
			contactUsBubble.setIcon(R.drawable.selector_bubble_view_phone_icon);
			contactUsBubble.setText(getString(R.string.open_account_bubble_menu_contact_us_title));
			contactUsBubble.setOnClickListener(new BubblesContactUsClickListener(this));
		} else {
			contactUsBubble.setVisibility(View.GONE);
		}

		// Meeting.
		meetingBubble = (BubbleView) rootView.findViewById(R.id.box2);
		if (hasMeeting) {
			meetingBubble.setVisibility(View.VISIBLE);
			meetingBubble.setIcon(R.drawable.selector_bubble_view_meeting_icon);
			meetingBubble.setText(getString(R.string.open_account_bubble_menu_meeting_title));
			meetingBubble.setOnClickListener(new BubblesMeetingClickListener(this));
		} else {
			meetingBubble.setVisibility(View.GONE);
		}

		// Exit.
		exitBubble = (BubbleView) rootView.findViewById(R.id.box4);
		if (hasExit) {
			exitBubble.setVisibility(View.VISIBLE);
			exitBubble.setIcon(R.drawable.selector_bubble_view_exit_icon);
			exitBubble.setText(getString(R.string.open_account_bubble_menu_exit_title));
			// The exit bubble uses an inline lambda instead of a listener class, with the same
			// null check on the listener.
			exitBubble.setOnClickListener(view -> {
				if (listener != null) {
					listener.trackAction(NativeAction.ACTION_OA_EXIT, getString(R.string.open_account_track_category_exit));
				}
			});
		} else {
			exitBubble.setVisibility(View.GONE);
		}

		// FAQ.
		faqBubble = (BubbleView) rootView.findViewById(R.id.box3);
		if (hasFaq) {
			faqBubble.setVisibility(View.VISIBLE);
			faqBubble.setIcon(R.drawable.selector_bubble_view_questions_icon);
			faqBubble.setText(getString(R.string.open_account_bubble_menu_faq_title));
			faqBubble.setOnClickListener(new BubblesFaqClickListener(this));
		} else {
			faqBubble.setVisibility(View.GONE);
		}

		boxesContainer = rootView.findViewById(R.id.boxesContainer);
		// Hidden at first; BubblesShowAnimationListener makes it visible when a show animation
		// starts.
		boxesContainer.setVisibility(View.GONE);
		boxesContainer.setOnClickListener(new BubblesToggleListener(this));

		return rootView;
	}

	/**
	 * Stores the four flags in the argument Bundle so they are kept when the fragment is
	 * re-created and are read back in onCreate.
	 */
	public static BubblesMenuFragment newInstance(
			boolean hasMeeting,
			boolean hasFaq,
			boolean hasContactUs,
			boolean hasExit
	) {
		Bundle args = new Bundle();
		args.putBoolean(ARG_HAS_MEETING, hasMeeting);
		args.putBoolean(ARG_HAS_FAQ, hasFaq);
		args.putBoolean(ARG_HAS_EXIT, hasExit);
		args.putBoolean(ARG_HAS_CONTACT_US, hasContactUs);

		BubblesMenuFragment fragment = new BubblesMenuFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Must run after onCreateView because it uses the views assigned there. The container is
	 * disabled first, and the matching animation listener re-enables it when the fade ends.
	 */
	public final void animateBubbles() {

		boxesContainer.setEnabled(false);

		// Hide path: all fades run together from alpha 1 to 0, and the hide listener then sets the
		// container GONE.
		if (expanded) { // Hide bubbles.
			ObjectAnimator fadeOutBoxesContainer = ObjectAnimator.ofFloat(boxesContainer, "alpha", 1f, 0f);
			fadeOutBoxesContainer.setDuration(800);

			ObjectAnimator fadeOutBox1 = ObjectAnimator.ofFloat(contactUsBubble, "alpha", 1f, 0f);
			fadeOutBox1.setDuration(800);

			ObjectAnimator fadeOutBox2 = ObjectAnimator.ofFloat(meetingBubble, "alpha", 1f, 0f);
			fadeOutBox2.setDuration(600);

			ObjectAnimator fadeOutBox3 = ObjectAnimator.ofFloat(exitBubble, "alpha", 1f, 0f);
			fadeOutBox2.setDuration(200);

			ObjectAnimator fadeOutBox4 = ObjectAnimator.ofFloat(faqBubble, "alpha", 1f, 0f);
			fadeOutBox4.setDuration(400);

			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.addListener(new BubblesHideAnimationListener(this));
			animatorSet.play(fadeOutBox1).with(fadeOutBox2).with(fadeOutBox4).with(fadeOutBox3).with(fadeOutBoxesContainer);
			animatorSet.start();

			expanded = false;
		} else { // Show bubbles.

			// Show path: alphas go from 0 to 1, and the show listener makes the container visible
			// at the start so the fade-in can be seen.
			ObjectAnimator fadeInBox1 = ObjectAnimator.ofFloat(contactUsBubble, "alpha", 0f, 1f);
			fadeInBox1.setDuration(200);

			ObjectAnimator fadeInBox2 = ObjectAnimator.ofFloat(meetingBubble, "alpha", 0f, 1f);
			fadeInBox2.setDuration(400);

			ObjectAnimator fadeInBox4 = ObjectAnimator.ofFloat(faqBubble, "alpha", 0f, 1f);
			fadeInBox4.setDuration(600);

			ObjectAnimator fadeInBox3 = ObjectAnimator.ofFloat(exitBubble, "alpha", 0f, 1f);
			fadeInBox4.setDuration(800);

			ObjectAnimator fadeInBoxesContainer = ObjectAnimator.ofFloat(boxesContainer, "alpha", 0f, 1f);
			fadeInBox3.setDuration(800);

			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.addListener(new BubblesShowAnimationListener(this));
			animatorSet.play(fadeInBox1).with(fadeInBox2).with(fadeInBox4).with(fadeInBox3).with(fadeInBoxesContainer);
			animatorSet.start();

			expanded = true;
		}
	}


	@Override
	public void onDetach() {
		super.onDetach();
		// Dropping the reference to the host makes later clicks and animation callbacks do
		// nothing.
		listener = null;
	}

	/*
	 * Interfaces.
	 */
	public interface BubblesMenuListener {
		/**
		 * Called by every bubble click with that bubble's action and a category string from
		 * resources.
		 */
		void trackAction(NativeAction action, String category);
		/**
		 * Called when the show animation starts, and onBubblesClosing when the hide animation
		 * starts.
		 */
		void onBubblesOpening();
		void onBubblesClosing();
	}

	/*
	 * Helpers for listeners.
	 */
	public static void toggleBubbles(BubblesMenuFragment fragment) {
		// Entry point that BubblesToggleListener uses to run animateBubbles from outside the
		// class.
		fragment.animateBubbles();
	}

	public static BubblesMenuListener getListener(BubblesMenuFragment fragment) {
		return fragment.listener;
	}

	public static View getBoxesContainer(BubblesMenuFragment fragment) {
		return fragment.boxesContainer;
	}
}
