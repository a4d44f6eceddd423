package unnamed;

/** An object an ObjectPool2 can hand out; instantiate makes a fresh one when the pool runs empty. */
public abstract class PoolableObject {
    public abstract PoolableObject instantiate();
}
