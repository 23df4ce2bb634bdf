/*
 * When a commission-terms link fires, opens a dialog through BaseApproveFragment.showMessage with
 * the link's second argument as the message. The first argument is not used.
 */
package ui.signatures.approvemultidrafts;

import com.evnenix.ui.views.LinkView;

public class LinkClickAdapter
    implements LinkView.LinkActionListener
{

    @Override
    public void onLinkAction(String s, String s1)
    {
        BaseApproveFragment.showMessage(owner, s1);
    }

    private final BaseApproveFragment owner;

    public LinkClickAdapter(BaseApproveFragment baseapprovefragment)
    {
        owner = baseapprovefragment;
    }
}
