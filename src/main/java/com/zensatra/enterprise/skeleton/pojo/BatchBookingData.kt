/*
 * Wraps a booking response from JSON (status, booking data, uuid and cancellation entries) and
 * flattens it into an Android Parcel and back. Each nullable nested value is preceded by an int
 * marker, 1 for present and 0 for absent, so writeToParcel and createFromParcel must keep the same
 * field order.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BatchBookingData(
    @Expose
    @SerializedName("status")
    var status: String? = null,

    @Expose
    @SerializedName("data")
    var bookingData: BookingData? = null,

    @Expose
    @SerializedName("uuid")
    var uuid: String? = null,

    @Expose
    @SerializedName("cancel_data")
    var cancelData: List<CancelData>? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        // The marker tells the reader whether BookingData bytes follow, so a null BookingData
        // writes only 0.
        if (bookingData != null) {
            parcel.writeInt(1)
            bookingData!!.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        parcel.writeString(uuid)
        // A non-null list is written as marker 1, then its size, then each item. An empty list
        // writes 1 and 0, so it reads back empty rather than null.
        if (cancelData != null) {
            parcel.writeInt(1)
            parcel.writeInt(cancelData!!.size)
            for (item in cancelData!!) {
                item.writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<BatchBookingData> {
        override fun createFromParcel(parcel: Parcel): BatchBookingData {
            val status: String? = parcel.readString()
            val bookingData: BookingData? = if (parcel.readInt() != 0) {
                BookingData.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            val uuid: String?  = parcel.readString()
            // Mirrors the writer by reading the marker, then the size, then that many CancelData
            // entries; for example, marker 1 and size 2 read two items.
            val cancelDataList: ArrayList<CancelData>? = if(parcel.readInt() != 0){
                val size  = parcel.readInt()
                val dataList: ArrayList<CancelData> = ArrayList(size)
                var sizeLocal = size
                // Counts down from the size, so with size 0 no item is read.
                while (sizeLocal != 0) {
                    dataList.add(CancelData.CREATOR.createFromParcel(parcel))
                    sizeLocal--
                }
                dataList
            } else null

            return BatchBookingData(status, bookingData, uuid, cancelDataList)
        }

        override fun newArray(size: Int): Array<BatchBookingData?> {
            return arrayOfNulls(size)
        }
    }
}
