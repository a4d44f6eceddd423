package unnamed;

/** Click callback of CommonCornerBgGroup (setOnCommonClickListener): a tap on the whole group. */
public interface CornerBgController {
    void handleClick();
}
