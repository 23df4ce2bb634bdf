package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.TicketWaitInputImpl;

/**
 * Empty message that is used to request a poll while waiting on a ticket.
 */
public abstract class TicketWaitInput extends InputResponseType {
    
    /**
    * Constructor
    */
    public static TicketWaitInput createPollRequest() {
        // Carries no fields; every call returns a fresh instance, so poll requests share no state.
        return new TicketWaitInputImpl();
    }
    
    public static String __tarsusInterfaceName = "TicketWaitInput";
}
