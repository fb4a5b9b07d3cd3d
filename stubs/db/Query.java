// Stand-in for Room's SupportSQLiteQuery: a query that gives its SQL text.
package db;

public interface Query {
    String getSql();
}
