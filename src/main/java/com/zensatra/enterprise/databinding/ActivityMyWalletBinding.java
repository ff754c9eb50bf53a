/*
 * Holds typed references to the wallet screen's views so callers reach them without lookups. These
 * cover the balance area, the add-coin buttons, the transaction list with its refresh layout, and
 * the empty and no-connection panels. A subclass gathers the views and hands them to the protected
 * constructor. The constructor stores each in a final non-null field and registers the included
 * title layout's binding as contained in this one. No bindable variable is declared, so the type
 * carries views only.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;

/**
 * Abstract, so only a subclass that has already located every view can build it; this type never
 * searches the layout.
 */
public abstract class ActivityMyWalletBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView btnAddCoins;

  @NonNull
  public final RobotoMediumTextView btnAddCoinsAgain;

  @NonNull
  public final RobotoMediumTextView btnRetryAgain;

  @NonNull
  public final ImageView ivNoConnection;

  @NonNull
  public final ImageView ivNoTransaction;

  @NonNull
  public final ImageView ivWalletCoins;

  /**
   * Binding of an included title layout, not a plain view; its views are reached through this
   * object's own fields.
   */
  @NonNull
  public final LayoutTitleBinding layoutWalletTitle;

  @NonNull
  public final LinearLayout llAddCoinsContainer;

  @NonNull
  public final LinearLayout llBluePart;

  @NonNull
  public final LinearLayout llNoConnection;

  @NonNull
  public final LinearLayout llNoTransaction;

  @NonNull
  public final RecyclerView rvTransactionList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RobotoMediumTextView tvBalanceTitle;

  @NonNull
  public final RobotoBoldTextView tvNoConnection;

  @NonNull
  public final RobotoRegularTextView tvNoConnectionDesc;

  @NonNull
  public final RobotoMediumTextView tvTransactionHistory;

  @NonNull
  public final RobotoBoldTextView tvWalletAmount;

  @NonNull
  public final RobotoBoldTextView tvWalletEmpty;

  @NonNull
  public final RobotoRegularTextView tvWalletEmptyDesc;

  protected ActivityMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView btnAddCoins, RobotoMediumTextView btnAddCoinsAgain,
      RobotoMediumTextView btnRetryAgain, ImageView ivNoConnection, ImageView ivNoTransaction,
      ImageView ivWalletCoins, LayoutTitleBinding layoutWalletTitle,
      LinearLayout llAddCoinsContainer, LinearLayout llBluePart, LinearLayout llNoConnection,
      LinearLayout llNoTransaction, RecyclerView rvTransactionList,
      SwipeRefreshLayout swipeRefreshLayout, RobotoMediumTextView tvBalanceTitle,
      RobotoBoldTextView tvNoConnection, RobotoRegularTextView tvNoConnectionDesc,
      RobotoMediumTextView tvTransactionHistory, RobotoBoldTextView tvWalletAmount,
      RobotoBoldTextView tvWalletEmpty, RobotoRegularTextView tvWalletEmptyDesc) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 1, for
    // the title binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCoins = btnAddCoins;
    this.btnAddCoinsAgain = btnAddCoinsAgain;
    this.btnRetryAgain = btnRetryAgain;
    this.ivNoConnection = ivNoConnection;
    this.ivNoTransaction = ivNoTransaction;
    this.ivWalletCoins = ivWalletCoins;
    this.layoutWalletTitle = layoutWalletTitle;
    // Reads the field just assigned, so it must stay after that line. It links the title binding
    // to this parent so its change and rebind requests pass through here.
    setContainedBinding(this.layoutWalletTitle);
    this.llAddCoinsContainer = llAddCoinsContainer;
    this.llBluePart = llBluePart;
    this.llNoConnection = llNoConnection;
    this.llNoTransaction = llNoTransaction;
    this.rvTransactionList = rvTransactionList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvNoConnection = tvNoConnection;
    this.tvNoConnectionDesc = tvNoConnectionDesc;
    this.tvTransactionHistory = tvTransactionHistory;
    this.tvWalletAmount = tvWalletAmount;
    this.tvWalletEmpty = tvWalletEmpty;
    this.tvWalletEmptyDesc = tvWalletEmptyDesc;
  }
}
