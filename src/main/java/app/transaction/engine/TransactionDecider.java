package app.transaction.engine;

import android.content.Context;

import fr.welvivik.sdk.authentication.CustomerAuthenticationMethod;
import fr.welvivik.sdk.transaction.TransactionDecision;

import app.mapping.TransactionBase;

import java.util.Date;

public interface TransactionDecider {
    TransactionDecision decide(Context context, CustomerAuthenticationMethod authenticationMethod, Date date, TransactionBase transaction);
}
