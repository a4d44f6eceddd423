/*
 * Category tree node for an expandable list adapter: a node whose subs list is non-empty is a
 * group (type 0, level 0), and any other node is a child (type 1, level 1). addSub creates the
 * child list on first use and returns this, so calls can be chained while building a tree. The
 * adapter reads and writes the expanded flag through the IExpandable methods.
 */
package com.elrinix.app.podcast.model;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EntireCategory implements Serializable, MultiItemEntity, IExpandable<EntireCategory> {
    private String id;
    private String name;
    private List<String> logo;
    private List<EntireCategory> subs;

    public static final int CATEGORY_LIST_UI_GROUP_TYPE = 0x00;
    public static final int CATEGORY_LIST_UI_CHILD_TYPE = 0x01;
    private boolean isExpanded = false;

    public EntireCategory() {
    }

    public EntireCategory(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Example: new EntireCategory("1", "News").addSub("2", "Local").addSub("3", "World") gives
     * "News" two children and makes it a group.
     */
    public EntireCategory addSub(String id, String name) {
        addSub(new EntireCategory(id, name));
        return this;
    }

    public EntireCategory addSub(EntireCategory entireCategory) {
        // The list is created only on the first add; setSubs replaces it wholesale, and a list
        // passed in that way is added to directly.
        List<EntireCategory> subs = this.subs;
        if (subs == null) {
            subs = new ArrayList<>();
            this.subs = subs;
        }
        subs.add(entireCategory);
        return this;
    }

    public String getId() {
        return id;
    }

    @Override
    public int getItemType() {
        // A null or emptied list turns the node back into a child, so removing all subs changes
        // how the adapter draws it.
        return (subs == null || subs.isEmpty()) ? CATEGORY_LIST_UI_CHILD_TYPE :
            CATEGORY_LIST_UI_GROUP_TYPE;
    }

    @Override
    public int getLevel() {
        // Kept in step with getItemType: groups are level 0, leaves are level 1.
        return (subs == null || subs.isEmpty()) ? 1 : 0;
    }

    public List<String> getLogo() {
        return logo;
    }

    public String getLogoUrl() {
        // Returns the first logo, or "" when the list is null or empty, so callers never receive
        // null.
        return (logo != null && logo.size() > 0) ? logo.get(0) : "";
    }

    public String getName() {
        return name;
    }

    @Override
    public List getSubItems() {
        return subs;
    }

    public List<EntireCategory> getSubs() {
        return subs;
    }

    @Override
    public int hashCode() {
        // Hashes by name alone, falling back to identity when name is null; equals is not
        // overridden, so equality stays identity.
        return name != null ? name.hashCode() : super.hashCode();
    }

    @Override
    public boolean isExpanded() {
        return isExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo(List<String> logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubs(List<EntireCategory> subs) {
        this.subs = subs;
    }

    @Override
    public String toString() {
        return "EntireCategory{" +
            "id='" + id + '\'' +
            ", name='" + name + '\'' +
            ", logo='" + logo + '\'' +
            ", subs=" + subs +
            '}';
    }

}
