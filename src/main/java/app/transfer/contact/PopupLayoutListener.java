/*
 * Sizes and positions the transfer details popup once its views have been measured. On the first
 * layout pass the listener unregisters itself, then sets the details layout's top margin to half
 * the gap between the anchor's height and the layout's own height, which centres it vertically
 * (anchor 800 px, layout 500 px gives 150 px). The same offset becomes the avatar's top padding.
 * When both timer views exist, the timer line is narrowed to the fragment's timerProgress fraction
 * of its measured width, so 300 px at 0.4 becomes 120 px.
 */
package app.transfer.contact;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.evnenix.R;

public class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{

    public final TransferDetailsFragment fragment;
    public final View anchorView;

    public PopupLayoutListener(TransferDetailsFragment fragment, View anchorView)
    {
        this.fragment = fragment;
        this.anchorView = anchorView;
    }

    @Override
    public void onGlobalLayout()
    {
        ViewTreeObserver observer = anchorView.getViewTreeObserver();
        // Unregistering first makes this run once: the margin and width changes below trigger
        // another layout pass, and rerunning would multiply the already shortened timer line by
        // timerProgress again.
        observer.removeOnGlobalLayoutListener(this);
        int layoutMarginSide = fragment.getResources().getDimensionPixelSize(R.dimen.transfer_to_contact_history_details_popup_margin);
        int avatarHeight = TransferDetailsFragment.getDetailsLayout(fragment).getHeight();
        int anchorHeight = anchorView.getHeight();
        // Goes negative when the details layout is taller than the anchor, pulling the layout
        // upward.
        int viewMarginTop = (anchorHeight  - avatarHeight) / 2;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) TransferDetailsFragment.getDetailsLayout(fragment).getLayoutParams();
        // Side margins come from a dimension resource and the bottom margin is always zero.
        layoutParams.setMargins(layoutMarginSide, viewMarginTop, layoutMarginSide, 0);
        TransferDetailsFragment.getAvatarView(fragment).setPadding(0, viewMarginTop, 0, 0);

        if (TransferDetailsFragment.getTimerLine(fragment) != null && TransferDetailsFragment.getTimerLayout(fragment) != null)
        {
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) TransferDetailsFragment.getTimerLine(fragment).getLayoutParams();
            int lineWidth = TransferDetailsFragment.getTimerLine(fragment).getWidth();
            layoutParams2.width = (int) (lineWidth * fragment.timerProgress);
            TransferDetailsFragment.getTimerLine(fragment).setLayoutParams(layoutParams2);
        }
    }
}
