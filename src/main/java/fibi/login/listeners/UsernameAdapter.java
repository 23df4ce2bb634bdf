package fibi.login.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.LoginUsernameExpandableItemBinding;
import app.auth.session.TransmitLoginActivity;

import com.evnenix.R;
import com.evnenix.ui.entrance.new_login.FibiNewLoginFragment;

import java.util.List;

/**
 * Adapter responsible for showing the usernames in the login list
 */
public class UsernameAdapter extends RecyclerView.Adapter{
    /**
     * The list containing the usernames we will represent
     */
    public List<String> usernames;

    /**
     * The listener that handles the clicks on the usernames
     */
    public UsernameSelectionListener selectionListener;


    /**
     * Creates a new adapter and saves the list to represent, as well as the listener
     * where we send the info about the selected username
     */
    public UsernameAdapter(List<String> usernames, UsernameSelectionListener selectionListener) {
        // The list is stored by reference, so changes made to it by the caller reach this adapter.
        this.usernames = usernames;
        this.selectionListener = selectionListener;
    }

    /**
     * Returns how many items are currently in the list
     */
    @Override
    public int getItemCount() {
        return usernames.size();
    }

    /**
     * Creates a view holder for a username item
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself. Passing the
        // parent still gives the view its layout params.
        return new UsernameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_login_username_expandable_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates UsernameViewHolder.
        UsernameViewHolder usernameHolder = (UsernameViewHolder) holder;
        String usernameText = usernames.get(position);
        usernameHolder.binding.usernameText.setText(usernameText);
    }


    /**
     * Hold on the view which represents each username in the RecyclerView
     * with an expandable item
     */
    public class UsernameViewHolder extends RecyclerView.ViewHolder {
        /**
         * The binding that represents a username in the list
         */
        public LoginUsernameExpandableItemBinding binding;

        /**
         * Inits the binding with the initial view and sets a listener for click
         * on the username itself or on the expand icon
         */
        public UsernameViewHolder(View view) {
            super(view);
            binding = LoginUsernameExpandableItemBinding.bind(view);
            // The row and the expand icon get separate listeners. A tap on the row selects the
            // username, and a tap on the icon opens its options.
            binding.container.setOnClickListener(new UsernameItemClickListener());
            binding.expandIcon.setOnClickListener(new UsernameActionClickListener());
        }

        /**
         * Represents the onClickListener on the username
         */
        private class UsernameItemClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                // NO_POSITION means the holder is not bound to a current position. A click then
                // changes nothing.
                int adapterPos = UsernameViewHolder.this.getAdapterPosition();
                if (adapterPos != RecyclerView.NO_POSITION) {
                    UsernameAdapter.this.notifyDataSetChanged();
                }
                UsernameAdapter adapter = UsernameAdapter.this;
                UsernameSelectionListener listener = adapter.selectionListener;
                if (listener != null && adapterPos != RecyclerView.NO_POSITION) {
                    String username = adapter.usernames.get(adapterPos);
                    // The cast requires the listener to be a
                    // FibiNewLoginFragment.UsernameListHandler. Any other implementation throws
                    // ClassCastException.
                    FibiNewLoginFragment.UserListListener handler = (FibiNewLoginFragment.UserListListener) listener;
                    // Login state is reset before the new username is stored, so nothing from the
                    // previous selection carries over.
                    handler.fragment.hideErrorView();
                    FibiNewLoginFragment fragment = handler.fragment;
                    // The selected username is read from the fragment's list, but the password
                    // section text below uses the adapter's list. Both are read at the same index.
                    fragment.setSelectedUsername((String) fragment.getUsernames().get(adapterPos));
                    handler.fragment.getCallbacks().showBoundUsername(handler.fragment.getSelectedUsername());
                    handler.fragment.collapseUserList();
                    handler.fragment.getHostActivity().setScreen(TransmitLoginActivity.LoginScreen.PasswordScreenBindUsernameChanged);
                    FibiNewLoginFragment selectedFragment = handler.fragment;
                    selectedFragment.startLogin(selectedFragment.getSelectedUsername(), true);
                    handler.fragment.binding.footerBinding.usernameInput.setTextWithoutAnimation(username);
                    // Focus moves to the password field last, after the username is bound and
                    // shown.
                    handler.fragment.getPasswordField().requestFocus();
                }
            }
        }

        /**
         * Represents the onClickListener on the expandIcon
         */
        private class UsernameActionClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                // This position is passed on without a NO_POSITION check, so UsernameOptions can
                // receive -1.
                int adapterPos = UsernameViewHolder.this.getAdapterPosition();
                UsernameSelectionListener listener = UsernameAdapter.this.selectionListener;
                if (listener != null) {
                    FibiNewLoginFragment.UserListListener handler = (FibiNewLoginFragment.UserListListener) listener;
                    // The keyboard is hidden before the options are shown.
                    handler.fragment.getHostActivity().hideSoftKeyboard();
                    handler.fragment.getCallbacks().showDeleteUserDialog(handler.fragment.new DeleteUserListener(adapterPos));
                }
            }
        }
    }

    /**
     * Implemented by the object that handles the clicks on the username list
     */
    public interface UsernameSelectionListener {
    }
}
