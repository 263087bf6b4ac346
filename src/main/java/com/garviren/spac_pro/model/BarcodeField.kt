/*
 * Holds a label and value pair and flattens it to a Parcel and back, so it can be passed between
 * components.
 */
package com.garviren.spac_pro.model

import android.os.Parcel
import android.os.Parcelable

data class BarcodeField(
        val label: String,
        val value: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BarcodeField> = object : Parcelable.Creator<BarcodeField> {
            override fun createFromParcel(parcel: Parcel): BarcodeField = BarcodeField(
                    parcel.readString(),
                    parcel.readString()
            )

            override fun newArray(size: Int): Array<BarcodeField?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order fixes the read order in createFromParcel; swapping these lines would
        // swap label and value on the receiving side.
        parcel.writeString(label)
        parcel.writeString(value)
    }
}
