package app.main.listeners;

import org.gardetec.fragment.NewMainFragment;

/**
 * Runs the fragment's connect-with-retry step when posted.
 */
public final class RefreshUiRunnable implements Runnable {

	public final NewMainFragment fragment;

	public RefreshUiRunnable(NewMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.connectWithRetry();
	}
}
