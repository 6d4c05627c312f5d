/*
 * Dialog offering two or three radio choices, with labels taken from radioTexts and the initial
 * selection taken from mode. Both fields must be set before the dialog is created, because
 * onCreate reads them once. Check changes on the radio group go to a NodeDialogCallback built with
 * this dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import org.redguest.R;
import org.gardetec.view.RadioButton;
import org.gardetec.view.RadioGroup;

import app.callback.NodeDialogCallback;

public final class SpeedModeDialog extends Dialog {

    public List<String> radioTexts;
    public RadioButton globalRadio;
    public RadioButton proxyAppRadio;
    public RadioButton threeRadio;
    public ModeListener listener;
    /**
     * A value of -1 leaves every radio unchecked; 0 checks the first radio, 1 the second, and any
     * other value the third.
     */
    public int mode = -1;


    public SpeedModeDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_speed_mode_dialog);
        RadioGroup radioGroup = findViewById(R.id.model_radio_group);
        radioGroup.setOnCheckChangeListener(new NodeDialogCallback(this));
        globalRadio = findViewById(R.id.model_radio_global);
        proxyAppRadio = findViewById(R.id.model_radio_proxy_app);
        threeRadio = findViewById(R.id.model_radio_three);
        // The third radio is shown only when exactly three labels are supplied.
        if (radioTexts == null || radioTexts.size() != 3) {
            threeRadio.setVisibility(View.GONE);
        }
        // A non-empty list must hold at least two labels, since index 1 is read without a size
        // check.
        if (radioTexts != null && radioTexts.size() != 0) {
            globalRadio.setRadioText(radioTexts.get(0));
            proxyAppRadio.setRadioText(radioTexts.get(1));
            if (radioTexts.size() > 2) {
                threeRadio.setRadioText(radioTexts.get(2));
            }
        }
        if (mode != -1) {
            if (mode == 0) {
                globalRadio.setCheck(true);
                proxyAppRadio.setCheck(false);
                // When the third radio is hidden its check state is left untouched.
                if (threeRadio.getVisibility() != View.GONE)
                    threeRadio.setCheck(false);
            } else if (mode == 1) {
                globalRadio.setCheck(false);
                proxyAppRadio.setCheck(true);
                if (threeRadio.getVisibility() != View.GONE)
                    threeRadio.setCheck(false);
            } else {
                globalRadio.setCheck(false);
                proxyAppRadio.setCheck(false);
                threeRadio.setCheck(true);
            }
        }
    }

    public interface ModeListener {
        void onModeSelected(int mode);
    }
}
