/*
 * Hides the market-status containers when the portfolio slide-in animation ends, by calling
 * setContainersVisible(false) on the fragment's target fragment. That target must be a
 * MarketStatusFragment, or the cast fails.
 */
package app.portfolio;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

//=======================================
public class AnimationEndListener extends AnimatorListenerAdapter
{
    public final PortfolioFragment fragment;
    
    //===================================
    public AnimationEndListener(PortfolioFragment fragment)
    {
        this.fragment = fragment;
    }
    //===================================
    
    
    @Override
    public void onAnimationEnd(Animator animation)
    {
        ((MarketStatusFragment)fragment.getTargetFragment()).setContainersVisible(false);
    }
}
//=======================================
