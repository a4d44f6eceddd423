package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A timeout that is queued in a shared list ordered by remaining time; the first use starts a
 * daemon watchdog thread. Subclasses override {@link #timedOut} to take action when a timeout
 * occurs.
 */
public class Timeout2 extends okio.Timeout {
  /** True if this node is currently in the queue. */
  public boolean inQueue;
  /** The next node in the linked list. */
  public Timeout2 next;

  public long scheduledNanos;
  public static Timeout2 head;
  public static final ReentrantLock lock = new ReentrantLock();

  public Timeout2() {}

  static {
    // condition is tied to this single lock, so awaiting or signalling it requires holding the
    // lock.
    condition = lock.newCondition();
  }

  public void timedOut() {}

  /**
   * 60 000 ms is 60 000 000 000 ns.
   */
  public static final long IDLE_TIMEOUT_MILLIS = 60000;
  public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);
  public static final Condition condition;

  public final void schedule() {
    boolean hasDeadline = hasDeadline();
    long timeoutNanos = timeoutNanos();
    // With nothing to watch, the node is never queued, so a later cancelSchedule returns false.
    if (timeoutNanos == 0L && !hasDeadline) {
        return;  // 没超时也不需要发出截止时间通知，就不做处理
    }
    ReentrantLock lock = Timeout2.lock;
    lock.lock();
    try {
        // Calling schedule again before cancelSchedule throws.
        if (inQueue) {
            throw new IllegalStateException("Unbalanced enter/exit");
        }
        this.inQueue = true;
        // head is a sentinel with no deadline. Real nodes always follow it, so insertion never
        // replaces it.
        if (head == null) {
            // 首次使用时创建队列头节点并启动 watchdog 线程
            head = new Timeout2();
            Thread thread = new WatchdogThread("Okio Watchdog");
            thread.setDaemon(true);
            thread.start();
        }
        long startNanos = System.nanoTime();
        long scheduledNanos = 0L;
        // Takes the earlier of the two. For example, a 5 s timeout with a deadline 2 s away
        // schedules at start + 2 s.
        if (timeoutNanos != 0L && hasDeadline) {
            // 当有截止时间同时也有超时时，返回最小值  scheduledNanos = start + timeoutNanos或者 start + deadlineNanos差
            scheduledNanos = Math.min(timeoutNanos, deadlineNanoTime() - startNanos) + startNanos;
            this.scheduledNanos = scheduledNanos;
        } else if (timeoutNanos != 0) {
            scheduledNanos = timeoutNanos + startNanos;
            this.scheduledNanos = scheduledNanos;
        } else if (hasDeadline) {
            scheduledNanos = deadlineNanoTime();
            this.scheduledNanos = scheduledNanos;
        } else {
            throw new AssertionError();
        }
        // Comparing times relative to startNanos, rather than raw nanoTime values, keeps the order
        // correct even if nanoTime wraps.
        long waitNanos = scheduledNanos - startNanos;
        // 保证单链表的顺序按减法的大小依次排序，再赋值
        for (Timeout2 prev = head; prev != null; prev = prev.next) {
            // The strict < places a new node after existing nodes with the same remaining time.
            int lastOrNewIs =  (prev.next == null || (prev.next != null && waitNanos < prev.next.scheduledNanos - startNanos)) ? 1 : 0;
            if (lastOrNewIs != 0) {
                this.next = prev.next;
                prev.next = this;
                if (prev == head) {
                    // 插入到队首时唤醒等待的线程
                    condition.signal();
                }
                break;
            }
        }
    } finally {
        lock.unlock();
    }
  }

  /** Returns true if the node was marked as queued but is no longer in the list. */
  public final boolean cancelSchedule() {
    ReentrantLock lock = Timeout2.lock;
    lock.lock();
    try {
      if (!inQueue) {
        return false; // 不在队列中的node不需要去取消操作
      } else {
        inQueue = false;
      }
      // 遍历单链表，如果没找出需要从列表中删除的元素，则返回true
      Timeout2 prev = head;
      while (prev != null) {
        Timeout2 next = prev.next;
        if (next == this) {
          // 找到了需要删除的节点，只需要把上一节点的下一节点赋为当前节点的下一节点即可
          prev.next = this.next;
          this.next = null;
          return false;
        }
        prev = prev.next;
      }
      return true;
    } finally {
      lock.unlock();
    }
  }

  /**
   * Waits for the earliest queued node to reach its time, takes it off the list and calls its
   * timedOut(); waits IDLE_TIMEOUT_NANOS when the list is empty.
   */
  static final class WatchdogThread extends Thread {
    WatchdogThread(String name) {
      super(name);
    }

    @Override
    public void run() {
      while (true) {
        Timeout2 timedOut = null;
        lock.lock();
        try {
          Timeout2 node = head.next;
          if (node == null) {
            condition.awaitNanos(IDLE_TIMEOUT_NANOS);
          } else {
            long waitNanos = node.scheduledNanos - System.nanoTime();
            if (waitNanos > 0) {
              condition.awaitNanos(waitNanos);
            } else {
              head.next = node.next;
              node.next = null;
              timedOut = node;
            }
          }
        } catch (InterruptedException ignored) {
        } finally {
          lock.unlock();
        }
        if (timedOut != null) {
          timedOut.timedOut();
        }
      }
    }
  }
}
