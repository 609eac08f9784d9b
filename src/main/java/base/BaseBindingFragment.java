package base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the app's fragments: builds the view binding in onCreateView, runs the subclass's view,
 * observer and data steps in onViewCreated, drops the binding with the view, and tells the
 * subclass when it becomes visible or hidden.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment {
    /** The view's binding while the view exists, else null. */
    public VB binding;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public VB getRealBinding() {
        return binding;
    }

    public VB getViewBinding() {
        return binding;
    }

    public VB get_binding() {
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        VB created = createBinding(inflater, container);
        if (created == null) created = getViewBinding(inflater, container);
        if (created == null) created = inflateBinding(inflater, container);
        if (created == null) created = createViewBinding(inflater, container);
        if (created == null) created = onCreateViewBinding(inflater, container);
        if (created == null) {
            throw new IllegalStateException(getClass().getName() + " builds no view binding");
        }
        binding = created;
        return created.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setupViews();
        setupViews2();
        bindViews();
        initPage();
        setupRecyclerView();
        setupRecyclerViews();
        setupListeners();
        setupBindings();
        setupObservers();
        observeViewModel();
        observeViewModels();
        observeData();
        initData();
        startLoading();
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) notifyVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        notifyVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) notifyVisible(!hidden);
    }

    private void notifyVisible(boolean visible) {
        onVisibleChanged(visible);
        onVisibilityChanged(visible);
    }

    /** Runs [action] on the main thread after [delayMillis], unless the view is gone by then. */
    public void postDelayed(Runnable action, long delayMillis) {
        handler.postDelayed(action, delayMillis);
    }

    protected VB createBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    protected VB getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    protected VB inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    protected VB createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    protected VB onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    protected void initViews() {
    }

    protected void setupViews() {
    }

    /** A second view step, for screens whose setup comes in two parts. */
    protected void setupViews2() {
    }

    protected void bindViews() {
    }

    protected void initPage() {
    }

    protected void setupRecyclerView() {
    }

    protected void setupRecyclerViews() {
    }

    protected void setupListeners() {
    }

    protected void setupBindings() {
    }

    protected void setupObservers() {
    }

    protected void observeViewModel() {
    }

    protected void observeViewModels() {
    }

    protected void observeData() {
    }

    protected void initData() {
    }

    protected void startLoading() {
    }

    protected void onVisibleChanged(boolean isFragmentVisible) {
    }

    protected void onVisibilityChanged(boolean visible) {
    }

    /** Called when this page is selected in its pager; refresh asks it to reload its ads. */
    protected void onSelected(boolean refresh) {
    }

    /** The name this screen is known by in reports; null when it has none. */
    public String getScreenName() {
        return null;
    }
}
