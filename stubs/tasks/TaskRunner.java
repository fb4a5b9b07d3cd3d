// Stand-in for an unidentified library's task runner: only its Task callback (c() returns the task's value).
package tasks;

public final class TaskRunner {
    public interface Task {
        Object c();
    }
}
