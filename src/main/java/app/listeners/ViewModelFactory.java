/*
 * Builds a SearchViewModel with the stored Application, whatever class is asked for.
 */
package app.listeners;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.velraRel.sinhala.SearchViewModel;

public final class ViewModelFactory implements ViewModelProvider.Factory
{
    public final Application application;

    public ViewModelFactory(Application application)
    {
        this.application = application;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls)
    {
        // The cast is unchecked; asking for any other ViewModel class fails with
        // ClassCastException where the caller uses the result.
        return (T) new SearchViewModel(this.application);
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras extras)
    {
        // Extras are ignored; creation always goes through the one-argument create.
        return create(cls);
    }
}
