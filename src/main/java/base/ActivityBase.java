package base;

import androidx.fragment.app.FragmentActivity;

/**
 * Root of the app's screens: a FragmentActivity, so screens can host fragments.
 */
public abstract class ActivityBase extends FragmentActivity {
}
