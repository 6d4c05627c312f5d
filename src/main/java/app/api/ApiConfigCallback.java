/*
 * Implementers get the same object that was just stored in ApiConfig.current.
 */
package app.api;

/**
 * Told, on the main thread, of the API config that host fetching found.
 */
public interface ApiConfigCallback {
    void initAndCheckPermissions(ApiConfig params);
}
