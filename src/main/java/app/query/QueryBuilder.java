/*
 * Joins the parts in order into one string and adds no separator between them.
 */
package app.query;

public final class QueryBuilder {
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
