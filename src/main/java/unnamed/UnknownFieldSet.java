package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The protobuf fields AppUtils2.parseUnknownField reads but no schema knows: each tag with its value, in order read. */
public final class UnknownFieldSet {
    public final List<Integer> tags = new ArrayList<>();
    public final List<Object> values = new ArrayList<>();

    public static UnknownFieldSet create() {
        return new UnknownFieldSet();
    }

    public void store(int tag, Object value) {
        tags.add(tag);
        values.add(value);
    }
}
