/*
 * One static SimpleDateFormat slot that stays null until a caller assigns it.
 */
package util;

import java.text.SimpleDateFormat;

/**
 * Shared formatter of the connection time, created on first use by TimerTickListener.
 */
public final class DateFormats {
    public static SimpleDateFormat timeFormat;
}
