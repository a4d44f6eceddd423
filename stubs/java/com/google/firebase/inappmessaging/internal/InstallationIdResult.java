// Stand-in for Firebase In-App Messaging's pair of installation id and installation token result.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.installations.InstallationTokenResult;

/**
 * No accessors here; the library class has installationId() and installationTokenResult().
 */
public final class InstallationIdResult {
    final String installationId;
    final InstallationTokenResult installationTokenResult;

    private InstallationIdResult(String installationId, InstallationTokenResult installationTokenResult) {
        this.installationId = installationId;
        this.installationTokenResult = installationTokenResult;
    }

    public static InstallationIdResult create(String installationId, InstallationTokenResult installationTokenResult) {
        return new InstallationIdResult(installationId, installationTokenResult);
    }
}
