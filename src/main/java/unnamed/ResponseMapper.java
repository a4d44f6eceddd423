package unnamed;

public interface ResponseMapper {
    /**
     * Shared default mapper, created once when the interface is initialized.
     */
    public static final MultiRoleHelper DEFAULT_MAPPER = new MultiRoleHelper(7);

    ResponseResult map(Route route, Response response);
}
