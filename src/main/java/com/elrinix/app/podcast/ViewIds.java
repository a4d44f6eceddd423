package com.elrinix.app.podcast;

/** View ids that the live-room list and live stats screens look up by these names. */
public final class ViewIds {
    public static final int rv_live_rooms = R.id.rv_live_rooms;
    public static final int tv_month_au = R.id.tv_month_au;
    public static final int tv_total_au = R.id.tv_total_au;
    public static final int tv_month_en = R.id.tv_month_en;
    public static final int tv_total_en = R.id.tv_total_en;
    public static final int tv_month_points = R.id.tv_month_points;
    public static final int tv_total_points = R.id.tv_total_points;

    private ViewIds() {
    }
}
