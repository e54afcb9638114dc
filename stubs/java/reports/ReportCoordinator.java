// Stands in for the crash reporter's report sending coordinator, the owner of the enqueue-result
// callback (a_2 mode 10).
package reports;

public final class ReportCoordinator {
}
