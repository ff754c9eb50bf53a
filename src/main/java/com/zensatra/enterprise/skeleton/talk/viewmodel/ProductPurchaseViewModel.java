/*
 * Drives a multi-step course purchase: the screen picks a course and either a batch or a premium
 * plan, optionally a session date, and the model then validates, prices and submits the purchase
 * through the repository. Selection, current page and payment status live in MutableLiveData that
 * the UI observes. Plain flags such as requiresChoosingOfDate and hasOnePlan steer which page
 * setNextFragmentIndex and navigateBack pick. Coin pricing combines the plan's Price, the wallet
 * balance LiveData and the repository's conversion rate. The setters use LiveData.setValue, so
 * calls must come from the main thread.
 */
package com.zensatra.enterprise.skeleton.talk.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.repository.ZensatraRepository;
import com.zensatra.enterprise.skeleton.base.viewmodel.BaseViewModel;
import com.zensatra.enterprise.skeleton.pojo.BatchBookingData;
import com.zensatra.enterprise.skeleton.pojo.BatchPlan;
import com.zensatra.enterprise.skeleton.pojo.Course;
import com.zensatra.enterprise.skeleton.pojo.Plans;
import com.zensatra.enterprise.skeleton.pojo.PremiumPlan;
import com.zensatra.enterprise.skeleton.pojo.Price;
import com.zensatra.enterprise.skeleton.pojo.SessionTopic;
import com.zensatra.enterprise.skeleton.pojo.Subscription;
import com.zensatra.enterprise.skeleton.pojo.SubscriptionResponse;
import com.zensatra.enterprise.skeleton.pojo.UserUpdateResponse;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

import java.text.ParseException;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import timber.log.Timber;

public class ProductPurchaseViewModel extends BaseViewModel {
    public static final String TAG = "ProductPurchaseViewModel";
    private final MutableLiveData<Course> selectedCourse = new MutableLiveData<>();
    private final MutableLiveData<BatchPlan> selectedBatch = new MutableLiveData<>();
    private final MutableLiveData<PremiumPlan> selectedPlan = new MutableLiveData<>();
    /**
     * Current step of the flow; both navigation methods treat a null value as RESET.
     */
    private final MutableLiveData<Page> fragmentIndexLiveData = new MutableLiveData<>();
    private final MutableLiveData<SessionTopic> sessionTopicMutableLiveData = new MutableLiveData<>();
    /**
     * Holds 0 after construction and reset, a code from validateReadyForPurchase, or 2015 from
     * checkError.
     */
    private final MutableLiveData<Integer> paymentStatus = new MutableLiveData<>();
    private float finalAmount = 0f;
    /**
     * Only ever incremented, so checkError posts at most four times per instance.
     */
    private int retryCount = 0;
    /**
     * Written by getCostInRealWorldMoney and kept between calls, so a call made while the balance
     * is null reuses the previous figure.
     */
    private int coinsToBeBought = 0;
    private boolean hasOnePlan = false;
    /**
     * Starts true; choosing a batch sets it false, and choosing a plan sets it from
     * plan.needsDates().
     */
    private boolean requiresChoosingOfDate = true;
    private boolean usesCoinDiscount = false;
    private String selectedDates;
    private ZensatraRepository zensatraRepository;
    private DateUtils dateUtils;
    private StoreRetrieveDetails storeRetrieveDetails;


    @Inject
    public ProductPurchaseViewModel(ZensatraRepository zensatraRepository,
                                    DateUtils dateUtils) {
        this.zensatraRepository = zensatraRepository;
        this.dateUtils = dateUtils;
        this.storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        // Gives observers of getPaymentStatus a defined starting value.
        setPaymentStatus(0);
    }

    /**
     * Returns -4 when a positive INR amount remains to be paid and 100 otherwise; it does not post
     * the code itself. Coin plans check the current value of the conversion LiveData from
     * getCostInRealWorldMoney, and other plans check the plan's own INR price. A null selected
     * plan throws.
     */
    private int checkAmountAndSetStatus() {
        if (!(usesCoins())) {
            // IF PURCHASE INVOLVES REAL WORLD MONEY
            if (selectedPlan.getValue().getPrice().getINR() > 0) {
                return -4;
            }
        } else {
            // IF PURCHASE USES COINS
            if (getCostInRealWorldMoney(Objects.requireNonNull(selectedPlan.getValue())).getValue().getINR() > 0) {
                return -4;
            }
        }
        return 100;
    }

