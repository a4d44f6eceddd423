/*
 * Copy-on-write registry of primitive constructors. Writers build a mutable copy of the current
 * immutable snapshot, add to it and publish a new snapshot through an AtomicReference. Readers can
 * take the current snapshot without locking.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class PrimitiveRegistry {
   public static final PrimitiveRegistry instance = new PrimitiveRegistry();
   public final AtomicReference registry;

   public PrimitiveRegistry() {
      LibraryRoleHolder builder = new LibraryRoleHolder(21);
      ImmutablePrimitiveRegistry snapshot = new ImmutablePrimitiveRegistry(builder);
      this.registry = new AtomicReference<>(snapshot);
   }

   /**
    * Synchronized so two registrations cannot copy the same snapshot and each drop the other's
    * entry.
    */
   public final synchronized void registerPrimitive(PrimitiveConstructor constructor) throws GeneralSecurityException {
      LibraryRoleHolder builder = new LibraryRoleHolder((ImmutablePrimitiveRegistry) this.registry.get());
      HashMap constructors = (HashMap) builder.data;
      // Constructors are keyed by their key type together with RegisteredPrimitive.class.
      PrimitiveIndex index = new PrimitiveIndex(constructor.keyType, RegisteredPrimitive.class);
      if (constructors.containsKey(index)) {
         PrimitiveConstructor existing = (PrimitiveConstructor) constructors.get(index);
         // Re-registering passes only with the very same instance; any other constructor for an
         // existing key is handed to ErrorReporter.fail.
         if (!existing.equals(constructor) || constructor != existing) {
            ErrorReporter.fail(index, "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: ");
         }
      } else {
         constructors.put(index, constructor);
      }

      ImmutablePrimitiveRegistry updated = new ImmutablePrimitiveRegistry(builder);
      // A new snapshot is built and published even when nothing was added.
      this.registry.set(updated);
   }
}
