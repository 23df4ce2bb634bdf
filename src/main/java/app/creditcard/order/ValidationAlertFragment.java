/*
 * Alert dialog that lists result messages with a success or error icon, a single close button and
 * an optional link. newInstance packs the title, messages, error flag, link title and link action
 * string into the arguments, and onCreate adds the close-button text. The overridden hooks read
 * the arguments back to build the centre list and to decide whether the link shows. Both the close
 * button and a followed link finish the hosting activity.
 */
package app.creditcard.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import app.databinding2.AlertPatternBinding;
import app.databinding2.ImageListBinding;
import app.dialog.BaseAlertDialogFragment;
import app.dialog.DividerItemDecoration;
import app.intent.ViewUtils;
import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.data.credit_cards.order_credit_card.FinishMessage;
import com.evnenix.ui.views.LinkView;

import java.util.ArrayList;

public class ValidationAlertFragment
	extends BaseAlertDialogFragment
	
{

	public MessageAdapter messageAdapter;
	/**
	 * Read from the MESSAGES argument; the same list object is handed to the adapter.
	 */
	public ArrayList<FinishMessage> messages;
	public ImageListBinding binding;

	/**
	 * Arguments must be set before onCreate, as newInstance does, because onCreate and the hooks
	 * read them without a null check.
	 */
	public ValidationAlertFragment() {
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		Bundle args = getArguments();
		// The close text is added to the arguments under SINGLE_BUTTON_TEXT_KEY, beside the keys
		// that newInstance stored.
		args.putString("SINGLE_BUTTON_TEXT_KEY", getString(R.string.general_close2));
	}

	@Override
	public boolean shouldCenterContent() {
		return true;
	}

	@Override
	public void setupCloseButton(ImageView imageView) {
		// INVISIBLE, unlike GONE, hides the icon but keeps its space in the layout.
		imageView.setVisibility(View.INVISIBLE);
	}

	@Override
	public boolean hasTwoButtons() {
		return false;
	}

	@Override
	public View.OnClickListener getSingleButtonListener() {
		// Tapping the single button finishes the whole activity, not just the dialog.
		return new CloseClickListener((ValidationAlertFragment)this);
	}

	@Override
	public View createCenterView(final FrameLayout centerLayout, final LayoutInflater layoutInflater) {
		binding = (ImageListBinding) DataBindingUtil.inflate(layoutInflater, R.layout.complex_validation_alert_dialog, (ViewGroup) centerLayout, false);
		final View root = binding.getRoot();
		Bundle args = this.getArguments();
		boolean isError = args.getBoolean("IS_ERROR");
		// IS_ERROR picks the icon: true shows the x icon, while false or a missing key shows the v
		// icon.
		binding.imageView.setImageResource(isError ? R.drawable.alret_circle_x_icon : R.drawable.alret_circle_v_icon);
		messages = args.getParcelableArrayList("MESSAGES");
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
		final DividerItemDecoration itemDecoration = new DividerItemDecoration(this.getActivity(), LinearLayoutManager.VERTICAL);
		binding.recyclerView.addItemDecoration(itemDecoration);
		binding.recyclerView.setHasFixedSize(false);
		messageAdapter = new MessageAdapter(messages);
		binding.recyclerView.setAdapter(messageAdapter);
		return root;
	}

	@Override
	public void hideLinkView(final LinkView linkView) {
		final String title = getArguments().getString("LINK_VIEW_TITLE");
		final String actionStr = getArguments().getString("LINK_VIEW_ACTION");
		// The link shows only for an error that has both a title and an action. In every other
		// case it is hidden with GONE.
		if (title == null || actionStr == null || !getArguments().getBoolean("IS_ERROR")) {
			if (linkView != null) {
				linkView.setVisibility(View.GONE);
			}
		}
		else {
			linkView.setTitle(title);
			// The stored action string is turned back into a NativeAction and used as the link's
			// fallback.
			linkView.setFallbackLink(NativeAction.getFibiActionByActionName(actionStr));
			linkView.setListener(new LinkActionListener((CloseClickListener)null));
		}
	}

	@Override
	public boolean hasTextContent() {
		return false;
	}

	/**
	 * The last argument is stored as its action string, or as null when absent, which later keeps
	 * the link hidden.
	 */
	public static ValidationAlertFragment newInstance(final String s, final ArrayList<FinishMessage> list, final boolean b, String linkViewTitle, final NativeAction nativeAction) {
		final Bundle arguments = new Bundle();
		arguments.putString("TITLE_KEY", s);
		arguments.putParcelableArrayList("MESSAGES", list);
		arguments.putBoolean("IS_ERROR", b);
		arguments.putString("LINK_VIEW_TITLE", linkViewTitle);
		arguments.putBoolean("SHOULD_USE_ONLY_CLOSE_BTNS", true);
		String linkViewAction;
		if (nativeAction != null) {
			linkViewAction = nativeAction.getActionStr();
		}
		else {
			linkViewAction = null;
		}
		arguments.putString("LINK_VIEW_ACTION", linkViewAction);
		final ValidationAlertFragment validationAlertFragment = new ValidationAlertFragment();
		validationAlertFragment.setArguments(arguments);
		return validationAlertFragment;
	}

	private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
	{
		public ArrayList<FinishMessage> messages;

		public MessageAdapter(final ArrayList<FinishMessage> messages) {
			this.messages = messages;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
			return new MessageViewHolder(ViewUtils.inflateLayout(viewGroup, R.layout.complex_validation_alert_dialog_pattern, viewGroup, false));
		}

		@Override
		public void onBindViewHolder(final RecyclerView.ViewHolder x, final int n) {
			final MessageViewHolder messageViewHolder = (MessageViewHolder)x;
			final FinishMessage finishMessage = this.messages.get(n);
			// The header goes into the message view, and the content into the title view.
			MessageViewHolder.getBinding(messageViewHolder).message.setText(finishMessage.getHeader());
			// Null content hides the title with GONE.
			if (finishMessage.getContent() != null) {
				MessageViewHolder.getBinding(messageViewHolder).title.setText(finishMessage.getContent());
				MessageViewHolder.getBinding(messageViewHolder).title.setVisibility(View.VISIBLE);
			}
			else {
				MessageViewHolder.getBinding(messageViewHolder).title.setVisibility(View.GONE);
			}
		}

		@Override
		public int getItemCount() {
			return this.messages.size();
		}

		class MessageViewHolder extends RecyclerView.ViewHolder
		{
			public AlertPatternBinding binding;

			public MessageViewHolder(final View view) {
				super(view);
				this.binding = AlertPatternBinding.bind(view);
			}

			public static AlertPatternBinding getBinding(final MessageViewHolder messageViewHolder) {
				return messageViewHolder.binding;
			}
		}
	}

	private class LinkActionListener implements LinkView.LinkActionListener
	{
		public LinkActionListener(final CloseClickListener closeClickListener) {
		}

		@Override
		public void onLinkAction(final String s, final String s2) {
			// The link's first string becomes the intent action; the hosting activity is then
			// finished.
			ValidationAlertFragment.this.startActivity(new Intent(s));
			ValidationAlertFragment.this.getActivity().finish();
		}
	}

}
