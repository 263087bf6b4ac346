/*
 * Groups the app's data model classes in one object: scan payloads and part images that can cross
 * Android Parcels, records for scanned kanbans and parts, and server response wrappers that pair a
 * status code, success flag and message with data. BarcodeData and Images write their fields to a
 * Parcel in a fixed order and rebuild them through a nested Creator exposed as CREATOR.
 */
package com.garviren.spac_pro.model

import android.os.Parcel
import android.os.Parcelable

object Data {
    data class BarcodeData(
        val part_id: String,
        val kanban_id: String,
        val kanban_code: String,
        val part_code: String
    ) :
        Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fields are written in this order and read back in the same order by createFromParcel, so
         * reordering either side silently swaps values.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(part_id)
            parcel.writeString(kanban_id)
            parcel.writeString(kanban_code)
            parcel.writeString(part_code)
        }

        class Creator : Parcelable.Creator<BarcodeData> {
            override fun createFromParcel(parcel: Parcel): BarcodeData {
                // The non-null asserts make unparceling throw if any string was written as null.
                return BarcodeData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<BarcodeData?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BarcodeData> = Creator()
        }
    }

    /**
     * Every field has a default, so an empty record can be built with no arguments, and is_valid
     * starts false.
     */
    data class Scanned(
        var kanban_no: String = "",
        var part_no: String = "",
        var part_name: String = "",
        var is_valid: Boolean = false,
        var reason: String = "",
        var image_url: String = ""
    )

    /**
     * images defaults to null rather than an empty list, so readers must handle null.
     */
    data class Parts(
        var part_no: String = "",
        var kanban_no: String = "",
        var part_name: String = "",
        var qty: Int = 0,
        var supplier: String = "",
        var images: List<Images>?=null
    )
    data class Images(var kanban_no:String?= null,
                      var image_url:String?= null,
                      var description:String?= null):Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(kanban_no)
            parcel.writeString(image_url)
            parcel.writeString(description)
        }
        class  Creator:Parcelable.Creator<Images>{
            override fun createFromParcel(parcel: Parcel): Images {
                // Fields are nullable, so null strings round-trip without asserts.
                return Images(parcel.readString(),parcel.readString(),parcel.readString())
            }

            override fun newArray(size: Int): Array<Images?> {
                return arrayOfNulls(size)
            }

        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Images> = Creator()
        }
    }


    data class AllPartsResponse(
        val status: Int,
        val success: Boolean,
        val message: String,
        val data: List<Parts>
    )

    data class GeneralResponse(
        val status: Int,
        val success: Boolean,
        val message: String,
    )

    data class AllScannedResponse(
        val status: Int,
        val success: Boolean,
        val message: String,
        val data: List<Scanned>
    )

    /**
     * Unlike AllPartsResponse, data here is a single Parts rather than a list.
     */
    data class PartsResponse(
        val status: Int,
        val success: Boolean,
        val message: String,
        val data: Parts
    )
}
