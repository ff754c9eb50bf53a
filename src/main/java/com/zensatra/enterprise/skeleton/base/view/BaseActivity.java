package com.zensatra.enterprise.skeleton.base.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.skeleton.base.viewmodel.BaseViewModel;

import dagger.android.AndroidInjection;

/**
 * Activity base of the data-bound screens. Dagger injects the subclass before anything else, so
 * getViewModel() can use the injected factory; the layout from getLayoutId() is then set as the
 * content view through data binding and the view model is put into the binding variable
 * getBindingVariable().
 */
public abstract class BaseActivity<B extends ViewDataBinding, V extends BaseViewModel> extends AppCompatActivity {

    private B viewDataBinding;
    private V viewModel;

    public abstract int getBindingVariable();

    @LayoutRes
    public abstract int getLayoutId();

    public abstract V getViewModel();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        performDataBinding();
    }

    private void performDataBinding() {
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = getViewModel();
        viewDataBinding.setVariable(getBindingVariable(), viewModel);
        viewDataBinding.executePendingBindings();
    }

    public B getViewDataBinding() {
        return viewDataBinding;
    }

    /**
     * True when the screen was opened from a link (an ACTION_VIEW intent, as the manifest's
     * intent filters deliver), rather than from inside the app.
     */
    public boolean isDeepLink() {
        Intent intent = getIntent();
        return intent != null && Intent.ACTION_VIEW.equals(intent.getAction());
    }
}
