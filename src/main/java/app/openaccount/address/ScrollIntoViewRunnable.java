package app.openaccount.address;

import app.intent.ViewUtils;

public class ScrollIntoViewRunnable implements Runnable {
  public final BranchFinderFragment owner;

  public ScrollIntoViewRunnable(BranchFinderFragment owner) {
    this.owner = owner;
  }

  @Override
  public void run() { // used to ensure map goes all the way to top
    // Moving by the negative current Y brings the container to the top.
    ViewUtils.animateHeight(BranchFinderFragment.getMapContainer(owner),
        250,
        (int) -BranchFinderFragment.getMapContainer(owner).getY(),
        owner.new MapExpandListener());
  }
}
