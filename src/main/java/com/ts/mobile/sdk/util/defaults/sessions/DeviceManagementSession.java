/*
 * Runs device management as a chain of modal, non-cancelable dialogs drawn on the host's root
 * view. startSession stores the root view and services and opens the device list. The list leads
 * to a per-device detail dialog, which offers rename, remove and notify. Each asynchronous service
 * call reopens the list or the detail dialog when it completes or fails, so the user returns to a
 * dialog until OK on the list calls finishSession. mDevices is read by index from both the list
 * and its click handler, so it must be set through setSessionDevicesList before startSession runs.
 */
package com.ts.mobile.sdk.util.defaults.sessions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.intent.ViewUtils;

import android.util.Pair;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.DeviceInfo;
import com.ts.mobile.sdk.DeviceManagementAction;
import com.ts.mobile.sdk.DeviceManagementSessionServices;
import com.ts.mobile.sdk.ManagedDevice;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIDeviceManagementSession;
import com.ts.mobile.sdk.util.ObservableFuture;
import com.ts.mobile.sdk.util.defaults.DefaultUIHandler;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Every dialog is built from mRootView's context, so startSession must run before any other method
 * here shows UI.
 */
public class DeviceManagementSession implements UIDeviceManagementSession {
    public static final String TAG = DeviceManagementSession.class.getCanonicalName();
    /**
     * Services object handed over in startSession; it performs refresh, rename, remove, identify
     * and session finish.
     */
    public DeviceManagementSessionServices mDeviceManagementServices;
    /**
     * Root view of the hosting screen, used only as the Context source for dialogs, toasts, views
     * and the Geocoder.
     */
    public ViewGroup mRootView;
    /**
     * Devices shown by showDevicesList; a list position is also the index used to look the device
     * up on click.
     */
    public List<ManagedDevice> mDevices;

    @Override
    public void setSessionDevicesList(List<ManagedDevice> devices) {
        // Stores the caller's list reference, so the next showDevicesList shows whatever this
        // field holds at that moment.
        mDevices = devices;
    }

    @Override
    public void startSession(DeviceManagementSessionServices deviceManagementServices,
                             PolicyAction action, Map<String, Object> clientContext) {
        // The hosting context maps the client context to the root view that later dialogs attach
        // to.
        this.mRootView =
                DefaultUIHandler.hostingContextFromClientContext().getRootView(clientContext);
        mDeviceManagementServices = deviceManagementServices;
        // Shows the list right away, which calls mDevices.size(), so the devices list must already
        // be set.
        showDevicesList();
    }

    /**
     * Nothing is torn down here, and any open dialog stays as it is.
     */
    @Override
    public void endSession() {
    }

    /**
     * Asks the services to refresh and then redraws the list from mDevices whether the request
     * succeeds or fails. On failure a toast is shown first.
     */
    private void refreshDevicesList() {
        mDeviceManagementServices.requestRefreshDevices().addListener(
                new ObservableFuture.Listener<Boolean, AuthenticationError>() {

                    @Override
                    public void onComplete(Boolean value) {
                        showDevicesList();
                    }

                    @Override
                    public void onReject(AuthenticationError err) {
                        Toast.makeText(mRootView.getContext(), "devices list refresh failed: " + err,
                                Toast.LENGTH_LONG).show();
                        // Reopening the list after a failed refresh keeps the user inside the
                        // dialog chain instead of leaving no dialog on screen.
                        showDevicesList();
                    }
                });
    }

