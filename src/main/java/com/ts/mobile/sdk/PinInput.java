/*
 * Input response that carries a PIN string.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.PinInputImpl;

public abstract class PinInput extends InputResponseType {

	public static String __tarsusInterfaceName = "PinInput";

    public String mPin;

	public <T> PinInput() {
		super();
	}

    /**
     * Returns a new PinInputImpl built from the given pin, the only concrete type created here.
     */
    public static PinInput create(String pin) {
		return new PinInputImpl(pin);
	}


	public String getPin() {
		return this.mPin;
	}


	public void setPin(String pin) {
		this.mPin = pin;
	}
}
