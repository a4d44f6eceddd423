/*
 * Keeps task records in memory and hands out their ids. k maps a task to an id, reusing one from
 * the key index, from a matching stored record or from a pending entry; otherwise it reserves the
 * smallest free id through nextId. l later turns the task into a stored record and clears its
 * pending entry. g and i then update records, e and j mark and unmark ids as started, and remove
 * releases an id from every index. Record and id changes in k, l, g, nextId and remove lock the
 * store itself, while started ids lock the startedIds list.
 */
package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * 断点信息存储: 已开始的任务id, 待运行的任务id, 存储的任务信息
 */
public final class InfoStore implements zz0 {

    public final SparseArray<uz> infos;
    public final SparseArray<MultiTypeHolder> pending;
    public final ArrayList<Integer> startedIds; //存在 就代表当前 这个任务已经被处理过 不需要再处理
    /**
     * primary maps a task key to its id and secondary maps the id back to the key, so remove can
     * delete both entries from the id alone.
     */
    public final MultiTypeHolder2 keyIndex;
    /**
     * This list must stay ascending, because nextId scans it for the first gap and inserts the new
     * id at that position.
     */
    public final ArrayList<Integer> sortedIds; //已排序 递增的
    public final HashMap<String, String> urlsByKey;

    public InfoStore(SparseArray<uz> infos, ArrayList<Integer> startedIds,
                     HashMap<String, String> urlsByKey) {

        //初始化
        pending = new SparseArray<>();
        this.infos = infos;
        this.startedIds = startedIds;
        this.urlsByKey = urlsByKey;
        this.keyIndex = new MultiTypeHolder2(4);

        // Seeds sortedIds with the id (field a) of each record passed in and then sorts it, so
        // nextId skips ids that are already in use.
        final int size = infos.size();
        sortedIds = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            final uz breakpointInfo = infos.valueAt(i);
            final int id = breakpointInfo.a;
            sortedIds.add(id);
        }
        Collections.sort(sortedIds);
    }


    /**
     * 创建断点信息, 放入存储
     *
     * @param task
     * @return 新建的断点信息
     */
    @Override
    public final uz l(e01 task) {

        final int id = task.b;
        final uz info =
                new uz(id, task.c, task.v, task.t.a);

        //放入存储
        synchronized (this) {
            // The record is stored and the pending entry dropped under the same lock that k holds,
            // so k cannot see the id halfway through the move.
            infos.put(id, info);
            pending.remove(id);
        }
        return info;
    }


    @Override
    public final uz get(int id) {
        return infos.get(id);
    }


    /**
     * @param task 在存储中找到和这个task 匹配的info, 没有则返回null
     * @return
     */
    @Override
    public final uz a(final e01 task, final uz info) {

        //浅层复制map
        final SparseArray<uz> rivalInfos;
        synchronized (this) {

            // The copy is taken under the lock and scanned without it, so a concurrent put cannot
            // disturb the loop; a record stored after the copy will not be found.
            rivalInfos = infos.clone();
        }

        //根据url来找
        final int size = rivalInfos.size();
        for (int i = 0; i < size; i++) {
            final uz otherInfo = rivalInfos.valueAt(i);

            // The caller's own record is skipped by identity; the first other record, in ascending
            // id order, whose f accepts the task is returned.
            if (otherInfo == info) continue;

            if (otherInfo.f(task))
                return otherInfo; //如果是同样的url 意味着要复用
        }

        return null;
    }

    /**
     * 保存断点信息
     *
     * @param info
     */
    @Override
    public final boolean g(final uz info) {
        final String filename = info.f.a;
        // info.b is mapped to the filename only when info.h is set and a filename exists; d reads
        // that mapping later.
        if (info.h && filename != null) {
            urlsByKey.put(info.b, filename); //记录 url 对应的文件名
        }

        final uz existedInfo = infos.get(info.a);
        if (existedInfo != null) {
            // Storing the same object needs no work, and a different object for a known id is
            // replaced by the result of its a() method. An unknown id returns false and is not
            // added.
            if (existedInfo == info) return true;

            synchronized (this) {
                infos.put(info.a, info.a());
            }
            return true;
        }
        return false;
    }


    //断点保存的数据库
    @Override
    public final void i(final uz info, final int chunkIndex, long increaseLen) {
        // Lengths are added only to the exact object held in the store, so progress is not split
        // across copies; any other object is reported and ignored.
        final uz existInfo = infos.get(info.a);
        //数据保存要在同样地方
        if (info != existInfo) {
            ErrorReporter.report("Info not on store!");
            return;
        }

        existInfo.b(chunkIndex).c.addAndGet(increaseLen);
    }

    /**
     * @param id 已经开始靠这个id
     * @return
     */
    @Override
    public final boolean j(int id) {
        synchronized (startedIds) {
            // Integer.valueOf forces removal by value, since remove(int) would treat the id as a
            // list position. The result tells whether the id had been marked.
            return startedIds.remove(Integer.valueOf(id));
        }
    }

    @Override
    public final void f(int id, int retry, Exception ex) {
        // Only a retry value of 1 drops the id; any other value leaves the record in place.
        if (retry == 1) {
            remove(id);
        }
    }

    @Override
    public final void c(int id) {
        return;
    }

    @Override
    public final boolean h() {
        return true;
    }


    /**
     * 断点数据库由初始化时  已经获取 断点记录  不需要读取数据库
     *
     * @param id
     * @return
     */
    @Override
    public final boolean b(int id) {
        return startedIds.contains(id);
    }

    @Override
    public final String d(String id) {
        return urlsByKey.get(id);
    }

    @Override
    public final boolean e(int id) {
        // The unlocked check is a quick exit. The repeat under the lock stops two callers with the
        // same id from both adding it, so only one of them gets true.
        if (startedIds.contains(id)) return false;

        synchronized (startedIds) {
            if (startedIds.contains(id)) return false;

            startedIds.add(id);
            return true;
        }
    }

    /**
     * 查找这个task 在数据库中 有没有存储过
     *
     * @param task
     */
    @Override
    public final synchronized int k(final e01 task) {
        // The key joins the task's c, d and t.a values; a hit returns the earlier id without
        // scanning.
        final String key = task.c + task.d + task.t.a;
        final Integer existId = (Integer) ((HashMap) keyIndex.primary).get(key);
        if (existId != null) return existId; //如果有 直接返回

        //执行下面
        final int infoSize = infos.size();
        for (int i = 0; i < infoSize; i++) {
            final uz info = infos.valueAt(i);
            if (info == null) continue;

//            保存的是已知任务 只是他没开始 又调用了同样的url
            if (info.f(task))
                return info.a;
        }

        //下面是等待下载的 放入 池子里
        final int pendingSize = pending.size();
        for (int i = 0; i < pendingSize; i++) {
            final MultiTypeHolder r = pending.valueAt(i);
            if (r == null) continue;

            if (r.matches(task)) {
                return r.getId();  //如果url 一样 保持原id
            }
        }

        //来个新任务 存储 新任务
        final int id = nextId();
        pending.put(id, new PendingTask(id, task));
        ((HashMap) this.keyIndex.primary).put(key, id);
        ((SparseArray) this.keyIndex.secondary).put(id, key);
        return id;
    }


    public synchronized int nextId() {
        // Finds the smallest id missing from sortedIds and inserts it there. For [1, 2, 4] the gap
        // after 2 gives 3 at index 2, and for [2, 3] the missing 1 goes in at index 0. For [1, 2,
        // 3] no gap is found and 4 is appended; an empty list gives 1.
        int assignId = 0; //分配的id
        int index = 0; //插入的位置
        int lastId = 0; //上一个id
        for (int i = 0; i < sortedIds.size(); i++) {
            final Integer nextId = sortedIds.get(i);
            if (nextId == null) {
                index = i;
                assignId = lastId + 1; //为空时 取上一个id的下一个
                break;
            }

            if (lastId == 0) {
                //第一个id 不是1时 直接取1
                if (nextId != 1) {
                    index = 0;
                    assignId = 1;
                    break;
                }
            } else if (nextId != lastId + 1) {
                //中间有空缺 取空缺的id
                index = i;
                assignId = lastId + 1;
                break;
            }
            lastId = nextId;
        }

        if (assignId == 0) {
            //情况1
            // 空,直接取 小id
            //情况2
            //排序ok时
            if (sortedIds.isEmpty()) assignId = 1; //如果第一次进来 直接=1
            else {
                assignId = 1 + sortedIds.get(sortedIds.size() - 1);
                index = sortedIds.size();
            }
        }

        sortedIds.add(index, assignId);
        return assignId;
    }


    /**
     * @param id 移除这个id, 从id列表中移除
     */
    @Override
    public synchronized void remove(int id) {
        this.infos.remove(id);
        // The id stays in sortedIds while a pending entry holds it, so nextId will not hand it out
        // again; Integer.valueOf makes this a removal by value.
        if (pending.get(id) == null)
            sortedIds.remove(Integer.valueOf(id));

        final SparseArray idList = (SparseArray) keyIndex.secondary;
        final String key = (String) idList.get(id);
        if (key != null) {
            ((HashMap) keyIndex.primary).remove(key);
            idList.remove(id);
        }
    }

}