    private boolean isOnePlan() {
        return hasOnePlan;
    }


    /**
     * Runs only when the stored error_updating_phone flag is set; it then posts 2015 and counts
     * the attempt, until four posts have been made.
     */
    public void checkError() {
        if (storeRetrieveDetails.getBooleanUserDetails("error_updating_phone")) {
            if (retryCount < 4) {
                retryCount++;
                setPaymentStatus(2015);
            }
        }
    }

    public LiveData<List<BatchPlan>> getBatchPlans(Course course) {
        return zensatraRepository.getBatchPlans(String.valueOf(course.getId()));
    }

    /**
     * Sets coinsToBeBought to plan amount minus plan discount minus wallet balance, e.g. 500 - 50
     * - 300 = 150, and asks the repository to convert that coin count. The figure is negative when
     * the balance exceeds the price. With no balance loaded the field keeps its previous value,
     * initially 0.
     */
    public @Nonnull
    LiveData<Price> getCostInRealWorldMoney(PremiumPlan selectedPlan) {
        Integer balance = getWalletBalance().getValue();
        if (balance != null) {
            coinsToBeBought = selectedPlan.getAmount() - (selectedPlan.getDiscount()) - balance;
        }
        return zensatraRepository.getCoinConversionData(coinsToBeBought);
    }

    public LiveData<BatchPlan> getDetailsOfBatch(String productId) {
        return zensatraRepository.getDetailsOfBatch(productId);
    }

    public LiveData<PremiumPlan> getDetailsOfPlan(String planId) {
        return zensatraRepository.getDetailsOfPlan(planId);
    }

    /**
     * Returns the float stored by setFinalAmountPaid, widened to double.
     */
    public double getFinalAmount() {
        return finalAmount;
    }

    /**
     * Formats the selected plan's price after the coin discount from
     * getTotalCoinDiscountAvailable, at the repository's conversion rate. A null selected plan
     * throws.
     */
    public String getFinalDisplayPriceWithCoinDiscount(){
        return Objects.requireNonNull(selectedPlan.getValue()).getPrice().finalDisplayPriceWithCoinDiscount(getTotalCoinDiscountAvailable(), zensatraRepository.getWalletCurrencyConversionRate());
    }

    public String getFinalPrice(@Nonnull Price planPrice) {
        return planPrice.discountedDisplayPrice();
    }

    public float getFinalPriceAfterAllDiscounts(){
        return Objects.requireNonNull(selectedPlan.getValue()).getPrice().finalPriceWithCoinDiscount(getTotalCoinDiscountAvailable(), zensatraRepository.getWalletCurrencyConversionRate());
    }

    public LiveData<Page> getFragmentIndex() {
        return fragmentIndexLiveData;
    }

    public String getOriginalPriceString(Price planPrice) {
        return planPrice.originalDisplayPrice();
    }

    public LiveData<Integer> getPaymentStatus() {
        return paymentStatus;
    }

    public LiveData<Plans> getPlanTopics(Course selectedCourse, PremiumPlan premiumPlan) {
        return zensatraRepository.getPlansForCourse(String.valueOf(selectedCourse.getId()), premiumPlan.getUuid());
    }

    public LiveData<List<PremiumPlan>> getPremiumPlans(Course course) {
        String courseId = String.valueOf(course.getId());
        return zensatraRepository.getPremiumPlans(courseId);
    }

    /**
     * Same figure as getFinalPriceAfterAllDiscounts; it includes the coin discount whether or not
     * the usesCoinDiscount flag is set.
     */
    public float getPriceForPayment() {
        return getFinalPriceAfterAllDiscounts();
    }

    public String getProduct() {
        return String.valueOf(selectedCourse.getValue().getId());
    }

    public Price getProductPrice(String product) {
        return zensatraRepository.getProductPrice(product);
    }

    public LiveData<BatchPlan> getSelectedBatch() {
        return selectedBatch;
    }

    public LiveData<Course> getSelectedCourse() {
        return selectedCourse;
    }

    public String getSelectedDates() {
        return selectedDates;
    }

