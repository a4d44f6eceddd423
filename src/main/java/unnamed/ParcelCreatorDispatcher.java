package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.CredentialsData;
import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.cast.framework.zzl;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zzj;
import com.google.firebase.perf.metrics.Trace;
import com.elrinix.app.podcast.events.PlayerProgressEvent;

import java.util.ArrayList;

public final class ParcelCreatorDispatcher implements Parcelable.Creator
{
    public static final ParcelCreatorDispatcher ZERO_TYPE_CREATOR = new ParcelCreatorDispatcher(0);
    public final int type;

    public ParcelCreatorDispatcher(int type)
    {
        this.type = type;
    }

    public static void writeGetServiceRequest(GetServiceRequest getService, Parcel dest, int flags)
    {
        int headerStart = ParcelWriter.beginObjectHeader(20293, dest);
        int a = getService.a;
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(a);
        int b = getService.b;
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(b);
        int c = getService.c;
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(c);
        ParcelWriter.writeString(dest, 4, getService.d, false);
        ParcelWriter.writeIBinder(dest, 5, getService.e);
        ParcelWriter.writeTypedArray(dest, 6, getService.f, flags);
        ParcelWriter.writeBundle(dest, 7, getService.k, false);
        ParcelWriter.writeParcelable(dest, 8, getService.l, flags, false);
        ParcelWriter.writeTypedArray(dest, 10, getService.m, flags);
        ParcelWriter.writeTypedArray(dest, 11, getService.n, flags);
        boolean o = getService.o;
        ParcelWriter.writeHeader(dest, 12, 4);
        dest.writeInt(o ? 1 : 0);
        int p = getService.p;
        ParcelWriter.writeHeader(dest, 13, 4);
        dest.writeInt(p);
        boolean q = getService.q;
        ParcelWriter.writeHeader(dest, 14, 4);
        dest.writeInt(q ? 1 : 0);
        ParcelWriter.writeString(dest, 15, getService.r, false);
        ParcelWriter.finishObjectHeader(headerStart, dest);
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        switch (type) {
            case 0: {
                int dataPosition = parcel.dataPosition();
                // The marker tells whether ApiMetadata was written; otherwise rewind and use the default
                if (parcel.readInt() == -204102970) {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    ComplianceOptions complianceOptions = null;
                    boolean flag = false;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char field = (char) header;
                        if (field == '\u0001') {
                            complianceOptions = (ComplianceOptions) ParcelReader.createParcelable(parcel, header, ComplianceOptions.CREATOR);
                        }
                        else if (field != '\u0002') {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                        else {
                            flag = ParcelReader.readBoolean(header, parcel);
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new ApiMetadata(complianceOptions, flag);
                }
                parcel.setDataPosition(dataPosition - 4);
                return ApiMetadata.d;
            }
            case 1: {
                final PlayerProgressEvent playerProgressEvent = new PlayerProgressEvent(0);
                playerProgressEvent.playing = false;
                playerProgressEvent.mediaId = parcel.readString();
                playerProgressEvent.currentPosition = parcel.readLong();
                playerProgressEvent.duration = parcel.readLong();
                playerProgressEvent.bufferedPosition = parcel.readLong();
                playerProgressEvent.playing = parcel.readBoolean();
                return playerProgressEvent;
            }
            case 2:
                return new Trace(parcel, true, null);
            case 3: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String name = null;
                String secondName = null;
                IBinder binder = null;
                NotificationOptions notificationOptions = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            name = ParcelReader.createString(header, parcel);
                            continue;
                        }
                        case 3: {
                            secondName = ParcelReader.createString(header, parcel);
                            continue;
                        }
                        case 4: {
                            binder = ParcelReader.readIBinder(header, parcel);
                            continue;
                        }
                        case 5: {
                            notificationOptions = (NotificationOptions) ParcelReader.createParcelable(parcel, header, NotificationOptions.CREATOR);
                            continue;
                        }
                        case 6: {
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        }
                        case 7: {
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new CastMediaOptions(name, secondName, binder, notificationOptions, firstFlag, secondFlag);
            }
            case 4: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                String message = null;
                Integer optionalCode = null;
                int versionCode = 0;
                int statusCode = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char) header;
                    if (field == '\u0001') {
                        versionCode = ParcelReader.readInt(header, parcel);
                    }
                    else if (field != '\u0002') {
                        if (field != '\u0003') {
                            if (field != '\u0004') {
                                if (field != '\u0005') {
                                    ParcelReader.skipUnknownField(header, parcel);
                                }
                                else {
                                    optionalCode = ParcelReader.readIntegerObject(header, parcel);
                                }
                            }
                            else {
                                message = ParcelReader.createString(header, parcel);
                            }
                        }
                        else {
                            pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                        }
                    }
                    else {
                        statusCode = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ConnectionResult(versionCode, statusCode, pendingIntent, message, optionalCode);
            }
            case 5: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                boolean firstFlag = false;
                int version = 0;
                boolean secondFlag = false;
                int firstValue = 0;
                int secondValue = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char) header;
                    if (field == '\u0001') {
                        version = ParcelReader.readInt(header, parcel);
                    }
                    else if (field != '\u0002') {
                        if (field != '\u0003') {
                            if (field != '\u0004') {
                                if (field != '\u0005') {
                                    ParcelReader.skipUnknownField(header, parcel);
                                }
                                else {
                                    secondValue = ParcelReader.readInt(header, parcel);
                                }
                            }
                            else {
                                firstValue = ParcelReader.readInt(header, parcel);
                            }
                        }
                        else {
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                        }
                    }
                    else {
                        firstFlag = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new RootTelemetryConfiguration(firstFlag, version, secondFlag, firstValue, secondValue);
            }
            case 6: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                String name = null;
                int legacyVersion = 0;
                boolean flag = false;
                long version = -1L;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char) header;
                    if (field == '\u0001') {
                        name = ParcelReader.createString(header, parcel);
                    }
                    else if (field != '\u0002') {
                        if (field != '\u0003') {
                            if (field != '\u0004') {
                                ParcelReader.skipUnknownField(header, parcel);
                            }
                            else {
                                flag = ParcelReader.readBoolean(header, parcel);
                            }
                        }
                        else {
                            version = ParcelReader.readLong(header, parcel);
                        }
                    }
                    else {
                        legacyVersion = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new Feature(version, legacyVersion, name, flag);
            }
            case 7: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                boolean firstFlag = false;
                String text = null;
                boolean secondFlag = false;
                CredentialsData credentialsData = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char) header;
                    if (field == '\u0002') {
                        firstFlag = ParcelReader.readBoolean(header, parcel);
                    }
                    else if (field != '\u0003') {
                        if (field != '\u0004') {
                            if (field != '\u0005') {
                                ParcelReader.skipUnknownField(header, parcel);
                            }
                            else {
                                credentialsData = (CredentialsData) ParcelReader.createParcelable(parcel, header, CredentialsData.CREATOR);
                            }
                        }
                        else {
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                        }
                    }
                    else {
                        text = ParcelReader.createString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new LaunchOptions(firstFlag, text, secondFlag, credentialsData);
            }
            case 8: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                boolean flag = true;
                int firstValue = 0;
                int secondValue = 0;
                int thirdValue = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char) header;
                    if (field == '\u0001') {
                        firstValue = ParcelReader.readInt(header, parcel);
                    }
                    else if (field != '\u0002') {
                        if (field != '\u0003') {
                            if (field != '\u0004') {
                                ParcelReader.skipUnknownField(header, parcel);
                            }
                            else {
                                flag = ParcelReader.readBoolean(header, parcel);
                            }
                        }
                        else {
                            thirdValue = ParcelReader.readInt(header, parcel);
                        }
                    }
                    else {
                        secondValue = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ComplianceOptions(firstValue, secondValue, thirdValue, flag);
            }
            case 9: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                int statusCode = 0;
                String statusMessage = null;
                ConnectionResult connectionResult = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char) header;
                    if (field == '\u0001') {
                        statusCode = ParcelReader.readInt(header, parcel);
                    }
                    else if (field != '\u0002') {
                        if (field != '\u0003') {
                            if (field != '\u0004') {
                                ParcelReader.skipUnknownField(header, parcel);
                            }
                            else {
                                connectionResult = (ConnectionResult) ParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                            }
                        }
                        else {
                            pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                        }
                    }
                    else {
                        statusMessage = ParcelReader.createString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new Status(statusCode, statusMessage, pendingIntent, connectionResult);
            }
            case 10: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                Feature[] features = null;
                int value = 0;
                ConnectionTelemetryConfiguration configuration = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char) header;
                    if (field == '\u0001') {
                        bundle = ParcelReader.createBundle(header, parcel);
                    }
                    else if (field != '\u0002') {
                        if (field != '\u0003') {
                            if (field != '\u0004') {
                                ParcelReader.skipUnknownField(header, parcel);
                            }
                            else {
                                configuration = (ConnectionTelemetryConfiguration) ParcelReader.createParcelable(parcel, header,
                                        ConnectionTelemetryConfiguration.CREATOR);
                            }
                        }
                        else {
                            value = ParcelReader.readInt(header, parcel);
                        }
                    }
                    else {
                        features = (Feature[]) ParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                final zzj zzj = new zzj();
                zzj.a = bundle;
                zzj.b = features;
                zzj.c = value;
                zzj.d = configuration;
                return zzj;
            }
            case 11: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char) header == '\u0002') {
                        flag = ParcelReader.readBoolean(header, parcel);
                    }
                    else {
                        ParcelReader.skipUnknownField(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new com.google.android.gms.cast.framework.zzj(flag);
            }
            case 12: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                Bundle extras = new Bundle();
                Scope[] scopes = GetServiceRequest.s;
                Feature[] firstFeatures = GetServiceRequest.t;
                Feature[] secondFeatures = firstFeatures;
                String name = null;
                IBinder binder = null;
                Account account = null;
                String extraName = null;
                int firstValue = 0;
                int secondValue = 0;
                int thirdValue = 0;
                boolean firstFlag = false;
                int fourthValue = 0;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            firstValue = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 2: {
                            secondValue = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 3: {
                            thirdValue = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 4: {
                            name = ParcelReader.createString(header, parcel);
                            continue;
                        }
                        case 5: {
                            binder = ParcelReader.readIBinder(header, parcel);
                            continue;
                        }
                        case 6: {
                            scopes = (Scope[]) ParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                            continue;
                        }
                        case 7: {
                            extras = ParcelReader.createBundle(header, parcel);
                            continue;
                        }
                        case 8: {
                            account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            continue;
                        }
                        case 10: {
                            firstFeatures = (Feature[]) ParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                            continue;
                        }
                        case 11: {
                            secondFeatures = (Feature[]) ParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                            continue;
                        }
                        case 12: {
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        }
                        case 13: {
                            fourthValue = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 14: {
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        }
                        case 15: {
                            extraName = ParcelReader.createString(header, parcel);
                            continue;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new GetServiceRequest(firstValue, secondValue, thirdValue, name, binder, scopes, extras, account,
                        firstFeatures, secondFeatures, firstFlag, fourthValue, secondFlag, extraName);
            }
            case 13: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char) header == '\u0002') {
                        value = ParcelReader.readInt(header, parcel);
                    }
                    else {
                        ParcelReader.skipUnknownField(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zzl(value);
            }
            case 14: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                double doubleValue = 0.0;
                String name = null;
                ArrayList firstList = null;
                LaunchOptions launchOptions = null;
                CastMediaOptions castMediaOptions = null;
                ArrayList secondList = null;
                com.google.android.gms.cast.framework.zzj castFlagHolder = null;
                zzl castValueHolder = null;
                boolean field4 = false;
                boolean field6 = false;
                boolean field8 = false;
                boolean field10 = false;
                boolean field11 = false;
                boolean field12 = false;
                boolean field14 = false;
                boolean field16 = false;
                boolean field19 = false;
                boolean field20 = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            name = ParcelReader.createString(header, parcel);
                            continue;
                        }
                        case 3: {
                            firstList = ParcelReader.createStringList(header, parcel);
                            continue;
                        }
                        case 4: {
                            field4 = ParcelReader.readBoolean(header, parcel);
                            continue;
                        }
                        case 5: {
                            launchOptions = (LaunchOptions) ParcelReader.createParcelable(parcel, header, LaunchOptions.CREATOR);
                            continue;
                        }
                        case 6: {
                            field6 = ParcelReader.readBoolean(header, parcel);
                            continue;
                        }
                        case 7: {
                            castMediaOptions = (CastMediaOptions) ParcelReader.createParcelable(parcel, header, CastMediaOptions.CREATOR);
                            continue;
                        }
                        case 8: {
                            field8 = ParcelReader.readBoolean(header, parcel);
                            continue;
                        }
                        case 9: {
                            doubleValue = ParcelReader.readDouble(header, parcel);
                            continue;
                        }
                        case 10: {
                            field10 = ParcelReader.readBoolean(header, parcel);
                            continue;
                        }
                        case 11: {
                            field11 = ParcelReader.readBoolean(header, parcel);
                            continue;
                        }
                        case 12: {
                            field12 = ParcelReader.readBoolean(header, parcel);
                            continue;
                        }
                        case 13: {
                            secondList = ParcelReader.createStringList(header, parcel);
                            continue;
                        }
                        case 14: {
                            field14 = ParcelReader.readBoolean(header, parcel);
                            continue;
                        }
                        case 15: {
                            // Field 15 is read but not used
                            ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 16: {
                            field16 = ParcelReader.readBoolean(header, parcel);
                            continue;
                        }
                        case 17: {
                            castFlagHolder = (com.google.android.gms.cast.framework.zzj) ParcelReader.createParcelable(parcel, header,
                                    com.google.android.gms.cast.framework.zzj.CREATOR);
                            continue;
                        }
                        case 18: {
                            castValueHolder = (zzl) ParcelReader.createParcelable(parcel, header, zzl.CREATOR);
                            continue;
                        }
                        case 19: {
                            field19 = ParcelReader.readBoolean(header, parcel);
                            continue;
                        }
                        case 20: {
                            field20 = ParcelReader.readBoolean(header, parcel);
                            continue;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new CastOptions(name, firstList, field4, launchOptions, field6, castMediaOptions, field8, doubleValue,
                        field10, field11, field12, secondList, field14, field16, castFlagHolder, castValueHolder, field19, field20);
            }
            default: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                long longValue = 0L;
                ArrayList stringList = null;
                int[] intArray = null;
                String text = null;
                IBinder binder = null;
                int field6 = 0;
                int field7 = 0;
                int field8 = 0;
                int field9 = 0;
                int field10 = 0;
                int field11 = 0;
                int field12 = 0;
                int field13 = 0;
                int field14 = 0;
                int field15 = 0;
                int field16 = 0;
                int field17 = 0;
                int field18 = 0;
                int field19 = 0;
                int field20 = 0;
                int field21 = 0;
                int field22 = 0;
                int field23 = 0;
                int field24 = 0;
                int field25 = 0;
                int field26 = 0;
                int field27 = 0;
                int field28 = 0;
                int field29 = 0;
                int field30 = 0;
                int field31 = 0;
                int field32 = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            stringList = ParcelReader.createStringList(header, parcel);
                            continue;
                        }
                        case 3: {
                            intArray = ParcelReader.createIntArray(header, parcel);
                            continue;
                        }
                        case 4: {
                            longValue = ParcelReader.readLong(header, parcel);
                            continue;
                        }
                        case 5: {
                            text = ParcelReader.createString(header, parcel);
                            continue;
                        }
                        case 6: {
                            field6 = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 7: {
                            field7 = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 8: {
                            field8 = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 9: {
                            field9 = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 10: {
                            field10 = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 11: {
                            field11 = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 12: {
                            field12 = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 13: {
                            field13 = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 14: {
                            field14 = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 15: {
                            field15 = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 16: {
                            field16 = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 17: {
                            field17 = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 18: {
                            field18 = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 19: {
                            field19 = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 20: {
                            field20 = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 21: {
                            field21 = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 22: {
                            field22 = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 23: {
                            field23 = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 24: {
                            field24 = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 25: {
                            field25 = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 26: {
                            field26 = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 27: {
                            field27 = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 28: {
                            field28 = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 29: {
                            field29 = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 30: {
                            field30 = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 31: {
                            field31 = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 32: {
                            field32 = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case 33: {
                            binder = ParcelReader.readIBinder(header, parcel);
                            continue;
                        }
                        case 34: {
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        }
                        case 35: {
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new NotificationOptions(stringList, intArray, longValue, text, field6, field7, field8, field9, field10,
                        field11, field12, field13, field14, field15, field16, field17, field18, field19, field20, field21,
                        field22, field23, field24, field25, field26, field27, field28, field29, field30, field31, field32,
                        binder, firstFlag, secondFlag);
            }
        }
    }

    @Override
    public final Object[] newArray(int length)
    {
        switch (type) {
            case 0:
                return new ApiMetadata[length];
            case 1:
                return new PlayerProgressEvent[length];
            case 2:
                return new Trace[length];
            case 3:
                return new CastMediaOptions[length];
            case 4:
                return new ConnectionResult[length];
            case 5:
                return new RootTelemetryConfiguration[length];
            case 6:
                return new Feature[length];
            case 7:
                return new LaunchOptions[length];
            case 8:
                return new ComplianceOptions[length];
            case 9:
                return new Status[length];
            case 10:
                return new zzj[length];
            case 11:
                return new com.google.android.gms.cast.framework.zzj[length];
            case 12:
                return new GetServiceRequest[length];
            case 13:
                return new zzl[length];
            case 14:
                return new CastOptions[length];
            default:
                return new NotificationOptions[length];
        }
    }
}
