/*
 * After a disconnect, shows a toast, resets the elapsed-time text to 00:00:00 and starts a
 * background thread that looks up the public IP again.
 */
package app.main.listeners;

import android.widget.Toast;

import org.redguest.R;
import org.gardetec.fragment.NewMainFragment;

public final class DisconnectSuccessRunnable implements Runnable {

	public final NewMainFragment fragment;

	public DisconnectSuccessRunnable(NewMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		Toast.makeText(fragment.host, R.string.disconnect_success, Toast.LENGTH_SHORT).show();
		fragment.mTimeText.setText("00:00:00");
		new Thread(new FetchIpRunnable(fragment)).start();
	}
}
