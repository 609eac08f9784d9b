package dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

/**
 * A message dialog with a negative and a positive button, read from its arguments ("content",
 * "negative", "positive"); each button hands the dialog to its action.
 */
public class BaseDialog extends DialogFragment {
    /** What a button does with the dialog it sits on. */
    public interface Action {
        void onClick(BaseDialog dialog);
    }

    public Action negativeAction;
    public Action positiveAction;
    public int positiveColor;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setMessage(args.getCharSequence("content"))
                .setNegativeButton(args.getCharSequence("negative"), (d, which) -> click(negativeAction))
                .setPositiveButton(args.getCharSequence("positive"), (d, which) -> click(positiveAction))
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (positiveColor != 0) {
            ((AlertDialog) requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(requireContext(), positiveColor));
        }
    }

    private void click(Action action) {
        if (action != null) {
            action.onClick(this);
        } else {
            dismiss();
        }
    }
}
