/*
 * Stands between the Penguin screens and their data. Most methods pass straight through to the
 * ServerHelper singleton or the injected repository, hand on the caller's activity or fragment,
 * and return LiveData where the helper does. Two methods hold logic of their own: getFinalPrice
 * logs product ids that have no price, and getNumberOfDaysLeft counts whole calendar days from
 * today to an end date.
 */
package com.zensatra.enterprise.penguin;

import android.app.Activity;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.zensatra.enterprise.commonClasses.PremiumProduct;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.penguin.pojo.CategoryListItem;
import com.zensatra.enterprise.penguin.pojo.SubscriptionResponseModel;
import com.zensatra.enterprise.repository.ZensatraRepository;
import com.zensatra.enterprise.skeleton.base.viewmodel.BaseViewModel;
import com.zensatra.enterprise.skeleton.pojo.Price;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class PenguinViewModel extends BaseViewModel {
    private ZensatraRepository zensatraRepository;


    @Inject
    public PenguinViewModel(ZensatraRepository zensatraRepository) {
        this.zensatraRepository = zensatraRepository;
    }

    public LiveData<String> fetchAudioFileToPlay(String fileName) {
        return zensatraRepository.getPublicSignedURL(fileName);
    }

    public LiveData<ArrayMap<String, PremiumProduct>> fetchProductsList() {
        return ServerHelper.getInstance().getProductLists(zensatraRepository);
    }

    public void getBookDetails(final Activity activity, SubscriptionResponseModel subscriptionResponseModel, boolean isClick, String bookSlug, Fragment fragment) {
        ServerHelper.getInstance().getPenguinBooksDetails(activity, subscriptionResponseModel, isClick, bookSlug, fragment);
    }

    /**
     * May return null when the repository has no price for the id. In that case the id is logged
     * to Crashlytics first, and callers must handle the null.
     */
    public Price getFinalPrice(String productId) {
        Price productPrice = zensatraRepository.getProductPrice(productId);
        if (productPrice == null) {
            FirebaseCrashlytics.getInstance().log(String.format(Locale.ENGLISH, "productID for null price: %s", productId));
        }
        return productPrice;
    }

    /**
     * Expects the end date as "yyyy-MM-dd" and measures from today's midnight to the end date's
     * midnight. For example, an end date three days ahead gives 3, today gives 0, and a past date
     * gives a negative count.
     */
    public int getNumberOfDaysLeft(String productEndDate) {
        Date d1 = null, d2 = null, d3 = null;

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date currentDate = Calendar.getInstance().getTime();
        String strCurrentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(currentDate);
        try {
            // Today is formatted and parsed twice, into d1 and d3, so both become midnight of the
            // current date with the time of day dropped.
            d1 = dateFormat.parse(strCurrentDate);
            d2 = dateFormat.parse(productEndDate);
            Date myDate = new Date();
            d3 = dateFormat.parse(dateFormat.format(myDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int currentYear, currentMonth, currentDay;
        int estimatedYear, estimatedMonth, estimatedDay;

        // d1 is used only when it is strictly later than d3. Otherwise d3 is used.
        if (d1 != null && d3 != null && d1.after(d3)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d1);
            currentYear = calendar.get(Calendar.YEAR);
            currentMonth = calendar.get(Calendar.MONTH);
            currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d3);
            currentYear = calendar.get(Calendar.YEAR);
            currentMonth = calendar.get(Calendar.MONTH);
            currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d2);
        estimatedYear = calendar.get(Calendar.YEAR);
        estimatedMonth = calendar.get(Calendar.MONTH);
        estimatedDay = calendar.get(Calendar.DAY_OF_MONTH);

        Calendar currentCal = Calendar.getInstance();
        Calendar estimatedCal = Calendar.getInstance();
        // clear() resets every field, so set(year, month, day) gives midnight of that date. Both
        // calendars are therefore compared at the same time of day.
        currentCal.clear();
        currentCal.set(currentYear, currentMonth, currentDay);
        estimatedCal.clear();
        estimatedCal.set(estimatedYear, estimatedMonth, estimatedDay);

        long milis1 = currentCal.getTimeInMillis();
        long milis2 = estimatedCal.getTimeInMillis();

        long diff = milis2 - milis1;
        // Divides the millisecond difference by 86,400,000 as a float, and the int cast truncates
        // toward zero, e.g. 172,800,000 ms gives 2.
        float diffDays = diff / (24 * 60 * 60 * 1000f);
        return (int) diffDays;
    }


    public void getPenguinPlanDetails(final Activity activity, Fragment fragment) {
        ServerHelper.getInstance().getPenguinPlanDetails(activity,fragment);
    }


    public void getPenguinUserStatus(final Activity activity, Fragment fragment) {
        ServerHelper.getInstance().getPenguinUserStatus(activity,fragment);
    }

    public void getPenguinAudioBooks(Fragment fragment, String listenBookSlug) {
        ServerHelper.getInstance().getPenguinAudioBooks(fragment,listenBookSlug);
    }

    public void updateAudioBookStatus(String listenBookSlug, String status, String chapter, Fragment fragment) {
        ServerHelper.getInstance().updateAudioBookStatus(listenBookSlug,status,chapter, fragment);
    }

    public void updateBookOpenCloseStatus(String action, String bookSlug, String licenseId, int progress, Activity activity, Fragment fragment) {
        ServerHelper.getInstance().updatePenguinBookAccessStatus(action,bookSlug,licenseId,progress,activity,fragment);
    }

    public LiveData<CategoryListItem> getPenguinBookDetails(String bookSlug, final Activity activity, Fragment fragment) {
        return ServerHelper.getInstance().getPenguinBookDetails(bookSlug,activity,fragment);
    }

}
