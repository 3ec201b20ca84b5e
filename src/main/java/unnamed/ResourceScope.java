/*
 * A single abstract method, so a Java or Kotlin lambda can implement it.
 */
package unnamed;

/** The scope that a launch task runs in; the task closes it once the launch is handed on. */
public interface ResourceScope {
    void close();
}
