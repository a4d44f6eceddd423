package unnamed;

/**
 * A fixed-capacity pool of reusable objects made from a prototype. get() takes one; when the pool
 * is empty it is first refilled with refillRatio of its capacity.
 */
public final class ObjectPool2 {
    public final PoolableObject prototype;
    public final PoolableObject[] objects;
    public int objectsPointer = -1;
    public float refillRatio = 1.0f;

    private ObjectPool2(int capacity, PoolableObject prototype) {
        if (capacity <= 0) {
            throw new IllegalArgumentException("Object Pool must be instantiated with a capacity greater than 0!");
        }
        this.prototype = prototype;
        this.objects = new PoolableObject[capacity];
        refill(1.0f);
    }

    public static ObjectPool2 create(int capacity, PoolableObject prototype) {
        return new ObjectPool2(capacity, prototype);
    }

    private void refill(float ratio) {
        int count = Math.max(1, Math.min(objects.length, (int) (objects.length * ratio)));
        for (int i = 0; i < count; i++) {
            objects[i] = prototype.instantiate();
        }
        objectsPointer = count - 1;
    }

    public synchronized PoolableObject get() {
        if (objectsPointer == -1) {
            refill(refillRatio);
        }
        PoolableObject result = objects[objectsPointer];
        objects[objectsPointer] = null;
        objectsPointer--;
        return result;
    }
}
