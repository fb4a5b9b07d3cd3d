// Stand-in for Room's SupportSQLiteDatabase as the query-interceptor wrapper sees it: a marker, no database behind it.
package db;

public interface Database {
}
