/*
 * Holds one checklist row's text and checked state as observable fields, made Parcelable through
 * @Parcelize.
 */
package com.dalnoren.two.features.personalnotes

import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CheckListItem(
    val value: ObservableField<String> = ObservableField(""),
    val checked: ObservableBoolean = ObservableBoolean(false)
) : Parcelable
