package fr.welvivik.sdk;

public enum WalletLockReason {
    FraudulentUseSuspected,
    StopService,
    StrongestCvmAttemptCountExceeded,
    OtherReason
}
