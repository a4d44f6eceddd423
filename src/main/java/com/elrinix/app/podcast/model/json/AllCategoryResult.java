/*
 * Parsed category-list response holding msg, error and a list of EntireCategory; the
 * package-private fields can also be read directly by same-package code, besides the getters.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.EntireCategory;

import java.util.List;

public class AllCategoryResult {

    // success : {"msg":"","categories":[ { ... }, { ... } ] }
    // failure : {"msg":"","error":"description"}

    String msg;

    /**
     * Field names match the keys in the sample above, so renaming one breaks that mapping if the
     * JSON is read by field name.
     */
    String error;

    List<EntireCategory> categories;

    public List<EntireCategory> getCategories() {
        return categories;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public void setCategories(List<EntireCategory> categories) {
        this.categories = categories;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "AllCategoryResult{" +
                "msg='" + msg + '\'' +
                ", error='" + error + '\'' +
                ", categories=" + categories +
                '}';
    }
}
