package app.listeners;

import android.app.Application;

import com.velraRel.sinhala.SearchViewModel;

/**
 * Factory that always builds a SearchViewModel, whatever class is requested.
 */
public final class ViewModelFactory implements androidx.lifecycle.d0_2.a_2
{
    public final Application application;

    public ViewModelFactory(Application application)
    {
        this.application = application;
    }

    @Override
    public final <T extends androidx.lifecycle.c0_2> T a(Class<T> cls)
    {
        // The unchecked cast fails at the caller if T is not SearchViewModel.
        return (T) new SearchViewModel(this.application);
    }

    @Override
    public final androidx.lifecycle.c0_2 b(Class cls, v0.c_2 extras)
    {
        // Extras are ignored; creation always goes through a.
        return a(cls);
    }
}
