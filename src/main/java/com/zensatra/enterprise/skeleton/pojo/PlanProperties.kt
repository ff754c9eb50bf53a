/*
 * Describes a plan's validity type, product id, payment type, price breakdown, type and category
 * as read by Gson from JSON. It travels through Parcels as six strings in the declared field
 * order.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PlanProperties(
    @SerializedName("validity_type")
    @Expose
    var validityType: String = "",
    @SerializedName("product_id")
    @Expose
    var productID: String = "",
    @SerializedName("payment_type")
    @Expose
    var paymentType: String = "",
    @SerializedName("price_break_down")
    @Expose
    private val _priceBreakDown: String? = "",
    @SerializedName("type")
    @Expose
    var planType:String? = "",
    @SerializedName("category")
    @Expose
    var category:String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Turns a null breakdown from JSON into an empty string, so callers never see null.
     */
    val priceBreakDown:String
    get() {
        return _priceBreakDown?:""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(validityType)
        parcel.writeString(productID)
        parcel.writeString(paymentType)
        // Writes the raw nullable field rather than priceBreakDown, so a null survives the round
        // trip as null.
        parcel.writeString(_priceBreakDown)
        parcel.writeString(planType)
        parcel.writeString(category)
    }

    companion object CREATOR : Parcelable.Creator<PlanProperties> {
        override fun createFromParcel(parcel: Parcel): PlanProperties {
            return PlanProperties(parcel)
        }

        override fun newArray(size: Int): Array<PlanProperties?> {
            return arrayOfNulls(size)
        }
    }
}
