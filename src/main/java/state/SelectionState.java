/*
 * A single mutable static shared by every screen, starting at zero.
 */
package state;

/** Which template group (0, 1 or 2) the template type screen titles itself after. */
public class SelectionState {
    public static int selectedType;
}
