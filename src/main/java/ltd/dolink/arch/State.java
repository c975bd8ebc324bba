/*
 * Marker type for the values that a ViewState holds and hands to observers.
 */
package ltd.dolink.arch;

public interface State {
}
