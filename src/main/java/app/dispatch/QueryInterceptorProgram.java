/*
 * Empty Program implementation that the query runnables cast their third object to.
 */
package app.dispatch;

import db.Program;

public final class QueryInterceptorProgram implements Program {
}
