/*
 * Abstract binding for the main navigation drawer layout. It exposes contentLayout, the linear
 * container callers fill. The subclass passes every mapped view to this constructor, and super
 * sets up the binding runtime before the field is assigned.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MainDrawerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    public MainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton addNewStock
            , FrameLayout broughtProposal
            , LinearLayout contentLayout
            , FrameLayout legalin
            , RecyclerView mainMenuList
            , DrawerLayout mainNavigationDrawer
            , FrameLayout privatePublic
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
    }
}
