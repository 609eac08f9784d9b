/*
 * A DialogFragment base whose subclasses fill in hook methods. onCreateView asks createBinding,
 * then createViewBinding, and fails if both give null. onViewCreated then runs the remaining hooks
 * in a fixed order, and onDestroyView clears the field. The three show aliases all route to
 * showAllowingStateLoss, which chooses between a plain show and a state-loss commit by the
 * manager's saved state.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the app's dialogs: builds the view binding as the dialog's view, runs the subclass's
 * argument, view, listener and observer steps in onViewCreated and drops the binding with the
 * view. The show methods still show the dialog after the host's state has been saved.
 */
public abstract class BaseDialogFragment<VB extends ViewBinding> extends DialogFragment {
    /** The view's binding while the view exists, else null. */
    protected VB binding;

    /**
     * Returns null before onCreateView and after onDestroyView, so callers outside those bounds
     * must check it.
     */
    public VB get_binding() {
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // createBinding wins when a subclass overrides both factories; createViewBinding is asked
        // only when createBinding returns null.
        VB created = createBinding(inflater, container);
        if (created == null) created = createViewBinding(inflater, container);
        // Throwing here instead of returning a null view means every hook run from onViewCreated
        // can rely on a non-null binding.
        if (created == null) {
            throw new IllegalStateException(getClass().getName() + " builds no view binding");
        }
        binding = created;
        return created.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read first so that the view, listener and observer steps after it can use
        // the values they set.
        applyArguments();
        setupInitialState();
        onInitViews();
        setupViews();
        bindViews();
        setupListeners();
        onSetupListeners();
        initObservers();
        observeViewModel();
        observeState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so the dialog fragment, which can outlive its view, holds no views
        // of the destroyed layout.
        binding = null;
    }

    protected VB createBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    protected VB createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    protected void applyArguments() {
    }

    protected void setupInitialState() {
    }

    protected void onInitViews() {
    }

    protected void setupViews() {
    }

    protected void bindViews() {
    }

    protected void setupListeners() {
    }

    protected void onSetupListeners() {
    }

    protected void initObservers() {
    }

    protected void observeViewModel() {
    }

    protected void observeState() {
    }

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // DialogFragment.show commits with commit(), which throws IllegalStateException once the
        // manager has saved its state.
        if (manager.isStateSaved()) {
            // Added by tag with no container, as show does; this transaction can be lost if the
            // host is later restored from the saved state.
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            show(manager, tag);
        }
    }

    public void showSafely(FragmentManager manager, String tag) {
        showAllowingStateLoss(manager, tag);
    }

    public void safeShow(FragmentManager manager, String tag) {
        showAllowingStateLoss(manager, tag);
    }

    public void showDialog(FragmentManager manager, String tag) {
        showAllowingStateLoss(manager, tag);
    }
}
