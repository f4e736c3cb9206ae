package com.velraRel.sinhala;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.listeners.ApiClientHolder;
import app.listeners.ApiService;
import retrofit2.Call;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The host's part that a device does by itself: Picasso's provider, a media player that plays any
 * source (about 1 s, as the bundled clips), the server stand-in in stubs/, and a main looper that
 * runs until a reply has arrived.
 */
final class Host {
    /**
     * Null until the first startServer call in this class loader; after that the running server is
     * reused.
     */
    static Process server;
    static String baseUrl;
    /** The one-time codes that the server printed, by e-mail. */
    static final Map<String, String> codes = new ConcurrentHashMap<>();
    /** The media players the app made since setUp, oldest first. */
    static final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();

    static void setUp() {
        // Every data source reports a 1000 ms duration and no preparation delay, so setDataSource
        // accepts whatever the app passes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Cleared before the listener is set, so the list holds only the players made after this
        // setUp.
        players.clear();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** Whether one of the players made since setUp was given this audio URI. */
    static boolean played(String uri) {
        // The URI goes through DataSource.toDataSource so that it compares equal to the source the
        // shadow recorded.
        return players.stream().anyMatch(p -> DataSource.toDataSource(uri).equals(p.getDataSource()));
    }

    /** Signs in on the server stand-in (login, then the printed code), stores the token as the app does and returns it. */
    static String token(String email) throws Exception {
        startServer();
        ApiService api = new ApiClientHolder().getRetrofit().create(ApiService.class);
        api.login(email).execute();
        // The code comes through the reader thread, which can lag behind the login reply.
        waitFor(() -> codes.containsKey(email));
        String token = api.verifyOtp(email, codes.get(email)).execute().body().getToken();
        // commit writes synchronously, so the token is stored before it is returned.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFS_FILE", 0).edit().putString("TOKEN_KEY", token).commit();
        return token;
    }

    /** The object_id of each row that a history or favourite list call answers. */
    static List<String> objectIds(Call<HistoryModelApi> call) throws Exception {
        List<String> ids = new ArrayList<>();
        for (HistoryListModelApi row : call.execute().body().getObj_list()) ids.add(row.getObject_id());
        return ids;
    }

    /** Starts stubs/server on a free port of this machine and points the app at it. */
    static void startServer() throws Exception {
        if (server == null) {
            // Port 0 lets the server pick a free port, and stderr is merged so that one reader
            // sees all output.
            server = new ProcessBuilder("java", "stubs/server/WordServer.java", "0").redirectErrorStream(true).start();
            BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
            // Any output before the "PORT n" line is skipped; readLine blocks until the server
            // prints it.
            String line = out.readLine();
            while (!line.startsWith("PORT ")) line = out.readLine();
            baseUrl = "http://127.0.0.1:" + line.split(" ")[1] + "/";
            Thread reader = new Thread(() -> {
                try {
                    for (String next; (next = out.readLine()) != null; ) {
                        String[] parts = next.split(" ");
                        // A "CODE <email> <code>" line stores the code for that address; a later
                        // code for the same address replaces it.
                        if (parts[0].equals("CODE")) codes.put(parts[1], parts[2]);
                    }
                } catch (Exception ignored) {
                }
            });
            // A daemon thread, so that it never keeps the JVM alive.
            reader.setDaemon(true);
            reader.start();
            // Stops the server when the JVM exits, because nothing else ends it.
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        }
        // Each Robolectric sandbox loads this class anew and runs its own server, whose codes only it reads.
        System.setProperty("api.base.url", baseUrl);
    }

    /** Points the app at a port of this machine on which nothing listens, so that its calls fail. */
    static void unreachable() throws Exception {
        int port;
        // The socket closes at the end of the try block, so the port is free but nothing listens
        // on it.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty("api.base.url", "http://127.0.0.1:" + port + "/");
    }

    /** Lets the main looper run until the condition holds (replies arrive there), for at most 10 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // On timeout it returns without failing, so the caller's assertion reports what is
        // missing.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            // Idling each turn runs the reply callbacks that Retrofit posts to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
