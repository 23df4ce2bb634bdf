/*
 * Shows a full-screen authentication prompt for a pending Route and reports the user's result
 * through the RouteHandler it was registered with. launch stores the route and handler in the
 * static registry and passes the route's creation time in the Intent. onCreate uses that value to
 * look the route up again. The route runs the first time the window gains focus. The active flag
 * then turns off most later lifecycle work, and pressing back unregisters the route and reports it
 * as cancelled.
 */
package app.auth3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import fr.welvivik.sdk.R;
import fr.welvivik.sdk.WalletManager;
import fr.welvivik.sdk.exception.WalletValidationException;

import app.route.RequestRouter;
import app.route.RouteHandler;
import app.route.RouteTable;
import app.route.Route;
import app.route.AuthenticationOutcome;

import lib.text.cipher.CharCipher;

public final class AuthenticationPromptActivity extends AppCompatActivity {

    /**
     * Grid that decodeString reads from, laid out row by row, alphabetSize characters per row.
     */
    public static char[] alphabet = {};
    public static char alphabetSize = 6;
    /**
     * Shared by every instance, so launch and a later onCreate see the same route and handler
     * pairs.
     */
    public static RouteTable registry = new RouteTable();
    public long requestId;
    public WalletManager walletManager;
    public Route request;
    /**
     * Cleared after the route first executes, or when no route is found. Once it is false,
     * onStart, onResume and onPause do nothing.
     */
    public boolean active = true;

    // Reverses the pairwise substitution applied to embedded strings.
    public static String decodeString(String src, byte key, int desiredLen){
        char[] input = src != null ? src.toCharArray():null;
        int size = alphabetSize;
        char[] output = new char[desiredLen];
        // With an odd length, the last character has no partner, so it is only shifted down by key
        // and left out of the pair loop.
        if(desiredLen % 2 != 0){
            desiredLen--;
            output[desiredLen] = (char)(input[desiredLen] - key);
        }
        if(desiredLen > 1) {
            int i = 0;
            while (i < desiredLen) {
                int leftC = input[i];
                int rightIdx = i + 1;
                int rightC = input[rightIdx];
                // A pair of two equal characters is not looked up in the grid; each one is shifted
                // down by key.
                if (rightC == leftC) {
                    output[i] = (char) (leftC - key);
                    output[rightIdx] = (char) (rightC - key);
                } else {
                    // Each code is split into a row and column of a grid alphabetSize wide. With
                    // size 6, code 14 is row 2, column 2.
                    int leftRow = leftC / size;
                    int leftCol = leftC % size;
                    int rightRow = rightC / size;
                    int rightCol = rightC % size;
                    if (leftCol == rightCol) {
                        leftRow = CharCipher.shiftIndex(leftRow, size);
                        rightRow = CharCipher.shiftIndex(rightRow, size);
                        output[i] = alphabet[leftRow * size + leftCol];
                        output[rightIdx] = alphabet[rightRow * size + rightCol];
                    } else if (leftRow == rightRow) {
                        leftCol = CharCipher.shiftIndex(leftCol, size);
                        rightCol = CharCipher.shiftIndex(rightCol, size);
                        output[i] = alphabet[leftRow * size + leftCol];
                        output[rightIdx] = alphabet[rightRow * size + rightCol];
                    } else {
                        // The two characters sit in different rows and columns, so each keeps its
                        // own row and takes the other's column.
                        output[i] = alphabet[leftRow * size + rightCol];
                        output[rightIdx] = alphabet[rightRow * size + (leftCol)];
                    }
                }
                i += 2;
            }
        }
        return new String(output);
    }

    public static RouteTable getRegistry(){
        return registry;
    }

    public static long getRequestId(AuthenticationPromptActivity activity){
        return activity.requestId;
    }

    public static void launch(Context context, Route request, RouteHandler listener){
        Intent intent = new Intent(context, AuthenticationPromptActivity.class);
        // Uses the same key as onCreate, so the value written here is read back there.
        intent.putExtra(decodeString("", (byte) 73, 59).intern(), request.getCreatedAt());
        // The route is registered before the activity starts, so onCreate can find it by its
        // creation time.
        registry.register(request, listener);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.welvivik_activity_authentication_method_prompt);
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        active = true;
        if(getIntent() == null){
            active = false;
            finish();
        }
        // Defaults to -1 when the extra is missing. The lookup below then decides whether the
        // prompt stays open.
        requestId = getIntent().getLongExtra(decodeString("", (byte) 73, 59).intern(), -1L);
        request = registry.findRoute(requestId);
        if(request == null){
            active = false;
            finish();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if(!active)
            return;
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(!active)
            return;
        // The route runs only once, on the first focus gain, inside R.id.container. Clearing
        // active stops it from running again on later focus changes.
        if(hasFocus){
            if(active)
                request.execute(this, R.id.container, new RequestRouter(this));
            active = false;
        }
    }

    @Override
    public final void onResume(){
        super.onResume();
        if(!active)
            return;
        // onResume runs before the first focus gain, so the wallet connection is attempted before
        // the route executes. A WalletValidationException leaves walletManager null.
        if(walletManager == null) {
            try {
                walletManager = new WalletManager(this, null, null);
                walletManager.connect();
            } catch (WalletValidationException ex){
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if(!active)
            return;
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disconnects whenever a manager exists, even after active has been cleared.
        if(walletManager == null)
            return;
        walletManager.disconnect();
        walletManager = null;
    }

    @Override
    public final void onBackPressed(){
        // Removing the entry first means the handler gets a single CANCELLED update for this
        // request. If nothing was registered, the activity just finishes.
        Pair<Route, RouteHandler> pair = registry.unregister(requestId);
        if(pair != null)
            pair.second.update(AuthenticationOutcome.CANCELLED, pair.first);
        finish();
    }
}
