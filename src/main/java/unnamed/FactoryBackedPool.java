/*
 * Wraps a synchronized pool so that acquire falls back to the factory when the pool is empty,
 * logging each new instance at verbose level when that level is enabled. For TaskSource2 objects,
 * acquire clears the inPool flag of their source and release sets it. The resetter runs on every
 * released object before the object goes back to the pool.
 */
package unnamed;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryBackedPool implements Pools.Pool {
   public final Pools.SynchronizedPool pool;
   public final ObjectFactory factory;
   public final ListAction resetter;

   public FactoryBackedPool(Pools.SynchronizedPool pool, ObjectFactory factory, ListAction resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
   }

   @Override
   public final Object acquire() {
      Object instance = this.pool.acquire();
      if (instance == null) {
         instance = this.factory.create();
         if (Log.isLoggable("FactoryPools", 2)) {
            Log.v("FactoryPools", "Created new " + String.valueOf(instance.getClass()));
         }
      }

      if (instance instanceof TaskSource2) {
         ((TaskSource2) instance).getSource().inPool = false;
      }

      return instance;
   }

   @Override
   public final boolean release(Object instance) {
      if (instance instanceof TaskSource2) {
         ((TaskSource2) instance).getSource().inPool = true;
      }

      this.resetter.reset(instance);
      // Returns the inner pool's answer, which may be false when it cannot take the object; the
      // object has been reset by then either way.
      return this.pool.release(instance);
   }
}
