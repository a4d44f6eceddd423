package com.elrinix.app.podcast.model.json;

/**
 * Base of the server's JSON replies: error is set when a request failed, msg carries the
 * server's message. Subclasses read both fields directly.
 */
public class CommonBean {

    protected String error;

    protected String msg;

    public CommonBean() {
    }

    /**
     * A failed result carrying only its error text.
     */
    public CommonBean(String error) {
        this.error = error;
    }

    /**
     * A reply counts as successful when there is one and it carries no error.
     */
    public static boolean isOk(CommonBean bean) {
        return bean != null && bean.error == null;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "CommonBean{" +
                "error='" + error + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
