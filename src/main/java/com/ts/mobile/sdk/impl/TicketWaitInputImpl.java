package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.TicketWaitInput;

/**
 * Implements {@link TicketWaitInput}.
 */
public class TicketWaitInputImpl extends TicketWaitInput {
    public TicketWaitInputImpl() {
    }
}
