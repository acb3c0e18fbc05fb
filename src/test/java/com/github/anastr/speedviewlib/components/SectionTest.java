/*
 * Checks Section in two ways. Writing it to a Parcel and reading it back through CREATOR must keep
 * every field. Setters must invalidate the Gauge it was bound to with inGauge, and stop doing so
 * after clearGauge.
 */
package com.github.anastr.speedviewlib.components;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Parcel;

import com.github.anastr.speedviewlib.Gauge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SectionTest {

    /**
     * Marshals a section to raw bytes, so two sections can be compared field for field without
     * knowing the parcel layout; the parcel is recycled before returning.
     */
    private static byte[] write(Section section) {
        Parcel parcel = Parcel.obtain();
        section.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    @Test
    public void fieldsSurviveParcelRoundTrip() {
        Section section = new Section(0.2f, 0.6f, 0xFF00FF00, 3f, Style.ROUND);
        section.setPadding(7f);
        byte[] bytes = write(section);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // CREATOR must read from the start of the unmarshalled data, so the position is rewound
        // first.
        parcel.setDataPosition(0);
        Section restored = Section.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(0.2f, restored.getStartOffset(), 0f);
        assertEquals(0.6f, restored.getEndOffset(), 0f);
        // Equal re-marshalled bytes also cover the fields with no getter here, such as padding,
        // colour, width and style.
        assertArrayEquals(bytes, write(restored));
    }

    @Test
    public void changesRedrawTheGaugeOnlyWhileBound() {
        Gauge gauge = new Gauge(RuntimeEnvironment.getApplication());
        Section section = new Section(0f, 1f, 0, 0f, Style.BUTT).inGauge(gauge);
        // The flag is cleared before each setter, so each assertion sees only that setter's
        // invalidate and not one from construction or binding.
        shadowOf(gauge).clearWasInvalidated();
        section.setPadding(2f);
        assertTrue(shadowOf(gauge).wasInvalidated());
        shadowOf(gauge).clearWasInvalidated();
        section.setWidth(4f);
        assertTrue(shadowOf(gauge).wasInvalidated());

        section.clearGauge();
        shadowOf(gauge).clearWasInvalidated();
        section.setPadding(3f);
        section.setWidth(5f);
        // Once unbound, neither setter may invalidate the former gauge.
        assertFalse(shadowOf(gauge).wasInvalidated());
    }
}
