package stock.gto.overview;

/** Placeholder parameter type for the overview fragment's inner classes. */
public class EmptyMarker {
}
