/*
 * Response whose postProcess does nothing and whose getAccountMenus returns the message's
 * accountMenusivug list as a raw ArrayList, which requires message to be set.
 */
package com.evnenix.data;

import java.util.ArrayList;

public class SetAccountData extends BaseResponseData<SetAccountData.Message>
{

    @Override
    public void postProcess()
    {

    }

    public ArrayList<String> getAccountMenus()
    {
        return Message.getAccountMenus(message);
    }

    static class Message extends BaseMessageEntity
    {
        public boolean setAccount;
        public ArrayList<String> accountMenusivug;

        public static ArrayList getAccountMenus(Message message)
        {
            return message.accountMenusivug;
        }

    }
}
