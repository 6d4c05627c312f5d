// Stand-in for androidx.fragment's FragmentActivity (an AAR, not served): an Activity with a
// FragmentManager; it saves and destroys its fragments with itself and hands a result that a
// fragment asked for back to that fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FragmentActivity extends Activity {
    private static final String FRAGMENTS_TAG = "android:support:fragments";

    final FragmentManager mFragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getBundle(FRAGMENTS_TAG) != null) {
            mFragments.mSavedStates = savedInstanceState.getBundle(FRAGMENTS_TAG);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle fragments = new Bundle();
        mFragments.saveAll(fragments);
        outState.putBundle(FRAGMENTS_TAG, fragments);
    }

    @Override
    protected void onDestroy() {
        mFragments.destroyAll();
        super.onDestroy();
    }

    // The fragment's place in the active list travels in the high 16 bits of the request code.
    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        int index = mFragments.mActive.indexOf(fragment);
        startActivityForResult(intent, ((index + 1) << 16) + requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A fragment at active index 0 asking with code 5 sends 0x10005; here 0x10005 >> 16 is 1,
        // minus 1 gives 0, and that fragment gets 5. The slot is the list position at request
        // time, not a stored id.
        int index = (requestCode >> 16) - 1;
        if (index >= 0 && index < mFragments.mActive.size()) {
            mFragments.mActive.get(index).onActivityResult(requestCode & 0xffff, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
