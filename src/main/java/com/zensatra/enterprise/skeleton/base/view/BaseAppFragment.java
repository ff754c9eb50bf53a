package com.zensatra.enterprise.skeleton.base.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.zensatra.enterprise.skeleton.base.viewmodel.BaseViewModel;

import dagger.android.support.AndroidSupportInjection;

/**
 * Fragment base of the data-bound screens. Dagger injects the subclass when it is attached, the
 * view model is taken from getViewModel() in onCreate, and the view is the layout from
 * getLayoutId() inflated through data binding.
 */
public abstract class BaseAppFragment<B extends ViewDataBinding, V extends BaseViewModel> extends Fragment {

    private B viewDataBinding;
    private V viewModel;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract V getViewModel();

    @Override
    public void onAttach(@NonNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return viewDataBinding.getRoot();
    }

    public B getViewDataBinding() {
        return viewDataBinding;
    }
}
