package app.components;

import android.content.ComponentName;
import android.content.Context;

import app.error.ApplicationHolder;
import app.error.ComponentInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class ComponentToggler {
    ///// obfuscation code
    public static int flowCounter;
    public static int flowState = 1;
    public static char[] encodedChars = {};
    public static long decodeKey = -7410933504906649851L;

    // Decodes a string stored in encodedChars.
    public static String decode(int offset, char key, int length) {
        int next = flowCounter + 35;
        flowState = next % 128;
        int parity = next % 2;
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            int step = flowState + 81;
            flowCounter = step % 128;
            int stepParity = step % 2;
            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ key);
        }
        return new String(chars);
    }

    ///// end

    public boolean needsRefresh;
    public Set<ApplicationHolder> enabledComponents = new HashSet<>();
    public List<ComponentInfo> components = new ArrayList<>();

    public final Set<ApplicationHolder> getEnabledComponents() {
        int state = flowState;
        int next = ((state | 0x2d) << 1) - (state ^ 0x2d);
        flowCounter = next % 128;
        int parity = next % 2;
        Set<ApplicationHolder> result = this.enabledComponents;
        int step = flowCounter + 59;
        flowState = step % 128;
        if (step % 2 != 0) {
            return result;
        }
        throw null;
    }

    public final void updateComponent(Context context, ApplicationHolder applicationHolder, List<ComponentInfo> list) {
        int next = flowCounter + 41;
        flowState = next % 128;
        int parity = next % 2;
        if (applicationHolder.isEnabledFor(list)) {
            int state = flowState;
            int step = ((state | 0x57) << 1) - (state ^ 0x57);
            flowCounter = step % 128;
            if (step % 2 == 0) {
                this.enabledComponents.add(applicationHolder);
                Class componentClass = applicationHolder.getComponentClass();
                if (componentClass != null) {
                    context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, componentClass), 1, 1);
                    int state2 = flowState;
                    int step2 = (state2 ^ 0x37) + ((state2 & 0x37) << 1);
                    flowCounter = step2 % 128;
                    int step2Parity = step2 % 2;
                }
                return;
            }
            this.enabledComponents.add(applicationHolder);
            applicationHolder.getComponentClass();
            throw null;
        }
        this.enabledComponents.remove(applicationHolder);
        Class componentClass = applicationHolder.getComponentClass();
        if (componentClass != null) {
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, componentClass), 2, 1);
            int step = flowCounter + 48 - 1;
            flowState = step % 128;
            if (step % 2 == 0) {}
        }
    }

    public final boolean applyComponents(Context context) {
        Set hashSet = new HashSet<>(this.enabledComponents);
        updateComponent(context, ApplicationHolder.PRIMARY, this.components);
        updateComponent(context, ApplicationHolder.SECONDARY, this.components);
        updateComponent(context, ApplicationHolder.TERTIARY, this.components);
        if (hashSet.size() != 0) {
            int next = flowCounter + 56 - 1;
            flowState = next % 128;
            int parity = next % 2;
            if (!hashSet.equals(this.enabledComponents)) {
                int counter = flowCounter;
                int step = (counter & 0x45) + (counter | 0x45);
                flowState = step % 128;
                if (step % 2 == 0) {}
                int state = flowState;
                int step2 = (state & 0x21) + (state | 0x21);
                flowCounter = step2 % 128;
                if (step2 % 2 != 0) {
                    int trap = 57 / 0;
                    return true;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean updateFromJson(Context context, JSONObject jSONObject) {
        try {
            this.needsRefresh = false;
            ArrayList<ComponentInfo> arrayList = new ArrayList<>();
            Iterator<String> keys = jSONObject.keys();
            int counter = flowCounter;
            int next = (counter ^ 0x19) + ((counter & 0x19) << 1);
            flowState = next % 128;
            if (next % 2 == 0) {}
            while (true) {
                if (!keys.hasNext()) {
                    this.components = arrayList;
                    boolean changed = applyComponents(context);
                    int state = flowState;
                    int step = (state ^ 0x29) + ((state & 0x29) << 1);
                    flowCounter = step % 128;
                    int parity = step % 2;
                    return changed;
                }
                String str = keys.next();
                if (!jSONObject.getString(str).equals(decode(0, '\u04e8', 11).intern())) {
                    if (!jSONObject.getString(str).equals(decode(11, '\u7bfd', 12).intern())) {
                        continue;
                    }
                    int step = flowCounter + 2 - 1;
                    flowState = step % 128;
                    int parity = step % 2;
                    this.needsRefresh = true;
                    continue;
                }
                int counter2 = flowCounter;
                int select = ((counter2 | 0x3f) << 1) - (counter2 ^ 0x3f);
                flowState = select % 128;
                ComponentInfo componentInfo;
                if (select % 2 != 0) {
                    componentInfo = ComponentInfo.fromKey(str);
                    if (componentInfo == null) {
                        continue;
                    }
                } else {
                    componentInfo = ComponentInfo.fromKey(str);
                    int trap = 27 / 0;
                    if (componentInfo == null) {
                        continue;
                    }
                }
                arrayList.add(componentInfo);
                int after = flowState + 95;
                flowCounter = after % 128;
                if (after % 2 != 0) {}
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public final boolean setComponents(Context context, ComponentInfo[] componentInfoArr) {
        int state = flowState;
        int next = (state & 0x3f) + (state | 0x3f);
        flowCounter = next % 128;
        int parity = next % 2;
        this.needsRefresh = false;
        this.components = Arrays.asList(componentInfoArr);
        boolean changed = applyComponents(context);
        int step = flowState + 48 - 1;
        flowCounter = step % 128;
        int stepParity = step % 2;
        return changed;
    }

    public final boolean isEnabledFor(ApplicationHolder applicationHolder) {
        int counter = flowCounter;
        int next = (counter & 0x75) + (counter | 0x75);
        flowState = next % 128;
        int parity = next % 2;
        boolean contains = this.enabledComponents.contains(applicationHolder);
        int step = flowCounter + 17;
        flowState = step % 128;
        int stepParity = step % 2;
        return contains;
    }

    public final boolean isRefreshNeeded() {
        int next = flowCounter + 20 - 1;
        flowState = next % 128;
        boolean result;
        if (next % 2 != 0) {
            result = this.needsRefresh;
        } else {
            result = this.needsRefresh;
            int trap = 72 / 0;
        }
        int state = flowState;
        int step = (state ^ 0x59) + ((state & 0x59) << 1);
        flowCounter = step % 128;
        int parity = step % 2;
        return result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
