package app.callback;

import android.text.TextUtils;

import java.util.Comparator;
import java.util.regex.Pattern;

import org.gardetec.bean.RouteBean;
import app.codec.BytePrefix;

public final class RouteBeanComparator implements Comparator {
    public static final RouteBeanComparator INSTANCE = new RouteBeanComparator();

    // Orders by the value computed from the name bytes, then by the number in the name
    @Override
    public final int compare(Object o1, Object o2) {
        RouteBean route1 = (RouteBean) o1;
        RouteBean route2 = (RouteBean) o2;
        // All digits in the name are joined. For example, "A-02 x3" gives 23. More digits than fit
        // in an int make parseInt throw. A name without digits counts as 0.
        String num1Str = Pattern.compile("[^0-9]").matcher(route1.name).replaceAll("");
        if (TextUtils.isEmpty(num1Str)) {
            num1Str = "0";
        }
        int num1 = Integer.parseInt(num1Str);
        String num2Str = Pattern.compile("[^0-9]").matcher(route2.name).replaceAll("");
        if (TextUtils.isEmpty(num2Str)) {
            num2Str = "0";
        }
        int num2 = Integer.parseInt(num2Str);
        long nameValue1 = BytePrefix.toLong(route1.name.getBytes());
        long nameValue2 = BytePrefix.toLong(route2.name.getBytes());
        // A lower byte value sorts first. On equal value, the larger number goes last, and equal
        // numbers give 0.
        if (nameValue1 == nameValue2 && num1 == num2) {
            return 0;
        }
        if (nameValue1 <= nameValue2) {
            if (nameValue1 == nameValue2 && num1 > num2) {
            } else {
                return -1;
            }
        }
        return 1;
    }
}
