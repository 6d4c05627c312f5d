/*
 * Dialog click listener whose onClick ignores the click; INSTANCE is a shared, ready-made object.
 */
package app.main.listeners;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

	public static final NoOpClickListener INSTANCE = new NoOpClickListener();

	public NoOpClickListener() {}

	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
