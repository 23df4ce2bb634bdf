/*
 * Fills authenticator rows with a label and icon from AuthenticatorTypeInfo, a lock marker,
 * default highlighting, a content description and a click handler. A row counts as locked if the
 * SDK marks it locked, or if it is Fingerprint or DeviceBiometrics while the controller's screen
 * is ExternalConfigError. Locked rows get a listener that ignores taps. Face and FaceID rows only
 * have their click listener cleared. The listener must be an AuthenticationMethodsFragment,
 * because both the click handling and the screen check cast it.
 */
package app.authentication;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;
import app.databinding2.AuthMethodItemBinding;
import app.auth.session.TransmitLoginActivity;

import com.evnenix.R;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.AuthenticatorType;

import java.util.List;

public class AuthenticationMethodsAdapter extends RecyclerView.Adapter<AuthenticationMethodsAdapter.MethodViewHolder> {
    public List<AuthenticatorDescription> descriptions;
    public final Context context;
    public OnMethodSelectedListener listener;
    /**
     * Holds one row's binding at a time: each new holder overwrites it, and each bind sets it to
     * the row being bound.
     */
    public AuthMethodItemBinding binding;

    public AuthenticationMethodsAdapter(List<AuthenticatorDescription> descriptions, Context context, OnMethodSelectedListener listener) {
        this.descriptions = descriptions;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public MethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MethodViewHolder(ViewUtils.inflateLayout(parent, R.layout.authentication_methods_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(MethodViewHolder holder, int position) {
        // The row being bound, not the last one created.
        binding = DataBindingUtil.getBinding(holder.itemView);
        AuthenticatorDescription description = descriptions.get(position);
        boolean deviceBiometricsLocked = false;
        // Cleared first so that a reused view does not keep the handler of an earlier row when
        // this row skips the fill below.
        binding.container.setOnClickListener(null);
        AuthenticatorType type = description.getType();
        // Face and FaceID rows are left unfilled
        boolean excludedAuthenticatorsFilter = type.equals(AuthenticatorType.Face) || type.equals(AuthenticatorType.FaceID);
        if (!excludedAuthenticatorsFilter) {
            // The constant name is the SDK type name plus a suffix, so every non-face
            // AuthenticatorType needs a matching AuthenticatorTypeInfo constant, or valueOf
            // throws IllegalArgumentException.
            AuthenticatorTypeInfo method =
                    AuthenticatorTypeInfo.valueOf(description.getType().name()
                            + AuthenticatorTypeInfo.getTypeSuffix());
            StringBuilder stringBuilder = new StringBuilder();
            int stringResource = method.getStringResource();
            int drawable = method.getDrawable();
            binding.secondLabel.setText(stringResource);
            binding.fifthIcon.setImageResource(drawable);
            // Recycled views may still show the lock marker, so it is hidden here and shown again
            // only for locked rows.
            binding.firstLabel.setVisibility(View.GONE);
            if (description.getLocked()) {
                binding.firstLabel.setVisibility(View.VISIBLE);
                deviceBiometricsLocked = true;
            }
            if ((description.getType().equals(AuthenticatorType.Fingerprint) || description.getType().equals(AuthenticatorType.DeviceBiometrics))
                    && ((AuthenticationMethodsFragment) listener).controller.getScreen() == TransmitLoginActivity.LoginScreen.ExternalConfigError) {
                binding.firstLabel.setVisibility(View.VISIBLE);
                deviceBiometricsLocked = true;
            }
            // The default row gets the highlight colour, the second icon and the description
            // "<name>, <default label>, ". Other rows restore the background captured in the
            // holder and get "<name>, ". newDrawable gives each row its own drawable instance.
            if (description.getDefaultAuthenticator()) {
                holder.itemView.setBackgroundColor(
                        context.getResources().getColor(R.color.identification_method_selected_background));
                binding.secondIcon.setVisibility(View.VISIBLE);
                stringBuilder.append(context.getString(stringResource));
                stringBuilder.append(", ");
                stringBuilder.append(context.getString(R.string.conDesc_authenticator_default));
            } else {
                holder.itemView.setBackground(holder.defaultBackground == null ? null : holder.defaultBackground.newDrawable());
                binding.secondIcon.setVisibility(View.GONE);
                stringBuilder =
                        new StringBuilder();
                stringBuilder.append(context.getString(stringResource));
            }
            stringBuilder.append(", ");
            holder.rootView.setContentDescription(stringBuilder.toString());
            // The listener captures the description and the lock state from the moment of binding.
            binding.container.setOnClickListener(new MethodClickListener(description, deviceBiometricsLocked));
        }
    }

    @Override
    public int getItemCount() {
        return descriptions.size();
    }


    public interface OnMethodSelectedListener {
    }


    public class MethodViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        /**
         * Constant state of the layout's own background, taken before any bind changes it. This
         * lets non-default rows undo the highlight left on a reused view.
         */
        private final Drawable.ConstantState defaultBackground;

        public MethodViewHolder(View view) {
            super(view);
            binding = AuthMethodItemBinding.bind(view);
            rootView = view;
            defaultBackground = view.getBackground() == null ? null : view.getBackground().getConstantState();
            // These icons are hidden once per view, and no bind shows them.
            binding.firstIcon.setVisibility(View.GONE);
            binding.thirdIcon.setVisibility(View.GONE);
            binding.sixthIcon.setVisibility(View.GONE);
            binding.fourthIcon.setVisibility(View.GONE);
        }
    }

    private class MethodClickListener implements View.OnClickListener {
        private final AuthenticatorDescription description;
        private final boolean disabled;

        public MethodClickListener(AuthenticatorDescription description, boolean disabled) {
            this.description = description;
            this.disabled = disabled;
        }

        @Override
        public void onClick(View v) {
            // Locked rows drop the tap; other rows forward the description to the fragment.
            if (!disabled) {
                ((AuthenticationMethodsFragment) listener).onMethodSelected(description);
            }
        }
    }
}
