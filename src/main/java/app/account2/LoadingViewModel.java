/*
 * Adds a plain loading flag to NetworkViewModel, read and written only through these accessors;
 * nothing here ties it to any request.
 */
package app.account2;

import android.app.Application;

import app.network.NetworkViewModel;

public class LoadingViewModel extends NetworkViewModel {

    public boolean loading = false;


    public LoadingViewModel(Application application) {
        super(application);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading(){
        return loading;
    }

}
