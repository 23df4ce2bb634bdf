/*
 * Base fragment that asks for runtime permissions and keeps a set of request codes still waiting
 * for a result, so the same code is not requested twice. It saves and restores that set, its
 * hidden state and a phone number across state saves. A code is removed when its result arrives.
 * callPhoneNumber uses code 100 and dials either at once or when that code's grant arrives.
 * Helpers post or run callbacks only while the fragment is added, checking again when they run.
 */
package app.ui.base;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import app.intent.ViewUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.navigation.PermissionState;

import com.evnenix.FibiApplication;
import com.evnenix.R;

import java.util.HashSet;

public class PermissionFragment extends Fragment {

    /**
     * Bundle keys for the pending phone number, the pending request codes and the hidden flag.
     */
    private static final String EXTRA_PHONE_NUMBER_TO_CALL_WITH_PERMISSION =
            "EXTRA_PHONE_NUMBER_TO_CALL_WITH_PERMISSION";
    private static final String EXTRA_PERMISSION_REQUESTS_CODES =
            "EXTRA_PERMISSION_REQUESTS_CODES";
    private static final String EXTRA_IS_FRAGMENT_HIDDEN = "EXTRA_IS_FRAGMENT_HIDDEN";

    public static final String TAG = "tag";
    public Handler handler;
    /**
     * Codes are added when permissions are not granted and removed in onRequestPermissionsResult.
     * onCreate replaces the set with the saved one.
     */
    public HashSet<Integer> permissionRequestCodes = new HashSet<>();
    /**
     * Kept so onPermissionResult can dial it once code 100 is granted.
     */
    public String phoneNumber;
    public FibiApplication application;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host application must be a FibiApplication, or this cast throws.
        application = (FibiApplication)activity.getApplication();
    }

    public boolean safeCheckForPermission(String permission, int requestCode) {
        return safeCheckForPermissions(new String[]{permission}, requestCode);
    }

    /**
     * Returns true only when every permission is already granted. It returns false while the code
     * is pending or when permissions are missing; the answer then comes later through
     * onPermissionResult.
     */
    public boolean safeCheckForPermissions(String[] permissions, int requestCode) {
        // Skip a request code that is still waiting for its result.
        if(permissionRequestCodes.contains(requestCode))
        {
            return false;
        }

        PermissionState state;
        if(ViewUtils.getUngrantedPermissions(getActivity(), permissions).size() > 0)
        {
            // Below API 23 nothing is requested, yet the state is still NotGranted and the method
            // returns false.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Only for API >= 23 we need to actually ask for permissions.
                requestPermissions(permissions, requestCode);
            }
            state = PermissionState.NotGranted;
        }
        else
        {
            // all permissions are granted
            state = PermissionState.Granted;
        }

        boolean isPermissionGranted = state == PermissionState.Granted;
        if(!isPermissionGranted)
        {
            // Recording the code makes later calls with the same code return false until its
            // result is delivered.
            permissionRequestCodes.add(requestCode);
        }

        return isPermissionGranted;
    }

    /**
     * Default reaction to a denial is a long toast; subclasses may override it.
     */
    public void onPermissionDenied(int requestCode, String[] permissions)
    {
        Toast.makeText(getActivity(), R.string.general_permission_error, Toast.LENGTH_LONG).show();
    }

    /**
     * Posts only if the fragment is added now, and the wrapper runnable checks again before
     * running. A null delay posts at once; otherwise the call is delayed. The no-argument Handler
     * binds to the calling thread's Looper, so the caller's thread must have one.
     */
    public static void runOnCurrentThreadInSafeWay(Runnable callback, Long delayMillis, Fragment fragment)
    {
        if(fragment.isAdded())
        {
            if(delayMillis == null)
            {
                final Handler mainHandler = new Handler();
                mainHandler.post(new RunIfAddedRunnable(fragment, callback));
            }
            else
            {
                final Handler mainHandler = new Handler();
                mainHandler.postDelayed(new RunIfAddedFragmentRunnable(fragment, callback),
                        delayMillis);
            }
        }
    }

    public void runOnCurrentThreadInSafeWay(Runnable callback)
    {
        if(this.isAdded())
        {
            final Handler mainHandler = new Handler();
            mainHandler.post(() -> runIfAdded(callback));
        }
    }

    /**
     * Guards against the fragment having been detached between posting and running.
     */
    public void runIfAdded(Runnable callback)
    {
        // Make sure the fragment is still added
        if(isAdded())
        {
            callback.run();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        handler = new Handler();
        if (savedInstanceState != null) {
            // Re-hides the fragment when it was hidden at save time.
            if ((savedInstanceState.getBoolean(EXTRA_IS_FRAGMENT_HIDDEN))) {
                FragmentTransaction x = getFragmentManager().beginTransaction();
                x.hide(this);
                x.commit();
            }
            permissionRequestCodes = (HashSet<Integer>) savedInstanceState.getSerializable(EXTRA_PERMISSION_REQUESTS_CODES);
            phoneNumber = savedInstanceState.getString(EXTRA_PHONE_NUMBER_TO_CALL_WITH_PERMISSION);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The hidden flag is stored here so onCreate can apply it again after recreation.
        outState.putBoolean(EXTRA_IS_FRAGMENT_HIDDEN, isHidden());
        outState.putSerializable(EXTRA_PERMISSION_REQUESTS_CODES, permissionRequestCodes);
        outState.putString(EXTRA_PHONE_NUMBER_TO_CALL_WITH_PERMISSION, phoneNumber);
    }


    /**
     * Checks isAdded both before posting and, through runIfAdded, on the UI thread, because
     * getActivity is available only while added.
     */
    public void runOnUiThreadIfAdded(Runnable callback)
    {
        if(this.isAdded())
        {
            getActivity().runOnUiThread(() -> runIfAdded(callback));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grant array is reduced to one flag. The code is removed only after the handler runs,
        // so a request with the same code made inside the handler returns false.
        onPermissionResult(
                requestCode,
                permissions,
                ViewUtils.areAllGranted(grantResults)
        );

        permissionRequestCodes.remove(requestCode);
    }

    public void onPermissionResult(int requestCode, String[] permissions, boolean isGranted) {
        if(requestCode == 100 && isGranted) {
            ViewUtils.callPhoneNumber(phoneNumber, getActivity());
        }

        if(!isGranted)
        {
            // Even when not all permissions were granted, the denial callback runs only if
            // ViewUtils.isAnyDenied reports a denial.
            if(ViewUtils.isAnyDenied(getActivity(), permissions))
            {
                onPermissionDenied(requestCode, permissions);
            }
        }
    }

    public void callPhoneNumber(String phoneNumber)
    {
        // The number is stored before the check, because the dial may happen later in
        // onPermissionResult rather than here.
        this.phoneNumber = phoneNumber;
        if(safeCheckForPermission(Manifest.permission.CALL_PHONE, 100))
            ViewUtils.callPhoneNumber(this.phoneNumber, getActivity());
    }

}
