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
        if(PortfolioFragment.getPortfolioView(this.fragment).getWidth() > 0)
        {
            PortfolioFragment.getPortfolioView(this.fragment).getViewTreeObserver().removeOnGlobalLayoutListener(this);
            
            this.fragment.lockPortrait();
        }
    }
}
//============================================
