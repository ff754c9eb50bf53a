package com.zensatra.enterprise.skeleton.pojo.subscription

import android.os.Parcel
import android.os.Parcelable

import com.zensatra.enterprise.skeleton.pojo.PremiumPlan
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ActiveSubscriptions(

  @Expose
  @SerializedName("uuid")
  var uuid: String? = null,

  @Expose
  @SerializedName("start_time")
  var startTime: String? = null,

  @Expose
  @SerializedName("end_time")
  var endTime: String? = null,

  @Expose
  @SerializedName("subscribed_at")
  var subscribedAt: String? = null,

  @Expose
  @SerializedName("updated_at")
  var updatedAt: String? = null,

  @Expose
  @SerializedName("subscription_plan")
  var subscriptionPlan: PremiumPlan? = null,

  @Expose
  @SerializedName("subscribed_by")
  var subscribedBy: String? = null,

  @Expose
  @SerializedName("remaining_coins")
  var totalCoins:Int = 0,

  @Expose
  @SerializedName("course")
  var course: String? = null,

  var daysRemaining: String? = null,

  @Expose
  @SerializedName("linked_accounts")
  var linkedAccounts: List<String>? = null
) : Parcelable {
  /**
   * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
   * every later value.
   */
  constructor(source: Parcel) : this(
      source.readString(),
      source.readString(),
      source.readString(),
      source.readString(),
      source.readString(),
      source.readInt().takeIf { it != 0 }?.let { PremiumPlan.CREATOR.createFromParcel(source) as PremiumPlan },
      source.readString(),
      source.readInt(),
      source.readString(),
      source.readString(),
      source.createStringArrayList()
  )

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(uuid)
    writeString(startTime)
    writeString(endTime)
    writeString(subscribedAt)
    writeString(updatedAt)
    // The plan is written as its own fields rather than as a nullable value, so a 1 or 0 presence
    // flag comes first; the nullable strings need no flag because readString restores null.
    val plan = subscriptionPlan
    if (plan != null) {
      writeInt(1)
      plan.writeToParcel(this, 0)
    } else {
      writeInt(0)
    }
    writeString(subscribedBy)
    // Maps the JSON key remaining_coins, and is written last, after subscribedBy, to match the
    // read order.
    writeInt(totalCoins)
    writeString(course)
    writeString(daysRemaining)
    writeStringList(linkedAccounts)

  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ActiveSubscriptions> =
        object : Parcelable.Creator<ActiveSubscriptions> {
          override fun createFromParcel(source: Parcel): ActiveSubscriptions =
              ActiveSubscriptions(source)

          override fun newArray(size: Int): Array<ActiveSubscriptions?> = arrayOfNulls(size)
        }
  }
}
