/*
 * Wraps one of two static WorkSpecDao_Impl helpers as a one-argument function, binding the DAO and
 * connection up front so callers pass only the ArrayMap.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class DaoCallback implements Function1 {
   public final int switching_field;
   public final SQLiteConnection connection;
   public final WorkSpecDao_Impl dao;

   public DaoCallback(WorkSpecDao_Impl dao, SQLiteConnection connection, int switchingField) {
      this.switching_field = switchingField;
      this.dao = dao;
      this.connection = connection;
   }

   @Override
   public final Object invoke(Object argument) {
      Object result;
      switch(this.switching_field) {
      // 0 selects q and every other value selects n, and the argument must be an ArrayMap.
      case 0:
         result = WorkSpecDao_Impl.q(this.dao, this.connection, (ArrayMap)argument);
         break;
      default:
         result = WorkSpecDao_Impl.n(this.dao, this.connection, (ArrayMap)argument);
      }

      return result;
   }
}
