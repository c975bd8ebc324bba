/*
 * Marker type for the one-off values that ViewEffect carries to observers.
 */
package ltd.dolink.arch;

public interface Effect {
}
