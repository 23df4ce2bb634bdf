package app.drawable;

/**
 * @param <ObjRes> the type of the object contained in the resource file
 * retrieved by this loader.
 */
public interface ResourceLoader<ObjRes> {
}
