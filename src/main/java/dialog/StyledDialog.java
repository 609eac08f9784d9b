/*
 * A plain Dialog built from a Builder: the Builder collects a custom layout, two button texts,
 * optional colours and callbacks, and the constructor only stores it. onCreate then sets the
 * styled_dialog layout, inflates the custom view into its content area and binds each button from
 * the Builder's values. A button whose text is 0 is hidden. No button closes the dialog by itself,
 * so each callback must dismiss it when that is wanted.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ikeyboard.theme.aesthetic.butterfly.R;

/**
 * A dialog with a custom content view and a positive and a negative button. A click hands the
 * dialog and the button to that button's callback, which decides whether the dialog closes.
 */
public class StyledDialog extends Dialog {
    private final Builder builder;

    public StyledDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.styled_dialog);
        ViewGroup content = findViewById(R.id.styledDialogContent);
        // A layout id of 0 means no custom view, and the content area stays empty.
        if (builder.customViewRes != 0) {
            // Inflating with attachToRoot true adds the custom view straight into the content
            // container.
            LayoutInflater.from(getContext()).inflate(builder.customViewRes, content, true);
        }
        // The colour is passed only when its flag is set; an unset flag yields null, and the
        // button keeps its layout colour.
        bindButton(findViewById(R.id.styledDialogPositive), builder.positiveText,
                builder.positiveColorSet ? builder.positiveColor : null, builder.onPositive,
                DialogButton.POSITIVE);
        bindButton(findViewById(R.id.styledDialogNegative), builder.negativeText,
                builder.negativeColorSet ? builder.negativeColor : null, builder.onNegative,
                DialogButton.NEGATIVE);
    }

    private void bindButton(TextView button, int textRes, ColorStateList color,
            ButtonCallback callback, DialogButton which) {
        // Text 0 removes the button from the layout and skips its listener, so a dialog with
        // neither text has no buttons.
        if (textRes == 0) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(textRes);
        if (color != null) button.setTextColor(color);
        button.setOnClickListener(v -> {
            // Without a callback the click does nothing, and the dialog stays open.
            if (callback != null) callback.onClick(this, which);
        });
    }

    /** Called when one of the dialog's buttons is clicked. */
    public interface ButtonCallback {
        void onClick(StyledDialog dialog, DialogButton which);
    }

    /** What the dialog shows and what its buttons do. */
    public static class Builder {
        /**
         * Used as the Dialog's context in the constructor, so it must be set before the dialog is
         * made.
         */
        final Context context;
        int customViewRes;
        int positiveText;
        int negativeText;
        /**
         * The colour and callback fields have no setters and are set directly; a colour is used
         * only if its matching flag is true.
         */
        public ColorStateList positiveColor;
        public boolean positiveColorSet;
        public ColorStateList negativeColor;
        public boolean negativeColorSet;
        public ButtonCallback onPositive;
        public ButtonCallback onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The layout is inflated into the content area during onCreate, not here.
         */
        public Builder setCustomView(int layoutRes) {
            customViewRes = layoutRes;
            return this;
        }

        public Builder setPositiveText(int textRes) {
            positiveText = textRes;
            return this;
        }

        public Builder setNegativeText(int textRes) {
            negativeText = textRes;
            return this;
        }
    }
}
