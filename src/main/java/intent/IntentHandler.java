/*
 * Callback contract: an implementer receives one Intent per handle call.
 */
package intent;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
