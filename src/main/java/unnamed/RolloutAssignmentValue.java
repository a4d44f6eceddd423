/*
 * Immutable value form of Firebase's RolloutAssignment holding five fields, with getters, a
 * readable toString, and equals and hashCode over all five. Equality accepts any RolloutAssignment
 * and reads the other side through its getters, so it can match other implementations with the
 * same values.
 */
package unnamed;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment;

public final class RolloutAssignmentValue extends RolloutAssignment {

    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutAssignmentValue(
            String rolloutId,
            String variantId,
            String parameterKey,
            String parameterValue,
            long templateVersion
    ) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public String getRolloutId() {
        return rolloutId;
    }

    @Override
    public String getVariantId() {
        return variantId;
    }

    @Override
    public String getParameterKey() {
        return parameterKey;
    }

    @Override
    public String getParameterValue() {
        return parameterValue;
    }

    @Override
    public long getTemplateVersion() {
        return templateVersion;
    }

    @Override
    public int hashCode() {
        // Each string hash is xored in and multiplied by 1000003 in field order, so equal values
        // give equal hashes; a null string field throws NullPointerException here.
        int hash = ((((rolloutId.hashCode() ^ 1000003) * 1000003 ^ variantId.hashCode()) * 1000003
                ^ parameterKey.hashCode()) * 1000003 ^ parameterValue.hashCode()) * 1000003;
        long version = templateVersion;
        // Folds the 64-bit version into 32 bits by xoring its halves: version 1 gives 1, and 2^32
        // also gives 1.
        return (int) (version >>> 32 ^ version) ^ hash;
    }

    @Override
    public String toString() {
        return "RolloutAssignment{"
                + "rolloutId="
                + rolloutId
                + ", variantId="
                + variantId
                + ", parameterKey="
                + parameterKey
                + ", parameterValue="
                + parameterValue
                + ", templateVersion="
                + templateVersion
                + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof RolloutAssignment) {
            RolloutAssignment other = (RolloutAssignment) obj;
            // equals is called on this object's fields, so a null field here throws, while a null
            // returned by the other side's getter just compares unequal.
            boolean matches = rolloutId.equals(other.getRolloutId());
            if (matches) {
                matches = variantId.equals(other.getVariantId());
                if (matches) {
                    matches = parameterKey.equals(other.getParameterKey());
                    if (matches) {
                        matches = parameterValue.equals(other.getParameterValue());
                        if (matches) {
                            // The version is compared as a primitive long.
                            if (templateVersion == other.getTemplateVersion()) {
                                return true;
                            }
                        }
                    }
                }
            }
        }

        return false;
    }
}
