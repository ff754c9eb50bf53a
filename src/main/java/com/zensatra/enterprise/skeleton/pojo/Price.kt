/*
 * Holds a product's INR, USD and coin prices plus percentage discounts, and turns them into
 * discounted amounts, coin-based reductions and display strings. Most methods first ask
 * isInternationalPricing, which reads the shared user-details singleton, to choose between the
 * dollar and rupee paths. discountedPrice feeds both finalPriceWithCoinDiscount and
 * maxCoinDiscount, and formatForDisplay renders every string result.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcelable
import com.zensatra.enterprise.commonClasses.Constants
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Locale
import kotlin.math.roundToInt

@kotlinx.android.parcel.Parcelize
data class Price(
        @Expose
        @SerializedName("INR")
        var INR: Int = 0,
        @Expose
        @SerializedName("USD")
        val USD: Float?,
        @Expose
        @SerializedName("coins")
        val coins: Int?,
        var discount: Float = 0f,
        val coinDiscount: Float = 0f,
        var usesCoinDiscount: Boolean = false) : Parcelable {

    val inr: Float get() = INR.toFloat()
    val usd: Float? get() = USD

    /**
     * discount is a percentage, so (100 − discount) × rupees gives paise directly, e.g. INR 500
     * with discount 10 → 90 × 500 = 45000.
     */
    fun discountedAmountInPaise(): Int {
        return ((100f - discount) * INR).roundToInt()
    }

    /**
     * Uses the dollar argument, not USD; 4.99 with discount 0 → 499 cents.
     */
    fun discountedAmountInCents(usd: Float): Int {
        return ((100f - discount) * usd / 100f * 100f).roundToInt()
    }


    /**
     * Divides coins by conversionRate, e.g. 200 coins at rate 2 → 100 in rupees; international
     * pricing further divides by the USD-INR rate to give dollars.
     */
    private fun maxCashDiscount(amountInCoins: Int, conversionRate: Float): Float {
        // Cash value of the given coins, converted to dollars for international pricing
        var coinsInCash = amountInCoins / conversionRate

        if (isInternationalPricing()) {
            coinsInCash /= Constants.getUSDINRConversionRate()
        }

        return coinsInCash
    }

    /**
     * Null only for domestic pricing with INR not positive; USD!! runs only after
     * isInternationalPricing has confirmed USD is non-null and positive.
     */
    private fun discountedPrice(): Float? {
        return if (isInternationalPricing()) {
            USD!!.times(100f - discount) / 100f // returns dollar
        } else if (INR > 0) {
            INR.times(100f - discount) / 100f  // returns rupee
        } else {
            null
        }
    }

    fun discountedDisplayPrice(): String {
        return formatForDisplay(discountedPrice())
    }

    fun originalDisplayPrice(): String =
            formatForDisplay(if (isInternationalPricing()) USD else INR.toFloat())

    // Returns "" if INR and USD are not present
    fun formatForDisplay(price: Float?): String {
        var displayPrice = ""

        // The currency comes from this Price's state, not the argument, so callers must pass a
        // value in the matching currency.
        if (isInternationalPricing()) {
            displayPrice = String.format(Locale.US, "$ %.02f", price)
        } else if (INR > 0) {
            displayPrice = String.format(Locale.US, "\u20B9 %d", price?.roundToInt())
        }

        return displayPrice
    }


    internal fun isInternationalPricing(): Boolean {
        val userDetails = StoreRetrieveDetails.getInstance()

        // Re-evaluated on every call from the singleton, so results depend on the current user.
        return !userDetails.isIndianUser && USD != null && USD > 0
    }

    fun finalDisplayPriceWithCoinDiscount(amountInCoins: Int, conversionRate: Float): String {
        return formatForDisplay(finalPriceWithCoinDiscount(amountInCoins, conversionRate))
    }

    fun finalPriceWithCoinDiscount(amountInCoins: Int, conversionRate: Float): Float {
        // Returns value in cash
        return if (discountedPrice() != null) {
            // Example: INR 500, discount 10 → 450; 200 coins at rate 2 → 100; result 350.
            discountedPrice()!! - maxCashDiscount(amountInCoins, conversionRate)
        } else {
            // Reached only for domestic pricing with INR ≤ 0, so no coin reduction applies.
            INR.toFloat()
        }

    }

    fun maxCashDiscountForDisplay(amountInCoins: Int, conversionRate: Float): String {
        return formatForDisplay(maxCashDiscount(amountInCoins, conversionRate))
    }


    fun maxCoinDiscount(): Float {
        // Does not return null

        return if (isInternationalPricing() && discountedPrice() != null) {
            // coinDiscount percent of the dollar price, multiplied by the USD-INR rate into rupee
            // terms.
            coinDiscount * discountedPrice()!! / 100 * Constants.getUSDINRConversionRate()
        } else { // do not change this to else if
            // Rounding off here because INR has no decimals associated with it.
            if (discountedPrice() != null) {
                ((coinDiscount * discountedPrice()!!) / 100).roundToInt().toFloat()
            } else {
                // Example branch above: coinDiscount 20 on 450 → 90.
                0f
            }
        }
    }
}
