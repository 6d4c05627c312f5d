package api;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.api.ApiConfig;

/**
 * Asks the fetcher's host names for the API config until one of the tasks has a good answer.
 */
public final class HostFetchTask implements Runnable {
    public final HostFetcher fetcher;

    public HostFetchTask(HostFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void run() {
        while (fetcher.host == null) {
            String address = fetcher.nextHost();
            try (Reader reader = new InputStreamReader(new URL("https://" + address + "/host").openStream(),
                    StandardCharsets.UTF_8)) {
                ApiConfig config = new Gson().fromJson(reader, ApiConfig.class);
                // A non-null ip and a positive port are required; any other answer, an empty body
                // read as null included, moves on to the next name with no pause.
                if (config != null && config.ip != null && config.port > 0) {
                    fetcher.onAnswer(address, config);
                }
            } catch (Exception e) {
                // A host name that fails is followed by the next one a second later.
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException ie) {
                    return;
                }
            }
        }
    }
}
