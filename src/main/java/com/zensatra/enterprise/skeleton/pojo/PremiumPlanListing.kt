/*
 * Wraps a Gson response that holds a list of plans and a success flag, and parcels it. Each
 * nullable field is written as a presence int followed by its content. The list is written as a
 * count followed by each PremiumPlan in that class's own format, which CREATOR reads back in the
 * same order.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PremiumPlanListing(
    @Expose @SerializedName("data") var data: List<PremiumPlan>? = null,
    @Expose @SerializedName("success") var success: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0, while an empty list writes 1 and then a size of 0, so null
        // and empty stay distinct across the round trip.
        if(data!=null){
            parcel.writeInt(1)
            parcel.writeInt(data!!.size)
            for(item in data!!) {
                item.writeToParcel(parcel, 0)
            }
        }
        else
            parcel.writeInt(0)
        if(success!=null){
            parcel.writeInt(1)
            parcel.writeInt(if(success == true) 1 else 0)
        }
        else
            parcel.writeInt(0)

    }

    companion object CREATOR : Parcelable.Creator<PremiumPlanListing> {
        override fun createFromParcel(parcel: Parcel): PremiumPlanListing {
            var data: ArrayList<PremiumPlan>? = null
            var success: Boolean? = null
            if(parcel.readInt()!=0){
                var size = parcel.readInt()
                data = ArrayList<PremiumPlan>(size)
                // Reads exactly the number of plans that was written, with each plan consuming its
                // own fields from the shared parcel, and rebuilds them as an ArrayList.
                while(size != 0){
                    data.add(PremiumPlan.createFromParcel(parcel))
                    size--
                }
            }
            if(parcel.readInt()!=0){
                success = parcel.readInt() != 0
            }
            return PremiumPlanListing(data,success)
        }

        override fun newArray(size: Int): Array<PremiumPlanListing?> {
            return arrayOfNulls(size)
        }
    }
}
