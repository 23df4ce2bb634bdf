/*
 * Keeps three pieces of shared state: per-application state records keyed by application id, the
 * card profiles adopted by the last reconcile, and stored profiles that are persisted only as id
 * and service-profile-id pairs. loadFromJson restores the state records and stored profiles, and
 * parseProfiles turns a JSON array into profiles, resetting applications whose state is not yet
 * synced. reconcileProfiles then merges incoming profiles with the recorded states, dispatches
 * events, updates jobs and prunes removed applications. toJson writes the state records and stored
 * profiles back. The state records must be loaded before reconciling, because merging reads and
 * updates them.
 */
package app.cards;

import android.content.Context;

import app.archive.ApplicationSet;
import app.archive.CardProfile;
import app.emv.CardInfo;
import app.emv2.EmvApplicationActivator;
import app.emv2.EmvCardApplication;
import app.emv2.EventType;
import app.emv2.ProvisionableApplication;
import app.error.SdkException;
import app.jobs.JobRegistry;
import app.json.SafeJson;
import app.records.RecordParser;
import app.registry.ProfileRegistry;
import app.registry.RegistryException;
import app.session4.StringListStore;
import app.storage.StorageKey;

import fr.welvivik.sdk.card.EmvApplicationActivationMethod;

import lib.text.cipher.CharCipher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CardProfileStore {
    /**
     * Folded into every character that decryptString produces, together with decryptKeyInt and
     * decryptKeyChar.
     */
    public static long decryptKeyLong = -4523025434851640328L;
    public static int decryptKeyInt;
    public static char decryptKeyChar;

    /**
     * Holds one record per application id and outlives each reconcile. toJson serializes it, and
     * loadApplicationStates rejects a second record for the same id.
     */
    public HashMap<String, ApiRequest> applicationStates = new HashMap<>();
    /**
     * Replaced as a whole at the end of reconcileProfiles by the map that was passed in. Lookups
     * walk it in insertion order and return the first match.
     */
    public LinkedHashMap<String, CardProfile> activeProfiles = new LinkedHashMap<>();
    /**
     * An entry is dropped as soon as a profile with the same id goes through reconcileProfiles, so
     * what remains are profiles known only from storage.
     */
    public final LinkedHashMap<String, CardProfile> storedProfiles = new LinkedHashMap<>();

    /**
     * Mutates the given map in place: removed applications, emptied sets and emptied profiles are
     * taken out. The map then becomes activeProfiles, and the returned registry collects the
     * events raised on the way.
     */
    public final EventRegistry reconcileProfiles(Context context, LinkedHashMap<String, CardProfile> profiles, JobRegistry jobScheduler) {
        EventRegistry eventRegistry = new EventRegistry();
        Iterator<Map.Entry<String, CardProfile>> profileIterator = profiles.entrySet().iterator();

        while (profileIterator.hasNext()) {
            CardProfile storedProfile = profileIterator.next().getValue();
            this.storedProfiles.remove(storedProfile.getId());
            CardProfile mergedProfile = this.activeProfiles.get(storedProfile.getId());

            // An active profile from the previous run with the same id that no longer matches the
            // incoming one flags the registry.
            if (mergedProfile != null && !mergedProfile.isSameAs(storedProfile)) {
                eventRegistry.markReady();
            }

            Iterator<ApplicationSet> setIterator = storedProfile.iterator();
            // stays true while every application set of the profile ends up empty
            boolean profileEmpty = true;
            while (setIterator.hasNext()) {
                Iterator<EmvApplicationActivator> applicationIterator = setIterator.next().iterator();
                // A set is removed only if none of its applications survives, including a set that
                // had no applications at all.
                boolean setEmpty = true;
                while (applicationIterator.hasNext()) {
                    EmvApplicationActivator application = applicationIterator.next();
                    ApiRequest state = this.applicationStates.get(application.getApplicationId());

                    // On first sight of an application, the new record has no card info id and
                    // copies the enabled flag. The event is dispatched with the incoming status.
                    if (state == null) {
                        state = new ApiRequest(application.getApplicationId(), application.getStatus(), null, storedProfile.getId(), application.isEnabled(), true);
                        this.applicationStates.put(state.getApplicationId(), state);
                        eventRegistry.dispatch(application.getStatus(), application);
                    } else {
                        EventType action = state.getStatus();
                        EventType persistedAction = application.getStatus();
                        // a stored removal, suspension or lock wins over the incoming status
                        if (action == EventType.REMOVED) {
                            persistedAction = EventType.REMOVED;
                        } else if (persistedAction == EventType.PENDING && action == EventType.SUSPENDED) {
                            persistedAction = EventType.SUSPENDED;
                        } else if (action == EventType.LOCKED && persistedAction != EventType.REMOVED) {
                            persistedAction = EventType.LOCKED;
                        }

                        // When the merged status differs from the record, the record takes it and
                        // the event carries the application's own status. Otherwise the
                        // application takes the merged status, so a stored lock overrides the
                        // incoming one.
                        if (persistedAction != state.getStatus()) {
                            state.setStatus(persistedAction);
                            eventRegistry.dispatch(application.getStatus(), application);
                            if (application.getStatus() != EventType.ACTIVE && application instanceof EmvCardApplication) {
                                // A non-active card application also drops the state record of its
                                // related application id.
                                this.applicationStates.remove(EmvCardApplication.relatedApplicationId(application.getApplicationId()));
                            }
                        } else {
                            application.setStatus(persistedAction);
                        }

                        // Only pending applications keep their card infos. The choice is restored
                        // from the recorded card info id, and an id missing from the map sets the
                        // card info to null.
                        if (persistedAction == EventType.PENDING) {
                            String cardInfoId = state.getCardInfoId();
                            Map<String, CardInfo> cardInfos = application.getCardInfos();
                            if (cardInfoId != null && cardInfos != null && !cardInfos.isEmpty()) {
                                application.setCardInfo(cardInfos.get(cardInfoId));
                            }
                        } else {
                            application.setCardInfos(null);
                        }
                    }

                    // findExtendedApplication still searches the previous activeProfiles here,
                    // because the swap happens only after the loop. A different descriptor for the
                    // same id therefore means the application changed since the last reconcile.
                    boolean changed = false;
                    if (application instanceof EmvCardApplication) {
                        EmvCardApplication previous = findExtendedApplication(application.getApplicationId());
                        if (previous != null && !previous.getDescriptor().equals(((EmvCardApplication) application).getDescriptor())) {
                            changed = true;
                        }
                    }
                    if (changed) {
                        eventRegistry.failed = true;
                    }

                    // The job update runs before a removed application is pruned, so the scheduler
                    // also sees removals.
                    jobScheduler.update(context, application, state.isEnabled(), changed);
                    if (application.getStatus() == EventType.REMOVED) {
                        applicationIterator.remove();
                        continue;
                    }
                    setEmpty = false;
                }
                if (!setEmpty) {
                    profileEmpty = false;
                    continue;
                }
                setIterator.remove();
            }
            // A profile is dropped from the incoming map when every one of its sets was removed,
            // or when it had none.
            if (profileEmpty) {
                profileIterator.remove();
            }
        }

        this.activeProfiles = profiles;
        // Registrations are gathered from all adopted profiles and saved even if registering some
        // of them failed.
        List registrations = new ArrayList<>();
        Iterator<CardProfile> activeIterator = this.activeProfiles.values().iterator();
        while (activeIterator.hasNext()) {
            CardProfile profile = activeIterator.next();
            if (profile.getRegistration() != null) {
                registrations.add(profile.getRegistration());
                try {
                    ProfileRegistry.getInstance().register(context, profile.getRegistration());
                } catch (RegistryException ignored) {
                    // a failed registration does not stop the others
                }
            }
        }
        ProfileRegistry.getInstance().save(context, StorageKey.REGISTRATIONS, registrations);
        return eventRegistry;
    }

    /**
     * Writes two arrays under keys produced by decryptString: the state records, and the stored
     * profiles as id and service-profile-id objects. Active profiles are not written, and a
     * JSONException leaves unchecked through rethrow.
     */
    public final JSONObject toJson() {
        try {
            JSONObject root = new JSONObject();
            String requestsKey = decryptString('\u0f3a', -1076433236, "", "", "").intern();
            new ApiRequest.RequestSerializer();
            JSONArray requests = new JSONArray();
            Iterator<ApiRequest> requestIterator = applicationStates.values().iterator();
            while (requestIterator.hasNext()) {
                requests.put(ApiRequest.RequestSerializer.toJson(requestIterator.next()));
            }
            root.put(requestsKey, requests);

            String profilesKey = decryptString('\u40bf', 1876238566, "", "", "").intern();
            JSONArray profiles = new JSONArray();
            Iterator<CardProfile> profileIterator = this.storedProfiles.values().iterator();
            while (profileIterator.hasNext()) {
                CardProfile storedProfile = profileIterator.next();
                JSONObject profile = new JSONObject();
                // loadFromJson reads these entries back with the same decryptString arguments, so
                // the two methods have to stay in step.
                String serviceKey = decryptString('\u9a4a', 0, "", "", "").intern();
                profile.put(serviceKey, storedProfile.getId());
                String applicationKey = decryptString('\0', 0, "", "", "").intern();
                profile.put(applicationKey, storedProfile.getServiceProfileId());
                profiles.put(profile);
            }
            root.put(profilesKey, profiles);
            return root;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    /**
     * A null root fails as a JSONException, which is rethrown unchecked. States are loaded first,
     * so a failure there leaves storedProfiles untouched.
     */
    public final void loadFromJson(SafeJson root) {
        try {
            if (root == null) {
                throw new JSONException(decryptString('\u984b', 0, "", "", "").intern());
            }
            String requestsKey = decryptString('\u0f3a', -1076433236, "", "", "").intern();
            // applicationStates is not cleared first, so an id that is already present makes
            // loading fail.
            loadApplicationStates(root.getArray(requestsKey));
            String profilesKey = decryptString('\u40bf', 1876238566, "", "", "").intern();
            JSONArray profiles = root.getArray(profilesKey);

            // Stored profiles are replaced entirely. The service profile id is optional and left
            // null when the key is absent.
            storedProfiles.clear();
            for (int i = 0; i < profiles.length(); i++) {
                JSONObject o = profiles.getJSONObject(i);
                String id = o.getString(decryptString('\u9a4a', 0, "", "", "").intern());
                String profileServiceId = null;
                if (o.has(decryptString('\0', 0, "", "", "").intern())) {
                    profileServiceId = o.getString(decryptString('\0', 0, "", "", "").intern());
                }
                this.storedProfiles.put(id, CardProfile.create(id, profileServiceId));
            }
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    /**
     * Each element needs an application id, a status, a profile id and two booleans, while the
     * card id is optional. An IllegalArgumentException while building a record becomes a
     * JSONException with the raw status appended.
     */
    public final void loadApplicationStates(JSONArray positionElements) throws JSONException {
        new ApiRequest.RequestSerializer();
        for (int position = 0; position < positionElements.length(); position++) {
            JSONObject stateObject = positionElements.getJSONObject(position);
            ApiRequest request;
            try {
                String applicationId = stateObject.getString(ApiRequest.RequestSerializer.buildKey(8, 5, "", false, 268).intern());
                EventType state = EventType.parse(stateObject.getString(ApiRequest.RequestSerializer.buildKey(6, 2, "", true, 282).intern()));
                String cardId = stateObject.optString(ApiRequest.RequestSerializer.buildKey(26, 23, "", true, 272).intern(), null);
                String profileId = stateObject.getString(ApiRequest.RequestSerializer.buildKey(6, 4, "", false, 267).intern());
                boolean jobScheduled = stateObject.getBoolean(ApiRequest.RequestSerializer.buildKey(26, 26, "", false, 274).intern());
                boolean jobRunning = stateObject.getBoolean(ApiRequest.RequestSerializer.buildKey(28, 20, "", false, 272).intern());
                request = new ApiRequest(applicationId, state, cardId, profileId, jobScheduled, jobRunning);
            } catch (IllegalArgumentException e) {
                throw new JSONException(ApiRequest.RequestSerializer.buildKey(29, 23, "", false, 261).intern()
                        + stateObject.getString(ApiRequest.RequestSerializer.buildKey(6, 2, "", true, 282).intern()));
            }
            // A duplicate id fails only after the later record has already replaced the earlier
            // one in the map.
            if (this.applicationStates.put(request.getApplicationId(), request) != null) {
                throw new JSONException(decryptString('\u0b2f', 1208442671, "", "", "").intern());
            }
        }
    }

    /**
     * Copies the seed and mix characters, folds key into the first seed character and adds
     * keyMixed to the third mix character. For each data character it then calls CharCipher.mix
     * and XORs the character with one seed slot and the three static keys.
     */
    public static String decryptString(char key, int keyMixed, String data, String mixKey, String seed) {
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] mixChars = mixKey != null ? mixKey.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] seedWorkspace = seedChars.clone();
        char[] mixWorkspace = mixChars.clone();
        seedWorkspace[0] = (char) (key ^ seedWorkspace[0]);
        mixWorkspace[2] += (char) keyMixed;
        int length = dataChars.length;
        char[] resultChars = new char[length];
        for (int index = 0; index < length; index++) {
            CharCipher.mix(seedWorkspace, mixWorkspace, index);
            // The slot cycles (index + 3) % 4: index 0 uses slot 3, index 1 uses slot 0, index 4
            // uses slot 3 again. The cast keeps the low 16 bits, so the output length equals the
            // data length.
            resultChars[index] = (char) (int) (dataChars[index] ^ seedWorkspace[(index + 3) % 4] ^ decryptKeyLong ^ decryptKeyInt ^ decryptKeyChar);
        }
        return new String(resultChars);
    }

    /**
     * Marks every application of the profile REMOVED and deletes the provisioning ids of
     * provisionable ones. It then re-runs reconcileProfiles over all active profiles, which prunes
     * them and any sets or profile left empty. An unknown id yields an empty registry.
     */
    public final EventRegistry reconcileProfile(Context context, String profileId, JobRegistry jobScheduler) {
        CardProfile storedProfile = this.activeProfiles.get(profileId);
        if (storedProfile == null) {
            return new EventRegistry();
        }
        if (storedProfile.getApplicationSets() != null) {
            Iterator<ApplicationSet> setIterator = storedProfile.getApplicationSets().values().iterator();
            StringListStore store = null;
            while (setIterator.hasNext()) {
                Iterator<EmvApplicationActivator> applicationIterator = setIterator.next().iterator();
                while (applicationIterator.hasNext()) {
                    EmvApplicationActivator application = applicationIterator.next();
                    application.setStatus(EventType.REMOVED);
                    if (application instanceof ProvisionableApplication) {
                        if (store == null) {
                            store = new StringListStore(context);
                        }
                        StringListStore.remove(context, ((ProvisionableApplication) application).getProvisioningId());
                    }
                }
            }
        }
        return this.reconcileProfiles(context, this.activeProfiles, jobScheduler);
    }

    /**
     * Returns a fresh map with the active profiles first and the stored ones laid over them. A
     * stored profile replaces an active one with the same id but keeps its position.
     */
    public final LinkedHashMap<String, CardProfile> mergedProfiles() {
        LinkedHashMap<String, CardProfile> mergedProfiles = new LinkedHashMap<>(this.activeProfiles);
        mergedProfiles.putAll(this.storedProfiles);
        return mergedProfiles;
    }

    /**
     * A null array gives an empty map, and records that RecordParser cannot turn into a profile
     * are skipped. A repeated profile id, or any JSON error with its message appended, becomes an
     * SdkException thrown unchecked.
     */
    public final LinkedHashMap<String, CardProfile> parseProfiles(JSONArray jsonArray) {
        try {
            LinkedHashMap<String, CardProfile> profiles = new LinkedHashMap<>();
            if (jsonArray == null) {
                return profiles;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                SafeJson json = new SafeJson(jsonArray.getJSONObject(i));
                new RecordParser();
                CardProfile profile = RecordParser.parseRecords(json);
                if (profile == null) {
                    continue;
                }
                if (profile.getApplicationSets() != null) {
                    Iterator<ApplicationSet> setIterator = profile.getApplicationSets().values().iterator();
                    while (setIterator.hasNext()) {
                        Iterator<EmvApplicationActivator> applicationIterator = setIterator.next().getApplications().iterator();
                        while (applicationIterator.hasNext()) {
                            EmvApplicationActivator application = applicationIterator.next();
                            ApiRequest state = this.applicationStates.get(application.getApplicationId());
                            // Only applications with a state record that is not yet synced are
                            // reset. Unknown and synced ones keep their parsed values.
                            if (state == null || state.isSynced()) {
                                continue;
                            }
                            application.reset();
                        }
                    }
                }
                if (profiles.put(profile.getId(), profile) != null) {
                    throw rethrow(new SdkException(decryptString('\u84bf', 0, "", "", "").intern()));
                }
            }
            return profiles;
        } catch (JSONException e) {
            throw rethrow(new SdkException(decryptString('\0', -185873834, "", "", "").intern() + e.getMessage()));
        }
    }

    /**
     * Resets the application, then keeps its selected card info only if some activation method has
     * the same id. Otherwise the card info is cleared on both the application and its state
     * record.
     */
    public final void updateApplication(EmvApplicationActivator activation) {
        ApiRequest requestState = this.applicationStates.get(activation.getApplicationId());
        activation.reset();

        // the selected card info is kept only if one of the activation methods still offers it
        boolean methodFound = false;
        if (activation.getCardInfo() != null) {
            List<EmvApplicationActivationMethod> methods = activation.getActivationMethods();
            if (methods != null) {
                Iterator<EmvApplicationActivationMethod> methodIterator = methods.iterator();
                while (methodIterator.hasNext()) {
                    if (methodIterator.next().getId().equals(activation.getCardInfo().getId())) {
                        methodFound = true;
                        break;
                    }
                }
            }
        }
        if (!methodFound) {
            activation.setCardInfo(null);
            if (requestState != null) {
                requestState.setCardInfoId(null);
            }
        }

        Map<String, CardInfo> cardInfos = activation.getCardInfos();
        // An empty but non-null card info map locks the application and its record. A null map
        // counts as not empty, so the record is marked synced, which later stops parseProfiles
        // from resetting it.
        if (cardInfos != null && cardInfos.size() == 0) {
            activation.setCardInfos(null);
            activation.setStatus(EventType.LOCKED);
            if (requestState != null) {
                requestState.setStatus(EventType.LOCKED);
            }
        } else if (requestState != null) {
            requestState.markSynced();
        }
    }

    /**
     * cardInfo must not be null when a state record exists, since its id is copied into the
     * record.
     */
    public final void attachApplicationInfo(EmvApplicationActivator activation, CardInfo cardInfo) {
        activation.setCardInfo(cardInfo);
        ApiRequest requestState = this.applicationStates.get(activation.getApplicationId());
        if (requestState != null) {
            requestState.setCardInfoId(cardInfo.getId());
        }
    }

    /**
     * Replaces any stored profile with the same id.
     */
    public final void putProfile(String profileId, String serviceProfileId) {
        this.storedProfiles.put(profileId, CardProfile.create(profileId, serviceProfileId));
    }

    /**
     * Looks the argument up among the storedProfiles keys, which putProfile fills with profile
     * ids.
     */
    public final boolean hasProfile(String serviceProfileId) {
        return this.storedProfiles.containsKey(serviceProfileId);
    }

    /**
     * Returns the first card application with the id, in profile insertion order. The search ends
     * with null at the first profile whose set map is null, so later profiles are not checked.
     */
    public final EmvCardApplication findExtendedApplication(String applicationId) {
        if (this.activeProfiles == null || applicationId == null) {
            return null;
        }
        Iterator<CardProfile> profileIterator = this.activeProfiles.values().iterator();
        while (profileIterator.hasNext()) {
            CardProfile profile = profileIterator.next();
            if (profile.getApplicationSets() == null) {
                return null;
            }
            Iterator<ApplicationSet> setIterator = profile.getApplicationSets().values().iterator();
            while (setIterator.hasNext()) {
                Iterator<EmvCardApplication> applicationIterator = setIterator.next().getEmvCardApplications().iterator();
                while (applicationIterator.hasNext()) {
                    EmvCardApplication application = applicationIterator.next();
                    if (application.getApplicationId().equals(applicationId)) {
                        return application;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Suspends the application and clears its card data. reconcileProfiles later keeps SUSPENDED
     * over an incoming PENDING.
     */
    public final void deactivateApplication(EmvApplicationActivator activation) {
        activation.setCardInfo(null);
        activation.setCardInfos(null);
        activation.setStatus(EventType.SUSPENDED);
        ApiRequest requestState = this.applicationStates.get(activation.getApplicationId());
        if (requestState != null) {
            requestState.setCardInfoId(null);
            requestState.setStatus(EventType.SUSPENDED);
        }
    }

    /**
     * Same walk as findExtendedApplication but over every application type. The first match wins,
     * and a profile without sets ends the search.
     */
    public final EmvApplicationActivator findApplication(String applicationId) {
        if (this.activeProfiles == null || applicationId == null) {
            return null;
        }
        Iterator<CardProfile> profileIterator = this.activeProfiles.values().iterator();
        while (profileIterator.hasNext()) {
            CardProfile profile = profileIterator.next();
            if (profile.getApplicationSets() == null) {
                return null;
            }
            Iterator<ApplicationSet> setIterator = profile.getApplicationSets().values().iterator();
            while (setIterator.hasNext()) {
                Iterator<EmvApplicationActivator> applicationIterator = setIterator.next().iterator();
                while (applicationIterator.hasNext()) {
                    EmvApplicationActivator application = applicationIterator.next();
                    if (application.getApplicationId().equals(applicationId)) {
                        return application;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Clears the same map object that getActiveProfiles returns and that the last
     * reconcileProfiles call adopted.
     */
    public final void clearProfiles() {
        this.activeProfiles.clear();
    }

    /**
     * Hands out the live map, so changes made by callers affect this store directly.
     */
    public final LinkedHashMap<String, CardProfile> getActiveProfiles() {
        return this.activeProfiles;
    }

    /**
     * Forgets every state record, so the next reconcile treats each application as first seen.
     */
    public final void clearApplicationStates() {
        this.applicationStates.clear();
    }

    /**
     * Empties the stored profiles, so the next toJson writes an empty profile array.
     */
    public final void clearStoredProfiles() {
        this.storedProfiles.clear();
    }

    // lets checked exceptions pass through methods that do not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast rethrows the original exception unchanged. The return type only lets
        // callers write throw rethrow(e) so the compiler treats that branch as ending.
        throw (T) thrown;
    }
}
