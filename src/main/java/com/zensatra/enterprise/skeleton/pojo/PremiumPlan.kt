/*
 * Holds one purchasable plan that Gson fills from the JSON keys in the @SerializedName
 * annotations, plus a price and transaction ID that have no serialization annotations. The display
 * helpers take an amount from price, either USD or INR depending on
 * price.isInternationalPricing(), and may apply the discount. They then scale it by
 * properties.priceBreakDown into a per-month, per-day or per-session figure and pass it to price
 * for formatting, while breakDownType gives the matching label. The Parcelable code writes every
 * field, including the nested properties and price, as one fixed sequence that CREATOR reads back
 * in the same order.
 */
package com.zensatra.enterprise.skeleton.pojo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PremiumPlan(
    @Expose @SerializedName("uuid") var uuid: String,
    @Expose @SerializedName("name") var name: String = "",
    @Expose @SerializedName("description") var description: String = "",
    @Expose @SerializedName("type") var type: String = "",
    @Expose @SerializedName("validity") var validity: Int = 0,
    @Expose @SerializedName("maximum_class") var maximumClass: Long = 0,
    @Expose @SerializedName("amount") var amount: Int = 0,
    @Expose @SerializedName("discount") var discount: Int = 0,
    @Expose @SerializedName("is_active") var isActive: Boolean = false,
    @Expose @SerializedName("created_at") var createdAt: String = "",
    @Expose @SerializedName("course") var course: Int?,
    @Expose @SerializedName("created_by") var createdBy: String? = "",
    @Expose @SerializedName("is_weekend_plan") var isWeekEndPlan: Boolean = false,
    @Expose @SerializedName("popular") var isPopular: Boolean = false,
    @Expose @SerializedName("properties") var properties: PlanProperties = PlanProperties(
        "days",
        "24",
        "coins",
        ""
    ),

    var price: Price = Price(-1, null, 0, 0.0f, 0.0f, false),
    var transactionID: String?

) : Parcelable {

    fun needsDates() = (properties.validityType.equals("days",true))

    fun usesCoins() = (properties.paymentType.equals("coins",true))

    /**
     * An empty priceBreakDown means no breakdown, and any other value counts as broken down, even
     * one that brokenDownPriceDetails does not recognize.
     */
    fun isBrokenDown() = (properties.priceBreakDown!="")

    fun isPriceAvailable() = price.inr != -1.0f

    /**
     * Applies the whole-number percentage discount to the chosen currency amount. For example, an
     * INR amount of 1000 with discount 20 gives 1000 * 80 / 100 = 800, which is then broken down
     * and formatted. The USD path needs usd to be non-null, or the !! throws.
     */
    fun finalPriceForProductWithBreakdown(): String {
        val finalPrice = if (price.isInternationalPricing()) {
            ((100f - price.discount) * price.usd!! / 100f)
        } else {
            (price.inr * (100 - price.discount) / 100)
        }
        val brokenDowned = brokenDownPriceDetails(finalPrice)
        return price.formatForDisplay(brokenDowned)
    }

    /**
     * Follows the same path as finalPriceForProductWithBreakdown but without the discount.
     */
    fun originalPriceForProductWithBreakDown(): String {
        val originalPrice = if (price.isInternationalPricing()) {
            price.usd!!
        } else {
            (price.inr)
        }
        val brokenDown = brokenDownPriceDetails(originalPrice)
        return price.formatForDisplay(brokenDown)
    }

    /**
     * Divides the amount by the plan length. With per_month, the daily rate is scaled to 30 days,
     * so 900 over a validity of 90 gives 10 * 30 = 300, and per_day gives 10. With per_session,
     * the amount is divided by maximumClass. Unknown keys return the amount unchanged, and a zero
     * validity or maximumClass gives an infinite or NaN float instead of an exception.
     */
    fun brokenDownPriceDetails(finalPrice: Float) = run {
        when (properties.priceBreakDown) {
            "per_month" -> {
                (finalPrice / validity) * 30
            }
            "per_day" -> {
                finalPrice / validity
            }
            "per_session" -> {
                finalPrice / maximumClass
            }
            else -> finalPrice
        }
    }


    /**
     * Returns the label for the same keys that brokenDownPriceDetails handles, and an empty string
     * when no breakdown applies.
     */
    fun breakDownType(): String {
        return when (properties.priceBreakDown) {
            "per_month" -> {
                "per month"
            }
            "per_day" -> {
                "per day"
            }
            "per_session" -> {
                "per class"
            }
            else -> ""
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the parcel format, so createFromParcel must read the same fields in
     * the same sequence, and adding or reordering a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(type)
        parcel.writeInt(validity)
        parcel.writeLong(maximumClass)
        parcel.writeInt(amount)
        parcel.writeInt(discount)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(createdAt)
        // presence flag followed by the value for the nullable course
        if(course!=null){
            parcel.writeInt(1)
            parcel.writeInt(course!!)

        }else{
            parcel.writeInt(0)

        }
        parcel.writeString(createdBy)
        parcel.writeInt(if (isWeekEndPlan) 1 else 0)
        parcel.writeInt(if (isPopular) 1 else 0)
        // The nested objects are written inline, so the reader calls their creators directly at
        // this point in the sequence.
        properties.writeToParcel(parcel, 0)
        price.writeToParcel(parcel, 0)
        parcel.writeString(transactionID)
    }

    companion object CREATOR : Parcelable.Creator<PremiumPlan> {
        override fun createFromParcel(parcel: Parcel): PremiumPlan {
            // Booleans are rebuilt from 0/1 ints, and course is read only when its presence flag
            // is non-zero, matching writeToParcel.
            return PremiumPlan(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                if(parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                PlanProperties.createFromParcel(parcel),
                parcelableCreator<Price>().createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PremiumPlan?> {
            return arrayOfNulls(size)
        }
    }
}
