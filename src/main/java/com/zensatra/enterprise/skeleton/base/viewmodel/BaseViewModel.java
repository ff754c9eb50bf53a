package com.zensatra.enterprise.skeleton.base.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The view model every data-bound screen of the live classes, plans and payments holds; the
 * ViewModelFactory keys its providers by these classes.
 */
public abstract class BaseViewModel extends ViewModel {
}
