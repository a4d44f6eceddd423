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
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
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
        // The request writes its own fields, in the same safe-parcel layout.
        getService.writeToParcel(dest, flags);
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Where the object starts: classes that only build themselves are read again from here.
        final int start = parcel.dataPosition();
        switch (type) {
            case 0: {
                int dataPosition = parcel.dataPosition();
                // The marker tells whether ApiMetadata was written; otherwise rewind and use the default
                if (parcel.readInt() == -204102970) {
                    int end = SafeParcelReader.validateObjectHeader(parcel);
                    ComplianceOptions complianceOptions = null;
                    boolean flag = false;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char field = (char) header;
                        if (field == '\u0001') {
                            complianceOptions = SafeParcelReader.createParcelable(parcel, header, ComplianceOptions.CREATOR);
                        }
                        else if (field != '\u0002') {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        }
                        else {
                            flag = SafeParcelReader.readBoolean(parcel, header);
                        }
                    }
                    SafeParcelReader.ensureAtEnd(parcel, end);
                    return new ApiMetadata.Builder().setComplianceOptions(complianceOptions).setCallbackSupportEnabled(flag).build();
                }
                parcel.setDataPosition(dataPosition - 4);
                return ApiMetadata.getEmptyInstance();
            }
            case 1: {
                final PlayerProgressEvent playerProgressEvent = new PlayerProgressEvent(0);
                playerProgressEvent.isAd = false;
                playerProgressEvent.episodeId = parcel.readString();
                playerProgressEvent.duration = parcel.readLong();
                playerProgressEvent.parsedDuration = parcel.readLong();
                playerProgressEvent.position = parcel.readLong();
                playerProgressEvent.isAd = parcel.readBoolean();
                return playerProgressEvent;
            }
            case 2:
                return new Trace(parcel, true, null);
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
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
                            name = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 3: {
                            secondName = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 4: {
                            binder = SafeParcelReader.readIBinder(parcel, header);
                            continue;
                        }
                        case 5: {
                            notificationOptions = SafeParcelReader.createParcelable(parcel, header, NotificationOptions.CREATOR);
                            continue;
                        }
                        case 6: {
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 7: {
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                parcel.setDataPosition(start);
                return CastMediaOptions.CREATOR.createFromParcel(parcel);
            }
            case 4: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                String message = null;
                Integer optionalCode = null;
                int versionCode = 0;
                int statusCode = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char) header;
                    if (field == '\u0001') {
                        versionCode = SafeParcelReader.readInt(parcel, header);
                    }
                    else if (field != '\u0002') {
                        if (field != '\u0003') {
                            if (field != '\u0004') {
                                if (field != '\u0005') {
                                    SafeParcelReader.skipUnknownField(parcel, header);
                                }
                                else {
                                    optionalCode = SafeParcelReader.readIntegerObject(parcel, header);
                                }
                            }
                            else {
                                message = SafeParcelReader.createString(parcel, header);
                            }
                        }
                        else {
                            pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                        }
                    }
                    else {
                        statusCode = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ConnectionResult(statusCode, pendingIntent, message, optionalCode);
            }
            case 5: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean firstFlag = false;
                int version = 0;
                boolean secondFlag = false;
                int firstValue = 0;
                int secondValue = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char) header;
                    if (field == '\u0001') {
                        version = SafeParcelReader.readInt(parcel, header);
                    }
                    else if (field != '\u0002') {
                        if (field != '\u0003') {
                            if (field != '\u0004') {
                                if (field != '\u0005') {
                                    SafeParcelReader.skipUnknownField(parcel, header);
                                }
                                else {
                                    secondValue = SafeParcelReader.readInt(parcel, header);
                                }
                            }
                            else {
                                firstValue = SafeParcelReader.readInt(parcel, header);
                            }
                        }
                        else {
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                        }
                    }
                    else {
                        firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new RootTelemetryConfiguration(version, firstFlag, secondFlag, firstValue, secondValue);
            }
            case 6: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                String name = null;
                int legacyVersion = 0;
                boolean flag = false;
                long version = -1L;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char) header;
                    if (field == '\u0001') {
                        name = SafeParcelReader.createString(parcel, header);
                    }
                    else if (field != '\u0002') {
                        if (field != '\u0003') {
                            if (field != '\u0004') {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            }
                            else {
                                flag = SafeParcelReader.readBoolean(parcel, header);
                            }
                        }
                        else {
                            version = SafeParcelReader.readLong(parcel, header);
                        }
                    }
                    else {
                        legacyVersion = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new Feature(name, legacyVersion, version, flag);
            }
            case 7: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean firstFlag = false;
                String text = null;
                boolean secondFlag = false;
                CredentialsData credentialsData = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char) header;
                    if (field == '\u0002') {
                        firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    }
                    else if (field != '\u0003') {
                        if (field != '\u0004') {
                            if (field != '\u0005') {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            }
                            else {
                                credentialsData = SafeParcelReader.createParcelable(parcel, header, CredentialsData.CREATOR);
                            }
                        }
                        else {
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                        }
                    }
                    else {
                        text = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                parcel.setDataPosition(start);
                return LaunchOptions.CREATOR.createFromParcel(parcel);
            }
            case 8: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = true;
                int firstValue = 0;
                int secondValue = 0;
                int thirdValue = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char) header;
                    if (field == '\u0001') {
                        firstValue = SafeParcelReader.readInt(parcel, header);
                    }
                    else if (field != '\u0002') {
                        if (field != '\u0003') {
                            if (field != '\u0004') {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            }
                            else {
                                flag = SafeParcelReader.readBoolean(parcel, header);
                            }
                        }
                        else {
                            thirdValue = SafeParcelReader.readInt(parcel, header);
                        }
                    }
                    else {
                        secondValue = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ComplianceOptions.Builder().setCallerProductId(firstValue).setDataOwnerProductId(secondValue).setProcessingReason(thirdValue).setIsUserData(flag).build();
            }
            case 9: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                int statusCode = 0;
                String statusMessage = null;
                ConnectionResult connectionResult = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char) header;
                    if (field == '\u0001') {
                        statusCode = SafeParcelReader.readInt(parcel, header);
                    }
                    else if (field != '\u0002') {
                        if (field != '\u0003') {
                            if (field != '\u0004') {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            }
                            else {
                                connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                            }
                        }
                        else {
                            pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                        }
                    }
                    else {
                        statusMessage = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return connectionResult != null ? new Status(connectionResult, statusMessage, statusCode) : new Status(statusCode, statusMessage, pendingIntent);
            }
            case 10: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                Feature[] features = null;
                int value = 0;
                ConnectionTelemetryConfiguration configuration = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char) header;
                    if (field == '\u0001') {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    }
                    else if (field != '\u0002') {
                        if (field != '\u0003') {
                            if (field != '\u0004') {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            }
                            else {
                                configuration = SafeParcelReader.createParcelable(parcel, header,
                                        ConnectionTelemetryConfiguration.CREATOR);
                            }
                        }
                        else {
                            value = SafeParcelReader.readInt(parcel, header);
                        }
                    }
                    else {
                        features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                parcel.setDataPosition(start);
                return zzj.CREATOR.createFromParcel(parcel);
            }
            case 11: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char) header == '\u0002') {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    }
                    else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                parcel.setDataPosition(start);
                return com.google.android.gms.cast.framework.zzj.CREATOR.createFromParcel(parcel);
            }
            case 12: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle extras = new Bundle();
                Scope[] scopes = new Scope[0];
                Feature[] firstFeatures = new Feature[0];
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
                            firstValue = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            secondValue = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 3: {
                            thirdValue = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 4: {
                            name = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 5: {
                            binder = SafeParcelReader.readIBinder(parcel, header);
                            continue;
                        }
                        case 6: {
                            scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                            continue;
                        }
                        case 7: {
                            extras = SafeParcelReader.createBundle(parcel, header);
                            continue;
                        }
                        case 8: {
                            account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            continue;
                        }
                        case 10: {
                            firstFeatures = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                            continue;
                        }
                        case 11: {
                            secondFeatures = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                            continue;
                        }
                        case 12: {
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 13: {
                            fourthValue = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 14: {
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 15: {
                            extraName = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                parcel.setDataPosition(start);
                return GetServiceRequest.CREATOR.createFromParcel(parcel);
            }
            case 13: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char) header == '\u0002') {
                        value = SafeParcelReader.readInt(parcel, header);
                    }
                    else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                parcel.setDataPosition(start);
                return zzl.CREATOR.createFromParcel(parcel);
            }
            case 14: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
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
                            name = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 3: {
                            firstList = SafeParcelReader.createStringList(parcel, header);
                            continue;
                        }
                        case 4: {
                            field4 = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 5: {
                            launchOptions = SafeParcelReader.createParcelable(parcel, header, LaunchOptions.CREATOR);
                            continue;
                        }
                        case 6: {
                            field6 = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 7: {
                            castMediaOptions = SafeParcelReader.createParcelable(parcel, header, CastMediaOptions.CREATOR);
                            continue;
                        }
                        case 8: {
                            field8 = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 9: {
                            doubleValue = SafeParcelReader.readDouble(parcel, header);
                            continue;
                        }
                        case 10: {
                            field10 = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 11: {
                            field11 = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 12: {
                            field12 = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 13: {
                            secondList = SafeParcelReader.createStringList(parcel, header);
                            continue;
                        }
                        case 14: {
                            field14 = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 15: {
                            // Field 15 is read but not used
                            SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 16: {
                            field16 = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 17: {
                            castFlagHolder = SafeParcelReader.createParcelable(parcel, header,
                                    com.google.android.gms.cast.framework.zzj.CREATOR);
                            continue;
                        }
                        case 18: {
                            castValueHolder = SafeParcelReader.createParcelable(parcel, header, zzl.CREATOR);
                            continue;
                        }
                        case 19: {
                            field19 = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 20: {
                            field20 = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                parcel.setDataPosition(start);
                return CastOptions.CREATOR.createFromParcel(parcel);
            }
            default: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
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
                            stringList = SafeParcelReader.createStringList(parcel, header);
                            continue;
                        }
                        case 3: {
                            intArray = SafeParcelReader.createIntArray(parcel, header);
                            continue;
                        }
                        case 4: {
                            longValue = SafeParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 5: {
                            text = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 6: {
                            field6 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 7: {
                            field7 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 8: {
                            field8 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 9: {
                            field9 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 10: {
                            field10 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 11: {
                            field11 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 12: {
                            field12 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 13: {
                            field13 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 14: {
                            field14 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 15: {
                            field15 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 16: {
                            field16 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 17: {
                            field17 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 18: {
                            field18 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 19: {
                            field19 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 20: {
                            field20 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 21: {
                            field21 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 22: {
                            field22 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 23: {
                            field23 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 24: {
                            field24 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 25: {
                            field25 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 26: {
                            field26 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 27: {
                            field27 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 28: {
                            field28 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 29: {
                            field29 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 30: {
                            field30 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 31: {
                            field31 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 32: {
                            field32 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 33: {
                            binder = SafeParcelReader.readIBinder(parcel, header);
                            continue;
                        }
                        case 34: {
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 35: {
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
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
