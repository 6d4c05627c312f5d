package org.gardetec;

import mobileads.InitCompleteListener;

/**
 * Completion listener handed to ads initialization. App needs no action when it finishes.
 */
public final class NoopInitListener implements InitCompleteListener {
    @Override
    public final void onInitComplete() {
        // Empty implementation - no operation needed
    }
}
