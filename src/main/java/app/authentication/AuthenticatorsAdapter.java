/*
 * Lists the configurable authenticators as RecyclerView rows, each with a title, icon, selection
 * check mark and add, information, edit and remove buttons shown according to the SDK's available
 * actions. Binding marks one row as selected, first from the authenticator flagged as default, and
 * gives each tappable view an ItemClickListener carrying an action code. Clicks cast the listener
 * to AuthenticatorsFragment and the context to TransmitLoginActivity, then route work through the
 * fragment's callbacks and host. The selection is shared with the activity and the fragment, and a
 * remove click rebinds every row.
 */
package app.authentication;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;


import app.auth.session.TransmitLoginActivity;
import app.databinding2.AuthMethodItemBinding;
import app.intent.ViewUtils;
import app.session.AnalyticsTracker;

import com.evnenix.R;
import com.ts.mobile.sdk.AuthenticatorConfigurationAction;
import com.ts.mobile.sdk.AuthenticatorType;
import com.ts.mobile.sdk.ConfigurableAuthenticator;

import java.util.List;

public class AuthenticatorsAdapter extends RecyclerView.Adapter {

    /**
     * Must be a TransmitLoginActivity, since binding and row clicks cast it to one to report the
     * pending authenticator.
     */
    public final Context context;
    /**
     * Overwritten by each AuthenticatorViewHolder constructor with the binding of the row it
     * inflated; onBindViewHolder reads a local binding instead.
     */
    public AuthMethodItemBinding binding;
    /**
     * Held as the reference passed in, so the fragment's later reordering of its list changes the
     * row order here.
     */
    public List<ConfigurableAuthenticator> authenticators;
    public AuthenticatorSelectionListener listener = null;
    /**
     * Compared by reference with each row's authenticator; set on first bind from the default
     * authenticator and on row taps.
     */
    public ConfigurableAuthenticator selectedAuthenticator;

