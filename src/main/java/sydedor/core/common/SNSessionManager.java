/*
 * Adds abstract init, cancelScan and free hooks on top of the session manager base for concrete
 * scanners to implement.
 */
package sydedor.core.common;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

public abstract class SNSessionManager extends SNAbstractSessionManager {

    @Keep
    public abstract void free() throws Exception;

    @Keep
    public abstract void cancelScan() throws Exception;

    @Keep
    public abstract void init(FrameLayout container, Activity activity, boolean landscapeMode);

}
