// Stand-in for the Google Mobile Ads initialisation flags (not served as a jar): both off, so
// initialisation runs on the calling thread.
package adsinternal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdFlags {
    public static final AtomicBoolean backgroundInit = new AtomicBoolean(false);
    public static final AtomicBoolean callingInit = new AtomicBoolean(false);
}
