/*
 * Appends the three strings to the given list in argument order.
 */
package app.callback;

import java.util.List;

public final class StringListUtils {
    public static void addStrings(List list, String item1, String item2, String item3) {
        list.add(item1);
        list.add(item2);
        list.add(item3);
    }
}
