/*
 * Fills Compose inspector info for an image content modifier. It sets the name "content" and the
 * painter, alignment and content scale it was built with, plus a fixed alpha of 1 and a null color
 * filter.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.InspectorInfo;

public final class ImagePainterInspector extends sf2 implements bs1 {
    public final yj painter;
    public final ContentScale contentScale;
    public final Alignment alignment;

    public ImagePainterInspector(yj painter, Alignment alignment, ContentScale contentScale) {
        super(1);
        this.painter = painter;
        this.alignment = alignment;
        this.contentScale = contentScale;
    }

    @Override
    public Object invoke(Object obj) {
        // Receives an InspectorInfo, sets its properties, then returns the shared q35.a value.
        InspectorInfo inspectorInfo = (InspectorInfo) obj;
        inspectorInfo.setName("content");
        inspectorInfo.getProperties().set("painter", this.painter);
        inspectorInfo.getProperties().set("alignment", this.alignment);
        inspectorInfo.getProperties().set("contentScale", this.contentScale);
        inspectorInfo.getProperties().set("alpha", Float.valueOf(1.0f));
        inspectorInfo.getProperties().set("colorFilter", null);
        return q35.a;
    }
}
