package base;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the app's screens: builds the view binding, sets it as content and then runs the
 * subclass's window, intent, view, observer and data steps in that order. Subclasses override
 * the steps they need, under the names they use.
 */
public abstract class BindingActivity<VB extends ViewBinding> extends AppCompatActivity {
    protected VB realBinding;

    public VB getBinding() {
        return realBinding;
    }

    public VB get_binding() {
        return realBinding;
    }

    /** True once the activity is destroyed; late callbacks check it before touching views. */
    public boolean isDestroyedFlag() {
        return isDestroyed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        setupImmersionBar();
        realBinding = buildBinding();
        setContentView(realBinding.getRoot());
        setupWindowInsets();
        applyWindowInsets();
        handleIntent();
        readIntent();
        bindTabViews();
        onTabReady();
        initViews();
        setupViews();
        setupContent();
        initPage();
        setupListeners();
        bindListeners();
        initObservers();
        observeViewModel();
        bindObservers();
        setupObservers();
        initData();
        loadTheme();
        loadSoundData();
    }

    private VB buildBinding() {
        VB binding = inflateViewBinding();
        if (binding == null) binding = inflateBinding();
        if (binding == null) binding = createBinding();
        if (binding == null) binding = createViewBinding();
        if (binding == null) binding = getViewBinding();
        if (binding == null) {
            throw new IllegalStateException(getClass().getName() + " builds no view binding");
        }
        return binding;
    }

    protected VB inflateViewBinding() {
        return null;
    }

    protected VB inflateBinding() {
        return null;
    }

    protected VB createBinding() {
        return null;
    }

    protected VB createViewBinding() {
        return null;
    }

    protected VB getViewBinding() {
        return null;
    }

    protected void setupWindow() {
    }

    protected void setupImmersionBar() {
    }

    protected void setupWindowInsets() {
    }

    protected void applyWindowInsets() {
    }

    protected void handleIntent() {
    }

    protected void readIntent() {
    }

    protected void bindTabViews() {
    }

    /** Runs once the tab views are bound, before the views are set up. */
    protected void onTabReady() {
    }

    protected void initViews() {
    }

    protected void setupViews() {
    }

    protected void setupContent() {
    }

    protected void initPage() {
    }

    protected void setupListeners() {
    }

    protected void bindListeners() {
    }

    protected void initObservers() {
    }

    protected void observeViewModel() {
    }

    protected void bindObservers() {
    }

    protected void setupObservers() {
    }

    protected void initData() {
    }

    protected void loadTheme() {
    }

    protected void loadSoundData() {
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    protected void handleBack() {
        onBackPressedCompat();
    }

    protected void onBackPressedCompat() {
        super.onBackPressed();
    }

    /** Says why a permission is needed; the OK button hands over to listener, which asks for it. */
    public void showRationaleDialog(String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
