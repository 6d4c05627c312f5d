/*
 * Declares a two-type-parameter load callback whose one method receives an AdError on failure.
 */
package ads.mediation;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {

    void onAdFailed(com.google.android.gms.ads.AdError error);
}
