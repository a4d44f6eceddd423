/*
 * Immutable record of twelve values describing an Android client, from sdkVersion and hardware
 * names to locale, country, mccMnc and applicationBuild, each set once by the constructor. equals,
 * hashCode and toString all walk the same twelve fields in declaration order, so two instances
 * built from equal values compare equal, hash alike and print alike.
 */
package unnamed;

public final class AndroidClientInfo extends ClientInfo {
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Every argument is stored unchanged in the field of the same name, with no checks and no
     * defaults.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override // unnamed.ClientInfo
    public final boolean equals(Object obj) {
        // Identity shortcut: the same instance is equal without comparing any of the twelve
        // fields.
        if (obj == this) {
            return true;
        }
        // Null and objects that are not ClientInfo give false; any ClientInfo is compared field by
        // field as an AndroidClientInfo.
        if (obj instanceof ClientInfo) {
            ClientInfo clientInfo = (ClientInfo) obj;
            // Fields are compared with equals in declaration order, and && stops at the first
            // mismatch, so later fields are not read once one differs.
            return this.sdkVersion.equals(((AndroidClientInfo) clientInfo).sdkVersion) && this.model.equals(((AndroidClientInfo) clientInfo).model) && this.hardware.equals(((AndroidClientInfo) clientInfo).hardware) && this.device.equals(((AndroidClientInfo) clientInfo).device) && this.product.equals(((AndroidClientInfo) clientInfo).product) && this.osBuild.equals(((AndroidClientInfo) clientInfo).osBuild) && this.manufacturer.equals(((AndroidClientInfo) clientInfo).manufacturer) && this.fingerprint.equals(((AndroidClientInfo) clientInfo).fingerprint) && this.locale.equals(((AndroidClientInfo) clientInfo).locale) && this.country.equals(((AndroidClientInfo) clientInfo).country) && this.mccMnc.equals(((AndroidClientInfo) clientInfo).mccMnc) && this.applicationBuild.equals(((AndroidClientInfo) clientInfo).applicationBuild);
        }
        return false;
    }

    @Override // unnamed.ClientInfo
    public final int hashCode() {
        // Each field's hash is mixed in with xor and the running value is multiplied by 1000003,
        // wrapping on int overflow; the last field is xored without a final multiply. Example:
        // sdkVersion 30 starts as 30 ^ 1000003 = 1000029, which is multiplied by 1000003 before
        // model's hash is xored in.
        return ((((((((((((((((((((((this.sdkVersion.hashCode() ^ 1000003) * 1000003) ^ this.model.hashCode()) * 1000003) ^ this.hardware.hashCode()) * 1000003) ^ this.device.hashCode()) * 1000003) ^ this.product.hashCode()) * 1000003) ^ this.osBuild.hashCode()) * 1000003) ^ this.manufacturer.hashCode()) * 1000003) ^ this.fingerprint.hashCode()) * 1000003) ^ this.locale.hashCode()) * 1000003) ^ this.country.hashCode()) * 1000003) ^ this.mccMnc.hashCode()) * 1000003) ^ this.applicationBuild.hashCode();
    }

    @Override // unnamed.ClientInfo
    public final String toString() {
        // Produces text of the form AndroidClientInfo{sdkVersion=30, model=...,
        // applicationBuild=...}, and a null field is printed as null.
        StringBuilder sb = new StringBuilder("AndroidClientInfo{sdkVersion=");
        sb.append(this.sdkVersion);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", hardware=");
        sb.append(this.hardware);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", product=");
        sb.append(this.product);
        sb.append(", osBuild=");
        sb.append(this.osBuild);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", fingerprint=");
        sb.append(this.fingerprint);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", mccMnc=");
        sb.append(this.mccMnc);
        sb.append(", applicationBuild=");
        // StringFormatter2.appendAndBuild receives the builder holding everything up to
        // applicationBuild=, together with the last value and the closing brace.
        return StringFormatter2.appendAndBuild(sb, this.applicationBuild, "}");
    }
}
