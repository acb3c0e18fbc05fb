/*
 * One coloured section of a gauge, holding start and end offsets, colour, width, style and
 * padding, plus an optional reference to the Gauge it is drawn in. Setters that change drawing ask
 * the bound gauge to redraw. The section can be written to a Parcel and rebuilt from it without
 * that gauge.
 */
package com.github.anastr.speedviewlib.components

import android.os.Parcel
import android.os.Parcelable
import com.github.anastr.speedviewlib.Gauge

class Section(
    private var startOffset: Float,
    private var endOffset: Float,
    private var color: Int,
    private var width: Float = 0f,
    private var style: Style = Style.BUTT) : Parcelable {

    /**
     * The gauge is not parcelled. A restored instance stays unbound until inGauge is called.
     */
    private var gauge: Gauge? = null
    /**
     * Defaults to 0 and is written last, after style.
     */
    private var padding = 0f

    /**
     * Reads fields in the same order writeToParcel writes them: startOffset, endOffset, color, width,
     * style, then padding. Changing either order breaks restore.
     */
    constructor(parcel: Parcel) : this(parcel.readFloat(), parcel.readFloat(), parcel.readInt(),
        parcel.readFloat(), parcel.readSerializable() as Style) {
        // No gauge is bound yet, so the invalidateGauge() call inside setPadding does nothing.
        setPadding(parcel.readFloat())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(getStartOffset())
        parcel.writeFloat(getEndOffset())
        parcel.writeInt(color)
        parcel.writeFloat(width)
        // The constructor casts this value back to Style on read.
        parcel.writeSerializable(style)
        parcel.writeFloat(padding)
    }

    override fun describeContents(): Int {
        // 0 means the parcel holds no file descriptors.
        return 0
    }

    // 绑定到给定的仪表
    fun inGauge(gauge: Gauge): Section {
        // Later setPadding and setWidth calls redraw this gauge; returning this lets the call be
        // chained after construction.
        this.gauge = gauge
        return this
    }

    // 从目前计量仪中分离
    fun clearGauge() {
        // After this, setters still change the values but trigger no redraw.
        this.gauge = null
    }

    fun getStartOffset(): Float {
        return startOffset
    }

    fun getEndOffset(): Float {
        return endOffset
    }

    fun setPadding(padding: Float) {
        this.padding = padding
        // This is a no-op while no gauge is bound.
        gauge?.invalidateGauge()
    }

    fun setWidth(width: Float) {
        this.width = width
        // As in setPadding, a redraw happens only while a gauge is bound.
        gauge?.invalidateGauge()
    }

    /**
     * Android looks up the Parcelable creator by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            return Section(parcel)
        }

        override fun newArray(size: Int): Array<Section?> {
            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            return arrayOfNulls(size)
        }
    }

}
