package app.auth;

import android.content.Context;

import app.auth3.AuthenticationPromptActivity;
import app.codec3.Amount;
import app.json.ValueProvider;
import app.request3.PageLoader;
import app.route.Route;
import app.session5.ActionRequest;
import app.session5.ActionResult;

import protocol.state.ResultCallback;

import fr.welvivik.sdk.authentication.CustomerAuthenticationMethod;
import fr.welvivik.sdk.authentication.CustomerAuthenticationMethodType;
import fr.welvivik.sdk.authentication.CustomerAuthenticationMethodUsage;
import fr.welvivik.sdk.authentication.prompt.CustomerAuthenticationPrompt;
import fr.welvivik.sdk.authentication.prompt.CustomerAuthenticationPromptCallback;
import fr.welvivik.sdk.exception.WalletValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A customer authentication method of the wallet (PIN, biometric, screen unlock, consent): its
 * activation state, what it may be used for, and how it prompts the customer.
 */
public abstract class AbstractAuthenticationMethod implements ValueProvider<CustomerAuthenticationMethod> {
    public static int flowSeed = 1;
    public static int flowCounter;
    public static int opState = 1;
    public static int opCount;

    public static final String KEY_STATE = "state";
    public static final String KEY_VALIDITY = "validity";

    public final CipherMode customer;
    public AuthState state = AuthState.NOT_ACTIVATED;
    public final Set<AuthCapability> capabilities = EnumSet.of(AuthCapability.DEFAULT);
    public final List<CustomerAuthenticationMethodUsage> usages = new ArrayList<>();
    public Integer validity = 0;
    public final Map<AuthCapability, MethodHandler> handlers = new EnumMap<>(AuthCapability.class);

    public AbstractAuthenticationMethod(CipherMode customer) {
        this.customer = customer;
    }

    /**
     * Builds the prompt the customer answers to authenticate with this method.
     */
    public abstract Route createAuthenticationRequest(Context context, CustomerAuthenticationPrompt prompt) throws WalletValidationException;

    /**
     * The method as the app sees it.
     */
    @Override
    public final CustomerAuthenticationMethod getValue() {
        return new CustomerAuthenticationMethod(this);
    }

    public final CipherMode getCustomer() {
        return customer;
    }

    public final AuthState getState() {
        return state;
    }

    public final void setState(AuthState state) {
        this.state = state;
    }

    public final List<CustomerAuthenticationMethodUsage> getUsages() {
        return usages;
    }

    public final Set<AuthCapability> getHandlerKeys() {
        return capabilities;
    }

    /**
     * The handler of the method's primary capability, or null when it has none.
     */
    public final MethodHandler getPrimaryHandler() {
        return handlers.get(AuthCapability.PRIMARY);
    }

    public final boolean supports(AuthCapability capability) {
        return capabilities.contains(capability);
    }

    /**
     * How long, in seconds, credentials given with this method stay valid.
     */
    public final Integer getValidity() {
        return validity;
    }

    /**
     * Sets how long, in seconds, an authentication with this method stays valid.
     */
    public void setCounter(int counter) {
        this.validity = counter;
    }

    public final String getKeyName() {
        return customer.getKey();
    }

    /**
     * Shows this method's prompt; when a complementary prompt is given, it is offered after this
     * one as the fallback.
     */
    public final void authenticate(Context context, CustomerAuthenticationPrompt prompt, CustomerAuthenticationPromptCallback callback,
                                   CustomerAuthenticationMethodType complementaryType, CustomerAuthenticationPrompt complementaryPrompt) throws WalletValidationException {
        Route route = createAuthenticationRequest(context, prompt);
        if (complementaryType != null && complementaryPrompt != null) {
            AbstractAuthenticationMethod complementary = AuthMethodCache.getMethods().get(CipherMode.fromType(complementaryType));
            if (complementary != null) {
                route.attach(complementary.createAuthenticationRequest(context, complementaryPrompt));
            }
        }
        AuthenticationPromptActivity.launch(context, route, new PromptResultHandler(callback, context));
    }

    /**
     * Whether the given credentials let an operation needing the given capability go on.
     */
    public ActionResult checkHandler(ActionRequest request, AuthCapability capability) {
        if (state != AuthState.ACTIVATED || !supports(capability)) {
            return ActionResult.INVALID;
        }
        return ActionResult.CONTINUE;
    }

    /**
     * Lets the method act on credentials given for an operation needing the given capability;
     * a method that keeps no count of its uses has nothing to do.
     */
    public void notifyListener(Context context, AuthCapability capability, ActionRequest request, ResultCallback callback, JsonRecorder recorder) {
    }

    public void copyStateFrom(Context context, AbstractAuthenticationMethod other) {
        this.state = other.state;
        this.validity = other.validity;
    }

    /**
     * The method's state as the wallet stores it.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_STATE, state.name());
            json.put(KEY_VALIDITY, validity);
        } catch (JSONException e) {
            // Names and numbers are always accepted
        }
        return json;
    }

    /**
     * Sets the method up when the wallet is loaded; returns its state to store.
     */
    public JSONObject setUp(Context context, boolean enabled, PageLoader loader) {
        if (!enabled) {
            state = AuthState.NOT_ACTIVATED;
        }
        return toJson();
    }

    /**
     * Restores the method's stored state.
     */
    public void applyJson(Context context, boolean enabled, JSONObject json) {
        if (json == null) {
            return;
        }
        String stored = json.optString(KEY_STATE, null);
        if (stored != null) {
            state = AuthState.valueOf(stored);
        }
        validity = json.optInt(KEY_VALIDITY, validity);
        if (!enabled) {
            state = AuthState.NOT_ACTIVATED;
        }
    }

    public void configure(Context context, boolean enabled) {
        if (!enabled) {
            state = AuthState.NOT_ACTIVATED;
        }
    }

    public void onLoad(Context context) {
    }

    public void prepare(Context context) {
    }

    /**
     * The method's state once a payment of the given amount was authenticated with it.
     */
    public final JSONObject processAmount(BigDecimal amount, Amount currency, Amount fallback) {
        return toJson();
    }

    @Override
    public String toString() {
        return "AbstractAuthenticationMethod{customer=" + customer + ", state=" + state + "}";
    }
}
