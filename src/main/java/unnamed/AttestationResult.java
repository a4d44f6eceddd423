/*
 * Holds three optional attestation tokens (a reCAPTCHA v2 token, a Play Integrity token and a
 * reCAPTCHA Enterprise token) as an immutable value behind the zzj accessors. The zza, zzb and zzc
 * overrides return the fields. equals reads the other object only through those accessors, so it
 * compares field by field against any zzj. hashCode and toString cover the same three fields.
 */
package unnamed;

import com.google.firebase.auth.internal.zzj;

public final class AttestationResult extends zzj {
    public final String recaptchaV2Token;
    public final String playIntegrityToken;
    public final String recaptchaEnterpriseToken;

    /**
     * Any argument may be null, and equals, hashCode and toString all accept null as a legal
     * value.
     */
    public AttestationResult(String str, String str2, String str3) {
        this.recaptchaV2Token = str;
        this.playIntegrityToken = str2;
        this.recaptchaEnterpriseToken = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof zzj)) {
            return false;
        }
        zzj other = (zzj) obj;
        String v2Token = this.recaptchaV2Token;
        // Each token is compared null-safely: two nulls match, a null and a non-null do not, and
        // otherwise String.equals decides. The checks run v2, then integrity, then enterprise, and
        // the first mismatch falls through to false.
        if (v2Token != null ? v2Token.equals(other.zzc()) : other.zzc() == null) {
            String integrityToken = this.playIntegrityToken;
            if (integrityToken != null ? integrityToken.equals(other.zza()) : other.zza() == null) {
                String enterpriseToken = this.recaptchaEnterpriseToken;
                if (enterpriseToken != null ? enterpriseToken.equals(other.zzb()) : other.zzb() == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String v2Token = this.recaptchaV2Token;
        int i = v2Token == null ? 0 : v2Token.hashCode();
        String integrityToken = this.playIntegrityToken;
        int i2 = 0;
        // Mixes the three hashes with the multiplier 1000003 in int arithmetic, which may overflow
        // and wrap. A null token counts as 0, so with all three null the result is ((0 ^ 1000003)
        // * 1000003 ^ 0) * 1000003 ^ 0.
        int hashCode = (((i ^ 1000003) * 1000003) ^ (integrityToken == null ? 0 : integrityToken.hashCode())) * 1000003;
        String enterpriseToken = this.recaptchaEnterpriseToken;
        if (enterpriseToken != null) {
            i2 = enterpriseToken.hashCode();
        }
        return hashCode ^ i2;
    }

    @Override
    public final String toString() {
        String v2Token = this.recaptchaV2Token;
        String integrityToken = this.playIntegrityToken;
        String enterpriseToken = this.recaptchaEnterpriseToken;
        StringBuilder sb = new StringBuilder("AttestationResult{recaptchaV2Token=");
        sb.append(v2Token);
        sb.append(", playIntegrityToken=");
        sb.append(integrityToken);
        sb.append(", recaptchaEnterpriseToken=");
        return Strings.appendAndBuild(sb, enterpriseToken, "}");
    }

    @Override
    public final String zza() {
        return this.playIntegrityToken;
    }

    @Override
    public final String zzb() {
        return this.recaptchaEnterpriseToken;
    }

    @Override
    public final String zzc() {
        return this.recaptchaV2Token;
    }
}