    /**
     * Prompts for a new name in an EditText dialog. Cancel returns to the detail dialog. Rename
     * sends the typed text as it is, so empty text is passed on unchanged. On success the detail
     * dialog is shown again, and on failure an error dialog is shown whose Cancel also returns to
     * the detail dialog.
     */
    private void renameDevice(final ManagedDevice device) {
        DeviceInfo deviceInfo = device.getInfo();
        final EditText et = new EditText(mRootView.getContext());
        et.setHint("New name");
        new AlertDialog.Builder(mRootView.getContext())
                .setCancelable(false)
                .setTitle("Set device name for " + deviceInfo.getModel())
                .setView(et)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showOneDevice(device);
                    }
                })
                .setPositiveButton("Rename", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        // The third argument is passed as null, and the rename dialog is dismissed
                        // only from inside the result listener.
                        mDeviceManagementServices.renameDevice(
                                device, et.getText().toString(), null).
                                addListener(new ObservableFuture.Listener<Boolean,
                                        AuthenticationError>() {
                                    @Override
                                    public void onComplete(Boolean value) {
                                        dialog.dismiss();
                                        // Reopens the detail dialog from the same ManagedDevice
                                        // object, so the shown name comes from whatever its
                                        // getInfo returns now.
                                        showOneDevice(device);
                                    }

                                    @Override
                                    public void onReject(AuthenticationError err) {
                                        dialog.dismiss();
                                        new AlertDialog.Builder(mRootView.getContext())
                                                .setTitle("Devices Management Failure")
                                                .setMessage("The application received an error " +
                                                        "report from the authentication process: "
                                                        + err)
                                                .setNegativeButton(android.R.string.cancel,
                                                        new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog,
                                                                                int which) {
                                                                dialog.dismiss();
                                                                showOneDevice(device);
                                                            }
                                                        })
                                                .setCancelable(false).show();
                                    }
                                });
                    }
                })
                .show();
    }


    /**
     * Formats only the date part, in the short style of the default locale and the default time
     * zone, so the time of day is not shown.
     */
    public static String calendarToString(Calendar calendar) {
        DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT,
                Locale.getDefault());
        df.setTimeZone(TimeZone.getDefault());
        return df.format(calendar.getTime());
    }

    /**
     * Reverse-geocodes the device's last access latitude and longitude into a pair of the first
     * address line and a country, state and city description. Any exception, such as a null
     * location or attributes, or a Geocoder failure, and any empty result, give the pair
     * ("unknown", null). Callers use the null second value to tell whether geocoding succeeded.
     */
    private Pair<String, String> getLastLocationAddress(final DeviceInfo deviceInfo) {
        try {
            String s = "location for " + deviceInfo.getName() + " is " +
                    deviceInfo.getLastAccessLocation().toString();
            String attributes = "location attributes for " +
                    deviceInfo.getLastAccessLocationAttributes().getCountry() +
                    " " + deviceInfo.getLastAccessLocationAttributes().getState() + " " +
                    deviceInfo.getLastAccessLocationAttributes().getCity();
            double lat = deviceInfo.getLastAccessLocation().getLatitude();
            double lng = deviceInfo.getLastAccessLocation().getLongitude();
            // Geocoder lookups block the calling thread, so showOneDevice waits here before its
            // dialog appears.
            Geocoder geocoder = new Geocoder(mRootView.getContext(), Locale.getDefault());
            // Asks for at most one match, and only that first match is used.
            List<Address> list = geocoder.getFromLocation(lat, lng, 1);
            if (!list.isEmpty()) {
                String address = list.get(0).getAddressLine(0);
                // The description is built from the server-side location attributes, not from the
                // geocoded Address.
                String locationDescription = deviceInfo.getLastAccessLocationAttributes().
                        getCountry() + " " + deviceInfo.getLastAccessLocationAttributes().
                        getState() + " " + deviceInfo.getLastAccessLocationAttributes().getCity();
                return new Pair<>(address, locationDescription);
            }
        } catch (Exception e) {
            // any geocoding failure falls back to an unknown location
        }
        String.format("unknown location.");
        return new Pair<>("unknown", null);
    }

    /**
     * Builds one label per device in the same order as mDevices, so the clicked index picks the
     * matching device. The current device gets " (this device)" appended. An empty list gives a
     * dialog with no items but all three buttons.
     */
    final void showDevicesList() {
        CharSequence[] devices = new CharSequence[mDevices.size()];
        for (int i = 0; i < mDevices.size(); i++) {
            DeviceInfo info =  mDevices.get(i).getInfo();
            devices[i] = info.getName();
            if (info.getIsCurrent()) {
                devices[i] = ViewUtils.appendObjectAndString(new StringBuilder(), devices[i],
                        " (this device)");
            }
        }
        new AlertDialog.Builder(mRootView.getContext())
                .setTitle("Devices")
                .setItems(devices, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The index maps straight into mDevices, so the list must not change
                        // between showing the dialog and the click.
                        showOneDevice(mDevices.get(which));
                    }
                })
                .setNeutralButton("Refresh", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Refresh replaces this dialog with a new one once the refresh request
                        // settles.
                        refreshDevicesList();
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK is the only path in this class that ends the session from the list.
                        // Because the dialog cannot be cancelled, the user leaves only through an
                        // item or a button.
                        mDeviceManagementServices.finishSession();
                    }
                })
                .setCancelable(false).show();
    }

    /**
     * Shows a device's details as label and value rows in a ListView inside a non-cancelable
     * dialog. Tapping the first row opens rename. OK returns to the list. The Remove button and
     * the Notify button are added only when the device's available actions or its current-device
     * flag allow them.
     */
    final void showOneDevice(final ManagedDevice device) {
        final DeviceInfo deviceInfo = device.getInfo();
        final List<Pair<String, String>> list = new ArrayList<>();
        // This row must stay first, because the item click handler treats position 0 as the rename
        // trigger.
        list.add(new Pair<>("Name:", deviceInfo.getName() + "\nClick to rename"));
        // Shows the enum constant name of the status.
        list.add(new Pair<>("Status:", deviceInfo.getStatus().name()));
        list.add(new Pair<>("Model:", deviceInfo.getModel()));
        list.add(new Pair<>("Used:", deviceInfo.getUseCount() + " times"));
        list.add(new Pair<>("Registered at:",
                calendarToString(deviceInfo.getRegistered())));
        list.add(new Pair<>("Last access at:",
                calendarToString(deviceInfo.getLastAccess())));
        list.add(new Pair<>("Last bind at:",
                calendarToString(deviceInfo.getLastBind())));
        // A geocoding failure still produces a "Last location:" row reading "unknown".
        Pair<String, String> locationAndAttributes = getLastLocationAddress(deviceInfo);
        list.add(new Pair<>("Last location:", locationAndAttributes.first));
        // The attributes row appears only when geocoding returned an address.
        if (locationAndAttributes.second != null) {
            list.add(new Pair<>("Last location attributes:",
                    locationAndAttributes.second));
        }

        // The ListView is created empty and filled through an adapter after the dialog has been
        // shown.
        final ListView lv = new ListView(mRootView.getContext());
        AlertDialog.Builder builder = new AlertDialog.Builder(mRootView.getContext())
                .setCancelable(false)
                .setTitle(deviceInfo.getName())
                .setView(lv)
                .setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showDevicesList();
                    }
                });

        List<DeviceManagementAction> actionList = device.getAvailableActions();
        // A builder has one negative button slot, so only one of the two Remove variants is ever
        // attached. The service-side Remove action takes precedence over the current-device case.
        if (actionList.contains(DeviceManagementAction.Remove)) {
            builder.setNegativeButton("Remove", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Successful removal returns to the list built from mDevices as it stands.
                    // Failure shows an error dialog whose Cancel reopens this device's details.
                    mDeviceManagementServices.removeDevice(device, null).addListener(
                            new ObservableFuture.Listener<Boolean, AuthenticationError>() {

                                @Override
                                public void onComplete(Boolean value) {
                                    showDevicesList();
                                }

                                @Override
                                public void onReject(AuthenticationError err) {
                                    new AlertDialog.Builder(mRootView.getContext())
                                            .setTitle("Devices Management Failure")
                                            .setMessage("The application received an error report "
                                                    + "from the authentication process: " + err)
                                            .setNegativeButton(android.R.string.cancel,
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog,
                                                                            int which) {
                                                            showOneDevice(device);
                                                        }
                                                    })
                                            .setCancelable(false).show();

                                }
                            });
                }
            });
        } else if (device.getInfo().getIsCurrent()) {
            builder.setNegativeButton("Remove", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    new AlertDialog.Builder(mRootView.getContext()).setCancelable(false)
                            .setTitle("Remove Current Device")
                            .setMessage("You are about to unbind the current device "
                                    + "from your account. You will be "
                                    + "logged out of the current session, and user settings and "
                                    + "authenticator will be removed. To use this device again, "
                                    + "you will have to register it again with the service. "
                                    + "Click OK to continue or Cancel to abort this operation.")
                            .setNegativeButton(android.R.string.ok,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // On success no dialog is reopened, because this call
                                            // also finishes the session.
                                            mDeviceManagementServices.
                                                    removeCurrentDeviceAndFinishSession(null).
                                                    addListener(new ObservableFuture.Listener<Boolean,
                                                            AuthenticationError>() {

                                                        @Override
                                                        public void onComplete(Boolean value) {
                                                        }

                                                        @Override
                                                        public void onReject(AuthenticationError err) {
                                                            // The failure toast uses the error's message text,
                                                            // unlike the other failure dialogs, which use the
                                                            // error's string form.
                                                            Toast.makeText(DeviceManagementSession.
                                                                            this.mRootView.getContext(),
                                                                    "Operation failed: " +
                                                                            err.getMessage(),
                                                                    Toast.LENGTH_LONG).show();
                                                            showOneDevice(device);
                                                        }
                                                    });
                                        }
                                    }).setPositiveButton(android.R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showOneDevice(device);
                                }
                            }).show();
                }
            });
        }

        // The Identify action is offered under the label "Notify". On success the same detail
        // dialog is shown again.
        if (actionList.contains(DeviceManagementAction.Identify)) {
            builder.setPositiveButton("Notify", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    mDeviceManagementServices.identifyDevice(device, null).addListener(
                            new ObservableFuture.Listener<Boolean, AuthenticationError>() {

                                @Override
                                public void onComplete(Boolean value) {
                                    showOneDevice(device);
                                }

                                @Override
                                public void onReject(AuthenticationError err) {
                                    new AlertDialog.Builder(mRootView.getContext())
                                            .setTitle("Devices Management Failure")
                                            .setMessage("The application received an error report "
                                                    + "from the authentication process: " + err)
                                            .setNegativeButton(android.R.string.cancel,
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog,
                                                                            int which) {
                                                            showOneDevice(device);
                                                        }
                                                    })
                                            .setCancelable(false).show();

                                }
                            });
                }
            });
        }

        // The shown dialog is kept so that the row click handler can dismiss it after opening the
        // rename prompt.
        final AlertDialog dialog = builder.show();
        // The adapter is built without backing objects, so both getCount and getView are
        // overridden to read the local list of pairs instead.
        ArrayAdapter<Pair<String, String>> fillingAdapter =
                new ArrayAdapter<Pair<String, String>>(mRootView.getContext(),
                        android.R.layout.simple_list_item_2) {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView first;
                TextView second;
                View view = convertView;
                // Reuses a recycled row view when the ListView supplies one, and inflates the
                // two-line layout only when it does not.
                if (view == null) {
                    view = ViewUtils.inflateLayout(parent, android.R.layout.simple_list_item_2, parent, false);
                }
                first = (TextView) view.findViewById(android.R.id.text1);
                second = (TextView) view.findViewById(android.R.id.text2);
                Pair<String, String> value = list.get(position);
                first.setText(value.first);
                second.setText(value.second);
                return view;
            }
        };
        lv.setAdapter(fillingAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the name row reacts to clicks. Other rows are display-only.
                if (position == 0) {
                    renameDevice(device);
                    dialog.dismiss();
                }
            }
        });
    }
}