    public LiveData<PremiumPlan> getSelectedPlan() {
        return selectedPlan;
    }

    public String getTotalCashDiscountAvailable(){
        return Objects.requireNonNull(selectedPlan.getValue()).getPrice().maxCashDiscountForDisplay(getTotalCoinDiscountAvailable(),  zensatraRepository.getWalletCurrencyConversionRate());
    }

    /**
     * Takes the smaller of the wallet balance and the plan's maximum coin discount converted at
     * the repository rate, then rounds down to a multiple of 5. Example: balance 137 and
     * maxCoinDiscount 30 at rate 5 give 150, so the minimum is 137; 137 % 5 = 2 leaves 135. A
     * missing balance counts as 0. A null price returns 0, but a null selected plan throws before
     * that check.
     */
    public int getTotalCoinDiscountAvailable() {
        Price planPrice = Objects.requireNonNull(selectedPlan.getValue()).getPrice();
        if (planPrice != null) {
            int userBalance = 0;
            if (getWalletBalance().getValue() != null) {
                userBalance = getWalletBalance().getValue();
            }
            float currencyConversionRate = zensatraRepository.getWalletCurrencyConversionRate();
            int maxCoinDiscountAmount = (int) (planPrice.maxCoinDiscount() * currencyConversionRate);
            int minDiscount = Math.min(userBalance, maxCoinDiscountAmount);
            int fractionOver5 = minDiscount % 5;
            return minDiscount - fractionOver5;
        } else {
            return 0;
        }
    }

    public LiveData<Integer> getWalletBalance() {
        return zensatraRepository.getUserWalletBalance();
    }

    /**
     * False when no course is selected, so the coin and validation paths then treat the selection
     * as plan-based.
     */
    public boolean isBatchType() {
        Course selectedCourseValue = selectedCourse.getValue();
        return selectedCourseValue != null && selectedCourseValue.isBatchType();
    }

    /**
     * From payment it clears the status and the coin-discount choice. It then goes to RESET for a
     * single plan with no date step, to the listing for batch courses or date-free plans, and
     * otherwise to the date picker. From the date picker it goes to RESET when only one plan
     * exists, else to the listing. Every other page, including null, goes to RESET.
     */
    public void navigateBack() {
        Page backPage = getFragmentIndex().getValue() == null ? Page.RESET : getFragmentIndex().getValue();
        switch (backPage) {
            case FRAGMENT_PAYMENT:
                setPaymentStatus(0);
                usesCoinDiscount(false);
                if (isOnePlan() && !requiresChoosingOfDate) {
                    setFragmentIndex(Page.RESET);
                } else if (isBatchType() || !requiresChoosingOfDate) {
                    setFragmentIndex(Page.FRAGMENT_LISTING);
                } else {
                    setFragmentIndex(Page.FRAGMENT_CHOOSE_DATE);
                }
                break;
            case FRAGMENT_CHOOSE_DATE:
                if (hasOnePlan) {
                    setFragmentIndex(Page.RESET);
                } else {
                    setFragmentIndex(Page.FRAGMENT_LISTING);
                }
                break;
            default:
                setFragmentIndex(Page.RESET);
                break;
        }
    }

