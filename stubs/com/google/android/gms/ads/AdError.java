// Stand-in for the Google Mobile Ads error type (not served as a jar): named by
// ads.mediation.MediationAdLoadCallback, which reads none of its members.
package com.google.android.gms.ads;

public class AdError {
}
