/*
 * Waits for the portfolio view to be measured with a nonzero width, then unregisters itself and
 * calls lockPortrait on the fragment. Layout passes where the width is still zero leave it
 * registered, so it checks again on the next pass.
 */
package app.portfolio;

import android.view.ViewTreeObserver;

//============================================
public class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final PortfolioFragment fragment;
    
    //========================================
    public LayoutReadyListener(PortfolioFragment fragment)
    {
        this.fragment = fragment;
    }
    //========================================
    

    @Override
    public void onGlobalLayout()
    {
        // Wait until the portfolio view has been measured
        if(this.fragment.portfolioView.getWidth() > 0)
        {
            this.fragment.portfolioView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            
            this.fragment.lockPortrait();
        }
    }
}
//============================================
