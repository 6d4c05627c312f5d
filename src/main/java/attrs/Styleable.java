package attrs;

import org.redguest.R;

public final class Styleable {
    public static final int[] radioButton = R.styleable.RadioButton;
}
