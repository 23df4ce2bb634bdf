package com.dyadicsec.mobile.tokens;

import com.dyadicsec.mobile.DYStatus;
import com.dyadicsec.mobile.credentials.DYNonBlockingCredentials;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN for the Dyadic MPC token SDK (a native, proprietary library that cannot be had). Its
 * native engine is absent on this host, so DYMobile never initializes: init answers with a
 * failing DYStatus, the token factories hold no tokens and cannot create any, and the SDK's
 * MPC operations fail with that status as they would on a device without the library.
 */
public class DYTokenFactory {

    public static class DYCreateTokenResult {
        public final DYStatus mStatus;
        public final DYToken mToken;

        public DYCreateTokenResult(DYStatus status, DYToken token) {
            mStatus = status;
            mToken = token;
        }

        public DYStatus getStatus() {
            return mStatus;
        }

        public DYToken getToken() {
            return mToken;
        }
    }

    public List<DYToken> listTokens() {
        return new ArrayList<>();
    }

    public DYCreateTokenResult createToken(String userName, String displayName, DYNonBlockingCredentials credentials,
                                           Map<String, String> metadata) {
        return new DYCreateTokenResult(DYStatus.notAvailable(), null);
    }
}
