// Stand-in for androidx.appcompat's AlertDialog (an AAR, not served): the platform AlertDialog
// built through the same Builder calls.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final AlertDialog mDialog;

        public Builder(Context context) {
            mDialog = new AlertDialog(context);
        }

        public Builder setTitle(int titleId) {
            mDialog.setTitle(titleId);
            return this;
        }

        public Builder setIcon(int iconId) {
            mDialog.setIcon(iconId);
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(mDialog.getContext().getText(messageId));
        }

        public Builder setMessage(CharSequence message) {
            mDialog.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            mDialog.setButton(BUTTON_POSITIVE, mDialog.getContext().getText(textId), listener);
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            mDialog.setButton(BUTTON_NEGATIVE, mDialog.getContext().getText(textId), listener);
            return this;
        }

        /**
         * Returns the dialog made in the Builder's constructor, so every call hands back the same
         * instance, unlike androidx, where each create() builds a new dialog.
         */
        public AlertDialog create() {
            return mDialog;
        }
    }
}
