/*
 * Checks that CastDevice and zzs read back what the framework's own writers produce. One test
 * round-trips a device through Bundle and Parcel and compares the fields read back. The other
 * hand-builds SafeParcel bytes: a field id the reader does not know is passed over, and a field
 * that runs past the object's declared end raises ParseException.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class zzsTest {
    @Test
    public void castDeviceComesBackFromAParceledBundle() {
        WebImage icon = new WebImage(Uri.parse("content://icons/speaker.png"), 64, 32);
        // Only the name, model, version, port and icon list are checked below; the other arguments
        // are zeros, nulls and false.
        CastDevice device = new CastDevice("device-1", null, "Kitchen speaker", "Speaker 2", "1.42", 8009,
                Collections.singletonList(icon), 4, 0, null, null, 0, null, null, null, false, null, null, null);
        Bundle bundle = new Bundle();
        device.putInBundle(bundle);
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        // readBundle reads from the current position, which the write left at the end of the data.
        parcel.setDataPosition(0);

        CastDevice read = CastDevice.getFromBundle(parcel.readBundle());

        assertEquals("Kitchen speaker", read.getFriendlyName());
        assertEquals("Speaker 2", read.getModelName());
        assertEquals("1.42", read.getDeviceVersion());
        assertEquals(8009, read.getServicePort());
        // Holds only if the icon read back equals the original by value: same Uri, width 64 and
        // height 32.
        assertEquals(Collections.singletonList(icon), read.getIcons());
    }

    @Test
    public void unknownFieldsAreSkippedAndReadsPastTheHeaderEndFail() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Id 99 comes first, so the reader has to step over it by its length before it reaches
        // field 4.
        SafeParcelWriter.writeString(parcel, 99, "from a newer writer", false);
        SafeParcelWriter.writeString(parcel, 4, "Hall", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        assertEquals("Hall", ((CastDevice) new zzs().createFromParcel(parcel)).getFriendlyName());

        Parcel overrun = Parcel.obtain();
        overrun.writeInt(0xFFFF0000 | 20293); // object header whose size follows
        overrun.writeInt(4);                  // says 4 bytes, but the field below takes 8
        overrun.writeInt(0x00040007);         // field 7, an int of 4 bytes
        // Traced: the size word at bytes 4 to 8 ends the object at byte 12, but 8009 sits in bytes
        // 12 to 16, so reading it crosses the end.
        overrun.writeInt(8009);
        overrun.setDataPosition(0);
        assertThrows(SafeParcelReader.ParseException.class, () -> new zzs().createFromParcel(overrun));
    }
}
