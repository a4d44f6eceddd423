/*
 * Builder that sets the app instance id, name and version on the AppInfo message it holds, calling
 * copyOnWrite before each write; a new setter should keep that order.
 */
package unnamed;

public final class AppInfoBuilder extends GeneratedBuilderBase implements MessageBuilderOwner {
    public AppInfoBuilder(com.google.protobuf.a defaultInstance) {
        super(defaultInstance);
    }

    public final void setAppInstanceId2(String str) {
        copyOnWrite();
        ((AppInfo) this.instance).setAppInstanceId(str);
    }

    public final void setAppName(String str) {
        copyOnWrite();
        ((AppInfo) this.instance).setAppName(str);
    }

    public final void setAppVersion(String str) {
        copyOnWrite();
        ((AppInfo) this.instance).setAppVersion(str);
    }
}