    /**
     * Sets each topic's display date to day and short month taken from its GMT timestamp, and
     * copies its topics into the display topics. The given list is changed in place and returned.
     * A parse failure propagates and leaves earlier topics already updated.
     */
    public List<SessionTopic> processSessionList(List<SessionTopic> originalList) throws ParseException {
        for (SessionTopic topic : originalList) {
            topic.setDisplayDate(dateUtils.getDisplayDateTime(topic.getDate(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd MMM", null));
            topic.setDisplayTopics(topic.getTopics());
        }
        return originalList;
    }

    /**
     * Picks the repository call by payment type. Coin plans go to createPremiumPlan with the plan
     * id, the chosen session date and the selected course id. Other plans go to
     * purchasePremiumPlan with the plan's transaction id in place of the course id. With no
     * session topic chosen, the date is sent as null.
     */
    public LiveData<SubscriptionResponse<Subscription>> purchasePremiumPlan(PremiumPlan selectedPlan) {
        if (selectedPlan.getProperties().getPaymentType().equals("coins")){
            // IF PAYMENT USES COINS
            return zensatraRepository.createPremiumPlan(selectedPlan.getUuid(), sessionTopicMutableLiveData.getValue() != null? sessionTopicMutableLiveData.getValue().getDate(): null, String.valueOf(selectedCourse.getValue().getId()));
        } else {
            // IF PAYMENT USES A REGULAR TRANSACTION
            return zensatraRepository.purchasePremiumPlan(selectedPlan.getUuid(), selectedPlan.getTransactionID(), sessionTopicMutableLiveData.getValue() != null? sessionTopicMutableLiveData.getValue().getDate(): null);
        }
    }

    /**
     * Looks up the product type first, even when nothing is redeemed. It redeems only when the
     * coin-discount flag is on, using the discount recomputed from the balance at call time.
     */
    public void redeemCoins(String product, String transactionID) {
        String productType = zensatraRepository.getProductInfo(product).getName();
        if (usesCoinDiscount()) {
            zensatraRepository.redeemCoins(productType, getTotalCoinDiscountAvailable(), transactionID);
        }
    }

    /**
     * Passing null to both selection setters leaves requiresChoosingOfDate as it was, because only
     * non-null selections change it.
     */
    public void resetSelection() {
        setSelectedPlan(null);
        setSelectedBatch(null);
        setFragmentIndex(Page.RESET);
        setPaymentStatus(0);
    }

    /**
     * With no selected course it only logs an error, but it still saves the current session topic,
     * which may be null.
     */
    public void savePurchase() {
        if (selectedCourse.getValue() != null) {
            zensatraRepository.updateCourseDetails(String.valueOf(selectedCourse.getValue().getId()));
        } else {
            Timber.tag(TAG).e("Could not save current course.");
        }
        zensatraRepository.saveCurrentSessionTopic(sessionTopicMutableLiveData.getValue());
    }

    public LiveData<BatchBookingData> sendTransactionDetails(String transactionInfo) {
        return zensatraRepository.bookCourseBatch(transactionInfo);
    }

    /**
     * Stores the course in the StoreRetrieveDetails singleton as well as in the LiveData.
     */
    public void setCourse(Course course) {
        selectedCourse.setValue(course);
        StoreRetrieveDetails.getInstance().setUserCourse(course);
    }

    public void setFinalAmountPaid(float finalAmount) {
        this.finalAmount = finalAmount;
    }

    public void setFragmentIndex(Page index) {
        fragmentIndexLiveData.setValue(index);
    }

    public void setHasOnePlan(boolean hasOnePlan) {
        this.hasOnePlan = hasOnePlan;
    }

    /**
     * From the listing, batch courses and date-free plans go to payment and the rest go to the
     * date picker. The date picker leads to payment, and payment and confirmation stay put. RESET,
     * null and any other page decide by selection: a plan goes to the date picker or to payment
     * depending on requiresChoosingOfDate, a batch goes to payment, and no selection opens the
     * listing.
     */
    public void setNextFragmentIndex() {
        Page nextPage = getFragmentIndex().getValue() == null ? Page.RESET : getFragmentIndex().getValue();
        switch (nextPage) {
            case FRAGMENT_LISTING:
                if (isBatchType() || !requiresChoosingOfDate) {
                    setFragmentIndex(Page.FRAGMENT_PAYMENT);
                } else {
                    setFragmentIndex(Page.FRAGMENT_CHOOSE_DATE);
                }
                break;
            case FRAGMENT_CHOOSE_DATE:
                setFragmentIndex(Page.FRAGMENT_PAYMENT);
                break;
            case FRAGMENT_PAYMENT:
                break;
            case FRAGMENT_CONFIRMATION:
                break;
            case RESET:
            default:
                if (selectedPlan.getValue() != null) {
                    if (requiresChoosingOfDate) {
                        setFragmentIndex(Page.FRAGMENT_CHOOSE_DATE);
                    } else {
                        setFragmentIndex(Page.FRAGMENT_PAYMENT);
                    }
                } else if (selectedBatch.getValue() != null) {
                    setFragmentIndex(Page.FRAGMENT_PAYMENT);
                } else {
                    setFragmentIndex(Page.FRAGMENT_LISTING);
                }
                break;
        }
    }

    public void setPaymentStatus(int status) {
        paymentStatus.setValue(status);
    }

    /**
     * A non-null batch clears any plan and drops the date step. setSelectedPlan(null) does not
     * call back here, so the two setters cannot loop. The repository is told the batch before
     * observers see it.
     */
    public void setSelectedBatch(BatchPlan selectedBatch) {
        if (selectedBatch != null) {
            requiresChoosingOfDate = false;
            setSelectedPlan(null);
        }
        zensatraRepository.setSelectedBatch(selectedBatch);
        this.selectedBatch.setValue(selectedBatch);
    }

    public void setSelectedDates(String selectedDates) {
        this.selectedDates = selectedDates;
    }

    /**
     * A non-null plan takes its date requirement from the plan and clears any batch. A null plan
     * only clears the LiveData.
     */
    public void setSelectedPlan(PremiumPlan plan) {
        if (plan != null) {
            requiresChoosingOfDate = plan.needsDates();
            setSelectedBatch(null);
        }

        selectedPlan.setValue(plan);
    }

    public void setSessionTopic(SessionTopic topic) {
        sessionTopicMutableLiveData.setValue(topic);
    }

    /**
     * Returns null instead of a LiveData when the stored merge id list is null or the
     * versionMismatch flag is set, so callers must check for null.
     */
    public LiveData<UserUpdateResponse> updateUserData() {
        if (storeRetrieveDetails.getMergeIDsList() != null && !storeRetrieveDetails.getBooleanUserDetails("versionMismatch")) {
            return zensatraRepository.updateUserData();
        } else
            return null;
    }

    /**
     * Fires the repository progress call for the selected course and drops the returned LiveData.
     * A course must be selected.
     */
    public void updateUserProgress() {
        zensatraRepository.getUserProgress(String.valueOf(getSelectedCourse().getValue().getId()));
    }

    public boolean usesCoinDiscount() {
        return usesCoinDiscount;
    }

    /**
     * False for batch courses and when no plan is selected; otherwise the plan decides.
     */
    public boolean usesCoins() {
        return !isBatchType() && getSelectedPlan().getValue() != null && getSelectedPlan().getValue().usesCoins();
    }

    /**
     * Returns whether the selection is complete and posts a status. A priced batch course posts
     * 100. A plan whose date is chosen or not needed posts the checkAmountAndSetStatus code, and
     * an incomplete selection posts 0. A missing, empty or unverified phone number replaces any of
     * these with 1800, while the returned flag stays the same. Example: a plan with a date chosen,
     * INR still due and a verified phone posts -4 and returns true.
     */
    public boolean validateReadyForPurchase() {
        boolean readyFlag = true;
        int purchaseValid = 0;
        if (selectedCourse.getValue() != null) {
            if (isBatchType()) {
                Price productPrice = zensatraRepository.getProductPrice(String.valueOf(selectedCourse.getValue().getId()));
                if (productPrice != null) {
                    purchaseValid = 100;
                } else {
                    readyFlag = false;
                }
            } else {
                if (sessionTopicMutableLiveData.getValue() != null || !requiresChoosingOfDate) {
                    purchaseValid = checkAmountAndSetStatus();
                } else {
                    readyFlag = false;
                }
            }
        } else {
            readyFlag = false;
        }

        String userPhoneNumber = storeRetrieveDetails.getUserModelComplete().getPhoneNumber();
        boolean userPhoneVerified = storeRetrieveDetails.getUserModelComplete().getPhoneVerified() != null && storeRetrieveDetails.getUserModelComplete().getPhoneVerified();
        int status = userPhoneNumber == null || userPhoneNumber.equals("") || !userPhoneVerified ? 1800 : purchaseValid;

        setPaymentStatus(status);
        return readyFlag;
    }

    public void usesCoinDiscount(boolean usesCoinDiscount) {
        this.usesCoinDiscount = usesCoinDiscount;
    }

    /**
     * FRAGMENT_CANCELLATION has no case of its own, so both navigation methods handle it the way
     * they handle RESET.
     */
    public enum Page {
        RESET,
        FRAGMENT_LISTING,
        FRAGMENT_CHOOSE_DATE,
        FRAGMENT_PAYMENT,
        FRAGMENT_CONFIRMATION,
        FRAGMENT_CANCELLATION
    }
}
