/*
 * Copies three boolean flags from a zzga instance into final public fields when constructed.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzga;

public final class AdFlags {
    public final boolean optionA;

    public final boolean optionB;

    public final boolean optionC;

    public AdFlags(zzga zzgaVar) {
        this.optionA = zzgaVar.a;
        this.optionB = zzgaVar.b;
        this.optionC = zzgaVar.c;
    }
}
