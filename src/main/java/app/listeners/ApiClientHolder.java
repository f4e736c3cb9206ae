package app.listeners;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executor;

/**
 * Builds the HTTP client lazily on first use and then keeps one instance.
 */
public final class ApiClientHolder {
    public s5.c0_2 retrofit;

    public final s5.c0_2  getRetrofit() {
        // This is not synchronized, so two threads calling at once could each build a client.
        if (this.retrofit == null) {
            s5.x_2 platform = s5.x_2.c;
            ArrayList converterFactories = new ArrayList();
            ArrayList callAdapterFactories = new ArrayList();
            e5.s_2.a_2 urlBuilder = new e5.s_2.a_2();
            urlBuilder.d(null ,"https://api.lexicon.example/");
            e5.s_2 baseUrl = urlBuilder.a();
            // The base URL must end with "/" so that relative endpoint paths resolve under it.
            if (!"".equals(baseUrl.f.get(baseUrl.f.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            u3.h_2 gson =new u3.h_2 ();
            converterFactories.add(new t5.a_2(gson));
            e5.w callFactory = new e5.w();
            Executor callbackExecutor = platform.a();
            ArrayList adapterFactories= new ArrayList();
            adapterFactories.addAll(callAdapterFactories);
            s5.h_2 defaultAdapterFactory = new s5.h_2(callbackExecutor);
            // When the platform flag is set, an extra adapter factory goes before the default one.
            adapterFactories.addAll(platform.a ? Arrays.asList(new s5.c_2.a_2[]{s5.e_2.a, defaultAdapterFactory}) : Collections.singletonList(defaultAdapterFactory));
            // The list is sized for the built-in converter, the added factories, and the optional
            // platform converter.
            ArrayList converters=new ArrayList(1 + converterFactories.size() + (platform.a ? 1 : 0));
            converters.add(new s5.a_2());
            converters.addAll(converterFactories);
            converters.addAll(platform.a ? Collections.singletonList(s5.t_2.a) : Collections.emptyList());
            // Both lists are wrapped as unmodifiable before the client is made.
            s5.c0_2 client =new s5.c0_2(callFactory, baseUrl, Collections.unmodifiableList(converters), Collections.unmodifiableList(adapterFactories));
            retrofit =client;

        }
        r4.f_2.c(this.retrofit);
        return this.retrofit;
    }
}
