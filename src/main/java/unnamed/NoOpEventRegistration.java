/*
 * An EventRegistration that never reacts. It responds to no event type, builds no events and
 * ignores fired and cancel events, keeping only its QuerySpec.
 */
package unnamed;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.core.EventRegistration;
import com.google.firebase.database.core.view.Change;
import com.google.firebase.database.core.view.DataEvent;
import com.google.firebase.database.core.view.Event;
import com.google.firebase.database.core.view.QuerySpec;

public final class NoOpEventRegistration extends EventRegistration {
  public final QuerySpec querySpec;

  public NoOpEventRegistration(QuerySpec querySpec) {
    this.querySpec = querySpec;
  }

  @Override
  public EventRegistration clone(QuerySpec newQuery) {
    // The clone keeps the no-op behaviour and changes only the query.
    return new NoOpEventRegistration(newQuery);
  }

  @Override
  public boolean respondsTo(Event.EventType eventType) {
    return false;
  }

  @Override
  public DataEvent createEvent(Change change, QuerySpec query) {
    return null;
  }

  @Override
  public void fireEvent(DataEvent eventData) {
    // noop
  }

  @Override
  public void fireCancelEvent(DatabaseError error) {
    // noop
  }

  @Override
  public boolean isSameListener(EventRegistration other) {
    // Any two instances count as the same listener whatever their query, while equals below also
    // requires equal query specs.
    return other instanceof NoOpEventRegistration;
  }

  @Override
  public QuerySpec getQuerySpec() {
    return querySpec;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof NoOpEventRegistration && ((NoOpEventRegistration) o).querySpec.equals(this.querySpec);
  }

  @Override
  public int hashCode() {
    // Uses the same field as equals, so equal instances get equal hash codes.
    return querySpec.hashCode();
  }
}
