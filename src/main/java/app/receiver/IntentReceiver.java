/*
 * Forwards every broadcast this receiver gets to the IntentHandler passed to its constructor,
 * ignoring the context; the handler decides what each intent does.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import intent.IntentHandler;

public final class IntentReceiver extends BroadcastReceiver {

    public final IntentHandler handler;

    public IntentReceiver(IntentHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        handler.handle(intent);
    }
}
