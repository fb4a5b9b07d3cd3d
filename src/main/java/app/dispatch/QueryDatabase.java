/*
 * Empty Database implementation that the dispatch runnables cast their first object to.
 */
package app.dispatch;

import db.Database;

public final class QueryDatabase implements Database {
}
