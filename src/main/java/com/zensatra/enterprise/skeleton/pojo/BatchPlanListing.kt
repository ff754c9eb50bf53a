/*
 * Wraps the Gson response for a list of batch plans, made of a data array and a success flag, and
 * makes it Parcelable. writeToParcel puts each nullable field behind an int presence flag and
 * nests every BatchPlan's own parcel data inline. createFromParcel reads them back in the same
 * order, using BatchPlan.CREATOR for each plan.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BatchPlanListing(
        @Expose
        @SerializedName("data")
        var data: List<BatchPlan>? = null,
        @Expose
        @SerializedName("success")
        var success: Boolean? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BatchPlanListing> {
        override fun createFromParcel(parcel: Parcel): BatchPlanListing {
            var data: ArrayList<BatchPlan>? = null
            // A null data list is a lone 0; otherwise a 1, the count and that many BatchPlan
            // records follow, so three plans start with 1, 3.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<BatchPlan>(size)
                repeat(size) { list.add(BatchPlan.CREATOR.createFromParcel(parcel)) }
                data = list
            }
            // success takes two ints: true is 1, 1, false is 1, 0 and null is a single 0, which
            // keeps null distinct from false.
            val success = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            return BatchPlanListing(data, success)
        }

        override fun newArray(size: Int): Array<BatchPlanListing?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data != null) {
            parcel.writeInt(1)
            parcel.writeInt(data!!.size)
            // Each plan writes its fields straight into this parcel, so BatchPlan's write order
            // and read order must stay matched for this list to decode.
            data!!.forEach { it.writeToParcel(parcel, 0) }
        }else{
            parcel.writeInt(0)
        }

        if (success != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (success!!) 1 else 0)
        }else{
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
