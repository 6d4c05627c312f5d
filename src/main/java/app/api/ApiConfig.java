/*
 * Gson fills ip and port from the host answer; getPort returns port as read, with no default.
 */
package app.api;

/**
 * Where the API answers: the host-fetch answer, e.g. {"ip":"api.host","port":443}.
 */
public final class ApiConfig {
    /**
     * The config in use, set by the first good host-fetch answer.
     */
    public static ApiConfig current;

    public String ip;
    public int port;

    public int getPort() {
        return port;
    }
}
