// Stand-in for the Google Mobile Ads initialisation listener (not served as a jar).
package mobileads;

public interface InitCompleteListener {
    void onInitComplete();
}
