/*
 * Shows the user's payment transactions in a pull-to-refresh list. When the view is created (if
 * the network is available) and on each swipe, it requests the payment history from ServerHelper
 * and passes this fragment. createList turns a TransactionsList into display rows in reverse of
 * the order received. When there are no transactions, it shows a no-data layout whose premium link
 * opens the home screen on its first tab.
 */
package com.zensatra.enterprise.menuPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.payment.PaymentHistoryAdapter;
import com.zensatra.enterprise.payment.PaymentHistoryClass;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.ixdador.model.model.TransactionsList;
import com.ixdador.model.model.TransactionsListDataListItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import me.drakeet.support.toast.ToastCompat;

/**
 * A simple {@link Fragment} subclass.
 */
public class PaymentHistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private FragmentActivity currentActivity;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ServerHelper serverHelper;
    RecyclerView paymentList;
    TextView premiumTab;
    private View rootPayment;

    public PaymentHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootPayment= inflater.inflate(R.layout.fragment_payment_history, container, false);
        serverHelper=ServerHelper.getInstance();
        // The WeakReference is discarded at once, so currentActivity holds a plain reference to
        // the activity. createList uses it for the adapter, the layout manager and the home-screen
        // intent.
        currentActivity = new WeakReference<FragmentActivity>(getActivity()).get();
        swipeRefreshLayout=rootPayment.findViewById(R.id.swipeRefreshLayout);
        premiumTab = rootPayment.findViewById(R.id.premiumText);
        if (Constants.isNetworkAvailable()) {
            swipeRefreshLayout.setRefreshing(true);
            serverHelper.getPaymentHistory(this);
        }
        else
            ToastCompat.makeText(currentActivity, getString(R.string.noInternetText), Toast.LENGTH_SHORT).show();


        paymentList=rootPayment.findViewById(R.id.paymentList);
        swipeRefreshLayout.setOnRefreshListener(this);
        return rootPayment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        serverHelper.getPaymentHistory(this);
    }

    /**
     * Rebuilds the whole adapter on each call. Both branches stop the refresh spinner.
     */
    public void createList(TransactionsList paymentsList) {
        ArrayList<PaymentHistoryClass> paymentHistoryClassesList = new ArrayList<>();
        if (paymentsList!=null && paymentsList.getData().getList().size()!=0) {
            paymentList.setVisibility(View.VISIBLE);
            rootPayment.findViewById(R.id.no_data_layout).setVisibility(View.GONE);
            // Walks the list from last to first. With three transactions, indices 2, 1 and 0
            // become rows 0, 1 and 2, so the last item received appears at the top.
            for (int i = paymentsList.getData().getList().size() -1; i >= 0; i--) {
                TransactionsListDataListItem listItem=paymentsList.getData().getList().get(i);
                PaymentHistoryClass paymentHistoryClass = new PaymentHistoryClass();
                paymentHistoryClass.setDate(listItem.getCreatedAt());
                paymentHistoryClass.setProduct(listItem.getType());
                paymentHistoryClass.setAmount(listItem.getAmount());
                paymentHistoryClass.setGateway(listItem.getGateway());
                paymentHistoryClass.setStatus(listItem.getStatus());
                paymentHistoryClass.setCoupon(listItem.getCouponCode());
                // Both type checks ignore case. Only "certificate" rows get a level and only
                // "course" rows get a name; rows of any other type leave both unset.
                if(listItem.getType().equalsIgnoreCase("certificate"))
                    paymentHistoryClass.setLevel(listItem.getLevel());
                if(listItem.getType().equalsIgnoreCase("course"))
                    paymentHistoryClass.setName(listItem.getName());
                paymentHistoryClassesList.add(paymentHistoryClass);
            }
            PaymentHistoryAdapter paymentHistoryAdapter = new PaymentHistoryAdapter(currentActivity, paymentHistoryClassesList);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(currentActivity.getApplicationContext());
            paymentList.setLayoutManager(mLayoutManager);
            paymentList.setItemAnimator(new DefaultItemAnimator());
            paymentList.setAdapter(paymentHistoryAdapter);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            swipeRefreshLayout.setRefreshing(false);
            paymentList.setVisibility(View.GONE);
            rootPayment.findViewById(R.id.no_data_layout).setVisibility(View.VISIBLE);
            // Each time the empty state is shown, this listener replaces any earlier one on the
            // premium text.
            premiumTab.setOnClickListener(v -> {
                Intent intent = new Intent(currentActivity, HomePageActivity.class);
                // Tab index 0 is passed to HomePageActivity, and this activity then finishes so it
                // does not stay underneath.
                intent.putExtra("tabSelected", 0);
                startActivity(intent);
                currentActivity.finish();
            });
        }
    }
}
