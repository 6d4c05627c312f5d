/*
 * Delivers queued intents on the main thread. Each BroadcastRecord pairs an intent with the
 * ReceiverRecords picked for it, and message 1 drains mPendingBroadcasts and calls onReceive on
 * every record not marked dead. mReceivers doubles as the lock for the maps and the queue.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * In-process broadcasts. BaseActivity registers, unregisters and queues broadcasts under the
 * mReceivers lock; message 1 on mHandler delivers the queued ones on the main thread.
 */
public final class LocalBroadcastManager {
    public static final Object mLock = new Object();
    public static LocalBroadcastManager mInstance;

    public final Context mAppContext;
    /**
     * Maps each receiver to its registrations; this map object is also the monitor that guards the
     * queue.
     */
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> mReceivers = new HashMap<>();
    public final HashMap<String, ArrayList<ReceiverRecord>> mActions = new HashMap<>();
    /**
     * Emptied in batches by executePendingBroadcasts while the mReceivers lock is held.
     */
    public final ArrayList<BroadcastRecord> mPendingBroadcasts = new ArrayList<>();
    public final Handler mHandler;

    public LocalBroadcastManager(Context context) {
        mAppContext = context;
        // Any other message code falls through to the default Handler behaviour.
        mHandler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    executePendingBroadcasts();
                } else {
                    super.handleMessage(msg);
                }
            }
        };
    }

    private void executePendingBroadcasts() {
        // Repeats until the queue is found empty, so broadcasts queued by receivers during one
        // pass are delivered by a later pass of the same call.
        while (true) {
            BroadcastRecord[] brs;
            synchronized (mReceivers) {
                if (mPendingBroadcasts.isEmpty()) {
                    return;
                }
                // The queue is copied and cleared under the lock and delivered outside it, so the
                // lock stays free while receiver code runs.
                brs = mPendingBroadcasts.toArray(new BroadcastRecord[0]);
                mPendingBroadcasts.clear();
            }
            for (BroadcastRecord br : brs) {
                for (ReceiverRecord rec : br.receivers) {
                    // A receiver unregistered after the broadcast was queued gets nothing.
                    if (!rec.dead) {
                        rec.receiver.onReceive(mAppContext, br.intent);
                    }
                }
            }
        }
    }

    /**
     * One registration of a receiver with its filter; a receiver may own several, all listed under
     * it in mReceivers.
     */
    public static final class ReceiverRecord {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;
        public boolean broadcasting;
        public boolean dead;

        public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }

    public static final class BroadcastRecord {
        public final Intent intent;
        public final ArrayList<ReceiverRecord> receivers;

        public BroadcastRecord(Intent intent, ArrayList<ReceiverRecord> receivers) {
            this.intent = intent;
            this.receivers = receivers;
        }
    }
}
