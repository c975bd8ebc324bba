/*
 * Marker type for the values that ViewIntent carries to its observers.
 */
package ltd.dolink.arch;

public interface Intent {
}
