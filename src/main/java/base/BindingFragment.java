package base;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The dialog base under the name that the DIY unlock dialog uses: its view step is initViews,
 * and it remembers whether it has been dismissed.
 */
public abstract class BindingFragment<VB extends ViewBinding> extends BaseDialogFragment<VB> {
    private boolean dismissed;

    public boolean isDismissed() {
        return dismissed;
    }

    @Override
    protected void onInitViews() {
        initViews();
    }

    protected void initViews() {
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        dismissed = true;
        super.onDismiss(dialog);
    }
}
