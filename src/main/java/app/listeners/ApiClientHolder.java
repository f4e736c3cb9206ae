package app.listeners;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the HTTP client lazily on first use and then keeps one instance.
 */
public final class ApiClientHolder {
    private Retrofit retrofit;

    public final Retrofit getRetrofit() {
        // This is not synchronized, so two threads calling at once could each build a client.
        if (this.retrofit == null) {
            // The base URL is a setting so runs and tests can point at a local server.
            // The base URL must end with "/" so that relative endpoint paths resolve under it.
            // Callbacks run on the main thread, as Retrofit does on a device.
            this.retrofit = new Retrofit.Builder().baseUrl(System.getProperty("api.base.url", "https://api.lexicon.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        Intrinsics.checkNotNull(this.retrofit);
        return this.retrofit;
    }
}
