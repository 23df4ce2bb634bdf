package com.dyadicsec.mobile.credentials;

/**
 * STAND-IN for the Dyadic MPC token SDK (a native, proprietary library that cannot be had). Its
 * native engine is absent on this host, so DYMobile never initializes: init answers with a
 * failing DYStatus, the token factories hold no tokens and cannot create any, and the SDK's
 * MPC operations fail with that status as they would on a device without the library.
 */
public interface DYNonBlockingCredentials {
}
