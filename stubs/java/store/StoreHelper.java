// Stands in for the event store's database helper, which a_2 (mode 6) only keeps a reference to.
package store;

public final class StoreHelper {
}
