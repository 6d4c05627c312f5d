/*
 * Two static flags with no logic of their own; callers set and read them directly.
 */
package screen;

/**
 * Whether the screen is longer than 2:1, measured once per process by BaseActivity.
 */
public final class NavBarState {
    public static boolean checked;
    public static boolean tallScreen;
}
