package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.ConfirmationInputImpl;

/**
 * Confirmation data for request which can be sent back to the ProtectID Web Server to move a message through it's workflow.
 *
 * An internal structure that represents the confirmation input response.
 */
public abstract class ConfirmationInput
{
    /**
     * __tarsusInterfaceName should not be modified.
     */
    public static String __tarsusInterfaceName = "ConfirmationInput";


    /**
     * Only 0 means NO. By the getter's comment, any other value, such as 2 or -1, is treated as
     * YES.
     */
    public Integer mUserChoice;



    /**
     * Default empty constructor.
     */
    public ConfirmationInput() {
    }

    /**
     * Create a ConfirmationInput with the specified userChoice.
     *
     * @returns A newly created ConfirmationInput with the specified userChoice.
     */
    public static ConfirmationInput create(Integer userChoice)
    {
        // Passes the choice on without checking its range or null.
        return new ConfirmationInputImpl(userChoice);
    }

    /**
     * The user's choice in a decision request.
     * Valid values are 0 and 1 (NO and YES respectively), other values will be treated the same as 1.
     */
    public Integer getUserChoice()
    {
        return this.mUserChoice;
    }

    public void setUserChoice(Integer userChoice)
    {
        // Stored unchecked, so null and out-of-range values are kept as given.
        this.mUserChoice = userChoice;
    }
}
