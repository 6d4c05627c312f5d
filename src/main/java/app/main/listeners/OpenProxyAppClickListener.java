/*
 * Click handler that opens ProxyAppActivity from the fragment and waits for a result.
 */
package app.main.listeners;

import android.content.Intent;
import android.view.View;

import org.gardetec.activity.ProxyAppActivity;
import org.gardetec.fragment.NewMainFragment;

public final class OpenProxyAppClickListener implements View.OnClickListener {

	public final NewMainFragment fragment;

	public OpenProxyAppClickListener(NewMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// The result returns to the fragment's onActivityResult with request code 2166, so the
		// code checked there has to match it.
		fragment.startActivityForResult(
				new Intent(
						fragment.getActivity(),
						ProxyAppActivity.class),
				2166
		);
	}
}
