/*
 * Holds pending gifts grouped by sender id. The LinkedHashMap keeps senders in the order they were
 * first added, and each list keeps one sender's gifts in arrival order. removeTop therefore drains
 * the oldest sender's gifts completely before moving on to the next sender. A sender's entry is
 * removed when its list empties, so isEmpty reports whether any gifts are pending.
 */
package com.elrinix.app.podcast.widget;

import com.elrinix.app.podcast.model.GiftSendBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GiftQueue {
    Map<Integer, List<GiftSendBean>> queue = new LinkedHashMap<>();

    private List<GiftSendBean> getTopList() {
        // Takes the first key in insertion order, which is the oldest sender still pending.
        Iterator<Integer> iterator = queue.keySet().iterator();
        Integer top;
        if (iterator.hasNext()) {
            top = iterator.next();
            return queue.get(top);
        }
        return null;
    }

    public synchronized void add(GiftSendBean t) {
        List<GiftSendBean> list = getList(t.getSendUserId());
        if (list == null) {
            list = new ArrayList<>();
            list.add(t);
            // A sender whose entry was removed and who sends again is added at the end, behind all
            // other senders.
            queue.put(t.getSendUserId(), list);
        } else {
            list.add(t);
        }
    }

    public void clearQueue() {
        queue.clear();
    }

    public List<GiftSendBean> getList(Integer key) {
        return queue.get(key);
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public synchronized GiftSendBean removeTop() {
        if (queue.size() <= 0) {
            return null;
        }
        GiftSendBean remove = null;
        List<GiftSendBean> topList = getTopList();
        if (topList == null) {
            return null;
        }
        if (topList.size() > 0) {
            remove = topList.remove(0);
        }
        // Example: sender 7 with gifts [a, b]. The first call returns a and leaves [b]; the second
        // returns b, the list is empty, and key 7 is removed.
        if (topList.size() == 0 && remove != null) {
            queue.remove(remove.getSendUserId());
        }
        return remove;
    }
}
