/*
 * Adapts one fragment's connectWithRetry to Runnable, and each run calls it again on the fragment
 * given at construction.
 */
package app.main.listeners;

import org.gardetec.fragment.NewMainFragment;

/**
 * Runs the fragment's connect-with-retry step when posted.
 */
public final class ConnectWithRetryRunnable implements Runnable {

	public final NewMainFragment fragment;

	public ConnectWithRetryRunnable(NewMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.connectWithRetry();
	}
}