    public AuthenticatorsAdapter(Context context, List<ConfigurableAuthenticator> authenticators, AuthenticatorSelectionListener listener) {
        this.authenticators = authenticators;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return authenticators.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = ViewUtils.inflateLayout(parent, R.layout.authentication_methods_item_view, parent, false);
        AuthenticatorViewHolder viewHolder = new AuthenticatorViewHolder(itemLayoutView);
        return viewHolder;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {

        AuthenticatorViewHolder holder = (AuthenticatorViewHolder) _holder;
        AuthMethodItemBinding binding = DataBindingUtil.getBinding(holder.itemView);

        ConfigurableAuthenticator currentAuthenticator = authenticators.get(position);

        final AuthenticatorType type = currentAuthenticator.getDescription().getType();

        // Face and FaceID rows are left exactly as inflated: no title, icon, listeners or
        // selection state are bound for them.
        boolean ignoreInstance = type.equals(AuthenticatorType.Face) || type.equals(AuthenticatorType.FaceID);
        if (!ignoreInstance) {
            // valueOf throws IllegalArgumentException for an SDK type with no matching
            // AuthenticatorTypeInfo constant.
            final int drawable = AuthenticatorTypeInfo.valueOf(currentAuthenticator.getDescription().getType().name() + AuthenticatorTypeInfo.getTypeSuffix()).getDrawable();

            int stringResource = AuthenticatorTypeInfo.valueOf(type.name() + AuthenticatorTypeInfo.getTypeSuffix()).getStringResource();
            binding.secondLabel.setText(stringResource);
            binding.fifthIcon.setImageResource(drawable);
            // Tapping the row itself uses action code 4, which selects the authenticator only if
            // it is registered.
            binding.container.setOnClickListener(new ItemClickListener(currentAuthenticator, 4, stringResource));

            StringBuilder desc = new StringBuilder();
            // Keeps this holder out of the recycled pool, so the visibility and listeners set for
            // this row are not handed to another row.
            holder.setIsRecyclable(false);

            // Only the first default authenticator bound while nothing is selected becomes the
            // selection; later defaults and rebinds leave an existing selection unchanged.
            if (selectedAuthenticator == null && currentAuthenticator.getDescription().getDefaultAuthenticator()) {
                selectedAuthenticator = currentAuthenticator;
                ((TransmitLoginActivity) context).setPendingAuthenticator(selectedAuthenticator);
            }

            if (selectedAuthenticator == currentAuthenticator) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.identification_method_selected_background));
                AuthenticatorViewHolder.getCheckIcon(holder).setVisibility(View.VISIBLE);

                // Example: a selected Pattern row reads "<pattern title>, <default text>, " while
                // an unselected one reads just "<pattern title>, ".
                desc.append(context.getString(stringResource)).append(", ").append(context.getString(R.string.conDesc_authenticator_default)).append(", ");

            } else {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.blue700));
                AuthenticatorViewHolder.getCheckIcon(holder).setVisibility(View.GONE);

                desc = new StringBuilder().append(context.getString(stringResource)).append(", ");
            }
            AuthenticatorViewHolder.getRoot(holder).setContentDescription(desc.toString());

            // Password rows stop after the selection state, so their add, info, edit and remove
            // buttons keep their inflated visibility and get no listeners.
            if (type == AuthenticatorType.Password) {
                return;
            }

            List<AuthenticatorConfigurationAction> actions = authenticators.get(position).getAvailableActions();
            final boolean supportRegistration = actions.contains(AuthenticatorConfigurationAction.Register);
            StringBuilder infoDesc;
            // The add button (code 0) and the info button (code 2) exclude each other: Register in
            // the available actions shows add, otherwise info opens the type's URL.
            if (supportRegistration) {
                AuthenticatorViewHolder.getInfoButton(holder).setVisibility(View.GONE);
                binding.firstIcon.setVisibility(View.VISIBLE);
                binding.firstIcon.setOnClickListener(new ItemClickListener(currentAuthenticator, 0, stringResource));
                infoDesc = new StringBuilder().append(context.getString(R.string.conDesc_authenticator_add_btn)).append(", ").append(context.getString(stringResource)).append(", ");
                binding.firstIcon.setContentDescription(infoDesc.toString());
            } else {
                AuthenticatorViewHolder.getInfoButton(holder).setVisibility(View.VISIBLE);
                binding.firstIcon.setVisibility(View.GONE);
                AuthenticatorViewHolder.getInfoButton(holder).setOnClickListener(new ItemClickListener(currentAuthenticator, 2, stringResource));
                infoDesc = new StringBuilder().append(context.getString(R.string.conDesc_authenticator_information_btn)).append(", ").append(context.getString(stringResource)).append(", ");
                AuthenticatorViewHolder.getInfoButton(holder).setContentDescription(infoDesc.toString());
            }

            boolean supportEdit = actions.contains(AuthenticatorConfigurationAction.Reregister);
            // Edit (code 1) and remove (code 3) each show only when Reregister or Unregister is
            // available, yet the listener and description are set whatever the visibility.
            AuthenticatorViewHolder.getEditButton(holder).setVisibility(supportEdit ? View.VISIBLE : View.GONE);
            AuthenticatorViewHolder.getEditButton(holder).setOnClickListener(new ItemClickListener(currentAuthenticator, 1, stringResource));
            StringBuilder editDesc = new StringBuilder().append(context.getString(R.string.conDesc_authenticator_edit_btn)).append(", ").append(context.getString(stringResource)).append(", ");
            AuthenticatorViewHolder.getEditButton(holder).setContentDescription(editDesc.toString());


            boolean supportRemove = actions.contains(AuthenticatorConfigurationAction.Unregister);
            AuthenticatorViewHolder.getRemoveButton(holder).setVisibility(supportRemove ? View.VISIBLE : View.GONE);
            AuthenticatorViewHolder.getRemoveButton(holder).setOnClickListener(new ItemClickListener(currentAuthenticator, 3, stringResource));
            StringBuilder removeDesc = new StringBuilder().append(context.getString(R.string.conDesc_authenticator_remove_btn)).append(", ").append(context.getString(stringResource)).append(", ");
            AuthenticatorViewHolder.getRemoveButton(holder).setContentDescription(removeDesc.toString());

        }
    }


    /**
     * Returning the position gives each row its own view type, so a holder built for one position
     * is only reused for that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Marker interface with no methods; the adapter's clicks still require the listener to be an
     * AuthenticatorsFragment, as they cast it.
     */
    public interface AuthenticatorSelectionListener {
    }

    /**
     * Views: secondIcon is the check mark, thirdIcon edit, fourthIcon info and sixthIcon remove;
     * firstIcon, the add button, is driven through the bound row's own binding.
     */
    public class AuthenticatorViewHolder extends RecyclerView.ViewHolder {
        public final ImageView checkIcon;
        public final ImageView infoButton;
        public final ImageView editButton;
        public final ImageView removeButton;
        public final View root;

        /**
         * Binding the view also stores it in the adapter's shared binding field; the first icon is
         * read into a local and kept by no field.
         */
        public AuthenticatorViewHolder(View view) {
            super(view);
            binding = AuthMethodItemBinding.bind(view);
            root = view;
            checkIcon = binding.secondIcon;
            ImageView infoIcon = binding.firstIcon;
            editButton = binding.thirdIcon;
            infoButton = binding.fourthIcon;
            removeButton = binding.sixthIcon;
        }

        public static ImageView getCheckIcon(AuthenticatorViewHolder viewHolder) {
            return viewHolder.checkIcon;
        }

        public static View getRoot(AuthenticatorViewHolder viewHolder) {
            return viewHolder.root;
        }

        public static ImageView getInfoButton(AuthenticatorViewHolder viewHolder) {
            return viewHolder.infoButton;
        }

        public static ImageView getEditButton(AuthenticatorViewHolder viewHolder) {
            return viewHolder.editButton;
        }

        public static ImageView getRemoveButton(AuthenticatorViewHolder viewHolder) {
            return viewHolder.removeButton;
        }
    }

    /**
     * Carries the authenticator, action code and title resource of the row it was bound for; codes
     * are 0 register, 1 reregister, 2 open URL, 3 remove and 4 select.
     */
    public class ItemClickListener implements View.OnClickListener {

        public final ConfigurableAuthenticator authenticator;
        public final int action;
        public final int stringResource;

        public ItemClickListener(ConfigurableAuthenticator authenticator, int action, int stringResource) {
            this.action = action;
            this.stringResource = stringResource;
            this.authenticator = authenticator;
        }

        @Override
        public void onClick(final View view) {
            String authenticatorName;
            switch (action) {
                case 0: {
                    // The title resource and authenticator are parked on the fragment so that a
                    // camera permission granted later, answered under request code 101 in
                    // onPermissionResult, can resume the same registration.
                    AuthenticatorsFragment fragment = (AuthenticatorsFragment) listener;
                    fragment.pendingStringResource = stringResource;
                    fragment.pendingAuthenticator = authenticator;

                    // Face registration needs the camera permission first
                    if (authenticator.getDescription().getType().equals(AuthenticatorType.Face)) {
                        ViewUtils.captureToString(fragment.getActivity());
                        // When this check returns false the registration is left to
                        // onPermissionResult; otherwise it starts at once with the URL found from
                        // the title resource.
                        if (fragment.safeCheckForPermission(Manifest.permission.CAMERA, 101)) {
                            fragment.callbacks.startRegistration(fragment.getString(AuthenticatorTypeInfo.getUrlByStringType(fragment.pendingStringResource)), fragment.pendingStringResource, fragment.pendingAuthenticator);
                        }
                    } else {
                        fragment.callbacks.startRegistration(fragment.getString(AuthenticatorTypeInfo.getUrlByStringType(fragment.pendingStringResource)), fragment.pendingStringResource, fragment.pendingAuthenticator);
                    }
                    break;
                }
                case 1:
                    // The analytics label formats the SDK type's string into a resource template;
                    // cases 2 and 3 do the same with their own templates.
                    authenticatorName = context.getString(R.string.piwik_authenticator_edit_button, authenticator.getDescription().getType().toString());
                    AnalyticsTracker.getInstance().sendEvent("Authenticators", "Button", authenticatorName, 0f);
                    ((AuthenticatorsFragment) listener).callbacks.reregisterAuthenticator(authenticator);
                    break;
                case 2: {
                    authenticatorName = context.getString(R.string.piwik_authenticator_information_button, authenticator.getDescription().getType().toString());
                    AnalyticsTracker.getInstance().sendEvent("Authenticators", "Button", authenticatorName, 0f);
                    AuthenticatorsFragment fragment = (AuthenticatorsFragment) listener;
                    fragment.callbacks.openUrl(fragment.getString(AuthenticatorTypeInfo.getUrlByStringType(stringResource)));
                    break;
                }
                case 3:
                    authenticatorName = context.getString(R.string.piwik_authenticator_trash_button, authenticator.getDescription().getType().toString());
                    AnalyticsTracker.getInstance().sendEvent("Authenticators", "Button", authenticatorName, 0f);
                    ((AuthenticatorsFragment) listener).callbacks.removeAuthenticator(authenticator, authenticator.getDescription().getDefaultAuthenticator());
                    // Rebinds every row right after the removal request; the default flag passed
                    // above tells the remove callback whether to show an alert.
                    AuthenticatorsAdapter.this.notifyDataSetChanged();
                    break;
                case 4: {

                    // Unregistered authenticators cannot be selected; the tap does nothing.
                    if (!authenticator.getDescription().getRegistered()) {
                        return;
                    }

                    // The new selection is pushed to the adapter, the activity and the fragment,
                    // and progress is shown before the callbacks are asked to select it.
                    selectedAuthenticator = authenticator;
                    ((TransmitLoginActivity) context).setPendingAuthenticator(selectedAuthenticator);
                    AuthenticatorsFragment fragment = (AuthenticatorsFragment) listener;
                    fragment.selectedAuthenticator = authenticator;
                    fragment.host.showProgress();
                    fragment.callbacks.selectAuthenticator2(fragment.selectedAuthenticator);
                    break;
                }
            }
        }
    }

}
