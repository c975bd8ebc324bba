/*
 * Gives androidx Observer, and so its lambdas, a type name in this package.
 */
package ltd.dolink.arch;

public interface Observer<T> extends androidx.lifecycle.Observer<T> {
}
