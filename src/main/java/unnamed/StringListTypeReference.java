package unnamed;

import java.util.List;

class StringListTypeReference extends i25<List<String>> {
    public StringListTypeReference() {
    }
}
