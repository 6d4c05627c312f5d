/*
 * Error consumer for a connect attempt: whatever error object arrives, it shows a short
 * network-error toast, unchecks the connect button and dismisses the host's dialog.
 */
package app.main.listeners;

import android.widget.Toast;

import org.redguest.R;
import org.gardetec.fragment.NewMainFragment;

import io.reactivex.functions.Consumer;

public final class ConnectErrorHandler implements Consumer<Object> {

	public final NewMainFragment fragment;

	public ConnectErrorHandler(NewMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void accept(Object o) {
		Toast.makeText(fragment.host, R.string.network_error, Toast.LENGTH_SHORT).show();
		fragment.mConnectButton.setChecked(false);
		fragment.host.dismissDialog();
	}
}
