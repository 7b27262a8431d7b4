package app.model;

/**
 * The supertype of BaseModel; it declares nothing.
 */
public abstract class AbstractModel {
}
