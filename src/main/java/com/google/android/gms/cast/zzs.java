/*
 * Rebuilds a CastDevice from a Parcel in the SafeParcel layout, where every field carries its own
 * header with a numeric id and a size. createFromParcel starts each value at a default, overwrites
 * the ones found in the parcel in whatever order they appear, and only then calls the CastDevice
 * constructor, so a field absent from the parcel keeps its default. newArray supplies the typed
 * array the Parcelable.Creator contract needs.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.internal.zzaa;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class zzs implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new CastDevice[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader consumes the object header and returns the absolute position where
        // this object's data ends; the loop keeps reading fields until the parcel position reaches
        // it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String deviceId = null;
        String hostAddress = null;
        String friendlyName = null;
        String modelName = null;
        String deviceVersion = null;
        ArrayList images = null;
        String field11 = null;
        String field12 = null;
        String field14 = null;
        byte[] field15 = null;
        String field16 = null;
        zzaa field18 = null;
        // These boxed values stay null when their fields are absent, so "not sent" can be told
        // apart from 0 or false, which the primitive fields below cannot do.
        Integer field19 = null;
        Boolean field20 = null;
        int servicePort = 0;
        int capabilities = 0;
        int field13 = 0;
        boolean field17 = false;
        // Unlike the other ints, field 10 defaults to -1, so a parcel without it yields -1 rather
        // than 0.
        int field10 = -1;
        while (parcel.dataPosition() < end) {
            // Each header packs the field id together with the field length; getFieldId extracts
            // only the id to pick the case, while the reader for that case uses the length.
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    deviceId = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    hostAddress = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 4:
                    friendlyName = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    modelName = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 6:
                    deviceVersion = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 7:
                    servicePort = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 8:
                    images = SafeParcelReader.createTypedList(parcel, readHeader, WebImage.CREATOR);
                    break;
                case 9:
                    capabilities = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 10:
                    field10 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 11:
                    field11 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 12:
                    field12 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 13:
                    field13 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 14:
                    field14 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 15:
                    field15 = SafeParcelReader.createByteArray(parcel, readHeader);
                    break;
                case 16:
                    field16 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 17:
                    field17 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 18:
                    field18 = SafeParcelReader.createParcelable(parcel, readHeader, zzaa.CREATOR);
                    break;
                case 19:
                    field19 = SafeParcelReader.readIntegerObject(parcel, readHeader);
                    break;
                case 20:
                    field20 = SafeParcelReader.readBooleanObject(parcel, readHeader);
                    break;
                default:
                    // Ids with no case, such as 1 or anything above 20, are skipped by their
                    // recorded size, which keeps the loop aligned on the next header instead of
                    // misreading data.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Fails the parse if the reads did not land exactly on the end position, catching a
        // truncated or overlong object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // For example, a parcel holding only fields 2 and 7 gives a device with that id and port,
        // a null image list, 0 capabilities and -1 for field 10.
        return new CastDevice(deviceId, hostAddress, friendlyName, modelName, deviceVersion, servicePort, images, capabilities, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19, field20);
    }
}
