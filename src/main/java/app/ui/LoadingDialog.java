/*
 * Builds a loading dialog with a fixed style and layout. showLoading creates it, stops taps
 * outside from cancelling it, shows it, and returns it so the caller can dismiss it later.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import org.redguest.R;

public final class LoadingDialog extends Dialog {

    public static LoadingDialog showLoading(Context context) {
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        return loadingDialog;
    }


    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
    }
}
