package m.i.a.a.b

import android.os.Parcel
import android.os.Parcelable
import com.github.anastr.speedviewlib.Gauge
import com.github.anastr.speedviewlib.components.Style
import java.io.Serializable

class a(
    private var d: Float,
    private var e: Float,
    private var f: Int,
    private var b_4: Float = 0f,
    private var g: Style = Style.BUTT) : Parcelable {

    /**
     * The gauge is not parcelled. A restored instance stays unbound until h is called.
     */
    private var a: Gauge? = null
    private var c = 0f

    /**
     * Reads fields in the same order writeToParcel writes them: d, e, f, b_4, g, then c. Changing
     * either order breaks restore.
     */
    constructor(parcel: Parcel) : this(parcel.readFloat(), parcel.readFloat(), parcel.readInt(),
        parcel.readFloat(), parcel.readSerializable() as Style) {
        // No gauge is bound yet, so the invalidateGauge() call inside j does nothing.
        j(parcel.readFloat())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(g())
        parcel.writeFloat(b())
        parcel.writeInt(f)
        parcel.writeFloat(b_4)
        // The constructor casts this value back to Style on read.
        parcel.writeSerializable(g as Serializable)
        parcel.writeFloat(c)
    }

    override fun describeContents(): Int {
        return 0
    }

    // 绑定到给定的仪表
    fun h(gauge: Gauge): a {
        this.a = gauge
        return this
    }

    // 从目前计量仪中分离
    fun a() {
        this.a = null
    }

    fun g(): Float {
        return d
    }

    fun b(): Float {
        return e
    }

    fun j(c: Float) {
        this.c = c
        // This is a no-op while no gauge is bound.
        a?.invalidateGauge()
    }

    fun k(b_4: Float) {
        this.b_4 = b_4
        a?.invalidateGauge()
    }

    /**
     * Android looks up the Parcelable creator by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<a> {
        override fun createFromParcel(parcel: Parcel): a {
            return a(parcel)
        }

        override fun newArray(size: Int): Array<a?> {
            return arrayOfNulls(size)
        }
    }

}
