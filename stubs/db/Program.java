// Stand-in for Room's SupportSQLiteProgram as the query-interceptor wrapper sees it: a marker for bound arguments.
package db;

public interface Program {
}
