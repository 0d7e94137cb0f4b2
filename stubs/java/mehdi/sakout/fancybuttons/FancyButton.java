package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for FancyButtons' FancyButton (com.github.medyo:fancybuttons, not served here): a
 * LinearLayout holding one text view, as the real button does; only setText is used.
 */
public class FancyButton extends LinearLayout {
    private final TextView textView;

    public FancyButton(Context context) {
        this(context, null);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        addView(textView);
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
